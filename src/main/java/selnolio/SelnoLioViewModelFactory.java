/*
 * Builds a SelnoLioViewModel by calling its package-private constructor directly, which works
 * because it sits in the same package.
 */
package selnolio;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.market2.UserSessionManager;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.core.RxBus;
import app.elneto.Preferences;
import app.limits.LimitsManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

public final class SelnoLioViewModelFactory {

    /**
     * These subjects carry no qualifiers, so order alone decides roles: the first becomes the
     * instrument subject and the second the before-request subject.
     */
    public static SelnoLioViewModel create(UserSessionManager userSessionManager, MarketRepository marketRepository, RxBus bus, RealtimeQuoteManager quoteManager,
                             CompositeTracker compositeTracker, Preferences preferences, Observable<List<Integer>> favObservable, LimitsManager limitsManager,
                              BehaviorSubject<Instrument> instrumentBehaviorSubject, BehaviorSubject<Instrument> subject) {
        return new SelnoLioViewModel(
                userSessionManager, marketRepository, bus, quoteManager,
                compositeTracker, preferences, favObservable, limitsManager, instrumentBehaviorSubject, subject);
    }
}
