/*
 * Loads pages of objective rows for the current instrument and hands them to an ObjectivesView.
 * When the parent reports an instrument, it is stored and page 0 is requested; further pages come
 * from loadShares with the number of rows already shown. Each request fetches the instrument's
 * "shares" objectives from the repository and passes only once stateObservable has emitted. It
 * keeps the first fact of each instrument in the first group and delivers the list on the main
 * thread. Only the latest request stays subscribed, and a failure calls subscribe again.
 */
package app.sharedetail;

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

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import mainthread.MainThreadScheduler;

import schedulers.IoScheduler;

@SuppressLint("LogNotTimber")
public class SharesPresenter extends InstrumentPresenter<ObjectivesView> {

    private Disposable sharesSubscription;
    /**
     * Instrument whose objectives are paged. It is set on each load, cleared on detach, and
     * required by loadShares.
     */
    private Instrument currentInstrument;
    private Disposable pendingSubscription;

    private static JsonInstrumentGroup selectGroup(JsonInstrumentGroup group, PresenterView presenterView) throws Exception {
        // Returns the group unchanged; combining with the state only means that withLatestFrom
        // drops results arriving before stateObservable's first emission.
        return group;
    }

    private List extractFacts(final int pageCount, JsonInstrumentGroup instrumentGroup) throws Exception {
        if (instrumentGroup != null) {
            List<InstrumentGroup> groups = instrumentGroup.instrumentGroups();

            if (groups != null && groups.size() > 0) {
                // Only the first group is read. Each instrument adds at most its first fact, and
                // one without facts adds nothing.
                InstrumentGroup group = groups.get(0);
                List<Instrument> instruments = group.instruments();

                if (instruments != null && instruments.size() > 0) {
                    List<TableInfo> listInfo = new ArrayList<>();
                    for (Instrument i : instruments) {
                        List<TableInfo> objectives = i.facts();
                        if (objectives != null && objectives.size() > 0) {
                            listInfo.add(objectives.get(0));
                        }
                    }
                    // Page 0 is the first load; only later, non-empty pages refresh the instrument.
                    if (pageCount > 0) {
                        refreshInstrument();
                    }
                    return listInfo;
                }
            }
        }
        // A missing group, an empty group list or no instruments give an empty list, which the
        // view still receives.
        return new ArrayList<>();
    }

    public void loadShares(final int pageCount) {
        if (currentInstrument == null) {
            return;
        }
        BaseData data = currentInstrument.baseData();
        if (data != null) {
            // A newer request, such as a quick second load-more, replaces the one still running.
            Disposables.dispose(sharesSubscription);
            // From the fragment's load-more, pageCount is the number of objective rows already
            // shown, for example 50.
            sharesSubscription = repository.getInstrumentObjectives(
                    "shares",
                    data.id(),
                    pageCount
            ).withLatestFrom(stateObservable(), SharesPresenter::selectGroup)
                    .observeOn(IoScheduler.computation())
                    .map(
                            (group) -> {
                                return extractFacts(pageCount, group);
                            }
                    )
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(
                            (list) -> {
                                onSharesLoaded(list);
                            },
                            (error) -> {
                                onSharesError(error);
                            });
        }
    }

    @Override
    public void detach() {
        super.detach();
        // With no instrument, loadShares returns at once, so load-more calls after detach are
        // ignored until onInstrumentLoaded runs again.
        currentInstrument = null;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(sharesSubscription);
        Disposables.dispose(pendingSubscription);
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        currentInstrument = instrument;
        // Page 0 starts the list, and extractFacts skips refreshInstrument for it.
        loadShares(0);
    }

    @Inject
    SharesPresenter(MarketRepository repository, CompositeTracker tracker,
                    @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> behaviorSubject) {
        super(repository, tracker, behaviorSubject);
    }

    private void onSharesLoaded(List list) throws Exception {
        getView().showObjectives(list);
    }

    private void onSharesError(Throwable error) throws Exception {
        // A failure calls the parent's subscribe instead of reaching the view.
        subscribe();
    }

    @Override
    public String getTrackingName() {
        return "ShareDetail";
    }

    @Override
    public TrackingInfoProvider getTrackingInstrument() {
        return null;
    }
}
