/*
 * Drives a depot detail screen. Once a user arrives through onUserAvailable (depot types 3 and 4)
 * or setUser (types 1 and 2), loadDepotDetail fetches the detail, strips groups without
 * instruments, publishes the groups to the InstrumentGroupStore and the wearable list, and pushes
 * the totals to the view. The same chain calls loadInstruments, which fetches the depot's limits,
 * posts them on the event bus and shows their count as a badge. setDepot has to come before these
 * callbacks, because while depot is null they skip their depot-specific work. Each subscription is
 * held in a Disposable field, disposed before it is replaced, and released in unsubscribe or
 * detach.
 */
package de.oblefen.net.common.ui.depotdetail;

import android.text.TextUtils;

import app.instrument.InstrumentTrackingInfo;
import app.base.PresenterView;
import app.core.DepotInstrumentMapper;
import app.core.RxBus;
import app.core.Disposables;
import app.holder.LimitListHolder;
import app.holder.UserHolder;
import app.detail.launcher.TalraRenLauncher;
import app.limits.LimitsManager;
import app.elneto.Preferences;
import app.elneto.UserManager;
import app.market.DepotNames;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.DepotInstrumentGroup;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.JsonDepotDetail;
import de.oblefen.net.common.data.model.JsonDepotOrder;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import depot2.DepotView;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import javax.inject.Inject;


import push.PushTopics;

import timber.log.Timber;
import ui.widgets.InstrumentGroupStore;

import watchlist.WatchlistManager;

import watch.WatchAppHelper;

public class DepotDetailPresenter extends MainMenuPresenter<DepotView> {


    /**
     * Comes from the app component's isTabletLandscape flag. When true, every loaded detail opens
     * the first instrument of its first group.
     */
    private final boolean notificationsSupported;

    private Disposable depotDetailDisposable;

    private final UserManager depotHelper;
    private final LimitsManager limitsManager;
    private Disposable instrumentsDisposable, depotChangeDisposable;
    private Disposable wearableDisposable;
    /**
     * Stays false until refreshInstruments is first called, so that first call only arms it and
     * later calls reload the limits.
     */
    private boolean initialized;



    private final InstrumentGroupStore instrumentGroupStore;
    private final TalraRenLauncher talraRenLauncher;
    /**
     * isinDisposable is released only in detach. The other subscriptions are released in
     * unsubscribe.
     */
    private Disposable isinDisposable, pendingDisposable, orderDisposable, depotDisposable;

    private Depot depot;
    private final WatchlistManager watchlistManager;
    private final WatchAppHelper wearableHelper;
    /**
     * The groups of the last loaded detail after empty groups were removed.
     * updateWearableInstruments reads them.
     */
    private List<DepotInstrumentGroup> instrumentGroups;
    private final Preferences preferences;
    /**
     * The user last accepted by onUserAvailable or setUser for a matching depot type. Detail
     * reloads and delete orders read its credentials, so it must be set before either runs.
     */
    private User user;
    private Instrument selectedInstrument;

    @Inject
    protected DepotDetailPresenter(InstrumentGroupStore instrumentGroupStore,
                                   UserSessionManager userSessionManager,
                                   MarketRepository marketRepository,
                                   CompositeTracker tracker,
                                   RxBus eventBus,
                                   Preferences preferences,
                                   Observable<List<Integer>> sectionIds,
                                   LimitsManager limitsManager,
                                   UserManager depotHelper) {
        super(userSessionManager, marketRepository, tracker, eventBus, sectionIds);

        this.preferences = preferences;
        // The wearable helper below receives this same manager instance.
        this.watchlistManager = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getTrackingService();
        this.wearableHelper = new WatchAppHelper(ApplicationBase.getAppContext(), watchlistManager);
        this.limitsManager = limitsManager;
        this.depotHelper = depotHelper;

        this.instrumentGroupStore = instrumentGroupStore;
        this.talraRenLauncher = new TalraRenLauncher();
        this.notificationsSupported = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTabletLandscape();
        // Runs during construction, so an override of getTrackingName cannot rely on fields of a
        // subclass, which are not yet set at this point.
        dataProvider.pushString(getTrackingName());
    }

    /**
     * With reset true, posts an empty UserHolder for types 1 and 2. With reset false, it posts one
     * for types 3 and 4. Example: clearUser on a type 1 depot posts here, while onNoUser on the
     * same depot posts nothing. A null depot or any other type posts nothing.
     */
    private void postDepotTypeEvent(boolean reset) {
        if (depot != null) {
            if (reset && (1 == depot.type() || 2 == depot.type())) {
                eventBus.post(new UserHolder(null));
            } else {
                if (!reset && (3 == depot.type() || 4 == depot.type())) {
                    eventBus.post(new UserHolder(null));
                }
            }
        }
    }

    /**
     * Never returns null: a null input gives an empty list. A group whose instruments are null
     * still adds an entry, built with no name or instruments set, so the output has one entry per
     * input group.
     */
    private List<InstrumentGroup> toInstrumentGroups(List<DepotInstrumentGroup> instrumentGroups) {
        List<InstrumentGroup> demoInstrumentGroups = new ArrayList<>();
        if (instrumentGroups != null) {
            for (DepotInstrumentGroup group : instrumentGroups) {
                InstrumentGroup.Builder builder = InstrumentGroup.builder();
                List<DepotInstrument> instruments = group.instruments();
                if (instruments != null) {
                    List<Instrument> demos = new ArrayList<>();
                    for (DepotInstrument depotInstrument : instruments) {
                        demos.add(DepotInstrumentMapper.toInstrument(depotInstrument));
                    }
                    builder.name(group.name()).instruments(demos);
                }
                demoInstrumentGroups.add(builder.build());
            }
        }
        return demoInstrumentGroups;
    }



    /**
     * Sets the depot shown by this presenter.
     *
     * @param depot The depot
     */
    public void setDepot(Depot depot) {
        this.depot = depot;
    }

    /**
     * Setting the saved keys to -1 makes isWearableDepot false for any depot whose id is not -1.
     * The stored wearable list is also dropped.
     */
    public void clearWearableSync() {
        watchlistManager.saveWatchlistKey(-1);
        watchlistManager.saveWatchlistTypeKey(-1);
        watchlistManager.removeEntry("wearable_instruments");
    }

    /**
     * Saves the current depot as the startup page and shows it. Web depots (types 1 and 2) are
     * only saved while automatic login is on, otherwise a hint is shown.
     *
     * @return True, if the depot was saved, false if there is no depot or it was not saved
     */
    public boolean resetDepotIfInvalid() {
        // Only types 1 and 2 depend on the session. Example: a type 2 depot with an invalid
        // session shows hint 1 and returns false, while a type 3 depot is saved and shown whatever
        // the session state.
        boolean depotPresent = depot != null;
        boolean resetDepot = false;
        if (depotPresent && (depot.type() == 1 || depot.type() == 2) && !userSessionManager.isSessionValid()) {
            getView().showHint(1);
        } else {
            resetDepot = depotPresent;
        }
        if (resetDepot) {
            depotHelper.setStartupDepot(depot);
            getView().showDepot();
        }
        return resetDepot;
    }

    public void saveWearableSelection() {
        // The key must be saved before updateWearableInstruments runs, because that method only
        // pushes instruments when the saved key equals this depot's id.
        watchlistManager.saveWatchlistKey(depot.id());
        watchlistManager.saveWatchlistTypeKey(depot.type());
        updateWearableInstruments();
    }

    private void updateWearableState() {
        if (depot != null) {
            // Types 1 and 2 start the wearable sync. Every other type stops it, passing false.
            if (2 != depot.type() && 1 != depot.type()) {
                wearableHelper.stopSync(false);
            } else {
                wearableHelper.startSync();
            }
        }
    }

    /**
     * Updates the instruments for the wearable if the saved depot is the same as the current
     * depot and stores up to 20 instruments of each group of this depot
     */
    private void updateWearableInstruments() {
        // Cancels any earlier load so that only the latest call writes the wearable list.
        Disposables.dispose(wearableDisposable);
        // depot.id() is read only once the group list is non-empty, so a depot must be set by
        // then.
        if (instrumentGroups != null && instrumentGroups.size() > 0 && watchlistManager.getSavedWatchlistKey() == depot.id()) {
            List<Instrument> depotInstruments = new ArrayList<>();
            for (DepotInstrumentGroup group : instrumentGroups) {
                List<DepotInstrument> instruments = group.instruments();
                if (instruments != null && instruments.size() > 0) {
                    // Caps each group at 20 entries. Example: a group of 35 contributes its first
                    // 20, and a group of 5 contributes all 5.
                    int size = instruments.size() > 20 ?
                            20 : instruments.size();
                    for (int i = 0; i < size; i++) {
                        DepotInstrument depotInstrument = instruments.get(i);
                        int type = DepotInstrumentMapper.mapInstrumentType(depotInstrument.type());
                        BaseData baseData = BaseData.builder()
                                .id(depotInstrument.id())
                                .instrumentType(type)
                                .name(depotInstrument.name())
                                .bid(depotInstrument.quote())
                                .percent(depotInstrument.todayPercent())
                                .absolute(depotInstrument.todayAbsolute())
                                .exchange(depotInstrument.exchangeSymbol())
                                .currency(depotInstrument.currency())
                                .wkn(depotInstrument.wkn())
                                .build();
                        final Instrument instrument = Instrument.builder()
                                .baseData(baseData)
                                .build();
                        // Duplicates across groups are skipped by Instrument equality.
                        if (!depotInstruments.contains(instrument)) {
                            depotInstruments.add(instrument);
                        }
                    }
                }
            }

            // Reads the stored wearable list once through take(1), then hands it to
            // filterInstruments with the collected depot instruments. Both steps run on the io
            // scheduler.
            wearableDisposable =
                    watchlistManager.loadInstruments("wearable_instruments")
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .take(1L)
                            .subscribe(instruments -> {
                                    watchlistManager.filterInstruments("wearable_instruments", instruments, depotInstruments, true)
                                            .subscribe();
                            });
        }
    }

    @Override
    public void unsubscribe() {
        // Leaves isinDisposable alone, so a pending snapshot link lookup outlives unsubscribe and
        // is cancelled only by detach.
        super.unsubscribe();
        Disposables.dispose(pendingDisposable);
        Disposables.dispose(depotDetailDisposable);
        Disposables.dispose(orderDisposable);
        Disposables.dispose(depotDisposable);
        Disposables.dispose(wearableDisposable);
        Disposables.dispose(instrumentsDisposable);
        Disposables.dispose(depotChangeDisposable);
    }

    @Override
    public void detach() {
        super.detach();
        Disposables.dispose(isinDisposable);
        unsubscribe();
    }

    /**
     * Combiner for withLatestFrom that returns the data unchanged. Any detail emitted before
     * stateObservable has produced its first value is dropped by withLatestFrom.
     */
    private static JsonDepotDetail identityDetail(JsonDepotDetail data, PresenterView view) throws Exception {
        return data;
    }

    private static boolean isDetailPresent(JsonDepotDetail data) throws Exception {
        return data != null;
    }

    /**
     * The view may already be detached when the error arrives, hence the null check.
     */
    private void onDepotError(Throwable e) throws Exception {
        if (getView() != null) {
            getView().showError();
        }
    }

    private static JsonDepotOrder identityOrder(JsonDepotOrder data, PresenterView view) throws Exception {
        return data;
    }


    /**
     * Reloads only after the first call and only with a depot set.
     */
    void refreshInstruments() {
        if (initialized && depot != null) {
            loadInstruments(depot.id());
        }
        initialized = true;
    }


    /**
     * Returns whether this depot is selected as a wearable depot
     *
     * @return True if this depot is the wearable depot, false if not
     */
    public boolean isWearableDepot() {
        return watchlistManager != null
                && depot != null
                && watchlistManager.getSavedWatchlistKey() == depot.id();
    }

    /**
     * Types 1 and 3 count as securities depots. depot must be non-null here.
     */
    boolean isSecuritiesDepot() {
        return depot.type() == 1 || depot.type() == 3;
    }


    /**
     * Remembers the selection and opens it through the launcher's tracked path, passing silent
     * through.
     */
    public void selectInstrument(Instrument instrument, boolean silent) {
        selectedInstrument = instrument;
        talraRenLauncher.openInstrumentTracked(instrument, true, silent);
    }

    /**
     * Only type 1 depot instruments can have notifications. If the mapper returns null, the result
     * is false.
     */
    public boolean isNotificationEnabledFor(DepotInstrument depotInstrument) {
        if (depotInstrument != null && depotInstrument.type() == 1) {
            Instrument instrument = DepotInstrumentMapper.toInstrument(depotInstrument);
            if (instrument != null) {
                return PushTopics.isInstrumentSubscribed(instrument, preferences);
            }
        }
        return false;
    }

    private static void ignoreError(Throwable error) throws Exception {
        // errors while loading the limits are ignored
    }

    /**
     * The depot instrument's type is mapped before it is looked up in instrumentTypes, so the list
     * must hold mapped types.
     */
    public boolean isInstrumentInList(DepotInstrument depotInstrument, List<Integer> instrumentTypes) {
        return depotInstrument != null && DepotInstrumentMapper.containsMappedType(depotInstrument.type(), instrumentTypes);
    }

    /**
     * Handles only types 3 and 4; setUser handles types 1 and 2. When the inherited silent flag is
     * set, the user is still stored and posted, but no detail is loaded.
     */
    @Override
    protected void onUserAvailable(User user) {
        super.onUserAvailable(user);
        if (depot != null) {
            switch (depot.type()) {
                case 4:
                case 3:
                    this.user = user;
                    eventBus.post(new UserHolder(user));
                    if (!silent) {
                        loadDepotDetail(user);
                    }
                    break;
            }
        }
    }

    /**
     * Order matters. doOnNext starts the limits load for the detail's id, filterEmptyGroups prunes
     * the groups, and only then does loadInstrumentGroups store and publish them. The stored
     * groups and the wearable list therefore never contain empty groups. Everything up to
     * observeOn runs on the io scheduler. user must be non-null.
     */
    private void loadDepotDetail(User user) {
        Disposables.dispose(depotDetailDisposable);
        if (depot != null) {
            int id = depot.id();
            int type = depot.type();
            depotDetailDisposable = dataProvider.getDepotDetail(DepotNames.depotNameOf(type), id, type, user.email(), user.password(), user.token(), user.hash())
                    .filter(DepotDetailPresenter::isDetailPresent)
                    .subscribeOn(Schedulers.io())
                    .withLatestFrom(stateObservable(), DepotDetailPresenter::identityDetail)
                    .doOnNext(this::loadInstrumentsFromDetail)
                    .flatMap(createDetailFilter())
                    .flatMap(this::loadInstrumentGroups)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showDepotSummary, this::onDepotError);
        }
    }

    /**
     * Reads the totals from the detail's nested depot, not from the depot field. If the nested
     * depot is null, nothing is shown and no event is posted.
     */
    private void showDepotSummary(JsonDepotDetail data) throws Exception {
        Depot depot = data.depot();
        if (depot != null) {
            getView().showTotalProfit(depot.allAbsolute());
            getView().setAllPercent(depot.allPercent());
            getView().showTotalValue(depot.allValue());
            getView().showTotalCost(depot.buyingPrice());
            getView().showChange(depot.todayAbsolute());
            getView().showPercentage(depot.todayPercent());
            getView().setDepotCurrency(depot.depotCurrency());
            getView().showDepot(data, depot.depotCurrency());
            eventBus.post(data);
        }
    }

    /**
     * Runs on the io scheduler inside the detail chain, so the store emission and the wearable
     * update happen off the main thread.
     */
    private ObservableSource<JsonDepotDetail> loadInstrumentGroups(JsonDepotDetail data) throws Exception {
        instrumentGroups = data.instrumentGroups();
        List<InstrumentGroup> demoInstrumentGroups = toInstrumentGroups(instrumentGroups);
        if (demoInstrumentGroups != null) {
            instrumentGroupStore.instrumentGroups.onNext(demoInstrumentGroups);
            if (notificationsSupported) {
                if (demoInstrumentGroups.size() > 0) {
                    InstrumentGroup instrumentGroup = demoInstrumentGroups.get(0);
                    if (instrumentGroup != null) {
                        List<Instrument> instruments = instrumentGroup.instruments();
                        if (instruments != null && instruments.size() > 0) {
                            selectedInstrument = instruments.get(0);
                            talraRenLauncher.openInstrument(selectedInstrument, true);
                        }
                    }
                }
            }
        }
        updateWearableInstruments();
        return Observable.just(data);
    }

    /**
     * Uses the detail's id rather than the depot field.
     */
    private void loadInstrumentsFromDetail(JsonDepotDetail data) throws Exception {
        loadInstruments(data.id());
    }

    private Function<JsonDepotDetail, Observable<JsonDepotDetail>> createDetailFilter() {
        return DepotDetailPresenter::filterEmptyGroups;
    }

    /**
     * Removes entries in place through the iterator, so the detail's group list must be mutable.
     * Example: groups [A with 3 instruments, B with 0, C with null] become [A].
     */
    private static Observable<JsonDepotDetail> filterEmptyGroups(JsonDepotDetail data) throws Exception {
        List<DepotInstrumentGroup> groups = data.instrumentGroups();
        if (groups != null) {
            ListIterator<DepotInstrumentGroup> iterator = groups.listIterator();
            while (iterator.hasNext()) {
                List<DepotInstrument> instruments = iterator.next().instruments();
                if (instruments == null || instruments.size() == 0) {
                    iterator.remove();
                }
            }
        }
        return Observable.just(data);
    }

    @Override
    protected void onNoUser() {
        super.onNoUser();
        // reset false: clears the posted user for types 3 and 4.
        postDepotTypeEvent(false);
    }

    @Override
    protected void setUser(User user) {
        super.setUser(user);
        if (depot != null) {
            switch (depot.type()) {
                case 2:
                case 1:
                    this.user = user;
                    eventBus.post(new UserHolder(user));
                    if (!silent) {
                        loadDepotDetail(user);
                    }
                    break;
            }
        }
    }


    /**
     * Hands the instrument to the view for removal or, if it should be deleted online,
     * sends a delete order for the instrument.
     *
     * @param instrument The instrument to delete from the depot
     */
    public void deleteInstrument(DepotInstrument instrument, boolean deleteOnline) {
        // Without deleteOnline, only a refresh and the view removal happen. The online branch
        // needs both user and depot set. It uses the hash as the email when the email is empty,
        // and the anonymous token when the token is empty.
        if (instrument != null) {
            if (!deleteOnline) {
                refreshTracked();
                getView().removeInstrument(instrument);
            } else {
                JsonDepotOrder order = JsonDepotOrder.builder()
                        .anonymousToken(user.anonymousToken())
                        .date(user.date())
                        .email(TextUtils.isEmpty(user.email()) ? user.hash() : user.email())
                        .hash(user.hash())
                        .message(user.message())
                        .isNullValueForbidden(user.isNullValueForbidden())
                        .password(user.password())
                        .token(TextUtils.isEmpty(user.token()) ? user.anonymousToken() : user.token())
                        .depotId(depot.id())
                        .depotInstrumentId(instrument.depotInstrumentId())
                        .instrumentType(instrument.type())
                        .orderType("Delete")
                        .depotUserId(user.userId() + "")
                        .build();

                Disposables.dispose(orderDisposable);
                // After observeOn(computation), onOrderSaved and onOrderError run on a computation
                // thread.
                orderDisposable = dataProvider.postOrder(DepotNames.depotNameOf(depot.type()),
                        depot.id(), depot.type(), instrument.depotInstrumentId(), order, user.userId())
                        .subscribeOn(Schedulers.io())
                        .withLatestFrom(stateObservable(), DepotDetailPresenter::identityOrder)
                        .observeOn(Schedulers.computation())
                        .subscribe(this::onOrderSaved, this::onOrderError);
            }
        }
    }

    @Override
    protected void clearUser() {
        // For types 1 and 2, postDepotTypeEvent posts an empty UserHolder first, so two are
        // posted. Example: a type 1 depot gets two, a type 3 depot gets one.
        super.clearUser();
        postDepotTypeEvent(true);
        eventBus.post(new UserHolder(null));
    }

    /**
     * Does nothing for a null instrument or an empty ISIN. Otherwise it replaces any earlier
     * lookup and delivers the result on the main thread.
     */
    public void loadSnapshotLink(DepotInstrument instrument, Consumer<String> consumer) {
        if (instrument != null) {
            String isin = instrument.isin();
            if (!TextUtils.isEmpty(isin)) {
                Disposables.dispose(isinDisposable);
                isinDisposable = getDefinitions().observeOn(AndroidSchedulers.mainThread())
                        .subscribe((data) -> openSnapshotLink(consumer, isin, data), Timber::e);
            }
        }
    }

    private void dismissProgress() {
        getView().hideLoading();
    }

    /**
     * The link is the definition's snapshot link with the ISIN appended. An exception from the
     * consumer is logged and not rethrown.
     */
    private static void openSnapshotLink(Consumer<String> consumer, String isin, JsonDefinition data) throws Exception {
        if (data != null) {
            String snapshotLink = data.websiteSnapshotLink();
            if (!TextUtils.isEmpty(snapshotLink)) {
                try {
                    consumer.accept(snapshotLink + isin);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    private void onOrderError(Throwable e) throws Exception {
        if (getView() != null) {
            // The error arrives on a computation thread, so hiding the progress is posted to the
            // main thread.
            AndroidSchedulers.mainThread().scheduleDirect(this::dismissProgress);
        }
    }

    private void onOrderSaved(JsonDepotOrder data) throws Exception {
        // Adjusts the wearable sync for the depot type and reloads the detail, so the view
        // reflects the deletion.
        updateWearableState();
        loadDepotDetail(user);
        // Removes the deleted instrument from the wearable list only when the order's depot is the
        // saved wearable depot.
        if (data.depotId() == watchlistManager.getSavedWatchlistKey()) {
            watchlistManager.removeInstrument("wearable_instruments", data.depotInstrumentId(),
                    DepotInstrumentMapper.mapInstrumentType(data.instrumentType()));
        }
    }


    private void loadInstruments(int depotId) {

        Disposables.dispose(instrumentsDisposable);
        // Posts the raw limit list as a LimitListHolder before badgeCombiner reduces it to a
        // count. Errors are ignored, so a failed load leaves the badge as it was.
        instrumentsDisposable = limitsManager.limitsById(depotId)
                .subscribeOn(Schedulers.io())
                .withLatestFrom(stateObservable(), DepotDetailPresenter::identityList)
                .doOnNext(this::postInstrumentsEvent)
                .map(LimitsManager.badgeCombiner())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showInstrumentCount, DepotDetailPresenter::ignoreError);
    }

    private void showInstrumentCount(Integer count) throws Exception {
        getView().setLimitCount(count);
    }

    private static List<Limit> identityList(List<Limit> data, PresenterView view) throws Exception {
        return data;
    }

    private void postInstrumentsEvent(List instruments) throws Exception {
        eventBus.post(new LimitListHolder(instruments));
    }

    /**
     * Requires a type 1 instrument whose notificationsEnabled flag is set.
     */
    public boolean canEditNotifications(DepotInstrument depotInstrument) {
        return depotInstrument != null
                && depotInstrument.type() == 1
                && depotInstrument.notificationsEnabled();
    }

    /**
     * Flips the push subscription based on its current state. Instruments that fail
     * canEditNotifications, or whose mapping returns null, are left untouched.
     */
    public void toggleNotification(DepotInstrument depotInstrument) {
        if (canEditNotifications(depotInstrument)) {
            Instrument instrument = DepotInstrumentMapper.toInstrument(depotInstrument);
            if (instrument != null) {
                if (isNotificationEnabledFor(depotInstrument)) {
                    PushTopics.unsubscribeInstrument(instrument, preferences);
                } else {
                    PushTopics.subscribeInstrument(instrument, preferences);
                }
            }
        }
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        String depotState = null;
        if (depot != null) {
            depotState = (2 == depot.type() || 4 == depot.type()) ? "watchlist" : "depot";
        }
        String type = null;
        if (depot != null) {
            type = 3 == depot.type() || 4 == depot.type() ?
                    "app" : "web";

        }
        String depotName = null;
        if (depot != null) {
            depotName = depot.name();
        }
        InstrumentTrackingInfo info = new InstrumentTrackingInfo(TrackingInfoProvider.ScreenType.Portfolio.toString().toLowerCase(Locale.getDefault()),
                null, depotState, depotName);

        if (type != null) {
            // The entry is keyed by the enum's ordinal, so reordering TrackingKey changes the key
            // used.
            info.getTrackingInfo().put(TrackingInfoProvider.TrackingKey.PortfolioType.ordinal(), type.toLowerCase(Locale.getDefault()));
        }
        return info;
    }

    @Override
    public String getTrackingName() {
        return "Favourites";
    }

    /**
     * Each call replaces the previous subscription. The callback runs on the main thread.
     */
    public void observeDepotChange(Consumer<Boolean> onDepotChanged) {
        Disposables.dispose(depotChangeDisposable);
        depotChangeDisposable = limitsManager.observeChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDepotChanged);
    }
}
