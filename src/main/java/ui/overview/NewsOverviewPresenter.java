/*
 * Main menu presenter for the news overview. It passes the session manager, repository, tracker,
 * selection bus and observable straight to MainMenuPresenter, and adds only a fixed tracking name
 * and a screen provider.
 */
package ui.overview;

import app.news.AnalysisDelegateSource;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import io.reactivex.Observable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.core.RxBus;

import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

public class NewsOverviewPresenter extends MainMenuPresenter<DrawerView> {

    @Inject
    public NewsOverviewPresenter(UserSessionManager userSessionManager,
                                 MarketRepository repository,
                                 CompositeTracker tracker,
                                 RxBus aktienSelection,
                                 Observable<List<Integer>> aktienObservable) {
        super(userSessionManager, repository, tracker, aktienSelection, aktienObservable);
    }

    @Override
    public String getTrackingName() {
        return "NewsOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // Builds a new provider on each call from the News screen type's string, lowercased with
        // the default locale.
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.News.toString().toLowerCase(Locale.getDefault()));
    }
}
