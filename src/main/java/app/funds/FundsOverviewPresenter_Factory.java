/*
 * Builds a FundsOverviewPresenter from its five dependencies through a static method. This lets
 * code outside the class create one without calling the package-private constructor.
 */
package app.funds;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.util.tracking.CompositeTracker;


import io.reactivex.Observable;
import java.util.List;

public final class FundsOverviewPresenter_Factory {
    public static FundsOverviewPresenter create(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus bus, Observable<List<Integer>> observable) {
        return new FundsOverviewPresenter(userSessionManager, marketRepository, tracker, bus, observable);
    }
}
