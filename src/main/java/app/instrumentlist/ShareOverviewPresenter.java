/*
 * Loads instrument groups for the identifier that arrives on the inherited messageSubject and
 * shows them in the view. It also hands a chosen instrument to
 * TalraRenLauncher.openInstrumentTracked after a delay. A load starts at refresh, which runs a
 * plain search per identifier, or at applyShareInfo, which switches to a share-specific fetch and
 * caches it in groupSource so later refreshes reuse it. subscribeInstrument adds two event-bus
 * listeners: matching StringPair events call applyShareInfo, and each AnalysisEvent calls
 * refreshShareInfo. scheduleRefresh and refreshFor queue a 500 ms task on a shared Timer.
 */
package app.instrumentlist;

import android.annotation.SuppressLint;
import android.util.Log;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.base.InstrumentPresenter;
import app.base.PresenterView;
import app.core.Disposables;
import app.core.RxBus;
import app.core.Pair2;
import app.detail.launcher.TalraRenLauncher;
import app.holder.AnalysisEvent;
import app.holder.StringPair;
import app.market2.MarketRepository;
import instrument.api.InstrumentGroupService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;
import timber.log.Timber;

/**
 * SuppressLint covers the direct android.util.Log call in onLoadError; other errors go through
 * Timber.
 */
@SuppressLint("LogNotTimber")
public class ShareOverviewPresenter extends InstrumentPresenter<InstrumentListView> {

    /**
     * Set by refreshFor and setInstrumentValue, and on tablet landscape by buildGroups. The
     * delayed task reads it when it fires, on the Timer thread.
     */
    private Instrument selectedInstrument;

    private InstrumentGroupService instrumentListProvider;

    protected Disposable groupSubscription;

    private Disposable shareSubscription;

    protected StringPair shareInfo;

    private Disposable quoteSubscription;
    /**
     * Null until share info is applied; afterwards refresh reuses this share-specific source
     * instead of building a search.
     */
    private Observable<JsonInstrumentGroup> groupSource;
    protected final RxBus eventBus;
    protected final MarketRepository marketRepository;
    protected boolean refreshing = false;
    protected String screenName = "ShareOverview";
    private TimerTask refreshTask;
    /**
     * Static, so one Timer thread serves every instance; the true argument makes that thread a
     * daemon.
     */
    private static final Timer refreshTimer = new Timer(true);
    private Observable<List<Integer>> idsSource;
    private TalraRenLauncher trackingHelper;
    /**
     * storeGroup pushes each response here before the hasGroups filter runs, so responses with
     * null instrumentGroups are pushed too.
     */
    private BehaviorSubject<JsonInstrumentGroup> groupSubject;
    private boolean tabletLandscape;

    @Override
    public TrackingInfoProvider getTrackingInstrument() {
        return null;
    }

    @Inject
    public ShareOverviewPresenter(MarketRepository marketRepository, CompositeTracker eventTracker, RxBus eventBus, Observable<List<Integer>> idsSource, @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject, BehaviorSubject<JsonInstrumentGroup> groupSubject) {
        super(marketRepository, eventTracker, instrumentSubject);
        this.marketRepository = marketRepository;
        this.eventBus = eventBus;
        this.idsSource = idsSource;
        trackingHelper = new TalraRenLauncher();
        // Read once here, so a later change of the flag does not reach this instance.
        tabletLandscape = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTabletLandscape();
        this.groupSubject = groupSubject;
    }

    /**
     * Same as scheduleRefresh with the second flag false.
     */
    public void refreshWithFlag(boolean showLoading) {
        scheduleRefresh(showLoading, false);
    }

    public void cancelRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    public Observable<List<Integer>> observeIds() {
        return idsSource.subscribeOn(Schedulers.io());
    }

    /**
     * With no cached source and no list provider set, nothing is loaded.
     */
    public void refresh() {
        Observable<JsonInstrumentGroup> source = groupSource;
        if (source == null) {
            if (instrumentListProvider != null) {
                // switchMap drops an unfinished search when a new identifier arrives, so only the
                // latest identifier's groups reach the view.
                source = messageSubject.switchMap(this::searchGroups);
            }
        }
        if (source != null) {
            loadGroups(source);
        }
    }

    public void loadGroups(Observable<JsonInstrumentGroup> source) {
        Disposables.dispose(groupSubscription);
        // withLatestFrom drops responses that arrive before stateObservable has emitted once, and
        // storeGroup ignores the paired view state. Groups are built on the computation scheduler
        // and shown on the main thread.
        groupSubscription = source.observeOn(Schedulers.computation()).withLatestFrom(stateObservable(), this::storeGroup).filter(ShareOverviewPresenter::hasGroups).flatMap(this::buildGroups).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showInstruments, e1 -> onLoadError(e1));
    }

    private JsonInstrumentGroup storeGroup(JsonInstrumentGroup group, PresenterView mode) throws Exception {
        groupSubject.onNext(group);
        return group;
    }

    private static boolean hasGroups(JsonInstrumentGroup response) throws Exception {
        return response != null && response.instrumentGroups() != null;
    }

    private ObservableSource<List<InstrumentGroup>> buildGroups(JsonInstrumentGroup response) throws Exception {
        List<InstrumentGroup> instrumentGroups;
        if (response.instrumentGroups() != null) {
            instrumentGroups = response.instrumentGroups();
        }else{
            instrumentGroups = new ArrayList<>();
        }
        if (instrumentGroups == null) {
            instrumentGroups = new ArrayList<>();
        }
        // Example: on tablet landscape with groups [A: x, y] and [B: z], x becomes
        // selectedInstrument. An empty or null first group keeps the previous selection.
        if (tabletLandscape && instrumentGroups.size() > 0) {
            InstrumentGroup group = instrumentGroups.get(0);
            List<Instrument> instruments = null;
            if (group != null) {
                instruments = group.instruments();
            }
            if (instruments != null && instruments.size() > 0) {
                Instrument instrument = instruments.get(0);
                selectedInstrument = instrument;
            }
        }
        return Observable.just(instrumentGroups);
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {

    }

    private void showInstruments(List<InstrumentGroup> groups) throws Exception {
        getView().onGroupsUpdated(groups, false);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        if (throwable != null) {
            Log.e("Snackbar Reload Error", throwable.getMessage() + "\n" + Arrays.toString(throwable.getStackTrace()));
        }
        // After an error the group stream has ended; once the error is logged, the inherited
        // subscribe() is called.
        subscribe();
    }

    /**
     * Acts as a debounce: each call cancels the pending task and starts a new 500 ms delay, so of
     * two calls 200 ms apart only the second runs. The catch keeps a Throwable thrown in the task
     * from ending the shared Timer thread, which would stop later tasks for every instance.
     */
    public void scheduleRefresh(boolean never, boolean process) {
        cancelRefresh();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    trackingHelper.openInstrumentTracked(selectedInstrument, never, process);
                } catch (Throwable e) {
                    Timber.e(e);
                }
            }
        };
        refreshTimer.schedule(refreshTask, 500);
    }

    public void refreshFor(Instrument instrument, boolean refreshCredentials, boolean isSliding) {
        // The instrument is set before scheduling, so the task opens it unless it is replaced
        // within the 500 ms.
        selectedInstrument = instrument;
        scheduleRefresh(refreshCredentials, isSliding);
    }

    @Override
    public void unsubscribe() {
        // Base cleanup runs first, then the three streams this class owns are disposed.
        super.unsubscribe();
        Disposables.dispose(groupSubscription);
        Disposables.dispose(shareSubscription);
        Disposables.dispose(quoteSubscription);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Without share info this falls back to the plain search in refresh; with it, the
     * share-specific source is built again from the stored pair.
     */
    private void refreshShareInfo() {
        if (shareInfo == null) {
            refresh();
        }else{
            applyShareInfo(shareInfo);
        }
    }

    private void applyShareInfo(StringPair shareInfo) {
        this.shareInfo = shareInfo;
        Observable<JsonInstrumentGroup> source = null;
        if (instrumentListProvider != null) {
            source = messageSubject.switchMap(identifier -> fetchGroupFor(shareInfo, identifier));
        }
        if (source != null) {
            // Replacing groupSource makes every later refresh use the share-specific fetch.
            groupSource = source;
            loadGroups(source);
        }
    }

    private void applyShareInfoEvent(Pair2<StringPair, String> pair) throws Exception {
        applyShareInfo(pair.getFirst());
    }

    @Override
    public void subscribeInstrument() {
        // Each listener passes its old subscription to Disposables.dispose before subscribing
        // again.
        super.subscribeInstrument();
        subscribeShareInfo();
        subscribeQuotes();
    }

    private void subscribeShareInfo() {
        Disposables.dispose(shareSubscription);
        // Only StringPair events whose first string equals the identifier last seen on
        // messageSubject pass; events that come before messageSubject has a value are dropped by
        // withLatestFrom. ignoreError swallows an error, after which this stream has ended and no
        // more share info arrives until subscribeShareInfo runs again.
        shareSubscription = eventBus.ofType(StringPair.class).withLatestFrom(messageSubject, Pair2::new).filter(ShareOverviewPresenter::sameShare).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::applyShareInfoEvent, ShareOverviewPresenter::ignoreError);
    }

    private void subscribeQuotes() {
        Disposables.dispose(quoteSubscription);
        // Any AnalysisEvent, whatever its content, triggers refreshShareInfo on the main thread.
        quoteSubscription = eventBus.ofType(AnalysisEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<AnalysisEvent>() {

            @Override
            public void onNext(AnalysisEvent instrumentUpdateEvent) {
                refreshShareInfo();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private ObservableSource searchGroups(String identifier) throws Exception {
        return instrumentListProvider.searchInstrumentGroups(marketRepository, identifier);
    }

    private ObservableSource fetchGroupFor(StringPair shareInfo, String identifier) throws Exception {
        return instrumentListProvider.loadInstrumentGroups(shareInfo, marketRepository, identifier);
    }

    private static boolean sameShare(Pair2<StringPair,String> pair) throws Exception {
        String id1 = pair.getFirst().getFirst();
        String id2 = pair.getSecond();
        // contentEquals compares characters, so equal ids held in different String objects still
        // match.
        return id1.contentEquals(id2);
    }

    public StringPair getShareInfo() {
        return shareInfo;
    }

    public Instrument getInstrument() {
        return selectedInstrument;
    }

    @Override
    public String getTrackingName() {
        return screenName;
    }

    /**
     * Must be set before refresh runs or share info arrives; without it, neither group source is
     * built.
     */
    public void setListProvider(InstrumentGroupService instrumentListProvider) {
        this.instrumentListProvider = instrumentListProvider;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Unlike refreshFor, this schedules nothing, though a task already pending will open this
     * instrument.
     */
    public void setInstrumentValue(Instrument instrument) {
        selectedInstrument = instrument;
    }
}
