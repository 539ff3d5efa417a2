/*
 * Wires presenters, adapters, stores and shared RxJava subjects into screens, fragments and views,
 * drawing most services from a parent app.injection.AppComponent. Builder.build checks that both
 * the InstrumentModule and the parent component were supplied, and the constructor then runs
 * initialize, which sets up a few long-lived providers. Each public BondNavigator method forwards
 * to a private inject method that builds its collaborators through provide methods and passes them
 * to static injector helpers. Parent getters are read again on every injection, mostly through
 * Preconditions.checkNotNull, which throws NullPointerException on a null result. The instrument
 * subject providers and the top-ranking presenter provider are the state that all injections
 * share.
 */
package app.injection2;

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
import app.analysis2.AnalysisOverviewListPresenter;
import app.analysis2.AnalysisOverviewListPresenterFactory;
import app.base.FragmentInjector;
import app.core.RxBus;
import app.instrument.PresenterInjector;
import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;
import app.instrument3.BondDetailPresenter;
import app.talraren.FragmentPresenterInjector;
import app.talraren.TalraRenFragment;
import app.talraren.TalraRenPresenter;
import app.talraren.TalraRenPresenterFactory;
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
import app.news.NewsPresenter;
import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;
import app.stream.DataFeed;
import app.topranking.ui.TopRankingDetailActivity;
import app.topranking.ui.TopRankingDetailInjector;
import app.topranking.ui.TopRankingDetailPresenter;
import app.topranking.ui.TopRankingDetailPresenter_Factory;
import app.topranking.ui.TopRankingFragment;
import app.topranking.ui.TopRankingFragmentInjector;
import io.reactivex.subjects.BehaviorSubject;
import valmemex.ValmeMexAdapter;
import valmemex.ValmeMexPresenter;
import valmemex.ValmeMexPresenterFactory;
import chart.ChartOverviewPresenter;
import chartlist.ChartListAdapter;
import chartlist.ChartListFragment;
import chartlist.ChartListFragmentInjector;
import chartlist.ChartListPresenter;
import chartlist.ChartListPresenterFactory;
import app.di2.DoubleCheck;
import dagger.internal.Preconditions;
import de.oblefen.net.bond.ui.detail.BondDetailActivity;
import de.oblefen.net.bond.ui.detail.BondDetailInjector;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;
import de.oblefen.net.bond.ui.overview.ValmeMexInjector;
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
import depot.DepotOverviewAdapter;
import depot.DepotOverviewFragment;
import depot.DepotOverviewFragmentInjector;
import depot.DepotOverviewPresenter;
import depot.view.DepotTradeInjector;
import depot.view.DepotTradePresenter;
import depot.view.DepotTradePresenterFactory;
import depotsell.DepotEntrySellPresenter;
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
import interestrates.InterestRatesFragment;
import interestrates.InterestRatesFragmentInjector;
import java.util.List;
import javax.inject.Provider;
import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;
import listing.ListingAdapter;
import listing.ListingFragment;
import listing.ListingFragmentInjector;
import news.detail.NewsDetailFragment;
import news.detail.NewsDetailFragmentHelper;
import news.detail.NewsDetailPresenter;
import news.detail.NewsDetailPresenter2;
import notification.NotificationOverviewPresenter;
import notifications.NotificationAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragmentInjector;
import notifications.NotificationListPresenter;
import notificationsettings.NotificationSettingsPresenter;
import notificationsettings.NotificationSettingsStore;
import portfoliochart.PortfolioChartInjectable;
import portfoliochart.PortfolioChartInjector;
import portfoliochart.PortfolioChartRepository;
import pricehistory.AutoPlayable;
import pricehistory.PriceHistoryBinder;
import pricehistory.PriceHistoryFactory;
import pricehistory.PriceHistoryInjector;
import pricehistory.PriceHistoryRepository;
import pricehistory.PriceHistoryStore;
import registration.AppRegisterPresenter;
import registration.AppRegisterPresenterFactory;
import registration.RegisterPresenter;
import registration.RegisterPresenterFactory;
import settings.ui.SettingsPresenter;
import settings.ui.SettingsPresenterFactory;
import ticker.TickerFragment;
import ticker.TickerFragmentInjector;
import ticker.TickerListFragment;
import ticker.TickerListFragmentInjector;
import ticker.TickerPresenter;
import ticker.TickerPresenterFactory;
import ui.overview.NewsOverviewPresenter;

public final class AppComponent implements BondNavigator {
  /**
   * Parent component that supplies almost every service used here. Its getters are called afresh
   * inside each provide or inject method rather than once at setup, so a getter that starts
   * returning null later fails only the injection that reads it.
   */
  private app.injection.AppComponent dependencyComponent;

  /**
   * The InstrumentModule from the builder, kept so that ActivityFactory.provideActivity can be
   * called with it whenever an adapter or store needs an activity argument.
   */
  private InstrumentModule moduleComponent;

  /**
   * Built from InstrumentSubjectFactory and wrapped by DoubleCheck.provider. The presenters, the
   * AssetChartPresenter and BondDetailActivity read their instrument subject from this provider,
   * and instrumentSubject() exposes it.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubjectProvider;

  /**
   * Group subject provider, also built from the module. Only ShareOverviewPresenter and
   * NewsDetailPresenter take it, both as their last argument after the instrument subject.
   */
  private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubjectProvider;

  /**
   * Provider adapter over the parent's getStringProvider(), typed here as UserSessionManager; it
   * exists so the value can be handed to TopRankingDetailPresenter_Factory as a Provider.
   */
  private ApiServiceProvider apiServiceProvider;

  /**
   * Provider adapter over the parent's getAccountService(), typed as MarketRepository; it feeds
   * both the top-ranking presenter factory and InstrumentSourceFactory.
   */
  private ApiClientProvider apiClientProvider;

  /**
   * Provider adapter over the parent's getEventTracker(), typed as CompositeTracker, used only as
   * a factory argument for the top-ranking presenter.
   */
  private TrackingProvider trackingProvider;

  /**
   * Provider adapter over the parent's getImageLoader(), typed as RxBus, used only as a factory
   * argument for the top-ranking presenter.
   */
  private ResultProvider resultProvider;

  /**
   * Provider adapter over the parent's getPriceSubject(), typed as DataFeed of integer lists, used
   * only as a factory argument for the top-ranking presenter.
   */
  private IntegerListProvider integerListProvider;

  /**
   * One provider serves both TopRankingFragment and TopRankingDetailActivity, so whatever sharing
   * DoubleCheck.provider gives applies across those two screens.
   */
  private Provider<TopRankingDetailPresenter> topRankingDetailPresenterProvider;

  /**
   * Provider of the InstrumentSource returned by getPortfolioComponent(); it is built from
   * apiClientProvider, so it depends on the parent's getAccountService().
   */
  private Provider<InstrumentSource> instrumentSourceProvider;

  /**
   * Provider built from BeforeRequestSubjectFactory. It has the same element type as
   * instrumentSubjectProvider but is a separate provider; it backs
   * instrumentBeforeRequestSubject() and the last BondDetailPresenter argument.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubjectSourceProvider;

  /**
   * Private so that the only way in is Builder.build, which has already rejected a missing module
   * or parent component before initialize reads them.
   */
  private AppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a fresh Builder with neither the module nor the parent component set; both setters must
   * be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the five provider adapters must be assigned before the top-ranking factory
   * reads them, and apiClientProvider before InstrumentSourceFactory, or those factories would
   * receive null fields. No parent getter is called during setup; the adapters only store the
   * component.
   */
  private void initialize(final Builder builder) {

    // Stored for the provide and inject methods below, which read it on each call.
    this.dependencyComponent = builder.appComponent;

    // The factory receives builder.instrumentModule directly, which is the same object later
    // stored in moduleComponent.
    this.instrumentSubjectProvider =
        DoubleCheck.provider(InstrumentSubjectFactory.create(builder.instrumentModule));

    this.moduleComponent = builder.instrumentModule;

    this.instrumentGroupSubjectProvider =
        DoubleCheck.provider(
            InstrumentGroupSubjectFactory.create(builder.instrumentModule));

    // Each adapter keeps a reference to the parent and calls its getter only when get() runs, so a
    // null from the parent shows up at injection time, not at construction.
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

    this.apiClientProvider = new ApiClientProvider(builder.appComponent);

    this.trackingProvider = new TrackingProvider(builder.appComponent);

    this.resultProvider = new ResultProvider(builder.appComponent);

    this.integerListProvider = new IntegerListProvider(builder.appComponent);

    // Argument order is apiService, apiClient, tracking, result, integerList, so the factory
    // receives the parent's getStringProvider, getAccountService, getEventTracker, getImageLoader
    // and getPriceSubject results, in that order, once it asks its providers.
    this.topRankingDetailPresenterProvider = DoubleCheck.provider(TopRankingDetailPresenter_Factory.create(
                apiServiceProvider, apiClientProvider, trackingProvider, resultProvider, integerListProvider));

    // Reuses apiClientProvider, so the InstrumentSource is built from the parent's
    // getAccountService() result whenever the factory asks for it.
    this.instrumentSourceProvider =
        DoubleCheck.provider(
            InstrumentSourceFactory.create(apiClientProvider));

    // A second subject provider from the same module and of the same type as
    // instrumentSubjectProvider; the two are kept in separate fields so callers can choose which
    // one they need.
    this.instrumentSubjectSourceProvider =
        DoubleCheck.provider(
            BeforeRequestSubjectFactory.create(builder.instrumentModule));
  }

  /**
   * The public methods from here on implement BondNavigator. Each one forwards its argument to a
   * private inject method for the same type and drops the returned instance, so the caller's
   * object is changed in place.
   */
  @Override
  public void injectNotificationOverview(NotificationOverviewActivity object) {
    injectNotificationOverviewActivity(object);
  }

  @Override
  public void injectDepotDetail(DepotDetailActivity object) {
    injectDepotDetailActivity(object);
  }

  @Override
  public void injectNewsInstrumentList(NewsDetailInstrumentListFragment object) {
    injectNewsDetailInstrumentListFragment(object);
  }

  @Override
  public void injectDialog(AnalysisDetailActivity object) {
    injectAnalysisDetailActivity(object);
  }

  @Override
  public void inject(InterestRatesFragment object) {
    injectInterestRatesFragment(object);
  }

  @Override
  public void injectHandler(TalraRenFragment object) {
    injectTalraRenFragment(object);
  }

  @Override
  public void injectStore(NotificationListFragment object) {
    injectNotificationListFragment(object);
  }

  @Override
  public void injectNotificationSettings(NotificationSettingsFragment object) {
    injectNotificationSettingsFragment(object);
  }

  @Override
  public void injectChartMenu(ChartMenuView object) {
    injectChartMenuView(object);
  }

  @Override
  public void injectChartFullscreen(ChartFullscreenActivity object) {
    injectChartFullscreenActivity(object);
  }

  @Override
  public void injectEventSource(TopRankingFragment object) {
    injectTopRankingFragment(object);
  }

  @Override
  public void injectJob(LimitOverviewActivity object) {
    injectLimitOverviewActivity(object);
  }

  @Override
  public void injectSession(DortaTixActivity object) {
    injectDortaTixActivity(object);
  }

  @Override
  public void injectRouter(NewsFragment object) {
    injectNewsFragment(object);
  }

  /**
   * This only sets members on the given activity through injectBondDetailActivity; no screen is
   * started from this class.
   */
  @Override
  public void openBondDetail(BondDetailActivity object) {
    injectBondDetailActivity(object);
  }

  @Override
  public void injectLinkBuilder(AnalysisOverviewListFragment object) {
    injectAnalysisOverviewListFragment(object);
  }

  @Override
  public void injectNewsOverview(NewsOverviewActivity object) {
    injectNewsOverviewActivity(object);
  }

  @Override
  public void injectNewsDetail(NewsDetailActivity object) {
    injectNewsDetailActivity(object);
  }

  @Override
  public void injectAdapter(DepotOverviewFragment object) {
    injectDepotOverviewFragment(object);
  }

  @Override
  public void injectDepotEntrySetup(DepotEntrySetupActivity object) {
    injectDepotEntrySetupActivity(object);
  }

  /**
   * Returns the subject from instrumentSubjectSourceProvider, which is built by
   * BeforeRequestSubjectFactory. It is not the provider behind instrumentSubject(), so the two
   * methods can hand out different subjects.
   */
  @Override
  public BehaviorSubject<Instrument> instrumentBeforeRequestSubject() {
    return instrumentSubjectSourceProvider.get();
  }

  @Override
  public void injectSettingsFragment(SettingsFragment object) {
    injectSettingsFragmentMembers(object);
  }

  @Override
  public void injectDepotEntrySell(DepotEntrySellActivity object) {
    injectDepotEntrySellActivity(object);
  }

  @Override
  public void injectPicker(PortfolioChartInjectable object) {
    injectPortfolioChartInjectable(object);
  }

  @Override
  public void injectRequest(ListingFragment object) {
    injectListingFragment(object);
  }

  @Override
  public void injectFormatter(AnalysisDetailFragment object) {
    injectAnalysisDetailFragment(object);
  }

  @Override
  public void injectModel(TickerFragment object) {
    injectTickerFragment(object);
  }

  @Override
  public void injectLoader(ChartListFragment object) {
    injectChartListFragment(object);
  }

  @Override
  public void injectTable(InstrumentFactsFragment object) {
    injectInstrumentFactsFragment(object);
  }

  @Override
  public void injectCallback(InstrumentNewsListFragment object) {
    injectInstrumentNewsListFragment(object);
  }

  @Override
  public void injectIntegration(IntegrationActivity object) {
    injectIntegrationActivity(object);
  }

  @Override
  public void injectPoller(NewsDetailFragment object) {
    injectNewsDetailFragment(object);
  }

  /**
   * Returns the subject from instrumentSubjectProvider, which is built by
   * InstrumentSubjectFactory. This is the provider the presenters and BondDetailActivity draw
   * from in this class.
   */
  @Override
  public BehaviorSubject<Instrument> instrumentSubject() {
    return instrumentSubjectProvider.get();
  }

  @Override
  public void injectMapper(AutoPlayable object) {
    injectAutoPlayable(object);
  }

  @Override
  public void injectLogin(LoginActivity object) {
    injectLoginActivity(object);
  }

  @Override
  public void injectVerticalTable(VerticalTableFragment object) {
    injectVerticalTableFragment(object);
  }

  @Override
  public void injectObserver(TopRankingDetailActivity object) {
    injectTopRankingDetailActivity(object);
  }

  @Override
  public void injectAppRegister(AppRegisterActivity object) {
    injectAppRegisterActivity(object);
  }

  @Override
  public void injectRegister(RegisterActivity object) {
    injectRegisterActivity(object);
  }

  @Override
  public void injectChartOverview(ChartOverviewActivity object) {
    injectChartOverviewActivity(object);
  }

  @Override
  public void injectSearchResult(SearchResultActivity object) {
    injectSearchResultActivity(object);
  }

  /**
   * Like openBondDetail, this only sets members on the given activity; nothing here navigates.
   */
  @Override
  public void openValmeMex(ValmeMexActivity object) {
    injectValmeMexActivity(object);
  }

  @Override
  public void injectViewModel(TickerListFragment object) {
    injectTickerListFragment(object);
  }

  /**
   * Returns the InstrumentSource from instrumentSourceProvider, which was built from the
   * account-service adapter during initialize.
   */
  @Override
  public InstrumentSource getPortfolioComponent() {
    return instrumentSourceProvider.get();
  }

  @Override
  public void injectNotificationSettingsHolder(NotificationSettingsHolderActivity object) {
    injectNotificationSettingsHolderActivity(object);
  }

  @Override
  public void injectSettings(SettingsActivity object) {
    injectSettingsActivity(object);
  }

  @Override
  public void injectPresenter(AnalysisOverviewActivity object) {
    injectAnalysisOverviewActivity(object);
  }

  /**
   * The presenter is set first and the image loader second, so if getImageLoader() returns null
   * the activity is left with its presenter already set when the NullPointerException propagates.
   */
  private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity instance) {
    // provideAppRegisterPresenter runs five checked parent getters before the presenter exists.
    AppRegisterActivityInjector.setPresenter(instance, provideAppRegisterPresenter());
    // The setter named injectTracker receives the checked getImageLoader() result.
    AppRegisterActivityInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity and its presenter both draw from instrumentSubjectProvider: one get() here and
   * another inside provideBondDetailPresenter.
   */
  private BondDetailActivity injectBondDetailActivity(BondDetailActivity instance) {
    // Set before the presenter, so a failing presenter build leaves the activity holding only its
    // instrument subject.
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubjectProvider.get());
    BondDetailInjector.setPresenter(instance, provideBondDetailPresenter());
    // The setter named injectEventBus receives the checked getImageLoader() result, as in most
    // activity inject methods here.
    BondDetailInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The base fragment members are set first. The setter named injectPresenter then receives a
   * ValmeMexAdapter, and injectView receives a ShareOverviewPresenter.
   */
  private InterestRatesFragment injectInterestRatesFragment(InterestRatesFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    // The adapter is built with the parent's instrument service and an activity from
    // ActivityFactory.provideActivity(moduleComponent).
    InterestRatesFragmentInjector.injectPresenter(instance, provideValmeMexAdapter());
    InterestRatesFragmentInjector.injectView(instance, provideShareOverviewPresenter());
    return instance;
  }

  /**
   * Five checked getters in this order: string provider, account service, event tracker, image
   * loader, price subject. Both AnalysisDetailActivity and AnalysisDetailFragment call this, and
   * each call runs the factory again.
   */
  private AnalysisDetailPresenter provideAnalysisDetailPresenter() {
    return AnalysisDetailPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is built first with five checked getters, and the image loader is then checked
   * again for the event bus setter.
   */
  private ValmeMexActivity injectValmeMexActivity(ValmeMexActivity instance) {
    ValmeMexInjector.setPresenter(instance, provideValmeMexPresenter());
    ValmeMexInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only three parent values, image loader first, then account service and event tracker; it
   * is called only from injectAnalysisOverviewListFragment.
   */
  private AnalysisOverviewListPresenter provideAnalysisOverviewListPresenter() {
    return AnalysisOverviewListPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the presenter and then the image loader as event bus; both come from the parent at call
   * time.
   */
  private ChartFullscreenActivity injectChartFullscreenActivity(
      ChartFullscreenActivity instance) {
    ChartFullscreenBinder.setPresenter(instance, provideChartFullscreenPresenter());
    ChartFullscreenBinder.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same five getters and order as provideAnalysisDetailPresenter, passed to a different factory.
   */
  private AnalysisOverviewPresenter provideAnalysisOverviewPresenter() {
    return AnalysisOverviewPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The shared fragment members from FragmentInjector.inject are set before the adapter and the
   * presenter, so a null image loader throws before either of them is built.
   */
  private ChartListFragment injectChartListFragment(ChartListFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    // The adapter is built before the presenter, so a null price subject fails before
    // getNewsService is read.
    ChartListFragmentInjector.injectAdapter(instance, provideChartListAdapter());
    ChartListFragmentInjector.injectPresenter(instance, provideChartListPresenter());
    return instance;
  }

  /**
   * Same five checked getters and order as the analysis presenters, passed to
   * AppRegisterPresenterFactory.
   */
  private AppRegisterPresenter provideAppRegisterPresenter() {
    return AppRegisterPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A view rather than a fragment, so there is no FragmentInjector step; only the presenter and
   * the image loader are set.
   */
  private ChartMenuView injectChartMenuView(ChartMenuView instance) {
    // provideAssetChartPresenter reads the parent's getKeyStore(), which no other method in this
    // class uses.
    ChartMenuViewBinder.injectPresenter(instance, provideAssetChartPresenter());
    ChartMenuViewBinder.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Java evaluates arguments left to right, so all eight parent getters are checked before either
   * subject provider is asked for a value; a null getter result throws before any subject is read.
   */
  private BondDetailPresenter provideBondDetailPresenter() {
    // The last two arguments have the same type, so the compiler will not catch a swap. The first
    // comes from instrumentSubjectProvider (InstrumentSubjectFactory) and the second from
    // instrumentSubjectSourceProvider (BeforeRequestSubjectFactory); keep that order.
    return new BondDetailPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getSettingsService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAlertService(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(),
        instrumentSubjectSourceProvider.get());
  }

  /**
   * The presenter comes from provideChartOverviewPresenter and the event bus from the checked
   * image loader, in that order.
   */
  private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity instance) {
    ChartOverviewBinder.setPresenter(instance, provideChartOverviewPresenter());
    ChartOverviewBinder.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the instrument service is checked here; the activity comes from
   * ActivityFactory.provideActivity(moduleComponent) and is passed on without a check.
   */
  private ValmeMexAdapter provideValmeMexAdapter() {
    return new ValmeMexAdapter(
        Preconditions.checkNotNull(
            dependencyComponent.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityFactory.provideActivity(moduleComponent));
  }

  /**
   * Three steps in order: presenter, adapter, image loader. A null alert service fails the adapter
   * step after the presenter has already been set.
   */
  private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity instance) {
    // provideDepotDetailPresenter reads nine parent getters, so this is the most likely step to
    // throw.
    DepotDetailInjector.setPresenter(instance, provideDepotDetailPresenter());
    DepotDetailInjector.injectAdapter(instance, provideDepotDetailAdapter());
    DepotDetailInjector.injectBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same five checked getters and order as the analysis and register presenters.
   */
  private ValmeMexPresenter provideValmeMexPresenter() {
    return ValmeMexPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The sell presenter takes six checked getters, alert service last; the image loader is then
   * checked again for the event bus.
   */
  private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity instance) {
    DepotEntrySellInjector.setPresenter(instance, provideDepotEntrySellPresenter());
    DepotEntrySellInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five checked getters; here the image loader comes before the event tracker, unlike the order
   * in most presenters in this class.
   */
  private ChartFullscreenPresenter provideChartFullscreenPresenter() {
    return new ChartFullscreenPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The date picker factory is set before the presenter, so a null getDatePickerFactory() throws
   * before provideDepotTradePresenter runs.
   */
  private DepotEntrySetupActivity injectDepotEntrySetupActivity(
      DepotEntrySetupActivity instance) {
    DepotEntrySetupInjector.setDatePickerFactory(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getDatePickerFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter passed here has already had its requested field set by
    // injectDepotTradePresenter.
    DepotEntrySetupInjector.setPresenter(instance, provideDepotTradePresenter());
    DepotEntrySetupInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The chart list adapter depends only on the parent's price subject.
   */
  private ChartListAdapter provideChartListAdapter() {
    return new ChartListAdapter(
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets a field on a presenter that already exists, using the checked getVersionName() result;
   * provideDepotTradePresenter is its only caller, and it runs right after the factory call.
   */
  private DepotTradePresenter injectDepotTradePresenter(DepotTradePresenter instance) {
    DepotTradeInjector.setRequestedField(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getVersionName(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only two parent values: the news service, then the account service.
   */
  private ChartListPresenter provideChartListPresenter() {
    return ChartListPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getNewsService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No FragmentInjector step and no image loader: only the presenter and a fresh
   * DepotOverviewAdapter from its no-argument constructor are set.
   */
  private DepotOverviewFragment injectDepotOverviewFragment(DepotOverviewFragment instance) {
    DepotOverviewFragmentInjector.injectPresenter(instance, provideDepotOverviewPresenter());
    DepotOverviewFragmentInjector.injectAdapter(instance, new DepotOverviewAdapter());
    return instance;
  }

  /**
   * Same five getters and order as provideAnalysisOverviewPresenter, passed to the
   * ChartOverviewPresenter constructor.
   */
  private ChartOverviewPresenter provideChartOverviewPresenter() {
    return new ChartOverviewPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The shared fragment members are set first; the facts presenter then takes the account service
   * and the current instrument subject.
   */
  private InstrumentFactsFragment injectInstrumentFactsFragment(InstrumentFactsFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    FactsFragmentInjector.injectPresenter(instance, provideDefaultFactsPresenter());
    return instance;
  }

  /**
   * The instrument subject is read last, after all four parent values pass their checks.
   */
  private AssetChartPresenter provideAssetChartPresenter() {
    return new AssetChartPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getKeyStore(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Sets only the presenter; TalraRenFragment gets no FragmentInjector step.
   */
  private TalraRenFragment injectTalraRenFragment(
      TalraRenFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, provideTalraRenPresenter());
    return instance;
  }

  /**
   * The depot detail adapter needs only the parent's alert service.
   */
  private DepotDetailAdapter provideDepotDetailAdapter() {
    return new DepotDetailAdapter(
        Preconditions.checkNotNull(
            dependencyComponent.getAlertService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base fragment members, then presenter, then adapter. The adapter comes from
   * provideNewsListAdapter, which also sets its watchlist service.
   */
  private InstrumentNewsListFragment injectInstrumentNewsListFragment(
      InstrumentNewsListFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    NewsListFragmentInjector.injectPresenter(instance, provideInstrumentNewsPresenter());
    NewsListFragmentInjector.injectAdapter(instance, provideNewsListAdapter());
    return instance;
  }

  /**
   * Nine checked getters, news service first and ad service last; a null from any of them aborts
   * injectDepotDetailActivity before its adapter is built.
   */
  private DepotDetailPresenter provideDepotDetailPresenter() {
    return DepotDetailPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getNewsService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getSettingsService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAlertService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAdService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three setters in order: date picker factory, presenter, event bus. A null date picker factory
   * stops injection before any presenter is built.
   */
  private IntegrationActivity injectIntegrationActivity(IntegrationActivity instance) {
    IntegrationActivityMembersInjector.injectDatePickerFactory(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getDatePickerFactory(),
            "Cannot return null from a non-@Nullable component method"));
    IntegrationActivityMembersInjector.injectPresenter(
        instance, provideIntegrationActivityPresenter());
    IntegrationActivityMembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six checked getters ending with the alert service, handed directly to the presenter
   * constructor.
   */
  private DepotEntrySellPresenter provideDepotEntrySellPresenter() {
    return new DepotEntrySellPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAlertService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as injectIntegrationActivity: date picker factory, then presenter, then image
   * loader, which goes to the setter named injectStatusHelper.
   */
  private DortaTixActivity injectDortaTixActivity(DortaTixActivity instance) {
    DortaTixActivityInjector.setDatePickerFactory(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getDatePickerFactory(),
            "Cannot return null from a non-@Nullable component method"));
    DortaTixActivityInjector.setPresenter(instance, provideLimitsDetailPresenter());
    DortaTixActivityInjector.injectStatusHelper(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two stages: the factory gets six checked getters, and injectDepotTradePresenter then sets the
   * version name. A null version name throws only after the presenter has been created.
   */
  private DepotTradePresenter provideDepotTradePresenter() {
    return injectDepotTradePresenter(DepotTradePresenterFactory
                .create(
                    Preconditions.checkNotNull(
                        dependencyComponent.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        dependencyComponent.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        dependencyComponent.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        dependencyComponent.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        dependencyComponent.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        dependencyComponent.getAlertService(),
                        "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter, then a fresh LimitAdapter from its no-argument constructor, then the image loader
   * as event bus.
   */
  private LimitOverviewActivity injectLimitOverviewActivity(LimitOverviewActivity instance) {
    LimitOverviewActivityInjector.injectPresenter(instance, provideLimitsOverviewPresenter());
    LimitOverviewActivityInjector.injectAdapter(instance, new LimitAdapter());
    LimitOverviewActivityInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three checked getters: string provider, account service, event tracker.
   */
  private DepotOverviewPresenter provideDepotOverviewPresenter() {
    return new DepotOverviewPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is set first, then the image loader goes to the setter named injectDependency.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectPresenter(instance, provideLoginPresenter());
    LoginActivityMembersInjector.injectDependency(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the account service is checked; the subject from instrumentSubjectProvider is passed as
   * it comes.
   */
  private DefaultFactsPresenter provideDefaultFactsPresenter() {
    return new DefaultFactsPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Uses NewsDetailPresenter2, the same presenter type that injectNewsDetailFragment sets, and not
   * the NewsDetailPresenter built by provideNewsDetailPresenter.
   */
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    NewsDetailInjector.setPresenter(instance, provideNewsDetailPresenter2());
    // this dependency is nullable, so it is passed on without a check
    NewsDetailInjector.setContentLoader(instance, dependencyComponent.getContentLoader());
    NewsDetailInjector.injectNewsActivity(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five checked getters, then the instrument subject as the sixth argument.
   */
  private TalraRenPresenter provideTalraRenPresenter() {
    return TalraRenPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * The two subjects are read last, instrument first and group second; swapping them would not
   * compile because their element types differ.
   */
  private ShareOverviewPresenter provideShareOverviewPresenter() {
    return new ShareOverviewPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(),
        instrumentGroupSubjectProvider.get());
  }

  /**
   * Base fragment members first, then presenter and adapter as the existing setter names dictate.
   */
  private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(
      NewsDetailInstrumentListFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    // The setter named injectFragmentView receives a NewsDetailPresenter.
    NewsDetailInstrumentListInjector.injectFragmentView(instance, provideNewsDetailPresenter());
    // The setter named injectFragmentPresenter receives an InstrumentNewsAdapter.
    NewsDetailInstrumentListInjector.injectFragmentPresenter(
        instance, provideInstrumentNewsAdapter());
    return instance;
  }

  /**
   * Three checked getters, with the image loader before the event tracker, followed by the
   * instrument subject.
   */
  private InstrumentNewsPresenter provideInstrumentNewsPresenter() {
    return new InstrumentNewsPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Passes getWatchlistService() on exactly as returned, with no checkNotNull; it is called only
   * from provideNewsListAdapter.
   */
  private NewsListAdapter injectNewsListAdapter(NewsListAdapter instance) {
    NewsAdapterInjector.injectWatchlistService(instance, dependencyComponent.getWatchlistService());
    return instance;
  }

  /**
   * Same five checked getters and order as the analysis and register presenters.
   */
  private IntegrationActivityPresenter provideIntegrationActivityPresenter() {
    return new IntegrationActivityPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base fragment members, then presenter, then adapter; the adapter build also reads the
   * watchlist service through injectNewsListAdapter.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    NewsFragmentInjector.injectPresenter(instance, provideNewsPresenter());
    NewsFragmentInjector.injectNewsAdapter(instance, provideNewsListAdapter());
    return instance;
  }

  /**
   * This presenter takes the most dependencies in the class. Any one of the ten checked getters
   * returning null aborts the whole injection of DortaTixActivity.
   */
  private LimitsDetailPresenter provideLimitsDetailPresenter() {
    // The instrument subject is read only after all ten checked getters have succeeded.
    return LimitsDetailPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAdService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAlertService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAuthService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * The presenter is built from five checked getters before the image loader is checked again for
   * the event bus.
   */
  private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity instance) {
    NewsOverviewInjector.injectPresenter(instance, provideNewsOverviewPresenter());
    NewsOverviewInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Seven checked getters, the five common ones followed by the auth service and the preferences.
   */
  private LimitsOverviewPresenter provideLimitsOverviewPresenter() {
    return LimitPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAuthService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base fragment members, then a fresh ListingAdapter from its no-argument constructor; no
   * presenter is set.
   */
  private ListingFragment injectListingFragment(ListingFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    ListingFragmentInjector.injectAdapter(instance, new ListingAdapter());
    return instance;
  }

  /**
   * Same five checked getters and order as the register presenters, passed to
   * LoginPresenterFactory.
   */
  private LoginPresenter provideLoginPresenter() {
    return LoginPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The adapter is set before the presenter; there is no FragmentInjector step and no image
   * loader.
   */
  private NotificationListFragment injectNotificationListFragment(
      NotificationListFragment instance) {
    NotificationListFragmentInjector.injectAdapter(instance, new NotificationAdapter());
    NotificationListFragmentInjector.injectPresenter(instance, provideNotificationListPresenter());
    return instance;
  }

  /**
   * Same construction as provideValmeMexAdapter: the checked instrument service plus the module's
   * activity.
   */
  private InstrumentNewsAdapter provideInstrumentNewsAdapter() {
    return new InstrumentNewsAdapter(
        Preconditions.checkNotNull(
            dependencyComponent.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityFactory.provideActivity(moduleComponent));
  }

  /**
   * The presenter takes six checked getters including the preferences; the image loader follows
   * for the event bus.
   */
  private NotificationOverviewActivity injectNotificationOverviewActivity(
      NotificationOverviewActivity instance) {
    NotificationOverviewInjector.injectPresenter(instance, provideNotificationOverviewPresenter());
    NotificationOverviewInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four checked getters, then both subjects, instrument before group.
   */
  private NewsDetailPresenter provideNewsDetailPresenter() {
    return new NewsDetailPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(),
        instrumentGroupSubjectProvider.get());
  }

  /**
   * Only the presenter is set, and it needs just the account and settings services.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    NotificationSettingsFragmentInjector.injectPresenter(
        instance, provideNotificationSettingsPresenter());
    return instance;
  }

  /**
   * The preferences come first here, ahead of the usual five getters.
   */
  private NewsDetailPresenter2 provideNewsDetailPresenter2() {
    return new NewsDetailPresenter2(
        Preconditions.checkNotNull(
            dependencyComponent.getPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The setter named injectPresenter receives a NotificationSettingsStore, not a presenter type.
   */
  private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(
      NotificationSettingsHolderActivity instance) {
    NotificationSettingsHolderInjector.injectPresenter(instance, provideNotificationSettingsStore());
    NotificationSettingsHolderInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Built in two steps: the factory takes the module's activity, then injectNewsListAdapter sets
   * the watchlist service. Both NewsFragment and InstrumentNewsListFragment call this, and each
   * call builds again.
   */
  private NewsListAdapter provideNewsListAdapter() {
    return injectNewsListAdapter(NewsListAdapterFactory
                .create(ActivityFactory.provideActivity(moduleComponent)));
  }

  /**
   * Same shape as injectAppRegisterActivity, with RegisterPresenter instead of
   * AppRegisterPresenter.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivityInjector.setPresenter(instance, provideRegisterPresenter());
    RegisterActivityInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three checked getters: account service, image loader, event tracker.
   */
  private NewsPresenter provideNewsPresenter() {
    return new NewsPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter, then adapter, then image loader; the presenter's six checked getters run before the
   * adapter's instrument service is read.
   */
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    SearchResultInjector.setPresenter(instance, provideInstrumentSearchPresenter());
    SearchResultInjector.injectAdapter(instance, provideInstrumentSearchAdapter());
    SearchResultInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same five checked getters and order as most presenters here, passed to the
   * NewsOverviewPresenter constructor.
   */
  private NewsOverviewPresenter provideNewsOverviewPresenter() {
    return new NewsOverviewPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter comes from SettingsPresenterFactory with five checked getters; the image loader
   * follows for the event bus.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivityInjector.setPresenter(instance, provideSettingsPresenter());
    SettingsActivityInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three checked getters: preferences, image loader, price subject.
   */
  private NotificationListPresenter provideNotificationListPresenter() {
    return new NotificationListPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No presenter and no FragmentInjector step: the setter named injectSessionManager receives
   * getStringProvider(), then the ad service is set.
   */
  private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
    SettingsFragmentInjector.injectSessionManager(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectAdService(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getAdService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six checked getters, with the preferences between the image loader and the price subject.
   */
  private NotificationOverviewPresenter provideNotificationOverviewPresenter() {
    return new NotificationOverviewPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter comes from the shared topRankingDetailPresenterProvider rather than from a
   * provide method, so it is built from the five adapter providers set up in initialize.
   */
  private TopRankingFragment injectTopRankingFragment(TopRankingFragment instance) {
    TopRankingFragmentInjector.setPresenter(instance, topRankingDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Same five checked getters and order as the register presenters, passed to the store
   * constructor.
   */
  private NotificationSettingsStore provideNotificationSettingsStore() {
    return new NotificationSettingsStore(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Draws its presenter from the same provider as TopRankingFragment, then sets the image loader
   * through the setter named injectNewsHolder.
   */
  private TopRankingDetailActivity injectTopRankingDetailActivity(
      TopRankingDetailActivity instance) {
    TopRankingDetailInjector.injectPresenter(instance, topRankingDetailPresenterProvider.get());
    TopRankingDetailInjector.injectNewsHolder(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only two parent values: the account service and the settings service.
   */
  private NotificationSettingsPresenter provideNotificationSettingsPresenter() {
    return new NotificationSettingsPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getSettingsService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base fragment members, then a RelevantFactsPresenter built from the account service and the
   * instrument subject.
   */
  private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    VerticalTableFragmentMembersInjector.injectPresenter(instance, provideRelevantFactsPresenter());
    return instance;
  }

  /**
   * Same five checked getters and order as provideAppRegisterPresenter, passed to
   * RegisterPresenterFactory.
   */
  private RegisterPresenter provideRegisterPresenter() {
    return RegisterPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same construction as the other instrument adapters: the checked instrument service plus the
   * module's activity.
   */
  private InstrumentSearchAdapter provideInstrumentSearchAdapter() {
    return new InstrumentSearchAdapter(
        Preconditions.checkNotNull(
            dependencyComponent.getInstrumentService(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityFactory.provideActivity(moduleComponent));
  }

  /**
   * Six checked getters, with the settings service placed before the price subject.
   */
  private InstrumentSearchPresenter provideInstrumentSearchPresenter() {
    return new InstrumentSearchPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getSettingsService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes getWatchlistService() on as returned, with no null check; it is called only from
   * providePriceHistoryStore.
   */
  private PriceHistoryStore injectPriceHistoryStore(PriceHistoryStore instance) {
    PriceHistoryInjector.injectService(instance, dependencyComponent.getWatchlistService());
    return instance;
  }

  /**
   * Same five checked getters and order as the register presenters, passed to
   * SettingsPresenterFactory.
   */
  private SettingsPresenter provideSettingsPresenter() {
    return SettingsPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base fragment members, then repository, then store; a null account service fails the
   * repository step before the store is built.
   */
  private AutoPlayable injectAutoPlayable(AutoPlayable instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    PriceHistoryBinder.injectRepository(instance, providePriceHistoryRepository());
    PriceHistoryBinder.injectStore(instance, providePriceHistoryStore());
    return instance;
  }

  /**
   * Same inputs as provideDefaultFactsPresenter: the checked account service and the current
   * instrument subject.
   */
  private RelevantFactsPresenter provideRelevantFactsPresenter() {
    return new RelevantFactsPresenter(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * The repository is built first from five checked getters, then the image loader is set as event
   * bus.
   */
  private PortfolioChartInjectable injectPortfolioChartInjectable(
      PortfolioChartInjectable instance) {
    PortfolioChartInjector.injectRepository(instance, providePortfolioChartRepository());
    PortfolioChartInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three checked getters. TickerFragment and TickerListFragment each call this, so each gets its
   * own factory call.
   */
  private TickerPresenter provideTickerPresenter() {
    return TickerPresenterFactory.create(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Mirrors provideNewsListAdapter: the factory takes the module's activity, and the watchlist
   * service is then set by injectPriceHistoryStore.
   */
  private PriceHistoryStore providePriceHistoryStore() {
    return injectPriceHistoryStore(PriceHistoryFactory
                .create(ActivityFactory.provideActivity(moduleComponent)));
  }

  /**
   * Three checked getters in this order: account service, image loader, event tracker.
   */
  private PriceHistoryRepository providePriceHistoryRepository() {
    return new PriceHistoryRepository(
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same five checked getters and order as the register presenters, passed to the repository
   * constructor.
   */
  private PortfolioChartRepository providePortfolioChartRepository() {
    return new PortfolioChartRepository(
        Preconditions.checkNotNull(
            dependencyComponent.getStringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getEventTracker(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dependencyComponent.getPriceSubject(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is built by provideAnalysisDetailPresenter, the same method
   * AnalysisDetailFragment uses.
   */
  private AnalysisDetailActivity injectAnalysisDetailActivity(AnalysisDetailActivity instance) {
    AnalysisDetailInjector.setPresenter(instance, provideAnalysisDetailPresenter());
    AnalysisDetailInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The image loader goes to the setter named injectDependencies after the presenter is set.
   */
  private AnalysisOverviewActivity injectAnalysisOverviewActivity(
      AnalysisOverviewActivity instance) {
    AnalysisOverviewInjector.setPresenter(instance, provideAnalysisOverviewPresenter());
    AnalysisOverviewInjector.injectDependencies(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base fragment members, then presenter, then a fresh AnalysisOverviewAdapter from its
   * no-argument constructor.
   */
  private AnalysisOverviewListFragment injectAnalysisOverviewListFragment(
      AnalysisOverviewListFragment instance) {
    FragmentInjector.inject(
        instance,
        Preconditions.checkNotNull(
            dependencyComponent.getImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    AnalysisOverviewListFragmentInjector.injectPresenter(
        instance, provideAnalysisOverviewListPresenter());
    AnalysisOverviewListFragmentInjector.injectAdapterField(
        instance, new AnalysisOverviewAdapter());
    return instance;
  }

  /**
   * Sets only NewsDetailPresenter2, through NewsDetailFragmentHelper; there is no FragmentInjector
   * step.
   */
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
    NewsDetailFragmentHelper.setPresenter(instance, provideNewsDetailPresenter2());
    return instance;
  }

  /**
   * Presenter only, built by provideTickerPresenter.
   */
  private TickerFragment injectTickerFragment(TickerFragment instance) {
    TickerFragmentInjector.injectPresenter(instance, provideTickerPresenter());
    return instance;
  }

  /**
   * Presenter only; it is built separately from the one TickerFragment receives.
   */
  private TickerListFragment injectTickerListFragment(TickerListFragment instance) {
    TickerListFragmentInjector.injectPresenter(instance, provideTickerPresenter());
    return instance;
  }

  /**
   * Presenter only, from the same provide method as AnalysisDetailActivity; no FragmentInjector
   * step.
   */
  private AnalysisDetailFragment injectAnalysisDetailFragment(AnalysisDetailFragment instance) {
    AnalysisFragmentInjector.injectPresenter(instance, provideAnalysisDetailPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, so build only has to catch
   * inputs that were never set.
   */
  public static final class Builder {
    private InstrumentModule instrumentModule;

    private app.injection.AppComponent appComponent;

    /**
     * Returns the component under its BondNavigator interface. The module is checked first, so if
     * both inputs are missing the message names InstrumentModule, for example
     * "instrument.activity.InstrumentModule must be set".
     */
    public BondNavigator build() {
      if (instrumentModule == null) {
        throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
      }
      // Reached only after the module check has passed; the message uses the canonical name of the
      // parent component class.
      if (appComponent == null) {
        throw new IllegalStateException(app.injection.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }

    /**
     * Private so that instances come only from AppComponent.builder().
     */
    private Builder() {}

    /**
     * checkNotNull throws NullPointerException at once for a null module; a second call replaces
     * the earlier value.
     */
    public Builder instrumentModule(InstrumentModule instrumentModule) {
      this.instrumentModule = Preconditions.checkNotNull(instrumentModule);
      return this;
    }

    /**
     * Same null rule as instrumentModule; the last value set before build is the one used.
     */
    public Builder appComponent(app.injection.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads getPriceSubject() from the parent on every get() and checks it, typing the result as
   * DataFeed of integer lists for the top-ranking factory.
   */
  private static class IntegerListProvider implements Provider<DataFeed<List<Integer>>> {
    private final app.injection.AppComponent component;

    IntegerListProvider(app.injection.AppComponent component) {
      this.component = component;
    }

    @Override
    public DataFeed<List<Integer>> get() {
      return Preconditions.checkNotNull(
          component.getPriceSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getImageLoader() on every get() and returns it typed as RxBus; a null result throws
   * NullPointerException with the component-method message.
   */
  private static class ResultProvider implements Provider<RxBus> {
    private final app.injection.AppComponent component;

    ResultProvider(app.injection.AppComponent component) {
      this.component = component;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(
          component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getEventTracker() on every get(), checked, typed as CompositeTracker.
   */
  private static class TrackingProvider implements Provider<CompositeTracker> {
    private final app.injection.AppComponent component;

    TrackingProvider(app.injection.AppComponent component) {
      this.component = component;
    }

    @Override
    public CompositeTracker get() {
      return Preconditions.checkNotNull(
          component.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAccountService() on every get(), checked, typed as MarketRepository; both the
   * top-ranking factory and InstrumentSourceFactory use it.
   */
  private static class ApiClientProvider implements Provider<MarketRepository> {
    private final app.injection.AppComponent component;

    ApiClientProvider(app.injection.AppComponent component) {
      this.component = component;
    }

    @Override
    public MarketRepository get() {
      return Preconditions.checkNotNull(
          component.getAccountService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getStringProvider() on every get(), checked, typed as UserSessionManager; it is the
   * first argument given to the top-ranking factory.
   */
  private static class ApiServiceProvider implements Provider<UserSessionManager> {
    private final app.injection.AppComponent component;

    ApiServiceProvider(app.injection.AppComponent component) {
      this.component = component;
    }

    @Override
    public UserSessionManager get() {
      return Preconditions.checkNotNull(
          component.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
