/*
 * Instrument presenter for the SelnoLio screen: it hands all injected collaborators unchanged to
 * InstrumentPresenter and adds only its tracking name.
 */
package selnolio;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market2.UserSessionManager;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.core.RxBus;
import app.elneto.Preferences;
import app.limits.LimitsManager;
import app.instrument.InstrumentPresenter;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SelnoLioViewModel extends InstrumentPresenter<Object> {

    @Inject
    SelnoLioViewModel(UserSessionManager userSessionManager, MarketRepository marketRepository, RxBus bus, RealtimeQuoteManager quoteManager,
             CompositeTracker compositeTracker, Preferences preferences, Observable<List<Integer>> favObservable, LimitsManager limitsManager,
             @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject,
             @Named("instrumentBeforeRequestInstrumentBehaviorSubject") BehaviorSubject<Instrument> subject) {
        // The compiler cannot catch the two subjects swapped, so instrumentBehaviorSubject must
        // stay before subject, matching the superclass order.
        super(userSessionManager, marketRepository, bus, quoteManager, compositeTracker, preferences, favObservable, limitsManager, instrumentBehaviorSubject, subject);
    }

    @Override
    public String getTrackingName() {
        // Label under which this screen is reported to tracking.
        return "SelnoLio";
    }

    /**
     * Overrides only to delegate, so the screen info is exactly the superclass's.
     */
    @Override
    public TrackingInfoProvider getTrackingScreen(){
        return super.getTrackingScreen();
    }
}
