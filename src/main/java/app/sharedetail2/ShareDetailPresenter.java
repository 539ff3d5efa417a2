/*
 * Loads pages of instrument facts for the current share and sends them to the view. Once the
 * superclass delivers an instrument, onInstrumentLoaded stores it and loads page 0. Later pages
 * come from loadFacts calls that the adapter triggers. The disposable field holds at most one
 * facts request; a new request or unsubscribe disposes it.
 */
package app.sharedetail2;

import android.annotation.SuppressLint;

import app.base.InstrumentPresenter;
import app.base.PresenterView;
import app.core.Disposables;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@SuppressLint("LogNotTimber")
public class ShareDetailPresenter extends InstrumentPresenter<ShareDetailView> {


    private Disposable disposable;

    /**
     * Takes the first fact of each instrument in the first instrument group, skipping instruments
     * with no facts. A null or empty group list or instrument list gives an empty list. For
     * example, three instruments, where the second has no facts, give two rows.
     */
    private List extractFacts(int position, JsonInstrumentGroup jsonInstrumentGroup) throws Exception {

        if (jsonInstrumentGroup != null) {

            final List<InstrumentGroup> groups = jsonInstrumentGroup.instrumentGroups();

            if (groups != null && groups.size() > 0) {
                final List<Instrument> instruments = groups.get(0).instruments();

                if (instruments != null && instruments.size() > 0) {

                    List<TableInfo> items = new ArrayList<>();

                    for (Instrument i : instruments) {
                        List<TableInfo> tableInfos = i.facts();

                        if (tableInfos != null && tableInfos.size() > 0) {
                            TableInfo info = tableInfos.get(0);

                            items.add(info);
                        }
                    }

                    // Only pages after the first also trigger refreshInstrument from the
                    // superclass.
                    if (position > 0) {
                        refreshInstrument();
                    }

                    return items;
                }


            }
        }

        return new ArrayList();
    }

    public void loadFacts(int position) {

        // Does nothing until an instrument with base data has been loaded.
        if (instrument != null) {

            final BaseData baseData = instrument.baseData();

            if (baseData != null) {
                // Disposing the previous request means results from an older page cannot arrive
                // after a newer one is started.
                Disposables.dispose(disposable);

                // withLatestFrom drops signal results until stateObservable has emitted at least
                // once. The request runs on the io scheduler, extraction on computation, and
                // delivery on the main thread.
                disposable = repository.getInstrumentSignals(baseData.instrumentType(), baseData.id(), position)
                        .withLatestFrom(stateObservable(), (x, y) -> passThrough(x, y))
                        .observeOn(Schedulers.computation())
                        .map(x -> extractFacts(position, x))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(x -> onFactsLoaded(x), x -> onFactsError(x));
            }
        }
    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Also stops any facts request in flight, beyond what the superclass stops.
        Disposables.dispose(disposable);
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        this.instrument = instrument;
        // A new instrument always starts again from offset 0.
        loadFacts(0);
    }

    @Inject
    ShareDetailPresenter(MarketRepository repository,
                         CompositeTracker tracker,
                         @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> subject) {
        super(repository, tracker, subject);
    }


    private void onFactsLoaded(List items) throws Exception {
        // Called on the main thread, as the stream observes there before subscribe.
        getView().showInstruments(items);
    }

    private void onFactsError(Throwable t) throws Exception {
        // The error itself is not passed on; the view only shows its retry prompt.
        getView().refresh();
    }

    // Only the group is passed on; the view emission just gates the stream.
    private static JsonInstrumentGroup passThrough(JsonInstrumentGroup group, PresenterView view)
            throws Exception {
        return group;
    }


    @Override
    public String getTrackingName() {
        return "ShareDetail";
    }

    @Override
    public TrackingInfoProvider getTrackingInstrument() {
        // No instrument tracking info is supplied for this screen.
        return null;
    }
}
