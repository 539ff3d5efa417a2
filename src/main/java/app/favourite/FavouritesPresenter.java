/*
 * Drives a favourites screen for one depot instrument. setInstrumentAndDepot stores the instrument
 * and depot, pushes the instrument into a BehaviorSubject and loads its limits, which go to the
 * event bus as a LimitListHolder. Once the user is ready, loadExchanges turns each instrument
 * emission into an exchanges request, and the listing matching the instrument's exchange symbol
 * fills the price, value and amount texts. placeSellOrder builds a sell order from parsed inputs,
 * and a successful result may drop the instrument from a stored watchlist. Logged-in and anonymous
 * users are kept apart, and DepotInstrumentMapper.selectUser picks which one signs each request.
 */
package app.favourite;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.base.PresenterView;

import app.core.Disposables;
import app.core.DepotInstrumentMapper;
import app.core.NumberFormatter;
import app.core.Pair2;
import app.core.RxBus;

import app.limits.LimitsManager;

import app.holder.LimitListHolder;

import app.market.DepotNames;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDepotExchanges;
import de.oblefen.net.common.data.model.JsonDepotOrder;
import de.oblefen.net.common.data.model.Listing;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;



import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import watchlist.WatchlistManager;

public class FavouritesPresenter extends MainMenuPresenter<FavouritesView> {

	private final LimitsManager limitsManager;

	/**
	 * Obtained through the app component's getTrackingService; handleOrderResult reads its saved
	 * watchlist key and calls removeInstrument on it.
	 */
	private final WatchlistManager settings;
	/**
	 * Set only by setInstrumentAndDepot, and read without null checks by most methods here, so it
	 * must be set before they run.
	 */
	private Depot depot;
	private DepotInstrument instrument;
	/**
	 * Kept apart from anonymousUser so selectUser can choose per depot; setUser and clearUser
	 * manage this field, onUserAvailable and onNoUser the other.
	 */
	private User loggedInUser;
	private User anonymousUser;
	private Disposable exchangesSubscription;
	private Disposable quoteSubscription;
	private Disposable orderSubscription;
	/**
	 * Replays the latest instrument to a new subscriber, so an instrument set before loadExchanges
	 * subscribes is still requested.
	 */
	private final BehaviorSubject<DepotInstrument> instrumentSubject;
	private boolean exchangesLoading;

	@Inject public FavouritesPresenter(UserSessionManager userSessionManager,
			MarketRepository marketRepository,
			CompositeTracker tracker,
			RxBus rxBus,
			Observable<List<Integer>> sectionIds,
			LimitsManager limitsManager) {
		super(userSessionManager, marketRepository, tracker, rxBus, sectionIds);
		this.instrumentSubject = BehaviorSubject.create();
		this.settings = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent()
				.getTrackingService();
		this.limitsManager = limitsManager;
	}

	/**
	 * Starts the exchanges stream once the base reports the user ready; loadExchanges decides
	 * whether anything actually happens.
	 */
	@Override protected void onUserReady() {
		loadExchanges();
	}

	private void loadExchanges() {
		// exchangesLoading blocks a second request while one is in flight and is cleared by both result
		// handlers; loading and loaded are inherited flags, and all three conditions must hold or
		// nothing happens.
		if (!exchangesLoading && loading && loaded) {
			exchangesLoading = true;
			// The earlier pipeline is disposed before being replaced, so an old stream can no
			// longer reach onExchangesLoaded.
			Disposables.dispose(exchangesSubscription);
			// Each emitted instrument becomes a postExchanges request; keepExchanges drops the
			// view state and passes the response through unchanged.
			exchangesSubscription = instrumentSubject.switchMap(this::createExchangesRequest).observeOn(Schedulers.io())
					.switchMap(repository::postExchanges).withLatestFrom(stateObservable(), FavouritesPresenter::keepExchanges)
					.observeOn(Schedulers.computation()).subscribe(this::onExchangesLoaded, this::onExchangesError);
		}
	}

	/**
	 * Looks for the listing whose exchange symbol equals the instrument's. The first match is
	 * shown and the method returns, while a null result, an empty list or no match resets the
	 * view. Example: symbols "", "A" and "B" with instrument symbol "B" skip the empty one, pass
	 * "A" and pick "B".
	 */
	private void handleExchanges(JsonDepotExchanges result) {
		if (result != null) {
			final List<Listing> listings = result.listings();
			if (listings != null && listings.size() > 0) {
				Listing activeListing = null;
				for (Listing l : new ArrayList<>(listings)) {
					String exchangeSymbol = l.exchangeSymbol();
					if (!TextUtils.isEmpty(exchangeSymbol) && exchangeSymbol.equals(
							instrument.exchangeSymbol())) {
						activeListing = l;
						break;
					}
				}
				if (activeListing != null) {
					final Listing selected = activeListing;
					// This runs on the computation thread the pipeline observes on, so the view
					// update is handed to the Android main thread.
					AndroidSchedulers.mainThread().scheduleDirect(() -> showListing(selected));
					return;
				}
			}
		}
		getView().reset();
	}

	/**
	 * Builds a reduced instrument with only id, ISIN, type and depot id, using 0 when no depot is
	 * set, and asks LimitsManager for its limits. The previous request is disposed first, and
	 * results reach onDepotInstrumentsLoaded on an io thread.
	 */
	private void loadInstrumentQuotes() {
		Disposables.dispose(quoteSubscription);
		final DepotInstrument instrument = DepotInstrument.builder()
				.depotInstrumentId(this.instrument.depotInstrumentId())
				.isin(this.instrument.isin())
				.type(this.instrument.type())
				.depotId(depot != null ? depot.id() : 0L)
				.build();

		quoteSubscription = limitsManager.limitsForDepotInstrument(instrument).subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(this::onDepotInstrumentsLoaded);
	}

	/**
	 * True only when the currency is exactly "%"; a null instrument or an empty currency gives
	 * false.
	 */
	private boolean isPercentCurrency() {
		String currency = null;
		if (instrument != null) {
			currency = instrument.currency();
		}
		return !TextUtils.isEmpty(currency) && currency.equals("%");
	}

	@SuppressLint("SetTextI18n")
	private void updateListing(Listing listing) {
		if (listing != null) {
			getView().setPriceVisible(true);
			int instrumentType = DepotInstrumentMapper.mapInstrumentType(instrument.type());
			String quoteText = NumberFormatter.formatDefaultLocale(instrumentType, listing.quote());
			String valueText;
			if (isPercentCurrency()) {
				getView().setPriceText(quoteText + " %");
				valueText = NumberFormatter.formatDefaultLocale(instrumentType, getQuotePrice(listing));
			} else {
				getView().setPriceText(quoteText + " " + listing.currency());
				valueText = quoteText;
			}
			getView().setValueText(valueText);
			// The amount comes from the instrument's raw amount, not from the listing, and only
			// the text half of the returned pair is used.
			final Pair2<String, Integer> pair =
					NumberFormatter.formatValueWithColor(instrumentType, getAmount());
			getView().setAmountText(pair.getFirst());
			getView().setAmountDescription(pair.getFirst());
		} else {
			getView().setPriceVisible(false);
		}
	}

	private double getQuotePrice(Listing listing) {
		return listing.quote() / 100.0;
	}

	private double getAmount() {
		return instrument.amountRaw();
	}

	/**
	 * Combiner for withLatestFrom: responses arriving before stateObservable has emitted are
	 * dropped, later ones pass through untouched.
	 */
	private static JsonDepotExchanges keepExchanges(JsonDepotExchanges exchanges, PresenterView view)
			throws Exception {
		return exchanges;
	}

	/**
	 * Clearing the flag lets a later user change start loading again; after an error this Rx chain
	 * has ended, so only a new loadExchanges call requests exchanges.
	 */
	private void onExchangesError(Throwable error) throws Exception {
		exchangesLoading = false;
		getView().reset();
	}

	private void onExchangesLoaded(JsonDepotExchanges exchanges) throws Exception {
		exchangesLoading = false;
		handleExchanges(exchanges);
	}

	private void showListing(Listing listing) {
		updateListing(listing);
	}

	/**
	 * Builds the body from the user chosen by selectUser plus the ISIN and type of the instrument
	 * field; with no user only those two instrument values are set.
	 */
	private ObservableSource<JsonDepotExchanges> createExchangesRequest(DepotInstrument instrument) throws Exception {
		final JsonDepotExchanges.Builder builder = JsonDepotExchanges.builder();
		final User user = DepotInstrumentMapper.selectUser(depot, loggedInUser, anonymousUser);
		if (user != null) {
			builder.anonymousToken(user.anonymousToken())
					.date(user.date())
					.email(user.email())
					.hash(user.hash())
					.message(user.message())
					.isNullValueForbidden(user.isNullValueForbidden())
					.password(user.password())
					.depotUserId(user.userId())
					.token(TextUtils.isEmpty(user.token()) ? user.anonymousToken() : user.token());
		}

		builder.instrumentIsin(this.instrument.isin()).instrumentType(this.instrument.type());
		return Observable.just(builder.build());
	}

	@Override public String getTrackingName() {
		return "Favourites";
	}

	@Override public TrackingInfoProvider getTrackingScreen() {
		// Returns null, whereas NewsPresenter builds an AnalysisDelegateSource.
		return null;
	}

	/**
	 * Clears only the anonymous user and reloads only if a logged-in user remains; clearUser is
	 * the mirror case.
	 */
	@Override protected void onNoUser() {
		super.onNoUser();
		this.anonymousUser = null;
		if (loggedInUser != null) {
			loadExchanges();
		}
	}

	/**
	 * Stores the reported user as the anonymous one; no loading starts here.
	 */
	@Override protected void onUserAvailable(User user) {
		super.onUserAvailable(user);
		this.anonymousUser = user;
	}

	@Override protected void clearUser() {
		super.clearUser();
		loggedInUser = null;
		if (anonymousUser != null) {
			loadExchanges();
		}
	}

	/**
	 * Stores the logged-in user; no loading starts here.
	 */
	@Override protected void setUser(User user) {
		super.setUser(user);
		loggedInUser = user;
	}

	/**
	 * Both fields must be set before onNext, because the exchanges request and the limits lookup
	 * read the fields rather than any argument.
	 */
	public void setInstrumentAndDepot(DepotInstrument instrument, Depot depot) {
		this.instrument = instrument;
		this.depot = depot;

		instrumentSubject.onNext(instrument);
		loadInstrumentQuotes();
	}

	/**
	 * Parses the three texts in the default locale, stripping a % sign and surrounding spaces from
	 * the value text, so " 12 %" is parsed as "12". Returns silently if any parse gives NaN, the
	 * ISIN or name is empty, the instrument id is not positive, or no user can be selected.
	 */
	public void placeSellOrder(String limitText, String amountText, String amountValueText) {
		double limit = NumberFormatter.parseDefaultLocale(limitText);
		double amount = NumberFormatter.parseDefaultLocale(amountText);
		double amountValue = NumberFormatter.parseDefaultLocale(
				amountValueText.replace("%", "").trim());
		int instrumentId = instrument.depotInstrumentId();
		String isin = instrument.isin();
		String name = instrument.name();
		int instrumentType = instrument.type();
		if (Double.isNaN(limit) || Double.isNaN(amount) || Double.isNaN(amountValue) || TextUtils
				.isEmpty(isin) || TextUtils.isEmpty(name) || instrumentId <= 0) {
			return;
		}

		JsonDepotOrder.Builder builder = JsonDepotOrder.builder();
		User user = DepotInstrumentMapper.selectUser(depot, loggedInUser, anonymousUser);
		if (user == null) {
			return;
		}

		// The order uses the hash when the user has no email.
		String hash = user.hash();
		String email = user.email();
		if (TextUtils.isEmpty(email)) {
			email = hash;
		}
		String token = TextUtils.isEmpty(user.token()) ? user.anonymousToken() : user.token();
		String message = user.message();
		String date = user.date();
		String password = user.password();
		int userId = user.userId();

		// The user id goes into the body as text and to postOrder as an int.
		JsonDepotOrder order =
				builder.anonymousToken(user.anonymousToken()).date(date).email(email).hash(hash)
						.message(message)
						.password(password)
						.token(token)
						.quantity(amount)
						.orderQuote(amountValue)
						.price(limit)
						.instrumentIsin(isin)
						.instrumentName(name)
						.depotId(depot.id())
						.depotInstrumentId(instrumentId)
						.instrumentType(instrumentType)
						.orderType("Sell")
						.depotUserId("" + userId)
						.build();

		// Disposing first means only the latest order's result reaches handleOrderResult;
		// unsuccessful responses are filtered out without notice, while stream errors show the
		// error view.
		Disposables.dispose(orderSubscription);
		orderSubscription = repository.postOrder(DepotNames.depotNameOf(depot.type()), depot.id(), depot.type(),
				instrument.depotInstrumentId(), order, userId)
				.subscribeOn(Schedulers.io())
				.withLatestFrom(stateObservable(), FavouritesPresenter::keepOrder)
				.filter(FavouritesPresenter::isOrderSuccessful)
				.observeOn(Schedulers.computation())
				.subscribe(this::handleOrderResult, this::onOrderError);
	}

	/**
	 * Posts the loaded limits on the event bus wrapped in a LimitListHolder for other subscribers.
	 */
	private void onDepotInstrumentsLoaded(List depotInstruments) throws Exception {
		eventBus.post(new LimitListHolder(depotInstruments));
	}

	private static JsonDepotOrder keepOrder(JsonDepotOrder order, PresenterView view) throws Exception {
		return order;
	}

	private static boolean isOrderSuccessful(JsonDepotOrder jsonDepotOrder) throws Exception {
		return jsonDepotOrder != null && jsonDepotOrder.isSuccess();
	}

	/**
	 * Amounts are compared only when the order's depot id equals the saved watchlist key. Holding
	 * 10 and selling 10 leaves 0, so the instrument leaves "wearable_instruments"; selling 4
	 * leaves 6 and keeps it. Selling is disabled after every successful order.
	 */
	private void handleOrderResult(JsonDepotOrder jsonDepotOrder) throws Exception {
		if (jsonDepotOrder.depotId() == settings.getSavedWatchlistKey()) {
			double amount = getAmount();
			double sellAmount = jsonDepotOrder.quantity();
			// everything sold: take the instrument off the wearable list
			if (amount - sellAmount <= 0) {
				Instrument instrument = DepotInstrumentMapper.toInstrument(this.instrument);
				settings.removeInstrument("wearable_instruments", instrument);
			}
		}
		getView().setSellEnabled(false);
	}

	private void onOrderError(Throwable t) throws Exception {
		getView().showError();
	}

	/**
	 * Detaching also disposes this presenter's three streams through unsubscribe.
	 */
	@Override public void detach() {
		super.detach();
		unsubscribe();
	}

	/**
	 * Extends the base so the exchanges, order and limits streams end with the screen; the
	 * instrument subject itself stays open.
	 */
	@Override public void unsubscribe() {
		super.unsubscribe();
		Disposables.dispose(exchangesSubscription);
		Disposables.dispose(orderSubscription);
		Disposables.dispose(quoteSubscription);
	}

}
