/*
 * Takes its dependencies by injection and forwards every one unchanged to InstrumentPresenter,
 * which does all of the screen's work; the name it reports for tracking is its only own member.
 */
package etfdetail;

import app.core.RxBus;
import app.instrument.InstrumentPresenter;
import app.limits.LimitsManager;
import app.elneto.Preferences;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;


import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * ETF detail presenter. All behaviour lives in InstrumentPresenter; this class only fixes the tracking name.
 */
public class EtfDetailPresenter extends InstrumentPresenter<Object> {

    @Inject
    public EtfDetailPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, RxBus eventBus,
            RealtimeQuoteManager realtimeQuoteManager, CompositeTracker tracker, Preferences preferences,
            Observable<List<Integer>> visibleSectionIds, LimitsManager limitsManager,
            @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject,
            @Named("instrumentBeforeRequestInstrumentBehaviorSubject") BehaviorSubject<Instrument> beforeRequestSubject) {
        // Arguments go through in the order InstrumentPresenter's constructor declares them.
        super(userSessionManager, marketRepository, eventBus, realtimeQuoteManager, tracker, preferences,
                visibleSectionIds, limitsManager, instrumentBehaviorSubject, beforeRequestSubject);
    }

    @Override
    public String getTrackingName() {
        // Screen name for tracking; the index detail screen returns "IndexDetail" in the same
        // place.
        return "EtfDetail";
    }
}
