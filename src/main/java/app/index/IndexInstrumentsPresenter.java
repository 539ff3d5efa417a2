/*
 * Presenter for an index's instrument list. Once an instrument is loaded, selectTab subscribes to
 * the tab-title stream; each title picks either a page of the index's constituent shares or a
 * single top/flop list, fetched by the index id. subscribeGroups runs that fetch, may refresh the
 * instrument, and hands the groups on the main thread to the view's onGroupsUpdated, marking page
 * 0 so the view replaces rather than appends. Each new fetch or tab subscription disposes the
 * previous one, and unsubscribe disposes both.
 */
package app.index;

import android.content.Context;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;
import de.oblefen.net.index.R;

import app.base.PresenterView;
import app.core.Disposables;
import app.core.RxBus;
import app.instrument.InstrumentTrackingInfo;
import app.instrumentlist.InstrumentListView;
import app.instrumentlist.ShareOverviewPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import logging.Logger;
import app.market.InstrumentLabels;
import app.market2.MarketRepository;


import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class IndexInstrumentsPresenter extends ShareOverviewPresenter {
    private final MarketRepository dataSource;
    private Instrument loadedInstrument;
    private Disposable groupsSubscription;

    private Disposable tabSubscription;

    @Inject
    public IndexInstrumentsPresenter(MarketRepository dataSource, CompositeTracker tracker, RxBus rxBus,
                                     Observable<List<Integer>> tabIds,
                                     @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> intrumentSubject,
                                     BehaviorSubject<JsonInstrumentGroup> refreshSubject) {
        super(dataSource, tracker, rxBus, tabIds, intrumentSubject, refreshSubject);
        // Kept here as well as in the superclass so this class can issue its own list queries.
        this.dataSource = dataSource;
        screenName = "IndexDetail";
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        loadedInstrument = instrument;
        if (loadedInstrument != null) {
            // A null instrument leaves any earlier tab subscription running unchanged.
            selectTab(0);
        }
    }

    public void selectTab(final int page) {
        // Only one tab subscription exists at a time; a new page request replaces the old stream.
        Disposables.dispose(tabSubscription);
        // The requested page applies to the first emission only; later tab switches start at page 0.
        final int[] pageHolder = {page};
        // An array is used because the lambda can only capture an effectively final local, yet the
        // page must be cleared after first use.
        tabSubscription = messageSubject
                .subscribeOn(Schedulers.computation())
                .subscribe(currentTabTitle -> {
                    if (loadedInstrument == null) return;
                    final int currentPage = pageHolder[0];
                    pageHolder[0] = 0;
                    BaseData baseData = loadedInstrument.baseData();
                    // An id of 0 counts as missing, so no request goes out and the refresh
                    // indicator is stopped.
                    if (baseData == null || baseData.id() == 0) {
                        Logger.error("BaseData is null!");
                        this.setRefreshing(false);
                        return;
                    }

                    Context ctx = ApplicationBase.getAppContext();
                    Observable<JsonInstrumentGroup> observable;
                    // The list tab is recognised by its localized title; any other title loads the
                    // top/flop list and ignores the page.
                    if (currentTabTitle.equals(ctx.getString(R.string.activity_index_detail_tab_list))) {
                        observable = dataSource.getIndexShares(baseData.id(), currentPage);
                    } else {
                        observable = dataSource.getInstrumentList(
                                1, "topflop", baseData.id());
                    }
                    // Example: selectTab(2) loads page 2 with forDate false, so the view appends;
                    // a later tab switch loads page 0 and replaces.
                    subscribeGroups(observable, currentPage == 0);
                });
    }

    private void subscribeGroups(Observable<JsonInstrumentGroup> observable, boolean forDate) {
        // A newer fetch supersedes an older one still in flight, so stale pages are not delivered.
        Disposables.dispose(groupsSubscription);
        // withLatestFrom holds back results until stateObservable has emitted at least once;
        // groups arriving before that are dropped.
        groupsSubscription = observable
                .withLatestFrom(stateObservable(), IndexInstrumentsPresenter::combineGroups)
                .filter(IndexInstrumentsPresenter::isNotNull)
                .observeOn(Schedulers.computation())
                .switchMap(this::handleGroups)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> deliverGroups(forDate, result), this::handleError);
    }

    /**
     * The view state only gates delivery; its value is not used.
     */
    private static JsonInstrumentGroup combineGroups(JsonInstrumentGroup groups, PresenterView ignored) throws Exception {
        return groups;
    }

    private static boolean isNotNull(JsonInstrumentGroup groups) throws Exception {
        return groups != null;
    }

    private ObservableSource<JsonInstrumentGroup> handleGroups(JsonInstrumentGroup groups) throws Exception {
        List<InstrumentGroup> groupList = groups.instrumentGroups();
        // The instrument itself is refreshed only during a user refresh and only when the response
        // has groups.
        if (refreshing && groupList != null && groupList.size() > 0) {
            refreshInstrument();
        }

        return Observable.just(groups);
    }

    private void deliverGroups(boolean forDate, JsonInstrumentGroup groups) throws Exception {
        this.getView().onGroupsUpdated(groups.instrumentGroups(), forDate);
    }

    /**
     * Errors stop the refresh indicator; the subscription ends, and only a new selectTab or fetch
     * restarts loading.
     */
    private void handleError(Throwable throwable) throws Exception {
        if (throwable != null) {
            Logger.error(throwable.getMessage() + "\n" + Arrays.toString(throwable.getStackTrace()));
        }
        this.setRefreshing(false);
    }

    @Override
    public void attach(InstrumentListView view) {
        super.attach(view);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Both own subscriptions are disposed as well, so no list result reaches a view after
        // unsubscribing.
        Disposables.dispose(groupsSubscription);
        Disposables.dispose(tabSubscription);
    }

    @Override
    public TrackingInfoProvider getTrackingInstrument() {
        // Each tracking field falls back to null when no instrument or base data is loaded yet.
        BaseData data = loadedInstrument != null ? loadedInstrument.baseData() : null;
        return new InstrumentTrackingInfo(TrackingInfoProvider.ScreenType.Asset.toString().toLowerCase(Locale.getDefault()), data != null ? data.valor() : null, data != null ? InstrumentLabels.instrumentTypeKey(data.instrumentType()) : null, data != null ? data.name() : null);
    }
}
