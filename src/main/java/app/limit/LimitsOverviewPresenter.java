/*
 * Drives the limits overview screen: loadDefinition fetches the definition, and only when it
 * reports limits active does onDefinitionLoaded pick a LimitsManager query by limitScope and store
 * the result in limits, which the getters then filter by owner portfolio ids for the view. The
 * setters for instrument, depot instrument, depot, scope and overview type are read when the
 * definition arrives, so they should be set before loadDefinition is called. Deletion goes two
 * ways: deleteLimit removes one limit through the data provider, and a TextHolder event on the bus
 * triggers a bulk delete of the ids selected by the current overview type. Both paths then clear
 * the LimitsManager entry and the stored notifications. Each async chain keeps its own Disposable,
 * which is disposed before it is replaced.
 */
package app.limit;

import app.news.AnalysisDelegateSource;

import android.text.TextUtils;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.JsonDepotOverview;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.Owner;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market2.UserSessionManager;
import app.market2.MarketRepository;

import app.elneto.DatabaseStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.limits.LimitsManager;

import app.core.Disposables;
import app.core.RxBus;


import app.holder.TextHolder;

import app.navigation3.MainMenuPresenter;

import push.PushNotifier;
import timber.log.Timber;

public class LimitsOverviewPresenter extends MainMenuPresenter<LimitsView> {

    /**
     * Last list delivered by a LimitsManager query; null until the first load, and the source for
     * every getter that filters by owner.
     */
    private List<Limit> limits;
    private Disposable instrumentTypesSubscription;
    /**
     * Filled by the subscription started in the constructor; stays null until that stream emits.
     */
    private List<Integer> instrumentTypes;

    private Instrument instrument;
    private DepotInstrument depotInstrument;
    private Depot depot;
    /**
     * Chooses what the view shows and which ids a bulk delete sends: 0 all stored limits, 1 global
     * limits, 2 the current depot; other values make getVisibleLimits and getLimitIds return null.
     */
    private int overviewType;
    /**
     * Chooses the LimitsManager query in onDefinitionLoaded: 1 by instrument, 2 by depot
     * instrument, any other value all limits.
     */
    private int limitScope;
    private int depotType;

    private Disposable depotOverviewSubscription;
    private Disposable modifySubscription;
    private Disposable loadSubscription;

    /**
     * Resolved from the application singleton while the presenter is being constructed, not
     * through the injected constructor.
     */
    private final LimitsManager limitsManager =
            ApplicationBase.getInstance(ApplicationBase.getAppContext()).
                    getAppComponent().getAlertService();
    private final DatabaseStore limitNameStore;
    private final PushNotifier refreshHelper;
    /**
     * Every load chain observes on the main thread, so this runs there; it replaces the stored
     * list before redrawing so that showLimitsForType filters the new data.
     */
    private final Consumer<List<Limit>> limitsConsumer = new Consumer<List<Limit>>() {
        @Override
        public void accept(List<Limit> limits) throws Exception {
            LimitsOverviewPresenter.this.limits = limits;
            getView().showInstrumentMode(limitScope);
            showLimitsForType();
        }
    };
    /**
     * Only logs, so a failed load leaves the previous list and view unchanged.
     */
    private final Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            Timber.e(throwable);
        }
    };
    private Disposable eventSubscription;
    private Disposable definitionSubscription;

    //region building blocks
    @Inject
    protected LimitsOverviewPresenter(
            UserSessionManager userSessionManager,
            MarketRepository marketRepository,
            CompositeTracker tracker,
            RxBus rxBus,
            Observable<List<Integer>> instrumentTypesObservable,
            DatabaseStore limitNameStore,
            PushNotifier pushNotifier
    ) {
        super(userSessionManager, marketRepository, tracker, rxBus, instrumentTypesObservable);
        this.limitNameStore = limitNameStore;
        this.refreshHelper = pushNotifier;

        observeInstrumentTypes();
    }

    //region Local Helpers
    private void deleteLimits(String token, String email, int userId, String messageId) {
        Disposables.dispose(modifySubscription);
        if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(token) || TextUtils.isEmpty(email) || userId == 0) {
            return;
        }
        final List<String> limitIds = getLimitIds();
        if (limitIds != null && limitIds.size() > 0) {
            // Null or empty responses are dropped by the filter, so onLimitsDeleted only sees at
            // least one limit; the result is handled on the computation scheduler, not the main
            // thread.
            modifySubscription = dataProvider
                    .deleteLimits(token, userId, messageId, limitIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .filter((v) -> isNotEmpty(v))
                    .subscribe((v) -> onLimitsDeleted(v),
                            (e) -> onDeleteLimitsError(e));
        }
    }

    private static boolean isNotEmpty(List<Limit> limits) throws Exception {
        return !(limits == null || limits.size() <= 0);
    }

    /**
     * For each returned limit with a non-empty id, removes it from LimitsManager and deletes
     * notifications stored under the id upper-cased with the default locale; the notifier is asked
     * to refresh once, after the loop.
     */
    private void onLimitsDeleted(List<Limit> limits) throws Exception {
        for (Limit d : limits) {
            final String limitId = d.id();
            if (!TextUtils.isEmpty(limitId)) {
                limitsManager.deleteLimit(limitId);
                limitNameStore.deleteNotificationsByMethod(limitId.toUpperCase(Locale.getDefault()));
            }
        }
        // The deleted limits are removed from the stored list, which every overview type reads.
        getLimits().removeAll(limits);
        refreshHelper.observeNotifications();
    }

    /**
     * Logs and calls the inherited subscribe(); no local state is removed after a failed bulk
     * delete.
     */
    private void onDeleteLimitsError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        subscribe();
    }

    /**
     * Runs after the id filter, so limit.id() equals limitId here. Wraps the same limit in a
     * single-item Observable so that switchMap hands it on to notifyLimitDeleted.
     */
    private ObservableSource<Limit> removeLimitLocally(String limitId, Limit limit) throws Exception {
        final String guid = limit.id();
        limitsManager.deleteLimit(guid);
        limitNameStore.deleteNotificationsByMethod(limitId.toUpperCase(Locale.getDefault()));
        refreshHelper.observeNotifications();
        return Observable.just(limit);
    }

    /**
     * True only for a non-null limit with a non-empty id equal to limitId; equals is
     * case-sensitive, so a request for "a1" answered with "A1" is dropped.
     */
    private static boolean isLimitWithId(String limitId, Limit limit) throws Exception {
        final String id = limit != null ? limit.id() : null;
        return !(TextUtils.isEmpty(id) || !id.equals(limitId));
    }

    /**
     * When the single delete fails, the limit is still removed locally and the definition is
     * reloaded, which re-runs the limits query; any exception in that cleanup is only logged, so
     * it cannot escape the error callback.
     */
    private void onDeleteLimitError(String limitId, Throwable throwable) throws Exception {
        Timber.e(throwable);
        subscribe();

        try {
            if (!TextUtils.isEmpty(limitId)) {
                limitsManager.deleteLimit(limitId);
                limitNameStore.deleteNotificationsByMethod(limitId.toUpperCase(Locale.getDefault()));
                refreshHelper.observeNotifications();
                loadDefinition();
            }
        } catch (Throwable ignore) {
            Timber.e(ignore);
        }
    }

    private void onDepotOverviewLoaded(JsonDepotOverview depotOverview) throws Exception {
        getView().showDepotOverview(depotOverview);

        // Only overview type 2 also needs the depot id shown next to the depot overview.
        if (overviewType == 2) {
            getView().showDepotId(getDepotId());
        }
    }

    private void onDefinitionLoaded(JsonDefinition jsonDefinition) throws Exception {
        // When limits are inactive no query starts, so the stored list keeps its earlier value.
        if (!jsonDefinition.limitsActive()) {
            getView().showNoLimits();
            return;
        }

        getView().showOverviewType(overviewType);

        // Cancelling the running query keeps a slower, older result from overwriting the one
        // started below.
        Disposables.dispose(loadSubscription);

        // For scope 1 or 2 with a null instrument object nothing starts, the old query stays
        // disposed and the view is not refreshed.
        switch (limitScope) {
            case 1:
                if (instrument != null) {
                    loadSubscription = limitsManager.limitsForInstrument(instrument)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(limitsConsumer, errorConsumer);
                }
                break;
            case 2:
                if (depotInstrument != null) {
                    loadSubscription = limitsManager.limitsForDepotInstrument(depotInstrument)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(limitsConsumer, errorConsumer);
                }
                break;
            default:
                loadSubscription = limitsManager.limitsAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(limitsConsumer, errorConsumer);
        }
    }

    /**
     * The event's text is used as the message id for the bulk delete; nothing is sent while no
     * limits are loaded or no user is set. This runs on the computation scheduler.
     */
    private void deleteLimitsOnEvent(TextHolder textHolder) throws Exception {
        if (limits != null && limits.size() > 0) {
            final String messageId = textHolder.getText();
            if (currentUser != null) {
                deleteLimits(currentUser.token(), currentUser.email(), currentUser.userId(), messageId);
            }
        }
    }

    /**
     * A null user starts nothing and leaves any running overview request in place, because the
     * dispose happens only inside the check.
     */
    private void loadDepotOverview(User user) {
        if (user != null) {
            Disposables.dispose(depotOverviewSubscription);
            depotOverviewSubscription = dataProvider
                    .getDepotOverview(user.email(), user.token(), null, user.userId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (d) -> onDepotOverviewLoaded(d),
                            errorConsumer
                    );
        }
    }

    /**
     * Each emitted list replaces instrumentTypes; values are delivered on the io scheduler.
     */
    private void observeInstrumentTypes() {
        Disposables.dispose(instrumentTypesSubscription);
        instrumentTypesSubscription =
                visibleSectionIds.subscribeOn(Schedulers.io())
                        .subscribe((l) -> setInstrumentTypes(l));
    }

    private void showLimitsForType() {
        // Type 2 pushes only the depot id, not a list; any other unlisted type leaves the view
        // unchanged.
        switch (overviewType) {
            case 0:
                getView().showLimits(getLimits());
                break;
            case 2:
                getView().showDepotId(getDepotId());
                break;
            case 1:
                getView().showLimits(getGlobalLimits());
                break;
        }
    }
    //endregion

    /**
     * delete a limit
     */
    public void deleteLimit(String token, String limitId) {
        // The token parameter goes to the data provider as its third argument, while the bearer
        // token and email come from the current user.
        Disposables.dispose(modifySubscription);
        if (currentUser == null) {
            return;
        }
        final String bearerToken = currentUser.token();
        final String email = currentUser.email();
        if (TextUtils.isEmpty(bearerToken) || TextUtils.isEmpty(email) || TextUtils.isEmpty(limitId)) {
            return;
        }
        // The id filter runs on io, local removal on computation, and only the view update on the
        // main thread. A response for another id ends the chain without notifying the view and
        // without the error cleanup.
        modifySubscription = dataProvider
                .deleteLimit(bearerToken, currentUser.userId(), token, limitId)
                .subscribeOn(Schedulers.io())
                .filter((data) -> isLimitWithId(limitId, data))
                .observeOn(Schedulers.computation())
                .switchMap((data) -> removeLimitLocally(limitId, data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> notifyLimitDeleted(data),
                        (t) -> onDeleteLimitError(limitId, t));
    }

    private void notifyLimitDeleted(Limit definition) throws Exception {
        getView().showDortaTix(definition);
    }

    //region Getters
    public Depot getDepot() {
        return depot;
    }

    /**
     * get the limits for a certain depot
     */
    public List<Limit> getLimitsForDepot(long depotId) {
        // Returns null rather than an empty list when nothing is loaded; limits without an owner
        // are skipped.
        if (limits == null || limits.size() <= 0) {
            return null;
        }
        List<Limit> depotLimits = new ArrayList<>();
        for (Limit d : limits) {
            final Owner owner = d.owner();
            if (owner != null && owner.ownerPortfolioId() == depotId) {
                depotLimits.add(d);
            }
        }
        return depotLimits;
    }


    public List<Limit> getVisibleLimits() {
        // Matches showLimitsForType except for type 2, which returns entry-bound limits instead of
        // showing a depot id.
        switch (overviewType) {
            case 0:
                return getLimits();
            case 2:
                return getPortfolioEntryLimits();
            case 1:
                return getGlobalLimits();
            default:
                return null;
        }
    }

    /**
     * limits bound to a portfolio entry
     *
     * @return portfolio entry specific limits
     */
    public List<Limit> getPortfolioEntryLimits() {
        if (limits == null || limits.size() <= 0) {
            return null;
        }
        List<Limit> depotLimits = new ArrayList<>();
        for (Limit d : limits) {
            final Owner owner = d.owner();
            // Both ids must be non-zero; a limit with only one of them set lands neither here nor
            // in getGlobalLimits.
            if (owner != null && owner.ownerPortfolioEntryId() != 0 && owner.ownerPortfolioId() != 0) {
                depotLimits.add(d);
            }
        }
        return depotLimits;
    }

    /**
     * get the limits that apply to all portfolios
     *
     * @return List of global limits
     */
    public List<Limit> getGlobalLimits() {
        if (limits == null || limits.size() <= 0) {
            return null;
        }
        List<Limit> depotLimits = new ArrayList<>();
        for (Limit d : limits) {
            final Owner owner = d.owner();
            // Global means both owner ids are zero.
            if (owner != null && owner.ownerPortfolioEntryId() == 0 && owner.ownerPortfolioId() == 0) {
                depotLimits.add(d);
            }
        }
        return depotLimits;
    }

    /**
     * get the limit ids based on the current limit overview type
     *
     * @return List of {@link Limit} id strings
     */
    public List<String> getLimitIds() {
        // For type 2 the ids come from the limits of getDepotId(), so a depot id of 0 gives an
        // empty list; unlisted types give null, which deleteLimits treats like an empty list.
        List<String> ids = new ArrayList<>();
        switch (overviewType) {
            case 0:
                for (Limit d : getLimits()) {
                    ids.add(d.id());
                }
                break;
            case 2:
                final long depotId = getDepotId();
                if (depotId != 0) {
                    for (Limit d : getLimitsForDepot(depotId)) {
                        ids.add(d.id());
                    }
                }
                break;
            case 1:
                for (Limit d : getGlobalLimits()) {
                    ids.add(d.id());
                }
                break;
            default:
                return null;
        }
        return ids;
    }
    //endregion

    //region Accessors
    public List<Limit> getLimits() {
        return limits;
    }

    public List<Integer> getInstrumentTypes() {
        return instrumentTypes;
    }

    public DepotInstrument getDepotInstrument() {
        return depotInstrument;
    }

    public long getDepotId() {
        // Prefers the depot's id, falls back to the depot instrument's depot id, and is 0 when
        // neither is set.
        return depot != null ? depot.id() : depotInstrument != null ? depotInstrument.depotId() : 0;
    }

    public int getDepotType() {
        return depotType;
    }

    public int getLimitScope() {
        return limitScope;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public String getTrackingName() {
        return "LimitsOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // The screen name is the ScreenType.Limit name, lower-cased with the default locale.
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Limit.toString().toLowerCase(Locale.getDefault()));
    }

    public void clearCaches() {
        // Only starts the LimitsManager service; the stored limits list is left untouched.
        limitsManager.startLimitsService();
    }
    //endregion

    //region Rx Lifecycle
    @Override
    public void onStart() {
        super.onStart();
        // Replacing the bus subscription on each start keeps repeated onStart calls from stacking
        // listeners that would each send a delete.
        Disposables.dispose(eventSubscription);
        eventSubscription = eventBus
                .ofType(TextHolder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe((msg) -> deleteLimitsOnEvent(msg));
    }

    @Override
    protected void setUser(User user) {
        super.setUser(user);
        // Each user change also reloads the depot overview for that user.
        loadDepotOverview(user);
    }

    //region Setters
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    public void setDepotInstrument(DepotInstrument depotInstrument) {
        this.depotInstrument = depotInstrument;
    }

    public void setDepot(Depot depot) {
        this.depot = depot;
    }

    /**
     * The raw List from the stream is stored unchecked as the Integer list.
     */
    private void setInstrumentTypes(List instrumentTypes) throws Exception {
        this.instrumentTypes = instrumentTypes;
    }

    public void setOverviewType(int overviewType) {
        this.overviewType = overviewType;
    }

    public void setLimitScope(int limitScope) {
        this.limitScope = limitScope;
    }

    public void setDepotType(int depotType) {
        this.depotType = depotType;
    }
    //endregion

    /**
     * asynchronously load the limit definition
     */
    public void loadDefinition() {
        // Cancelling the previous request means only the latest definition response drives the
        // limits load.
        Disposables.dispose(definitionSubscription);
        definitionSubscription = dataProvider
                .getDefinitions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (d) -> onDefinitionLoaded(d),
                        errorConsumer
                );
    }

    //region Unsubscribe
    @Override
    public void unsubscribe() {
        super.unsubscribe();

        // eventSubscription is not disposed here; onPresenterReady handles it. The instrument type
        // subscription is created only in the constructor and is not restarted after this.
        Disposables.dispose(loadSubscription);
        Disposables.dispose(depotOverviewSubscription);
        Disposables.dispose(instrumentTypesSubscription);
        Disposables.dispose(modifySubscription);
        Disposables.dispose(definitionSubscription);
    }

    @Override
    public void onPresenterReady() {
        // Stops listening for TextHolder delete events; the next onStart subscribes again.
        Disposables.dispose(eventSubscription);
    }
}
