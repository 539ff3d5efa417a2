package etfoverview;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

/**
 * News presenter of the ETF overview: "etfs" resort, instrument type 6, tracked as "EtfOverview".
 */
public class EtfOverviewPresenter extends NewsPresenter<Object> {

    @Inject
    public EtfOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus bus, Observable<List<Integer>> observable) {
        super(userSessionManager, marketRepository, tracker, bus, observable);
        setResort2("etfs");
    }

    @Override
    public int getDisplayCount() {
        // Passed to the news pager adapter as the instrument type of the news items.
        return 6;
    }

    @Override
    public String getTrackingName() {
        return "EtfOverview";
    }
}
