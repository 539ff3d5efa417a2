package app.instrument;

import android.text.TextUtils;

import app.core.RxBus;
import app.elneto.Preferences;
import app.limits.LimitsManager;
import app.market.InstrumentLabels;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.BehaviorSubject;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * Base of the instrument detail presenters. It shows the instrument handed in at once, loads its
 * full data, publishes it to the instrument subject for the detail tabs, and keeps the view's
 * quote, limit badge and trade state hint up to date. Subclasses name the screen.
 */
public abstract class InstrumentPresenter<T> extends MainMenuPresenter<InstrumentView2> {

	private static final String TRADE_STATE_HINT_COUNT_KEY = "InstrumentPresenter.TRADE_STATE_HINT_COUNT";

	protected Instrument instrument;
	private final RealtimeQuoteManager quoteManager;
	private final Preferences preferences;
	private final LimitsManager limitsManager;
	private final BehaviorSubject<Instrument> instrumentSubject;
	private final BehaviorSubject<Instrument> beforeRequestSubject;
	private Disposable loadSubscription;
	private Disposable quoteSubscription;
	private Disposable limitsSubscription;
	private boolean paused;
	private boolean tradeStateHintChecked;

	protected InstrumentPresenter(UserSessionManager userSessionManager,
								  MarketRepository marketRepository,
								  RxBus eventBus,
								  RealtimeQuoteManager quoteManager,
								  CompositeTracker tracker,
								  Preferences preferences,
								  Observable<List<Integer>> visibleSectionIds,
								  LimitsManager limitsManager,
								  BehaviorSubject<Instrument> instrumentSubject,
								  BehaviorSubject<Instrument> beforeRequestSubject) {
		super(userSessionManager, marketRepository, tracker, eventBus, visibleSectionIds);
		this.quoteManager = quoteManager;
		this.preferences = preferences;
		this.limitsManager = limitsManager;
		this.instrumentSubject = instrumentSubject;
		this.beforeRequestSubject = beforeRequestSubject;
	}

	/**
	 * Shows the instrument and loads its full data by id, deep link or ISIN, in that order. An
	 * instrument that cannot be requested, or a failed load, makes the view offer a retry.
	 */
	public void setInstrument(Instrument instrument) {
		dispose(loadSubscription);
		BaseData baseData = instrument != null ? instrument.baseData() : null;
		Observable<Instrument> request = baseData != null ? requestFor(baseData) : null;
		if (request == null) {
			onLoadFailed(null);
			return;
		}
		this.instrument = instrument;
		beforeRequestSubject.onNext(instrument);
		showInstrument(instrument);
		loadSubscription = request
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onInstrumentLoaded, this::onLoadFailed);
	}

	/**
	 * Subscribes the view to the pushed quotes of the current instrument, replacing an earlier
	 * subscription. Nothing is pushed when realtime is off or the instrument has no push id.
	 */
	public void refreshPushUpdates() {
		dispose(quoteSubscription);
		final BaseData baseData = instrument != null ? instrument.baseData() : null;
		if (baseData == null || TextUtils.isEmpty(baseData.pushIdentifier())) {
			return;
		}
		quoteSubscription = Observable.defer(() -> {
					Observable<IQuoteInfo> quotes = quoteManager.subscribeQuote(baseData);
					return quotes != null ? quotes : Observable.<IQuoteInfo>empty();
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onQuote, Timber::e);
	}

	public void stopPushUpdates() {
		dispose(quoteSubscription);
		BaseData baseData = instrument != null ? instrument.baseData() : null;
		if (baseData != null && !TextUtils.isEmpty(baseData.pushIdentifier())) {
			quoteManager.refreshQuote(baseData);
		}
	}

	/**
	 * While paused, pushed quotes are not shown.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void detachView() {
		dispose(loadSubscription);
		dispose(limitsSubscription);
		detach();
	}

	/**
	 * Ad tags of the detail screens are keyed by the screen's tracking name.
	 */
	public String getTagSection() {
		return getTrackingName();
	}

	@Override
	public TrackingInfoProvider getTrackingScreen() {
		BaseData baseData = instrument != null ? instrument.baseData() : null;
		return new InstrumentTrackingInfo(TrackingInfoProvider.ScreenType.Asset.toString().toLowerCase(Locale.getDefault()),
				baseData != null ? baseData.valor() : null,
				baseData != null ? InstrumentLabels.instrumentTypeKey(baseData.instrumentType()) : null,
				baseData != null ? baseData.name() : null);
	}

	private Observable<Instrument> requestFor(BaseData baseData) {
		int instrumentType = baseData.instrumentType();
		String currency = baseData.currency();
		if (baseData.id() != 0) {
			return repository.getInstrument(instrumentType, baseData.id(), currency, null);
		} else if (!TextUtils.isEmpty(baseData.deepLink())) {
			return repository.getInstrumentQuoteWithFlag(instrumentType, baseData.deepLink(), currency, null, Boolean.FALSE);
		} else if (!TextUtils.isEmpty(baseData.isin())) {
			return repository.getInstrumentQuoteWithFlag(instrumentType, baseData.isin(), currency, null, Boolean.TRUE);
		}
		return null;
	}

	private void onInstrumentLoaded(Instrument loaded) {
		this.instrument = loaded;
		instrumentSubject.onNext(loaded);
		showInstrument(loaded);
		if (!paused) {
			refreshPushUpdates();
		}
		loadLimits(loaded);
		showTradeStateHintOnce(loaded.baseData());
		refreshTracked();
	}

	private void onLoadFailed(Throwable error) {
		if (error != null) {
			Timber.e(error);
		}
		InstrumentView2 view = getView();
		if (view != null) {
			view.refresh();
		}
	}

	private void showInstrument(Instrument instrument) {
		InstrumentView2 view = getView();
		if (view != null) {
			view.showInstrumentInfo(instrument);
			view.setInstrument(instrument);
			if (instrument.baseData() != null) {
				view.showQuote(instrument.baseData(), false);
			}
		}
	}

	private void onQuote(IQuoteInfo quote) {
		InstrumentView2 view = getView();
		if (!paused && view != null) {
			view.showQuote(quote, true);
		}
	}

	private void loadLimits(Instrument instrument) {
		dispose(limitsSubscription);
		limitsSubscription = limitsManager.limitsForInstrument(instrument)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(limits -> {
					InstrumentView2 view = getView();
					if (view != null) {
						view.showPreferredBroker(LimitsManager.badgeFor(limits));
					}
				}, Timber::e);
	}

	/**
	 * The hint is shown by itself for an instrument in pre-market, after-market or market trading
	 * (trade states 1 to 3), once per screen and at most getTradeStateHintMax times in all.
	 */
	private void showTradeStateHintOnce(BaseData baseData) {
		InstrumentView2 view = getView();
		if (tradeStateHintChecked || view == null || baseData == null || baseData.tradeState() < 1 || baseData.tradeState() > 3) {
			return;
		}
		tradeStateHintChecked = true;
		int shown = preferences.getInt(TRADE_STATE_HINT_COUNT_KEY, 0);
		if (shown < view.getTradeStateHintMax()) {
			preferences.putInt2(TRADE_STATE_HINT_COUNT_KEY, shown + 1);
			view.showTradeStateHint();
		}
	}

	private static void dispose(Disposable disposable) {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}
}
