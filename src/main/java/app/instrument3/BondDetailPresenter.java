/*
 * Instrument presenter for the bond detail screen. It passes every injected dependency unchanged
 * to InstrumentPresenter and only fixes its tracking name.
 */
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


import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BondDetailPresenter extends InstrumentPresenter<Object> {
    @Inject
    public BondDetailPresenter(UserSessionManager userSessionManager,
                               MarketRepository marketRepository,
                               RxBus eventBus,
                               RealtimeQuoteManager realtimeQuoteManager,
                               CompositeTracker trackingService,
                               Preferences preferences,
                               Observable<List<Integer>> instrumentStream,
                               LimitsManager limitsManager,
                               @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject,
                               @Named("instrumentBeforeRequestInstrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBeforeRequestInstrumentBehaviorSubject) {
        super(userSessionManager, marketRepository, eventBus, realtimeQuoteManager, trackingService, preferences, instrumentStream, limitsManager, instrumentBehaviorSubject, instrumentBeforeRequestInstrumentBehaviorSubject);
    }

    @Override
    public String getTrackingName() {
        // Constant screen name returned to anything that asks this presenter for its tracking
        // name.
        return "BondDetail";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return super.getTrackingScreen();
    }
}
