package app.analysis2;

import de.oblefen.net.common.data.model.JsonAnalysisList;

import app.base.PresenterView;

/**
 * Data published by an {@link AnalysisOverviewPresenter}.
 */
public interface AnalysisOverviewListView extends PresenterView {
	/**
	 * Displays the given list of analyses.
	 *
	 * @param analysisList Loaded data.
     * @param triggeredByUser true when the list was loaded as a follow-up page.
	 */
	void showAnalyses(JsonAnalysisList analysisList, boolean triggeredByUser);
}
