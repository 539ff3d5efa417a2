/*
 * Runs an instrument search through a search service and relays every result into one long-lived
 * BehaviorSubject that all callers share. setDataSource must be called before fetchInstrument,
 * which uses the data source without a null check and also passes the stored query.
 * fetchInstrument starts a new search only when no search subscription is active, and it returns
 * the same subject every time, so a late subscriber still receives the last emitted instrument.
 * cancelRequest disposes the active search.
 */
package app.instrument2;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import app.core.Disposables;

import app.market2.MarketRepository;

import instrument.api.InstrumentSearchService;


import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;

public class InstrumentSource {

    private InstrumentSearchService dataSource;

    /**
     * Created once and never completed. Search errors and completion are not forwarded, so
     * subscribers stay subscribed across searches.
     */
    private BehaviorSubject<Instrument> instrumentSubject = BehaviorSubject.create();
    private Disposable subscription;
    private MarketRepository repository;

    private CharSequence query;

    @Inject
    public InstrumentSource(MarketRepository repository) {
        this.repository = repository;
    }

    /**
     * Starts a search for the given instrument unless one is still running.
     *
     * @return the subject that emits the instruments found
     */
    public synchronized Observable<Instrument> fetchInstrument(Instrument instrument) {

        // A new search starts only for a non-null instrument with base data, and only if there is
        // no earlier subscription or subscription.isDisposed() is true. Otherwise the call just returns the
        // subject.
        if ((subscription == null || subscription.isDisposed()) && instrument != null) {
            BaseData baseData = instrument.baseData();
            if (baseData != null) {
                int type = baseData.instrumentType();
                int instrumentId = baseData.id();
                cancelRequest();
                // The search receives the stored query plus the instrument type and id from the
                // base data. A null observable starts nothing and leaves subscription unchanged.
                Observable listObservable = dataSource.searchInstruments(repository, query, type, instrumentId);

                if (listObservable != null) {
                    // The raw Observable makes subscribeWith return a plain Object, so the result
                    // is cast back to Disposable.
                    subscription = (Disposable) listObservable
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<Instrument>() {

                                @Override
                                public void onNext(Instrument instrument) {

                                    // Results reach subscribers through the shared subject, on the
                                    // thread the search emits on.
                                    instrumentSubject.onNext(instrument);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                }

            }
        }

        // Returned even when no search was started, for example for a null instrument or one
        // without base data.
        return instrumentSubject;
    }


    public void setDataSource(InstrumentSearchService searchService) {
        this.dataSource = searchService;
    }

    public void setQuery(CharSequence query) {
        this.query = query;
    }

    public void cancelRequest() {
        Disposables.dispose(subscription);
    }
}
