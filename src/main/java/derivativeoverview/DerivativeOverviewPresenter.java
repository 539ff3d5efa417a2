package derivativeoverview;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

/**
 * News presenter of the derivative overview: "derivatives" resort, instrument type 7, tracked as "DerivativeOverview".
 */
public class DerivativeOverviewPresenter extends NewsPresenter<Object> {

    @Inject
    public DerivativeOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus bus, Observable<List<Integer>> observable) {
        super(userSessionManager, marketRepository, tracker, bus, observable);
        setResort2("derivatives");
    }

    @Override
    public int getDisplayCount() {
        // Passed to the news pager adapter as the instrument type of the news items.
        return 7;
    }

    @Override
    public String getTrackingName() {
        return "DerivativeOverview";
    }
}
