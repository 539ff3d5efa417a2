/*
 * Builds a LimitsDetailPresenter without injection by passing each dependency unchanged, in the
 * same order, to its protected constructor, which is reachable because both classes share a
 * package.
 */
package dortatix;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;


import app.elneto.DatabaseStore;
import app.elneto.UserManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import app.limits.LimitsManager;

import push.PushNotifier;

import app.core.RxBus;

public final class LimitsDetailPresenterFactory {

    /**
     * The argument order must match the constructor's order, since the two BehaviorSubject and
     * Observable parameters are told apart only by position.
     */
    public static LimitsDetailPresenter newInstance(UserSessionManager userSessionManager, MarketRepository marketRepository,
            CompositeTracker compositeTracker, RxBus eventBus, Observable<List<Integer>> sections,
            RealtimeQuoteManager pushManager, UserManager userManager, LimitsManager limitsStorage,
            DatabaseStore symbolCache, PushNotifier syncManager,
            BehaviorSubject<Instrument> instrumentSubject) {
        return new LimitsDetailPresenter(userSessionManager, marketRepository, compositeTracker, eventBus, sections,
                pushManager, userManager, limitsStorage, symbolCache, syncManager, instrumentSubject);
    }
}
