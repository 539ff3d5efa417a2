/*
 * Instrument presenter for the FenriVia screen that adds only its own tracking name to
 * InstrumentPresenter. All ten constructor dependencies are forwarded unchanged to the parent.
 */
package fenrivia;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.core.RxBus;
import app.instrument.InstrumentPresenter;
import app.limits.LimitsManager;
import app.elneto.Preferences;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;


import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FenriViaPresenter extends InstrumentPresenter<Object> {
    
    /**
     * The two instrument BehaviorSubjects share a type, so their Named qualifiers decide which one
     * the injector supplies for each parameter; swapping them changes which stream the parent
     * receives in each position.
     */
    @Inject
    public FenriViaPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, RxBus eventBus,
                                     RealtimeQuoteManager realtimeQuoteManager, CompositeTracker tracker, Preferences prefsElneTo,
                                     Observable<List<Integer>> favoriteIdsProvider, LimitsManager limitsManager,
                                     @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject,
                                     @Named("instrumentBeforeRequestInstrumentBehaviorSubject") BehaviorSubject<Instrument>
                                             instrumentBeforeRequestInstrumentBehaviorSubject) {
        super(userSessionManager, marketRepository, eventBus, realtimeQuoteManager, tracker, prefsElneTo,
              favoriteIdsProvider, limitsManager, instrumentBehaviorSubject, instrumentBeforeRequestInstrumentBehaviorSubject);
    }
    
    
    @Override
    public String getTrackingName() {
        return "FenriVia";
    }
    
    /**
     * The tracking screen is taken from the parent unchanged; only the tracking name above is
     * specific to this screen.
     */
    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return super.getTrackingScreen();
    }
}
