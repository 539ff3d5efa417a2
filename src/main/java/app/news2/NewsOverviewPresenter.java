/*
 * A concrete news presenter that uses the base loading unchanged, with constructor injection. It
 * returns no tracking screen and tracks under the name NewsOverview.
 */
package app.news2;

import app.core.RxBus;
import app.market2.MarketRepository;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import javax.inject.Inject;

public class NewsOverviewPresenter extends NewsListPresenter {

    @Inject
    public NewsOverviewPresenter(MarketRepository newsService, RxBus bus, CompositeTracker tracker) {
        super(newsService, bus, tracker);
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return null;
    }

    @Override
    public String getTrackingName() {
        return "NewsOverview";
    }
}
