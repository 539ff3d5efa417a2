/*
 * Supplies MainMenuPresenter with the video overview's tracking name and tracking screen. All five
 * constructor arguments, including the observable list of visible section ids, go to the
 * superclass unchanged.
 */
package videooverview;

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

/**
 * Drawer presenter of the video overview; only its tracking identity is specific to this screen.
 */
public class VideoOverviewPresenter extends MainMenuPresenter<DrawerView> {

    public VideoOverviewPresenter(UserSessionManager userSessionManager, MarketRepository repository,
                                  CompositeTracker tracker, RxBus eventBus, Observable<List<Integer>> visibleSectionIds) {
        super(userSessionManager, repository, tracker, eventBus, visibleSectionIds);
    }

    @Override
    public String getTrackingName() {
        return "VideoOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // Each call builds a new source from the Video screen type's toString, lowercased with the
        // default locale. A type printing as "Video" gives "video".
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Video.toString().toLowerCase(Locale.getDefault()));
    }
}
