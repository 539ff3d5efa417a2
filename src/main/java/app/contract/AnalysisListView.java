/*
 * View contract that, beyond the lifecycle callbacks, displays an analysis list.
 */
package app.contract;

import de.oblefen.net.common.data.model.JsonAnalysisList;

public interface AnalysisListView extends LifecycleView{
    void showAnalysisList(JsonAnalysisList analysisList);
}
