/*
 * An abstract chart-based activity that shows one instrument's details: name, live quote,
 * trade-state icon, limit badge, chart menu and an add-to-depot menu item. Subclasses supply the
 * detail presenter and the FAB binder. onPostCreate finds the views and gives the presenter the
 * instrument read from the launching intent. onResume subscribes to the injected instrument
 * subject, which stores the latest instrument and decides whether the add-to-depot item is shown,
 * then resumes the presenter and the chart. onPause undoes these steps and onDestroy detaches the
 * presenter. The presenter calls back through the view methods (showQuote, showInstrumentInfo,
 * showPreferredBroker and others) to fill the views.
 */
package app.instrument;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.ui.chart.ChartMenuView;
import de.oblefen.net.common.util.tracking.Tracker;

import app.holder.AnalysisEvent;
import app.holder.IndexedFlag;

import app.core.DateFormatter;
import app.core.DepotInstrumentMapper;
import app.core.Disposables;
import app.core.NumberFormatter;
import app.core.QuoteColorAnimator;
import app.core.SnackbarUtils;

import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;
import app.navigation3.MainMenuPresenter;
import app.notifications.FabBinder;

import chart.ChartFragmentBase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;
import javax.inject.Named;
import timber.log.Timber;

public abstract class TalraRenActivity<T> extends ChartFragmentBase implements InstrumentView2, ChartMenuView.OnFullscreenClickListener, AppBarLayout.OnOffsetChangedListener {
	/**
	 * Each emission goes through checkInstrumentType. Because a BehaviorSubject replays its latest
	 * value to a new subscriber, subscribing again in onResume re-evaluates the current instrument
	 * at once.
	 */
	@Inject
	@Named("instrumentBehaviorSubject")
	BehaviorSubject<Instrument> instrumentSubject;
	protected ChartMenuView chartMenuView;
	protected TextView nameView;
	protected TextView bidView;
	protected TextView currencyView;
	protected TextView changePercentView;
	protected TextView dateTimeView;
	protected TextView changeAbsoluteView;
	protected TextView exchangeView;
	protected TextView officialBidView;
	protected TextView officialChangePercentView;
	protected TextView officialChangeAbsoluteView;
	protected TextView officialDateTimeView;
	protected LinearLayout officialContent;
	protected FloatingActionsMenu fabMenu;
	protected ImageView tradeStateImage;
	protected ImageView limitStateImage;
	protected LinearLayout limitBadgeHolder;
	protected ImageView fabBackground;
	/**
	 * Captured in onCreateOptionsMenu and null until then. An emission that arrives earlier has no
	 * effect on the menu, and the item is only updated by a later emission.
	 */
	private Menu optionsMenu;
	/**
	 * Last instrument seen on the subject, null before the first emission. The add-to-depot action
	 * and onRefresh depend on it.
	 */
	private Instrument instrument;
	private AppBarLayout appBarLayout;
	/**
	 * Disposed in onPause and again before each new subscription in onResume, so at most one
	 * subject subscription is active.
	 */
	private Disposable instrumentDisposable;
	/**
	 * Records an explicit setRefreshEnabled(false) so app-bar offset changes cannot turn swipe
	 * refresh back on.
	 */
	private boolean swipeRefreshDisabled;
	
	protected abstract InstrumentPresenter<T> getDetailPresenter();
	
	protected abstract FabBinder getChartPresenter();
	
	@Override
	public int getTradeStateHintMax() {
		return getResources().getInteger(R.integer.trade_state_hint_max_count);
	}
	
	/**
	 * Stores the instrument as a side effect and emits true only when its base data carries a type
	 * that DepotInstrumentMapper knows. A null instrument or null base data leaves the
	 * Integer.MIN_VALUE sentinel in place and emits false.
	 */
	private ObservableSource<Boolean> checkInstrumentType(Instrument instrument) throws Exception {
		this.instrument = instrument;
		BaseData baseData;
		boolean canAddToDepot = false;
		if (instrument != null) {
			baseData = instrument.baseData();
		} else {
			baseData = null;
		}
		int instrumentType = Integer.MIN_VALUE;
		if (baseData != null) {
			instrumentType = baseData.instrumentType();
		}
		if (instrumentType != Integer.MIN_VALUE) {
			canAddToDepot = DepotInstrumentMapper.isKnownType(instrumentType);
		}
		return Observable.just(canAddToDepot);
	}
	
	@Override
	public void refresh() {
		// Shows a failure snackbar whose action reloads the data. The last argument, -2, equals
		// Snackbar.LENGTH_INDEFINITE.
		SnackbarUtils.showActionSnackbar(this, rootView, R.string.activity_detail_loading_failed, R.string.activity_detail_retry_data_loading, new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				retryLoading(view);
			}
		}, -2);
	}
	
	/**
	 * Re-reads the instrument from the intent rather than the field, then restarts push updates.
	 */
	private void retryLoading(View view) {
		getDetailPresenter().setInstrument(readInstrumentExtra());
		getDetailPresenter().refreshPushUpdates();
	}
	
	/**
	 * Both the trade-state icon and the bid text open the hint. bidView may be absent from a
	 * layout, but tradeStateImage has already been null-checked by the caller.
	 */
	private void setTradeStateClickListener() {
		View.OnClickListener onClickListener = view -> onTradeStateClicked(view);
		tradeStateImage.setOnClickListener(onClickListener);
		TextView textView = bidView;
		if (textView != null) {
			textView.setOnClickListener(onClickListener);
		}
	}
	
	/**
	 * Acts only when the item exists and is currently hidden, so once it is shown, later false
	 * emissions leave it visible. Example: true shows the item and posts IndexedFlag(id, true); a
	 * following false is skipped because the item is visible.
	 */
	private void updateAddToDepotItem(Boolean visible) throws Exception {
		Menu menu = optionsMenu;
		if (menu != null) {
			MenuItem menuItem = menu.findItem(R.id.action_add_to_depot);
			if (menuItem != null && !menuItem.isVisible()) {
				menuItem.setVisible(visible);
				actionDispatcher.post(new IndexedFlag(menuItem.getItemId(), visible));
			}
		}
	}
	
	/**
	 * Returns null when there is no intent or no instrument extra. If unparcelling throws, it is
	 * retried with Instrument's own class loader, and that retry path skips notification tracking.
	 * The returned copy always has its facts removed.
	 */
	public Instrument readInstrumentExtra() {
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("DetailActivity.INSTRUMENT_EXTRA_KEY")) {
			Instrument extraInstrument = null;
			try {
				extraInstrument = (Instrument) intent.getParcelableExtra("DetailActivity.INSTRUMENT_EXTRA_KEY");
				BaseData baseData = null;
				if (extraInstrument != null) {
					baseData = extraInstrument.baseData();
				}
				// Tracking happens only when the flag extra is present and true.
				if (baseData != null && intent.hasExtra("NOTIFICATION_TRACKING_REQUESTED") && intent.getBooleanExtra("NOTIFICATION_TRACKING_REQUESTED", false)) {
					Tracker firebaseTracker = lifecycleTracker != null ? lifecycleTracker.getFirebaseTracker() : null;
					NotificationObject notification = NotificationObject.builder().link("IndexDetail." + baseData.id()).title(baseData.name()).id(baseData.id()).type(-3).kind("INDEX_PUSH").build();
					if (firebaseTracker != null) {
						firebaseTracker.trackEvent("notification", "clicked", null, notification, false);
						// Replacing the flag with false makes later reads of this intent (retry,
						// fullscreen) skip tracking, so a notification click is counted once.
						intent.removeExtra("NOTIFICATION_TRACKING_REQUESTED");
						intent.putExtra("NOTIFICATION_TRACKING_REQUESTED", false);
					}
				}
			} catch (Throwable e) {
				intent.setExtrasClassLoader(Instrument.getAutoValueClassLoader());
				extraInstrument = (Instrument) intent.getParcelableExtra("DetailActivity.INSTRUMENT_EXTRA_KEY");
			}
			if (extraInstrument != null) {
				extraInstrument = extraInstrument.toBuilder().facts(null).build();
			}
			return extraInstrument;
		}
		return null;
	}
	
	@Override
	public void showInstrumentInfo(Instrument instrument) {
		if (instrument != null) {
			BaseData baseData = instrument.baseData();
			if (baseData != null) {
				if (nameView != null) {
					nameView.setText(baseData.name());
				}
				boolean isShowCurrency = baseData.instrumentType() != 2;
				if (currencyView != null) {
					currencyView.setText(baseData.currency());
					currencyView.setVisibility(isShowCurrency ? View.VISIBLE : View.GONE);
				}
				boolean isShowExchange = baseData.instrumentType() != 4 && baseData.instrumentType() != 2 && baseData.instrumentType() != 9 && baseData.instrumentType() != 3;
				if (exchangeView != null) {
					exchangeView.setText(baseData.exchange());
					exchangeView.setVisibility(isShowExchange ? View.VISIBLE : View.GONE);
				}
				if (tradeStateImage != null) {
					int tradeState = baseData.tradeState();
					if (tradeState == 0) {
						tradeStateImage.setVisibility(View.GONE);
					} else if (tradeState != 1) {
						if (tradeState != 2) {
							if (tradeState == 3) {
								tradeStateImage.setVisibility(View.VISIBLE);
								tradeStateImage.setImageResource(R.drawable.ic_trade_state_market);
								tradeStateImage.invalidate();
								setTradeStateClickListener();
							}
						} else {
							tradeStateImage.setVisibility(View.VISIBLE);
							tradeStateImage.setImageResource(R.drawable.ic_trade_state_market_after);
							tradeStateImage.invalidate();
							setTradeStateClickListener();
						}
					} else {
						tradeStateImage.setVisibility(View.VISIBLE);
						tradeStateImage.setImageResource(R.drawable.ic_trade_state_market_pre);
						tradeStateImage.invalidate();
						setTradeStateClickListener();
					}
				}
			}
		}
	}
	
	@Override
	public void setInstrument(Instrument instrument) {
		FabBinder chartPresenter = getChartPresenter();
		if (chartPresenter != null) {
			chartPresenter.bind(fabMenu, instrument);
		}
	}
	
	@SuppressLint({"InflateParams"})
	@Override
	public void showTradeStateHint() {
		// Hides the snackbar's own text and shows a custom layout in its place. The snackbar is
		// lifted above the bottom navigation only when that view exists.
		View findViewById = findViewById(R.id.bottom_navigation);
		// The snackbar is anchored to the bottom navigation when there is one.
		Snackbar snackbar = Snackbar.make(findViewById == null ? rootView : findViewById, "", Snackbar.LENGTH_LONG);
		Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
		((TextView) snackbarView.findViewById(R.id.snackbar_text)).setVisibility(View.INVISIBLE);
		// Inflated without a parent, which is why the InflateParams lint warning is suppressed.
		View inflate = LayoutInflater.from(this).inflate(R.layout.trade_state_snackbar, null);
		// Index 0 places the custom view before the snackbar's built-in text and action views.
		snackbarView.addView(inflate, 0);
		if (findViewById != null) {
			SnackbarUtils.moveAboveBottomNav(snackbar);
		}
		snackbar.show();
	}
	
	@Override
	public void showPreferredBroker(int limitIconRes) {
		if (limitIconRes != -1) {
			limitStateImage.setImageResource(limitIconRes);
			limitBadgeHolder.setVisibility(View.VISIBLE);
		} else if (limitBadgeHolder.getVisibility() == View.VISIBLE) {
			limitBadgeHolder.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void showQuote(IQuoteInfo quote, boolean animate) {
		if (quote != null) {
			AnimatorSet changeAnimation;
			if (bidView != null) {
				bidView.setText(NumberFormatter.formatWithDigits(quote.instrumentType(), quote.bid()));
				if (animate) {
					changeAnimation = QuoteColorAnimator.createChangeAnimation(quote, bidView);
					if (changeAnimation != null) {
						changeAnimation.start();
					}
					if (chartMenuView != null) {
						chartMenuView.appendLivePoint(quote.bid(), quote.quoteDateRaw());
					}
				}
			}
			if (changePercentView != null) {
				NumberFormatter.setPercentTextColored(changePercentView, quote.instrumentType(), quote.percent());
			}
			if (changeAbsoluteView != null) {
				NumberFormatter.setTextValue(changeAbsoluteView, quote.instrumentType(), quote.absolute());
			}
			DateFormatter.setQuoteDateTime(dateTimeView, quote, Integer.MIN_VALUE);
			if (quote.instrumentType() == 2 && quote.officialQuoteValue() != null) {
				officialContent.setVisibility(View.VISIBLE);
				if (officialBidView != null) {
					officialBidView.setText(NumberFormatter.formatWithDigits(quote.instrumentType(), quote.officialQuoteValue().doubleValue()));
				}
				if (officialDateTimeView != null) {
					DateFormatter.setOfficialQuoteDateTime(officialDateTimeView, quote, Integer.MIN_VALUE);
				}
				if (officialChangePercentView != null && quote.officialQuotePercent() != null) {
					NumberFormatter.setPercentTextColored(officialChangePercentView, quote.instrumentType(), quote.officialQuotePercent());
				}
				if (officialChangeAbsoluteView != null) {
					NumberFormatter.setTextValue(officialChangeAbsoluteView, quote.instrumentType(), quote.officialQuoteAbsolute());
				}
            }
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Keeps the menu after super has built it so that updateAddToDepotItem can find the
		// add-to-depot item.
		boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
		optionsMenu = menu;
		return onCreateOptionsMenu;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ChartMenuView chartMenuView2 = chartMenuView;
		if (chartMenuView2 != null) {
			chartMenuView2.onDestroy();
		}
		getDetailPresenter().detachView();
		getDetailPresenter().stopPushUpdates();
	}
	
	@Override
	public void setRefreshEnabled(boolean enabled) {
		// The flag is set before super so that onOffsetChanged sees the new state.
		swipeRefreshDisabled = !enabled;
		super.setRefreshEnabled(enabled);
	}
	
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout2, int verticalOffset) {
		SwipeRefreshLayout swipeRefreshLayout2 = swipeRefreshLayout;
		if (swipeRefreshLayout2 != null && !swipeRefreshDisabled) {
			swipeRefreshLayout2.setEnabled(verticalOffset == 0);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The add-to-depot item is handled here only once an instrument is known; otherwise super
		// handles the item.
		if (instrument == null || item.getItemId() != R.id.action_add_to_depot) {
			return super.onOptionsItemSelected(item);
		}
		Navigator.startInstrumentEntrySetup(this, instrument);
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (appBarLayout != null) {
			appBarLayout.removeOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);
		}
		getDetailPresenter().setPaused(true);
		ChartMenuView chartMenuView2 = chartMenuView;
		if (chartMenuView2 != null) {
			chartMenuView2.onPause();
			chartMenuView.detachPresenter(false);
		}
		Disposables.dispose(instrumentDisposable);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// May be null; onPause and onResume check it before touching listeners.
		appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
		chartMenuView = (ChartMenuView) findViewById(R.id.chart_menu_view);
		ChartMenuView chartMenuView2 = chartMenuView;
		if (chartMenuView2 != null) {
			chartMenuView2.attachPresenter(true);
			chartMenuView.setDefaultChartPeriodSelection(getChartTypeId());
		}
		nameView = (TextView) findViewById(R.id.instrument_name);
		bidView = (TextView) findViewById(R.id.instrument_bid);
		currencyView = (TextView) findViewById(R.id.instrument_currency);
		changePercentView = (TextView) findViewById(R.id.instrument_change_percent);
		dateTimeView = (TextView) findViewById(R.id.instrument_date_time);
		changeAbsoluteView = (TextView) findViewById(R.id.instrument_change_absolute);
		exchangeView = (TextView) findViewById(R.id.instrument_exchange);
		officialBidView = (TextView) findViewById(R.id.instrument_official_bid);
		officialChangePercentView = (TextView) findViewById(R.id.instrument_official_change_percent);
		officialChangeAbsoluteView = (TextView) findViewById(R.id.instrument_official_change_absolute);
		officialDateTimeView = (TextView) findViewById(R.id.instrument_official_date_time);
		officialContent = (LinearLayout) findViewById(R.id.llOfficialContent);
		tradeStateImage = (ImageView) findViewById(R.id.img_trade_state);
		fabMenu = (FloatingActionsMenu) findViewById(R.id.fab_menu);
		limitStateImage = (ImageView) findViewById(R.id.limit_state);
		limitBadgeHolder = (LinearLayout) findViewById(R.id.limit_badge_holder);
		fabBackground = (ImageView) findViewById(R.id.iv_fab_background);
		ChartMenuView chartMenuView3 = chartMenuView;
		if (chartMenuView3 != null) {
			chartMenuView3.onCreate(savedInstanceState);
			chartMenuView.setOpenFullscreenClickListener(this);
			chartMenuView.setTagSection(getDetailPresenter().getTagSection());
		}
		getDetailPresenter().setInstrument(readInstrumentExtra());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (appBarLayout != null) {
			appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);
		}
		getDetailPresenter().setPaused(false);
		ChartMenuView chartMenuView2 = chartMenuView;
		if (chartMenuView2 != null) {
			chartMenuView2.attachPresenter(false);
			chartMenuView.onResume();
		}
		// Restores the background behind the FAB menu when the menu was left expanded.
		if (fabMenu.isExpanded()) {
			fabBackground.setVisibility(View.VISIBLE);
		}
		Disposables.dispose(instrumentDisposable);
		// switchMap keeps only the latest instrument's result. Results are observed on the main
		// thread because they change the menu, and errors are only logged.
		instrumentDisposable = instrumentSubject.subscribeOn(Schedulers.computation()).switchMap(instrument -> checkInstrumentType(instrument)).observeOn(AndroidSchedulers.mainThread()).subscribe(visible -> updateAddToDepotItem(visible), Timber::e);
		getDetailPresenter().refreshPushUpdates();
		getDetailPresenter().onAppear();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ChartMenuView chartMenuView2 = chartMenuView;
		if (chartMenuView2 != null) {
			chartMenuView2.saveState(outState);
		}
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		getDetailPresenter().setInstrument(instrument);
		actionDispatcher.post(new AnalysisEvent());
	}
	
	private void onTradeStateClicked(View view) {
		showTradeStateHint();
	}
	
	@Override
	protected MainMenuPresenter getPresenter() {
		return getDetailPresenter();
	}
	
	@Override
	public void onFullscreenRequested(int chartId) {
		InstrumentNavigator.openChartFullscreen(this, readInstrumentExtra(), chartId);
	}
}
