/*
 * Turns the fact tables of each loaded instrument into addTable calls on a FactsTableView. When an
 * instrument arrives, its tables are narrowed to the relevant idents, then every emission of the
 * state observable clears the view on the main thread, emits the chosen tables on the IO scheduler
 * and adds them one by one back on the main thread. The single subscription field is replaced on
 * each load and disposed on detach and unsubscribe; a stream error clears the view and shows the
 * failure snackbar.
 */
package facts.view;

import android.text.TextUtils;

import app.base.InstrumentFragment;
import app.base.PresenterView;
import app.core.Disposables;
import app.market2.MarketRepository;
import app.notifications.FilterableTabs;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.subjects.BehaviorSubject;
import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

public class FactsTablePresenter extends InstrumentFragment<FactsTableView> {

    protected MarketRepository instrumentRepository;

    private CharSequence[] relevantFacts;

    private Disposable subscription;
    /**
     * Resolves a title for an entry's ident; hasImage needs a non-empty one.
     */
    private FilterableTabs imageResolver;


    public FactsTablePresenter(final MarketRepository instrumentRepository,
                               final @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        super(instrumentSubject);
        this.instrumentRepository = instrumentRepository;
        imageResolver = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getNavigator();
    }

    /**
     * Runs on the main thread, so each new state wipes the shown tables before they are emitted
     * and added again.
     */
    private ObservableSource<PresenterView> clearAndEmit(PresenterView dataView) throws Exception {
        getView().clearFacts();
        return Observable.just(dataView);
    }


    /**
     * One column per row; position is the table's index in the filtered list, later passed to the
     * fragment's lifecycle listeners.
     */
    private void showTable(List<TableInfo> truncatedFacts, TableInfo tableInfo) throws Exception {
        int columns = 1;
        List<KeyValue> values = tableInfo.values();
        int[] span = new int[]{1};
        getView().addTable(tableInfo, values, tableInfo.headline(), columns, span, truncatedFacts.indexOf(tableInfo));
    }


    /**
     * The view may already be detached when the error arrives, so it is checked first.
     */
    private void onTableError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().clearFacts();
            getView().refresh();
        }
    }

    /**
     * Keeps the tables whose ident equals one of relevantFacts, ordered by relevantFacts rather
     * than by the instrument: idents b, a with tables a, b, c give b, a. A null or empty
     * relevantFacts, or a null input, returns the input as is; an ident listed twice adds its
     * table twice.
     */
    private List<TableInfo> filterRelevant(List<TableInfo> tableInfos) {

        if (relevantFacts != null && relevantFacts.length > 0) {
            if (tableInfos != null) {
                List<TableInfo> truncatedFacts = new ArrayList<>();
                for (CharSequence ident : relevantFacts) {
                    String t = ident.toString();
                    for (TableInfo tableInfo : tableInfos) {
                        if (tableInfo != null) {
                            String allowedIdent = tableInfo.ident();
                            if (allowedIdent != null && allowedIdent.equals(t)) {
                                truncatedFacts.add(tableInfo);
                            }
                        }
                    }
                }
                return truncatedFacts;
            }
        }


        return tableInfos;
    }


    private static ObservableSource<TableInfo> fetchTableFor(List<TableInfo> truncatedFacts, PresenterView new_parameter) throws Exception {
        return Observable.fromIterable(truncatedFacts);
    }


    /**
     * Nothing is subscribed for a null instrument or when filtering leaves no table, so the tables
     * on screen and the previous subscription stay.
     */
    protected void loadFactsFor(final Instrument instrument) {
        if (instrument != null) {
            List<TableInfo> tableInfos = instrument.facts();
            final List<TableInfo> truncatedFacts = filterRelevant(tableInfos);
            if (truncatedFacts != null && truncatedFacts.size() > 0) {
                // The previous pipeline is disposed first so two loads do not add tables to the
                // same view.
                Disposables.dispose(subscription);
                subscription = stateObservable().observeOn(MainThreadScheduler.get())
                        .flatMap(this::clearAndEmit)
                        .observeOn(IoScheduler.get())
                        .flatMap(dataView -> fetchTableFor(truncatedFacts, dataView))
                        .observeOn(MainThreadScheduler.get())
                        .subscribe((TableInfo t) -> showTable(truncatedFacts, t),
                                this::onTableError);
            }
        }
    }

    /**
     * @param keyValue the {@link KeyValue} that holds the info about the image
     * @return true if this {@link KeyValue} has an image string (extra2) of a supported format and a non-empty title resolved from its ident
     */
     boolean hasImage(KeyValue keyValue) {
        boolean ret = false;
        if (keyValue != null) {
            String image = keyValue.extra2();
            String title = imageResolver != null && keyValue.ident() != null ? imageResolver.filterTitle(keyValue.ident()) : null;
            if (image != null && !TextUtils.isEmpty(title)) {
                // The extension check is a case-sensitive suffix test, so an image named flag.PNG
                // does not count.
                if (image.endsWith("jpg") || image.endsWith("jpeg") || image.endsWith("png") || image.endsWith("gif")) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    @Override
    public void detach() {
        super.detach();
        Disposables.dispose(subscription);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(subscription);
    }

    private void reloadFacts(Instrument instrument) {
        loadFactsFor(instrument);
    }

    /**
     * Set by the fragment from its arguments or tag; null means every table is shown.
     */
    void setRelevantFacts(CharSequence[] charSequences) {
        this.relevantFacts = charSequences;
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        // Reloads on the main thread, where the view is touched.
        MainThreadScheduler.get().schedule(() -> reloadFacts(instrument));
    }


}
