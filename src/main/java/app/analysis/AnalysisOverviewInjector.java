/*
 * Static helpers that fill the activity's package-private presenter field and hand the event bus
 * to its injectDependencies method.
 */
package app.analysis;

import app.core.RxBus;

public final class AnalysisOverviewInjector {

	public static void setPresenter(AnalysisOverviewActivity destination, AnalysisOverviewPresenter presenter) {
		destination.presenter = presenter;
	}

	public static void injectDependencies(AnalysisOverviewActivity destination, RxBus eventBus) {
		destination.injectDependencies(eventBus);
	}

}
