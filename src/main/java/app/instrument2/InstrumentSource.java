package app.instrument2;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import app.core.Disposables;

import app.market2.MarketRepository;

import instrument.api.InstrumentSearchService;

import g8.g_2;

import j8.b_2;

import javax.inject.Inject;

/**
 * Runs instrument searches and relays every result into one long-lived subject that callers
 * observe.
 */
public class InstrumentSource {

    private InstrumentSearchService dataSource;

    /**
     * Created once, so every fetchInstrument call returns this same subject instance.
     */
    private io.reactivex.subjects.a_2<Instrument> instrumentSubject = io.reactivex.subjects.a_2.x0();
    private b_2 subscription;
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
    public synchronized g_2<Instrument> fetchInstrument(Instrument instrument) {

        // A new search starts only for a non-null instrument with base data, and only if there is
        // no earlier subscription or subscription.c() is true. Otherwise the call just returns the
        // subject.
        if ((subscription == null || subscription.c()) && instrument != null) {
            BaseData baseData = instrument.baseData();
            if (baseData != null) {
                int type = baseData.instrumentType();
                int instrumentId = baseData.id();
                cancelRequest();
                // dataSource must have been set through setDataSource. The query is passed as is
                // and stays null unless setQuery was called.
                g_2 listObservable = dataSource.searchInstruments(repository, query, type, instrumentId);

                if (listObservable != null) {
                    subscription = (b_2) listObservable
                            .h0(t8.a_2.b())
                            .i0(new r8.a_2<Instrument>() {

                                @Override
                                public void b(Instrument instrument) {

                                    // Completion and errors are dropped, so the subject only ever
                                    // receives items from here.
                                    instrumentSubject.b(instrument);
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
