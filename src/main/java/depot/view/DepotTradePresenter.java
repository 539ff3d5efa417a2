/*
 * Drives a form for buying an instrument into a depot or editing an existing depot entry. init
 * fixes the mode and the working DepotInstrument. onUserReady loads the depot list by zipping two
 * overview requests, and the first depot pick starts an exchanges request whose listings fill the
 * exchange picker. Choosing a listing repaints the form with quote, price, currency and date, and
 * the text callbacks rebuild the immutable depotInstrument with new amounts and a computed worth.
 * submitOrder checks that state and posts a Buy or Edit order for the chosen depot and listing.
 * Each Rx subscription is kept in a field, replaced on reload and disposed in unsubscribe.
 */
package depot.view;

import android.text.TextUtils;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Identifier;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDepotExchanges;
import de.oblefen.net.common.data.model.JsonDepotOrder;
import de.oblefen.net.common.data.model.JsonDepotOverview;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.Listing;
import de.oblefen.net.common.data.model.MobileExtras;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.base.PresenterView;
import app.core.DateFormatter;
import app.core.Disposables;
import app.core.DepotInstrumentMapper;
import app.core.NumberFormatter;
import app.core.Pair2;
import app.core.RxBus;
import app.holder.LimitListHolder;
import app.limits.LimitsManager;
import app.market.DepotNames;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;
import app.notifications.FilterableTabs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import timber.log.Timber;
import watchlist.WatchlistManager;

/**
 * Reads and writes state declared in MainMenuPresenter: currentUser, lastKnownUser, the loading
 * and loaded flags, userSessionManager, dataProvider and eventBus.
 */
public class DepotTradePresenter extends MainMenuPresenter<DepotView> {

    /**
     * Filled by field injection or through DepotTradeInjector.
     */
    @Inject
    String requestedField;
    /**
     * The chosen depot; in edit mode it starts as the depot given to init.
     */
    private Depot depot;
    private Listing listing;
    /**
     * Working copy of the entry, replaced through toBuilder on each edit; init makes sure it is
     * non-null.
     */
    private DepotInstrument depotInstrument;
    /**
     * Reset to an empty list by loadDepots and filled by onDepotsLoaded, in the order the view
     * shows the names.
     */
    private List<Depot> depots;
    /**
     * Stored by mapExchanges on the computation scheduler; getListingAt indexes into it.
     */
    private List<Listing> listings;
    private Instrument instrument;
    /**
     * True only when init received both an existing entry and its depot.
     */
    private boolean editMode;
    /**
     * Stays -1 until edit mode has moved the view to the entry's original depot; then any other
     * value ends that step.
     */
    private int selectedDepotIndex = -1;
    /**
     * -1 at first, 0 after edit mode preselected the entry's original exchange, 1 after a later
     * pick.
     */
    private int selectedListingIndex = -1;

    private Disposable depotsSubscription;
    private Disposable exchangesSubscription;
    private Disposable orderSubscription;
    private Disposable overviewSubscription;
    /**
     * Gate for updateLoginRequirement, set from outside through setSubmitOnLoad.
     */
    private boolean submitOnLoad;
    /**
     * The app component's navigator, used as a FilterableTabs; filterTitle on an exchange symbol
     * gives the second value of each exchange pair.
     */
    private final FilterableTabs logoUrlProvider;
    /**
     * Gets a new instrument under the "wearable_instruments" key after a successful buy into the
     * depot whose id equals getSavedWatchlistKey.
     */
    private final WatchlistManager wearableStore = ApplicationBase.getInstance(ApplicationBase.getAppContext())
            .getAppComponent().getTrackingService();
    private final LimitsManager limitsManager;
    /**
     * True while the exchanges request is running, so onDepotSelected does not start a second one.
     */
    private boolean exchangesLoading = false;
    /**
     * Set by init and again by refreshOrderForm; the amount and price callbacks do nothing until
     * it is true.
     */
    private boolean initialized;
    private Disposable instrumentSubscription;

    /**
     * Passes the shared services to MainMenuPresenter and reads the navigator from the application
     * singleton, so ApplicationBase must be set up before construction; the wearableStore
     * initializer depends on it too.
     */
    @Inject
    public DepotTradePresenter(UserSessionManager userSessionManager, MarketRepository dataProvider,
                               CompositeTracker compositeTracker, RxBus eventBus, Observable<List<Integer>> idWatcher,
                               LimitsManager limitsManager) {
        super(userSessionManager, dataProvider, compositeTracker, eventBus, idWatcher);
        this.limitsManager = limitsManager;
        logoUrlProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext())
                .getAppComponent().getNavigator();
    }

    /**
     * Parses both texts with the default locale and hands them to updateAmount: the first becomes
     * its amount, the second its price. It does nothing until a listing is chosen, or when either
     * text is empty.
     */
    private void updateAmounts(String amountText, String priceText) {
        if (listing == null || TextUtils.isEmpty(amountText) || TextUtils.isEmpty(priceText)) {
            return;
        }

        double amount = NumberFormatter.parseDefaultLocale(amountText);
        double price = TextUtils.isEmpty(priceText) ? depotInstrument.amountRaw() : NumberFormatter.parseDefaultLocale(priceText);
        updateAmount(amount, price);
    }

    /**
     * Repaints the form for the current listing. A new order starts with the listing quote as
     * price, quantity 1 and today's date. In edit mode the stored amount, price, currency and date
     * come back only when the listing was preselected from the entry's original exchange.
     */
    private void refreshOrderForm() {
        getView().setName(getInstrumentName());
        getView().setInstrumentInfo(getDepotInstrumentType(), getQuoteDate(), getQuote(), getCurrency());
        if (!editMode) {
            getView().setPriceAndCurrency(getDepotInstrumentType(), getQuote(), getCurrency());
            // Outside edit mode getBuyingPrice also returns the listing quote, or 0.0 with no
            // listing, so both branches give the same number here.
            double buyingPrice = isPercentInstrument() || 6 == depotInstrument.type() ? getBuyingPrice() : getQuote();
            getView().setQuote(getDepotInstrumentType(), buyingPrice, getCurrency());
            getView().setBuyingDate(new Date());
            getView().setQuantity(1);
        } else {
            if (isListingPreselected()) {
                getView().setAmount(getDepotInstrumentType(), depotInstrument.amountRaw());
                getView().setPriceAndCurrency(getDepotInstrumentType(), depotInstrument.buyingPrice(), depotInstrument.currency());
                getView().setBuyingDate(getBuyingDate());
            }
            getView().setQuote(getDepotInstrumentType(), getBuyingPrice(), getBuyingCurrency());
        }
        // Setting the flag here as well lets the text callbacks work once the form holds listing
        // data.
        initialized = true;
    }

    /**
     * Chooses which sign-in notice to show while depots load. When some user is known, a prompt
     * appears only in edit mode, and only when the user who went missing fits the depot:
     * noCurrentUser true with depot type 1 or 2, false with type 3 or 4. With no user at all it
     * shows showNoDepot, or a login prompt while userSessionManager reports a pending sync.
     */
    private void updateLoginRequirement(boolean noCurrentUser) {
        // Acts only while a submit is pending and loading and loaded are both set.
        if (!submitOnLoad || !loaded || !loading) {
            return;
        }

        if (lastKnownUser != null || currentUser != null) {
            if (depot != null && editMode) {
                if (noCurrentUser && (1 == depot.type() || 2 == depot.type())) {
                    getView().showLoginPrompt();
                } else if (!noCurrentUser && (3 == depot.type() || 4 == depot.type())) {
                    getView().showLoginPrompt();
                }
            }
            return;
        }

        if (!userSessionManager.hasPendingSync()) {
            getView().showNoDepot();
        } else {
            getView().showLoginPrompt();
        }
    }

    /**
     * Overview request for the last known user, keyed by the URL-encoded hash and anonymous token.
     * A null user gives an empty overview at once, so the zip in loadDepots still gets a value.
     */
    private Observable<JsonDepotOverview> loadOverview(User user) {
        if (user == null) {
            return Observable.just(JsonDepotOverview.builder().build());
        }

        String hash = NumberFormatter.urlEncode(user.hash());
        String currentHash = NumberFormatter.urlEncode(user.anonymousToken());
        return dataProvider.getDepotOverview(hash, null, currentHash, user.userId());
    }

    /**
     * Zips the two overview requests, so one merged list arrives only after both emit; an error
     * from either goes to onDepotsError. Returns early unless the inherited loading and loaded
     * flags are both set.
     */
    private void loadDepots() {
        if (!loading || !loaded) {
            return;
        }

        Disposables.dispose(depotsSubscription);
        // Cleared before each request because onDepotsLoaded appends to this list; otherwise a
        // reload would duplicate depots.
        depots = new ArrayList<>();
        depotsSubscription = loadOverview(lastKnownUser).subscribeOn(Schedulers.io())
                .zipWith(fetchDepotOverview(currentUser), DepotTradePresenter::mergeOverviews)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDepotsLoaded, this::onDepotsError);
    }

    /**
     * Posts the instrument's ISIN and type, plus the credentials of the user that selectUser picks
     * for the depot, to get the instrument's listings. The zip with stateObservable() holds the
     * result until that source emits. An empty listing set then becomes an error, and the listings
     * are turned into name and logo pairs off the main thread.
     */
    private void loadExchanges(Depot depot) {
        Disposables.dispose(exchangesSubscription);
        User user = DepotInstrumentMapper.selectUser(depot, currentUser, lastKnownUser);
        JsonDepotExchanges.Builder depotExchangesBuilder = JsonDepotExchanges.builder();
        if (user != null) {
            depotExchangesBuilder
                    .anonymousToken(user.anonymousToken())
                    .date(user.date())
                    .email(user.email())
                    .hash(user.hash())
                    .message(user.message())
                    .isNullValueForbidden(user.isNullValueForbidden())
                    .password(user.password())
                    .depotUserId(user.userId())
                    .token(TextUtils.isEmpty(user.token()) ? user.anonymousToken() : user.token());
        }
        depotExchangesBuilder.instrumentIsin(getIsin()).instrumentType(getInstrumentType());
        // Set before subscribing and cleared in both result handlers.
        exchangesLoading = true;
        exchangesSubscription = dataProvider.postExchanges(depotExchangesBuilder.build())
                .subscribeOn(Schedulers.io())
                .zipWith(stateObservable(), DepotTradePresenter::passThroughExchanges)
                .observeOn(Schedulers.computation())
                .flatMap(DepotTradePresenter::extractListings)
                .flatMap(this::mapExchanges)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onExchangesLoaded, this::onExchangesError);
    }

    /**
     * Overview request for the current user by email and token; a null user gives an empty
     * overview so the zip still pairs.
     */
    private Observable<JsonDepotOverview> fetchDepotOverview(User user) {
        if (user == null) {
            return Observable.just(JsonDepotOverview.builder().build());
        }

        return dataProvider.getDepotOverview(user.email(), user.token(), null, user.userId());
    }

    /**
     * In edit mode with no listing it returns the stored original price. With a listing it keeps
     * that price only when both exchange symbols are non-empty and equal ignoring case ("ABC" and
     * "abc" keep it); when they differ it returns the listing quote. With an empty symbol, or
     * outside edit mode, it returns the listing quote, or 0.0 with no listing.
     */
    private double getBuyingPrice() {
        if (editMode) {
            if (listing == null) {
                return depotInstrument.buyingPriceOriginal();
            }

            String valorenNumber = depotInstrument.exchangeSymbol();
            String listingSymbol = listing.exchangeSymbol();
            if (!TextUtils.isEmpty(valorenNumber) && !TextUtils.isEmpty(listingSymbol)) {
                return valorenNumber.equalsIgnoreCase(listingSymbol) ? depotInstrument.buyingPriceOriginal() : listing.quote();
            }
        }

        return listing != null ? listing.quote() : 0.0;
    }

    /**
     * Worth is amount times price times the listing's exchange rate. For percent-quoted
     * instruments the price is a percentage and no rate is applied: 1000 at 95 gives 1000 * 0.95 =
     * 950, while 10 at 20.0 with rate 1.1 gives 220. The rate lookup needs a listing, which
     * updateAmounts ensures.
     */
    private double calculateWorth(double buyingPrice, double fAmount) {
        boolean percentInstrument = isPercentInstrument();
        return fAmount * (percentInstrument ? buyingPrice / 100.0 : buyingPrice) * (percentInstrument ? 1.0 : listing.exchangeRate());
    }

    /**
     * Portfolio type: the stored type in edit mode, otherwise the base-data type mapped by
     * mapPortfolioType. The fallback 0 makes submitOrder refuse the order.
     */
    private int getInstrumentType() {
        if (editMode) {
            return depotInstrument.type();
        }
        BaseData baseData = Optional.ofNullable(instrument)
                .map(Instrument::baseData)
                .orElse(null);
        if (baseData != null) {
            return DepotInstrumentMapper.mapPortfolioType(baseData.instrumentType());
        }

        return 0;
    }

    /**
     * ISIN from the stored entry in edit mode or from the instrument's base data; null blocks
     * submitOrder.
     */
    private String getIsin() {
        if (editMode) {
            return depotInstrument.isin();
        }
        BaseData baseData = Optional.ofNullable(instrument)
                .map(Instrument::baseData)
                .orElse(null);
        if (baseData != null) {
            return baseData.isin();
        }

        return null;
    }

    /**
     * Maps in the other direction from getInstrumentType: in edit mode the stored portfolio type
     * goes through mapInstrumentType, otherwise the raw base-data type is used. The view setters
     * receive this value.
     */
    private int getDepotInstrumentType() {
        if (editMode) {
            return DepotInstrumentMapper.mapInstrumentType(depotInstrument.type());
        }
        BaseData baseData = Optional.ofNullable(instrument)
                .map(Instrument::baseData)
                .orElse(null);
        if (baseData != null) {
            return baseData.instrumentType();
        }

        return 0;
    }

    /**
     * Linear search of the loaded depots by id; null before loading or when no id matches.
     */
    private synchronized Depot findDepotById(int depotNumber) {
        if (depots == null) {
            return null;
        } else {
            for (Depot d : depots) {
                if (depotNumber == d.id()) {
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * Today for new orders. In edit mode it is the stored buying date, or today when none is
     * stored. submitOrder uses it as the order date.
     */
    private Date getBuyingDate() {
        if (!editMode) {
            return new Date();
        }

        Date buyingDateRaw = depotInstrument.buyingDateRaw();
        return buyingDateRaw == null ? new Date() : depotInstrument.buyingDateRaw();
    }

    /**
     * "%" for percent instruments, the stored currency while the listing is preselected, otherwise
     * the listing currency.
     */
    private String getBuyingCurrency() {
        return isPercentInstrument() ? "%" : isListingPreselected() ? depotInstrument.currency() : getCurrency();
    }

    /**
     * First listing whose exchange symbol equals the given one ignoring case; null for empty input
     * or before listings arrive.
     */
    private Listing findListingByExchange(String exchange) {
        if (listings != null && !TextUtils.isEmpty(exchange)) {
            for (Listing l : listings) {
                if (exchange.equalsIgnoreCase(l.exchangeSymbol())) {
                    return l;
                }
            }
        }

        return null;
    }

    /**
     * 0.0 until a listing is chosen.
     */
    private double getQuote() {
        return listing != null ? listing.quote() : 0.0;
    }

    private Date getQuoteDate() {
        return listing != null ? listing.quoteDateRaw() : null;
    }

    /**
     * Same source rule as getIsin; an empty or null name blocks submitOrder.
     */
    private String getInstrumentName() {
        if (editMode) {
            return depotInstrument.name();
        }
        BaseData baseData = Optional.ofNullable(instrument)
                .map(Instrument::baseData)
                .orElse(null);
        if (baseData != null) {
            return baseData.name();
        }

        return null;
    }

    /**
     * Percent-quoted means the currency is the literal "%", taken from the stored entry in edit
     * mode or from base data otherwise; false when unknown.
     */
    private boolean isPercentInstrument() {
        if (editMode) {
            return "%".equals(depotInstrument.currency());
        }
        String currency = Optional.ofNullable(instrument)
                .map(Instrument::baseData)
                .map(BaseData::currency)
                .orElse(null);
        if (currency != null) {
            return "%".equals(currency);
        }
        return false;
    }

    /**
     * Builds a fresh list with the last known user's depots first, then the current user's. A null
     * overview or depot list adds nothing, so two empty overviews give an empty list. This order
     * is the one the view shows and onDepotSelected indexes.
     */
    private static List mergeOverviews(JsonDepotOverview userDepots, JsonDepotOverview user)
            throws Exception {
        List<Depot> depots = new ArrayList<>();
        List<Depot> data = Optional.ofNullable(userDepots)
                .map(JsonDepotOverview::depots)
                .orElse(null);
        if (data != null) {
            depots = new ArrayList<>(data);
        }

        List<Depot> currentDepots = Optional.ofNullable(user)
                .map(JsonDepotOverview::depots)
                .orElse(null);
        if (currentDepots != null) {
            depots.addAll(currentDepots);
        }

        return depots;
    }

    /**
     * Appends each depot and shows the names in the same order, so view index i selects
     * depots.get(i).
     */
    private void onDepotsLoaded(List<Depot> depots) throws Exception {
        List<String> names = new ArrayList<>();
        for (Depot d : depots) {
            this.depots.add(d);
            names.add(d.name());
        }
        getView().setDepotNames(names);
    }

    /**
     * Logs the error, shows a load error and sets the loading state false.
     */
    private void onDepotsError(Throwable error) throws Exception {
        Timber.e(error);
        getView().showLoadError();
        getView().setLoading2(false);
    }

    /**
     * Turns a null or empty listing set into an error, so onExchangesError reports it instead of
     * the picker showing nothing.
     */
    private static Observable<List<Listing>> extractListings(JsonDepotExchanges exchanges)
            throws Exception {
        List<Listing> listings = Optional.ofNullable(exchanges)
                .map(JsonDepotExchanges::listings)
                .orElse(null);
        if (listings != null && listings.size() > 0) {
            return Observable.just(listings);
        } else {
            return Observable.error(new IllegalStateException("no listings received"));
        }
    }

    /**
     * Stores the listings, then makes one pair of exchange name and logo value for each non-null
     * listing; a missing name or logo becomes an empty string. The logo value is filterTitle of
     * the exchange symbol, taken only when the listing has a logo.
     */
    private ObservableSource<List<Pair2<String, String>>> mapExchanges(List<Listing> listings) throws Exception {
        List<Pair2<String, String>> logoInfo = new ArrayList<>();

        // Runs on the computation scheduler, so this field is written before the pairs reach the
        // main thread.
        this.listings = listings;
        for (Listing listing : listings) {
            if (listing != null) {
                String exchangeName = "";
                String logoUrl = "";
                if (listing.exchange() != null && !TextUtils.isEmpty(listing.exchange())) {
                    exchangeName = listing.exchange();
                }
                if (listing.exchangeLogo() != null && !TextUtils.isEmpty(listing.exchangeLogo())) {
                    logoUrl = logoUrlProvider.filterTitle(listing.exchangeSymbol());
                }

                logoInfo.add(new Pair2<>(exchangeName, logoUrl));
            }
        }
        return Observable.just(logoInfo);
    }

    /**
     * Clears the in-flight flag and fills the exchange picker. The loading state is set true here
     * and false in the error handlers.
     */
    private void onExchangesLoaded(List<Pair2<String, String>> logoInfo) throws Exception {
        exchangesLoading = false;
        getView().setExchanges(logoInfo);
        getView().setLoading2(true);
        // With no user at all, the sign-in hint depends on whether userSessionManager reports a pending
        // sync.
        if (currentUser == null && lastKnownUser == null) {
            getView().setSignedIn(userSessionManager.hasPendingSync());
        }
    }

    /**
     * Clears the in-flight flag. listings is not updated on this path, so the next depot pick
     * while it is still empty retries the request.
     */
    private void onExchangesError(Throwable error) throws Exception {
        exchangesLoading = false;
        getView().showExchangesError();
        getView().setLoading2(false);
    }

    /**
     * Posts the instrument's limits on the event bus as a LimitListHolder, first adding a
     * placeholder when the list is empty. It changes the given list and runs on the io scheduler.
     */
    private void ensureDefaultLimit(DepotInstrument depotInstrument, List<Limit> items)
            throws Exception {
        // no limits for the instrument yet: add an empty placeholder limit
        if (items.size() == 0) {
            // The placeholder's passthrough is the JSON of MobileExtras with instrument id 0 and
            // the mapped instrument type.
            String passthrough = MobileExtras.typeAdapter(MobileExtras.getGsonBuilder().create()).toJson(
                    MobileExtras.builder()
                            .instrumentId(0)
                            .instrumentType(DepotInstrumentMapper.mapInstrumentType(depotInstrument.type()))
                            .build());
            // The placeholder is identified by ISIN, with a NaN threshold, an empty expiry and
            // neither expired nor hit.
            items.add(Limit.builder()
                    .identifier(Identifier.builder().id(depotInstrument.isin()).idType("ISIN").build())
                    .passthrough(passthrough)
                    .expire("")
                    .threshold(Double.NaN)
                    .expired(false)
                    .hit(false)
                    .build());
        }
        eventBus.post(new LimitListHolder(items));
    }

    /**
     * Runs in switchMap on io, where a null result becomes an error that goes to onError. For a
     * successful new buy into the depot whose id equals getSavedWatchlistKey, it saves the whole
     * instrument when base data exists, else an entry built from the returned id and the mapped
     * type.
     */
    private ObservableSource<JsonDepotOrder> handleOrderResult(JsonDepotOrder result) throws Exception {
        if (result == null) {
            throw new Exception();
        }
        if (result.isSuccess() && !editMode && result.depotId() == wearableStore.getSavedWatchlistKey()) {
            if (instrument != null && instrument.baseData() != null) {
                wearableStore.saveInstrument("wearable_instruments", instrument);
            } else {
                wearableStore.updateEntry("wearable_instruments", result.depotInstrumentId(),
                        DepotInstrumentMapper.mapInstrumentType(result.instrumentType()));
            }
        }
        return Observable.just(result);
    }

    /**
     * Builds a lookup entry from the working entry (ISIN, type, and the depot id, or 0 with no
     * depot) and asks LimitsManager for its limits. Results go through ensureDefaultLimit on io,
     * and errors are only logged. init calls it once, so the depot is the one init received.
     */
    private void loadInstrumentLimits() {
        Disposables.dispose(instrumentSubscription);
        DepotInstrument lookup = DepotInstrument.builder()
                .depotInstrumentId(depotInstrument.depotInstrumentId())
                .isin(getIsin())
                .type(getInstrumentType())
                .depotId(depot != null ? depot.id() : 0L)
                .build();
        instrumentSubscription = limitsManager.limitsForDepotInstrument(lookup)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(items -> ensureDefaultLimit(lookup, items), error -> Timber.e(error));
    }

    /**
     * If amount is NaN the quote field is reset to getBuyingPrice; else if price is NaN the amount
     * field is reset to the stored raw amount. Otherwise calculateWorth(amount, price) gives the
     * worth, the entry takes price as its raw amount and amount as its buying price, and the view
     * shows the worth. Example: amount 20 and price 10 at rate 1.0 give worth 200, amountRaw 10
     * and buyingPrice 20.
     */
    private void updateAmount(double amount, double price) {
        boolean isAmountNaN = Double.isNaN(amount);
        boolean isPriceNaN = Double.isNaN(price);
        if (isAmountNaN) {
            getView().setQuote(getDepotInstrumentType(), getBuyingPrice(), getCurrency());
        } else if (isPriceNaN) {
            getView().setAmount(getDepotInstrumentType(), depotInstrument.amountRaw());
        } else {
            double worth = calculateWorth(amount, price);
            depotInstrument = depotInstrument.toBuilder()
                    .amount(NumberFormatter.format2Decimals(price))
                    .amountRaw(price)
                    .buyingPrice(amount)
                    .worth(worth)
                    .currency(depotInstrument.currency())
                    .build();
            getView().setPriceAndCurrency(getDepotInstrumentType(), worth, depotInstrument.currency());
        }
    }

    /**
     * Checks the working state and posts the order. A failed check (amount or worth not positive,
     * empty ISIN or name, type 0, or no depot, listing or user) shows showOrderError and sends
     * nothing. selectUser picks the user whose credentials go with the chosen depot.
     */
    public void submitOrder() {
        double fAmount = depotInstrument.amountRaw();
        double buyingPrice = depotInstrument.buyingPrice();
        double fWorth = depotInstrument.worth();
        String isin = getIsin();
        String instrumentName = getInstrumentName();
        int instrumentType = getInstrumentType();
        User dataUser = DepotInstrumentMapper.selectUser(depot, currentUser, lastKnownUser);
        if (fAmount > 0 && fWorth > 0 && !TextUtils.isEmpty(isin)
                && !TextUtils.isEmpty(instrumentName)
                && instrumentType != 0 && depot != null
                && listing != null && dataUser != null) {
            getView().setLoading2(false);

            JsonDepotOrder.Builder orderBuilder = JsonDepotOrder.builder();
            // Only an edit refers to the existing entry's id.
            if (editMode) {
                orderBuilder.depotInstrumentId(depotInstrument.depotInstrumentId());
            }

            orderBuilder.anonymousToken(dataUser.anonymousToken())
                    .date(dataUser.date())
                    .email(dataUser.email())
                    .hash(dataUser.hash())
                    .message(dataUser.message())
                    .isNullValueForbidden(dataUser.isNullValueForbidden())
                    .password(dataUser.password())
                    .token(TextUtils.isEmpty(dataUser.token()) ? dataUser.anonymousToken() : dataUser.token())
                    .depotId(depot.id())
                    .instrumentIsin(isin)
                    .instrumentName(instrumentName)
                    .instrumentType(instrumentType)
                    .exchangeSymbol(listing.exchangeSymbol())
                    .orderDate(DateFormatter.formatRequest(getOrderDate()))
                    .orderQuote(buyingPrice)
                    .depotUserId(dataUser.userId() + "")
                    .orderType(editMode ? "Edit" : "Buy");
            // Depots of type 2 or 4 leave out quantity and price.
            if (!isSavingsDepot()) {
                orderBuilder.quantity(fAmount).price(fWorth);
            }

            Disposables.dispose(orderSubscription);
            // The request names the depot by its type. Edit mode passes the existing entry's id; a
            // buy passes 0.
            orderSubscription = dataProvider.postOrder(DepotNames.depotNameOf(depot.type()),
                            depot.id(), depot.type(), editMode ? depotInstrument.id() : 0,
                            orderBuilder.build(), dataUser.userId())
                    .subscribeOn(Schedulers.io())
                    .switchMap(this::handleOrderResult)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonDepotOrder>() {
                        @Override
                        public void onComplete() {
                        }

                        // Request failures and the null-result error from handleOrderResult arrive
                        // here.
                        @Override
                        public void onError(Throwable error) {
                            getView().showOrderError();
                        }

                        @Override
                        public void onNext(JsonDepotOrder result) {
                            // Only a non-null successful result counts as success; anything else
                            // shows showOrderError.
                            if (null != result && result.isSuccess()) {
                                if (!editMode && result.depotId() == wearableStore.getSavedWatchlistKey()) {
                                    if (instrument != null && instrument.baseData() != null) {
                                        wearableStore.saveInstrument("wearable_instruments", instrument);
                                    } else {
                                        wearableStore.updateEntry("wearable_instruments", result.depotInstrumentId(),
                                                DepotInstrumentMapper.mapInstrumentType(result.instrumentType()));
                                    }
                                }
                                getView().showOrderSuccess();
                            } else {
                                getView().showOrderError();
                            }
                        }
                    });
        } else {
            getView().showOrderError();
        }
    }

    /**
     * Forgets the last known user before checking the login notice again.
     */
    @Override
    protected void onNoUser() {
        super.onNoUser();
        this.lastKnownUser = null;
        // false here and true in clearUser tell updateLoginRequirement which user went
        // missing.
        updateLoginRequirement(false);
    }

    /**
     * Keeps the last known user for overview requests and credential choice.
     */
    @Override
    protected void onUserAvailable(User lastKnownUser) {
        super.onUserAvailable(lastKnownUser);
        this.lastKnownUser = lastKnownUser;
    }

    /**
     * Forgets the current user, then checks the notice with noCurrentUser true.
     */
    @Override
    protected void clearUser() {
        super.clearUser();
        this.currentUser = null;
        updateLoginRequirement(true);
    }

    /**
     * Records the signed-in user and clears the sign-in hint; the view may be detached, hence the
     * null check.
     */
    @Override
    protected void setUser(User currentUser) {
        super.setUser(currentUser);
        this.currentUser = currentUser;
        DepotView view = getView();
        if (view != null) {
            view.setSignedIn(false);
        }
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return null;
    }

    @Override
    public String getTrackingName() {
        return "Favourites";
    }

    /**
     * Disposes every subscription held here after the base class cleanup.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(depotsSubscription);
        Disposables.dispose(exchangesSubscription);
        Disposables.dispose(orderSubscription);
        Disposables.dispose(overviewSubscription);
        Disposables.dispose(instrumentSubscription);
    }

    /**
     * Acts only on the first call. Edit mode needs both an existing entry and its depot, and with
     * no entry an empty built entry becomes the working copy. It then starts the limits lookup and
     * sets which fields are editable and whether quantity shows, calling the view directly.
     */
    public void init(DepotInstrument depotInstrument, Depot depot, Instrument instrument) {
        if (!initialized) {
            this.depot = depot;
            this.instrument = instrument;
            editMode = depotInstrument != null && depot != null;
            if (depotInstrument == null) {
                depotInstrument = DepotInstrument.builder().build();
            }
            this.depotInstrument = depotInstrument;
            // This also enables the text callbacks, though updateAmounts still waits for a
            // listing.
            initialized = true;
            loadInstrumentLimits();
            getView().setEditable(!editMode);
            getView().setQuantityVisible(!isSavingsDepot());
        }

    }

    /**
     * Recomputes worth with the view's amount text first and the new text second. It then stores
     * the new text's value as the raw amount with a user-locale text, replacing the two-decimal
     * text that updateAmount wrote for the same value.
     */
    public void onAmountChanged(String amountText) {
        if (!initialized) return;

        updateAmounts(getView().getAmountText(), amountText);
        double fAmount = NumberFormatter.parseDefaultLocale(amountText);
        String formattedAmount = NumberFormatter.formatWithUserLocale(Integer.MIN_VALUE, fAmount);
        depotInstrument = depotInstrument.toBuilder()
                .amount(formattedAmount)
                .amountRaw(fAmount)
                .build();
    }

    /**
     * Stores the date in display form and in raw form; in edit mode getBuyingDate and the order
     * date then use it.
     */
    public void onBuyingDateChanged(Date buyingDate) {
        depotInstrument = depotInstrument.toBuilder()
                .buyingDate(DateFormatter.formatDisplay(buyingDate))
                .buyingDateRaw(buyingDate)
                .build();
        getView().setBuyingDate(buyingDate);
    }

    /**
     * Passes the new price text first and the view's buying-price text second.
     */
    public void onPriceChanged(String priceText) {
        if (initialized) {
            updateAmounts(priceText, getView().getBuyingPriceText());
        }
    }

    /**
     * Ignores bad indexes and picking the same depot again. With no listings and no request
     * running, a pick starts the exchanges request. In edit mode the first call moves the view to
     * the entry's original depot and leaves depot unchanged; later picks change the depot and
     * whether quantity shows.
     */
    public void onDepotSelected(int index) {
        Depot depot = getDepotAt(index);
        if (depot == null || depot == this.depot) {
            return;
        }
        if ((listings == null || listings.size() == 0) && !exchangesLoading) {
            loadExchanges(depot);
        }
        if (editMode && selectedDepotIndex == -1) {
            // editMode guarantees this.depot is non-null here.
            Depot selected = findDepotById(this.depot.id());
            if (selected != null) {
                getView().selectDepot(depots.indexOf(selected));
                selectedDepotIndex = 1;
            }
            return;
        }
        this.depot = depot;
        getView().setQuantityVisible(!isSavingsDepot());
    }

    /**
     * In edit mode the first pick tries to move the view to the listing on the entry's original
     * exchange and marks it preselected. The form is filled now only when the given index is 0;
     * otherwise the listing waits for a later call. With no match it falls through to an ordinary
     * pick.
     */
    public void onListingSelected(int index) {
        Listing _listing = getListingAt(index);
        if (_listing == null || _listing == listing) {
            return;
        }

        if (editMode && selectedListingIndex == -1) {
            Listing selected = findListingByExchange(depotInstrument.exchangeSymbol());
            if (selected != null) {
                getView().selectListing(listings.indexOf(selected));
                selectedListingIndex = 0;
                if (index == 0) {
                    listing = _listing;
                    refreshOrderForm();
                }
                return;
            }
        }
        listing = _listing;
        refreshOrderForm();
        // refreshOrderForm runs before this change, so the first ordinary pick after preselection
        // still restores the stored values.
        selectedListingIndex = 1;
    }

    /**
     * null for -1, for an index past the end, or before depots load.
     */
    private Depot getDepotAt(int index) {
        if (depots == null || index == -1 || index >= depots.size()) {
            return null;
        }
        return depots.get(index);
    }

    private Listing getListingAt(int index) {
        if (listings == null || index == -1 || index >= listings.size()) {
            return null;
        }
        return listings.get(index);
    }

    /**
     * "%" for percent instruments, else the listing currency, or null with no listing.
     */
    private String getCurrency() {
        return isPercentInstrument() ? "%" : listing != null ? listing.currency() : null;
    }

    /**
     * Only the edit-mode preselection in onListingSelected sets index 0.
     */
    private boolean isListingPreselected() {
        return selectedListingIndex == 0;
    }

    /**
     * Depot types 2 and 4 hide quantity and leave quantity and price out of orders.
     */
    private boolean isSavingsDepot() {
        return depot != null && (depot.type() == 2 || depot.type() == 4);
    }

    /**
     * Zip combiner that keeps the exchanges and drops the state value; the zip only delays the
     * exchanges until stateObservable() emits.
     */
    private static JsonDepotExchanges passThroughExchanges(JsonDepotExchanges exchanges, PresenterView state) throws Exception {
        return exchanges;
    }

    /**
     * Asks the base class to load the user, passing true.
     */
    public void requestLogin() {
        loadUser(true);
    }

    /**
     * updateLoginRequirement shows a notice only while this is true.
     */
    public void setSubmitOnLoad(boolean submitOnLoad) {
        this.submitOnLoad = submitOnLoad;
    }

    /**
     * Same as getBuyingDate, so it is today for new orders.
     */
    public Date getOrderDate() {
        return getBuyingDate();
    }

    /**
     * Depots load once the base class reports the user ready; loadDepots still checks the loading
     * flags.
     */
    @Override
    protected void onUserReady() {
        loadDepots();
    }

    /**
     * The chosen depot, or the one from init; null for a new order until a pick.
     */
    public Depot getSelectedDepot() {
        return depot;
    }
}
