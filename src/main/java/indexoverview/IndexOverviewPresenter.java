package indexoverview;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

/**
 * News presenter of the index overview: "indices" resort, instrument type 2, tracked as "IndexOverview".
 */
public class IndexOverviewPresenter extends NewsPresenter<Object> {

    @Inject
    public IndexOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus bus, Observable<List<Integer>> observable) {
        super(userSessionManager, marketRepository, tracker, bus, observable);
        setResort2("indices");
    }

    @Override
    public int getDisplayCount() {
        // Passed to the news pager adapter as the instrument type of the news items.
        return 2;
    }

    @Override
    public String getTrackingName() {
        return "IndexOverview";
    }
}
