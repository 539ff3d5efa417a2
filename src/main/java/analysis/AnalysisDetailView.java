/*
 * Declares the three calls the presenter makes on the analysis screen: filling in the texts,
 * opening an instrument together with a list of instrument ids, and reporting that loading failed;
 * DrawerView's members come along too.
 */
package analysis;

import app.navigation3.DrawerView;

import de.oblefen.net.common.data.model.Instrument;

import java.util.List;

/**
 * Contract the analysis screen and its fragment form implement for AnalysisDetailPresenter.
 */
public interface AnalysisDetailView extends DrawerView {

    /**
     * The ten strings are matched only by position, so callers must keep this exact order.
     */
    void bindAnalysis(String title,
                      String text,
                      String rateCurrent,
                      String rateAnalysis,
                      String rateObjectiveDiff,
                      String rateObjective,
                      String objectiveCurrent,
                      String objectiveAnalysis,
                      String objectiveObjectiveDiff,
                      String objective);

    void openTalraRen(Instrument instrument, List<Integer> instrumentIds);

    void showLoadingFailed();
}
