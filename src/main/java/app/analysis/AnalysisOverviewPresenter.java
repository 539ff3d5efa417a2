/*
 * Main-menu presenter for the analysis screen. It passes all five dependencies straight to
 * MainMenuPresenter and adds only its tracking identity: a fixed tracking name and an analysis
 * screen source.
 */
package app.analysis;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;
import app.news.AnalysisDelegateSource;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AnalysisOverviewPresenter extends MainMenuPresenter<DrawerView> {

    @Inject
    protected AnalysisOverviewPresenter(UserSessionManager sessionManager, MarketRepository repository,
                                        CompositeTracker tracker, RxBus actionDispatcher, Observable<List<Integer>> visibleSectionTags) {
        super(sessionManager, repository, tracker, actionDispatcher, visibleSectionTags);
    }

    @Override
    public String getTrackingName() {
        return "AnalysisOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // The screen label is the Analysis enum constant's name, lower-cased with the default
        // locale and wrapped in an AnalysisDelegateSource.
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Analysis.toString().toLowerCase(Locale.getDefault()));
    }
}
