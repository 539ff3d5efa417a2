/*
 * Static helper that builds a ValmeMexPresenter from the same five dependencies its injected
 * constructor takes. This gives callers a public path to the protected constructor.
 */
package valmemex;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

public final class ValmeMexPresenterFactory {

    /**
     * Each call returns a new presenter; nothing is cached between calls.
     */
    public static ValmeMexPresenter create(UserSessionManager userSessionManager, MarketRepository marketRepository,
                                               CompositeTracker tracker, RxBus rxBus, Observable<List<Integer>> quotesUpdatedObservable) {
        return new ValmeMexPresenter(userSessionManager, marketRepository, tracker, rxBus, quotesUpdatedObservable);
    }
}
