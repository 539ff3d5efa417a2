/*
 * Builds the presenters, adapters and services that the app's activities, fragments and views
 * need, and hands them to each screen through static injector helpers. A caller gets a Builder
 * from builder(), sets both an InstrumentModule and an AppComponent, and calls build(). build()
 * rejects a missing input, then the constructor runs initialize() to store both inputs and create
 * the long-lived providers. Each on... callback passes its screen to a private inject method. That
 * method calls private provide methods, which fetch services from the AppComponent at that moment
 * and mostly wrap them in checkNotNull, so a null stops injection with a NullPointerException.
 * Objects created with new are fresh for each injection, while the instrument subjects, the
 * InstrumentSource and the TopRankingDetailPresenter come from DoubleCheck-wrapped providers held
 * in fields and shared by all calls on one component.
 */
package app.di5;

import static dagger.internal.Preconditions.checkNotNull;

import analysis.AnalysisDetailActivity;
import analysis.AnalysisDetailFragment;
import analysis.AnalysisDetailInjector;
import analysis.AnalysisDetailPresenter;
import analysis.AnalysisDetailPresenterFactory;
import analysis.AnalysisFragmentInjector;

import app.analysis.AnalysisOverviewActivity;
import app.analysis.AnalysisOverviewInjector;
import app.analysis.AnalysisPresenter;
import app.analysis.AnalysisPresenterFactory;

import app.analysis2.AnalysisOverviewAdapter;
import app.analysis2.AnalysisOverviewListFragment;
import app.analysis2.AnalysisOverviewListFragmentInjector;
import app.analysis2.AnalysisOverviewPresenter;
import app.analysis2.AnalysisOverviewPresenterFactory;

import app.base.FragmentInjector;
import app.core.RxBus;
import app.favourite.FavouritesFragment;
import app.favourite.FavouritesFragmentInjector;
import app.favourite.FavouritesPresenter;
import app.favourite.FavouritesPresenterFactory;
import app.index.IndexInstrumentsPresenter;
import app.index.InstrumentGroupAdapter;
import app.index.detail.IndexDetailPresenter;
import app.index.detail.IndexDetailPresenterFactory;
import app.index.IndexFragmentInjector;
import app.index.IndexInstrumentsFragment;
import app.index.overview.IndexOverviewPresenter;
import app.index.overview.IndexOverviewPresenterFactory;
import app.injection.AppComponent;
import app.instrument.PresenterInjector;
import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;
import app.instrumentlist.InstrumentCardAdapter;
import app.instrumentlist.ShareOverviewFragment;
import app.instrumentlist.ShareOverviewFragmentInjector;
import app.instrumentlist.ShareOverviewPresenter;
import app.limit.LimitAdapter;
import app.limit.LimitOverviewActivity;
import app.limit.LimitOverviewActivityInjector;
import app.limit.LimitPresenterFactory;
import app.limit.LimitsOverviewPresenter;
import app.login.LoginPresenter;
import app.login.LoginPresenterFactory;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news2.InstrumentNewsAdapter;
import app.news2.InstrumentNewsListFragment;
import app.news2.InstrumentNewsPresenter;
import app.news2.NewsAdapterInjector;
import app.news2.NewsFragment;
import app.news2.NewsFragmentInjector;
import app.news2.NewsListAdapter;
import app.news2.NewsListAdapterFactory;
import app.news2.NewsListFragmentInjector;
import app.news2.NewsPresenter;
import app.portfolio.PortfolioChartInjectable;
import app.portfolio.PortfolioChartInjector;
import app.portfolio.PortfolioChartRepository;
import app.pricehistory.AutoPlayable;
import app.pricehistory.PriceHistoryAdapter;
import app.pricehistory.PriceHistoryBinder;
import app.pricehistory.PriceHistoryFactory;
import app.pricehistory.PriceHistoryInjector;
import app.pricehistory.PriceHistoryRepository;
import app.register.AppRegisterPresenter;
import app.register.AppRegisterPresenterFactory;
import app.register.RegisterPresenter;
import app.register.RegisterSource;
import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;
import app.topranking.ui.TopRankingDetailActivity;
import app.topranking.ui.TopRankingDetailInjector;
import app.topranking.ui.TopRankingDetailPresenter;
import app.topranking.ui.TopRankingDetailPresenter_Factory;
import app.topranking.ui.TopRankingFragment;
import app.topranking.ui.TopRankingFragmentInjector;
import app.video.VideoDetailActivity;
import app.video.VideoDetailFragment;
import app.video.VideoDetailFragmentInjector;
import app.video.VideoDetailInjector;
import app.video.VideoDetailPresenter;
import app.video.VideoDetailPresenterFactory;

import chart.ChartOverviewPresenter;

import chartlist.ChartListAdapter;
import chartlist.ChartListFragment;
import chartlist.ChartListFragmentInjector;
import chartlist.ChartListPresenter;
import chartlist.ChartListPresenterFactory;

import app.di2.DoubleCheck;

import depot.DepotOverviewAdapter;
import depot.DepotOverviewFragment;
import depot.DepotOverviewFragmentInjector;
import depot.DepotOverviewPresenter;

import depot.sell.DepotEntrySellPresenter;

import depot.view.DepotTradeInjector;
import depot.view.DepotTradePresenter;
import depot.view.DepotTradePresenterFactory;

import facts.view.DefaultFactsPresenter;
import facts.view.FactsFragmentInjector;
import facts.view.InstrumentFactsFragment;
import facts.view.RelevantFactsPresenter;

import integration.IntegrationActivityPresenter;

import instrument.activity.ActivityFactory;
import instrument.activity.InstrumentSubjectFactory;
import instrument.activity.InstrumentGroupSubjectFactory;
import instrument.activity.InstrumentModule;
import instrument.activity.BeforeRequestSubjectFactory;

import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import news.NewsPagerItemFragment;
import news.NewsPagerItemInjector;
import news.NewsPagerItemPresenter;

import news.detail.NewsDetailFragment;
import news.detail.NewsDetailFragmentHelper;
import news.detail.NewsDetailInstrumentsPresenter;
import news.detail.NewsDetailPresenter;

import news.overview.NewsOverviewPresenter;

import notification.NotificationOverviewPresenter;

import notification.settings.NotificationSettingsPresenter;
import notification.settings.NotificationSettingsStore;

import notifications.NotificationAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragmentInjector;
import notifications.NotificationListPresenter;

import settings.ui.SettingsPresenter;
import settings.ui.SettingsPresenterFactory;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.ui.chart.AssetChartPresenter;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivity;
import de.oblefen.net.common.ui.chart.ChartFullscreenBinder;
import de.oblefen.net.common.ui.chart.ChartFullscreenPresenter;
import de.oblefen.net.common.ui.chart.ChartMenuView;
import de.oblefen.net.common.ui.chart.ChartMenuViewBinder;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity;
import de.oblefen.net.common.ui.chart.ChartOverviewBinder;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter;
import de.oblefen.net.common.ui.depotdetail.DepotDetailInjector;
import de.oblefen.net.common.ui.depotdetail.DepotDetailPresenter;
import de.oblefen.net.common.ui.depotdetail.DepotDetailPresenterFactory;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellInjector;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupInjector;
import de.oblefen.net.common.ui.factstable.VerticalTableFragment;
import de.oblefen.net.common.ui.factstable.VerticalTableFragmentMembersInjector;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivity;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivityMembersInjector;
import de.oblefen.net.common.ui.login.LoginActivity;
import de.oblefen.net.common.ui.login.LoginActivityMembersInjector;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailInjector;
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragment;
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListInjector;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.common.ui.news.overview.NewsOverviewInjector;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewInjector;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragment;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragmentInjector;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderInjector;
import de.oblefen.net.common.ui.register.AppRegisterActivity;
import de.oblefen.net.common.ui.register.AppRegisterActivityInjector;
import de.oblefen.net.common.ui.register.RegisterActivity;
import de.oblefen.net.common.ui.register.RegisterActivityInjector;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.common.ui.search.SearchResultInjector;
import de.oblefen.net.common.ui.settings.SettingsActivity;
import de.oblefen.net.common.ui.settings.SettingsActivityInjector;
import de.oblefen.net.common.ui.settings.SettingsFragment;
import de.oblefen.net.common.ui.settings.SettingsFragmentInjector;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.index.ui.detail.IndexDetailActivity;
import de.oblefen.net.index.ui.detail.IndexDetailActivityInjector;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;
import de.oblefen.net.index.ui.overview.IndexOverviewActivityInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from Builder.build(). Each instance runs its
 * own initialize(), which calls DoubleCheck.provider afresh, so two built components do not share
 * the providers held in their fields.
 */
public final class DaggerAppComponent implements ActivityComponent {
  /**
   * Adapts the AppComponent's getStringProvider() to a Provider<UserSessionManager>. Its only use
   * is as the first input to TopRankingDetailPresenter_Factory in initialize().
   */
  private ContextProvider contextProvider;

  /**
   * Adapts getAccountService() to a Provider<MarketRepository>. It feeds both
   * TopRankingDetailPresenter_Factory and InstrumentSourceFactory, so it must be assigned before
   * either of those is created.
   */
  private ClientProvider clientProvider;

  /**
   * Adapts getEventTracker() to a Provider<CompositeTracker> and is used only as the third input
   * to TopRankingDetailPresenter_Factory.
   */
  private TrackingProvider trackingProvider;

  /**
   * Adapts getImageLoader() to a Provider<RxBus>. The return type of ConfigProvider.get() shows
   * that the value injected as "bus", "event bus" or "helper" throughout this class is an RxBus.
   */
  private ConfigProvider configProvider;

  /**
   * Adapts getPriceSubject() to a Provider<Observable<List<Integer>>> and is used only as the last
   * input to TopRankingDetailPresenter_Factory.
   */
  private InstrumentGroupIdsProvider groupIdsProvider;
  /**
   * Despite its name, this yields TopRankingDetailPresenter. Both TopRankingDetailActivity and
   * TopRankingFragment receive their presenter from this one DoubleCheck-wrapped provider, not
   * from a provide method.
   */
  private Provider<TopRankingDetailPresenter> eventBusProvider;

  /**
   * Supplies the BehaviorSubject<Instrument> built by InstrumentSubjectFactory. It is read by many
   * provide methods, by injectIndexDetailActivity and by instrumentGroupSubject(), so screens and
   * presenters built by one component all draw from this same provider.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubjectProvider;

  /**
   * Source of every service handed out below. Reads go through this field at injection time, not
   * at build time, so a later injection sees whatever the AppComponent getters return at that
   * moment.
   */
  private AppComponent appDependencies;

  /**
   * Supplies the BehaviorSubject<JsonInstrumentGroup> from InstrumentGroupSubjectFactory. Only
   * provideChartService, provideNewsDetailPresenter and provideShareOverviewPresenter read it,
   * each passing it as the last argument after the instrument subject.
   */
  private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubjectProvider;

  /**
   * The same InstrumentModule given to the Builder. It is passed to
   * ActivityFactory.provideActivity whenever an adapter needs the activity, which happens once per
   * adapter creation.
   */
  private InstrumentModule appModule;

  /**
   * All setup happens in initialize(), so nothing else in this class may run before the
   * constructor returns.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time. Both setters must be called before build(), or build()
   * throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called separately by injectVideoDetailFragment and injectVideoDetailActivity, so the two
   * screens get the results of two create calls. Arguments are evaluated left to right. If
   * getEventTracker() returns null, getAccountService() has already run, checkNotNull throws with
   * the shown message, getImageLoader() is not called and the factory is never reached.
   */
  private VideoDetailPresenter provideTableService() {
    return VideoDetailPresenterFactory.create(
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new PortfolioChartRepository on each call from five AppComponent values, in the
   * order string provider, account service, event tracker, image loader and price subject. It is
   * used only by injectCoupleView.
   */
  private PortfolioChartRepository provideTableModel() {
    return new PortfolioChartRepository(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Delegates to the static RegisterSource.provideRegisterPresenter rather than to a Factory
   * class. Its result goes only to RegisterActivity through injectRegisterActivity.
   */
  private RegisterPresenter provideRegisterService() {
    return RegisterSource.provideRegisterPresenter(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectAppRegisterActivity. The five arguments follow the same order as several
   * other presenters here, and reordering them would need a matching change in
   * AppRegisterPresenterFactory.create.
   */
  private AppRegisterPresenter provideAppRegisterPresenter() {
    return AppRegisterPresenterFactory.create(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Puts the image loader first, followed by account service and event tracker. This differs from
   * most methods here, so any edit must follow AnalysisOverviewPresenterFactory.create's parameter
   * order and not a neighbouring method's. Only injectQuoteView uses it.
   */
  private AnalysisOverviewPresenter provideQuoteRepository() {
    return AnalysisOverviewPresenterFactory.create(
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds AnalysisOverviewActivity through injectPageView. Each call goes to
   * AnalysisPresenterFactory.create again, so reopening the activity gets another result.
   */
  private AnalysisPresenter provideDetailService() {
    return AnalysisPresenterFactory.create(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new ChartOverviewPresenter on each call, used only by injectChartOverviewActivity.
   * Five non-null checks run before the constructor.
   */
  private ChartOverviewPresenter provideChartInteractor() {
    return new ChartOverviewPresenter(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new NotificationListPresenter from preferences, image loader and price subject only.
   * It is used by injectSecurityFragment for NotificationListFragment.
   */
  private NotificationListPresenter provideSecurityService() {
    return new NotificationListPresenter(
      checkNotNull(
          appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes just two inputs, account service and remote config holder. This is the presenter for
   * NotificationSettingsFragment; the holder activity instead gets its store from
   * provideSettingsService.
   */
  private NotificationSettingsPresenter provideThemeService() {
    return new NotificationSettingsPresenter(
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getRemoteConfigHolder(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new IntegrationActivityPresenter on each call. injectIntegrationActivity injects it
   * between the fragment factory and the bus.
   */
  private IntegrationActivityPresenter provideIntegrationPresenter() {
    return new IntegrationActivityPresenter(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nine AppComponent values, from news service through ad service, all checked before
   * DepotDetailPresenterFactory.create runs. Only the eleven-argument provideSettingsPresenter
   * needs more. The result goes to DepotDetailActivity as its presenter, and the separate
   * provideDepotDetailPresenter supplies that activity's adapter.
   */
  private DepotDetailPresenter provideDepotDetailViewModel() {
    return DepotDetailPresenterFactory.create(
      checkNotNull(
          appDependencies.getNewsService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getRemoteConfigHolder(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAdService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the account service with the shared instrument subject into a new
   * RelevantFactsPresenter for VerticalTableFragment. provideFundService builds a
   * DefaultFactsPresenter from the same two inputs for InstrumentFactsFragment.
   */
  private RelevantFactsPresenter provideFactsService() {
    return new RelevantFactsPresenter(
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      instrumentSubjectProvider.get());
  }

  /**
   * Shared by injectHomeView (AnalysisDetailFragment) and injectHomeFragment
   * (AnalysisDetailActivity). Each calls it on its own, so fragment and activity receive results
   * of separate create calls.
   */
  private AnalysisDetailPresenter provideOverviewService() {
    return AnalysisDetailPresenterFactory.create(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new PriceHistoryRepository on each call, ordered account service, image loader,
   * event tracker. injectTableView uses it as the AutoPlayable's presenter.
   */
  private PriceHistoryRepository provideTableRepository() {
    return new PriceHistoryRepository(
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new NotificationSettingsStore for NotificationSettingsHolderActivity from the common
   * five values.
   */
  private NotificationSettingsStore provideSettingsService() {
    return new NotificationSettingsStore(
      checkNotNull(
          appDependencies.getStringProvider(),
          "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
      checkNotNull(
          appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once from the constructor. The order matters: the five adapter fields must be assigned
   * before eventBusProvider and loggerProvider are built from them, and the providers capture
   * their inputs at that point.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored first, although provide methods only read it later. The callbacks cannot run before
    // construction ends, so the field is set by then.
    this.appDependencies = builder.appComponent;
    // Wrapped in DoubleCheck.provider, unlike the plain provide methods. Each get() in the inject
    // and provide methods below goes through this one wrapper rather than calling
    // InstrumentSubjectFactory again.
    this.instrumentSubjectProvider =
        DoubleCheck.provider(InstrumentSubjectFactory.create(builder.instrumentModule));
    // Kept because adapters need the InstrumentModule long after the Builder is gone.
    this.appModule = builder.instrumentModule;
    // Built from the same InstrumentModule as the instrument subject but through
    // InstrumentGroupSubjectFactory, so it holds group data rather than a single instrument.
    this.instrumentGroupSubjectProvider =
        DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.instrumentModule));
    // Each adapter keeps a reference to the AppComponent and calls its getter on every get(). They
    // do no caching of their own; any caching comes from the DoubleCheck wrapper around the
    // consumer.
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.clientProvider = new ClientProvider(builder.appComponent);
    this.trackingProvider = new TrackingProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.groupIdsProvider = new InstrumentGroupIdsProvider(builder.appComponent);
    // Consumes all five adapters. If any line above were moved below this one, a null field would
    // be passed to TopRankingDetailPresenter_Factory.create.
    this.eventBusProvider = DoubleCheck.provider(TopRankingDetailPresenter_Factory.create(contextProvider, clientProvider, trackingProvider, configProvider, groupIdsProvider));
    // Needs only clientProvider, so it must follow the assignment that creates it. alertSubject()
    // returns what this provider yields.
    this.loggerProvider = DoubleCheck.provider(InstrumentSourceFactory.create(clientProvider));
    // A second instrument subject, built from BeforeRequestSubjectFactory, kept apart from
    // instrumentSubjectProvider. instrumentSubject() and provideIndexDetailPresenter read it.
    this.latestInstrumentProvider =
        DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.instrumentModule));
  }

  /**
   * Returns nothing. The injected fragment is the same object that was passed in.
   */
  @Override
  public void onVideoDetailFragment(VideoDetailFragment fragment) {
    injectVideoDetailFragment(fragment);
  }

  /**
   * Accepts any AutoPlayable, so the price-history injection below applies to whatever class
   * implements that type.
   */
  @Override
  public void onAutoPlayable(AutoPlayable fragment) {
    injectTableView(fragment);
  }

  /**
   * Sets three members in turn: image loader, price-history repository, then adapter. If a later
   * checkNotNull throws, the earlier members stay set on the instance when the exception leaves
   * onAutoPlayable.
   */
  private AutoPlayable injectTableView(AutoPlayable instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Receives a new PriceHistoryRepository from provideTableRepository.
    PriceHistoryBinder.injectPresenter(
        instance,
        provideTableRepository());
    // The adapter comes from provideNewsFactory, which builds it with the activity and then sets
    // its tracking service.
    PriceHistoryBinder.injectAdapter(
        instance,
        provideNewsFactory());
    return instance;
  }

  /**
   * Routes InstrumentFactsFragment to a DefaultFactsPresenter. VerticalTableFragment, handled
   * elsewhere, gets a RelevantFactsPresenter instead.
   */
  @Override
  public void onInstrumentFactsFragment(InstrumentFactsFragment fragment) {
    injectFundFragment(fragment);
  }

  /**
   * First sets the image loader through the shared FragmentInjector, then the facts presenter,
   * which carries the shared instrument subject.
   */
  private InstrumentFactsFragment injectFundFragment(InstrumentFactsFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    FactsFragmentInjector.injectPresenter(
        instance,
        provideFundService());
    return instance;
  }

  /**
   * Works on the PortfolioChartInjectable type rather than on a concrete fragment or activity.
   */
  @Override
  public void onPortfolioChartInjectable(PortfolioChartInjectable injectable) {
    injectCoupleView(injectable);
  }

  /**
   * Skips FragmentInjector.inject. The repository is set before the bus, and the bus value comes
   * from getImageLoader().
   */
  private PortfolioChartInjectable injectCoupleView(PortfolioChartInjectable instance) {
    PortfolioChartInjector.injectRepository(
        instance,
        provideTableModel());
    PortfolioChartInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectChartFullscreenActivity, which appears further down in the class.
   */
  @Override
  public void onChartFullscreenActivity(ChartFullscreenActivity activity) {
    injectChartFullscreenActivity(activity);
  }

  /**
   * Hands NewsOverviewActivity its presenter and event bus.
   */
  @Override
  public void onNewsOverviewActivity(NewsOverviewActivity activity) {
    injectNewsOverviewActivity(activity);
  }

  /**
   * Presenter first, then the image-loader value as the event bus. A null from getImageLoader()
   * throws after the presenter is already injected.
   */
  private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity instance) {
    NewsOverviewInjector.injectPresenter(
        instance,
        provideOverviewPresenter());
    NewsOverviewInjector.injectEventBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is injected. This screen receives no bus or image loader from this class.
   */
  private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
    VideoDetailFragmentInjector.injectPresenter(instance, provideTableService());
    return instance;

  }

  /**
   * Delegates to injectPageView.
   */
  @Override
  public void onAnalysisOverviewActivity(AnalysisOverviewActivity activity) {
    injectPageView(activity);
  }

  /**
   * The presenter comes from provideDetailService, which calls AnalysisPresenterFactory.create
   * with the common five values.
   */
  private AnalysisOverviewActivity injectPageView(AnalysisOverviewActivity instance) {
    AnalysisOverviewInjector.setPresenter(
        instance,
        provideDetailService());
    AnalysisOverviewInjector.injectDependencies(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectDepotEntrySellActivity.
   */
  @Override
  public void onDepotEntrySellActivity(DepotEntrySellActivity activity) {
    injectDepotEntrySellActivity(activity);
  }

  /**
   * Sets a new DepotEntrySellPresenter, built with the alert service added to the common five,
   * then the bus.
   */
  private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity instance) {
    DepotEntrySellInjector.setPresenter(
        instance,
        provideDepotEntrySellPresenter());

    DepotEntrySellInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectSearchResultActivity.
   */
  @Override
  public void onSearchResultActivity(SearchResultActivity activity) {
    injectSearchResultActivity(activity);
  }

  /**
   * The presenter (InstrumentSearchPresenter) and the adapter (InstrumentSearchAdapter) are built
   * independently. The adapter gets the instrument service and the activity from ActivityFactory.
   */
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    SearchResultInjector.setPresenter(
        instance,
        provideSearchModel());
    SearchResultInjector.injectAdapter(
        instance,
        provideSearchPresenter());
    SearchResultInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Despite the callee's name, this injects DortaTixActivity.
   */
  @Override
  public void onDortaTixActivity(DortaTixActivity activity) {
    injectPushSettingsFragment(activity);
  }

  /**
   * Injects the fragment factory first, then the LimitsDetailPresenter from
   * provideSettingsPresenter, then the status helper. With eleven inputs, that presenter is the
   * widest here, so a null in any of them stops injection after the fragment factory is set.
   */
  private DortaTixActivity injectPushSettingsFragment(DortaTixActivity instance) {
    DortaTixActivityInjector.setDatePickerFactory(
        instance,
        checkNotNull(
            appDependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DortaTixActivityInjector.setPresenter(
        instance,
        provideSettingsPresenter());
    DortaTixActivityInjector.injectStatusHelper(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectDepotDetailActivity.
   */
  @Override
  public void onDepotDetail(DepotDetailActivity activity) {
    injectDepotDetailActivity(activity);
  }

  /**
   * Despite their names, provideDepotDetailViewModel returns the presenter and
   * provideDepotDetailPresenter returns the DepotDetailAdapter.
   */
  private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity instance) {
    DepotDetailInjector.setPresenter(
        instance,
        provideDepotDetailViewModel());
    DepotDetailInjector.injectAdapter(
        instance,
        provideDepotDetailPresenter());
    DepotDetailInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectInstrumentView.
   */
  @Override
  public void onChartListFragment(ChartListFragment fragment) {
    injectInstrumentView(fragment);
  }

  /**
   * Injects the image loader, then a new ChartListAdapter holding the price subject, then the
   * presenter from provideSearchTracker, which needs the news and account services.
   */
  private ChartListFragment injectInstrumentView(ChartListFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ChartListFragmentInjector.injectAdapter(
        instance,
        provideCommentsRepository());
    ChartListFragmentInjector.injectPresenter(
        instance,
        provideSearchTracker());
    return instance;
  }

  /**
   * Delegates to injectIndexOverviewActivity.
   */
  @Override
  public void onIndexOverview(IndexOverviewActivity activity) {
    injectIndexOverviewActivity(activity);
  }

  /**
   * The presenter comes from IndexOverviewPresenterFactory. The navigation helper is the
   * getImageLoader() value.
   */
  private IndexOverviewActivity injectIndexOverviewActivity(IndexOverviewActivity instance) {
    IndexOverviewActivityInjector.injectPresenter(
        instance,
        provideIndexOverviewPresenter());
    IndexOverviewActivityInjector.injectNavigationHelper(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectWatchlistFragment.
   */
  @Override
  public void onLimitOverviewActivity(LimitOverviewActivity activity) {
    injectWatchlistFragment(activity);
  }

  /**
   * The presenter needs limit service and preferences as well as the common five. The adapter is a
   * fresh LimitAdapter built with no arguments.
   */
  private LimitOverviewActivity injectWatchlistFragment(LimitOverviewActivity instance) {
    LimitOverviewActivityInjector.injectPresenter(
        instance,
        provideWatchlistService());
    LimitOverviewActivityInjector.injectAdapter(
        instance,
        new LimitAdapter());
    LimitOverviewActivityInjector.injectHelper(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injection for a view, not an activity or fragment.
   */
  @Override
  public void onChartMenuView(ChartMenuView view) {
    injectChartMenuView(view);
  }

  /**
   * The AssetChartPresenter is the only presenter here that takes getCache(). It also takes the
   * shared instrument subject.
   */
  private ChartMenuView injectChartMenuView(ChartMenuView instance) {

    ChartMenuViewBinder.setPresenter(
        instance,
        provideChartFacade());
    ChartMenuViewBinder.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectLoginActivity.
   */
  @Override
  public void onLoginActivity(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * The presenter is a LoginPresenter from provideOrderService.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectPresenter(
        instance,
        provideOrderService());
    LoginActivityMembersInjector.injectDependency(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectQuoteView.
   */
  @Override
  public void onAnalysisOverviewListFragment(AnalysisOverviewListFragment fragment) {
    injectQuoteView(fragment);
  }

  /**
   * Image loader, then the AnalysisOverviewPresenter, then a fresh no-argument
   * AnalysisOverviewAdapter.
   */
  private AnalysisOverviewListFragment injectQuoteView(AnalysisOverviewListFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    AnalysisOverviewListFragmentInjector.injectPresenter(
        instance,
        provideQuoteRepository());
    AnalysisOverviewListFragmentInjector.injectAdapterField(
        instance,
        new AnalysisOverviewAdapter());
    return instance;
  }

  /**
   * Delegates to injectHomeView.
   */
  @Override
  public void onAnalysisDetailFragment(AnalysisDetailFragment fragment) {
    injectHomeView(fragment);
  }

  /**
   * Only the presenter is set. It comes from the same provide method that injectHomeFragment uses
   * for AnalysisDetailActivity.
   */
  private AnalysisDetailFragment injectHomeView(AnalysisDetailFragment instance) {
    AnalysisFragmentInjector.setPresenter(
        instance,
        provideOverviewService());
    return instance;
  }

  /**
   * Delegates to injectNewsInstrumentListFragment.
   */
  @Override
  public void onNewsInstrumentList(NewsDetailInstrumentListFragment fragment) {
    injectNewsInstrumentListFragment(fragment);
  }

  /**
   * Despite the helper names, the "view" slot gets a NewsDetailInstrumentsPresenter and the
   * "presenter" slot gets an InstrumentNewsAdapter.
   */
  private NewsDetailInstrumentListFragment injectNewsInstrumentListFragment(NewsDetailInstrumentListFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsDetailInstrumentListInjector.injectFragmentView(
        instance,
        provideNewsDetailPresenter());
    NewsDetailInstrumentListInjector.injectFragmentPresenter(
        instance,
        provideNewsFeedPresenter());
    return instance;
  }

  /**
   * Despite the callee's name, this injects NewsFragment.
   */
  @Override
  public void onNewsFragment(NewsFragment fragment) {
    injectNotificationSettings(fragment);
  }

  /**
   * Sets a NewsPresenter, built with the shared instrument subject, and a NewsListAdapter.
   * InstrumentNewsListFragment also gets its adapter from provideNotificationPresenter.
   */
  private NewsFragment injectNotificationSettings(NewsFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsFragmentInjector.injectPresenter(
        instance,
        provideNotificationSettingsModel());
    NewsFragmentInjector.injectNewsAdapter(
        instance,
        provideNotificationPresenter());
    return instance;
  }

  /**
   * Delegates to injectSettingsFragment.
   */
  @Override
  public void onSettingsFragment(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * Sets no presenter, only the string provider and the ad service, both null-checked.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragmentInjector.injectStringProvider(
        instance,
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectAdService(
        instance,
        checkNotNull(
            appDependencies.getAdService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Despite the callee's name, this injects DepotOverviewFragment.
   */
  @Override
  public void onDepotOverviewFragment(DepotOverviewFragment fragment) {
    injectNewsFragment(fragment);
  }

  /**
   * Skips FragmentInjector.inject. The presenter is a new DepotOverviewPresenter and the adapter a
   * fresh DepotOverviewAdapter.
   */
  private DepotOverviewFragment injectNewsFragment(DepotOverviewFragment instance) {
    DepotOverviewFragmentInjector.injectPresenter(
        instance,
        provideNewsRepository());
    DepotOverviewFragmentInjector.injectAdapter(
        instance,
        new DepotOverviewAdapter());
    return instance;
  }

  /**
   * Delegates to injectSettingsActivity.
   */
  @Override
  public void onSettingsActivity(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  /**
   * The presenter comes from SettingsPresenterFactory. SettingsFragment, injected separately,
   * receives no presenter from this class.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivityInjector.setPresenter(
        instance,
        provideSettingsPresenterModel());
    SettingsActivityInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectNewsDetailFragment.
   */
  @Override
  public void onNewsDetailFragment(NewsDetailFragment fragment) {
    injectNewsDetailFragment(fragment);
  }

  /**
   * Gets a NewsDetailPresenter from provideNewsModel, the same method injectNewsDetailActivity
   * calls. The two calls each construct a separate object.
   */
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
    NewsDetailFragmentHelper.setPresenter(
        instance,
        provideNewsModel());
    return instance;
  }

  /**
   * Delegates to injectNewsDetailActivity.
   */
  @Override
  public void onNewsDetailActivity(NewsDetailActivity activity) {
    injectNewsDetailActivity(activity);
  }

  /**
   * Presenter, then the optional helper, then the bus. A null helper is injected as is, while a
   * null image loader throws.
   */
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    NewsDetailInjector.injectPresenter(
        instance,
        provideNewsModel());
    // this dependency may be null and is passed on unchecked
    NewsDetailInjector.injectHelper(
        instance,
        appDependencies.getNewsDetailHelper());
    NewsDetailInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectNotificationOverview.
   */
  @Override
  public void onNotificationOverview(NotificationOverviewActivity activity) {
    injectNotificationOverview(activity);
  }

  /**
   * The presenter takes preferences alongside the common five.
   */
  private NotificationOverviewActivity injectNotificationOverview(NotificationOverviewActivity instance) {
    NotificationOverviewInjector.injectPresenter(
        instance,
        provideAlertPresenter());
    NotificationOverviewInjector.injectEventBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Despite its name, this callback injects IndexInstrumentsFragment.
   */
  @Override
  public void onChartPresenter(IndexInstrumentsFragment fragment) {
    injectChartPresenterFragment(fragment);
  }

  /**
   * Injects the presenter, built from both shared subjects, then an InstrumentGroupAdapter holding
   * the instrument service and the activity.
   */
  private IndexInstrumentsFragment injectChartPresenterFragment(IndexInstrumentsFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    IndexFragmentInjector.injectPresenter(
        instance,
        provideChartService());
    IndexFragmentInjector.injectAdapter(
        instance,
        provideChartRepository());
    return instance;
  }

  /**
   * Delegates to injectVerticalTableFragment.
   */
  @Override
  public void onVerticalTableFragment(VerticalTableFragment fragment) {
    injectVerticalTableFragment(fragment);
  }

  /**
   * The presenter comes from provideFactsService as a new RelevantFactsPresenter.
   */
  private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    VerticalTableFragmentMembersInjector.injectPresenter(
        instance,
        provideFactsService());
    return instance;
  }

  /**
   * Despite the callee's name, this injects InstrumentNewsListFragment.
   */
  @Override
  public void onInstrumentNewsListFragment(InstrumentNewsListFragment fragment) {
    injectNotificationFragment(fragment);
  }

  /**
   * Sets an InstrumentNewsPresenter, then a NewsListAdapter from the same method NewsFragment
   * uses, each from its own call.
   */
  private InstrumentNewsListFragment injectNotificationFragment(InstrumentNewsListFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsListFragmentInjector.injectPresenter(
        instance,
        provideNotificationService());
    NewsListFragmentInjector.injectAdapterField(
        instance,
        provideNotificationPresenter());
    return instance;
  }

  /**
   * Delegates to injectIntegrationActivity.
   */
  @Override
  public void onIntegrationActivity(IntegrationActivity activity) {
    injectIntegrationActivity(activity);
  }

  /**
   * Fragment factory first, then presenter, then the image-loader dependency. A null from any
   * checked getter stops the later injections.
   */
  private IntegrationActivity injectIntegrationActivity(IntegrationActivity instance) {
    IntegrationActivityMembersInjector.injectFragmentFactory(
        instance,
        checkNotNull(
            appDependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    IntegrationActivityMembersInjector.injectPresenter(
        instance,
        provideIntegrationPresenter());
    IntegrationActivityMembersInjector.injectDependency(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectNotificationSettingsHolder.
   */
  @Override
  public void onNotificationSettingsHolderActivity(NotificationSettingsHolderActivity activity) {
    injectNotificationSettingsHolder(activity);
  }

  /**
   * The presenter is a new NotificationSettingsStore, not the NotificationSettingsPresenter used
   * by the fragment.
   */
  private NotificationSettingsHolderActivity injectNotificationSettingsHolder(NotificationSettingsHolderActivity instance) {
    NotificationSettingsHolderInjector.injectPresenter(
        instance,
        provideSettingsService());
    NotificationSettingsHolderInjector.injectEventBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectIndexDetailActivity.
   */
  @Override
  public void onIndexDetailActivity(IndexDetailActivity activity) {
    injectIndexDetailActivity(activity);
  }

  /**
   * The activity gets the instrument subject directly and also through its presenter. Both come
   * from separate get() calls on the same instrumentSubjectProvider, and the presenter also
   * receives the subject from latestInstrumentProvider.
   */
  private IndexDetailActivity injectIndexDetailActivity(IndexDetailActivity instance) {
    PresenterInjector.injectInstrumentSubject(
        instance,
        instrumentSubjectProvider.get());
    IndexDetailActivityInjector.injectPresenter(
        instance,
        provideIndexDetailPresenter());
    IndexDetailActivityInjector.injectNavigationHelper(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectNotificationSettingsFragment.
   */
  @Override
  public void onNotificationSettingsFragment(NotificationSettingsFragment fragment) {
    injectNotificationSettingsFragment(fragment);
  }

  /**
   * Only the presenter, built from account service and remote config holder.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
    NotificationSettingsFragmentInjector.injectPresenter(
        instance,
        provideThemeService());
    return instance;
  }

  /**
   * Delegates to injectFavouritesFragment.
   */
  @Override
  public void onFavouritesFragment(FavouritesFragment fragment) {
    injectFavouritesFragment(fragment);
  }

  /**
   * The presenter gets the instrument service and the shared instrument subject, among others.
   */
  private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
    FavouritesFragmentInjector.injectPresenter(
        instance,
        provideFavouritesPresenter());
    return instance;
  }

  /**
   * Delegates to injectShareOverviewFragment.
   */
  @Override
  public void onShareOverviewFragment(ShareOverviewFragment fragment) {
    injectShareOverviewFragment(fragment);
  }

  /**
   * Adapter before presenter here, the reverse of most screens. The presenter receives both shared
   * subjects.
   */
  private ShareOverviewFragment injectShareOverviewFragment(ShareOverviewFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ShareOverviewFragmentInjector.injectAdapter(
        instance,
        provideInstrumentCardAdapter());
    ShareOverviewFragmentInjector.injectPresenter(
        instance,
        provideShareOverviewPresenter());
    return instance;
  }

  /**
   * Delegates to injectVideoDetailActivity.
   */
  @Override
  public void onVideoDetailActivity(VideoDetailActivity activity) {
    injectVideoDetailActivity(activity);
  }

  /**
   * Uses provideTableService, as the video fragment does, through a separate call.
   */
  private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
    VideoDetailInjector.injectVideoPresenter(
        instance,
        provideTableService());
    return instance;
  }

  /**
   * Despite the callee's name, this injects NewsPagerItemFragment.
   */
  @Override
  public void onNewsPagerItemFragment(NewsPagerItemFragment fragment) {
    injectPriceAlertFragment(fragment);
  }

  /**
   * The presenter is constructed with no arguments, so it gets nothing from the AppComponent.
   */
  private NewsPagerItemFragment injectPriceAlertFragment(NewsPagerItemFragment instance) {
    FragmentInjector.inject(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsPagerItemInjector.injectPresenter(
        instance,
        new NewsPagerItemPresenter());
    return instance;
  }

  /**
   * Despite the callee's name, this injects NotificationListFragment.
   */
  @Override
  public void onNotificationListFragment(NotificationListFragment fragment) {
    injectSecurityFragment(fragment);
  }

  /**
   * Skips FragmentInjector.inject. A fresh no-argument NotificationAdapter is set before the
   * presenter.
   */
  private NotificationListFragment injectSecurityFragment(NotificationListFragment instance) {
    NotificationListFragmentInjector.injectAdapter(
        instance,
        new NotificationAdapter());
    NotificationListFragmentInjector.injectPresenter(
        instance,
        provideSecurityService());
    return instance;
  }

  /**
   * Delegates to injectDepotEntrySetupActivity.
   */
  @Override
  public void onDepotEntrySetupActivity(DepotEntrySetupActivity activity) {
    injectDepotEntrySetupActivity(activity);
  }

  /**
   * Fragment factory, then a DepotTradePresenter that has already had its version name set in
   * injectSetupPresenter, then the bus.
   */
  private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity instance) {
    DepotEntrySetupInjector.setDatePickerFactory(
        instance,
        checkNotNull(
            appDependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DepotEntrySetupInjector.setPresenter(
        instance,
        provideDepotEntrySetupPresenter());
    DepotEntrySetupInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Despite the callee's name, this injects AnalysisDetailActivity.
   */
  @Override
  public void onAnalysisDetailActivity(AnalysisDetailActivity activity) {
    injectHomeFragment(activity);
  }

  /**
   * Uses the same presenter method as the analysis detail fragment and adds the event bus.
   */
  private AnalysisDetailActivity injectHomeFragment(AnalysisDetailActivity instance) {
    AnalysisDetailInjector.setPresenter(
        instance,
        provideOverviewService());
    AnalysisDetailInjector.injectEventBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is a new ChartFullscreenPresenter.
   */
  private ChartFullscreenActivity injectChartFullscreenActivity(ChartFullscreenActivity instance) {
    ChartFullscreenBinder.setPresenter(
        instance,
        provideChartFullscreenModel());
    ChartFullscreenBinder.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectAppRegisterActivity.
   */
  @Override
  public void onAppRegisterActivity(AppRegisterActivity activity) {
    injectAppRegisterActivity(activity);
  }

  /**
   * Presenter from AppRegisterPresenterFactory, then the bus.
   */
  private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity instance) {
    AppRegisterActivityInjector.injectPresenter(
        instance,
        provideAppRegisterPresenter());
    AppRegisterActivityInjector.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectRegisterActivity.
   */
  @Override
  public void onRegisterActivity(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  /**
   * The presenter comes from RegisterSource, and the getImageLoader() value is set as the tracker.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivityInjector.setPresenter(
        instance,
        provideRegisterService());
    RegisterActivityInjector.injectTracker(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectChartOverviewActivity.
   */
  @Override
  public void onChartOverviewActivity(ChartOverviewActivity activity) {
    injectChartOverviewActivity(activity);
  }

  /**
   * Uses provideChartInteractor, which constructs a new ChartOverviewPresenter.
   */
  private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity instance) {
    ChartOverviewBinder.setPresenter(
        instance,
        provideChartInteractor());
    ChartOverviewBinder.injectBus(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Despite the callee's name, this injects TopRankingDetailActivity.
   */
  @Override
  public void onTopRankingDetailActivity(TopRankingDetailActivity activity) {
    injectWebViewActivity(activity);
  }

  /**
   * The presenter comes from the DoubleCheck-wrapped eventBusProvider, the same provider
   * TopRankingFragment reads, rather than from a fresh construction.
   */
  private TopRankingDetailActivity injectWebViewActivity(TopRankingDetailActivity instance) {
    TopRankingDetailInjector.injectPresenter(
        instance,
        eventBusProvider.get());

    TopRankingDetailInjector.injectNewsHolder(
        instance,
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectWebViewFragment.
   */
  @Override
  public void onTopRankingFragment(TopRankingFragment fragment) {
    injectWebViewFragment(fragment);
  }

  /**
   * Reads the same eventBusProvider as TopRankingDetailActivity. Only the presenter is set.
   */
  private TopRankingFragment injectWebViewFragment(TopRankingFragment instance) {
  TopRankingFragmentInjector.setPresenter(
        instance,
        eventBusProvider.get());
    return instance;
  }

  /**
   * Completes a NewsListAdapter after creation by setting its watchlist service.
   */
  private NewsListAdapter injectNotificationHelper(NewsListAdapter instance) {
    // this dependency may be null and is passed on unchecked
    NewsAdapterInjector.injectWatchlistService(
        instance,
        appDependencies.getWatchlistService());
    return instance;
  }

  /**
   * Two-step construction: the factory builds the adapter with the activity from the
   * InstrumentModule, then injectNotificationHelper sets its watchlist service before the adapter
   * is returned.
   */
  private NewsListAdapter provideNotificationPresenter() {
    return injectNotificationHelper(NewsListAdapterFactory.create(ActivityFactory.provideActivity(appModule)));
  }

  /**
   * A new ChartListAdapter on each call, holding only the price subject.
   */
  private ChartListAdapter provideCommentsRepository() {
    return new ChartListAdapter(
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The ChartListPresenter needs only the news service and the account service.
   */
  private ChartListPresenter provideSearchTracker() {
    return ChartListPresenterFactory.create(
        checkNotNull(
            appDependencies.getNewsService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The adapter for DepotDetailActivity, which needs the alert service.
   */
  private DepotDetailAdapter provideDepotDetailPresenter() {
    return new DepotDetailAdapter(
        checkNotNull(
            appDependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Eleven arguments: ten checked AppComponent values in this exact order, then the shared
   * instrument subject. LimitsDetailPresenterFactory.create must accept them in the same order.
   */
  private LimitsDetailPresenter provideSettingsPresenter() {
    return LimitsDetailPresenterFactory.create(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAdService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getLimitService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Seven checked values: the common five, then limit service and preferences.
   */
  private LimitsOverviewPresenter provideWatchlistService() {
    return LimitPresenterFactory.create(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getLimitService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Instrument service plus the activity from the InstrumentModule, built anew on each call.
   */
  private InstrumentSearchAdapter provideSearchPresenter() {
    return new InstrumentSearchAdapter(
        checkNotNull(
            appDependencies.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityFactory.provideActivity(appModule));
  }

  /**
   * Six checked values, including the remote config holder in fifth place.
   */
  private InstrumentSearchPresenter provideSearchModel() {
    return new InstrumentSearchPresenter(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getRemoteConfigHolder(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The common five plus the alert service, constructed with new on each call.
   */
  private DepotEntrySellPresenter provideDepotEntrySellPresenter() {
    return new DepotEntrySellPresenter(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates the presenter through the factory with six checked values, then passes it through
   * injectSetupPresenter so its version name is set before it reaches the activity.
   */
  private DepotTradePresenter provideDepotEntrySetupPresenter() {
    return injectSetupPresenter(DepotTradePresenterFactory.create(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAlertService(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Sets the version name, taken from getVersionName() and null-checked, on an already built
   * DepotTradePresenter.
   */
  private DepotTradePresenter injectSetupPresenter(DepotTradePresenter instance) {
    DepotTradeInjector.setRequestedField(
        instance,
        checkNotNull(
            appDependencies.getVersionName(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new DepotOverviewPresenter from string provider, account service and event tracker.
   */
  private DepotOverviewPresenter provideNewsRepository() {
    return new DepotOverviewPresenter(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new DefaultFactsPresenter from the account service and the shared instrument subject.
   */
  private DefaultFactsPresenter provideFundService() {
    return new DefaultFactsPresenter(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Five checked values, then the shared instrument subject as the last argument.
   */
  private FavouritesPresenter provideFavouritesPresenter() {
    return FavouritesPresenterFactory.create(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * A new InstrumentNewsPresenter, ordered account service, image loader, event tracker.
   */
  private InstrumentNewsPresenter provideNotificationService() {
    return new InstrumentNewsPresenter(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory builds the PriceHistoryAdapter with the activity, and injectNewsFactory then sets
   * its tracking service.
   */
  private PriceHistoryAdapter provideNewsFactory() {
    return injectNewsFactory(PriceHistoryFactory.create(ActivityFactory.provideActivity(appModule)));
  }

  /**
   * Sets the value of getWatchlistService() as the tracking service.
   */
  private PriceHistoryAdapter injectNewsFactory(PriceHistoryAdapter instance) {
    // this dependency may be null and is passed on unchecked
    PriceHistoryInjector.injectTrackingService(
        instance,
        appDependencies.getWatchlistService());
    return instance;
  }

  /**
   * Four checked values, then the instrument subject, then the instrument group subject, in that
   * order.
   */
  private IndexInstrumentsPresenter provideChartService() {
    return new IndexInstrumentsPresenter(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(),
        instrumentGroupSubjectProvider.get());
  }

  /**
   * An InstrumentGroupAdapter holding the instrument service and the activity, built anew on each
   * call.
   */
  private InstrumentGroupAdapter provideChartRepository() {
    return new InstrumentGroupAdapter(
        checkNotNull(
            appDependencies.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityFactory.provideActivity(appModule));
  }

  /**
   * A new NewsPresenter whose last argument is the shared instrument subject.
   */
  private NewsPresenter provideNotificationSettingsModel() {
    return new NewsPresenter(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Six checked values, with preferences placed before the price subject.
   */
  private NotificationOverviewPresenter provideAlertPresenter() {
    return new NotificationOverviewPresenter(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The LoginPresenter takes the common five in the usual order.
   */
  private LoginPresenter provideOrderService() {
    return LoginPresenterFactory.create(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order here is string provider, account service, image loader, event tracker, price
   * subject, with image loader and event tracker in the reverse of most neighbours.
   */
  private ChartFullscreenPresenter provideChartFullscreenModel() {
    return new ChartFullscreenPresenter(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The IndexOverviewPresenter takes the common five.
   */
  private IndexOverviewPresenter provideIndexOverviewPresenter() {
    return IndexOverviewPresenterFactory.create(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only provider here that reads getCache(). The instrument subject is the last argument.
   */
  private AssetChartPresenter provideChartFacade() {
    return new AssetChartPresenter(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getCache(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Four checked values, then both shared subjects, in the same order as provideChartService.
   */
  private NewsDetailInstrumentsPresenter provideNewsDetailPresenter() {
    return new NewsDetailInstrumentsPresenter(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(),
        instrumentGroupSubjectProvider.get());
  }

  /**
   * Takes the two subjects from separate providers: instrumentSubjectProvider, built from
   * InstrumentSubjectFactory, and latestInstrumentProvider, built from
   * BeforeRequestSubjectFactory. Swapping the last two arguments would still compile, because both
   * are the same generic type.
   */
  private IndexDetailPresenter provideIndexDetailPresenter() {
    return IndexDetailPresenterFactory.create(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getRemoteConfigHolder(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(),
        latestInstrumentProvider.get());
  }

  /**
   * Despite the name, this returns an InstrumentNewsAdapter holding the instrument service and the
   * activity.
   */
  private InstrumentNewsAdapter provideNewsFeedPresenter() {
    return new InstrumentNewsAdapter(
        checkNotNull(
            appDependencies.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityFactory.provideActivity(appModule));
  }

  /**
   * Preferences come first, followed by the common five. Both NewsDetailFragment and
   * NewsDetailActivity call this.
   */
  private NewsDetailPresenter provideNewsModel() {
    return new NewsDetailPresenter(
        checkNotNull(
            appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new InstrumentCardAdapter on each call for ShareOverviewFragment.
   */
  private InstrumentCardAdapter provideInstrumentCardAdapter() {
    return new InstrumentCardAdapter(
        checkNotNull(
            appDependencies.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityFactory.provideActivity(appModule));
  }

  /**
   * Four checked values, then the instrument subject and the instrument group subject.
   */
  private ShareOverviewPresenter provideShareOverviewPresenter() {
    return new ShareOverviewPresenter(
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(),
        instrumentGroupSubjectProvider.get());
  }

  /**
   * The SettingsPresenter takes the common five, in the order string provider, account service,
   * event tracker, image loader, price subject.
   */
  private SettingsPresenter provideSettingsPresenterModel() {
    return SettingsPresenterFactory.create(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new NewsOverviewPresenter from the common five.
   */
  private NewsOverviewPresenter provideOverviewPresenter() {
    return new NewsOverviewPresenter(
        checkNotNull(
            appDependencies.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appDependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collects the two required inputs. Both are null-checked on set and checked again for presence
   * in build().
   */
  public static final class Builder {
    private InstrumentModule instrumentModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Passing null throws NullPointerException at once. Calling this again replaces the earlier
     * module.
     */
    public Builder instrumentModule(InstrumentModule instrumentModule) {
      this.instrumentModule = checkNotNull(instrumentModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException. The stored component becomes appDependencies and
     * backs the five adapter providers.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the component. If only appComponent was set, the message reads
     * "instrument.activity.InstrumentModule must be set", built from the class's canonical name.
     */
    public ActivityComponent build() {
      if (instrumentModule == null) {
        throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands this Builder to the private constructor, which reads both fields in initialize().
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Each get() calls getStringProvider() on the stored component, so a null there throws at that
   * moment, inside TopRankingDetailPresenter creation, not at build().
   */
  private static class ContextProvider implements Provider<UserSessionManager> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSessionManager get() {
      return checkNotNull(
          appComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() reads getAccountService() afresh. It feeds both the top-ranking presenter and the
   * InstrumentSource factory.
   */
  private static class ClientProvider implements Provider<MarketRepository> {
    private final AppComponent appComponent;

    ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MarketRepository get() {
      return checkNotNull(
          appComponent.getAccountService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() reads getEventTracker() afresh and null-checks it.
   */
  private static class TrackingProvider implements Provider<CompositeTracker> {
    private final AppComponent appComponent;

    TrackingProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CompositeTracker get() {
      return checkNotNull(
          appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() reads getImageLoader() and returns it as an RxBus.
   */
  private static class ConfigProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return checkNotNull(
          appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns the getPriceSubject() value as an Observable of integer lists.
   */
  private static class InstrumentGroupIdsProvider implements Provider<Observable<List<Integer>>> {
    private final AppComponent appComponent;

    InstrumentGroupIdsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Observable<List<Integer>> get() {
      return checkNotNull(
          appComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the subject from latestInstrumentProvider, the one built by
   * BeforeRequestSubjectFactory.
   */
  @Override
  public BehaviorSubject<Instrument> instrumentSubject() {
    return latestInstrumentProvider.get();
  }

  /**
   * Returns the subject from instrumentSubjectProvider, the same provider that supplies the
   * presenters and IndexDetailActivity.
   */
  @Override
  public BehaviorSubject<Instrument> instrumentGroupSubject() {
    return instrumentSubjectProvider.get();
  }

  /**
   * Declared after its uses, which Java allows for fields. It is assigned at the end of
   * initialize().
   */
  private Provider<BehaviorSubject<Instrument>> latestInstrumentProvider;

  /**
   * Returns the InstrumentSource from loggerProvider, which InstrumentSourceFactory built from the
   * account-service adapter.
   */
  @Override
  public InstrumentSource alertSubject() {
    return loggerProvider.get();
  }

  /**
   * Assigned in initialize() after clientProvider, on which it depends.
   */
  private Provider<InstrumentSource> loggerProvider;
}
