/*
 * Loads the facts of the current instrument and passes them to InstrumentFactsView. When an
 * instrument is loaded, loadInstrumentData reads the three section titles from the view and
 * subscribes to messageSubject, sending each slug to fetchFacts. fetchFacts picks a loader for the
 * slug, runs it for every stateObservable emission on the io scheduler and delivers results on the
 * main thread. Each subscription is disposed before being replaced, so only the latest instrument
 * and slug feed the view, and unsubscribe releases both. setDataProvider must be called before a
 * slug for one of the three named sections arrives.
 */
package facts.view;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.TableInfo;

import instrument.api.InstrumentSearchService;
import app.market2.MarketRepository;
import app.core.Disposables;
import app.base.InstrumentFragment;
import app.base.PresenterView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Named;

public abstract class HorizontalTablePresenter extends InstrumentFragment<InstrumentFactsView> {

    /**
     * Set by the fragment in onCreate; used only for the dividends, key data and key events
     * sections.
     */
    private InstrumentSearchService dataProvider;

    protected MarketRepository repository;

    /**
     * Load chain for the most recent slug; disposed and replaced on each fetch.
     */
    private Disposable loadSubscription;

    /**
     * Subscription to slug messages for the current instrument; replaced on each instrument load.
     */
    private Disposable factsSubscription;

    HorizontalTablePresenter(MarketRepository repository, @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> subject) {
        super(subject);
        this.repository = repository;
    }

    /**
     * Loads the facts for the given section whenever the instrument observable emits
     * and passes the loaded instrument to the view.
     *
     * @param slug The currently displayed section
     */

    private void fetchFacts(final CharSequence dividendSectionTitle,
                            final int type, final int id,
                            final CharSequence keyDataSectionTitle,
                            final CharSequence keyEventsSectionTitle,
                            final String slug) throws Exception {

        Observable<Instrument> loader;
        // Example: a slug equal to the dividends, key data or key events title is searched through
        // dataProvider; any other slug loads arbitrages for the instrument type and id from the
        // repository.
        if (slug.contentEquals(dividendSectionTitle)) {
            loader = dataProvider.searchInstruments(repository, slug, type, id);
        } else if (slug.contentEquals(keyDataSectionTitle) || slug.contentEquals(keyEventsSectionTitle)) {
            loader = dataProvider.searchInstruments(repository, slug, type, id);
        } else {
            loader = repository.getArbitrages(type, id);
        }
        // Disposed first so results for an earlier slug cannot reach the view after a newer one is
        // chosen.
        Disposables.dispose(loadSubscription);
        // The same loader is subscribed again on every stateObservable emission, since toPublisher
        // ignores the emitted value.
        loadSubscription = stateObservable()
                .observeOn(Schedulers.io())
                .flatMap(value -> toPublisher(loader, value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(facts -> showFacts(slug, facts), error -> handleError(error));
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        // Moved to the main thread because loadInstrumentData reads titles from the view.
        AndroidSchedulers.mainThread().scheduleDirect(() -> loadInstrumentData(instrument));
    }

    private void loadInstrumentData(Instrument instrument) {
        if (getView() == null) return;
        final CharSequence dividendsHeadline = getView().getSubtitle();
        final CharSequence keyDataHeadline = getView().getHeadline();
        final CharSequence keyEventsTitle = getView().getEmptyText();

        BaseData baseData = instrument != null ? instrument.baseData() : null;

        // Without base data the type is 0 and the id Integer.MIN_VALUE, and these are still passed
        // on to the loaders.
        final int type = baseData != null ? baseData.instrumentType() : 0;
        final int id = baseData != null ? baseData.id() : Integer.MIN_VALUE;

        Disposables.dispose(factsSubscription);
        // Start listening to the search terms now that we have an instrument
        factsSubscription = messageSubject
                .observeOn(Schedulers.computation())
                .subscribe(slug -> fetchFacts(dividendsHeadline, type, id, keyDataHeadline, keyEventsTitle, slug));
    }

    private void showFacts(String slug, Instrument instrument) throws Exception {
        List<TableInfo> facts = instrument != null ? instrument.facts() : null;
        if (facts != null && facts.size() > 0) {
            // An empty or missing fact list leaves the tables already shown in place.
            getView().clearFacts();
            getView().showFacts(instrument.facts(), slug);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(factsSubscription);
        Disposables.dispose(loadSubscription);
    }

    private void handleError(Throwable error) throws Exception {
        // The error itself is dropped; the view is only asked to refresh.
        getView().refresh();
    }

    private static ObservableSource<Instrument> toPublisher(Observable<Instrument> observable, PresenterView view) throws Exception {
        return observable;
    }

    protected void setDataProvider(InstrumentSearchService dataProvider) {
        this.dataProvider = dataProvider;
    }
}
