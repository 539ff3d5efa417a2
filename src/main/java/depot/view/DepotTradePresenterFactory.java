/*
 * Builds a DepotTradePresenter by hand, passing the same six services its injectable constructor
 * takes in the same order. Construction still reads the navigator and tracking service from the
 * application singleton, so that must be set up first.
 */
package depot.view;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.limits.LimitsManager;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import io.reactivex.Observable;
import java.util.List;

public final class DepotTradePresenterFactory {
    public static DepotTradePresenter create(UserSessionManager userSessionManager, MarketRepository dataProvider,
                                      CompositeTracker compositeTracker, RxBus eventBus,
                                      Observable<List<Integer>> watchListIdsObservable, LimitsManager instrumentRepository) {
        return new DepotTradePresenter(userSessionManager, dataProvider, compositeTracker, eventBus,
                watchListIdsObservable, instrumentRepository);
    }
}
