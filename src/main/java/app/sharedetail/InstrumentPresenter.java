/*
 * Extends the facts-table presenter so that each instrument it is handed is fetched again through
 * a search service. Each config id emitted on messageSubject starts a search by the instrument's
 * base-data type and id, and each result goes to the parent's onInstrumentLoaded. The service
 * comes from setService, which must run before a config id arrives after loadInstrument. Only the
 * latest search stays subscribed; a new load or detach disposes it.
 */
package app.sharedetail;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import facts.view.FactsTablePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import instrument.api.InstrumentSearchService;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Named;

import app.core.Disposables;

import observers.ConsumerObserver;

import schedulers.IoScheduler;

public class InstrumentPresenter extends FactsTablePresenter {

    /**
     * Subscription of the current search; it is replaced on every loadInstrument and disposed on
     * detach.
     */
    private Disposable instrumentSubscription;
    private InstrumentSearchService instrumentService;

    /**
     * Loads the {@link de.oblefen.net.common.data.model.Instrument} with the type
     * and instrument id of its base data.
     */
    protected void loadInstrument(final Instrument instrument) {
        if (instrument == null) {
            return;
        }

        final BaseData data = instrument.baseData();
        if (data == null) {
            return;
        }

        final int instrumentType = data.instrumentType();
        final int instrumentId = data.id();

        // Only one search stays live, so a later instrument replaces the earlier stream instead of
        // running beside it.
        Disposables.dispose(instrumentSubscription);
        Observable<Instrument> observable = messageSubject.flatMap(query ->
                fetchInstrumentData(instrumentType, instrumentId, query)
        );
        if (observable != null) {
            instrumentSubscription = (Disposable) observable
                    .subscribeOn(IoScheduler.io())
                    .subscribeWith(new ConsumerObserver<Instrument>() {
                        @Override
                        public void onNext(Instrument value) {
                            // Goes to the parent's handler, not this class's override; the
                            // override calls loadInstrument, so every result would start yet
                            // another search.
                            InstrumentPresenter.super.onInstrumentLoaded(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void detach() {
        super.detach();
        Disposables.dispose(instrumentSubscription);
    }

    InstrumentPresenter(MarketRepository repository,
                        @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> behaviorSubject) {
        super(repository, behaviorSubject);
    }

    /**
     * cacheKey is the config id emitted by messageSubject.
     */
    private ObservableSource fetchInstrumentData(int type, int id, String cacheKey) throws Exception {
        // instrumentService is null until setService runs. The parent's instrumentRepository is
        // passed along with the config id.
        return instrumentService.searchInstruments(
                instrumentRepository,
                cacheKey,
                type, id
        );
    }

    public void setService(InstrumentSearchService service) {
        instrumentService = service;
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        // Every instrument the parent reports becomes a fresh search keyed by its own base data.
        loadInstrument(instrument);
    }
}
