package app.instrument3;

import app.core.RxBus;
import app.instrument.InstrumentPresenter;
import app.limits.LimitsManager;
import app.elneto.Preferences;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import g8.g_2;
import io.reactivex.subjects.a_2;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Instrument presenter for the bond detail screen. It adds only a tracking name and passes every
 * injected dependency straight to the superclass.
 */
public class BondDetailPresenter extends InstrumentPresenter<Object> {
    /**
     * The two instrument subjects share a type and are told apart only by their qualifiers, so
     * these names must match the bindings that provide them.
     */
    @Inject
    public BondDetailPresenter(UserSessionManager userSessionManager,
                               MarketRepository marketRepository,
                               RxBus tracker,
                               RealtimeQuoteManager realtimeQuoteManager,
                               CompositeTracker trackingService,
                               Preferences preferences,
                               g_2<List<Integer>> instrumentStream,
                               LimitsManager limitsManager,
                               @Named("instrumentBehaviorSubject") a_2<Instrument> instrumentBehaviorSubject,
                               @Named("instrumentBeforeRequestInstrumentBehaviorSubject") a_2<Instrument> instrumentBeforeRequestInstrumentBehaviorSubject) {
        super(userSessionManager, marketRepository, tracker, realtimeQuoteManager, trackingService, preferences, instrumentStream, limitsManager, instrumentBehaviorSubject, instrumentBeforeRequestInstrumentBehaviorSubject);
    }

    @Override
    public String getTrackingName() {
        // Fixed screen name reported to tracking.
        return "BondDetail";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return super.getTrackingScreen();
    }
}
