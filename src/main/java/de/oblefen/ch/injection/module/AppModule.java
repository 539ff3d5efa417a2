/*
 * Supplies app-wide objects for injection, from context and locale to trackers, tab page sources
 * and flags. Most methods build a fresh object on every call, and the provider factories call them
 * anew on each get(). PreferenceFlags is the exception: one instance is created with the module
 * and provideSharedState always returns it. The phone and tablet-landscape flags read boolean
 * resources, and the latter calls the former.
 */
package de.oblefen.ch.injection.module;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import de.oblefen.ch.R;
import de.oblefen.net.common.data.remote.BangService;
import de.oblefen.net.home.ui.HomeActivity;

import app.core.AdRenderer;
import app.core.PreferenceFlags;
import app.core.RealtimeSocketReceiver;
import app.core.RxBus;
import app.market.tabs.ChartPeriodsFragment;
import app.market.tabs.NewsListProvider;
import app.market.tabs.NewsResortPage;
import app.market.tabs.PlainTabPage;
import app.market2.MarketRepository;
import app.ads.AdKeywordProvider;
import app.ads.AdUrlPlaceholderResolver;
import app.notifications.ChartPeriodTabs;
import app.notifications.CryptoTabs;
import app.notifications.DepotDetailPager;
import app.notifications.DetailTabPager;
import app.notifications.DetailTabs;
import app.notifications.EtfTabs;
import app.notifications.FilterableTabs;
import app.notifications.FundManagerTabs;
import app.notifications.NotificationOverviewTabs;
import app.notifications.OverviewTabPager;
import app.notifications.AnalysisOverviewTabs;
import app.notifications.PageFragmentSource;
import app.notifications.TabFragmentSource;
import app.tracking.ScreenTracker;
import advertising.AdIdInjector;
import advertising.AdIdProcessor;
import advertising.StringPredicate;
import cache.CacheTimeConfig;
import config.remote.RemoteConfigManager;
import gdpr.CmpSettings;
import gdpr.GdprUtil;
import io.reactivex.Observable;
import news.NewsAutoSwipe;
import instrument.api.NewsService;
import de.oblefen.net.common.util.tracking.FirebaseTracker;
import de.oblefen.net.common.util.tracking.Tracker;
import de.oblefen.net.common.util.tracking.TrackingDimensions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Named;
import javax.inject.Singleton;

public class AppModule {
	protected final Application application;
	/**
	 * Created once per module; provideSharedState returns this same instance.
	 */
	protected PreferenceFlags sharedState = new PreferenceFlags();

	public AppModule(Application application) {
		this.application = application;
	}

	/**
	 * The application itself serves as the Context.
	 */
	Context getContext() { return application; }
	Class getHomeClass() { return HomeActivity.class; }
	/**
	 * Always returns null, so consumers receive no AdRenderer.
	 */
	AdRenderer provideNullSearchHandler() { return null; }

	@Singleton
	List<Object[]> getPromotionRows() {
		List<Object[]> rows = new ArrayList<>();
		// Each row is positional with eight slots: an int, two drawable IDs, two strings and three
		// nulls; the two rows differ only in the int, the second drawable and the second string.
		rows.add(new Object[]{1, R.drawable.promotion_smi, R.drawable.promotion_smi_short, "SMI-Produkte", "Short - Werbung -", null, null, null});
		rows.add(new Object[]{2, R.drawable.promotion_smi, R.drawable.promotion_smi_long, "SMI-Produkte", "Long - Werbung -", null, null, null});
		return rows;
	}

	@Singleton
	Observable<List<Integer>> getSortOrder() {
		List<Integer> sorts = new ArrayList<>();
		sorts.add(1);
		sorts.add(8);
		sorts.add(4);
		sorts.add(6);
		sorts.add(5);
		sorts.add(2);
		sorts.add(3);
		sorts.add(7);
		sorts.add(9);
		return Observable.just(sorts);
	}

	@Singleton
	TimeZone provideTimeZone() {
		// Uses the fixed Europe/Berlin zone, not the device zone.
		TimeZone b = TimeZone.getTimeZone("Europe/Berlin");
		return (b == null) ? TimeZone.getDefault() : b;
	}

	@Singleton
	Set<Tracker> provideTrackers(Context context) {
		final FirebaseTracker ga = new FirebaseTracker(context);
		final ScreenTracker asc = new ScreenTracker();

		// Anonymous HashSet subclass filled in an instance initializer; a HashSet keeps no
		// insertion order.
		return new HashSet<Tracker>() {{
			add(ga);
			add(asc);
		}};
	}

	@Singleton
	FirebaseRemoteConfigSettings provideRemoteConfigSettings() {
		// Default settings with no options changed.
		return new FirebaseRemoteConfigSettings.Builder().build();
	}

	@Singleton
	AdIdInjector provideAdRegistry(Context context) {
		// The injector receives a one-element processor list holding the URL placeholder resolver.
		List<AdIdProcessor> processors = new ArrayList<>();
		processors.add(new AdUrlPlaceholderResolver(context));
		return new AdIdInjector(context, processors);
	}

	@Singleton
	StringPredicate provideNullAdNotifier(Context context) {
		return null;
	}

	@Singleton
	PageFragmentSource provideEmptyTabAdapter() {
		return new PageFragmentSource() {
			@Override public Fragment createFragment(int position) { return null; }
			@Override public int getCount() { return 0; }
			@Override public CharSequence getPageTitle(int position) { return null; }
		};
	}

	@Singleton
	TabFragmentSource provideEmptyPageAdapter() {
		return new TabFragmentSource() {
			@Override public Fragment createFragment(int position) { return null; }
			@Override public int getCount() { return 0; }
			@Override public CharSequence getPageTitle(int position) { return null; }
		};
	}

	@Singleton
	CmpSettings provideAnalyticsConfig() {
		return new CmpSettings(
				0,
				"android.example",
				0,
				"PRIVACY_MANAGER_ID"
		);
	}

	@Singleton
	GdprUtil provideDefaultFlags() {
		return new GdprUtil();
	}

	@Singleton
	RealtimeSocketReceiver provideRepository(MarketRepository marketRepository, RemoteConfigManager configStore) {
		return new RealtimeSocketReceiver(marketRepository, configStore);
	}

	@Singleton
	String provideAppName() {
		return application.getString(R.string.default_3_char_currency);
	}

	@Singleton
	ChartPeriodTabs provideTimeStore() {
		return new ChartPeriodsFragment();
	}

	@Singleton
	DetailTabs provideAdapterFactory() {
		return new DetailTabPager();
	}

	@Singleton
	AnalysisOverviewTabs provideSession() {
		return new OverviewTabPager();
	}

	@Singleton
	TrackingDimensions provideNullTracker() {
		return null;
	}

	@Singleton
	AdKeywordProvider provideFlagSource() {
		return new AdKeywordProvider();
	}

	@Singleton
	PreferenceFlags provideSharedState() {
		return sharedState;
	}

	@Singleton
	NewsAutoSwipe provideSyncTask(RxBus eventBus, RemoteConfigManager configStore) {
		return new NewsAutoSwipe(eventBus, configStore);
	}

	@Singleton
	Locale provideLocale() {
		// Fixed German locale, whatever the device settings.
		return Locale.GERMANY;
	}

	@Singleton
	BangService provideBangService() {
		// Uses the application context and a new CacheTimeConfig on every call.
		return BangService.Creator.newBangService(application.getApplicationContext(), new CacheTimeConfig());
	}

	@Named("phone")
	boolean providePhoneFlag() {
		return application.getResources().getBoolean(R.bool.is_phone);
	}

	@Named("tabletLandscape")
	boolean provideTabletLandscapeFlag() {
		// True only on a non-phone in landscape, e.g. is_phone false and is_landscape true gives
		// true; on a phone the check stops before is_landscape is read.
		return !providePhoneFlag() && application.getResources().getBoolean(R.bool.is_landscape);
	}

	@Named("gdpr")
	boolean provideGdprFlag() {
		// Constant false.
		return false;
	}

	@Singleton
	FilterableTabs provideSettings() {
		return new DepotDetailPager();
	}

	@Singleton
	EtfTabs provideStatsStore() {
		return new PlainTabPage();
	}

	@Singleton
	NewsService provideRecorder() {
		return new NewsListProvider();
	}

	@Singleton
	FundManagerTabs provideFeedStore() {
		return new NewsResortPage();
	}

	@Singleton
	CryptoTabs provideNavigator() {
		return new NotificationOverviewTabs();
	}

}
