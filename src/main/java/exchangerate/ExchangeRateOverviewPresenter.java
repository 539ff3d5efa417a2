package exchangerate;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

/**
 * News presenter of the exchange-rate overview: "exchangerates" resort, instrument type 4, tracked as "ExchangeRateOverview".
 */
public class ExchangeRateOverviewPresenter extends NewsPresenter<Object> {

    @Inject
    public ExchangeRateOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus bus, Observable<List<Integer>> observable) {
        super(userSessionManager, marketRepository, tracker, bus, observable);
        setResort2("exchangerates");
    }

    @Override
    public int getDisplayCount() {
        // Passed to the news pager adapter as the instrument type of the news items.
        return 4;
    }

    @Override
    public String getTrackingName() {
        return "ExchangeRateOverview";
    }
}
