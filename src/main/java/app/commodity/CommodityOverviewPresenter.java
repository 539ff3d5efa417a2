/*
 * News presenter for the commodities section that reuses all loading and paging of NewsPresenter.
 * It fixes the resort to "commodities", which NewsPresenter needs before loading, and sets the
 * page count and the name used for tracking.
 */
package app.commodity;

import app.core.RxBus;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

public class CommodityOverviewPresenter extends NewsPresenter<Object> {

    @Inject
    CommodityOverviewPresenter(UserSessionManager userSessionManager,
                               MarketRepository marketRepository,
                               CompositeTracker tracker,
                               RxBus rxBus,
                               Observable<List<Integer>> sectionIds) {
        super(userSessionManager, marketRepository, tracker, rxBus, sectionIds);
        // Must run before any loadNews call, since NewsPresenter throws IllegalStateException
        // while the resort is empty.
        setResort2("commodities");
    }

    @Override
    public int getDisplayCount() {
        // NewsActivity.setupPager passes this value to NewsPagerAdapter, and the base
        // getTrackingScreen builds its AnalysisDelegateSource from it; the base default is 0.
        return 3;
    }

    @Override
    public String getTrackingName() {
        return "CommodityOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // Delegates unchanged, so the screen reports the display count of 3 returned above.
        return super.getTrackingScreen();
    }
    
}
