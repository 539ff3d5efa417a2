/*
 * Builds the objects each screen or view needs and sets them onto it. Each public inject overload
 * hands its target to a private helper, which calls static injector methods with objects made on
 * the spot by private factory methods. Those factory methods take most inputs from the
 * AppComponent held in dependencies, each passed through Preconditions.checkNotNull. Some also
 * take values from the InstrumentModule or from Provider fields that initialize sets up once. The
 * only way to create the class is a Builder with both the module and the dependencies set, and
 * initialize fills every field before any inject call can read it.
 */
package app.di6;

import app.analysis.AnalysisOverviewActivity;
import app.analysis.AnalysisOverviewFragment;
import app.analysis.AnalysisOverviewFragmentInjector;
import app.analysis.AnalysisOverviewInjector;
import app.analysis.AnalysisOverviewPresenter;
import app.analysis.AnalysisOverviewPresenterFactory;
import app.analysis2.AnalysisDetailListFragment;
import app.analysis2.AnalysisDetailListFragmentInjector;
import app.analysis2.AnalysisListPresenter;
import app.analysis2.AnalysisListPresenterFactory;
import app.analysis2.AnalysisOverviewListFragment;
import app.analysis2.AnalysisOverviewListFragmentInjector;

import analysis.AnalysisDetailActivity;
import analysis.AnalysisDetailInjector;
import analysis.AnalysisDetailPresenter;
import analysis.AnalysisDetailPresenterFactory;

import app.injection.AppComponent;

import app.di2.DoubleCheck;
import dagger.internal.Preconditions;

import instrument.activity.ActivityFactory;
import instrument.activity.InstrumentSubjectFactory;
import instrument.activity.InstrumentGroupSubjectFactory;
import instrument.activity.InstrumentModule;
import instrument.activity.BeforeRequestSubjectFactory;

import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;

import app.instrument.PresenterInjector;

import app.base.FragmentInjector;

import app.image.ImageLoader;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.rx.ValueStream;

import app.topranking.ui.TopRankingDetailActivity;
import app.topranking.ui.TopRankingDetailInjector;
import app.topranking.ui.TopRankingDetailPresenter;
import app.topranking.ui.TopRankingDetailPresenter_Factory;
import app.topranking.ui.TopRankingFragment;
import app.topranking.ui.TopRankingFragmentInjector;

import app.video.VideoDetailActivity;
import app.video.VideoDetailInjector;
import app.video.VideoDetailPresenter;

import app.articles.ArticleListAdapter;
import app.articles.ArticleListAdapterFactory;
import app.articles.ArticleListAdapterInjector;
import app.articles.ArticleListFragment;
import app.articles.ArticleListFragmentInjector;
import app.articles.ArticleListPresenter;

import app.register.AppRegisterPresenter;
import app.register.AppRegisterPresenterFactory;
import app.register.RegisterPresenter;
import app.register.RegisterPresenterFactory;

import app.talraren.FragmentPresenterInjector;
import app.talraren.TalraRenFragment;
import app.talraren.TalraRenPresenter;
import app.talraren.TalraRenPresenterFactory;

import app.instrumentlist.ShareOverviewPresenter;

import app.login.LoginPresenter;
import app.login.LoginPresenterFactory;

import app.limit.LimitAdapter;
import app.limit.LimitOverviewActivity;
import app.limit.LimitOverviewActivityInjector;
import app.limit.LimitPresenterFactory;
import app.limit.LimitsOverviewPresenter;

import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;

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

import io.reactivex.subjects.BehaviorSubject;
import notifications.NotificationAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragmentInjector;
import notifications.NotificationListPresenter;

import notification.NotificationOverviewPresenter;

import notification.settings.NotificationSettingsPresenter;
import notification.settings.NotificationSettingsStore;

import chart.ChartOverviewPresenter;

import chartlist.ChartListAdapter;
import chartlist.ChartListFragment;
import chartlist.ChartListFragmentInjector;
import chartlist.ChartListPresenter;
import chartlist.ChartListPresenterFactory;

import news.NewsPagerItemFragment;
import news.NewsPagerItemInjector;
import news.NewsPagerItemPresenter;

import news.detail.NewsDetailFragment;
import news.detail.NewsDetailFragmentHelper;
import news.detail.NewsDetailInstrumentsPresenter;
import news.detail.NewsDetailPresenter;

import ui.overview.NewsOverviewPresenter;

import ui.exchangerate.ExchangeRateFragmentInjector;
import ui.exchangerate.ExchangeRateOverviewFragment;
import ui.exchangerate.ExchangeRateRowPresenter;

import exchangerate.ExchangeRateDetailPresenter;

import exchangerate.overview.ExchangeRateOverviewPresenter;
import exchangerate.overview.ExchangeRateOverviewPresenterFactory;

import facts.view.DefaultFactsPresenter;
import facts.view.FactsFragmentInjector;
import facts.view.InstrumentFactsFragment;
import facts.view.RelevantFactsPresenter;

import depot.DepotOverviewAdapter;
import depot.DepotOverviewFragment;
import depot.DepotOverviewFragmentInjector;
import depot.DepotOverviewPresenter;

import app.depotentrysell.DepotEntrySellPresenter;

import app.depotsetup.DepotEntrySetupPresenter;
import app.depotsetup.DepotEntrySetupPresenterFactory;
import app.depotsetup.DepotEntrySetupPresenterInjector;

import app.favourite.FavouritesFragment;
import app.favourite.FavouritesFragmentInjector;
import app.favourite.FavouritesPresenter;
import app.favourite.FavouritesPresenterFactory;
import app.favourite.InstrumentAdapter;

import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;

import settings.ui.SettingsPresenter;
import settings.ui.SettingsPresenterFactory;

import integration.IntegrationActivityPresenter;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.util.tracking.CompositeTracker;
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
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragmentInjector;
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
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailActivity;
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailInjector;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivityInjector;

import java.util.List;

import javax.inject.Provider;

public final class AppComponentImpl implements ExchangeRateNavigator {
  /**
   * Source of the services handed to presenters, adapters and views. Factory methods call its
   * getters again on every use rather than keeping the results, so a getter returning null fails
   * at inject time, not when the component is built.
   */
  private AppComponent dependencies;

  /**
   * Passed to ActivityFactory.provideActivity each time an adapter or the row presenter is built.
   * The subject factories in initialize read the Builder's reference to this same module.
   */
  private InstrumentModule module;

  /**
   * Built from InstrumentSubjectFactory. The same provider feeds instrumentSubject() and every
   * presenter or view that takes this Instrument subject, so they share whatever the provider
   * returns.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubject;

  /**
   * Built in initialize from InstrumentGroupSubjectFactory and wrapped by DoubleCheck.provider.
   * Only shareOverviewPresenter and newsDetailInstrumentsPresenter read it, and each receives it
   * right after instrumentSubject.
   */
  private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubjectProvider;

  /**
   * Supplies getStringProvider() of the dependencies as a Provider<UserSessionManager>. It is used
   * only as the first input of the TopRankingDetailPresenter factory.
   */
  private InstrumentsProvider instrumentsProvider;

  /**
   * Supplies getAccountService() as a Provider<MarketRepository>. Both the
   * TopRankingDetailPresenter factory and the InstrumentSource factory take this one wrapper.
   */
  private UserProvider userProvider;

  /**
   * Supplies getEventTracker() as a Provider<CompositeTracker>. It is the third input of the
   * TopRankingDetailPresenter factory.
   */
  private InstrumentIdsProvider instrumentIdsProvider;

  /**
   * Supplies getImageLoader() as a Provider<ImageLoader>. It is the fourth input of the
   * TopRankingDetailPresenter factory.
   */
  private TrackingProvider trackingProvider;

  /**
   * Supplies getPriceSubject() as a Provider of the price stream. It is the fifth and last input
   * of the TopRankingDetailPresenter factory.
   */
  private PriceSubjectProvider priceSubjectProvider;

  /**
   * Yields TopRankingDetailPresenter values. TopRankingFragment and TopRankingDetailActivity both
   * take their presenter from this provider's get(), so whether they hold the same instance
   * depends on what DoubleCheck.provider returns on repeated calls.
   */
  private Provider<TopRankingDetailPresenter> repositoryProvider;

  /**
   * Built in initialize from InstrumentSourceFactory with userProvider as its only input. Nothing
   * here reads it except instrumentSource().
   */
  private Provider<InstrumentSource> instrumentSourceProvider;

  /**
   * Built from BeforeRequestSubjectFactory. It goes to ExchangeRateDetailPresenter and is returned by
   * instrumentBeforeRequestSubject().
   */
  private Provider<BehaviorSubject<Instrument>> instrumentBeforeRequestSubjectProvider;

  /**
   * Sets a presenter made by appRegisterPresenter() first, then passes the ImageLoader from
   * dependencies through injectTracker. A null ImageLoader throws NullPointerException with the
   * checkNotNull message, and the rest of the injection is stopped.
   */
  private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity instance) {
    AppRegisterActivityInjector.setPresenter(instance, appRegisterPresenter());
    AppRegisterActivityInjector.injectTracker(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets a new ChartFullscreenPresenter on every call because chartFullscreenPresenter() uses new.
   * Two fullscreen activities never share a presenter. The ImageLoader goes in through injectBus.
   */
  private ChartFullscreenActivity injectChartFullscreenActivity(ChartFullscreenActivity instance) {
    ChartFullscreenBinder.setPresenter(instance, chartFullscreenPresenter());
    ChartFullscreenBinder.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ImageLoader is set through the shared FragmentInjector step first, then the adapter and
   * presenter specific to this fragment. The adapter is a new ChartListAdapter on each call. The
   * presenter comes from ChartListPresenterFactory.
   */
  private ChartListFragment injectChartListFragment(ChartListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ChartListFragmentInjector.injectAdapter(instance, chartListAdapter());
    ChartListFragmentInjector.injectPresenter(instance, chartListPresenter());
    return instance;
  }

  /**
   * Passes five dependency values in a fixed order: string provider, account service, event
   * tracker, image loader, price subject. The order must match the parameters of
   * AnalysisOverviewPresenterFactory.create. This method is called separately by the activity and
   * the fragment injections, so each gets its own call.
   */
  private AnalysisOverviewPresenter analysisOverviewPresenter() {
    return AnalysisOverviewPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The view's presenter is an AssetChartPresenter, which carries the value of
   * instrumentSubject.get(). The chart menu therefore reads the Instrument subject from the same
   * provider as the other instrument screens. The ImageLoader is set through injectBus.
   */
  private ChartMenuView injectChartMenuView(ChartMenuView instance) {
    ChartMenuViewBinder.setPresenter(instance, assetChartPresenter());
    ChartMenuViewBinder.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes three values in the order image loader, account service, event tracker. This differs
   * from most presenters here, which start with the string provider or the account service, so
   * keep the order when editing.
   */
  private FavouritesPresenter favouritesPresenter() {
    return FavouritesPresenterFactory.create(Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as the fullscreen chart injection: a new ChartOverviewPresenter goes in through
   * setPresenter, and the ImageLoader through injectBus.
   */
  private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity instance) {
    ChartOverviewBinder.setPresenter(instance, chartOverviewPresenter());
    ChartOverviewBinder.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same five values in the same order as analysisOverviewPresenter, but passes them to
   * AnalysisDetailPresenterFactory.create.
   */
  private AnalysisDetailPresenter analysisDetailPresenter() {
    return AnalysisDetailPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets three members in this order: presenter, adapter, image loader. The presenter is built
   * from nine dependency values, and the adapter is a new DepotDetailAdapter holding the alert
   * service.
   */
  private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity instance) {
    DepotDetailInjector.injectPresenter(instance, depotDetailPresenter());
    DepotDetailInjector.injectAdapter(instance, depotDetailAdapter());
    DepotDetailInjector.injectImageLoader(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes string provider, account service, event tracker, image loader and price subject to
   * AppRegisterPresenterFactory.create, in that order.
   */
  private AppRegisterPresenter appRegisterPresenter() {
    return AppRegisterPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets a new DepotEntrySellPresenter, whose six inputs include the alert service, and passes the
   * ImageLoader through injectBus.
   */
  private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity instance) {
    DepotEntrySellInjector.setPresenter(instance, depotEntrySellPresenter());
    DepotEntrySellInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes the image loader before the event tracker, unlike chartOverviewPresenter, which passes
   * the tracker first. The argument order follows this constructor's own parameter list.
   */
  private ChartFullscreenPresenter chartFullscreenPresenter() {
    return new ChartFullscreenPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three steps: getFragmentFactory() goes in through injectHttpClient, then a presenter that has
   * already had its depot repository set, then the ImageLoader. Each value is null-checked as it
   * is fetched.
   */
  private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity instance) {
    DepotEntrySetupInjector.injectHttpClient(instance, Preconditions.checkNotNull(dependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DepotEntrySetupInjector.injectPresenter(instance, depotEntrySetupPresenter());
    DepotEntrySetupInjector.injectImageLoader(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The adapter needs only the price stream. A new instance is made on each call, so every
   * ChartListFragment gets its own adapter.
   */
  private ChartListAdapter chartListAdapter() {
    return new ChartListAdapter(Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the depot repository on a presenter after it has been constructed. Only
   * depotEntrySetupPresenter calls this, so only presenters made through that method receive the
   * repository from this class.
   */
  private DepotEntrySetupPresenter injectDepotEntrySetupPresenter(DepotEntrySetupPresenter instance) {
    DepotEntrySetupPresenterInjector.injectDepotRepository(instance, Preconditions.checkNotNull(dependencies.getDepotRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs just two values, the instrument service and then the account service, passed to
   * ChartListPresenterFactory.create.
   */
  private ChartListPresenter chartListPresenter() {
    return ChartListPresenterFactory.create(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Skips the FragmentInjector.inject step that several other fragments take, so no ImageLoader is
   * set here. The adapter is a new DepotOverviewAdapter built with no arguments.
   */
  private DepotOverviewFragment injectDepotOverviewFragment(DepotOverviewFragment instance) {
    DepotOverviewFragmentInjector.injectPresenter(instance, depotOverviewPresenter());
    DepotOverviewFragmentInjector.injectAdapter(instance, new DepotOverviewAdapter());
    return instance;
  }

  /**
   * Passes string provider, account service, event tracker, image loader and price subject, in
   * that order, to a new ChartOverviewPresenter.
   */
  private ChartOverviewPresenter chartOverviewPresenter() {
    return new ChartOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The activity receives instrumentSubject.get() directly, and its presenter receives another
   * get() from the same provider. If that provider returns one shared subject, a value emitted
   * through the activity reaches the presenter. The ImageLoader goes in through injectDependency.
   */
  private ExchangeRateDetailActivity injectExchangeRateDetailActivity(ExchangeRateDetailActivity instance) {
    PresenterInjector.injectInstrumentSubject(instance, instrumentSubject.get());
    ExchangeRateDetailInjector.injectPresenter(instance, exchangeRateDetailPresenter());
    ExchangeRateDetailInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes chart settings, which is fetched here only, and the Instrument subject as its last
   * argument, after account service, image loader and event tracker.
   */
  private AssetChartPresenter assetChartPresenter() {
    return new AssetChartPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getChartSettings(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * After the ImageLoader step, the list presenter is set to a ShareOverviewPresenter and the row
   * presenter to an ExchangeRateRowPresenter. Both are new on every call.
   */
  private ExchangeRateOverviewFragment injectExchangeRateOverviewFragment(ExchangeRateOverviewFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ExchangeRateFragmentInjector.injectListPresenter(instance, shareOverviewPresenter());
    ExchangeRateFragmentInjector.injectRowPresenter(instance, exchangeRateRowPresenter());
    return instance;
  }

  /**
   * Wraps only the alert service. It is called solely while injecting DepotDetailActivity.
   */
  private DepotDetailAdapter depotDetailAdapter() {
    return new DepotDetailAdapter(Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets a presenter from ExchangeRateOverviewPresenterFactory, then passes the ImageLoader
   * through injectDataStore.
   */
  private ExchangeRateOverviewActivity injectExchangeRateOverviewActivity(ExchangeRateOverviewActivity instance) {
    ExchangeRateOverviewActivityInjector.injectPresenter(instance, exchangeRateOverviewPresenter());
    ExchangeRateOverviewActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Has the longest list of plain dependency values here: nine, running instrument service, string
   * provider, account service, event tracker, image loader, settings store, price subject, alert
   * service, ad service. If any getter returns null, the presenter is never created.
   */
  private DepotDetailPresenter depotDetailPresenter() {
    return DepotDetailPresenterFactory.create(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAdService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the ImageLoader through FragmentInjector, then a DefaultFactsPresenter tied to the
   * Instrument subject.
   */
  private InstrumentFactsFragment injectInstrumentFactsFragment(InstrumentFactsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    FactsFragmentInjector.injectPresenter(instance, defaultFactsPresenter());
    return instance;
  }

  /**
   * Six inputs, ending with the alert service after the price subject. A new presenter is made on
   * each call.
   */
  private DepotEntrySellPresenter depotEntrySellPresenter() {
    return new DepotEntrySellPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the presenter is set. There is no ImageLoader step, and the presenter receives the
   * Instrument subject.
   */
  private TalraRenFragment injectTalraRenFragment(TalraRenFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, talraRenPresenter());
    return instance;
  }

  /**
   * Two steps: the factory builds the presenter from six values, and
   * injectDepotEntrySetupPresenter then sets its depot repository. Calling
   * DepotEntrySetupPresenterFactory.create alone would skip the second step.
   */
  private DepotEntrySetupPresenter depotEntrySetupPresenter() {
    return injectDepotEntrySetupPresenter(DepotEntrySetupPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Sets the ImageLoader, then an InstrumentNewsPresenter bound to the Instrument subject, then a
   * NewsListAdapter that newsListAdapter() has already given its list config.
   */
  private InstrumentNewsListFragment injectInstrumentNewsListFragment(
      InstrumentNewsListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsListFragmentInjector.injectPresenter(instance, instrumentNewsPresenter());
    NewsListFragmentInjector.injectAdapter(instance, newsListAdapter());
    return instance;
  }

  /**
   * Builds the depot overview presenter from string provider, account service and event tracker
   * only. It has no price subject.
   */
  private DepotOverviewPresenter depotOverviewPresenter() {
    return new DepotOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same order as the depot entry setup activity: fragment factory through injectHttpClient, then
   * the presenter, then the ImageLoader.
   */
  private IntegrationActivity injectIntegrationActivity(IntegrationActivity instance) {
    IntegrationActivityMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(dependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    IntegrationActivityMembersInjector.injectPresenter(instance, integrationActivityPresenter());
    IntegrationActivityMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes eight dependency values plus two subjects: first instrumentSubject.get(), then
   * instrumentBeforeRequestSubjectProvider.get(). It is the only presenter here built with the
   * before-request subject.
   */
  private ExchangeRateDetailPresenter exchangeRateDetailPresenter() {
    return new ExchangeRateDetailPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentBeforeRequestSubjectProvider.get());
  }

  /**
   * The fragment factory goes in through setDatePickerFactory, the presenter from
   * limitsDetailPresenter(), and the ImageLoader through injectStatusHelper, in that order.
   */
  private DortaTixActivity injectDortaTixActivity(DortaTixActivity instance) {
    DortaTixActivityInjector.setDatePickerFactory(instance, Preconditions.checkNotNull(dependencies.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    DortaTixActivityInjector.setPresenter(instance, limitsDetailPresenter());
    DortaTixActivityInjector.injectStatusHelper(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes the usual five values (string provider, account service, event tracker, image loader,
   * price subject) to ExchangeRateOverviewPresenterFactory.create.
   */
  private ExchangeRateOverviewPresenter exchangeRateOverviewPresenter() {
    return ExchangeRateOverviewPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the limits overview presenter, a new LimitAdapter built with no arguments, and the
   * ImageLoader through injectHelper.
   */
  private LimitOverviewActivity injectLimitOverviewActivity(LimitOverviewActivity instance) {
    LimitOverviewActivityInjector.injectPresenter(instance, limitsOverviewPresenter());
    LimitOverviewActivityInjector.injectAdapter(instance, new LimitAdapter());
    LimitOverviewActivityInjector.injectHelper(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the cache and the value of ActivityFactory.provideActivity(module). The activity value
   * is requested again on each call, not stored in a field.
   */
  private ExchangeRateRowPresenter exchangeRateRowPresenter() {
    return new ExchangeRateRowPresenter(Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module));
  }

  /**
   * Sets a presenter from LoginPresenterFactory, then passes the ImageLoader through
   * injectDependency.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityMembersInjector.injectPresenter(instance, loginPresenter());
    LoginActivityMembersInjector.injectDependency(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only the account service and the Instrument subject. A new instance is made for every
   * InstrumentFactsFragment.
   */
  private DefaultFactsPresenter defaultFactsPresenter() {
    return new DefaultFactsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * The news settings value is passed on without checkNotNull, so a null from dependencies reaches
   * NewsDetailInjector unchanged. The presenter and the ImageLoader are checked as usual.
   */
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    NewsDetailInjector.injectPresenter(instance, newsDetailPresenter());
    NewsDetailInjector.injectNewsSettings(instance, dependencies.getNewsSettings());
    NewsDetailInjector.injectImageLoader(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes five dependency values, with the cache between the image loader and the price subject,
   * then the Instrument subject last.
   */
  private TalraRenPresenter talraRenPresenter() {
    return TalraRenPresenterFactory.create(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Takes both shared subjects: the Instrument subject, then the instrument group subject, after
   * four dependency values.
   */
  private ShareOverviewPresenter shareOverviewPresenter() {
    return new ShareOverviewPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentGroupSubjectProvider.get());
  }

  /**
   * Sets the ImageLoader, then a NewsDetailInstrumentsPresenter, then an InstrumentNewsAdapter
   * that needs the cache and the activity from the module.
   */
  private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(
      NewsDetailInstrumentListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsDetailInstrumentListFragmentInjector.injectPresenter(instance, newsDetailInstrumentsPresenter());
    NewsDetailInstrumentListFragmentInjector.injectAdapter(instance, instrumentNewsAdapter());
    return instance;
  }

  /**
   * Orders its inputs as account service, image loader, event tracker, then the Instrument
   * subject.
   */
  private InstrumentNewsPresenter instrumentNewsPresenter() {
    return new InstrumentNewsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * The list config is passed without a null check. Only newsListAdapter() calls this, right after
   * the factory creates the adapter.
   */
  private NewsListAdapter injectNewsListAdapter(NewsListAdapter instance) {
    NewsAdapterInjector.injectListConfig(instance, dependencies.getListConfig());
    return instance;
  }

  /**
   * Passes the standard five values to a new IntegrationActivityPresenter on each call.
   */
  private IntegrationActivityPresenter integrationActivityPresenter() {
    return new IntegrationActivityPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * newsListAdapter() runs on every call, so each NewsFragment gets a separate adapter with its
   * own activity lookup and list config.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsFragmentInjector.injectPresenter(instance, newsPresenter());
    NewsFragmentInjector.injectNewsAdapter(instance, newsListAdapter());
    return instance;
  }

  /**
   * Eleven arguments in all: ten dependency values (string provider, account service, event
   * tracker, image loader, price subject, cache, ad service, alert service, auth service,
   * preferences), then the Instrument subject.
   */
  private LimitsDetailPresenter limitsDetailPresenter() {
    return LimitsDetailPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAdService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAuthService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Sets a new NewsOverviewPresenter, then passes the ImageLoader through injectImageLoader.
   */
  private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity instance) {
    NewsOverviewInjector.injectPresenter(instance, newsOverviewPresenter());
    NewsOverviewInjector.injectImageLoader(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses LimitPresenterFactory.newInstance rather than create. It takes seven values: the usual
   * five, then the auth service and the preferences.
   */
  private LimitsOverviewPresenter limitsOverviewPresenter() {
    return LimitPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAuthService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its presenter is constructed with no arguments, so nothing from dependencies reaches it. Only
   * the ImageLoader step draws on the component.
   */
  private NewsPagerItemFragment injectNewsPagerItemFragment(NewsPagerItemFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    NewsPagerItemInjector.injectPresenter(instance, new NewsPagerItemPresenter());
    return instance;
  }

  /**
   * Passes the usual five values to LoginPresenterFactory.create.
   */
  private LoginPresenter loginPresenter() {
    return LoginPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The adapter is set before the presenter. There is no ImageLoader step. The adapter is a new
   * NotificationAdapter built with no arguments.
   */
  private NotificationListFragment injectNotificationListFragment(NotificationListFragment instance) {
    NotificationListFragmentInjector.injectAdapter(instance, new NotificationAdapter());
    NotificationListFragmentInjector.injectPresenter(instance, notificationListPresenter());
    return instance;
  }

  /**
   * Takes the cache plus the activity value from the module. It has the same inputs as
   * instrumentSearchAdapter, but produces an InstrumentNewsAdapter.
   */
  private InstrumentNewsAdapter instrumentNewsAdapter() {
    return new InstrumentNewsAdapter(Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module));
  }

  /**
   * Sets the notification overview presenter, then passes the ImageLoader through injectEventBus.
   */
  private NotificationOverviewActivity injectNotificationOverviewActivity(
      NotificationOverviewActivity instance) {
    NotificationOverviewInjector.injectPresenter(instance, notificationOverviewPresenter());
    NotificationOverviewInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives exactly the inputs of shareOverviewPresenter in the same order: account service,
   * event tracker, image loader, price subject, Instrument subject, instrument group subject.
   */
  private NewsDetailInstrumentsPresenter newsDetailInstrumentsPresenter() {
    return new NewsDetailInstrumentsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get(), instrumentGroupSubjectProvider.get());
  }

  /**
   * Sets only the settings presenter. No ImageLoader or other member is set here.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    NotificationSettingsFragmentInjector.injectPresenter(instance, notificationSettingsPresenter());
    return instance;
  }

  /**
   * Puts preferences first, then the usual five values. Both NewsDetailActivity and
   * NewsDetailFragment call this, and each call constructs a separate presenter.
   */
  private NewsDetailPresenter newsDetailPresenter() {
    return new NewsDetailPresenter(Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * injectPresenter receives a NotificationSettingsStore built from five values. The ImageLoader
   * then goes in through injectEventBus.
   */
  private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(
      NotificationSettingsHolderActivity instance) {
    NotificationSettingsHolderInjector.injectPresenter(instance, notificationSettingsStore());
    NotificationSettingsHolderInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The factory creates the adapter from the module's activity, and injectNewsListAdapter then
   * sets the list config on that same instance before it is returned.
   */
  private NewsListAdapter newsListAdapter() {
    return injectNewsListAdapter(NewsListAdapterFactory.create(ActivityFactory.provideActivity(module)));
  }

  /**
   * Sets a presenter from RegisterPresenterFactory, then passes the ImageLoader through
   * injectTracker.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivityInjector.setPresenter(instance, registerPresenter());
    RegisterActivityInjector.injectTracker(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses account service, image loader and event tracker, in that order. It has no price subject
   * and no Instrument subject.
   */
  private NewsPresenter newsPresenter() {
    return new NewsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets three members: an InstrumentSearchPresenter, an InstrumentSearchAdapter built from the
   * cache and the activity, and the ImageLoader through injectBus.
   */
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    SearchResultInjector.setPresenter(instance, instrumentSearchPresenter());
    SearchResultInjector.injectAdapter(instance, instrumentSearchAdapter());
    SearchResultInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes the usual five values to a new NewsOverviewPresenter.
   */
  private NewsOverviewPresenter newsOverviewPresenter() {
    return new NewsOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets a presenter from SettingsPresenterFactory, then passes the ImageLoader through injectBus.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivityInjector.setPresenter(instance, settingsPresenter());
    SettingsActivityInjector.injectBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes preferences, image loader and price subject. It does not take the account service.
   */
  private NotificationListPresenter notificationListPresenter() {
    return new NotificationListPresenter(Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets two services directly, the string provider and then the ad service. No presenter is
   * built.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragmentInjector.injectStringProvider(instance, Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentInjector.injectAdService(instance, Preconditions.checkNotNull(dependencies.getAdService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes six values, with preferences between the image loader and the price subject.
   */
  private NotificationOverviewPresenter notificationOverviewPresenter() {
    return new NotificationOverviewPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter comes from repositoryProvider, not from a factory method here. It is built in
   * initialize out of the five wrapper providers.
   */
  private TopRankingFragment injectTopRankingFragment(TopRankingFragment instance) {
    TopRankingFragmentInjector.injectPresenter(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Builds the store from the usual five values, in the same order as the standard presenters.
   */
  private NotificationSettingsStore notificationSettingsStore() {
    return new NotificationSettingsStore(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes its presenter from the same repositoryProvider as TopRankingFragment, then gets the
   * ImageLoader through injectImageLoader.
   */
  private TopRankingDetailActivity injectTopRankingDetailActivity(TopRankingDetailActivity instance) {
    TopRankingDetailInjector.injectPresenter(instance, repositoryProvider.get());
    TopRankingDetailInjector.injectImageLoader(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only the account service and the settings store.
   */
  private NotificationSettingsPresenter notificationSettingsPresenter() {
    return new NotificationSettingsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the ImageLoader, then a RelevantFactsPresenter. That presenter takes the same two inputs
   * as DefaultFactsPresenter but is a different type.
   */
  private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    VerticalTableFragmentMembersInjector.injectPresenter(instance, relevantFactsPresenter());
    return instance;
  }

  /**
   * Passes the usual five values to RegisterPresenterFactory.create.
   */
  private RegisterPresenter registerPresenter() {
    return RegisterPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the cache and the module's activity value. A new adapter is made for each
   * SearchResultActivity injection.
   */
  private InstrumentSearchAdapter instrumentSearchAdapter() {
    return new InstrumentSearchAdapter(Preconditions.checkNotNull(dependencies.getCache(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(module));
  }

  /**
   * Six values, with the settings store placed just before the price subject.
   */
  private InstrumentSearchPresenter instrumentSearchPresenter() {
    return new InstrumentSearchPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The list config is passed without a null check. Only articleListAdapter() calls this.
   */
  private ArticleListAdapter injectArticleListAdapter(ArticleListAdapter instance) {
    ArticleListAdapterInjector.injectListConfig(instance, dependencies.getListConfig());
    return instance;
  }

  /**
   * Passes the usual five values to SettingsPresenterFactory.create.
   */
  private SettingsPresenter settingsPresenter() {
    return SettingsPresenterFactory.create(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the ImageLoader, then the ArticleListPresenter, then an ArticleListAdapter that already
   * carries its list config.
   */
  private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ArticleListFragmentInjector.injectPresenter(instance, articleListPresenter());
    ArticleListFragmentInjector.injectAdapter(instance, articleListAdapter());
    return instance;
  }

  /**
   * Takes the account service and the Instrument subject.
   */
  private RelevantFactsPresenter relevantFactsPresenter() {
    return new RelevantFactsPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"), instrumentSubject.get());
  }

  /**
   * Sets the video presenter, then passes the ImageLoader through injectImageLoader.
   */
  private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
    VideoDetailInjector.injectVideoPresenter(instance, videoDetailPresenter());
    VideoDetailInjector.injectImageLoader(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three inputs: account service, event tracker, image loader. Both analysis list fragments call
   * this separately.
   */
  private AnalysisListPresenter analysisListPresenter() {
    return AnalysisListPresenterFactory.create(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two steps, like newsListAdapter: the factory builds the adapter from the module's activity,
   * then injectArticleListAdapter sets its list config.
   */
  private ArticleListAdapter articleListAdapter() {
    return injectArticleListAdapter(ArticleListAdapterFactory.create(ActivityFactory.provideActivity(module)));
  }

  /**
   * Orders its inputs as account service, image loader, event tracker.
   */
  private ArticleListPresenter articleListPresenter() {
    return new ArticleListPresenter(Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the usual five values to a new VideoDetailPresenter.
   */
  private VideoDetailPresenter videoDetailPresenter() {
    return new VideoDetailPresenter(Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getAccountService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPriceSubject(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once from the constructor. It calls no getter on dependencies; it only stores the two
   * Builder values and sets up the wrappers and shared providers.
   */
  private void initialize(final Builder builder) {
    this.dependencies = builder.dependenciesField;
    // Built from builder.moduleField, not this.module, so it does not matter that module is
    // assigned on the following line.
    this.instrumentSubject = DoubleCheck.provider(InstrumentSubjectFactory.create(builder.moduleField));
    this.module = builder.moduleField;
    this.instrumentGroupSubjectProvider = DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.moduleField));
    // The five wrapper providers must exist before the next step that builds repositoryProvider.
    // Moving them below it would hand null providers to TopRankingDetailPresenter_Factory.create.
    this.instrumentsProvider = new InstrumentsProvider(builder.dependenciesField);
    this.userProvider = new UserProvider(builder.dependenciesField);
    this.instrumentIdsProvider = new InstrumentIdsProvider(builder.dependenciesField);
    this.trackingProvider = new TrackingProvider(builder.dependenciesField);
    this.priceSubjectProvider = new PriceSubjectProvider(builder.dependenciesField);
    // The five wrappers are passed in the order string provider, account service, event tracker,
    // image loader, price stream. This must match the parameter order of
    // TopRankingDetailPresenter_Factory.create.
    this.repositoryProvider = DoubleCheck.provider(TopRankingDetailPresenter_Factory.create(instrumentsProvider, userProvider, instrumentIdsProvider, trackingProvider, priceSubjectProvider));
    // Reuses the userProvider wrapper, so the InstrumentSource reads getAccountService() of the
    // same dependencies.
    this.instrumentSourceProvider = DoubleCheck.provider(InstrumentSourceFactory.create(userProvider));
    // Also built from the module, like the two subjects above, and wrapped the same way with
    // DoubleCheck.provider.
    this.instrumentBeforeRequestSubjectProvider = DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.moduleField));
  }

  /**
   * Sets a presenter from analysisOverviewPresenter(), then passes the ImageLoader through
   * injectDependencies.
   */
  private AnalysisOverviewActivity injectAnalysisOverviewActivity(AnalysisOverviewActivity instance) {
    AnalysisOverviewInjector.setPresenter(instance, analysisOverviewPresenter());
    AnalysisOverviewInjector.injectDependencies(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets a presenter from analysisDetailPresenter(), then passes the ImageLoader through
   * injectEventBus.
   */
  private AnalysisDetailActivity injectAnalysisDetailActivity(AnalysisDetailActivity instance) {
    AnalysisDetailInjector.setPresenter(instance, analysisDetailPresenter());
    AnalysisDetailInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the ImageLoader, a FavouritesPresenter, and a new InstrumentAdapter built with no
   * arguments, in that order.
   */
  private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
    FragmentInjector.inject(instance, Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    FavouritesFragmentInjector.injectPresenter(instance, favouritesPresenter());
    FavouritesFragmentInjector.injectAdapter(instance, new InstrumentAdapter());
    return instance;
  }

  /**
   * Private, so the only way to create an instance is Builder.build(), which rejects a missing
   * module or missing dependencies first.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new empty Builder. Both setters must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets only the presenter, with a NewsDetailPresenter separate from any made for
   * NewsDetailActivity.
   */
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
    NewsDetailFragmentHelper.setPresenter(instance, newsDetailPresenter());
    return instance;
  }

  /**
   * Gets a fresh analysisListPresenter() call. The detail list fragment below makes its own call.
   */
  private AnalysisOverviewListFragment injectAnalysisOverviewListFragment(AnalysisOverviewListFragment instance) {
    AnalysisOverviewListFragmentInjector.injectPresenter(instance, analysisListPresenter());
    return instance;
  }

  private AnalysisDetailListFragment injectAnalysisDetailListFragment(AnalysisDetailListFragment instance) {
    AnalysisDetailListFragmentInjector.injectPresenter(instance, analysisListPresenter());
    return instance;
  }

  /**
   * Uses analysisOverviewPresenter(), the same method as AnalysisOverviewActivity, but with a
   * separate call and no ImageLoader step.
   */
  private AnalysisOverviewFragment injectAnalysisOverviewFragment(AnalysisOverviewFragment instance) {
    AnalysisOverviewFragmentInjector.injectPresenter(instance, analysisOverviewPresenter());
    return instance;
  }

  /**
   * Each public inject overload forwards its argument to the matching private helper and discards
   * the returned instance. The target is changed in place.
   */
  @Override
  public void inject(NotificationOverviewActivity notificationOverviewActivity) {
    injectNotificationOverviewActivity(notificationOverviewActivity);
  }

  @Override
  public void inject(DepotDetailActivity depotDetailActivity) {
    injectDepotDetailActivity(depotDetailActivity);
  }

  @Override
  public void inject(NewsDetailInstrumentListFragment newsDetailInstrumentListFragment) {
    injectNewsDetailInstrumentListFragment(newsDetailInstrumentListFragment);
  }

  @Override
  public void inject(AnalysisOverviewActivity analysisOverviewActivity) {
    injectAnalysisOverviewActivity(analysisOverviewActivity);
  }

  @Override
  public void inject(TalraRenFragment talraRenFragment) {
    injectTalraRenFragment(talraRenFragment);
  }

  @Override
  public void inject(NotificationListFragment notificationListFragment) {
    injectNotificationListFragment(notificationListFragment);
  }

  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    injectNotificationSettingsFragment(notificationSettingsFragment);
  }

  @Override
  public void inject(ChartMenuView chartMenuView) {
    injectChartMenuView(chartMenuView);
  }

  @Override
  public void inject(ChartFullscreenActivity chartFullscreenActivity) {
    injectChartFullscreenActivity(chartFullscreenActivity);
  }

  /**
   * Takes its presenter from repositoryProvider rather than from a per-call factory method.
   */
  @Override
  public void inject(TopRankingFragment topRankingFragment) {
    injectTopRankingFragment(topRankingFragment);
  }

  @Override
  public void inject(LimitOverviewActivity limitOverviewActivity) {
    injectLimitOverviewActivity(limitOverviewActivity);
  }

  @Override
  public void inject(DortaTixActivity dortaTixActivity) {
    injectDortaTixActivity(dortaTixActivity);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(FavouritesFragment favouritesFragment) {
    injectFavouritesFragment(favouritesFragment);
  }

  @Override
  public void inject(ExchangeRateOverviewActivity exchangeRateOverviewActivity) {
    injectExchangeRateOverviewActivity(exchangeRateOverviewActivity);
  }

  @Override
  public void inject(NewsOverviewActivity newsOverviewActivity) {
    injectNewsOverviewActivity(newsOverviewActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    injectNewsDetailActivity(newsDetailActivity);
  }

  @Override
  public void inject(DepotOverviewFragment depotOverviewFragment) {
    injectDepotOverviewFragment(depotOverviewFragment);
  }

  @Override
  public void inject(DepotEntrySetupActivity depotEntrySetupActivity) {
    injectDepotEntrySetupActivity(depotEntrySetupActivity);
  }

  @Override
  public void inject(ExchangeRateOverviewFragment exchangeRateOverviewFragment) {
    injectExchangeRateOverviewFragment(exchangeRateOverviewFragment);
  }

  /**
   * Returns whatever the before-request provider yields. This is the same provider whose value
   * ExchangeRateDetailPresenter receives.
   */
  @Override
  public BehaviorSubject<Instrument> instrumentBeforeRequestSubject() {
    return instrumentBeforeRequestSubjectProvider.get();
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(DepotEntrySellActivity depotEntrySellActivity) {
    injectDepotEntrySellActivity(depotEntrySellActivity);
  }

  @Override
  public void inject(VideoDetailActivity videoDetailActivity) {
    injectVideoDetailActivity(videoDetailActivity);
  }

  @Override
  public void inject(NewsPagerItemFragment newsPagerItemFragment) {
    injectNewsPagerItemFragment(newsPagerItemFragment);
  }

  @Override
  public void inject(AnalysisOverviewFragment analysisOverviewFragment) {
    injectAnalysisOverviewFragment(analysisOverviewFragment);
  }

  @Override
  public void inject(AnalysisOverviewListFragment analysisOverviewListFragment) {
    injectAnalysisOverviewListFragment(analysisOverviewListFragment);
  }

  @Override
  public void inject(ChartListFragment chartListFragment) {
    injectChartListFragment(chartListFragment);
  }

  @Override
  public void inject(InstrumentFactsFragment instrumentFactsFragment) {
    injectInstrumentFactsFragment(instrumentFactsFragment);
  }

  @Override
  public void inject(InstrumentNewsListFragment instrumentNewsListFragment) {
    injectInstrumentNewsListFragment(instrumentNewsListFragment);
  }

  @Override
  public void inject(IntegrationActivity integrationActivity) {
    injectIntegrationActivity(integrationActivity);
  }

  @Override
  public void inject(NewsDetailFragment newsDetailFragment) {
    injectNewsDetailFragment(newsDetailFragment);
  }

  /**
   * Returns a value from the same provider that feeds every presenter and view taking the
   * Instrument subject here.
   */
  @Override
  public BehaviorSubject<Instrument> instrumentSubject() {
    return instrumentSubject.get();
  }

  @Override
  public void inject(ArticleListFragment articleListFragment) {
    injectArticleListFragment(articleListFragment);
  }

  @Override
  public void inject(ExchangeRateDetailActivity exchangeRateDetailActivity) {
    injectExchangeRateDetailActivity(exchangeRateDetailActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(VerticalTableFragment verticalTableFragment) {
    injectVerticalTableFragment(verticalTableFragment);
  }

  @Override
  public void inject(TopRankingDetailActivity topRankingDetailActivity) {
    injectTopRankingDetailActivity(topRankingDetailActivity);
  }

  @Override
  public void inject(AppRegisterActivity appRegisterActivity) {
    injectAppRegisterActivity(appRegisterActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(ChartOverviewActivity chartOverviewActivity) {
    injectChartOverviewActivity(chartOverviewActivity);
  }

  @Override
  public void inject(SearchResultActivity searchResultActivity) {
    injectSearchResultActivity(searchResultActivity);
  }

  @Override
  public void inject(AnalysisDetailListFragment analysisDetailListFragment) {
    injectAnalysisDetailListFragment(analysisDetailListFragment);
  }

  /**
   * Exposes the InstrumentSource built in initialize from userProvider.
   */
  @Override
  public InstrumentSource instrumentSource() {
    return instrumentSourceProvider.get();
  }

  @Override
  public void inject(NotificationSettingsHolderActivity notificationSettingsHolderActivity) {
    injectNotificationSettingsHolderActivity(notificationSettingsHolderActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(AnalysisDetailActivity analysisDetailActivity) {
    injectAnalysisDetailActivity(analysisDetailActivity);
  }

  // Exposes the price stream of the component dependencies as a Provider.
  private static class PriceSubjectProvider implements Provider<ValueStream<List<Integer>>> {
    /**
     * The dependencies the getter reads on each get(). Nothing is stored from the first call.
     */
    private final AppComponent appComponent;

    PriceSubjectProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ValueStream<List<Integer>> get() {
      // Fetches the price stream again on each call and throws NullPointerException with the
      // checkNotNull message if it is null.
      return Preconditions.checkNotNull(appComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getImageLoader() of the dependencies, checked for null on each get().
   */
  private static class TrackingProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    TrackingProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getEventTracker() as a CompositeTracker, checked for null on each get().
   */
  private static class InstrumentIdsProvider implements Provider<CompositeTracker> {
    private final AppComponent appComponent;

    InstrumentIdsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CompositeTracker get() {
      return Preconditions.checkNotNull(appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getAccountService() as a MarketRepository. It is used both for the top ranking
   * presenter and for the InstrumentSource.
   */
  private static class UserProvider implements Provider<MarketRepository> {
    private final AppComponent appComponent;

    UserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MarketRepository get() {
      return Preconditions.checkNotNull(appComponent.getAccountService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getStringProvider() as a UserSessionManager, checked for null on each get().
   */
  private static class InstrumentsProvider implements Provider<UserSessionManager> {
    private final AppComponent appComponent;

    InstrumentsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSessionManager get() {
      return Preconditions.checkNotNull(appComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs before the component is created. Each setter returns the
   * Builder so calls can be chained.
   */
  public static final class Builder {
    private InstrumentModule moduleField;

    private AppComponent dependenciesField;

    /**
     * Checks the module first, then the dependencies. For example, if only setModule was called,
     * the second check throws IllegalStateException naming AppComponent.
     */
    public ExchangeRateNavigator build() {
      // A null field here means setModule was never called, because the setter itself rejects
      // null.
      if (moduleField == null) {
        throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
      }
      if (dependenciesField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Private so Builders are obtained only through AppComponentImpl.builder().
     */
    private Builder() {
    }

    public Builder setModule(InstrumentModule module) {
      // A null argument throws NullPointerException at once, so the field is only ever null if the
      // setter was never called.
      this.moduleField = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      // Rejects null the same way as setModule. Calling it again replaces the stored dependencies
      // before build().
      this.dependenciesField = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
