/*
 * Sets up the shared news presenter for the home screen: the injected constructor passes its five
 * dependencies through unchanged, turns on full-page loading and sets the section key "home".
 * Tracking reports the name "Home" and a screen info built from the Home screen type's name,
 * lowercased with the device's default locale.
 */
package home.ui;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.core.RxBus;

import app.news.AnalysisDelegateSource;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class HomePresenter extends NewsPresenter<Object> {

    @Inject
    HomePresenter(UserSessionManager session, MarketRepository prefs,
                  CompositeTracker tracker, RxBus bus, Observable<List<Integer>> visibleSections) {
        super(session, prefs, tracker, bus, visibleSections);
        setFullPageLoad(true);
        setResort2("home");
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Home.toString().toLowerCase(Locale.getDefault()));
    }

    @Override
    public String getTrackingName() {
        return "Home";
    }
}
