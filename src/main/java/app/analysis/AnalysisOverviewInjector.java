package app.analysis;

import app.core.EventBus2;

/**
 * Static setters for the activity's injected members; setPresenter writes the package-private
 * field directly.
 */
public final class AnalysisOverviewInjector {

	public static void setPresenter(AnalysisOverviewActivity destination, AnalysisOverviewPresenter presenter) {
		destination.presenter = presenter;
	}

	public static void injectDependencies(AnalysisOverviewActivity destination, EventBus2 eventBus) {
		destination.injectDependencies(eventBus);
	}

}
