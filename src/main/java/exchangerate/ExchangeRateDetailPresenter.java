/*
 * Presenter for the exchange rate detail screen, built on InstrumentPresenter with no
 * type-specific view. It hands all injected collaborators unchanged to the parent, which does the
 * actual work. It adds only a fixed tracking name and public access to the parent's instrument
 * field.
 */
package exchangerate;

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

public class ExchangeRateDetailPresenter extends InstrumentPresenter<Object> {


    @Inject
    public ExchangeRateDetailPresenter(UserSessionManager userSessionManager,
                                       MarketRepository marketRepository,
                                       RxBus eventBus,
                                       RealtimeQuoteManager quoteManager,
                                       CompositeTracker compositeTracker,
                                       Preferences preferences,
                                       Observable<List<Integer>> userSectionIdsObservable,
                                       LimitsManager limitsManager,
                                       @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject,
                                       @Named("instrumentBeforeRequestInstrumentBehaviorSubject") BehaviorSubject<Instrument> beforeRequestSubject) {

        super(userSessionManager, marketRepository, eventBus, quoteManager, compositeTracker,
                preferences, userSectionIdsObservable, limitsManager, instrumentBehaviorSubject, beforeRequestSubject);

    }

    @Override
    public String getTrackingName() {
        return "ExchangeRateDetail";
    }

    /**
     * Reads the parent's instrument field directly, so it returns whatever the parent last stored
     * there.
     */
    public Instrument getInstrument() {
        return super.instrument;
    }

    /**
     * Adds no behaviour; the tracking screen comes entirely from InstrumentPresenter.
     */
    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return super.getTrackingScreen();
    }

}
