/*
 * Wires presenters, adapters and services into the app's activities, fragments and views, taking
 * services from an AppComponent and subjects and other values from an InstrumentModule. A caller
 * gets an instance through builder(), sets both inputs and calls build(). build() runs initialize
 * once to create the shared providers, and no field is reassigned after that. Each public inject,
 * register, open or show method hands its argument to a private helper. That helper calls static
 * injector setters in a fixed order, passing presenters that provide methods or inline
 * constructors build again on every call. Most AppComponent values are null-checked at injection
 * time, so a missing dependency throws NullPointerException while a screen is being set up, not
 * when the component is built.
 */
package app.injection;

import analysis.AnalysisDetailActivity;
import analysis.AnalysisDetailFragment;
import analysis.AnalysisDetailInjector;
import analysis.AnalysisDetailPresenter;
import analysis.AnalysisDetailPresenterFactory;
import analysis.AnalysisFragmentInjector;
import app.analysis.AnalysisOverviewActivity;
import app.analysis.AnalysisOverviewInjector;
import app.analysis.AnalysisOverviewPresenter;
import app.analysis.AnalysisOverviewPresenterFactory;
import app.analysis2.AnalysisOverviewAdapter;
import app.analysis2.AnalysisOverviewListFragment;
import app.analysis2.AnalysisOverviewListFragmentInjector;
import app.base.FragmentInjector;
import app.core.RxBus;
import app.favourite.FavouritesPresenter;
import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;
import app.talraren.FragmentPresenterInjector;
import app.talraren.TalraRenFragment;
import app.talraren.TalraRenPresenter;
import app.talraren.TalraRenPresenterFactory;
import app.alerts.AlertsFragment;
import app.alerts.AlertsFragmentInjector;
import app.dynamictable.DynamicTableFragment;
import app.dynamictable.DynamicTableFragmentInjector;
import app.dynamictable.DynamicTablePresenterFactory;
import app.dynamictable.TableAdapter;
import app.instrumentlist.InstrumentCardAdapter;
import app.page.PageFragment;
import app.page.PageFragmentInjector;
import app.share.overview.ShareOverviewFragment;
import app.share.overview.ShareOverviewInjector;
import app.sharedetail.RecommendationAdapter;
import app.sharedetail.RecommendationFragment;
import app.sharedetail.RecommendationFragmentInjector;
import app.sharedetail.RecommendationPresenter;
import app.sharedetail.SharesPresenterFactory;
import app.sharedetail2.ShareDetailFragment;
import app.sharedetail2.ShareDetailFragment_MembersInjector;
import app.sharedetail2.ShareDetailPresenter_Factory;
import app.sharedetail2.ShareTableAdapter;
import app.instrumentlist.InstrumentListAdapter;
import app.instrumentlist.ShareOverviewPresenter;
import cylelia.CyleLiaFragment;
import cylelia.CyleLiaFragmentInjector;
import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.home.ui.HomeActivityInjector;
import de.oblefen.net.home.ui.focus.FocusFragment;
import de.oblefen.net.home.ui.focus.FocusFragmentInjector;
import focus.FocusPresenter;
import home.HomeListFragment;
import home.HomeListFragmentInjector;
import home.MarketOverviewAdapter;
import home.ui.HomePresenter;
import home.ui.HomePresenterFactory;
import homedi.HomeComponent;
import app.commodity.CommodityOverviewFactory;
import app.di3.ActivityComponent;
import app.di4.EtfNavigator;
import app.di6.ExchangeRateNavigator;
import app.di7.AppGraph;
import app.di8.FondNavigator;
import app.di9.CommodityNavigator;
import app.di.DerivativeComponent;
import app.funds.FundsOverviewPresenter_Factory;
import app.index.IndexFragmentInjector;
import app.index.IndexInstrumentsFragment;
import app.index.IndexInstrumentsPresenter;
import app.index.InstrumentGroupAdapter;
import app.injection2.BondNavigator;
import app.instrument.PresenterInjector;
import app.instrument3.BondDetailPresenter;
import app.sharedetail.DefaultInstrumentPresenter;
import app.shareoverview.ShareOverviewViewModel;
import app.sharedetail.ShareDetailViewModel;
import commoditydetail.CommodityDetailPresenter;
import de.oblefen.ch.ui.issuerlanding.IssuerLandingActivity;
import de.oblefen.ch.ui.issuerlanding.IssuerLandingInjector;
import de.oblefen.ch.ui.issuerlanding.IssuerLandingPresenterFactory;
import de.oblefen.net.bond.ui.detail.BondDetailActivity;
import de.oblefen.net.bond.ui.detail.BondDetailInjector;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;
import de.oblefen.net.bond.ui.overview.ValmeMexInjector;
import de.oblefen.net.commodity.ui.detail.CommodityDetailActivity;
import de.oblefen.net.commodity.ui.detail.CommodityDetailInjector;
import de.oblefen.net.commodity.ui.overview.CommodityOverviewActivity;
import de.oblefen.net.commodity.ui.overview.CommodityOverviewInjector;
import de.oblefen.net.derivative.ui.detail.FenriViaActivity;
import de.oblefen.net.derivative.ui.detail.FenriViaInjector;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewInjector;
import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.etf.ui.detail.EtfDetailInjector;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivity;
import de.oblefen.net.etf.ui.overview.EtfOverviewInjector;
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailActivity;
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailInjector;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivityInjector;
import de.oblefen.net.fond.ui.detail.FondDetailActivity;
import de.oblefen.net.fond.ui.detail.FondDetailActivityInjector;
import de.oblefen.net.fond.ui.overview.FondOverviewActivity;
import de.oblefen.net.fond.ui.overview.FondOverviewActivityInjector;
import de.oblefen.net.index.ui.detail.IndexDetailActivity;
import de.oblefen.net.index.ui.detail.IndexDetailActivityInjector;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;
import de.oblefen.net.index.ui.overview.IndexOverviewActivityInjector;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;
import de.oblefen.net.share.ui.detail.ShareDetailActivityInjector;
import de.oblefen.net.share.ui.detail.facts.ShareVerticalTableFragment;
import de.oblefen.net.share.ui.detail.facts.ShareVerticalTableFragmentInjector;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;
import de.oblefen.net.share.ui.overview.ShareOverviewActivityInjector;
import derivative.DerivativeListAdapter;
import derivative.DerivativeOverviewFragment;
import derivativeoverview.DerivativeOverviewPresenter;
import etf.overview.EtfInjector;
import etf.overview.EtfListAdapter;
import etf.overview.EtfOverviewFragment;
import etfdetail.EtfDetailPresenter;
import etfoverview.EtfOverviewPresenter;
import exchangerate.ExchangeRateDetailPresenter;
import exchangerate.ExchangeRateOverviewPresenter;
import fenrivia.FenriViaPresenter;
import indexdetail.IndexDetailPresenter;
import indexoverview.IndexOverviewPresenter;
import interestrates.InterestRatesFragment;
import interestrates.InterestRatesFragmentInjector;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import overview.InstrumentListFragmentInjector;
import selnolio.SelnoLioViewModel;
import selnolio.SelnoLioViewModelFactory;
import ui.exchangerate.ExchangeRateFragmentInjector;
import ui.exchangerate.ExchangeRateOverviewFragment;
import ui.exchangerate.ExchangeRateRowPresenter;
import valmemex.ValmeMexAdapter;
import valmemex.ValmeMexPresenterFactory;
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
import app.news2.NewsListAdapter;
import app.news2.NewsListAdapterFactory;
import app.news2.NewsListFragmentInjector;
import app.news2.NewsOverviewPresenter;
import portfoliochart.PortfolioChartInjectable;
import portfoliochart.PortfolioChartInjector;
import portfoliochart.PortfolioChartRepository;
import videolist.AutoPlayable;
import app.pricehistory.PriceHistoryBinder;
import app.pricehistory.PriceHistoryFactory;
import app.pricehistory.PriceHistoryInjector;
import app.pricehistory.PriceHistoryRepository;
import videolist.PriceHistoryStore;
import auth.AppRegisterPresenter;
import auth.RegisterPresenter;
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
import dagger.internal.Preconditions;
import depot.DepotOverviewAdapter;
import depot.DepotOverviewFragment;
import depot.DepotOverviewFragmentInjector;
import depot.DepotOverviewPresenter;
import depot.view.DepotTradeInjector;
import depot.view.DepotTradePresenter;
import depot.view.DepotTradePresenterFactory;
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
import de.oblefen.net.common.ui.news.detail.NewsFragmentInjector;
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
import facts.view.DefaultFactsPresenter;
import facts.view.FactsFragmentInjector;
import facts.view.InstrumentFactsFragment;
import facts.view.RelevantFactsPresenter;
import instrument.activity.ActivityFactory;
import instrument.activity.InstrumentSubjectFactory;
import instrument.activity.InstrumentGroupSubjectFactory;
import instrument.activity.InstrumentModule;
import instrument.activity.BeforeRequestSubjectFactory;
import integration.IntegrationActivityPresenter;
import java.util.List;
import javax.inject.Provider;
import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;
import news.NewsPagerItemFragment;
import news.NewsPagerItemInjector;
import news.NewsPagerItemPresenter;
import news.detail.NewsDetailFragment;
import news.detail.NewsDetailFragmentHelper;
import news.detail.NewsDetailPresenter;
import news.detail.NewsDetailPresenter2;
import notification.NotificationOverviewPresenter;
import settings.NotificationSettingsPresenter;
import settings.NotificationSettingsStore;
import notifications.NotificationAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragmentInjector;
import notifications.NotificationListPresenter;
import settings.ui.SettingsPresenter;
import settings.ui.SettingsPresenterFactory;

/**
 * Implements eleven injector and navigator interfaces at once, two of them both named
 * ActivityComponent and told apart only by package. Many inherited methods share the names inject
 * or register and differ only in parameter type, so the compiler picks the helper from the
 * argument's static type. The constructor is private, so Builder.build() is the only way to get an
 * instance.
 */
public final class ActivityComponentImpl implements UiInjector, HomeComponent, EtfNavigator, FondNavigator,
    CommodityNavigator, ExchangeRateNavigator, BondNavigator, DerivativeComponent,
    app.di5.ActivityComponent, AppGraph, ActivityComponent {
  /**
   * Instrument subject for this component, created once in initialize from
   * InstrumentSubjectFactory and wrapped with DoubleCheck.provider, then read with get() at each
   * injection. It is returned by instrumentSubject(), handed to detail activities through
   * PresenterInjector, and passed into the fact, news, recommendation, table, chart menu and
   * detail presenters.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubject;

  /**
   * Subject of JsonInstrumentGroup values, read in just three places: provideNewsDetailModule,
   * provideShareOverviewPresenter and the index instruments presenter. Unlike the two Instrument
   * subjects, no public method returns it.
   */
  private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubject;

  /**
   * Kept so that adapters and stores can call ActivityFactory.provideActivity(module) at injection
   * time, once for every adapter built. The subject factories in initialize read
   * builder.instrumentModule directly rather than this field.
   */
  private InstrumentModule module;

  /**
   * Source of every service, tracker, subject and other value fetched by the helpers below. Its
   * getters are called again on each injection and never cached here, so a screen receives
   * whatever AppComponent returns at that moment. A single helper may call the same getter more
   * than once.
   */
  private AppComponent dependencies;

  /**
   * Adapts getStringProvider() to a Provider of UserSessionManager. Like the next four adapters,
   * it is read only inside initialize, as a factory argument.
   */
  private ContextProvider contextProvider;

  /**
   * Adapts getAccountService() to a Provider of MarketRepository. It feeds both the top ranking
   * presenter factory and InstrumentSourceFactory.
   */
  private ConfigProvider configProvider;

  /**
   * Adapts getEventTracker() to a Provider of CompositeTracker, used only by the top ranking
   * presenter factory.
   */
  private TrackerProvider trackerProvider;

  /**
   * Adapts getImageLoader() to a Provider typed RxBus, used only by the top ranking presenter
   * factory.
   */
  private CoreDependencyProvider coreDependencyProvider;

  /**
   * Adapts getPriceSubject() to a Provider of an Observable of integer lists, the fifth argument
   * to the top ranking presenter factory.
   */
  private InstrumentGroupSubjectProvider eventProvider;

  /**
   * One source of TopRankingDetailPresenter for both TopRankingDetailActivity and
   * TopRankingFragment. It is the only presenter here kept behind a DoubleCheck provider; every
   * other presenter is built again on each injection.
   */
  private Provider<TopRankingDetailPresenter> cacheProvider;

  private Provider<InstrumentSource> repositoryProvider;

  /**
   * Second Instrument subject, from BeforeRequestSubjectFactory. Each detail presenter takes it as
   * its last argument, right after instrumentSubject. Both have the type
   * BehaviorSubject<Instrument>, so the compiler would accept the pair swapped.
   * instrumentBeforeRequestSubject() also returns it.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubjectHolder;

  /**
   * Runs once from the constructor, after build() has confirmed both inputs are set. The five
   * AppComponent adapters must be assigned before the two factory calls that take them, because
   * those calls read the fields at that moment. Moving the adapters below the factories would pass
   * null into the top ranking and instrument source factories.
   */
  private void initialize(final Builder builder) {
    this.dependencies = builder.appComponent;
    // Wrapped here once, so every later instrumentSubject.get() goes through this one provider
    // object rather than a new factory call.
    this.instrumentSubject = DoubleCheck.provider(InstrumentSubjectFactory.create(builder.instrumentModule));
    this.module = builder.instrumentModule;
    this.instrumentGroupSubject = DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.instrumentModule));
    // Each adapter only stores the AppComponent and calls its getter on every get(), so nothing is
    // read from AppComponent yet.
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.trackerProvider = new TrackerProvider(builder.appComponent);
    this.coreDependencyProvider = new CoreDependencyProvider(builder.appComponent);
    this.eventProvider = new InstrumentGroupSubjectProvider(builder.appComponent);
    // The arguments follow the factory's parameter order: session manager, market repository,
    // tracker, RxBus value, integer-list observable. The activity and the fragment both draw their
    // presenter from this one wrapped provider.
    this.cacheProvider = DoubleCheck.provider(TopRankingDetailPresenter_Factory.create(contextProvider, configProvider, trackerProvider, coreDependencyProvider, eventProvider));
    // Only getPortfolioComponent() reads repositoryProvider; no injection method in this class
    // uses it. InstrumentSource has no scope: each fact table gets its own (query, subject).
    this.repositoryProvider = InstrumentSourceFactory.create(configProvider);
    // Built from the same module as instrumentSubject but through a separate factory, so it is a
    // distinct provider. It is assigned last, and nothing else in initialize reads it.
    this.instrumentSubjectHolder = DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.instrumentModule));
  }

  /**
   * Sets the presenter first and the getImageLoader() value second. If getImageLoader() returns
   * null, checkNotNull throws NullPointerException after the presenter is already set, leaving the
   * activity partly injected. The same holds for every helper below that makes more than one
   * setter call.
   */
  private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity instance) {
    AppRegisterActivityInjector.setPresenter(instance, provideRegisterModule());
    AppRegisterActivityInjector.injectTracker(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three values in order: the DepotDetailPresenter from provideDepotDetailModule, the
   * DepotDetailAdapter from provideDepotDetailPresenter, then the getImageLoader() value. Check
   * which provide method returns which type before editing, since the adapter comes from the
   * method whose name ends in Presenter.
   */
  private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity instance) {
    DepotDetailInjector.setPresenter(instance, provideDepotDetailModule());
    DepotDetailInjector.injectAdapter(instance, provideDepotDetailPresenter());
    DepotDetailInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses provideSearchModule, as injectSearchFragment does. The news detail activity and the news
   * detail fragment therefore each get their own NewsDetailPresenter2, built from the same six
   * AppComponent getters.
   */
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    NewsDetailInjector.setPresenter(instance, provideSearchModule());
    // getNetworkClient() is passed without checkNotNull, so a null from it reaches the activity as is
    // instead of failing here.
    NewsDetailInjector.setContentLoader(instance, dependencies.getNetworkClient());
    NewsDetailInjector.injectNewsActivity(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the fragment factory, then the LimitsDetailPresenter, then the getImageLoader() value.
   * The factory is set before provideMarketModule runs, so a null among the presenter's arguments
   * throws after the factory is already in place.
   */
  private DortaTixActivity injectMarketFragment(DortaTixActivity instance) {
    DortaTixActivityInjector.setDatePickerFactory(instance, Preconditions.checkNotNull(dependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DortaTixActivityInjector.setPresenter(instance, provideMarketModule());
    DortaTixActivityInjector.injectStatusHelper(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only a presenter is injected here. VideoDetailFragment gets a separate presenter from the same
   * providePushModule, so the two screens do not share one instance.
   */
  private VideoDetailActivity injectPushPresenter(VideoDetailActivity instance) {
    VideoDetailInjector.injectVideoPresenter(instance, providePushModule());
    return instance;
  }

  /**
   * The presenter is built from five getters, and getImageLoader() is then called and checked
   * again for injectDependency. Each checkNotNull call reaches back into AppComponent rather than
   * reusing an earlier result.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectPresenter(instance, provideLoginModule());
    LoginActivityMembersInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter first, then the getImageLoader() value through injectRepository. A null from any of
   * the presenter's five getters stops the activity before either field is set.
   */
  private ChartFullscreenActivity injectChartFullscreenActivity(ChartFullscreenActivity instance) {
    ChartFullscreenBinder.injectPresenter(instance, provideChartModule());
    ChartFullscreenBinder.injectRepository(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Finishes an already built NewsListAdapter and returns that same object. getWatchlistService()
   * is not passed through checkNotNull, so a null from AppComponent is stored in the adapter
   * rather than throwing here.
   */
  private NewsListAdapter injectNewsListPresenter(NewsListAdapter instance) {
    NewsAdapterInjector.injectAdInfo(instance, dependencies.getWatchlistService());
    return instance;
  }

  /**
   * Builds an AnalysisDetailPresenter from the five common getters, in the order string provider,
   * account service, event tracker, image loader, price subject. The analysis detail activity and
   * the analysis detail fragment both call it, and each call invokes the factory again.
   */
  private AnalysisDetailPresenter provideDepotModule() {
    return AnalysisDetailPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private ActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder has no inputs set, so its build() throws IllegalStateException until both
   * setters have been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectStore(NotificationListFragment fragment) {
    // Returns nothing. The helper's return value exists only so helpers can be chained, and it is
    // dropped here.
    injectStockListFragment(fragment);
  }

  /**
   * The adapter is set before the presenter. NotificationAdapter takes no arguments, while
   * provideStockListModule checks three getters and may throw after the adapter is already in
   * place.
   */
  private NotificationListFragment injectStockListFragment(NotificationListFragment instance) {
    NotificationListFragmentInjector.injectAdapter(instance, new NotificationAdapter());
    NotificationListFragmentInjector.injectPresenter(instance, provideStockListModule());
    return instance;
  }

  /**
   * Same shape as injectAppRegisterActivity, but with a RegisterPresenter made by its constructor
   * instead of an AppRegisterPresenter.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivityInjector.setPresenter(instance, provideRegisterPresenter());
    RegisterActivityInjector.injectTracker(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Java evaluates the five arguments left to right. So if getAccountService() returns null,
   * getStringProvider() has already been called, the later getters are never reached, and no
   * presenter is built.
   */
  private RegisterPresenter provideRegisterPresenter() {
    return new RegisterPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Private overload of injectPresenter, chosen over the public AnalysisOverviewActivity overload
   * by parameter type. It completes a DepotTradePresenter after construction by setting its
   * requested field to the checked getVersionName() value.
   */
  private DepotTradePresenter injectPresenter(DepotTradePresenter instance) {
    DepotTradeInjector.setRequestedField(instance, Preconditions.checkNotNull(dependencies.getVersionName(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five checked getters in the common order, with no subject, so the chart overview does not
   * receive this component's instrument subject.
   */
  private ChartOverviewPresenter provideChartOverviewModule() {
    return new ChartOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three steps in order: the shared FragmentInjector step with the getImageLoader() value, then
   * the InstrumentNewsPresenter, then a NewsListAdapter from provideNewsListPresenter. The
   * presenter receives the component's instrumentSubject.
   */
  private InstrumentNewsListFragment injectNewsFragment(InstrumentNewsListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsListFragmentInjector.injectPresenter(instance, provideNewsModule());
    NewsListFragmentInjector.injectAdapterField(instance, provideNewsListPresenter());
    return instance;
  }

  @Override
  public void injectLogin(LoginActivity instance) {
    injectLoginActivity(instance);
  }

  /**
   * Written in full as ui.overview.NewsOverviewPresenter because app.news2.NewsOverviewPresenter
   * is imported for provideNewsRepository. This one takes five getters; the imported one takes
   * three.
   */
  private ui.overview.NewsOverviewPresenter provideNewsOverviewModule() {
    return new ui.overview.NewsOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectDepotEntrySell(DepotEntrySellActivity instance) {
    injectDepotEntrySellActivity(instance);
  }

  /**
   * Routes InstrumentFactsFragment to injectWatchlistFragment, which gives it a
   * DefaultFactsPresenter over instrumentSubject.
   */
  @Override
  public void injectTable(InstrumentFactsFragment instance) {
    injectWatchlistFragment(instance);
  }

  @Override
  public void injectNotificationOverview(NotificationOverviewActivity instance) {
    injectNotificationOverviewActivity(instance);
  }

  /**
   * The presenter is a FavouritesPresenter from provideDepotEntrySellModule, which adds
   * getAlertService() to the five common getters. The getImageLoader() value follows through
   * injectBus.
   */
  private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity instance) {
    DepotEntrySellInjector.setPresenter(instance, provideDepotEntrySellModule());
    DepotEntrySellInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment factory first, presenter second, getImageLoader() value third, the same order used
   * for the limit detail and depot entry setup activities.
   */
  private IntegrationActivity injectIntegrationActivity(IntegrationActivity instance) {
    IntegrationActivityMembersInjector.injectFragmentFactory(instance, Preconditions.checkNotNull(dependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    IntegrationActivityMembersInjector.injectPresenter(instance, provideIntegrationModule());
    IntegrationActivityMembersInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five checked getters in the common order. A null from any of them stops
   * injectIntegrationActivity after the fragment factory was already set.
   */
  private IntegrationActivityPresenter provideIntegrationModule() {
    return new IntegrationActivityPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter from provideChartOverviewModule, then the getImageLoader() value through
   * injectTracker. Neither step touches an instrument subject.
   */
  private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity instance) {
    ChartOverviewBinder.injectPresenter(instance, provideChartOverviewModule());
    ChartOverviewBinder.injectTracker(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectNewsInstrumentList(NewsDetailInstrumentListFragment instance) {
    injectNewsDetailInstrumentListFragment(instance);
  }

  @Override
  public void injectChartFullscreen(ChartFullscreenActivity instance) {
    injectChartFullscreenActivity(instance);
  }

  @Override
  public void injectChartMenu(ChartMenuView instance) {
    injectChartMenuView(instance);
  }

  @Override
  public void injectNewsDetail(NewsDetailActivity instance) {
    injectNewsDetailActivity(instance);
  }

  /**
   * ChartFullscreenPresenter takes getImageLoader() third and getEventTracker() fourth, the
   * reverse of the order most presenters here use. Keep that order when editing this call.
   */
  private ChartFullscreenPresenter provideChartModule() {
    return new ChartFullscreenPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectJob(LimitOverviewActivity instance) {
    injectPortfolioFragment(instance);
  }

  /**
   * Presenter from providePortfolioModule, then a new LimitAdapter, then the getImageLoader()
   * value through injectHelper. The adapter takes no arguments, so only the first and third steps
   * read AppComponent.
   */
  private LimitOverviewActivity injectPortfolioFragment(LimitOverviewActivity instance) {
    LimitOverviewActivityInjector.injectPresenter(instance, providePortfolioModule());
    LimitOverviewActivityInjector.injectAdapter(instance, new LimitAdapter());
    LimitOverviewActivityInjector.injectHelper(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the limit detail activity, it gets the fragment factory before the presenter. The
   * presenter is a DepotTradePresenter that already has its version name set.
   */
  private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity instance) {
    DepotEntrySetupInjector.setDatePickerFactory(instance, Preconditions.checkNotNull(dependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DepotEntrySetupInjector.setPresenter(instance, provideDepotEntrySetupModule());
    DepotEntrySetupInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Builds and finishes the presenter in one expression. The factory receives six checked getters,
   * the five common ones plus getAlertService(), and the result goes straight through the private
   * injectPresenter overload. That means getVersionName() is read and checked only after all six
   * factory arguments have passed.
   */
  private DepotTradePresenter provideDepotEntrySetupModule() {
    return injectPresenter(DepotTradePresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Gives NewsDetailFragment a NewsDetailPresenter2 of its own. This fragment, unlike most here,
   * skips the FragmentInjector step and reads no getImageLoader() value.
   */
  private NewsDetailFragment injectSearchFragment(NewsDetailFragment instance) {
    NewsDetailFragmentHelper.setPresenter(instance, provideSearchModule());
    return instance;
  }

  /**
   * The adapter is set before the presenter. ChartListAdapter needs only getPriceSubject(), and
   * ChartListPresenter needs getNewsService() and getAccountService().
   */
  private ChartListFragment injectChartFragment(ChartListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ChartListFragmentInjector.injectAdapter(instance, provideChartPresenterModule());
    ChartListFragmentInjector.injectPresenter(instance, provideChartDataModule());
    return instance;
  }

  private ChartListAdapter provideChartPresenterModule() {
    return new ChartListAdapter(Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four checked getters, leaving out getStringProvider(), followed by both instrumentSubject and
   * instrumentGroupSubject. Only this presenter, ShareOverviewPresenter and the index instruments
   * presenter receive the group subject.
   */
  private NewsDetailPresenter provideNewsDetailModule() {
    return new NewsDetailPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentGroupSubject.get());
  }

  @Override
  public void injectNotificationSettings(NotificationSettingsFragment instance) {
    injectNotificationSettingsFragment(instance);
  }

  @Override
  public void injectPoller(NewsDetailFragment instance) {
    injectSearchFragment(instance);
  }

  /**
   * injectFragmentView is given the NewsDetailPresenter and injectFragmentPresenter the
   * InstrumentNewsAdapter from provideNewsListModule. Go by these argument types, not the setter
   * names, when changing the calls.
   */
  private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(
      NewsDetailInstrumentListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsFragmentInjector.injectFragmentView(instance, provideNewsDetailModule());
    NewsFragmentInjector.injectFragmentPresenter(instance, provideNewsListModule());
    return instance;
  }

  @Override
  public void injectSettingsFragment(SettingsFragment instance) {
    injectSettingsFragment3(instance);
  }

  @Override
  public void injectObserver(TopRankingDetailActivity instance) {
    injectTickerFragment(instance);
  }

  /**
   * The presenter comes from cacheProvider rather than a provide method, so it goes through the
   * same wrapped provider as TopRankingFragment. The getImageLoader() value follows through
   * injectBus.
   */
  private TopRankingDetailActivity injectTickerFragment(TopRankingDetailActivity instance) {
    TopRankingDetailInjector.injectPresenter(instance, cacheProvider.get());
    TopRankingDetailInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectVerticalTable(VerticalTableFragment instance) {
    injectVerticalTableFragment(instance);
  }

  /**
   * The FragmentInjector step, then a RelevantFactsPresenter over instrumentSubject.
   * ShareVerticalTableFragment instead gets a DefaultInstrumentPresenter over the same subject.
   */
  private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    VerticalTableFragmentMembersInjector.injectPresenter(instance, provideVerticalTableModule());
    return instance;
  }

  /**
   * Builds a NewsListAdapter from ActivityFactory.provideActivity(module) and passes it through
   * injectNewsListPresenter, so the watchlist service is set before the adapter is returned.
   * InstrumentNewsListFragment and NewsFragment both get their adapters here, one per call.
   */
  private NewsListAdapter provideNewsListPresenter() {
    return injectNewsListPresenter(NewsListAdapterFactory.create(ActivityFactory.provideActivity(module)));
  }

  @Override
  public void injectHandler(TalraRenFragment instance) {
    injectQuoteFragment(instance);
  }

  /**
   * Receives only a presenter, with no FragmentInjector step. provideQuoteModule adds
   * getInstrumentService() and instrumentSubject to the usual getters.
   */
  private TalraRenFragment injectQuoteFragment(TalraRenFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, provideQuoteModule());
    return instance;
  }

  @Override
  public void injectNewsOverview(NewsOverviewActivity instance) {
    injectNewsOverviewActivity(instance);
  }

  /**
   * Presenter from provideNewsOverviewModule, then the getImageLoader() value through
   * injectEventBus. This is the ui.overview presenter, not the app.news2 one NewsFragment gets.
   */
  private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity instance) {
    NewsOverviewInjector.injectPresenter(instance, provideNewsOverviewModule());
    NewsOverviewInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectIntegration(IntegrationActivity instance) {
    injectIntegrationActivity(instance);
  }

  /**
   * Uses the app.analysis2 factory, which takes three getters starting with getImageLoader(). The
   * app.analysis factory in provideStartModule takes five, starting with getStringProvider(). The
   * two presenter types share a simple name, so this one is written in full.
   */
  private app.analysis2.AnalysisOverviewPresenter provideOnboardingModule() {
    return app.analysis2.AnalysisOverviewPresenterFactory.create(Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectSearchResult(SearchResultActivity instance) {
    injectSearchResultActivity(instance);
  }

  @Override
  public void injectRegister(RegisterActivity instance) {
    injectRegisterActivity(instance);
  }

  @Override
  public void injectDepotEntrySetup(DepotEntrySetupActivity instance) {
    injectDepotEntrySetupActivity(instance);
  }

  /**
   * Six checked getters: the five common ones, then getAlertService(). FavouritesPresenter is
   * constructed directly, with no member injection after it.
   */
  private FavouritesPresenter provideDepotEntrySellModule() {
    return new FavouritesPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns an adapter, not a presenter: a DepotDetailAdapter built from getAlertService() alone,
   * which injectDepotDetailActivity passes to injectAdapter.
   */
  private DepotDetailAdapter provideDepotDetailPresenter() {
    return new DepotDetailAdapter(Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The widest argument list in this class: ten checked getters, then instrumentSubject. Arguments
   * run left to right, so a null getAuthService(), the ninth, throws only after the first eight
   * getters have been called. instrumentSubject.get() runs only if all ten getters return
   * non-null.
   */
  private LimitsDetailPresenter provideMarketModule() {
    return LimitsDetailPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAdService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAuthService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPushNotifier(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  @Override
  public void injectChartOverview(ChartOverviewActivity instance) {
    injectChartOverviewActivity(instance);
  }

  private NotificationOverviewActivity injectNotificationOverviewActivity(
      NotificationOverviewActivity instance) {
    // Presenter from provideNotificationOverviewModule, then the getImageLoader() value. Both are
    // read from AppComponent at call time.
    NotificationOverviewInjector.injectPresenter(instance, provideNotificationOverviewModule());
    NotificationOverviewInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes getPushNotifier() fifth and getPriceSubject() last, so its argument list differs from
   * the five-getter presenters elsewhere and cannot be copied from them.
   */
  private NotificationOverviewPresenter provideNotificationOverviewModule() {
    return new NotificationOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPushNotifier(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gives the activity a SettingsPresenter. SettingsFragment gets no presenter; it takes the
   * string provider and ad service directly through injectSettingsFragment3.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivityInjector.setPresenter(instance, provideSettingsModule());
    SettingsActivityInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Built through SettingsPresenterFactory.create with the five common getters, so the factory
   * sees each argument already checked for null.
   */
  private SettingsPresenter provideSettingsModule() {
    return SettingsPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructed directly from the five common getters. injectAppRegisterActivity is its only
   * caller.
   */
  private AppRegisterPresenter provideRegisterModule() {
    return new AppRegisterPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter, adapter, getImageLoader() value, in that order. The presenter is the one place in
   * this group that reads getPreferences().
   */
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    SearchResultInjector.setPresenter(instance, provideSearchResultPresenter());
    SearchResultInjector.injectAdapter(instance, provideSearchResultModule());
    SearchResultInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Pairs a checked getInstrumentService() with ActivityFactory.provideActivity(module), the same
   * pair used for every instrument list adapter in this class.
   */
  private InstrumentSearchAdapter provideSearchResultModule() {
    return new InstrumentSearchAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module));
  }

  /**
   * getPreferences() sits fifth, between getImageLoader() and getPriceSubject(), so this list
   * cannot be copied from the common five-getter presenters.
   */
  private InstrumentSearchPresenter provideSearchResultPresenter() {
    return new InstrumentSearchPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three checked getters, starting with getPushNotifier(). NotificationListFragment gets this
   * presenter after its adapter.
   */
  private NotificationListPresenter provideStockListModule() {
    return new NotificationListPresenter(Preconditions.checkNotNull(dependencies.getPushNotifier(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the imported app.news2.NewsOverviewPresenter, built from account service, image loader
   * and event tracker in that order. injectNewsOverviewFragment is its only caller.
   */
  private NewsOverviewPresenter provideNewsRepository() {
    return new NewsOverviewPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectSettings(SettingsActivity instance) {
    injectSettingsActivity(instance);
  }

  @Override
  public void injectAppRegister(AppRegisterActivity instance) {
    injectAppRegisterActivity(instance);
  }

  /**
   * Builds a PriceHistoryStore and then completes it through injectAlarmPresenter, the same
   * build-then-complete pattern as provideNewsListPresenter.
   */
  private PriceHistoryStore provideAlarmPresenter() {
    return injectAlarmPresenter(PriceHistoryFactory.create(ActivityFactory.provideActivity(module)));
  }

  /**
   * Gives outside callers the subject that the presenters here receive, calling get() on the
   * wrapped provider each time.
   */
  @Override
  public BehaviorSubject<Instrument> instrumentSubject() {
    return instrumentSubject.get();
  }

  /**
   * NewsPagerItemPresenter takes no arguments, so the only AppComponent read here is the
   * getImageLoader() value in the first step.
   */
  private NewsPagerItemFragment injectPriceAlertFragment(NewsPagerItemFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsPagerItemInjector.injectPresenter(instance, new NewsPagerItemPresenter());
    return instance;
  }

  /**
   * Five checked getters, with getInstrumentService() fourth, then instrumentSubject. The getters
   * are checked before the subject is fetched.
   */
  private TalraRenPresenter provideQuoteModule() {
    return TalraRenPresenterFactory.create(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Only two getters, getNewsService() before getAccountService(). No subject is passed, so chart
   * lists do not receive this component's instrument subject.
   */
  private ChartListPresenter provideChartDataModule() {
    return ChartListPresenterFactory.create(Preconditions.checkNotNull(dependencies.getNewsService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectEventSource(TopRankingFragment instance) {
    injectTickerPresenter(instance);
  }

  /**
   * Only the presenter is set, with no FragmentInjector step. It comes from cacheProvider, the
   * same provider TopRankingDetailActivity uses.
   */
  private TopRankingFragment injectTickerPresenter(
      TopRankingFragment instance) {
    TopRankingFragmentInjector.setPresenter(instance, cacheProvider.get());
    return instance;
  }

  /**
   * The FragmentInjector step, then a DefaultFactsPresenter over instrumentSubject from
   * provideWatchlistModule.
   */
  private InstrumentFactsFragment injectWatchlistFragment(InstrumentFactsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    FactsFragmentInjector.injectPresenter(instance, provideWatchlistModule());
    return instance;
  }

  @Override
  public InstrumentSource getPortfolioComponent() {
    // Calls repositoryProvider.get() on every invocation and keeps nothing in this class between
    // calls.
    return repositoryProvider.get();
  }

  @Override
  public void injectPicker(PortfolioChartInjectable instance) {
    injectWatchlistPresenter(instance);
  }

  /**
   * Repository from provideWatchlistPresenterModule first, then the getImageLoader() value through
   * injectBus.
   */
  private PortfolioChartInjectable injectWatchlistPresenter(
      PortfolioChartInjectable instance) {
    PortfolioChartInjector.injectRepository(instance, provideWatchlistPresenterModule());
    PortfolioChartInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectNotificationSettingsHolder(NotificationSettingsHolderActivity instance) {
    injectNotificationSettingsHolderActivity(instance);
  }

  private PortfolioChartRepository provideWatchlistPresenterModule() {
    // Five checked getters in the common order, building a PortfolioChartRepository. It is used
    // only for PortfolioChartInjectable.
    return new PortfolioChartRepository(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectDialog(AnalysisDetailActivity instance) {
    injectDashboardPresenter(instance);
  }

  private InstrumentNewsAdapter provideNewsListModule() {
    // Instrument service plus ActivityFactory.provideActivity(module). The news detail instrument
    // list receives it through injectFragmentPresenter.
    return new InstrumentNewsAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module));
  }

  @Override
  public BehaviorSubject<Instrument> instrumentBeforeRequestSubject() {
    // Returns the before-request subject, the same object the detail presenters get as their last
    // argument.
    return instrumentSubjectHolder.get();
  }

  /**
   * The presenter is a NotificationSettingsStore from provideNotificationSettingsModule, a
   * different type from the NotificationSettingsPresenter that NotificationSettingsFragment
   * receives.
   */
  private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(
      NotificationSettingsHolderActivity instance) {
    NotificationSettingsHolderInjector.injectPresenter(instance, provideNotificationSettingsModule());
    NotificationSettingsHolderInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three steps: the FragmentInjector step, a PriceHistoryRepository, then a PriceHistoryStore
   * that already has its watchlist service. If the repository's getters fail, the store is never
   * built.
   */
  private AutoPlayable injectAlarmFragment(AutoPlayable instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    PriceHistoryInjector.injectRepository(instance, provideAlarmModule());
    PriceHistoryInjector.injectStore(instance, provideAlarmPresenter());
    return instance;
  }

  private PriceHistoryRepository provideAlarmModule() {
    // Three checked getters in the order account service, image loader, event tracker, which
    // differs from the common five-getter order.
    return new PriceHistoryRepository(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  private InstrumentNewsPresenter provideNewsModule() {
    // Three checked getters followed by instrumentSubject, so the news list presenter receives the
    // component's instrument subject.
    return new InstrumentNewsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  private PriceHistoryStore injectAlarmPresenter(PriceHistoryStore instance) {
    // getWatchlistService() is stored without checkNotNull, so a null from AppComponent reaches
    // the store unchanged and is returned with it.
    PriceHistoryBinder.injectWatchlistService(instance, dependencies.getWatchlistService());
    return instance;
  }

  private NotificationSettingsPresenter provideNotificationSettingsFragmentModule() {
    // Needs only getAccountService() and getCache(). Only the notification settings fragment
    // receives it.
    return new NotificationSettingsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"));
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    // Only a presenter is set. With no FragmentInjector step, this fragment reads no
    // getImageLoader() value.
    NotificationSettingsFragmentInjector.injectPresenter(instance, provideNotificationSettingsFragmentModule());
    return instance;
  }

  @Override
  public void injectMapper(AutoPlayable instance) {
    injectAlarmFragment(instance);
  }

  @Override
  public void injectLinkBuilder(AnalysisOverviewListFragment instance) {
    injectAnalysisOverviewListFragment(instance);
  }

  /**
   * The FragmentInjector step, then the app.analysis2 presenter, then a new
   * AnalysisOverviewAdapter. Only the first two steps read AppComponent.
   */
  private AnalysisOverviewListFragment injectAnalysisOverviewListFragment(
      AnalysisOverviewListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    AnalysisOverviewListFragmentInjector.injectPresenter(instance, provideOnboardingModule());
    AnalysisOverviewListFragmentInjector.injectAdapterField(instance, new AnalysisOverviewAdapter());
    return instance;
  }

  /**
   * No presenter; the fragment gets the string provider and the ad service directly, each checked
   * for null in that order.
   */
  private SettingsFragment injectSettingsFragment3(SettingsFragment instance) {
    SettingsFragmentInjector.injectStringProvider(instance, Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectAdService(instance, Preconditions.checkNotNull(dependencies.getAdService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NotificationSettingsStore provideNotificationSettingsModule() {
    // Five checked getters in the common order, building a NotificationSettingsStore for the
    // holder activity.
    return new NotificationSettingsStore(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectDepotDetail(DepotDetailActivity instance) {
    injectDepotDetailActivity(instance);
  }

  @Override
  public void injectCallback(InstrumentNewsListFragment instance) {
    injectNewsFragment(instance);
  }

  @Override
  public void injectAdapter(DepotOverviewFragment instance) {
    injectHomeFragment(instance);
  }

  /**
   * No FragmentInjector step and no getImageLoader() read. The presenter from three getters is
   * set, then a new DepotOverviewAdapter.
   */
  private DepotOverviewFragment injectHomeFragment(DepotOverviewFragment instance) {
    DepotOverviewFragmentInjector.injectPresenter(instance, provideDepotOverviewPresenter());
    DepotOverviewFragmentInjector.injectAdapter(instance, new DepotOverviewAdapter());
    return instance;
  }

  private DepotOverviewPresenter provideDepotOverviewPresenter() {
    // Three checked getters: string provider, account service, event tracker, with no subject.
    return new DepotOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectSession(DortaTixActivity instance) {
    injectMarketFragment(instance);
  }

  private LimitsOverviewPresenter providePortfolioModule() {
    // Seven checked getters: the five common ones, then getAuthService() and getPushNotifier().
    // LimitOverviewActivity receives the result.
    return LimitPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAuthService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPushNotifier(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectModel(VideoDetailActivity instance) {
    injectPushPresenter(instance);
  }

  @Override
  public void injectPresenter(AnalysisOverviewActivity instance) {
    injectStartPresenter(instance);
  }

  private VideoDetailPresenter providePushModule() {
    // Uses VideoDetailPresenterFactory.get with three checked getters. Both the video detail
    // activity and the video detail fragment call it, once each.
    return VideoDetailPresenterFactory.get(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  private RelevantFactsPresenter provideVerticalTableModule() {
    // Only getAccountService() and instrumentSubject. VerticalTableFragment receives the result.
    return new RelevantFactsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  private LoginPresenter provideLoginModule() {
    // Five checked getters passed to LoginPresenterFactory.newInstance, in the common order.
    return LoginPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectFormatter(AnalysisDetailFragment instance) {
    injectSplashPresenter(instance);
  }

  private DefaultFactsPresenter provideWatchlistModule() {
    // Same two inputs as provideVerticalTableModule, but it builds a DefaultFactsPresenter for
    // InstrumentFactsFragment.
    return new DefaultFactsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  private AnalysisOverviewPresenter provideStartModule() {
    // The app.analysis factory takes five getters; compare provideOnboardingModule, which uses the
    // app.analysis2 factory.
    return AnalysisOverviewPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectViewModel(VideoDetailFragment instance) {
    injectPushFragment(instance);
  }

  private VideoDetailFragment injectPushFragment(VideoDetailFragment instance) {
    // Only a presenter; the activity helper at injectPushPresenter uses the same provide method
    // but gets its own instance.
    VideoDetailFragmentInjector.setPresenter(instance, providePushModule());
    return instance;
  }

  @Override
  public void injectRequest(NewsPagerItemFragment instance) {
    injectPriceAlertFragment(instance);
  }

  private ChartMenuView injectChartMenuView(ChartMenuView instance) {
    // A view rather than a fragment, so there is no FragmentInjector step. Presenter first, then
    // the getImageLoader() value through injectEventBus.
    ChartMenuViewBinder.injectPresenter(instance, provideChartMenuModule());
    ChartMenuViewBinder.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AssetChartPresenter provideChartMenuModule() {
    // Takes getCache() fourth, then instrumentSubject, so the chart menu receives the component's
    // instrument subject.
    return new AssetChartPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  private DepotDetailPresenter provideDepotDetailModule() {
    // Nine checked getters, starting with getNewsService(); getPreferences() sits sixth. The depot
    // detail activity receives it first among its three values.
    return DepotDetailPresenterFactory.create(Preconditions.checkNotNull(dependencies.getNewsService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAdService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectLoader(ChartListFragment instance) {
    injectChartFragment(instance);
  }

  private AnalysisOverviewActivity injectStartPresenter(AnalysisOverviewActivity instance) {
    // Presenter from provideStartModule, then the getImageLoader() value through
    // injectDependencies.
    AnalysisOverviewInjector.setPresenter(instance, provideStartModule());
    AnalysisOverviewInjector.injectDependencies(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AnalysisDetailActivity injectDashboardPresenter(AnalysisDetailActivity instance) {
    // provideDepotModule also feeds injectSplashPresenter, so the analysis detail activity and
    // fragment get equal but separate presenters.
    AnalysisDetailInjector.setPresenter(instance, provideDepotModule());
    AnalysisDetailInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AnalysisDetailFragment injectSplashPresenter(AnalysisDetailFragment instance) {
    // Only the presenter is set. This fragment skips the FragmentInjector step and reads no
    // getImageLoader() value.
    AnalysisFragmentInjector.setPresenter(instance, provideDepotModule());
    return instance;
  }

  @Override
  public void injectRouter(NewsFragment instance) {
    injectNewsOverviewFragment(instance);
  }

  private NewsFragment injectNewsOverviewFragment(NewsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Written in full as app.news2.NewsFragmentInjector because the imported NewsFragmentInjector
    // comes from the news detail package.
    app.news2.NewsFragmentInjector.injectPresenter(instance, provideNewsRepository());
    app.news2.NewsFragmentInjector.injectNewsAdapter(instance, provideNewsListPresenter());
    return instance;
  }

  @Override
  public void injectHomeActivity(HomeActivity instance) {
    injectHomeActivityMembers(instance);
  }

  @Override
  public void injectFocusFragment(FocusFragment instance) {
    injectFocusFragmentMembers(instance);
  }

  @Override
  public void inject(CyleLiaFragment instance) {
    injectCyleLiaFragment(instance);
  }

  @Override
  public void register(HomeListFragment instance) {
    injectHomeListFragment(instance);
  }

  private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
    // Presenter from HomePresenterFactory, then the getImageLoader() value through
    // injectDataStore.
    HomeActivityInjector.injectPresenter(instance, provideHomePresenter());
    HomeActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FocusFragment injectFocusFragmentMembers(FocusFragment instance) {
    // Only a presenter, built by constructor from five checked getters; there is no
    // FragmentInjector step.
    FocusFragmentInjector.injectPresenter(instance, provideFocusPresenter());
    return instance;
  }

  private CyleLiaFragment injectCyleLiaFragment(CyleLiaFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Gets provideShareOverviewPresenter and an InstrumentListAdapter, the same pair PageFragment
    // and ShareOverviewFragment receive.
    CyleLiaFragmentInjector.injectPresenter(instance, provideShareOverviewPresenter());
    CyleLiaFragmentInjector.injectView(instance, new InstrumentListAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private HomeListFragment injectHomeListFragment(HomeListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Same shared presenter as the other overview lists, but the adapter is a
    // MarketOverviewAdapter.
    HomeListFragmentInjector.injectDependencies(instance, provideShareOverviewPresenter());
    HomeListFragmentInjector.injectAdapter(instance, new MarketOverviewAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private HomePresenter provideHomePresenter() {
    // Five checked getters passed to HomePresenterFactory.create in the common order.
    return HomePresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  private FocusPresenter provideFocusPresenter() {
    // Constructed directly from the five common getters, with no subject.
    return new FocusPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both home lists get a new presenter over the component's shared instrument and group
   * subjects.
   */
  private ShareOverviewPresenter provideShareOverviewPresenter() {
    // Ten helpers call this: the CyleLia, home list, page, alerts, share overview, ETF overview,
    // fund list, exchange rate overview, interest rates and derivative overview fragments. The
    // exchange rate and interest rates fragments receive it through injectAdapter and injectView
    // rather than a presenter setter.
    return new ShareOverviewPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentGroupSubject.get());
  }

  @Override
  public void openEtfOverview(EtfOverviewActivity instance) {
    injectEtfOverviewActivity(instance);
  }

  @Override
  public void openEtfDetail(EtfDetailActivity instance) {
    injectEtfDetailActivity(instance);
  }

  @Override
  public void inject(EtfOverviewFragment instance) {
    injectEtfOverviewFragment(instance);
  }

  @Override
  public void showOverview(FondOverviewActivity instance) {
    injectFondOverviewActivity(instance);
  }

  @Override
  public void showDetail(FondDetailActivity instance) {
    injectFondDetailActivity(instance);
  }

  /**
   * Written in full because two types named InstrumentListFragment and InstrumentListAdapter
   * exist. Its helper passes the overview.InstrumentListAdapter.
   */
  @Override
  public void inject(overview.InstrumentListFragment instance) {
    injectFondListFragment(instance);
  }

  @Override
  public void showOverview(CommodityOverviewActivity instance) {
    injectCommodityOverviewActivity(instance);
  }

  @Override
  public void showDetail(CommodityDetailActivity instance) {
    injectCommodityDetailActivity(instance);
  }

  @Override
  public void openOverview(ExchangeRateOverviewActivity instance) {
    injectExchangeRateOverviewActivity(instance);
  }

  @Override
  public void inject(ExchangeRateOverviewFragment instance) {
    injectExchangeRateOverviewFragment(instance);
  }

  @Override
  public void openDetail(ExchangeRateDetailActivity instance) {
    injectExchangeRateDetailActivity(instance);
  }

  @Override
  public void openValmeMex(ValmeMexActivity instance) {
    injectValmeMexActivity(instance);
  }

  @Override
  public void openBondDetail(BondDetailActivity instance) {
    injectBondDetailActivity(instance);
  }

  @Override
  public void injectInterestRatesFragment(InterestRatesFragment instance) {
    injectInterestRatesFragmentMembers(instance);
  }

  @Override
  public void injectOverviewActivity(DerivativeOverviewActivity instance) {
    injectDerivativeOverviewActivity(instance);
  }

  @Override
  public void injectDetailActivity(FenriViaActivity instance) {
    injectFenriViaActivity(instance);
  }

  @Override
  public void register(DerivativeOverviewFragment instance) {
    injectDerivativeOverviewFragment(instance);
  }

  @Override
  public void injectIndexOverviewActivity(IndexOverviewActivity instance) {
    injectIndexOverviewActivityMembers(instance);
  }

  @Override
  public void injectIndexDetailActivity(IndexDetailActivity instance) {
    injectIndexDetailActivityMembers(instance);
  }

  @Override
  public void register(IndexInstrumentsFragment instance) {
    injectIndexInstrumentsFragment(instance);
  }

  @Override
  public void inject(ShareOverviewActivity instance) {
    injectShareOverviewActivity(instance);
  }

  @Override
  public void inject(ShareDetailActivity instance) {
    injectShareDetailActivity(instance);
  }

  @Override
  public void inject(ShareVerticalTableFragment instance) {
    injectShareVerticalTableFragment(instance);
  }

  @Override
  public void inject(IssuerLandingActivity instance) {
    injectIssuerLandingActivity(instance);
  }

  @Override
  public void inject(PageFragment instance) {
    injectPageFragment(instance);
  }

  @Override
  public void register(AlertsFragment instance) {
    injectAlertsFragment(instance);
  }

  @Override
  public void inject(ShareOverviewFragment instance) {
    injectShareOverviewFragment(instance);
  }

  @Override
  public void inject(ShareDetailFragment instance) {
    injectShareDetailFragment(instance);
  }

  @Override
  public void inject(RecommendationFragment instance) {
    injectRecommendationFragment(instance);
  }

  @Override
  public void inject(DynamicTableFragment instance) {
    injectDynamicTableFragment(instance);
  }

  private PageFragment injectPageFragment(PageFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The FragmentInjector step, the shared overview presenter, then an InstrumentListAdapter over
    // the instrument service and provideActivity(module).
    PageFragmentInjector.injectPresenter(instance, provideShareOverviewPresenter());
    PageFragmentInjector.injectAdapter(instance, new InstrumentListAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Uses the shared overview presenter, but its adapter is an InstrumentCardAdapter rather than
    // a list adapter.
    AlertsFragmentInjector.injectPresenter(instance, provideShareOverviewPresenter());
    AlertsFragmentInjector.injectAdapter(instance, new InstrumentCardAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private ShareOverviewFragment injectShareOverviewFragment(ShareOverviewFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Uses the injector's callInjectPresenter and callInjectView setters, passing the shared
    // overview presenter and an InstrumentListAdapter.
    ShareOverviewInjector.callInjectPresenter(instance, provideShareOverviewPresenter());
    ShareOverviewInjector.callInjectView(instance, new InstrumentListAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private ShareDetailFragment injectShareDetailFragment(ShareDetailFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The presenter comes from ShareDetailPresenter_Factory.create with two checked getters and
    // instrumentSubject. The ShareTableAdapter is set after it.
    ShareDetailFragment_MembersInjector.injectPresenter(instance, ShareDetailPresenter_Factory.create(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get()));
    ShareDetailFragment_MembersInjector.injectAdapter(instance, new ShareTableAdapter());
    return instance;
  }

  private RecommendationFragment injectRecommendationFragment(RecommendationFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Gets two presenters, each built separately over instrumentSubject from the same two checked
    // getters. The RecommendationAdapter is set last.
    RecommendationFragmentInjector.injectRecommendationPresenter(instance, new RecommendationPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get()));
    RecommendationFragmentInjector.injectSharesPresenter(instance, SharesPresenterFactory.create(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get()));
    RecommendationFragmentInjector.injectAdapter(instance, new RecommendationAdapter());
    return instance;
  }

  private DynamicTableFragment injectDynamicTableFragment(DynamicTableFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The adapter is set before the presenter; the presenter comes from newDynamicTablePresenter
    // with two getters and instrumentSubject.
    DynamicTableFragmentInjector.injectAdapter(instance, new TableAdapter());
    DynamicTableFragmentInjector.injectPresenter(instance, DynamicTablePresenterFactory.newDynamicTablePresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get()));
    return instance;
  }

  private EtfOverviewActivity injectEtfOverviewActivity(EtfOverviewActivity instance) {
    // The presenter is built inline from the five common getters, and getImageLoader() is called
    // again for injectDependency.
    EtfOverviewInjector.injectPresenter(instance, new EtfOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    EtfOverviewInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Detail screens get the instrument subject before their presenter, and the presenter is built
   * over the same subject, so both hold one instance.
   */
  private EtfDetailActivity injectEtfDetailActivity(EtfDetailActivity instance) {
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    // Ten arguments: eight checked getters, then instrumentSubject, then instrumentSubjectHolder.
    // The fund, commodity, exchange rate, bond, derivative, index and share detail helpers repeat
    // this list, so a new detail dependency has to be added at all eight sites.
    EtfDetailInjector.injectPresenter(instance, new EtfDetailPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    EtfDetailInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EtfOverviewFragment injectEtfOverviewFragment(EtfOverviewFragment instance) {
    // The FragmentInjector step, the shared overview presenter, then an EtfListAdapter over the
    // instrument service.
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    EtfInjector.injectPresenter(instance, provideShareOverviewPresenter());
    EtfInjector.injectAdapter(instance, new EtfListAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private FondOverviewActivity injectFondOverviewActivity(FondOverviewActivity instance) {
    // The presenter comes from FundsOverviewPresenter_Factory.create with the five common getters;
    // the getImageLoader() value follows through injectDataStore.
    FondOverviewActivityInjector.injectPresenter(instance, FundsOverviewPresenter_Factory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    FondOverviewActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FondDetailActivity injectFondDetailActivity(FondDetailActivity instance) {
    // The subject goes in first; the presenter is a SelnoLioViewModel from its factory, with the
    // usual ten detail arguments.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    FondDetailActivityInjector.injectPresenter(instance, SelnoLioViewModelFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    FondDetailActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private overview.InstrumentListFragment injectFondListFragment(overview.InstrumentListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    InstrumentListFragmentInjector.injectPresenter(instance, provideShareOverviewPresenter());
    // overview.InstrumentListAdapter is written in full because
    // app.instrumentlist.InstrumentListAdapter is imported.
    InstrumentListFragmentInjector.injectAdapter(instance, new overview.InstrumentListAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private CommodityOverviewActivity injectCommodityOverviewActivity(CommodityOverviewActivity instance) {
    // The presenter comes from CommodityOverviewFactory.create with the five common getters; the
    // getImageLoader() value goes to injectRouter.
    CommodityOverviewInjector.injectPresenter(instance, CommodityOverviewFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    CommodityOverviewInjector.injectRouter(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CommodityDetailActivity injectCommodityDetailActivity(CommodityDetailActivity instance) {
    // The subject goes in before the CommodityDetailPresenter, which takes the same ten arguments
    // as the other detail presenters.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    CommodityDetailInjector.injectPresenter(instance, new CommodityDetailPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    CommodityDetailInjector.injectRouter(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExchangeRateOverviewActivity injectExchangeRateOverviewActivity(ExchangeRateOverviewActivity instance) {
    // The presenter is built inline from the five common getters; the getImageLoader() value goes
    // to injectDataStore.
    ExchangeRateOverviewActivityInjector.injectPresenter(instance, new ExchangeRateOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    ExchangeRateOverviewActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExchangeRateOverviewFragment injectExchangeRateOverviewFragment(ExchangeRateOverviewFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The shared overview presenter goes to injectAdapter. An ExchangeRateRowPresenter over the
    // instrument service and provideActivity(module) goes to attachPresenter.
    ExchangeRateFragmentInjector.injectAdapter(instance, provideShareOverviewPresenter());
    ExchangeRateFragmentInjector.attachPresenter(instance, new ExchangeRateRowPresenter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private ExchangeRateDetailActivity injectExchangeRateDetailActivity(ExchangeRateDetailActivity instance) {
    // The subject goes in before the ExchangeRateDetailPresenter, with the standard ten detail
    // arguments.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    ExchangeRateDetailInjector.injectPresenter(instance, new ExchangeRateDetailPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    ExchangeRateDetailInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ValmeMexActivity injectValmeMexActivity(ValmeMexActivity instance) {
    // The presenter comes from ValmeMexPresenterFactory.create with the five common getters; the
    // getImageLoader() value goes to injectRouter.
    ValmeMexInjector.injectPresenter(instance, ValmeMexPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    ValmeMexInjector.injectRouter(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BondDetailActivity injectBondDetailActivity(BondDetailActivity instance) {
    // The subject goes in before the BondDetailPresenter, with the standard ten detail arguments.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    BondDetailInjector.injectPresenter(instance, new BondDetailPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    BondDetailInjector.injectRouter(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InterestRatesFragment injectInterestRatesFragmentMembers(InterestRatesFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // A ValmeMexAdapter goes to injectPresenter, and the shared overview presenter follows through
    // injectView.
    InterestRatesFragmentInjector.injectPresenter(instance, new ValmeMexAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    InterestRatesFragmentInjector.injectView(instance, provideShareOverviewPresenter());
    return instance;
  }

  private DerivativeOverviewActivity injectDerivativeOverviewActivity(DerivativeOverviewActivity instance) {
    // The presenter is built inline from five checked getters; the getImageLoader() value goes to
    // injectDependency.
    DerivativeOverviewInjector.injectPresenter(instance, new DerivativeOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    DerivativeOverviewInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FenriViaActivity injectFenriViaActivity(FenriViaActivity instance) {
    // The subject goes in before the FenriViaPresenter, with the standard ten detail arguments.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    FenriViaInjector.injectPresenter(instance, new FenriViaPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    FenriViaInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DerivativeOverviewFragment injectDerivativeOverviewFragment(DerivativeOverviewFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Written in full as derivative.DerivativeOverviewInjector because the activity's
    // DerivativeOverviewInjector is imported from another package.
    derivative.DerivativeOverviewInjector.injectDependencies(instance, provideShareOverviewPresenter());
    derivative.DerivativeOverviewInjector.injectAdapter(instance, new DerivativeListAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private IndexOverviewActivity injectIndexOverviewActivityMembers(IndexOverviewActivity instance) {
    // The presenter is built inline from five checked getters; the getImageLoader() value goes to
    // injectNavigationHelper.
    IndexOverviewActivityInjector.injectPresenter(instance, new IndexOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    IndexOverviewActivityInjector.injectNavigationHelper(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private IndexDetailActivity injectIndexDetailActivityMembers(IndexDetailActivity instance) {
    // The subject goes in before the IndexDetailPresenter, with the standard ten detail arguments.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    IndexDetailActivityInjector.injectPresenter(instance, new IndexDetailPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    IndexDetailActivityInjector.injectNavigationHelper(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private IndexInstrumentsFragment injectIndexInstrumentsFragment(IndexInstrumentsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // Builds its own presenter with the same six arguments that provideShareOverviewPresenter
    // passes, including both subjects, then an InstrumentGroupAdapter.
    IndexFragmentInjector.injectPresenter(instance, new IndexInstrumentsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentGroupSubject.get()));
    IndexFragmentInjector.injectAdapter(instance, new InstrumentGroupAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module)));
    return instance;
  }

  private ShareOverviewActivity injectShareOverviewActivity(ShareOverviewActivity instance) {
    // The presenter is a ShareOverviewViewModel built from the five common getters; the
    // getImageLoader() value goes to injectTracker.
    ShareOverviewActivityInjector.injectPresenter(instance, new ShareOverviewViewModel(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    ShareOverviewActivityInjector.injectTracker(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
    // The subject goes in before the ShareDetailViewModel, with the standard ten detail arguments.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    ShareDetailActivityInjector.injectPresenter(instance, new ShareDetailViewModel(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentSubjectHolder.get()));
    ShareDetailActivityInjector.injectTracker(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShareVerticalTableFragment injectShareVerticalTableFragment(ShareVerticalTableFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The FragmentInjector step, then a DefaultInstrumentPresenter over getAccountService() and
    // instrumentSubject through injectService.
    ShareVerticalTableFragmentInjector.injectService(instance, new DefaultInstrumentPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get()));
    return instance;
  }

  private IssuerLandingActivity injectIssuerLandingActivity(IssuerLandingActivity instance) {
    // The presenter comes from IssuerLandingPresenterFactory.create with five getters; the
    // getImageLoader() value goes to injectNavigator.
    IssuerLandingInjector.injectPresenter(instance, IssuerLandingPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method")));
    IssuerLandingInjector.injectNavigator(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsDetailPresenter2 provideSearchModule() {
    // Six checked getters, with getPushNotifier() first. The news detail activity and the news
    // detail fragment each call this once.
    return new NewsDetailPresenter2(Preconditions.checkNotNull(dependencies.getPushNotifier(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Static, so it holds only the AppComponent and no reference to the outer component. It adapts
   * getPriceSubject() for the top ranking factory.
   */
  private static class InstrumentGroupSubjectProvider implements Provider<Observable<List<Integer>>> {
    private final AppComponent appComponent;

    InstrumentGroupSubjectProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Observable<List<Integer>> get() {
      // Reads and checks the getter on every get(), so a null shows up when the factory asks for
      // the value, not at build time.
      return Preconditions.checkNotNull(appComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getImageLoader(), typed RxBus here, for the top ranking factory.
   */
  private static class CoreDependencyProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    CoreDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      // Checked on each call; it caches nothing.
      return Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getEventTracker() as a CompositeTracker.
   */
  private static class TrackerProvider implements Provider<CompositeTracker> {
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CompositeTracker get() {
      // Each get() calls AppComponent again and throws NullPointerException on null.
      return Preconditions.checkNotNull(appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getAccountService() as a MarketRepository; both factories in initialize take it.
   */
  private static class ConfigProvider implements Provider<MarketRepository> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MarketRepository get() {
      // Re-reads the getter each time, so the instrument source factory sees AppComponent's
      // current value.
      return Preconditions.checkNotNull(appComponent.getAccountService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getStringProvider() as a UserSessionManager, the first argument to the top ranking
   * factory.
   */
  private static class ContextProvider implements Provider<UserSessionManager> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSessionManager get() {
      // Checked on each call, like the other four adapters.
      return Preconditions.checkNotNull(appComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs before construction. The constructor reads them once, so changing the
   * Builder later does not affect a component it already built.
   */
  public static final class Builder {
    private InstrumentModule instrumentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder instrumentModule(InstrumentModule instrumentModule) {
      // The single-argument checkNotNull throws NullPointerException at once on null, so a null
      // module never reaches build().
      this.instrumentModule = Preconditions.checkNotNull(instrumentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as the module setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call creates a new component with its own providers, so two builds from one Builder do
     * not share subjects.
     */
    public ActivityComponentImpl build() {
      // The module is checked first. If both inputs are missing, the exception names only
      // InstrumentModule, and AppComponent is reported only after the module is set.
      if (instrumentModule == null) {
        throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the Builder itself; initialize copies what it needs from it.
      return new ActivityComponentImpl(this);
    }
  }
}
