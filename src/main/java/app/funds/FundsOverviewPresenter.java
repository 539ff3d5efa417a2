/*
 * A news presenter set to the "funds" section through setResort2, showing five entries and tracked
 * under its own name. All five constructor dependencies go straight to NewsPresenter; only the
 * section, count and tracking name differ.
 */
package app.funds;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.core.RxBus;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

public class FundsOverviewPresenter extends NewsPresenter<Object> {

    @Inject
    FundsOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus bus, Observable<List<Integer>> observable) {
        super(userSessionManager, marketRepository, tracker, bus, observable);
        // Must run in the constructor so the section is set before the presenter is used.
        setResort2("funds");
    }

    @Override
    public int getDisplayCount() {
        return 5;
    }

    @Override
    public String getTrackingName() {
        return "FondsOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return super.getTrackingScreen();
    }
}
