package app.shareoverview;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

/**
 * News presenter of the share overview: "shares" resort, instrument type 1, tracked as "ShareOverview".
 */
public class ShareOverviewViewModel extends NewsPresenter<Object> {

    @Inject
    public ShareOverviewViewModel(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus bus, Observable<List<Integer>> observable) {
        super(userSessionManager, marketRepository, tracker, bus, observable);
        setResort2("shares");
    }

    @Override
    public int getDisplayCount() {
        // Passed to the news pager adapter as the instrument type of the news items.
        return 1;
    }

    @Override
    public String getTrackingName() {
        return "ShareOverview";
    }
}
