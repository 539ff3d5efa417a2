/*
 * Replaces its parent's search-based load with a fetch through an InstrumentSource. Each config id
 * emitted on messageSubject re-emits the given instrument, the source fetches it, and loadFactsFor
 * receives the result on the computation scheduler. The source gets the same search service
 * through setService and mirrors every query passed to showMessage. Unsubscribing disposes the
 * load and cancels the source's request.
 */
package app.sharedetail;

import app.instrument2.InstrumentSource;
import app.market2.MarketRepository;

import instrument.api.InstrumentSearchService;

import de.oblefen.net.common.data.model.Instrument;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;
import javax.inject.Named;

import app.core.Disposables;

import logging.Logger;

import schedulers.IoScheduler;

public class ShareInstrumentPresenter extends InstrumentPresenter {

    private InstrumentSource instrumentSource;
    private Disposable loadSubscription;

    @Inject
    public ShareInstrumentPresenter(MarketRepository repository,
                                    InstrumentSource instrumentSource,
                                    @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> behaviorSubject) {
        super(repository, behaviorSubject);
        this.instrumentSource = instrumentSource;
    }

    @Override
    protected void loadInstrument(final Instrument instrument) {
        // Only one load stream stays live; a reload replaces it.
        Disposables.dispose(loadSubscription);

        // This override skips the parent's search entirely. The parent's onInstrumentLoaded still
        // routes here, because it calls loadInstrument.
        loadSubscription = messageSubject.flatMap(cacheKey ->
                fetchShareData(instrument, cacheKey)
        ).flatMap(this::loadShareDetails)
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.computation())
                .subscribe(this::loadFactsFor, Logger::error);
    }

    @Override
    public void setService(InstrumentSearchService service) {
        super.setService(service);
        // The parent's search and the source then work with the same service instance.
        instrumentSource.setDataSource(service);
    }

    @Override
    public void showMessage(CharSequence query) {
        // The source's query always mirrors the config id. It is set before the config id is
        // emitted, since a load already subscribed fetches with it at once.
        instrumentSource.setQuery(query);
        super.showMessage(query);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(loadSubscription);
        instrumentSource.cancelRequest();
    }

    /**
     * Emits the given share
     */
    private static ObservableSource<Instrument> fetchShareData(Instrument instrument, String query) throws Exception {
        // The config id only triggers the fetch and is not passed on; the source gets it through
        // setQuery in showMessage.
        return Observable.just(instrument);
    }

    /**
     * Loads the data for a selected share
     */
    private ObservableSource<Instrument> loadShareDetails(Instrument selected) throws Exception {
        return instrumentSource.fetchInstrument(selected);
    }
}
