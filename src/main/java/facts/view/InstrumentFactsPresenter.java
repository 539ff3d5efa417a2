/*
 * Loads the full instrument through an InstrumentSource whenever an instrument is announced, pairs
 * it with a message from messageSubject, and on the main thread replaces the view's facts with the
 * instrument's tables and that message. Data-source and query changes go to the loader as well as
 * to the base presenter, and unsubscribe disposes the fetch and cancels the loader's request.
 */
package facts.view;

import app.core.Disposables;
import app.core.Pair2;
import app.instrument2.InstrumentSource;
import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.TableInfo;

import instrument.api.InstrumentSearchService;

import io.reactivex.subjects.BehaviorSubject;
import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;
import io.reactivex.disposables.Disposable;
import logging.Logger;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class InstrumentFactsPresenter extends HorizontalTablePresenter {

    private Disposable subscription = null;

    private InstrumentSource instrumentLoader;

    @Inject
    public InstrumentFactsPresenter(MarketRepository repository, InstrumentSource instrumentLoader, @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        super(repository, instrumentSubject);
        this.instrumentLoader = instrumentLoader;
    }

    @Override
    protected void setDataProvider(InstrumentSearchService instrumentSearchService) {
        super.setDataProvider(instrumentSearchService);
        this.instrumentLoader.setDataSource(instrumentSearchService);
    }

    @Override
    public void showMessage(CharSequence query) {
        super.showMessage(query);
        this.instrumentLoader.setQuery(query);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(subscription);
        this.instrumentLoader.cancelRequest();
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        // Drops any fetch still pending for the previous instrument.
        Disposables.dispose(subscription);
        // zipWith pairs results in order: the nth fetched instrument waits for the nth message.
        this.subscription = instrumentLoader.fetchInstrument(instrument)
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.get())
                .zipWith(messageSubject, Pair2::new)
                .observeOn(MainThreadScheduler.get())
                .subscribe(this::onFactsLoaded, Logger::logError);
    }

    /**
     * Stores the fetched instrument in the inherited field; the view is cleared and refilled only
     * when it has at least one table, so an empty result leaves the old tables shown.
     */
    private void onFactsLoaded(Pair2<Instrument, String> response) throws Exception {
        instrument = response.getFirst();
        List<TableInfo> facts = null;
        if (instrument != null) {
            facts = instrument.facts();
        }
        if (facts != null && facts.size() > 0) {
            getView().clearFacts();
            getView().showFacts(instrument.facts(), response.getSecond());
        }
    }
}
