/*
 * Static factory that builds a CommodityOverviewPresenter by passing five dependencies straight to
 * its package-private constructor; the final class holds no state.
 */
package app.commodity;

import app.core.RxBus;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

public final class CommodityOverviewFactory {

    /**
     * Each call returns a new presenter, and the sectionIds stream goes unchanged to the
     * NewsPresenter base.
     */
    public static CommodityOverviewPresenter create(UserSessionManager userSessionManager,
                                                    MarketRepository marketRepository,
                                                    CompositeTracker tracker,
                                                    RxBus rxBus,
                                                    Observable<List<Integer>> sectionIds) {
        return new CommodityOverviewPresenter(userSessionManager, marketRepository, tracker, rxBus, sectionIds);
    }
    
}
