/*
 * Runs a screen that creates or edits one price limit on an instrument. loadLimitDebounced waits
 * for the user stream to settle, then loadLimitData loads the instrument and the limit, building a
 * new draft from the server definitions when no limit was given. Each loaded limit starts an
 * arbitrage load, which picks the exchange and the bid that the threshold is compared with. View
 * setters rebuild the immutable Limit and raise `modified`, while saveLimit and deleteLimit send
 * it to the server and mirror the result in local storage. Pushed quotes update the bid, a
 * generation counter drops outdated push subscriptions, and unsubscribe disposes all
 * subscriptions.
 */
package dortatix;

import android.text.TextUtils;

import de.oblefen.net.common.data.model.Arbitrage;
import de.oblefen.net.common.data.model.Arbitrages;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Identifier;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.Menu;
import de.oblefen.net.common.data.model.MobileExtras;
import de.oblefen.net.common.data.model.Owner;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market.InstrumentLabels;

import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;

import app.instrument.InstrumentTrackingInfo;

import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.elneto.UserManager;

import app.holder.LimitListHolder;
import app.holder.UserHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import app.limits.LimitsManager;

import core.AnalysisDetailView;
import app.core.Disposables;
import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.RxBus;

import io.reactivex.functions.Consumer;

import app.navigation3.MainMenuPresenter;

import app.base.PresenterView;

import push.PushNotifier;

import io.reactivex.ObservableSource;

import app.core.MenuFilters;
import timber.log.Timber;


/**
 * Presenter for DortaTixView; dataProvider, eventBus, userSubject, currentUser, loading and
 * stateObservable are used here but not declared in this class, so they come from
 * MainMenuPresenter.
 */
public class LimitsDetailPresenter extends MainMenuPresenter<DortaTixView> {

    /**
     * Receives each exchange-specific instrument that selectArbitrage builds; it is injected by
     * name rather than created here.
     */
    private final BehaviorSubject<Instrument> instrumentSubject;

    private final UserManager userManager;
    /**
     * Streams realtime quotes; subscribePush resets it before each new quote subscription, and
     * stopPushTracking disposes it as a whole.
     */
    private final RealtimeQuoteManager pushManager;
    private final LimitsManager limitsStorage;
    private final DatabaseStore symbolCache;
    private final PushNotifier syncManager;
    private final Preferences preferences;

    private Disposable instrumentSubscription;
    private Disposable pushSubscription;
    private Disposable limitSubscription;
    private Disposable arbitrageSubscription;
    private Disposable saveSubscription;
    private Disposable deleteSubscription;
    private Disposable menuSubscription;
    private Disposable debouncedSubscription;

    /**
     * Raised under this presenter's lock by each subscribePushAsync call and by unsubscribe; a
     * scheduled push subscription runs only while its captured value still equals this one, so
     * only the latest request subscribes.
     */
    private int pushGeneration;

    /**
     * Arbitrages that have an exchange, in server order; while this is null, selectArbitrage does
     * nothing and setThreshold returns false.
     */
    private List<Arbitrage> arbitrages;
    private Arbitrage selectedArbitrage;
    private Limit limit;
    private Instrument instrument;

    /**
     * Provider key from loadLimitData; it becomes the owner provider of a new limit and is sent
     * with deleteLimit.
     */
    private String exchangeKey;
    /**
     * Default number of days until a new limit expires, taken from the definitions, or 90 when
     * they give 0.
     */
    private int validityDays;

    /**
     * Last bid that the threshold was compared with; set from the selected arbitrage or from a
     * pushed quote.
     */
    private double bid;

    /**
     * Taken from the definitions; when false, onLimitLoaded shows the inactive state and stops
     * before storing the limit.
     */
    private boolean limitsActive;
    private boolean initialized;
    private boolean modified;
    private boolean newLimit;
    /**
     * Set by onArbitragesLoaded when the value field should be reset to the bid, and read through
     * consumeNeedsRefresh.
     */
    private boolean hasPendingReset;
    /**
     * Set after the first valid typed threshold, so that selectArbitrage re-derives the comparator
     * against the newly chosen bid.
     */
    private boolean thresholdEdited;
    /**
     * True when the last threshold text did not parse; it keeps Save hidden after the arbitrages
     * load or a save fails, and onLimitLoaded clears it.
     */
    private boolean thresholdMissing;

    /**
     * Used for change detection: a non-zero result between the old and new string marks the limit
     * as modified.
     */
    private final AnalysisDetailView.Comparator comparator = new AnalysisDetailView.Comparator();

    @Inject
    protected LimitsDetailPresenter(UserSessionManager userSessionManager,
                                    MarketRepository marketRepository,
                                    CompositeTracker compositeTracker,
                                    RxBus eventBus,
                                    Observable<List<Integer>> sections,
                                    RealtimeQuoteManager pushManager,
                                    UserManager userManager,
                                    LimitsManager limitsStorage,
                                    DatabaseStore symbolCache,
                                    PushNotifier syncManager,
                                    @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        super(userSessionManager, marketRepository, compositeTracker, eventBus, sections);
        this.pushManager = pushManager;
        this.userManager = userManager;
        // dataProvider is only usable after the super call, so preferences are read from it here
        // rather than injected.
        this.preferences = this.dataProvider.getSettings();
        this.limitsStorage = limitsStorage;
        this.symbolCache = symbolCache;
        this.syncManager = syncManager;
        this.instrumentSubject = instrumentSubject;
    }

    @Override
    public void attach(DortaTixView view) {
        super.attach(view);

        // The terms of use appear once: the flag defaults to true, is written false first and then
        // the message is shown.
        if (preferences.getBoolean("pref_key_limits_show_terms_of_use", true)) {
            preferences.putBoolean2("pref_key_limits_show_terms_of_use", false);
            getView().showTermsOfUsageMessage();
        }
    }

    // Returns the previous flag and leaves it set.
    public boolean consumeNeedsRefresh() {
        boolean refresh = hasPendingReset;
        hasPendingReset = true;
        return refresh;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * An index at or past the list end, or no loaded list, is ignored. With updateLimit the limit
     * moves to the arbitrage's exchange and currency. A threshold that is still NaN takes the
     * arbitrage bid, or 0 when the bid is missing. An edited threshold is compared with the
     * selected arbitrage's bid, also when it was typed before the arbitrages arrived.
     */
    public void selectArbitrage(int index, boolean updateLimit) {
        if (arbitrages == null || arbitrages.size() <= index) {
            return;
        }

        selectedArbitrage = arbitrages.get(index);
        // The field falls back to 0 when the arbitrage has no bid, so comparator updates never see
        // a null.
        this.bid = selectedArbitrage.bid() != null ? selectedArbitrage.bid() : 0;

        // The updateLimit branch re-derives the comparator anyway; this step covers selection
        // without updating the limit.
        if (thresholdEdited) {
            updateThreshold(this.bid);
        }

        if (updateLimit) {
            Double bid = selectedArbitrage.bid();

            // Example: threshold NaN and arbitrage bid 12.5 gives threshold 12.5, while an
            // existing threshold of 10 stays 10; exchange and currency are replaced and the other
            // identifier fields are kept.
            Limit.Builder builder = limit.toBuilder()
                    .threshold(limit == null || Double.isNaN(limit.threshold()) ? bid != null ? bid : 0 : limit.threshold())
                    .identifier(limit.identifier().toBuilder().exchangeId(selectedArbitrage.exchange())
                            .currencyId(selectedArbitrage.currency()).build());

            limit = builder.build();

            // Example: threshold 12.5 and bid 12.5 are not strictly less, so the comparator
            // becomes "moreThan".
            updateThreshold(bid != null ? bid : 0);

            modified = true;
            getView().setValue(limit.threshold());
            getView().setValueHint(selectedArbitrage.currency());
        }

        // Combines the arbitrage with name, type, id, tags and previous-day quote data of the
        // loaded instrument, so this.instrument must already be set.
        Instrument instrument = selectedArbitrage.toInstrument(this.instrument.baseData().name(),
                this.instrument.baseData().instrumentType(), this.instrument.baseData().id(), this.instrument.integrationTags(),
                this.instrument.baseData().previousDayQuote(), this.instrument.baseData().quoteDateRaw(), this.instrument.baseData().quoteDate());

        getView().showInstrument(instrument);
        getView().showQuote(instrument.baseData(), false);

        instrumentSubject.onNext(instrument);

        // Subscription is scheduled off the calling thread; a later selection supersedes this one
        // through pushGeneration.
        subscribePushAsync(instrument);
    }

    /**
     * Disposes the quote manager itself, not only pushSubscription.
     */
    public void stopPushTracking() {
        if (pushManager != null) {
            pushManager.dispose();
        }
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void saveLimit() {
        // Save stays hidden while the request runs; only the error path shows it again, and only
        // when the threshold text parsed.
        getView().setSaveVisible(false);

        // Disposing the previous request means only the latest save response reaches the handlers.
        Disposables.dispose(saveSubscription);

        User user = userManager.getWebUser();

        if (user == null) {
            getView().showSaveError();
            return;
        }

        // withLatestFrom holds back the server result until stateObservable has emitted once, then
        // passes the limit through unchanged; the returned limit is what gets stored locally.
        saveSubscription = dataProvider.saveLimit(user.token(), user.userId(), limit)
                .withLatestFrom(stateObservable(), LimitsDetailPresenter::identityLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLimitUpdated, this::onLimitUpdateError);
    }

    public void setNewLimit(boolean newLimit) {
        this.newLimit = newLimit;
    }

    /**
     * Empty text or a missing limit leaves everything unchanged and returns false.
     */
    public boolean setLimitName(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        if (limit != null) {
            // modified only latches: an edit back to the original name does not clear it.
            modified = modified || comparator.compare(limit.name(), text) != 0;
            limit = limit.toBuilder().name(text).build();
            return true;
        } else {
            return false;
        }
    }

    public boolean setExpireDate(Date date) {
        if (limit != null && date != null) {
            // The date is formatted first, so change detection compares formatted strings, not
            // Date values.
            String format = DateFormatter.format(date);
            modified = modified || comparator.compare(limit.expire(), format) != 0;
            limit = limit.toBuilder().expire(format).build();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The notice lives in MobileExtras, serialized as JSON into the limit's passthrough field; a
     * limit without extras gets new extras with instrument id and type 0.
     */
    public void setNotice(String notice) {
        if (limit != null) {
            MobileExtras mobileExtras = limit.getMobileExtras();

            if (mobileExtras == null) {
                modified = true;

                mobileExtras = MobileExtras.builder()
                        .instrumentId(0)
                        .instrumentType(0)
                        .exchangeName(null)
                        .notice(notice)
                        .build();
            } else {
                modified = modified || comparator.compare(mobileExtras.notice(), notice) != 0;

                // When an earlier edit already set modified, the notice is rewritten even if it is
                // unchanged.
                if (modified) {
                    mobileExtras = mobileExtras.toBuilder().notice(notice).build();
                }
            }

            if (modified) {
                limit = limit.toBuilder().passthrough(MobileExtras.typeAdapter(MobileExtras.getGsonBuilder()
                        .create()).toJson(mobileExtras))
                        .build();
            }
        }
    }

    @Override
    protected void clearUser() {
        super.clearUser();

        // Listeners on the bus are told that no user is active before the local field is cleared.
        eventBus.post(new UserHolder(null));

        currentUser = null;
    }

    @Override
    protected void setUser(User user) {
        super.setUser(user);

        eventBus.post(new UserHolder(user));

        currentUser = user;

        // Passing null makes loadInstrument reuse the instrument already held; with none held,
        // nothing is loaded.
        loadInstrument(null);
    }

    /**
     * The text is parsed in the default locale, and unparsable text (NaN) is rejected. A limit
     * whose threshold is still NaN also rejects edits; selectArbitrage must give it a value first.
     * An edit made before the arbitrages arrived is kept but returns false, so Save waits for them.
     * Unparsable text is remembered, so Save also stays hidden when the arbitrages arrive.
     */
    public boolean setThreshold(String text) {
        // Recorded before the early return, so text such as "abc" gives NaN, returns false and
        // leaves thresholdMissing true.
        double value = NumberFormatter.parseDefaultLocale(text);
        thresholdMissing = Double.isNaN(value);

        if (Double.isNaN(value)) {
            return false;
        }

        if (limit != null && !Double.isNaN(limit.threshold())) {
            // Double.compare marks a change even between 0.0 and -0.0, and the flag never clears
            // here.
            modified = modified || Double.compare(limit.threshold(), value) != 0;
            thresholdEdited = true;

            limit = limit.toBuilder().threshold(value).build();

            // Example: threshold 95 against bid 100 sets the comparator to "lessThan"; 105 sets
            // "moreThan".
            updateThreshold(bid);

            return arbitrages != null;
        } else {
            return false;
        }
    }

    /**
     * Stores the bid and sets the comparator: a threshold strictly below the bid gives "lessThan",
     * anything else, including a NaN threshold, gives "moreThan"; limit must be non-null.
     */
    private void updateThreshold(double bid) {
        this.bid = bid;

        limit = limit.toBuilder()
                .comparator(limit.threshold() < this.bid ? "lessThan" : "moreThan")
                .build();
    }

    /**
     * Null falls back to the held instrument; nothing is requested unless the inherited loading
     * flag is true.
     */
    private void loadInstrument(Instrument instrument) {
        if (instrument == null) {
            instrument = this.instrument;
        }

        if (instrument == null) {
            return;
        }

        this.instrument = instrument;

        if (loading) {
            Integer brokerId = currentUser != null ? currentUser.preferredBrokerId() : null;
            BaseData baseData = this.instrument.baseData();

            if (baseData == null) {
                return;
            }

            int instrumentType = baseData.instrumentType();
            String currency = baseData.currency(),
                    isin = baseData.isin(), deepLink = baseData.deepLink();
            int instrumentId = baseData.id();

            Observable<Instrument> data = null;

            // Source order: a non-zero id wins, then an ISIN, then a deep link; for example the
            // placeholder from loadLimitData with id 0 and an ISIN uses the ISIN request.
            if (instrumentId != 0) {
                data = dataProvider.getInstrument(instrumentType, instrumentId, currency, brokerId);
            } else if (!TextUtils.isEmpty(isin)) {
                data = dataProvider.getInstrumentQuoteWithFlag(instrumentType, isin, currency, brokerId, Boolean.TRUE);
            } else if (!TextUtils.isEmpty(deepLink)) {
                data = dataProvider.getInstrumentQuote(instrumentType, deepLink, currency, brokerId);
            }

            if (data != null) {
                subscribeInstrument(data);
            } else {
                getView().showInstrumentLoadError();
            }
        }
    }

    /**
     * The previous request is disposed so an older response cannot overwrite a newer instrument.
     */
    private void subscribeInstrument(Observable<Instrument> instruments) {
        Disposables.dispose(instrumentSubscription);

        instrumentSubscription = instruments
                .withLatestFrom(stateObservable(), LimitsDetailPresenter::identityInstrument)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onInstrumentLoaded, this::onInstrumentError);
    }

    private void loadLimit(Instrument instrument, Limit limit, String exchangeKey, long ownerPortfolioId,
                           long ownerPortfolioEntryId, String alias) {
        // Stored before the request because createLimitIfMissing reads the field, not this
        // parameter.
        this.limit = limit;

        Disposables.dispose(limitSubscription);

        // Definitions supply the active flag and validity days; flatMap then yields either the
        // existing limit or a new draft.
        limitSubscription = dataProvider.getDefinitions()
                .withLatestFrom(stateObservable(), LimitsDetailPresenter::identityDefinition)
                .observeOn(Schedulers.computation())
                .flatMap(jsonDefinition -> createLimitIfMissing(instrument, exchangeKey, ownerPortfolioId, ownerPortfolioEntryId, alias, jsonDefinition))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLimitLoaded, this::onLimitError);
    }

    /**
     * Needs a web user; without one only the error is shown and the arbitrages stay as they were.
     */
    private void loadArbitrages() {
        Disposables.dispose(arbitrageSubscription);

        User user = userManager.getWebUser();

        if (user == null) {
            getView().showArbitragesError();
            return;
        }

        // Each response is split into single arbitrages, filtered, and gathered by toList into one
        // list, which is emitted once the source completes.
        arbitrageSubscription = dataProvider.getLimitArbitrages(user.token(), user.userId(), instrument.baseData().isin())
                .withLatestFrom(stateObservable(), LimitsDetailPresenter::identityArbitrages)
                .observeOn(Schedulers.computation())
                .flatMap(LimitsDetailPresenter::arbitragesOrEmpty)
                .filter(this::filterArbitrage)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onArbitragesLoaded, this::onArbitragesError);
    }

    /**
     * A response without a list becomes an empty stream, which ends in an empty list and the
     * "limits not possible" message.
     */
    private static ObservableSource<Arbitrage> arbitragesOrEmpty(Arbitrages arbitrages) throws Exception {
        List<Arbitrage> list = arbitrages.list();
        return list == null ? Observable.empty() : Observable.fromIterable(list);
    }

    // Keeps arbitrages with an exchange and remembers the one matching the limit's exchange.
    private boolean filterArbitrage(Arbitrage arbitrage) throws Exception {
        // Besides filtering, this sets selectedArbitrage on a case-insensitive exchange match;
        // when several match, the last one stays selected.
        String exchanges = arbitrage.exchange();

        if (!TextUtils.isEmpty(exchanges)) {
            if (exchanges.equalsIgnoreCase(limit.identifier().exchangeId())) {
                selectedArbitrage = arbitrage;
            }

            return true;
        }

        return false;
    }

    private void onArbitragesLoaded(List<Arbitrage> arbitrages) throws Exception {
        this.arbitrages = arbitrages;

        if (arbitrages.size() > 0) {
            // Without a match for the limit's exchange, the first arbitrage is chosen.
            if (selectedArbitrage == null) {
                selectedArbitrage = this.arbitrages.get(0);
            }

            // Example: a new, untouched limit gives true, as does a NaN threshold; an edited
            // existing limit with threshold 10 gives false.
            hasPendingReset = (newLimit && !modified) || Double.isNaN(limit.threshold());
            // A pending reset fills the value field with the bid; otherwise an emptied field keeps Save hidden.
            boolean saveVisible = hasPendingReset || !thresholdMissing;

            if (getView() != null) {
                // The names come out in list order, so the index passed back by the view matches
                // the index selectArbitrage expects.
                getView().showArbitrages(extractExchangeNames(this.arbitrages),
                        this.arbitrages.indexOf(this.selectedArbitrage));
                getView().setSaveVisible(saveVisible);
            }
        } else {
            if (getView() != null) {
                getView().showLimitsNotPossibleError();
            }
        }
    }

    private void onArbitragesError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        if (getView() != null) {
            getView().showArbitragesError();
        }
    }

    /**
     * A result without base data keeps the previous instrument and reports a load error.
     */
    private void onInstrumentLoaded(Instrument instrument) throws Exception {
        if (instrument != null && instrument.baseData() != null) {
            this.instrument = instrument;
        } else {
            getView().showInstrumentLoadError();
        }
    }

    private void onInstrumentError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        if (getView() != null) {
            getView().showInstrumentLoadError();
        }
    }

    /**
     * Returns the existing limit, or builds a draft with a NaN threshold so that arbitrage
     * selection later fills it with the bid. The name uses alias as a format string, so "Limit %s"
     * with name "X" gives "Limit X", and the expiry is now plus validityDays days.
     */
    private ObservableSource<Limit> createLimitIfMissing(Instrument instrument, String exchangeKey, long ownerPortfolioId,
                                                         long ownerPortfolioEntryId,
                                                         String alias, JsonDefinition jsonDefinition) throws Exception {
        User user = userManager.getWebUser();

        if (user == null) {
            // Reaches onLimitError as a stream error.
            return Observable.error(new IllegalStateException("user is not active"));
        }

        limitsActive = jsonDefinition.limitsActive();
        validityDays = jsonDefinition.limitsDefaultValidityDays();

        if (validityDays == 0) {
            validityDays = 90;
        }

        // Latching OR keeps newLimit true if setNewLimit set it earlier.
        newLimit |= limit == null;

        if (limit != null) {
            return Observable.just(limit);
        } else {
            return Observable.just(Limit.builder()
                    .identifier(Identifier.builder()
                            .id(instrument.baseData().isin())
                            .idType("ISIN")
                            .build())
                    .owner(Owner.builder()
                            .provider(exchangeKey)
                            .id(String.valueOf(user.userId()))
                            .ownerPortfolioId(ownerPortfolioId)
                            .ownerPortfolioEntryId(ownerPortfolioEntryId)
                            .build())
                    .passthrough(MobileExtras.typeAdapter(MobileExtras.getGsonBuilder()
                            .create()).toJson(MobileExtras.builder()
                            .instrumentId(instrument.baseData().id())
                            .instrumentType(instrument.baseData().instrumentType())
                            .build()))
                    .name(String.format(alias, instrument.baseData().name()))
                    .expire(DateFormatter.format(DateFormatter.addTime(new Date(), validityDays, TimeUnit.DAYS)))
                    .compareMode(String.valueOf(0))
                    .compareOn(String.valueOf(1))
                    .updated(DateFormatter.format(new Date()))
                    .threshold(Double.NaN)
                    .expired(false)
                    .hit(false)
                    .build());
        }
    }

    private void onLimitLoaded(Limit limit) throws Exception {
        // An inactive result returns before the field is updated, so the limit held from loadLimit
        // stays in place.
        if (!limitsActive) {
            getView().showLimitsInactive();
            return;
        }

        this.limit = limit;

        // The arbitrage load starts before the view is filled; its result arrives later on the
        // main thread.
        loadArbitrages();

        getView().setAlias(this.limit.name());
        thresholdMissing = false;
        // A NaN threshold from a new draft is shown as 0 until an arbitrage bid replaces it.
        getView().setValue(Double.isNaN(this.limit.threshold()) ? 0 : this.limit.threshold());
        getView().setMaturityText(getExpireDate());
        getView().setActive(!this.limit.expired() && !this.limit.hit());
        getView().setHit(this.limit.hit());
        getView().setExpired(this.limit.expired());
        getView().setNotice(getNotice());
        getView().setMaturityDate(getLimitDate());

        // Listeners receive the loaded limit as a one-element list.
        eventBus.post(new LimitListHolder(Collections.singletonList(limit)));
    }

    private void onLimitError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        if (getView() != null) {
            getView().showInstrumentLoadError();
        }
    }

    /**
     * The limit returned by the server, not the edited field, is written to local storage.
     */
    private void onLimitUpdated(Limit limit) throws Exception {
        getView().showSaveSuccess();
        limitsStorage.saveLimit(limit);
    }

    private void onLimitUpdateError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        if (getView() != null) {
            getView().setSaveVisible(!thresholdMissing);
            getView().showSaveError();
        }
    }

    /**
     * Only the bid and the comparator change; the threshold the user entered is kept.
     */
    private void onQuoteReceived(IQuoteInfo quoteInfo) throws Exception {
        updateThreshold(quoteInfo.bid());

        getView().showQuote(quoteInfo, true);
    }

    private void subscribePush(Instrument instrument) {
        Disposables.dispose(pushSubscription);

        // The reset runs even when no new subscription follows, so a null instrument or a missing
        // push id simply stops updates.
        pushManager.resetAsync();

        if (instrument == null) {
            return;
        }

        BaseData baseData = instrument.baseData();

        if (baseData == null || TextUtils.isEmpty(baseData.pushIdentifier())) {
            return;
        }

        Observable<IQuoteInfo> quoteObservable = pushManager.subscribeQuote(baseData);

        if (quoteObservable != null) {
            pushSubscription = quoteObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onQuoteReceived, Timber::e);
        }
    }

    private void subscribePushAsync(final Instrument instrument) {
        final int generation;
        synchronized (this) {
            // Incremented under the lock on the caller's thread, so the generation a task checks
            // against is fixed before the task is scheduled.
            generation = ++pushGeneration;
        }
        Schedulers.computation().scheduleDirect(() -> subscribePushIfCurrent(instrument, generation));
    }

    /**
     * Synchronized with unsubscribe's increment; example: selecting A gives 1 and selecting B
     * gives 2 before A's task runs, so A sees 1 against 2 and skips.
     */
    private synchronized void subscribePushIfCurrent(Instrument instrument, int generation) {
        if (generation == pushGeneration) {
            subscribePush(instrument);
        }
    }

    private List<String> extractExchangeNames(List<Arbitrage> arbitrages) {
        List<String> list = new ArrayList<>();

        for (Arbitrage arbitrage : arbitrages) {
            list.add(arbitrage.exchangeName());
        }

        return list;
    }

    /**
     * Picks the date to show: the hit time for a hit limit, the expiry for an expired one, then
     * the updated date, then the created date, else null.
     */
    private Date getLimitDate() {
        Date date = limit.hitDateTime();
        if (limit.hit() && date != null) {
            return date;
        }

        String expire = limit.expire();
        if (limit.expired() && !TextUtils.isEmpty(expire)) {
            return DateFormatter.parseDate(expire);
        }

        String updateDate = limit.updated();
        if (!TextUtils.isEmpty(updateDate)) {
            return DateFormatter.parseDate(updateDate);
        }

        String createdDate = limit.created();
        if (!TextUtils.isEmpty(createdDate)) {
            return DateFormatter.parseDate(createdDate);
        }

        return null;
    }

    private String getNotice() {
        MobileExtras mobileExtras = limit.getMobileExtras();
        return mobileExtras != null ? mobileExtras.notice() : null;
    }

    /**
     * Null when there is no limit or no expiry string.
     */
    public Date getExpireDate() {
        if (limit != null) {
            String exps = limit.expire();
            if (!TextUtils.isEmpty(exps)) {
                return DateFormatter.parseDate(exps);
            }
        }

        return null;
    }

    /**
     * Needs a web user and a non-null limit; the server request uses the stored exchangeKey and
     * the limit id.
     */
    public void deleteLimit() {
        Disposables.dispose(deleteSubscription);

        User user = userManager.getWebUser();

        if (user == null) {
            if (getView() != null) {
                getView().showDeleteError();
            }
            return;
        }

        deleteSubscription = dataProvider.deleteLimit(user.token(), user.userId(), exchangeKey, limit.id())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLimitSaved, this::onLimitSaveError);
    }

    /**
     * Runs after a successful delete; it works on the held limit's id and ignores the response
     * value.
     */
    private void onLimitSaved(Limit limit) throws Exception {
        getView().finishAfterDelete();

        String limitId = this.limit.id();

        if (!TextUtils.isEmpty(limitId)) {
            limitsStorage.deleteLimit(limitId);
            // Notifications are keyed by the upper-case id in the default locale.
            symbolCache.deleteNotificationsByMethod(limitId.toUpperCase(Locale.getDefault()));
            syncManager.observeNotifications();
        }
    }

    // The local copy is removed even when the server request failed.
    private void onLimitSaveError(Throwable throwable) throws Exception {
        // Cleanup only happens while a view is attached.
        if (getView() != null) {
            getView().showDeleteError();
            // Failures in the local cleanup are logged instead of reaching the stream.
            try {
                String limitId = limit.id();

                if (!TextUtils.isEmpty(limitId)) {
                    limitsStorage.deleteLimit(limitId);
                    symbolCache.deleteNotificationsByMethod(limitId.toUpperCase(Locale.getDefault()));
                    syncManager.observeNotifications();
                }
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Each call replaces the previous wait; example: three user emissions within 300 ms lead to a
     * single load with the last one.
     */
    public void loadLimitDebounced(Instrument instrument, String exchangeKey, long ownerPortfolioId, long ownerPortfolioEntryId, String alias) {
        if (debouncedSubscription != null && !debouncedSubscription.isDisposed()) {
            debouncedSubscription.dispose();
        }

        debouncedSubscription = userSubject.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                userHolder -> loadLimitData(exchangeKey, instrument, ownerPortfolioId, ownerPortfolioEntryId, alias, userHolder));
    }

    private void loadLimitData(String exchangeKey, Instrument instrument, long ownerPortfolioId,
                               long ownerPortfolioEntryId, String alias, UserHolder userHolder) throws Exception {
        // Stored before any check, so deleteLimit has the key even if loading stops here.
        this.exchangeKey = exchangeKey;

        // Uses a limit set earlier through setLimit to find the instrument when none was passed.
        MobileExtras mobileExtras = limit != null ? limit.getMobileExtras() : null;

        if (instrument == null && mobileExtras == null) {
            getView().showInstrumentLoadError();
            return;
        }

        int instrumentId = mobileExtras == null ? 0 : mobileExtras.instrumentId(),
                instrumentType = mobileExtras == null ? 0 : mobileExtras.instrumentType();

        Identifier identifier = limit == null ? null : limit.identifier();
        String isin = null;

        // The identifier is taken as an ISIN only when its type says so, ignoring case.
        if (identifier != null && "ISIN".equalsIgnoreCase(identifier.idType())) {
            isin = identifier.id();
        }

        // Without a current user nothing is loaded; setUser later reloads only the instrument.
        if (currentUser != null) {
            if (instrument == null) {
                // Placeholder instrument from the stored id, type and ISIN; loadInstrument chooses
                // which of them to request by.
                instrument = Instrument.builder()
                        .baseData(BaseData.builder()
                                .id(instrumentId)
                                .instrumentType(instrumentType)
                                .isin(isin).build()).build();
            }

            loadInstrument(instrument);
            loadLimit(instrument, limit, this.exchangeKey, ownerPortfolioId, ownerPortfolioEntryId, alias);
        }
    }

    public void loadMenu(Consumer<String> result) {
        Disposables.dispose(menuSubscription);

        // Takes menus of type 3 from MenuFilters and hands each menu's url to the consumer on the
        // main thread; errors are only logged.
        menuSubscription = MenuFilters.menusOfType(3, dataProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menu -> openMenuUrl(result, menu), Timber::e);
    }

    private static void openMenuUrl(Consumer<String> url, Menu menu) throws Exception {
        // A null consumer ignores the menu.
        if (url != null) {
            url.accept(menu.url());
        }
    }

    /**
     * Combiners for withLatestFrom: they keep the source value and ignore the view state, which
     * only gates when the value passes.
     */
    private static Arbitrages identityArbitrages(Arbitrages arbitrages, PresenterView presenterView) throws Exception {
        return arbitrages;
    }

    private static Instrument identityInstrument(Instrument instrument, PresenterView presenterView) throws Exception {
        return instrument;
    }

    private static JsonDefinition identityDefinition(JsonDefinition jsonDefinition, PresenterView presenterView) throws Exception {
        return jsonDefinition;
    }

    private static Limit identityLimit(Limit limit, PresenterView presenterView) throws Exception {
        return limit;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public Limit getLimit() {
        return limit;
    }

    public void setLimit(Limit limit) {
        this.limit = limit;
    }

    public int getValidityDays() {
        return validityDays;
    }

    @Override
    public String getTrackingName() {
        return "LimitsDetail";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // Every tracking field is null when no instrument or base data is held.
        BaseData baseData = instrument != null ? instrument.baseData() : null;

        return new InstrumentTrackingInfo(
                TrackingInfoProvider.ScreenType.Limit.toString().toLowerCase(Locale.getDefault()),
                baseData != null ? baseData.valor() : null,
                baseData != null ? InstrumentLabels.instrumentTypeKey(baseData.instrumentType()) : null,
                baseData != null ? baseData.name() : null);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

        Disposables.dispose(instrumentSubscription);
        // The increment and the dispose share the lock with subscribePushIfCurrent, so a pending
        // task cannot subscribe after this point.
        synchronized (this) {
            pushGeneration++;
            Disposables.dispose(pushSubscription);
        }
        Disposables.dispose(limitSubscription);
        Disposables.dispose(arbitrageSubscription);
        Disposables.dispose(menuSubscription);
        Disposables.dispose(saveSubscription);
        Disposables.dispose(deleteSubscription);
        Disposables.dispose(debouncedSubscription);
    }

    public boolean isNewLimit() {
        return newLimit;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
