/*
 * Builds the app's object graph once, through builder().appModule(...).build(), which runs
 * initialize to wire each provider field; the AppComponent and ComponentProvider accessors are
 * then served from those fields. Most getters just call get() on a provider, but a few flags and
 * objects are read from static helpers on the kept AppModule on every call. The feature switches
 * derive from one another: isPremium feeds paywall, autoplay, ads and banner; isPhone feeds
 * isTablet and isTrackingEnabled; isGdpr feeds isTrackingAlwaysEnabled. BannerRepository sits
 * outside the provider graph and is created lazily under the component's lock.
 */
package app.di3;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.AdKeywordProvider;
import app.analytics.ScreenTrackingService;
import bannerstore.BannerRepository;
import app.core.AdRenderer;
import app.core.DeeplinkRouter;
import app.core.DeeplinkRouterFactory;
import app.core.PreferenceFlags;
import app.core.RealtimeSocketReceiver;
import app.core.RxBus;
import app.di2.DoubleCheck;
import app.elneto.DatabaseHelper;
import app.elneto.DatabaseHelperFactory;
import app.elneto.DatabaseStore;
import app.elneto.DatabaseStoreFactory;
import app.elneto.Preferences;
import app.elneto.PreferencesFactory;
import app.elneto.UserManager;
import app.elneto.UserManagerFactory;
import app.fragment.factory.FragmentFactory;
import app.fragment.factory.FragmentFactory_Factory;
import app.injection.AppComponent;
import app.limits.LimitsManager;
import app.limits.LimitsManagerFactory;
import app.market2.MarketRepository;
import app.market2.MarketRepositoryFactory;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;
import app.market2.UserSessionManagerFactory;
import app.notifications.AnalysisOverviewTabs;
import app.notifications.ChartPeriodTabs;
import app.notifications.DetailTabs;
import app.notifications.CryptoTabs;
import app.notifications.EtfTabs;
import app.notifications.FilterableTabs;
import app.notifications.FundManagerTabs;
import app.notifications.MarketTabs;
import app.tracking.ScreenTracker;
import app.tracking.ScreenTrackerInjector;
import advertising.AdIdInjector;
import advertising.StringPredicate;
import config.remote.RemoteConfigManager;
import config.remote.RemoteConfigManagerFactory;
import dagger.internal.Preconditions;
import de.oblefen.ch.injection.module.AdPluginProvider;
import de.oblefen.ch.injection.module.AdapterTabsFactory;
import de.oblefen.ch.injection.module.AdRegistryFactory;
import de.oblefen.ch.injection.module.AdRepositoryProvider;
import de.oblefen.ch.injection.module.AppModule;
import de.oblefen.ch.injection.module.AppSettingsFactory;
import de.oblefen.ch.injection.module.BangServiceFactory;
import de.oblefen.ch.injection.module.BooleanFactory;
import de.oblefen.ch.injection.module.ClassFactory;
import de.oblefen.ch.injection.module.ConfigStoreProvider;
import de.oblefen.ch.injection.module.ContextBoundServiceFactory;
import de.oblefen.ch.injection.module.ContextFactory;
import de.oblefen.ch.injection.module.EventLoggerProvider;
import de.oblefen.ch.injection.module.FlagSourceFactory;
import de.oblefen.ch.injection.module.LocaleFactory;
import de.oblefen.ch.injection.module.MarketTabsFactory;
import de.oblefen.ch.injection.module.PhoneFlagProvider;
import de.oblefen.ch.injection.module.PreferencesModule;
import de.oblefen.ch.injection.module.PromotionRowsProvider;
import de.oblefen.ch.injection.module.RemoteConfigSettingsFactory;
import de.oblefen.ch.injection.module.SearchHandlerFactory;
import de.oblefen.ch.injection.module.SearchStateProvider;
import de.oblefen.ch.injection.module.SessionFactory;
import de.oblefen.ch.injection.module.SessionProvider;
import de.oblefen.ch.injection.module.SharedStateFactory;
import de.oblefen.ch.injection.module.SharedStateProvider;
import de.oblefen.ch.injection.module.SortOrderProvider;
import de.oblefen.ch.injection.module.StringFactory;
import de.oblefen.ch.injection.module.TabletLandscapeFlagProvider;
import de.oblefen.ch.injection.module.TimeStoreFactory;
import de.oblefen.ch.injection.module.TimeZoneProvider;
import de.oblefen.ch.injection.module.TrackerFactory;
import de.oblefen.ch.injection.module.TrackerSetProvider;
import de.oblefen.ch.injection.module.TrackingFactory;
import de.oblefen.net.common.data.remote.BangService;
import de.oblefen.net.common.data.remote.ChartService_Factory;
import de.oblefen.net.common.data.remote.StringService_Factory;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.CompositeTrackerFactory;
import de.oblefen.net.common.util.tracking.DimensionInjector;
import de.oblefen.net.common.util.tracking.Tracker;
import de.oblefen.net.common.util.tracking.TrackingDimensions;
import gdpr.CmpSettings;
import gdpr.GdprUtil;
import instrument.api.NewsService;
import io.reactivex.Observable;
import news.NewsAutoSwipe;
import push.PushNotifier;
import push.PushNotifierFactory;
import ui.widgets.InstrumentGroupStore;
import ui.widgets.InstrumentGroupStoreFactory;
import watchlist.WatchlistManager;
import watchlist.WatchlistManagerFactory;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Provider;

/**
 * The application's root component, built once by ChApplication from its AppModule. Every
 * @Singleton binding is held in a DoubleCheck provider, so all screens share one repository, one
 * bus and one set of preferences. The ad accessors of ComponentProvider come from the same graph.
 */
public final class ApplicationComponent implements AppComponent, ComponentProvider {
  /**
   * Kept after construction because isGdpr, isPhone, isTabletLandscape, getClassType and
   * getWatchlistService ask static helpers of this module on each call instead of holding a
   * provider.
   */
  private AppModule appModule;

  private PreferencesModule preferencesModule;

  /**
   * Passed into the context-dependent factories below and also read directly by bannerRepository.
   */
  private Provider<Context> contextProvider;

  /**
   * Shared by many factories, and also read directly by isRealtimeEnabled and by the
   * TrackingDimensions injection.
   */
  private Provider<Preferences> preferencesProvider;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<DatabaseStore> databaseStoreProvider;

  private Provider<BangService> bangServiceProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<LimitsManager> limitsManagerProvider;

  private Provider<UserSessionManager> userSessionManagerProvider;

  private Provider<FirebaseRemoteConfigSettings> remoteConfigSettingsProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<RealtimeSocketReceiver> realtimeSocketReceiverProvider;

  private Provider<RealtimeQuoteManager> realtimeQuoteManagerProvider;

  private Provider<RxBus> rxBusProvider;

  /**
   * The observable that getPriceSubject hands out is the same one passed into PushNotifierFactory.
   */
  private Provider<Observable<List<Integer>>> sortOrderProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  private Provider<Set<Tracker>> trackerSetProvider;

  private Provider<CompositeTracker> compositeTrackerProvider;

  private Provider<DeeplinkRouter> deeplinkRouterProvider;

  private Provider<InstrumentGroupStore> instrumentGroupStoreProvider;

  private Provider<WatchlistManager> watchlistManagerProvider;

  private Provider<FragmentFactory> fragmentFactoryProvider;

  private Provider<NewsAutoSwipe> newsAutoSwipeProvider;

  private Provider<TimeZone> timeZoneProvider;

  private Provider<Locale> localeProvider;

  private Provider<GdprUtil> gdprUtilProvider;

  private Provider<CmpSettings> cmpSettingsProvider;

  private Provider<TrackingDimensions> trackingDimensionsProvider;

  private Provider<StringPredicate> stringPredicateProvider;

  private Provider<NewsService> newsServiceProvider;

  private Provider<String> versionNameProvider;

  private Provider<FundManagerTabs> fundManagerTabsProvider;

  private Provider<AdIdInjector> adIdInjectorProvider;

  private Provider<EtfTabs> etfTabsProvider;

  private Provider<List<Object[]>> promotionRowsProvider;

  private Provider<CryptoTabs> cryptoTabsProvider;

  private Provider<MarketTabs> marketTabsProvider;

  private Provider<PreferenceFlags> preferenceFlagsProvider;

  private Provider<FilterableTabs> filterableTabsProvider;

  private Provider<AdKeywordProvider> adKeywordProvider;

  private Provider<ChartPeriodTabs> chartPeriodTabsProvider;

  private Provider<AnalysisOverviewTabs> analysisOverviewTabsProvider;

  private Provider<DetailTabs> detailTabsProvider;

  /**
   * Built by the nested ScreenTrackingServiceProvider and handed to ScreenTracker instances
   * through inject.
   */
  private Provider<ScreenTrackingService> screenTrackingServiceProvider;

  /**
   * Private, so instances only come from Builder.build, which makes sure both modules are set
   * before initialize reads them.
   */
  private ApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the providers above it.
   */
  private void initialize(final Builder builder) {
    // Each factory receives provider objects, not values, so a provider field must be assigned
    // before any line that passes it; a field not yet assigned is still null at that point, and
    // that null is what the factory would receive.
    this.appModule = builder.appModule;
    this.preferencesModule = builder.preferencesModule;
    // Context is the only provider field not wrapped in DoubleCheck.
    this.contextProvider = ContextFactory.create(builder.appModule);
    this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(contextProvider));
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelperFactory.create(contextProvider));
    // The store is built from the helper provider, so databaseHelperProvider must already be set.
    this.databaseStoreProvider = DoubleCheck.provider(DatabaseStoreFactory.create(databaseHelperProvider));
    this.bangServiceProvider = DoubleCheck.provider(BangServiceFactory.create(builder.appModule));
    // The StringService and ChartService factories are created inline and not stored, so only
    // MarketRepository sees them; bangService and preferences must come before this line.
    this.marketRepositoryProvider = DoubleCheck.provider(MarketRepositoryFactory.create(StringService_Factory.create(), bangServiceProvider, preferencesProvider, ChartService_Factory.create()));
    this.userManagerProvider = DoubleCheck.provider(UserManagerFactory.create(preferencesProvider));
    // LimitsManager needs the store, the repository and the preferences, so it follows all three.
    this.limitsManagerProvider = DoubleCheck.provider(LimitsManagerFactory.create(databaseStoreProvider, marketRepositoryProvider, preferencesProvider));
    // UserSessionManager takes limitsManagerProvider, so it must stay after the line above.
    this.userSessionManagerProvider = DoubleCheck.provider(UserSessionManagerFactory.create(marketRepositoryProvider, userManagerProvider, preferencesProvider, limitsManagerProvider));
    this.remoteConfigSettingsProvider = DoubleCheck.provider(RemoteConfigSettingsFactory.create(builder.appModule));
    // Remote config depends on its settings and on the market repository; the socket receiver, the
    // push notifier and the news auto swipe below take it in turn.
    this.remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManagerFactory.create(remoteConfigSettingsProvider, marketRepositoryProvider));
    // The realtime socket receiver comes from AdRepositoryProvider, fed with the module, the
    // repository and remote config.
    this.realtimeSocketReceiverProvider = DoubleCheck.provider(AdRepositoryProvider.create(builder.appModule, marketRepositoryProvider, remoteConfigManagerProvider));
    // RealtimeQuoteManagerProvider builds a new manager on every get; wrapping it in DoubleCheck
    // is what gives the app one shared manager.
    this.realtimeQuoteManagerProvider = DoubleCheck.provider(new RealtimeQuoteManagerProvider(marketRepositoryProvider, realtimeSocketReceiverProvider));
    this.rxBusProvider = DoubleCheck.provider(new RxBusProvider());
    this.sortOrderProvider = DoubleCheck.provider(SortOrderProvider.create(builder.appModule));
    // PushNotifier takes six providers, among them sortOrderProvider from the line above, so that
    // line must stay above this one.
    this.pushNotifierProvider = DoubleCheck.provider(PushNotifierFactory.create(remoteConfigManagerProvider, preferencesProvider, databaseStoreProvider, marketRepositoryProvider, contextProvider, sortOrderProvider));
    this.trackerSetProvider = DoubleCheck.provider(TrackerSetProvider.create(builder.appModule, contextProvider));
    // CompositeTracker combines the tracker set from the previous line with the preferences.
    this.compositeTrackerProvider = DoubleCheck.provider(CompositeTrackerFactory.create(trackerSetProvider, preferencesProvider));
    this.deeplinkRouterProvider = DoubleCheck.provider(DeeplinkRouterFactory.create(contextProvider));
    // Unlike its neighbours, this factory comes from getInstance() and takes no dependencies.
    this.instrumentGroupStoreProvider = DoubleCheck.provider(InstrumentGroupStoreFactory.getInstance());
    this.watchlistManagerProvider = DoubleCheck.provider(WatchlistManagerFactory.create(databaseStoreProvider));
    this.fragmentFactoryProvider = DoubleCheck.provider(FragmentFactory_Factory.create());
    // NewsAutoSwipe is made by TrackerFactory from the module, the RxBus and remote config.
    this.newsAutoSwipeProvider = DoubleCheck.provider(TrackerFactory.create(builder.appModule, rxBusProvider, remoteConfigManagerProvider));
    this.timeZoneProvider = DoubleCheck.provider(TimeZoneProvider.create(builder.appModule));
    this.localeProvider = DoubleCheck.provider(LocaleFactory.create(builder.appModule));
    this.gdprUtilProvider = DoubleCheck.provider(EventLoggerProvider.create(builder.appModule));
    this.cmpSettingsProvider = DoubleCheck.provider(AdPluginProvider.create(builder.appModule));
    this.trackingDimensionsProvider = DoubleCheck.provider(TrackingFactory.create(builder.appModule));
    this.stringPredicateProvider = DoubleCheck.provider(ContextBoundServiceFactory.create(builder.appModule, contextProvider));
    this.newsServiceProvider = DoubleCheck.provider(SharedStateProvider.create(builder.appModule));
    this.versionNameProvider = DoubleCheck.provider(StringFactory.create(builder.appModule));
    this.fundManagerTabsProvider = DoubleCheck.provider(SessionProvider.create(builder.appModule));
    this.adIdInjectorProvider = DoubleCheck.provider(AdRegistryFactory.create(builder.appModule, contextProvider));
    this.etfTabsProvider = DoubleCheck.provider(ConfigStoreProvider.create(builder.appModule));
    this.promotionRowsProvider = DoubleCheck.provider(PromotionRowsProvider.create(builder.appModule));
    this.cryptoTabsProvider = DoubleCheck.provider(SearchStateProvider.create(builder.appModule));
    // The only provider built from preferencesModule; build creates that module before the
    // constructor runs, so it is not null here.
    this.marketTabsProvider = DoubleCheck.provider(MarketTabsFactory.create(builder.preferencesModule));
    this.preferenceFlagsProvider = DoubleCheck.provider(SharedStateFactory.create(builder.appModule));
    this.filterableTabsProvider = DoubleCheck.provider(AppSettingsFactory.create(builder.appModule));
    this.adKeywordProvider = DoubleCheck.provider(FlagSourceFactory.create(builder.appModule));
    this.chartPeriodTabsProvider = DoubleCheck.provider(TimeStoreFactory.create(builder.appModule));
    this.analysisOverviewTabsProvider = DoubleCheck.provider(SessionFactory.create(builder.appModule));
    this.detailTabsProvider = DoubleCheck.provider(AdapterTabsFactory.create(builder.appModule));
    // Last in order since nothing above depends on it; only injectScreenTracker reads it.
    this.screenTrackingServiceProvider = DoubleCheck.provider(new ScreenTrackingServiceProvider());
  }

  @Override
  public boolean isGdpr() {
    // Worked out from the module on every call rather than cached; isTrackingAlwaysEnabled builds
    // on it.
    return BooleanFactory.create(appModule);
  }

  @Override
  public boolean isPhone() {
    // Read from the module on each call; isTablet, and through it isTrackingEnabled, derive from
    // this value.
    return PhoneFlagProvider.phoneFlag(appModule);
  }

  @Override
  public DatabaseStore getAuthService() {
    // Returns the shared DatabaseStore, the same store that WatchlistManager, LimitsManager and
    // PushNotifier were given.
    return databaseStoreProvider.get();
  }

  @Override
  public GdprUtil getSessionStore() {
    return gdprUtilProvider.get();
  }

  @Override
  public TrackingDimensions getTracker() {
    return trackingDimensionsProvider.get();
  }

  @Override
  public CmpSettings getDatabase() {
    return cmpSettingsProvider.get();
  }

  @Override
  public UserManager getAdService() {
    return userManagerProvider.get();
  }

  @Override
  public Observable<List<Integer>> getPriceSubject() {
    return sortOrderProvider.get();
  }

  @Override
  public boolean isTabletLandscape() {
    return TabletLandscapeFlagProvider.tabletLandscapeFlag(appModule);
  }

  @Override
  public Locale getLocale() {
    return localeProvider.get();
  }

  @Override
  public TimeZone getTimeZone() {
    return timeZoneProvider.get();
  }

  @Override
  public void injectTracker(TrackingDimensions tracker) {
    // Sets preferences on the caller's instance in place, so the returned value is not needed.
    injectTrackingDimensions(tracker);
  }

  @Override
  public UserSessionManager getStringProvider() {
    return userSessionManagerProvider.get();
  }

  @Override
  public Class getClassType() {
    // The class object is taken from the module on each call.
    return ClassFactory.create(appModule);
  }

  @Override
  public DeeplinkRouter getStorage() {
    return deeplinkRouterProvider.get();
  }

  @Override
  public CompositeTracker getEventTracker() {
    return compositeTrackerProvider.get();
  }

  @Override
  public NewsService getClock() {
    return newsServiceProvider.get();
  }

  @Override
  public StringPredicate getFormatter() {
    return stringPredicateProvider.get();
  }

  @Override
  public InstrumentGroupStore getNewsService() {
    return instrumentGroupStoreProvider.get();
  }

  @Override
  public String getVersionName() {
    return versionNameProvider.get();
  }

  @Override
  public FundManagerTabs getSearchIndex() {
    return fundManagerTabsProvider.get();
  }

  @Override
  public RemoteConfigManager getCache() {
    return remoteConfigManagerProvider.get();
  }

  @Override
  public AdIdInjector getNetworkClient() {
    return adIdInjectorProvider.get();
  }

  @Override
  public EtfTabs getPushService() {
    return etfTabsProvider.get();
  }

  @Override
  public FragmentFactory getFragmentFactory() {
    return fragmentFactoryProvider.get();
  }

  @Override
  public List<Object[]> getRecentItems() {
    return promotionRowsProvider.get();
  }

  @Override
  public RxBus getImageLoader() {
    return rxBusProvider.get();
  }

  @Override
  public MarketRepository getAccountService() {
    return marketRepositoryProvider.get();
  }

  @Override
  public CryptoTabs getDepotFeed() {
    return cryptoTabsProvider.get();
  }

  @Override
  public Preferences getPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public RealtimeSocketReceiver getRouter() {
    return realtimeSocketReceiverProvider.get();
  }

  @Override
  public RealtimeQuoteManager getInstrumentService() {
    // Resolving this on first use also resolves the repository and the socket receiver, through
    // RealtimeQuoteManagerProvider.
    return realtimeQuoteManagerProvider.get();
  }

  @Override
  public LimitsManager getAlertService() {
    return limitsManagerProvider.get();
  }

  @Override
  public NewsAutoSwipe getChartService() {
    return newsAutoSwipeProvider.get();
  }

  @Override
  public PushNotifier getPushNotifier() {
    return pushNotifierProvider.get();
  }

  @Override
  public AdRenderer getWatchlistService() {
    // No provider field: SearchHandlerFactory.create runs on every call, so whether callers share
    // one AdRenderer depends on that factory.
    return SearchHandlerFactory.create(appModule);
  }

  @Override
  public MarketTabs getLinkHandler() {
    return marketTabsProvider.get();
  }

  @Override
  public WatchlistManager getTrackingService() {
    return watchlistManagerProvider.get();
  }

  @Override
  public PreferenceFlags getBroker() {
    return preferenceFlagsProvider.get();
  }

  @Override
  public FilterableTabs getNavigator() {
    return filterableTabsProvider.get();
  }

  @Override
  public ChartPeriodTabs getChartTabSource() {
    return chartPeriodTabsProvider.get();
  }

  @Override
  public AnalysisOverviewTabs getTabPager() {
    return analysisOverviewTabsProvider.get();
  }

  @Override
  public DetailTabs getActiveScreen() {
    return detailTabsProvider.get();
  }

  @Override
  public boolean isTablet() {
    // On a phone this is false, which also turns isTrackingEnabled off.
    return !isPhone();
  }

  /**
   * There is no purchase in this app, so premium stays off and the features tied to it follow:
   * paywall and ads on, auto play off.
   */
  @Override
  public boolean isPremium() {
    return false;
  }

  @Override
  public boolean isPaywallEnabled() {
    return !isPremium();
  }

  @Override
  public boolean isAutoPlayEnabled() {
    return isPremium();
  }

  @Override
  public boolean isAdsEnabled() {
    return !isPremium();
  }

  @Override
  public boolean isBannerEnabled() {
    // Banners follow the ads switch, so with isPremium false they are on.
    return isAdsEnabled();
  }

  /**
   * Without the GDPR flag tracking needs no opt-in.
   */
  @Override
  public boolean isTrackingAlwaysEnabled() {
    return !isGdpr();
  }

  /**
   * Whether list taps are tracked into the detail pane (DetailLauncher/DetailRouter) instead of
   * opening a screen: where BaseActivity2 has its content holder, on tablets.
   */
  @Override
  public boolean isTrackingEnabled() {
    // Example: on a phone isPhone is true and isTablet is false, so this returns false.
    return isTablet();
  }

  @Override
  public boolean isRealtimeEnabled() {
    // Reads the stored preference on every call, so a change to the realtime setting shows at the
    // next call without rebuilding the component.
    return preferencesProvider.get().getBoolean("pref_key_general_realtime");
  }

  /**
   * Lists mark their selected row only where list and detail are shown side by side.
   */
  @Override
  public boolean isSelectable() {
    return isTabletLandscape();
  }

  @Override
  public boolean isSelectionHighlightEnabled() {
    // Same source as isSelectable, so both follow the tablet-landscape flag.
    return isTabletLandscape();
  }

  /**
   * Layout switches of this app: no header rows, row labels and FAB margin kept, top news shown,
   * home fragments on.
   */
  @Override
  public boolean isShowHeader() {
    return false;
  }

  @Override
  public boolean isTableHeaderEnabled() {
    return false;
  }

  @Override
  public boolean isRowLabelHidden() {
    return false;
  }

  @Override
  public boolean isFabBottomMarginDisabled() {
    return false;
  }

  @Override
  public boolean isTopNewsEnabled() {
    return true;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public AdKeywordProvider getAdKeywordProvider() {
    return adKeywordProvider.get();
  }

  /**
   * Created lazily rather than in initialize; guarded by the synchronized accessor below.
   */
  private BannerRepository bannerRepository;

  @Override
  public synchronized BannerRepository bannerRepository() {
    // The method is synchronized on the component, so two threads calling it first at the same
    // time cannot both see null and build two repositories.
    if (bannerRepository == null) {
      // Uses the context that contextProvider supplies.
      bannerRepository = new BannerRepository(contextProvider.get());
    }
    return bannerRepository;
  }

  /**
   * Fills a ScreenTracker's tracking service from the ScreenTrackingService of this graph.
   */
  public void inject(ScreenTracker tracker) {
    injectScreenTracker(tracker);
  }

  private TrackingDimensions injectTrackingDimensions(TrackingDimensions instance) {
    // Writes the current Preferences into the given instance and returns that same instance.
    DimensionInjector.injectPrefs(instance, preferencesProvider.get());
    return instance;
  }

  private ScreenTracker injectScreenTracker(ScreenTracker instance) {
    ScreenTrackerInjector.injectTrackingService(instance, screenTrackingServiceProvider.get());
    return instance;
  }

  /**
   * Holds providers, not values, so the repository and the receiver are only resolved when get
   * runs.
   */
  private static class RealtimeQuoteManagerProvider implements Provider<RealtimeQuoteManager> {
    private final Provider<MarketRepository> marketRepositoryProvider;

    private final Provider<RealtimeSocketReceiver> socketReceiverProvider;

    RealtimeQuoteManagerProvider(Provider<MarketRepository> marketRepositoryProvider, Provider<RealtimeSocketReceiver> socketReceiverProvider) {
      this.marketRepositoryProvider = marketRepositoryProvider;
      this.socketReceiverProvider = socketReceiverProvider;
    }

    @Override
    public RealtimeQuoteManager get() {
      // Each call constructs a new manager; sharing comes from the DoubleCheck wrapper in
      // initialize.
      return new RealtimeQuoteManager(marketRepositoryProvider.get(), socketReceiverProvider.get());
    }
  }

  private static class RxBusProvider implements Provider<RxBus> {
    @Override
    public RxBus get() {
      // A new bus on each get; the wrapper in initialize keeps the app on one.
      return new RxBus();
    }
  }

  private static class ScreenTrackingServiceProvider implements Provider<ScreenTrackingService> {
    @Override
    public ScreenTrackingService get() {
      return new ScreenTrackingService();
    }
  }

  /**
   * Used as builder().appModule(module).build(); the setter returns the builder itself for
   * chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private PreferencesModule preferencesModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so a missing module fails at the setter
      // rather than inside initialize.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The AppModule holds the application and has to be set; the PreferencesModule has no state
     * and is created here when missing.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException when appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Only appModule has a setter, so this branch supplies the PreferencesModule on every build.
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      return new ApplicationComponent(this);
    }
  }
}
