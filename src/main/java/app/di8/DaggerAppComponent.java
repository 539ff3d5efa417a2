/*
 * Builds the presenters, adapters and helpers that the app's screens need and pushes them into
 * each screen through static injector calls. A Builder takes an InstrumentModule and an
 * AppComponent, refuses to build until both are set, and hands them to initialize, which creates
 * the long-lived provider fields. Each public inject method forwards to a private inject helper,
 * which builds every dependency through a get method and then calls the target's injector setters
 * in a fixed order. Most values are read from the core AppComponent on every injection and passed
 * through Preconditions.checkNotNull, so a null from a non-nullable getter stops injection with a
 * NullPointerException. The instrument, instrument-group, selected-instrument, top-ranking and
 * session providers are built once in initialize and read by every method that needs them.
 */
package app.di8;

import app.analysis.AnalysisOverviewActivity;
import app.analysis.AnalysisOverviewInjector;
import app.analysis2.AnalysisOverviewListFragment;
import app.analysis2.AnalysisOverviewListFragmentInjector;
import app.analysis.AnalysisOverviewPresenter;
import app.analysis.AnalysisOverviewPresenterFactory;
import analysis.AnalysisDetailActivity;
import analysis.AnalysisDetailInjector;
import analysis.AnalysisDetailPresenter;
import app.base.FragmentInjector;
import chartlist.ChartListAdapter;
import app.chartlist.ChartListAdapterFactory;
import app.chartlist.ChartListAdapterInjector;
import chartlist.ChartListFragment;
import chartlist.ChartListFragmentInjector;
import chartlist.ChartListPresenter;
import chart.ChartOverviewPresenter;
import app.core.RxBus;
import depot.DepotOverviewAdapter;
import depot.DepotOverviewFragment;
import depot.DepotOverviewFragmentInjector;
import depot.DepotOverviewPresenter;
import depot.view.DepotTradeInjector;
import depot.view.DepotTradePresenter;
import depot.view.DepotTradePresenterFactory;
import app.depotentrysell.DepotEntrySellPresenter;
import facts.view.DefaultFactsPresenter;
import facts.view.FactsFragmentInjector;
import facts.view.InstrumentFactsFragment;
import facts.view.RelevantFactsPresenter;
import io.reactivex.subjects.BehaviorSubject;
import selnolio.SelnoLioViewModel;
import selnolio.SelnoLioViewModelFactory;
import app.funds.FundsOverviewPresenter;
import app.funds.FundsOverviewPresenter_Factory;
import app.injection.AppComponent;
import app.instrument.PresenterInjector;
import instrument.activity.ActivityFactory;
import instrument.activity.InstrumentSubjectFactory;
import instrument.activity.InstrumentGroupSubjectFactory;
import instrument.activity.InstrumentModule;
import instrument.activity.BeforeRequestSubjectFactory;
import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;
import app.talraren.FragmentPresenterInjector;
import app.talraren.TalraRenFragment;
import app.talraren.TalraRenPresenter;
import app.talraren.TalraRenPresenterFactory;
import app.instrumentlist.ShareOverviewPresenter;
import integration.IntegrationActivityPresenter;
import app.limit.LimitAdapter;
import app.limit.LimitOverviewActivity;
import app.limit.LimitOverviewActivityInjector;
import app.limit.LimitPresenterFactory;
import app.limit.LimitsOverviewPresenter;
import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;
import app.login.LoginPresenter;
import app.login.LoginPresenterFactory;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import news.NewsPagerItemFragment;
import news.NewsPagerItemInjector;
import news.NewsPagerItemPresenter;
import app.news2.InstrumentNewsPresenter;
import app.news2.InstrumentNewsPresenterFactory;
import app.news2.NewsFragment;
import app.news2.NewsFragmentInjector;
import app.news2.NewsListAdapter;
import news.detail.NewsDetailFragment;
import news.detail.NewsDetailFragmentHelper;
import app.newsdetail.NewsDetailInstrumentListPresenter;
import news.detail.NewsDetailPresenter;
import app.newsoverview.NewsOverviewPresenter;
import notification.NotificationOverviewPresenter;
import notifications.NotificationAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragmentInjector;
import notifications.NotificationListPresenter;
import app.notificationsettings.NotificationSettingsHolderPresenter;
import app.notificationsettings.NotificationSettingsPresenter;
import overview.InstrumentListAdapter;
import app.overview.InstrumentListFragment;
import overview.InstrumentListFragmentInjector;
import app.portfolio.MasterPortfolioFragment;
import app.portfolio.MasterPortfolioFragmentInjector;
import app.portfolio.PortfolioAdapter;
import app.portfolio.PortfolioPresenter;
import app.portfolio.PortfolioPresenterFactory;
import app.portfoliochart.PortfolioChartActivity;
import app.portfoliochart.PortfolioChartInjector;
import app.portfoliochart.PortfolioChartPresenter;
import app.portfoliochart.PortfolioChartPresenterFactory;
import app.pricehistory.ChartSeriesFormatter;
import app.pricehistory.ChartSeriesFormatter_Factory;
import app.pricehistory.ChartSeriesFormatter_MembersInjector;
import app.pricehistory.InstrumentAdapter;
import app.pricehistory.PriceHistoryBinder;
import app.pricehistory.PriceHistoryDetailBinder;
import app.pricehistory.PriceHistoryDetailFragment;
import app.pricehistory.PriceHistoryDetailPresenter;
import app.pricehistory.PriceHistoryFragment;
import app.pricehistory.PriceHistoryPresenter;
import app.reactive.ValueStream;
import app.register.AppRegisterPresenter;
import app.register.AppRegisterPresenterFactory;
import app.register.RegisterPresenter;
import app.register.RegisterPresenterFactory;
import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;
import settings.ui.SettingsPresenter;
import settings.ui.SettingsPresenterFactory;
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

import app.di2.DoubleCheck;
import dagger.internal.Preconditions;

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
import de.oblefen.net.common.ui.news.detail.NewsDetailActivityInjector;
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
import de.oblefen.net.fond.ui.detail.FondDetailActivity;
import de.oblefen.net.fond.ui.detail.FondDetailActivityInjector;
import de.oblefen.net.fond.ui.overview.FondOverviewActivity;
import de.oblefen.net.fond.ui.overview.FondOverviewActivityInjector;

import java.util.List;

import javax.inject.Provider;

public final class DaggerAppComponent implements UiInjector {
  /**
   * Source of nearly every dependency. initialize assigns it from the builder and nothing
   * reassigns it. The get methods call its getters again on each injection instead of keeping the
   * results, so two screens injected one after the other each trigger their own getter calls.
   */
  private AppComponent coreComponent;

  /**
   * Passed to ActivityFactory.provideActivity whenever an adapter or formatter needs it.
   * initialize assigns it after instrumentSubject, but that provider reads builder.appModule
   * directly, so it does not depend on this field being set first.
   */
  private InstrumentModule appModule;

  /**
   * One provider object backs getInstrumentSubject, FondDetailActivity and every presenter or view
   * model here that takes a BehaviorSubject of Instrument. Each of them reads it through get() at
   * injection time.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubject;

  /**
   * Only getShareOverviewPresenter and getNewsDetailInstrumentListPresenter read it, each passing
   * it as the final argument after instrumentSubject.get().
   */
  private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubject;

  /**
   * Each get() calls coreComponent.getStringProvider() and null-checks the result. initialize
   * passes it into the TopRankingDetailPresenter factory as the first of five providers.
   */
  private HttpClientProvider httpClientProvider;

  /**
   * Each get() calls coreComponent.getAccountService(). initialize hands it to two factories, the
   * top-ranking presenter factory and InstrumentSourceFactory, so both providers reach the account
   * service through this one object.
   */
  private ApiProvider apiProvider;

  /**
   * Each get() calls coreComponent.getEventTracker(). It is the third provider argument of the
   * top-ranking presenter factory.
   */
  private TrackingProvider trackingProvider;

  /**
   * Each get() calls coreComponent.getImageLoader(). It is the fourth provider argument of the
   * top-ranking presenter factory.
   */
  private SessionProvider sessionProvider;

  /**
   * Each get() calls coreComponent.getPriceSubject(). It is the last provider argument of the
   * top-ranking presenter factory.
   */
  private IdListProvider idListProvider;

  /**
   * Unlike most presenters, which a get method builds anew on every injection, both
   * TopRankingFragment and TopRankingDetailActivity take their presenter from get() on this one
   * field. Any change to how it is wrapped therefore affects both screens.
   */
  private Provider<TopRankingDetailPresenter> topRankingDetailPresenterProvider;

  /**
   * Backs getSessionManager. It is built in initialize from apiProvider, so whatever it returns is
   * created from the account service that ApiProvider reads.
   */
  private Provider<InstrumentSource> sessionManagerProvider;

  /**
   * Besides its public getter, its value is the last argument of getSelnoLioViewModel, directly
   * after instrumentSubject.get().
   */
  private Provider<BehaviorSubject<Instrument>> selectedInstrumentSubject;

  /**
   * Sets the presenter before the tracker. The presenter is built anew by getAppRegisterPresenter
   * on every call, so each activity instance gets its own. If any core getter returns null while
   * the presenter is being built, nothing is set on the activity.
   */
  private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity instance) {
    AppRegisterActivityInjector.setPresenter(instance, getAppRegisterPresenter());
    AppRegisterActivityInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is created with new inside getChartFullscreenPresenter, so every activity gets a
   * separate presenter object. The bus slot gets the null-checked image loader.
   */
  private ChartFullscreenActivity injectChartFullscreenActivity(
      ChartFullscreenActivity instance) {
    ChartFullscreenBinder.setPresenter(instance, getChartFullscreenPresenter());
    ChartFullscreenBinder.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the shared FragmentInjector.inject step first, then the adapter, then the presenter. The
   * adapter and presenter come from separate get methods, built on every call, so a null price
   * subject fails before the presenter is created, while the shared step has already been applied.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsFragmentInjector.injectNewsAdapter(instance, getNewsListAdapter());
    NewsFragmentInjector.injectPresenter(instance, getInstrumentNewsPresenter());
    return instance;
  }

  /**
   * Serves two targets, AnalysisOverviewActivity and AnalysisOverviewListFragment, and each
   * injection calls the factory again. The five arguments are passed positionally in the order
   * string provider, account service, event tracker, image loader, price subject, and must keep
   * matching the factory's parameter order.
   */
  private AnalysisOverviewPresenter getAnalysisOverviewPresenter() {
    return AnalysisOverviewPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Targets a view rather than an activity. Its AssetChartPresenter is built with
   * instrumentSubject.get(), so the chart menu observes the same instrument subject as the other
   * instrument screens.
   */
  private ChartMenuView injectChartMenuView(ChartMenuView instance) {
    ChartMenuViewBinder.setPresenter(instance, getAssetChartPresenter());
    ChartMenuViewBinder.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only three core services: image loader, account service and event tracker.
   * MasterPortfolioFragment is its only caller.
   */
  private PortfolioPresenter getPortfolioPresenter() {
    return PortfolioPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Follows the same presenter-then-bus order as the other chart screens. The presenter comes from
   * getChartOverviewPresenter, which calls its constructor anew each time.
   */
  private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity instance) {
    ChartOverviewBinder.setPresenter(instance, getChartOverviewPresenter());
    ChartOverviewBinder.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PortfolioChartActivity is the only user. The result goes to the activity through
   * PortfolioChartInjector.setRepository, not through a setter named for a presenter.
   */
  private PortfolioChartPresenter getPortfolioChartPresenter() {
    return PortfolioChartPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Performs three steps in order: presenter, adapter, bus. Both the presenter and the adapter
   * receive the core alert service, each through its own getAlertService call. If the presenter's
   * nine getters include a null, the exception comes before setPresenter, so the activity receives
   * nothing.
   */
  private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity instance) {
    DepotDetailInjector.setPresenter(instance, getDepotDetailPresenter());
    DepotDetailInjector.injectAdapter(instance, getDepotDetailAdapter());
    DepotDetailInjector.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the same five core services, in the same order, as several other factory-built
   * presenters here, for example getLoginPresenter and getRegisterPresenter.
   */
  private AppRegisterPresenter getAppRegisterPresenter() {
    return AppRegisterPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter comes from getDepotEntrySellPresenter and the bus from the image loader, in that
   * order.
   */
  private DepotEntrySellActivity injectDepotEntrySellActivity(
      DepotEntrySellActivity instance) {
    DepotEntrySellInjector.setPresenter(instance, getDepotEntrySellPresenter());
    DepotEntrySellInjector.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Here the image loader comes before the event tracker in the argument list, the reverse of
   * getChartOverviewPresenter. The order follows this constructor's own parameters, so it must not
   * be aligned with the other presenters.
   */
  private ChartFullscreenPresenter getChartFullscreenPresenter() {
    return new ChartFullscreenPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets three members in order: date picker factory, presenter, bus. The presenter from
   * getDepotTradePresenter already carries its member-injected field, because that method runs
   * injectDepotTradePresenter before returning.
   */
  private DepotEntrySetupActivity injectDepotEntrySetupActivity(
      DepotEntrySetupActivity instance) {
    // setDatePickerFactory receives the core component's getFragmentFactory() result.
    DepotEntrySetupInjector.setDatePickerFactory(instance, Preconditions.checkNotNull(coreComponent.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DepotEntrySetupInjector.setPresenter(instance, getDepotTradePresenter());
    DepotEntrySetupInjector.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The adapter's only dependency is the price subject.
   */
  private NewsListAdapter getNewsListAdapter() {
    return new NewsListAdapter(Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only getDepotTradePresenter calls this, right after the factory creates the presenter. The
   * field is therefore set before the presenter is handed to any activity. The field receives the
   * null-checked result of getVersionName.
   */
  private DepotTradePresenter injectDepotTradePresenter(DepotTradePresenter instance) {
    DepotTradeInjector.setRequestedField(instance, Preconditions.checkNotNull(coreComponent.getVersionName(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only the news service and the account service, in that order.
   */
  private InstrumentNewsPresenter getInstrumentNewsPresenter() {
    return InstrumentNewsPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getNewsService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The adapter is built with a no-argument constructor and uses nothing from the core component.
   * The presenter is injected before the adapter.
   */
  private DepotOverviewFragment injectDepotOverviewFragment(
      DepotOverviewFragment instance) {
    DepotOverviewFragmentInjector.injectPresenter(instance, getDepotOverviewPresenter());
    DepotOverviewFragmentInjector.injectAdapter(instance, new DepotOverviewAdapter());
    return instance;
  }

  /**
   * A new presenter is created for every ChartOverviewActivity injection, from five null-checked
   * core services.
   */
  private ChartOverviewPresenter getChartOverviewPresenter() {
    return new ChartOverviewPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First injects the instrument subject through the shared PresenterInjector, then the view
   * model, then the data store. The view model is also built with instrumentSubject.get(), so the
   * activity field and the view model both hold what that provider returns.
   */
  private FondDetailActivity injectFondDetailActivity(FondDetailActivity instance) {
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    FondDetailActivityInjector.injectPresenter(instance, getSelnoLioViewModel());
    FondDetailActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Besides four core services, including the remote config store, it takes
   * instrumentSubject.get() as its last argument. ChartMenuView is its only consumer.
   */
  private AssetChartPresenter getAssetChartPresenter() {
    return new AssetChartPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getRemoteConfigStore(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * injectDependencies receives the ShareOverviewPresenter and injectPresenter receives the
   * InstrumentListAdapter. The slot each object fills is fixed by these calls, not by the method
   * names, so keep this pairing when editing.
   */
  private InstrumentListFragment injectInstrumentListFragment(InstrumentListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    InstrumentListFragmentInjector.injectDependencies(instance, getShareOverviewPresenter());
    InstrumentListFragmentInjector.injectPresenter(instance, getInstrumentListAdapter());
    return instance;
  }

  /**
   * Wraps the core alert service. DepotDetailActivity is its only consumer.
   */
  private DepotDetailAdapter getDepotDetailAdapter() {
    return new DepotDetailAdapter(Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the presenter, then the data store, which receives the image loader.
   */
  private FondOverviewActivity injectFondOverviewActivity(FondOverviewActivity instance) {
    FondOverviewActivityInjector.injectPresenter(instance, getFundsOverviewPresenter());
    FondOverviewActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Nine null-checked core getters are evaluated left to right as factory arguments. The first one
   * that returns null throws before the factory runs, so no partly built presenter is ever
   * returned.
   */
  private DepotDetailPresenter getDepotDetailPresenter() {
    return DepotDetailPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getNewsService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSettingsStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAdService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Applies the shared fragment step, then a presenter built from the account service and the
   * shared instrument subject.
   */
  private InstrumentFactsFragment injectInstrumentFactsFragment(
      InstrumentFactsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    FactsFragmentInjector.injectPresenter(instance, getDefaultFactsPresenter());
    return instance;
  }

  /**
   * Takes six core services, ending with the alert service. The only caller is
   * injectDepotEntrySellActivity.
   */
  private DepotEntrySellPresenter getDepotEntrySellPresenter() {
    return new DepotEntrySellPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike most presenter fragments here, it skips FragmentInjector.inject and sets only the
   * presenter.
   */
  private TalraRenFragment injectTalraRenFragment(
      TalraRenFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, getTalraRenPresenter());
    return instance;
  }

  /**
   * Builds in two stages: the factory creates the presenter from six null-checked services, then
   * injectDepotTradePresenter sets its extra field. The presenter is returned only after both
   * stages succeed.
   */
  private DepotTradePresenter getDepotTradePresenter() {
    return injectDepotTradePresenter(DepotTradePresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * setRepository receives the PriceHistoryPresenter and setStore receives a ChartSeriesFormatter.
   * The formatter's data source is injected before it is handed over, because
   * getChartSeriesFormatter wraps creation in injectChartSeriesFormatter.
   */
  private PriceHistoryFragment injectPriceHistoryFragment(PriceHistoryFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    PriceHistoryBinder.setRepository(instance, getPriceHistoryPresenter());
    PriceHistoryBinder.setStore(instance, getChartSeriesFormatter());
    return instance;
  }

  /**
   * Needs only three core services, created with new on every call.
   */
  private DepotOverviewPresenter getDepotOverviewPresenter() {
    return new DepotOverviewPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the fragment factory, then the presenter, then the image loader under injectDependency. A
   * null from getFragmentFactory throws before the presenter is built.
   */
  private IntegrationActivity injectIntegrationActivity(IntegrationActivity instance) {
    IntegrationActivityMembersInjector.injectFragmentFactory(instance, Preconditions.checkNotNull(coreComponent.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    IntegrationActivityMembersInjector.injectPresenter(instance, getIntegrationActivityPresenter());
    IntegrationActivityMembersInjector.injectDependency(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes eight null-checked core services first, then two subjects taken straight from their
   * providers. The subjects are not null-checked here.
   */
  private SelnoLioViewModel getSelnoLioViewModel() {
    return SelnoLioViewModelFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSettingsStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), selectedInstrumentSubject.get());
  }

  /**
   * Because setDatePickerFactory runs before getLimitsDetailPresenter is evaluated, a null from
   * any of the presenter's ten checked core getters throws after the date picker factory has
   * already been set. The activity is then left partly injected.
   */
  private DortaTixActivity injectDortaTixActivity(DortaTixActivity instance) {
    // As in the depot entry setup, the date picker factory slot receives getFragmentFactory().
    DortaTixActivityInjector.setDatePickerFactory(instance, Preconditions.checkNotNull(coreComponent.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DortaTixActivityInjector.setPresenter(instance, getLimitsDetailPresenter());
    DortaTixActivityInjector.injectStatusHelper(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calls ActivityFactory.provideActivity(appModule) anew for each adapter. It is the second
   * constructor argument, after the instrument service.
   */
  private InstrumentListAdapter getInstrumentListAdapter() {
    return new InstrumentListAdapter(Preconditions.checkNotNull(coreComponent.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(appModule));
  }

  /**
   * The adapter is created with new and needs no core services. The helper slot gets the image
   * loader.
   */
  private LimitOverviewActivity injectLimitOverviewActivity(
      LimitOverviewActivity instance) {
    LimitOverviewActivityInjector.injectPresenter(instance, getLimitsOverviewPresenter());
    LimitOverviewActivityInjector.injectAdapter(instance, new LimitAdapter());
    LimitOverviewActivityInjector.injectHelper(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the factory's create method with the same five core services, in the same order, as
   * getAnalysisOverviewPresenter.
   */
  private FundsOverviewPresenter getFundsOverviewPresenter() {
    return FundsOverviewPresenter_Factory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the presenter first, then the image loader through injectDependency.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectPresenter(instance, getLoginPresenter());
    LoginActivityMembersInjector.injectDependency(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes only the account service and instrumentSubject.get(). getRelevantFactsPresenter builds
   * its presenter from the same pair.
   */
  private DefaultFactsPresenter getDefaultFactsPresenter() {
    return new DefaultFactsPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * getNetworkClient is passed without Preconditions.checkNotNull, so a null from it reaches
   * injectContentLoader unchanged. A null from any other getter in this method throws instead.
   */
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    NewsDetailActivityInjector.injectPresenter(instance, getNewsDetailPresenter());
    NewsDetailActivityInjector.injectContentLoader(instance, coreComponent.getNetworkClient());
    NewsDetailActivityInjector.injectNewsActivity(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes five core services and then instrumentSubject.get() as the sixth argument.
   */
  private TalraRenPresenter getTalraRenPresenter() {
    return TalraRenPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Passes the two shared subjects last, instrument first and instrument group second. Swapping
   * them would not compile, since their element types differ.
   */
  private ShareOverviewPresenter getShareOverviewPresenter() {
    return new ShareOverviewPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentGroupSubject.get());
  }

  /**
   * Runs the shared fragment step, then the presenter and the adapter. Both are built fresh, and
   * the adapter gets its own provideActivity(appModule) result.
   */
  private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(
      NewsDetailInstrumentListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsDetailInstrumentListInjector.injectPresenter(instance, getNewsDetailInstrumentListPresenter());
    NewsDetailInstrumentListInjector.injectAdapter(instance, getInstrumentAdapter());
    return instance;
  }

  /**
   * Takes three core services plus instrumentSubject.get(). getPriceHistoryDetailPresenter takes
   * the same three services but not the subject.
   */
  private PriceHistoryPresenter getPriceHistoryPresenter() {
    return new PriceHistoryPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Sets the data source from getWatchlistService without a null check, so a null watchlist
   * service is stored silently rather than rejected.
   */
  private ChartSeriesFormatter injectChartSeriesFormatter(ChartSeriesFormatter instance) {
    ChartSeriesFormatter_MembersInjector.injectDataSource(instance, coreComponent.getWatchlistService());
    return instance;
  }

  /**
   * A new presenter is built from five null-checked core services for each IntegrationActivity.
   */
  private IntegrationActivityPresenter getIntegrationActivityPresenter() {
    return new IntegrationActivityPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gets its own ChartSeriesFormatter through a separate getChartSeriesFormatter call, so it does
   * not share the formatter with PriceHistoryFragment.
   */
  private PriceHistoryDetailFragment injectPriceHistoryDetailFragment(
      PriceHistoryDetailFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    PriceHistoryDetailBinder.setPresenter(instance, getPriceHistoryDetailPresenter());
    PriceHistoryDetailBinder.setStore(instance, getChartSeriesFormatter());
    return instance;
  }

  /**
   * Has the longest argument list here: ten null-checked core services, ending with auth service
   * and preferences, followed by instrumentSubject.get(). Any null among the ten aborts creation
   * before the factory is called.
   */
  private LimitsDetailPresenter getLimitsDetailPresenter() {
    return LimitsDetailPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAdService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAuthService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Injects the presenter, then the event bus from the image loader.
   */
  private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity instance) {
    NewsOverviewInjector.injectPresenter(instance, getNewsOverviewPresenter());
    NewsOverviewInjector.injectEventBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calls the factory's newInstance rather than a create method. It passes seven core services,
   * where the last two are the auth service and the preferences.
   */
  private LimitsOverviewPresenter getLimitsOverviewPresenter() {
    return LimitPresenterFactory.newInstance(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAuthService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is built with a no-argument constructor, so apart from the shared fragment step
   * this injection reads nothing from the core component.
   */
  private NewsPagerItemFragment injectNewsPagerItemFragment(NewsPagerItemFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsPagerItemInjector.injectPresenter(instance, new NewsPagerItemPresenter());
    return instance;
  }

  /**
   * Takes the same five core services, in the same order, as getRegisterPresenter and
   * getAppRegisterPresenter.
   */
  private LoginPresenter getLoginPresenter() {
    return LoginPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the adapter before the presenter, the reverse of injectDepotOverviewFragment, and skips
   * the shared FragmentInjector step. The adapter needs no core services.
   */
  private NotificationListFragment injectNotificationListFragment(
      NotificationListFragment instance) {
    NotificationListFragmentInjector.injectAdapter(instance, new NotificationAdapter());
    NotificationListFragmentInjector.injectPresenter(instance, getNotificationListPresenter());
    return instance;
  }

  /**
   * Follows the same pattern as getInstrumentListAdapter: the instrument service plus a fresh
   * provideActivity(appModule) result.
   */
  private InstrumentAdapter getInstrumentAdapter() {
    return new InstrumentAdapter(Preconditions.checkNotNull(coreComponent.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(appModule));
  }

  /**
   * Injects the presenter, then the bus from the image loader.
   */
  private NotificationOverviewActivity injectNotificationOverviewActivity(
      NotificationOverviewActivity instance) {
    NotificationOverviewInjector.injectPresenter(instance, getNotificationOverviewPresenter());
    NotificationOverviewInjector.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Has the same argument shape as getShareOverviewPresenter: four core services, then the
   * instrument and instrument-group subjects, in that order.
   */
  private NewsDetailInstrumentListPresenter getNewsDetailInstrumentListPresenter() {
    return new NewsDetailInstrumentListPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentGroupSubject.get());
  }

  /**
   * Sets only the presenter and skips the shared fragment step.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    NotificationSettingsFragmentInjector.injectPresenter(instance, getNotificationSettingsPresenter());
    return instance;
  }

  /**
   * Puts preferences first among six core services. Both NewsDetailActivity and NewsDetailFragment
   * call it, and since it uses new, each gets its own presenter.
   */
  private NewsDetailPresenter getNewsDetailPresenter() {
    return new NewsDetailPresenter(Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the presenter, then the event bus.
   */
  private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(
      NotificationSettingsHolderActivity instance) {
    NotificationSettingsHolderInjector.injectPresenter(instance, getNotificationSettingsHolderPresenter());
    NotificationSettingsHolderInjector.injectEventBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Builds in two stages: the factory builds the formatter from provideActivity(appModule), then
   * injectChartSeriesFormatter adds the watchlist data source before the formatter is returned.
   */
  private ChartSeriesFormatter getChartSeriesFormatter() {
    return injectChartSeriesFormatter(ChartSeriesFormatter_Factory.create(ActivityFactory.provideActivity(appModule)));
  }

  /**
   * Sets the presenter first, then the image loader into the tracker slot.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivityInjector.setPresenter(instance, getRegisterPresenter());
    RegisterActivityInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike getPriceHistoryPresenter, it takes no instrument subject, only three core services.
   */
  private PriceHistoryDetailPresenter getPriceHistoryDetailPresenter() {
    return new PriceHistoryDetailPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects in the order presenter, adapter, bus. The presenter and the adapter are built
   * independently on each call.
   */
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    SearchResultInjector.setPresenter(instance, getInstrumentSearchPresenter());
    SearchResultInjector.injectAdapter(instance, getInstrumentSearchAdapter());
    SearchResultInjector.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new presenter is created from five null-checked core services.
   */
  private NewsOverviewPresenter getNewsOverviewPresenter() {
    return new NewsOverviewPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the presenter, then the bus.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivityInjector.setPresenter(instance, getSettingsPresenter());
    SettingsActivityInjector.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes preferences, the image loader and the price subject, in that order.
   */
  private NotificationListPresenter getNotificationListPresenter() {
    return new NotificationListPresenter(Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects two core services directly, the string provider and then the ad service, and builds no
   * presenter.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragmentInjector.injectStringProvider(instance, Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectAdService(instance, Preconditions.checkNotNull(coreComponent.getAdService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes six core services, with preferences placed just before the price subject.
   */
  private NotificationOverviewPresenter getNotificationOverviewPresenter() {
    return new NotificationOverviewPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter comes from topRankingDetailPresenterProvider.get(), the same source
   * TopRankingDetailActivity uses.
   */
  private TopRankingFragment injectTopRankingFragment(TopRankingFragment instance) {
    TopRankingFragmentInjector.setPresenter(instance, topRankingDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Takes five core services, in the same order as getSettingsPresenter.
   */
  private NotificationSettingsHolderPresenter getNotificationSettingsHolderPresenter() {
    return new NotificationSettingsHolderPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the provider-supplied presenter, then the image loader under injectNewsHolder.
   */
  private TopRankingDetailActivity injectTopRankingDetailActivity(
      TopRankingDetailActivity instance) {
    TopRankingDetailInjector.injectPresenter(instance, topRankingDetailPresenterProvider.get());
    TopRankingDetailInjector.injectNewsHolder(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes only the account service and the settings store.
   */
  private NotificationSettingsPresenter getNotificationSettingsPresenter() {
    return new NotificationSettingsPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSettingsStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Applies the shared fragment step, then a RelevantFactsPresenter built on the shared instrument
   * subject.
   */
  private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    VerticalTableFragmentMembersInjector.injectPresenter(instance, getRelevantFactsPresenter());
    return instance;
  }

  /**
   * Calls the factory with the same five core services as getLoginPresenter.
   */
  private RegisterPresenter getRegisterPresenter() {
    return RegisterPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the instrument service and a fresh provideActivity(appModule) result, the same shape as
   * the other instrument adapters.
   */
  private InstrumentSearchAdapter getInstrumentSearchAdapter() {
    return new InstrumentSearchAdapter(Preconditions.checkNotNull(coreComponent.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(appModule));
  }

  /**
   * Takes six core services, with the settings store placed before the price subject.
   */
  private InstrumentSearchPresenter getInstrumentSearchPresenter() {
    return new InstrumentSearchPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSettingsStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like injectChartSeriesFormatter, it stores getWatchlistService without a null check.
   */
  private ChartListAdapter injectChartListAdapter(ChartListAdapter instance) {
    ChartListAdapterInjector.injectDataSource(instance, coreComponent.getWatchlistService());
    return instance;
  }

  /**
   * Calls the factory with the standard five core services.
   */
  private SettingsPresenter getSettingsPresenter() {
    return SettingsPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Applies the shared fragment step, then the presenter, then an adapter whose data source was
   * injected inside getChartListAdapter.
   */
  private ChartListFragment injectChartListFragment(ChartListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ChartListFragmentInjector.injectPresenter(instance, getChartListPresenter());
    ChartListFragmentInjector.injectAdapter(instance, getChartListAdapter());
    return instance;
  }

  /**
   * Has the same two arguments as getDefaultFactsPresenter. VerticalTableFragment is its only
   * consumer.
   */
  private RelevantFactsPresenter getRelevantFactsPresenter() {
    return new RelevantFactsPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Sets the presenter, then the event bus from the image loader.
   */
  private AnalysisDetailActivity injectAnalysisDetailActivity(
      AnalysisDetailActivity instance) {
    AnalysisDetailInjector.setPresenter(instance, getAnalysisDetailPresenter());
    AnalysisDetailInjector.injectEventBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both VideoDetailActivity and VideoDetailFragment call it. Each call goes back to the factory
   * with the account service, event tracker and image loader.
   */
  private VideoDetailPresenter getVideoDetailPresenter() {
    return VideoDetailPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds in two stages, like getChartSeriesFormatter: the factory consumes
   * provideActivity(appModule), then injectChartListAdapter sets the watchlist data source.
   */
  private ChartListAdapter getChartListAdapter() {
    return injectChartListAdapter(ChartListAdapterFactory.create(ActivityFactory.provideActivity(appModule)));
  }

  /**
   * Takes three core services, with the image loader before the event tracker.
   */
  private ChartListPresenter getChartListPresenter() {
    return new ChartListPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the standard five core services and builds a new presenter for each
   * AnalysisDetailActivity.
   */
  private AnalysisDetailPresenter getAnalysisDetailPresenter() {
    return new AnalysisDetailPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once, from the constructor. It reads only builder fields, so it does not depend on which
   * of this class's own fields are assigned first, except where a later line passes an earlier
   * field.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    // The subject comes from InstrumentSubjectFactory and is wrapped in DoubleCheck.provider.
    // All presenters built below that take an instrument subject read it through this one field.
    this.instrumentSubject =
        DoubleCheck.provider(InstrumentSubjectFactory.create(builder.appModule));
    this.appModule = builder.appModule;
    this.instrumentGroupSubject =
        DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.appModule));
    // The five adapter providers take builder.coreComponent and must be created before
    // topRankingDetailPresenterProvider, because that line passes these fields. Moving them below
    // it would hand the factory null references.
    this.httpClientProvider = new HttpClientProvider(builder.coreComponent);
    this.apiProvider = new ApiProvider(builder.coreComponent);
    this.trackingProvider = new TrackingProvider(builder.coreComponent);
    this.sessionProvider = new SessionProvider(builder.coreComponent);
    this.idListProvider = new IdListProvider(builder.coreComponent);
    // The factory receives five providers rather than values, so it can read each core service
    // through get() whenever it needs one.
    this.topRankingDetailPresenterProvider = DoubleCheck.provider(TopRankingDetailPresenter_Factory.create(httpClientProvider, apiProvider, trackingProvider, sessionProvider, idListProvider));
    // Depends on apiProvider having been assigned above, because it reads the field as it stands
    // when this line runs.
    this.sessionManagerProvider = DoubleCheck.provider(InstrumentSourceFactory.create(apiProvider));
    // This is a separate subject from instrumentSubject: it comes from BeforeRequestSubjectFactory,
    // not InstrumentSubjectFactory. getSelnoLioViewModel passes both, so swapping the two
    // fields changes which subject each argument receives.
    this.selectedInstrumentSubject =
        DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.appModule));
  }

  /**
   * Shares getAnalysisOverviewPresenter with AnalysisOverviewListFragment but also injects the
   * image loader through injectDependencies.
   */
  private AnalysisOverviewActivity injectAnalysisOverviewActivity(
      AnalysisOverviewActivity instance) {
    AnalysisOverviewInjector.injectPresenter(instance, getAnalysisOverviewPresenter());
    AnalysisOverviewInjector.injectDependencies(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter goes in through setRepository, followed by the bus.
   */
  private PortfolioChartActivity injectPortfolioChartActivity(
      PortfolioChartActivity instance) {
    PortfolioChartInjector.setRepository(instance, getPortfolioChartPresenter());
    PortfolioChartInjector.injectBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Applies the shared fragment step, then the presenter. The PortfolioAdapter is created with new
   * and passed through injectCellFactory.
   */
  private MasterPortfolioFragment injectMasterPortfolioFragment(
      MasterPortfolioFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    MasterPortfolioFragmentInjector.injectPresenter(instance, getPortfolioPresenter());
    MasterPortfolioFragmentInjector.injectCellFactory(instance, new PortfolioAdapter());
    return instance;
  }

  /**
   * Private, so builder() followed by build() is the only way to create an instance. build has
   * already rejected a missing module or core component before this runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both setters must be called before build, or build throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shares getNewsDetailPresenter with NewsDetailActivity, but gets its own instance because that
   * method uses new. It sets nothing else.
   */
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
    NewsDetailFragmentHelper.setPresenter(instance, getNewsDetailPresenter());
    return instance;
  }

  /**
   * Sets only the video presenter, with no bus or helper.
   */
  private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
    VideoDetailInjector.injectVideoPresenter(instance, getVideoDetailPresenter());
    return instance;
  }

  /**
   * Builds its own presenter through a separate getVideoDetailPresenter call, apart from
   * VideoDetailActivity's.
   */
  private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
    VideoDetailFragmentInjector.setPresenter(instance, getVideoDetailPresenter());
    return instance;
  }

  /**
   * Sets only the presenter and skips the shared fragment step.
   */
  private AnalysisOverviewListFragment injectAnalysisOverviewListFragment(
      AnalysisOverviewListFragment instance) {
    AnalysisOverviewListFragmentInjector.injectPresenter(instance, getAnalysisOverviewPresenter());
    return instance;
  }

  /**
   * Each public inject method hands its argument to the matching private helper and discards the
   * returned instance, so callers see only the side effects on the object they passed in.
   */
  @Override
  public void injectNotificationOverview(NotificationOverviewActivity activity) {
    injectNotificationOverviewActivity(activity);
  }

  @Override
  public void injectDepotDetail(DepotDetailActivity activity) {
    injectDepotDetailActivity(activity);
  }

  @Override
  public void injectFondOverview(FondOverviewActivity activity) {
    injectFondOverviewActivity(activity);
  }

  @Override
  public void injectNewsDetailInstrumentList(NewsDetailInstrumentListFragment fragment) {
    injectNewsDetailInstrumentListFragment(fragment);
  }

  @Override
  public void injectAnalysisOverview(AnalysisOverviewActivity activity) {
    injectAnalysisOverviewActivity(activity);
  }

  /**
   * Despite the method name, the fragment receives a presenter, through FragmentPresenterInjector.
   */
  @Override
  public void injectViewModel(TalraRenFragment talraRenFragment) {
    injectTalraRenFragment(talraRenFragment);
  }

  @Override
  public void injectNotificationList(NotificationListFragment fragment) {
    injectNotificationListFragment(fragment);
  }

  @Override
  public void injectNotificationSettings(NotificationSettingsFragment fragment) {
    injectNotificationSettingsFragment(fragment);
  }

  @Override
  public void injectFondDetail(FondDetailActivity activity) {
    injectFondDetailActivity(activity);
  }

  /**
   * Overloads injectPresenter(NewsDetailFragment). Java picks the overload from the argument's
   * static type, so a ChartMenuView reference always lands here.
   */
  @Override
  public void injectPresenter(ChartMenuView chartMenuView) {
    injectChartMenuView(chartMenuView);
  }

  @Override
  public void injectChartFullscreen(ChartFullscreenActivity activity) {
    injectChartFullscreenActivity(activity);
  }

  /**
   * The fragment is filled from the shared top-ranking provider, not from a per-call get method.
   */
  @Override
  public void injectEventSource(TopRankingFragment fragment) {
    injectTopRankingFragment(fragment);
  }

  @Override
  public void injectLimitOverview(LimitOverviewActivity activity) {
    injectLimitOverviewActivity(activity);
  }

  /**
   * Leads to injectDortaTixActivity, which can leave the activity partly injected if presenter
   * creation fails.
   */
  @Override
  public void injectLimitRequest(DortaTixActivity activity) {
    injectDortaTixActivity(activity);
  }

  @Override
  public void injectPriceHistoryDetail(PriceHistoryDetailFragment fragment) {
    injectPriceHistoryDetailFragment(fragment);
  }

  /**
   * Injects the portfolio presenter and adapter into MasterPortfolioFragment.
   */
  @Override
  public void injectViewState(MasterPortfolioFragment fragment) {
    injectMasterPortfolioFragment(fragment);
  }

  @Override
  public void injectNewsOverview(NewsOverviewActivity activity) {
    injectNewsOverviewActivity(activity);
  }

  @Override
  public void injectNewsDetail(NewsDetailActivity activity) {
    injectNewsDetailActivity(activity);
  }

  @Override
  public void injectListFragment(InstrumentListFragment fragment) {
    injectInstrumentListFragment(fragment);
  }

  @Override
  public void injectDepotOverview(DepotOverviewFragment fragment) {
    injectDepotOverviewFragment(fragment);
  }

  @Override
  public void injectDepotEntrySetup(DepotEntrySetupActivity activity) {
    injectDepotEntrySetupActivity(activity);
  }

  /**
   * Returns the selectedInstrumentSubject field, built by BeforeRequestSubjectFactory.
   * getInstrumentSubject() returns instrumentSubject from InstrumentSubjectFactory instead.
   * Callers that need one of these must not assume the other.
   */
  @Override
  public BehaviorSubject<Instrument> getSelectedInstrumentBeforeRequestSubject() {
    return selectedInstrumentSubject.get();
  }

  /**
   * Overloads injectSettings(SettingsActivity). A SettingsFragment argument gets the two direct
   * services, not a presenter.
   */
  @Override
  public void injectSettings(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void injectDepotEntrySell(DepotEntrySellActivity activity) {
    injectDepotEntrySellActivity(activity);
  }

  /**
   * Leads to injectAnalysisDetailActivity, which injects a presenter and an event bus.
   */
  @Override
  public void injectDialog(AnalysisDetailActivity activity) {
    injectAnalysisDetailActivity(activity);
  }

  /**
   * The fragment receives the shared fragment step plus a no-argument presenter.
   */
  @Override
  public void injectViewFactory(NewsPagerItemFragment fragment) {
    injectNewsPagerItemFragment(fragment);
  }

  @Override
  public void injectAnalysisOverviewList(AnalysisOverviewListFragment fragment) {
    injectAnalysisOverviewListFragment(fragment);
  }

  @Override
  public void injectVideoDetail(VideoDetailActivity activity) {
    injectVideoDetailActivity(activity);
  }

  @Override
  public void injectNewsPagerFragment(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  @Override
  public void injectData(InstrumentFactsFragment fragment) {
    injectInstrumentFactsFragment(fragment);
  }

  @Override
  public void injectPriceHistory(PriceHistoryFragment fragment) {
    injectPriceHistoryFragment(fragment);
  }

  @Override
  public void injectIntegration(IntegrationActivity activity) {
    injectIntegrationActivity(activity);
  }

  /**
   * Overloads injectPresenter(ChartMenuView) and is chosen for a NewsDetailFragment by static
   * type.
   */
  @Override
  public void injectPresenter(NewsDetailFragment fragment) {
    injectNewsDetailFragment(fragment);
  }

  /**
   * Returns the field built by InstrumentSubjectFactory. This is the same provider every
   * presenter here receives through instrumentSubject.get().
   */
  @Override
  public BehaviorSubject<Instrument> getInstrumentSubject() {
    return instrumentSubject.get();
  }

  @Override
  public void injectLoader(ChartListFragment fragment) {
    injectChartListFragment(fragment);
  }

  @Override
  public void injectLogin(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void injectFactsTableSection(VerticalTableFragment fragment) {
    injectVerticalTableFragment(fragment);
  }

  @Override
  public void injectHolder(TopRankingDetailActivity activity) {
    injectTopRankingDetailActivity(activity);
  }

  @Override
  public void injectAppRegister(AppRegisterActivity activity) {
    injectAppRegisterActivity(activity);
  }

  @Override
  public void injectRegister(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void injectChartOverview(ChartOverviewActivity activity) {
    injectChartOverviewActivity(activity);
  }

  @Override
  public void injectSearchResult(SearchResultActivity activity) {
    injectSearchResultActivity(activity);
  }

  @Override
  public void injectVideo(VideoDetailFragment fragment) {
    injectVideoDetailFragment(fragment);
  }

  /**
   * Returns whatever the InstrumentSource provider built in initialize hands out. That provider
   * was created from ApiProvider.
   */
  @Override
  public InstrumentSource getSessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public void injectNotificationSettingsHolder(NotificationSettingsHolderActivity activity) {
    injectNotificationSettingsHolderActivity(activity);
  }

  /**
   * Activity overload of injectSettings. It injects a presenter and a bus, unlike the fragment
   * overload.
   */
  @Override
  public void injectSettings(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void injectPortfolioChart(PortfolioChartActivity activity) {
    injectPortfolioChartActivity(activity);
  }

  /**
   * Keeps no state beyond the component, so every get() goes back to getPriceSubject and
   * null-checks it again. Nothing is remembered between calls.
   */
  private static class IdListProvider implements Provider<ValueStream<List<Integer>>> {
    private final AppComponent component;

    IdListProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ValueStream<List<Integer>> get() {
      // Throws NullPointerException with the component-method message when the core component
      // returns null.
      return Preconditions.checkNotNull(component.getPriceSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds only the component, so each get() calls getImageLoader afresh and null-checks the
   * result.
   */
  private static class SessionProvider implements Provider<RxBus> {
    private final AppComponent component;

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds only the component, so each get() calls getEventTracker afresh and null-checks the
   * result.
   */
  private static class TrackingProvider implements Provider<CompositeTracker> {
    private final AppComponent component;

    TrackingProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CompositeTracker get() {
      return Preconditions.checkNotNull(component.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds only the component, so each get() calls getAccountService afresh. Both
   * topRankingDetailPresenterProvider and sessionManagerProvider read through this one instance.
   */
  private static class ApiProvider implements Provider<MarketRepository> {
    private final AppComponent component;

    ApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarketRepository get() {
      return Preconditions.checkNotNull(component.getAccountService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds only the component, so each get() calls getStringProvider afresh and null-checks the
   * result.
   */
  private static class HttpClientProvider implements Provider<UserSessionManager> {
    private final AppComponent component;

    HttpClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserSessionManager get() {
      return Preconditions.checkNotNull(component.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. The setters return the builder for chaining, and build
   * validates both before any provider is created.
   */
  public static final class Builder {
    private InstrumentModule appModule;

    private AppComponent coreComponent;

    /**
     * Returns the UiInjector interface type, so callers cannot reach this class's own members.
     */
    public UiInjector build() {
      // Both checks run before construction, so an unset module fails here with a clear
      // IllegalStateException rather than later inside initialize.
      if (appModule == null) {
        throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
      }
      // Is only reached when the module is set, so with both inputs missing, the module error is
      // the one reported.
      if (coreComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Private, so builder() is the only way to obtain an instance.
     */
    private Builder() {
    }

    /**
     * The single-argument checkNotNull throws NullPointerException immediately, so a null module
     * is rejected at the setter rather than at build time.
     */
    public Builder setAppModule(InstrumentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Also rejects null at once. Calling it again replaces the stored component, since only the
     * last value set reaches build.
     */
    public Builder setCoreComponent(AppComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
