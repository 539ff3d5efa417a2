/*
 * Builds and fills the dependencies of the app's screens, activities, fragments, views and
 * adapters from two inputs: an InstrumentModule and a parent injection.AppComponent, both handed
 * over through the nested Builder. build() checks that both inputs are set, and the private
 * constructor runs initialize(), which stores them and prepares the instrument subjects and the
 * top-ranking presenter and instrument-source providers, each wrapped by DoubleCheck.provider.
 * Each public inject method hands its target to a private helper. The helper asks create or
 * provide helpers for presenters, services, repositories and adapters, and passes them to the
 * target type's static injector methods. Most values come from the parent component's getters and
 * are read again on each injection, and a null from a checked getter stops injection with a
 * NullPointerException.
 */
package di;

import analysis.AnalysisDetailPresenter;
import analysis.AnalysisDetailPresenterFactory;
import analysisdetail.MainScreen;
import analysisdetail.MainScreenInjector;
import analysisdetail.OverviewScreen;
import analysisdetail.OverviewScreenInjector;

import analysisoverview.AnalysisOverviewPresenter;
import analysisoverview.AnalysisOverviewPresenterFactory;
import analysisoverview.SubscriptionScreen;
import analysisoverview.SubscriptionScreenInjector;

import auth.LoginService;
import auth.LoginServiceFactory;

import base.BaseFragmentInjector;

import calendar.AutoPlayable;
import calendar.AutoPlayableInjector;
import calendar.CalendarRepository;
import calendar.CalendarService;
import calendar.CalendarServiceFactory;
import calendar.CalendarServiceInjector;

import calendarscreen.CalendarScreen;
import calendarscreen.CalendarScreenInjector;

import chartlist.ChartListPresenter;

import content.ContentScreen;
import content.ContentScreenInjector;

import app.core.RxBus;

import app.di2.DoubleCheck;
import dagger.internal.Preconditions;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.ui.chart.AssetChartPresenter;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivity;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivityInjector;
import de.oblefen.net.common.ui.chart.ChartFullscreenPresenter;
import de.oblefen.net.common.ui.chart.ChartMenuView;
import de.oblefen.net.common.ui.chart.ChartMenuViewInjector;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity;
import de.oblefen.net.common.ui.chart.ChartOverviewActivityInjector;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivityInjector;
import de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter;
import de.oblefen.net.common.ui.depotdetail.DepotDetailPresenter;
import de.oblefen.net.common.ui.depotdetail.DepotDetailPresenterFactory;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivityInjector;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivityInjector;
import de.oblefen.net.common.ui.factstable.VerticalTableFragment;
import de.oblefen.net.common.ui.factstable.VerticalTableFragmentInjector;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivity;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivityInjector;
import de.oblefen.net.common.ui.login.LoginActivity;
import de.oblefen.net.common.ui.login.LoginActivityInjector;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivityInjector;
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragment;
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragmentInjector;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivityInjector;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivityInjector;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragment;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragmentInjector;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivityInjector;
import de.oblefen.net.common.ui.register.AppRegisterActivity;
import de.oblefen.net.common.ui.register.AppRegisterActivityInjector;
import de.oblefen.net.common.ui.register.RegisterActivity;
import de.oblefen.net.common.ui.register.RegisterActivityInjector;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.common.ui.search.SearchResultActivityInjector;
import de.oblefen.net.common.ui.settings.SettingsActivity;
import de.oblefen.net.common.ui.settings.SettingsActivityInjector;
import de.oblefen.net.common.ui.settings.SettingsFragment;
import de.oblefen.net.common.ui.settings.SettingsFragmentInjector;
import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.home.ui.HomeActivityInjector;
import de.oblefen.net.home.ui.focus.FocusFragment;
import de.oblefen.net.home.ui.focus.FocusFragmentInjector;

import depot.view.DepotTradeInjector;
import depot.view.DepotTradePresenter;
import depot.view.DepotTradePresenterFactory;

import facts.FactsAdapter;
import facts.view.FactsFragmentInjector;
import facts.FactsService;
import facts.view.InstrumentFactsFragment;

import app.favourite.FavouritesPresenter;

import home.ui.HomePresenter;
import home.ui.HomePresenterFactory;

import io.reactivex.subjects.BehaviorSubject;
import talraren.TalraRenScreen;
import talraren.TalraRenScreenInjector;
import app.base.InstrumentPresenter;
import talraren.InstrumentRepository;
import talraren.InstrumentRepositoryFactory;

import instrumentlist.InstrumentListPresenter;
import instrumentlist.NewsFetcher;
import instrumentlist.NewsRepository;

import instrument.activity.ActivityFactory;
import instrument.activity.InstrumentGroupSubjectFactory;
import instrument.activity.InstrumentModule;
import instrument.activity.BeforeRequestSubjectFactory;
import instrumentmodule.SelectedInstrumentSubjectFactory;

import integration.IntegrationService;

import java.util.List;

import javax.inject.Provider;

import app.limit.LimitAdapter;
import app.limit.LimitOverviewActivity;
import app.limit.LimitOverviewActivityInjector;
import app.limit.LimitPresenterFactory;
import app.limit.LimitsOverviewPresenter;

import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import home.MarketOverviewAdapter;
import marketoverview.NewsSection;
import marketoverview.NewsSectionInjector;

import app.news2.InstrumentNewsAdapter;
import app.news2.NewsFragment;
import news.NewsFragmentInjector;
import app.news2.NewsListAdapter;
import app.news2.NewsListAdapterFactory;
import news.NewsListAdapterInjector;
import news.NewsOverviewPresenter;
import news.SearchScreen;
import news.SearchScreenInjector;
import news.UserRepository;

import news.detail.NewsDetailFragment;
import newsdetail.NewsDetailFragmentInjector;
import news.detail.NewsDetailPresenter;
import newsdetail.NewsInstrumentListPresenter;

import newsoverview.OverviewPresenter;

import newspager.NewsPagerAdapter;
import newspager.NewsPagerItem;
import news.NewsPagerItemInjector;

import notificationlist.NotificationListAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragmentInjector;
import notifications.NotificationListPresenter;

import notificationoverview.NotificationOverviewService;

import notificationsettings.NotificationSettingsFragmentService;
import notificationsettings.NotificationSettingsRepository;

import portfoliochart.PortfolioChartInjectable;
import portfoliochart.PortfolioChartInjectableInjector;
import portfoliochart.PortfolioChartPresenter;

import pricealert.PriceAlertAdapter;
import pricealert.PriceAlertPresenter;
import pricealert.PriceAlertPresenterFactory;
import pricealert.PriceAlertScreen;
import pricealert.PriceAlertScreenInjector;

import quote.QuoteScreen;
import quote.QuoteScreenInjector;
import quote.WatchlistService;

import recommendation.PriceChartService;
import recommendation.RecommendationAdapter;
import recommendation.RecommendationScreen;
import recommendation.RecommendationScreenInjector;

import registration.AppRegisterPresenter;
import registration.AppRegisterPresenterFactory;
import registration.RegisterPresenter;
import registration.RegisterPresenterFactory;

import searchresult.SearchRepository;
import searchresult.SearchService;

import settingsservice.SettingsService;
import settingsservice.SettingsServiceFactory;

import snapshot.BoxService;
import snapshot.BoxServiceFactory;
import snapshot.SnapshotScreen;
import snapshot.SnapshotScreenInjector;

import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;

import stream.DataStream;

import ticker.TickerModel;

import app.topranking.ui.TopRankingDetailPresenter;
import topranking.TopRankingDetailPresenterFactory;
import topranking.TopRankingDetailScreen;
import topranking.TopRankingDetailScreenInjector;
import app.topranking.ui.TopRankingFragment;
import app.topranking.ui.TopRankingFragmentInjector;

import video.ChartRepository;
import video.ChartRepositoryFactory;
import video.VideoDetail;
import app.video.VideoDetailFragment;
import app.video.VideoDetailFragmentInjector;
import app.video.VideoDetailInjector;

/**
 * Instances can only come from Builder.build(), because the constructor is private. The class
 * meets the AppComponent contract with one inject overload per target type plus three getters that
 * expose the shared instrument subjects and the instrument source.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Adapter over the parent's getStringProvider(), typed as UserSessionManager. It is set in
     * initialize() and used only as the first argument of TopRankingDetailPresenterFactory.create,
     * so the presenter behind eventBusProvider can read that value whenever its factory asks.
     */
    private RetrofitProvider retrofitProvider;

    /**
     * Adapter over the parent's getAccountService(), typed as MarketRepository. It feeds two
     * factories in initialize(): the top-ranking presenter factory and InstrumentSourceFactory.
     * Both calls must come after this field is assigned.
     */
    private CoreProvider coreProvider;

    /**
     * Adapter over the parent's getEventTracker(). It is the third argument handed to
     * TopRankingDetailPresenterFactory.create in initialize().
     */
    private TrackerProvider trackerProvider;

    /**
     * Adapter over the parent's getImageLoader(), typed as RxBus. It is the fourth argument handed
     * to TopRankingDetailPresenterFactory.create in initialize().
     */
    private SessionProvider sessionProvider;

    /**
     * Adapter over the parent's getPriceSubject(), typed as a stream of integer lists. It is the
     * fifth and last argument handed to TopRankingDetailPresenterFactory.create in initialize().
     */
    private IntegerListProvider integerListProvider;

    /**
     * Source of the TopRankingDetailPresenter for both TopRankingFragment and
     * TopRankingDetailScreen. Both read it through this one DoubleCheck-wrapped provider, unlike
     * most presenters here, which are built by a helper on every injection. Despite the field
     * name, it holds presenters, not an event bus.
     */
    private Provider<TopRankingDetailPresenter> eventBusProvider;

    /**
     * InstrumentSourceFactory output wrapped by DoubleCheck.provider, built over coreProvider. It
     * is read only by instrumentSource(). It is separate from the reactive store that
     * NewsDetailActivity receives straight from the parent component.
     */
    private Provider<InstrumentSource> reactiveStoreProvider;

    /**
     * Instrument subject from SelectedInstrumentSubjectFactory, read only by
     * selectedInstrumentSubject(). It has the same type as the instrumentSubject field but comes
     * from a different factory, so the two must not be swapped when wiring a new consumer.
     */
    private Provider<BehaviorSubject<Instrument>> instrumentSubjectProvider;

    /**
     * Subject of instrument groups from InstrumentGroupSubjectFactory. Only createTrackingService
     * and createNewsDetailPresenter read it, each time together with instrumentSubject as their
     * last two arguments.
     */
    private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubject;

    /**
     * Module passed to ActivityFactory.provideActivity whenever an adapter, fetcher, repository or
     * service needs the activity value. The value is requested anew on each such call rather than
     * kept here.
     */
    private InstrumentModule module;

    /**
     * Parent component that supplies almost every value injected here. Its getters are called at
     * injection time, not in initialize(), so a getter that returns null only fails when a target
     * that needs it is injected.
     */
    private injection.AppComponent component;

    /**
     * Instrument subject from BeforeRequestSubjectFactory, wrapped by DoubleCheck.provider. It is
     * read by createChartSettings, createFactsAdapter, createBoxService, createTrackingService,
     * createUserRepository, createUserSettingsService, createNewsDetailPresenter and
     * createFactsService, and returned by instrumentSubject().
     */
    private Provider<BehaviorSubject<Instrument>> instrumentSubject;

    /**
     * Lazy bridge from the parent component to a Provider. The parent method runs on each get()
     * call, not when the bridge is built, so the returned value can change between calls if the
     * parent returns different objects.
     */
    private static class RetrofitProvider implements Provider<UserSessionManager> {
        private final injection.AppComponent component;

        /**
         * Keeps only the reference. Nothing is read from the parent until get() is called.
         */
        RetrofitProvider(injection.AppComponent component) {
            this.component = component;
        }

        @Override
        public UserSessionManager get() {
            // Preconditions.checkNotNull throws a NullPointerException with the given message when
            // the parent returns null, so consumers of this provider never receive null.
            return Preconditions.checkNotNull(
                    component.getStringProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lazy bridge pattern as RetrofitProvider, but it reads getAccountService() and exposes
     * it as a MarketRepository for the factories built in initialize().
     */
    private static class CoreProvider implements Provider<MarketRepository> {
        private final injection.AppComponent component;

        CoreProvider(injection.AppComponent component) {
            this.component = component;
        }

        @Override
        public MarketRepository get() {
            // Called on every get(). A null from getAccountService() becomes a
            // NullPointerException here, inside whichever factory asked for it.
            return Preconditions.checkNotNull(
                    component.getAccountService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Lazy bridge that reads the parent's getEventTracker() on each get() and exposes it under the
     * fully qualified CompositeTracker type.
     */
    private static class TrackerProvider implements Provider<de.oblefen.net.common.util.tracking.CompositeTracker> {
        private final injection.AppComponent component;

        TrackerProvider(injection.AppComponent component) {
            this.component = component;
        }

        @Override
        public de.oblefen.net.common.util.tracking.CompositeTracker get() {
            return Preconditions.checkNotNull(
                    component.getEventTracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Lazy bridge that reads the parent's getImageLoader() on each get() and exposes the result as
     * an RxBus.
     */
    private static class SessionProvider implements Provider<RxBus> {
        private final injection.AppComponent component;

        SessionProvider(injection.AppComponent component) {
            this.component = component;
        }

        @Override
        public RxBus get() {
            return Preconditions.checkNotNull(
                    component.getImageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Lazy bridge that reads the parent's getPriceSubject() on each get() and exposes it as a
     * DataStream of integer lists.
     */
    private static class IntegerListProvider implements Provider<DataStream<List<Integer>>> {
        private final injection.AppComponent component;

        IntegerListProvider(injection.AppComponent component) {
            this.component = component;
        }

        @Override
        public DataStream<List<Integer>> get() {
            return Preconditions.checkNotNull(
                    component.getPriceSubject(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Sets the presenter first and the image loader second, then returns the same instance. The
     * public inject method ignores that return value. The presenter is an
     * AnalysisOverviewPresenter built by provideHomeRepository for this injection.
     */
    private SubscriptionScreen injectSubscriptionScreen(SubscriptionScreen instance) {
        SubscriptionScreenInjector.injectPresenter(instance, provideHomeRepository());
        SubscriptionScreenInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the image loader through BaseFragmentInjector, the shared base-fragment path, instead
     * of a screen-specific method. It then sets a PriceAlertPresenter and a new PriceAlertAdapter,
     * so each injection gets its own adapter object.
     */
    private PriceAlertScreen injectPriceAlertScreen(PriceAlertScreen instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        // The presenter comes from provideWatchlistRepositoryForAnalysis, whose three arguments
        // are ordered image loader, account service, event tracker.
        PriceAlertScreenInjector.injectPresenter(instance, provideWatchlistRepositoryForAnalysis());
        PriceAlertScreenInjector.injectAdapter(instance, new PriceAlertAdapter());
        return instance;
    }

    /**
     * Builds an AnalysisDetailPresenter through its factory from five checked parent values, in
     * the order string provider, account service, event tracker, image loader, price subject.
     * OverviewScreen and MainScreen both call this, and each call goes to the factory separately.
     * If the factory's parameter list changes, this argument order must change with it.
     */
    private AnalysisDetailPresenter provideDepotRepository() {
        return AnalysisDetailPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The AppRegisterPresenter comes from provideChartDataSource, and the image loader is read
     * from the parent when the activity is injected.
     */
    private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity instance) {
        AppRegisterActivityInjector.injectPresenter(instance, provideChartDataSource());
        AppRegisterActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds the PriceAlertPresenter from three parent values in a different order from the common
     * five-argument helpers: image loader, then account service, then event tracker. A reorder in
     * the factory has to be mirrored here.
     */
    private PriceAlertPresenter provideWatchlistRepositoryForAnalysis() {
        return PriceAlertPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets a ChartFullscreenPresenter built by createChartViewModel, then the activity's image
     * loader. The two calls are independent, so their order only matters if the injector methods
     * rely on it.
     */
    private ChartFullscreenActivity injectChartFullscreen(ChartFullscreenActivity instance) {
        ChartFullscreenActivityInjector.injectPresenter(instance, createChartViewModel());
        ChartFullscreenActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Factory call for the AnalysisOverviewPresenter with the common five parent values: string
     * provider, account service, event tracker, image loader, price subject. Its only caller is
     * injectSubscriptionScreen.
     */
    private AnalysisOverviewPresenter provideHomeRepository() {
        return AnalysisOverviewPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills the target in three steps: base-fragment image loader, an InstrumentPresenter built
     * over the price subject, and an InstrumentRepository built over the broker and account
     * service.
     */
    private TalraRenScreen injectTalraRen(TalraRenScreen instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        TalraRenScreenInjector.injectPresenter(instance, createInstrumentPresenter());
        TalraRenScreenInjector.injectRepository(instance, provideInstrumentRepository());
        return instance;
    }

    /**
     * Despite its name, this returns the AppRegisterPresenter for AppRegisterActivity. It passes
     * the common five parent values in the usual order.
     */
    private AppRegisterPresenter provideChartDataSource() {
        return AppRegisterPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter here is an AssetChartPresenter, so injecting a ChartMenuView also resolves the
     * router and reads the instrumentSubject provider.
     */
    private ChartMenuView injectChartMenuView(ChartMenuView instance) {
        ChartMenuViewInjector.injectPresenter(instance, createChartSettings());
        ChartMenuViewInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Creates a new ChartFullscreenPresenter per call. The argument order differs from most
     * five-value helpers: image loader comes third and event tracker fourth, matching this
     * constructor rather than the factories.
     */
    private ChartFullscreenPresenter createChartViewModel() {
        return new ChartFullscreenPresenter(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is a new ChartListPresenter from createDepotRepository, despite that helper's
     * name.
     */
    private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity instance) {
        ChartOverviewActivityInjector.injectPresenter(instance, createDepotRepository());
        ChartOverviewActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The only dependency is the parent's price subject. A new presenter is built for each
     * TalraRenScreen injection.
     */
    private InstrumentPresenter createInstrumentPresenter() {
        return new InstrumentPresenter(
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets the presenter, the adapter and the image loader in that order. The adapter is built on
     * the alert service alone, while the presenter needs nine parent values.
     */
    private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity instance) {
        DepotDetailActivityInjector.injectPresenter(instance, createDepotDetailPresenter());
        DepotDetailActivityInjector.injectAdapter(instance, createDepotDetailAdapter());
        DepotDetailActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Uses the parent's broker and account service. Its only caller is injectTalraRen.
     */
    private InstrumentRepository provideInstrumentRepository() {
        return InstrumentRepositoryFactory.create(
                Preconditions.checkNotNull(
                        component.getBroker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter set here is a new FavouritesPresenter from createDepotEntrySellPresenter. It
     * carries the alert service on top of the common five values.
     */
    private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity instance) {
        DepotEntrySellActivityInjector.injectPresenter(instance, createDepotEntrySellPresenter());
        DepotEntrySellActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new ChartListPresenter with the common five values in the usual order. Its only
     * caller is injectChartOverviewActivity.
     */
    private ChartListPresenter createDepotRepository() {
        return new ChartListPresenter(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The first step passes the parent's getFragmentFactory() result into injectHttpClient. The
     * second gets a DepotTradePresenter that already has its version name set by
     * createDepotTradePresenter.
     */
    private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity instance) {
        DepotEntrySetupActivityInjector.injectHttpClient(
                instance,
                Preconditions.checkNotNull(
                        component.getFragmentFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        DepotEntrySetupActivityInjector.injectPresenter(instance, createDepotTradePresenter());
        DepotEntrySetupActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new AssetChartPresenter from four checked parent values and the current
     * instrumentSubject value. It is the only helper that reads the parent's getRouter(), so a
     * null router only fails ChartMenuView injection.
     */
    private AssetChartPresenter createChartSettings() {
        return new AssetChartPresenter(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getRouter(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get());
    }

    /**
     * Despite its name, this fills a DepotTradePresenter, not a fragment, by setting one field to
     * the parent's version name. Its only caller is createDepotTradePresenter, which runs it on
     * the factory output before returning it.
     */
    private DepotTradePresenter injectNewsFragment(DepotTradePresenter instance) {
        DepotTradeInjector.setRequestedField(
                instance,
                Preconditions.checkNotNull(
                        component.getVersionName(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * A new adapter over the parent's alert service, built for each DepotDetailActivity injection.
     */
    private DepotDetailAdapter createDepotDetailAdapter() {
        return new DepotDetailAdapter(
                Preconditions.checkNotNull(
                        component.getAlertService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike most screens here, this one receives no image loader. It gets a PriceChartService and
     * a new RecommendationAdapter.
     */
    private RecommendationScreen injectRecommendationScreen(RecommendationScreen instance) {
        RecommendationScreenInjector.injectPriceChartService(instance, createPriceChartService());
        RecommendationScreenInjector.injectAdapter(instance, new RecommendationAdapter());
        return instance;
    }

    /**
     * Longest dependency list in this component: nine checked parent values, from broker through
     * ad service. A null from any one of them, including getGson() or getAdService(), stops
     * DepotDetailActivity injection before the presenter exists.
     */
    private DepotDetailPresenter createDepotDetailPresenter() {
        return DepotDetailPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getBroker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getGson(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAlertService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAdService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Adds the alert service as a sixth argument after the common five. Its only caller is the
     * DepotEntrySellActivity path.
     */
    private FavouritesPresenter createDepotEntrySellPresenter() {
        return new FavouritesPresenter(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAlertService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The HomePresenter comes from createAlertRepository, despite that helper's name, and is set
     * before the image loader.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivityInjector.injectPresenter(instance, createAlertRepository());
        HomeActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds the presenter in two phases. The factory creates it from the common five values plus
     * the alert service, then injectNewsFragment sets the version name. Callers therefore always
     * receive a presenter whose version-name field has been written.
     */
    private DepotTradePresenter createDepotTradePresenter() {
        return injectNewsFragment(
                DepotTradePresenterFactory.create(
                        Preconditions.checkNotNull(
                                component.getStringProvider(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(
                                component.getAccountService(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(
                                component.getEventTracker(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(
                                component.getImageLoader(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(
                                component.getPriceSubject(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(
                                component.getAlertService(),
                                "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Base-fragment image loader first, then a FactsAdapter that reads the instrumentSubject
     * provider. Nothing else is injected into this fragment.
     */
    private InstrumentFactsFragment injectInstrumentFacts(InstrumentFactsFragment instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        FactsFragmentInjector.injectAdapter(instance, createFactsAdapter());
        return instance;
    }

    /**
     * Three checked parent values: string provider, account service, event tracker. Its only
     * caller is injectRecommendationScreen.
     */
    private PriceChartService createPriceChartService() {
        return new PriceChartService(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Gets its own InstrumentListPresenter from createTrackingService, so it does not share a
     * presenter with NewsSection or ContentScreen. The NewsFetcher is built over the instrument
     * service and the module's activity.
     */
    private CalendarScreen injectCalendarScreen(CalendarScreen instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        CalendarScreenInjector.injectPresenter(instance, createTrackingService());
        CalendarScreenInjector.injectNewsFetcher(instance, createNewsFetcher());
        return instance;
    }

    /**
     * The only dependency is the account service. It is used only for FocusFragment.
     */
    private TickerModel createTickerModel() {
        return new TickerModel(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The image loader goes through the base-fragment injector. The news list adapter comes from
     * createNewsListAdapter, which has already given it the parent's watchlist service.
     */
    private QuoteScreen injectQuoteScreen(QuoteScreen instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        QuoteScreenInjector.injectWatchlistService(instance, createWatchlistService());
        QuoteScreenInjector.injectNewsListAdapter(instance, createNewsListAdapter());
        return instance;
    }

    /**
     * Returns the HomePresenter for HomeActivity through its factory, using the common five
     * values.
     */
    private HomePresenter createAlertRepository() {
        return HomePresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the BoxService is injected, and no image loader is set on this screen.
     */
    private SnapshotScreen injectSnapshotScreen(SnapshotScreen instance) {
        SnapshotScreenInjector.injectBoxService(instance, createBoxService());
        return instance;
    }

    /**
     * Pairs the account service with the current instrumentSubject value. A new adapter is built
     * for each InstrumentFactsFragment injection.
     */
    private FactsAdapter createFactsAdapter() {
        return new FactsAdapter(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get());
    }

    /**
     * Gets a UserRepository and a news list adapter, each built for this injection, after the
     * base-fragment image loader.
     */
    private SearchScreen injectSearchScreen(SearchScreen instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchScreenInjector.injectUserRepository(instance, createUserRepository());
        SearchScreenInjector.injectNewsListAdapter(instance, createNewsListAdapter());
        return instance;
    }

    /**
     * Account service, image loader and event tracker in that order. Its only caller is
     * injectQuoteScreen.
     */
    private WatchlistService createWatchlistService() {
        return new WatchlistService(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same three-step shape as the other activities that take the fragment-factory value as their
     * HTTP client: HTTP client, then the feature object, then the image loader.
     */
    private IntegrationActivity injectIntegrationActivity(IntegrationActivity instance) {
        IntegrationActivityInjector.injectHttpClient(
                instance,
                Preconditions.checkNotNull(
                        component.getFragmentFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        IntegrationActivityInjector.injectIntegrationService(instance, createIntegrationService());
        IntegrationActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Five checked parent values plus instrumentSubject.get(). The instrument service sits between
     * the image loader and the price subject, so a reorder in BoxServiceFactory must be mirrored
     * here.
     */
    private BoxService createBoxService() {
        return BoxServiceFactory.create(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getInstrumentService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get());
    }

    /**
     * Despite the method name, this fills a DortaTixActivity: HTTP client, then presenter, then
     * image loader.
     */
    private DortaTixActivity injectDataConsentScreen(DortaTixActivity instance) {
        DortaTixActivityInjector.injectHttpClient(
                instance,
                Preconditions.checkNotNull(
                        component.getFragmentFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        // The presenter is a LimitsDetailPresenter from createUserSettingsService. It needs eleven
        // values, the largest set any injection here resolves.
        DortaTixActivityInjector.injectPresenter(instance, createUserSettingsService());
        DortaTixActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Built over the instrument service and ActivityFactory.provideActivity(module). Its only
     * caller is ContentScreen injection.
     */
    private NewsRepository createNewsRepository() {
        return new NewsRepository(
                Preconditions.checkNotNull(
                        component.getInstrumentService(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityFactory.provideActivity(module));
    }

    /**
     * Despite its name, this fills a LimitOverviewActivity. It sets a LimitsOverviewPresenter from
     * createNotificationService, a new LimitAdapter and the image loader, in that order.
     */
    private LimitOverviewActivity injectSettingsScreen(LimitOverviewActivity instance) {
        LimitOverviewActivityInjector.injectPresenter(instance, createNotificationService());
        LimitOverviewActivityInjector.injectAdapter(instance, new LimitAdapter());
        LimitOverviewActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new InstrumentListPresenter from four checked parent values and the two module
     * subjects. CalendarScreen, NewsSection and ContentScreen each call it, so each gets a
     * presenter object of its own over the shared subjects.
     */
    private InstrumentListPresenter createTrackingService() {
        return new InstrumentListPresenter(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get(),
                instrumentGroupSubject.get());
    }

    /**
     * The LoginService comes from its factory with the common five values, and is set before the
     * image loader.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivityInjector.injectLoginService(instance, createLoginService());
        LoginActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same two arguments as createNewsRepository and the activity-based adapters: the instrument
     * service and the module's activity.
     */
    private NewsFetcher createNewsFetcher() {
        return new NewsFetcher(
                Preconditions.checkNotNull(
                        component.getInstrumentService(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityFactory.provideActivity(module));
    }

    /**
     * Base-fragment image loader, then an InstrumentListPresenter of its own, then a
     * MarketOverviewAdapter built over the instrument service and the module's activity.
     */
    private NewsSection injectNewsSection(NewsSection instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        NewsSectionInjector.injectPresenter(instance, createTrackingService());
        NewsSectionInjector.injectAdapter(instance, createMarketOverviewAdapter());
        return instance;
    }

    /**
     * Account service, image loader, event tracker, then the current instrumentSubject value. It
     * is used only by SearchScreen.
     */
    private UserRepository createUserRepository() {
        return new UserRepository(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get());
    }

    /**
     * The presenter is the NewsDetailPresenter from createNewsDetailPresenter2. The reactive store
     * is taken from the parent's getReactiveStore(), not from this component's instrumentSource().
     */
    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
        NewsDetailActivityInjector.injectPresenter(instance, createNewsDetailPresenter2());
        NewsDetailActivityInjector.injectReactiveStore(instance, component.getReactiveStore());
        NewsDetailActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Common five parent values, in the usual order. Its only caller is injectIntegrationActivity.
     */
    private IntegrationService createIntegrationService() {
        return new IntegrationService(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Eleven arguments: ten checked parent values ending with auth service and preferences, then
     * instrumentSubject.get(). The list must stay in step with
     * LimitsDetailPresenterFactory.create's parameter order.
     */
    private LimitsDetailPresenter createUserSettingsService() {
        return LimitsDetailPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getInstrumentService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAdService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAlertService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAuthService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get());
    }

    /**
     * The presenter here is a NewsInstrumentListPresenter and the adapter an
     * InstrumentNewsAdapter, both built for this injection after the base-fragment image loader.
     */
    private NewsDetailInstrumentListFragment injectNewsInstrumentListFragment(NewsDetailInstrumentListFragment instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        NewsDetailInstrumentListFragmentInjector.injectPresenter(instance, createNewsDetailPresenter());
        NewsDetailInstrumentListFragmentInjector.injectAdapter(instance, createInstrumentNewsAdapter());
        return instance;
    }

    /**
     * Returns the LimitsOverviewPresenter through LimitPresenterFactory. It adds auth service and
     * preferences after the common five values, seven in all.
     */
    private LimitsOverviewPresenter createNotificationService() {
        return LimitPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAuthService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Completes adapters from NewsListAdapterFactory by setting the parent's watchlist service. It
     * runs only from createNewsListAdapter, right after the factory call.
     */
    private NewsListAdapter injectNewsListAdapter(NewsListAdapter instance) {
        NewsListAdapterInjector.injectWatchlistService(instance, component.getWatchlistService());
        return instance;
    }

    /**
     * Builds the LoginService through its factory with the common five values.
     */
    private LoginService createLoginService() {
        return LoginServiceFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base-fragment image loader, a new NewsOverviewPresenter, and a news list adapter that
     * already carries the watchlist service.
     */
    private NewsFragment injectNewsFragmentMembers(NewsFragment instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        NewsFragmentInjector.injectPresenter(instance, createNewsOverviewPresenter());
        NewsFragmentInjector.injectNewsListAdapter(instance, createNewsListAdapter());
        return instance;
    }

    /**
     * Adapter over the instrument service and the module's activity. It is used only by
     * NewsSection.
     */
    private MarketOverviewAdapter createMarketOverviewAdapter() {
        return new MarketOverviewAdapter(
                Preconditions.checkNotNull(
                        component.getInstrumentService(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityFactory.provideActivity(module));
    }

    /**
     * The presenter is a new OverviewPresenter with the common five values.
     */
    private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity instance) {
        NewsOverviewActivityInjector.injectPresenter(instance, createOverviewPresenter());
        NewsOverviewActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same inputs as MarketOverviewAdapter, the instrument service and the module's activity. It
     * is used only by NewsDetailInstrumentListFragment.
     */
    private InstrumentNewsAdapter createInstrumentNewsAdapter() {
        return new InstrumentNewsAdapter(
                Preconditions.checkNotNull(
                        component.getInstrumentService(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityFactory.provideActivity(module));
    }

    /**
     * Sets a new NewsPagerAdapter with no constructor arguments after the base-fragment image
     * loader.
     */
    private NewsPagerItem injectNewsPagerItemMembers(NewsPagerItem instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        NewsPagerItemInjector.injectAdapter(instance, new NewsPagerAdapter());
        return instance;
    }

    /**
     * Takes the same inputs in the same order as createTrackingService but builds a
     * NewsInstrumentListPresenter. Both subjects are read through their providers on each call.
     */
    private NewsInstrumentListPresenter createNewsDetailPresenter() {
        return new NewsInstrumentListPresenter(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get(),
                instrumentGroupSubject.get());
    }

    /**
     * The adapter is set before the presenter, and this fragment receives no image loader.
     */
    private NotificationListFragment injectNotificationListFragmentMembers(NotificationListFragment instance) {
        NotificationListFragmentInjector.injectAdapter(instance, new NotificationListAdapter());
        NotificationListFragmentInjector.injectPresenter(instance, createNotificationListPresenter());
        return instance;
    }

    /**
     * Puts preferences first, then the common five values. NewsDetailActivity and
     * NewsDetailFragment each call it, so each gets its own presenter.
     */
    private NewsDetailPresenter createNewsDetailPresenter2() {
        return new NewsDetailPresenter(
                Preconditions.checkNotNull(
                        component.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The service here carries six parent values, with preferences between the image loader and
     * the price subject.
     */
    private NotificationOverviewActivity injectNotificationOverviewMembers(NotificationOverviewActivity instance) {
        NotificationOverviewActivityInjector.injectService(instance, createNotificationOverviewService());
        NotificationOverviewActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Two-phase construction: the factory builds the adapter from the module's activity, then
     * injectNewsListAdapter adds the watchlist service. QuoteScreen, SearchScreen and NewsFragment
     * each receive their own result.
     */
    private NewsListAdapter createNewsListAdapter() {
        return injectNewsListAdapter(NewsListAdapterFactory.create(ActivityFactory.provideActivity(module)));
    }

    /**
     * Only the settings service is injected, with no image loader.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragmentMembers(NotificationSettingsFragment instance) {
        NotificationSettingsFragmentInjector.injectService(instance, createNotificationSettingsFragmentService());
        return instance;
    }

    /**
     * Account service, image loader, event tracker in that order. Its only caller is NewsFragment
     * injection.
     */
    private NewsOverviewPresenter createNewsOverviewPresenter() {
        return new NewsOverviewPresenter(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The repository is set before the image loader. It is built from the common five values.
     */
    private NotificationSettingsHolderActivity injectNotificationSettingsHolderMembers(NotificationSettingsHolderActivity instance) {
        NotificationSettingsHolderActivityInjector.injectRepository(instance, createNotificationSettingsRepository());
        NotificationSettingsHolderActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Common five values in the usual order. Its only caller is NewsOverviewActivity.
     */
    private OverviewPresenter createOverviewPresenter() {
        return new OverviewPresenter(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shares the tracking-presenter helper with CalendarScreen and NewsSection, and adds a
     * NewsRepository built over the module's activity.
     */
    private ContentScreen injectContentScreenMembers(ContentScreen instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        ContentScreenInjector.injectPresenter(instance, createTrackingService());
        ContentScreenInjector.injectNewsRepository(instance, createNewsRepository());
        return instance;
    }

    /**
     * Preferences, image loader and price subject only. A new presenter is built per
     * NotificationListFragment injection.
     */
    private NotificationListPresenter createNotificationListPresenter() {
        return new NotificationListPresenter(
                Preconditions.checkNotNull(
                        component.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The RegisterPresenter comes from createRegisterService, despite that helper's name.
     */
    private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance) {
        RegisterActivityInjector.injectPresenter(instance, createRegisterService());
        RegisterActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Six checked parent values, with preferences placed before the price subject.
     */
    private NotificationOverviewService createNotificationOverviewService() {
        return new NotificationOverviewService(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Repository first, then service, then image loader. The repository needs six parent values
     * including getGson(), while the service needs only the instrument service and the module's
     * activity.
     */
    private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
        SearchResultActivityInjector.injectRepository(instance, createSearchRepository());
        SearchResultActivityInjector.injectService(instance, createSearchService());
        SearchResultActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Common five values, in the usual order, for NotificationSettingsHolderActivity.
     */
    private NotificationSettingsRepository createNotificationSettingsRepository() {
        return new NotificationSettingsRepository(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The SettingsService is built through its factory with the common five values.
     */
    private SettingsActivity injectSettingsActivityMembers(SettingsActivity instance) {
        SettingsActivityInjector.injectService(instance, createSettingsService());
        SettingsActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Account service and the parent's getGson() value only.
     */
    private NotificationSettingsFragmentService createNotificationSettingsFragmentService() {
        return new NotificationSettingsFragmentService(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getGson(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Injects the parent's string-provider value as the session manager and then the ad service,
     * with no image loader.
     */
    private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
        SettingsFragmentInjector.injectSessionManager(
                instance,
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        SettingsFragmentInjector.injectAdService(
                instance,
                Preconditions.checkNotNull(
                        component.getAdService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Factory call for RegisterPresenter with the common five values.
     */
    private RegisterPresenter createRegisterService() {
        return RegisterPresenterFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads the presenter from eventBusProvider, the same provider TopRankingDetailScreen uses.
     * Whether both receive one shared object depends on how DoubleCheck.provider treats repeated
     * get() calls.
     */
    private TopRankingFragment injectTopRankingFragmentMembers(TopRankingFragment instance) {
        TopRankingFragmentInjector.injectPresenter(instance, eventBusProvider.get());
        return instance;
    }

    /**
     * Instrument service plus the module's activity. Its only caller is SearchResultActivity.
     */
    private SearchService createSearchService() {
        return new SearchService(
                Preconditions.checkNotNull(
                        component.getInstrumentService(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityFactory.provideActivity(module));
    }

    /**
     * Presenter from the shared eventBusProvider, then the image loader. It is the only
     * top-ranking target that also gets an image loader.
     */
    private TopRankingDetailScreen injectTopRankingDetailMembers(TopRankingDetailScreen instance) {
        TopRankingDetailScreenInjector.injectPresenter(instance, eventBusProvider.get());
        TopRankingDetailScreenInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Common five values with getGson() inserted before the price subject, six in all.
     */
    private SearchRepository createSearchRepository() {
        return new SearchRepository(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getGson(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base-fragment image loader, then a FactsService over the account service and the current
     * instrumentSubject value.
     */
    private VerticalTableFragment injectVerticalTableMembers(VerticalTableFragment instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        VerticalTableFragmentInjector.injectFactsService(instance, createFactsService());
        return instance;
    }

    /**
     * Factory call for SettingsService with the common five values.
     */
    private SettingsService createSettingsService() {
        return SettingsServiceFactory.create(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same two inputs as createFactsAdapter, the account service then instrumentSubject.get().
     */
    private FactsService createFactsService() {
        return new FactsService(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                instrumentSubject.get());
    }

    /**
     * Factory-built repository from account service, event tracker and image loader. VideoDetail
     * and VideoDetailFragment each call it separately.
     */
    private ChartRepository createChartRepository() {
        return ChartRepositoryFactory.create(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Despite its name, this completes a CalendarService by setting the parent's watchlist
     * service. Its only caller is createCalendarService.
     */
    private CalendarService injectPriceHistoryStore(CalendarService instance) {
        CalendarServiceInjector.injectWatchlistService(instance, component.getWatchlistService());
        return instance;
    }

    /**
     * Two-phase construction like createNewsListAdapter: the factory takes the module's activity,
     * then the watchlist service is injected.
     */
    private CalendarService createCalendarService() {
        return injectPriceHistoryStore(CalendarServiceFactory.create(ActivityFactory.provideActivity(module)));
    }

    /**
     * Base-fragment image loader, then a new CalendarRepository, then a CalendarService that
     * already carries the watchlist service.
     */
    private AutoPlayable injectAutoPlayableMembers(AutoPlayable instance) {
        BaseFragmentInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        AutoPlayableInjector.injectRepository(instance, createCalendarRepository());
        AutoPlayableInjector.injectService(instance, createCalendarService());
        return instance;
    }

    /**
     * Account service, image loader and event tracker, in that order.
     */
    private CalendarRepository createCalendarRepository() {
        return new CalendarRepository(
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is a new PortfolioChartPresenter from createWatchlistModule, despite that
     * helper's name.
     */
    private PortfolioChartInjectable injectPortfolioChartInjectableMembers(PortfolioChartInjectable instance) {
        PortfolioChartInjectableInjector.injectPresenter(instance, createWatchlistModule());
        PortfolioChartInjectableInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Common five values in the usual order. It is used only for PortfolioChartInjectable.
     */
    private PortfolioChartPresenter createWatchlistModule() {
        return new PortfolioChartPresenter(
                Preconditions.checkNotNull(
                        component.getStringProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getAccountService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getEventTracker(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        component.getPriceSubject(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Runs once from the constructor and sets every field. No parent getter is called here. The
     * getters run later, during injection or inside the wrapped providers.
     */
    private void initialize(
            final Builder builder) {

        // The parent reference is needed before any helper or public method runs, because nearly
        // every helper reads from it.
        this.component = builder.component;
        // Built from the module before any injection. It feeds eight helpers and the
        // instrumentSubject() getter.
        this.instrumentSubject =
                DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.module));
        // Stored for the later ActivityFactory.provideActivity calls made by the adapter, fetcher,
        // repository and service helpers.
        this.module = builder.module;
        this.instrumentGroupSubject =
                DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.module));
        // The five bridges must be assigned here, before the eventBusProvider factory below.
        // Reading them first would pass null providers into
        // TopRankingDetailPresenterFactory.create.
        this.retrofitProvider = new RetrofitProvider(builder.component);
        this.coreProvider = new CoreProvider(builder.component);
        this.trackerProvider = new TrackerProvider(builder.component);
        this.sessionProvider = new SessionProvider(builder.component);
        this.integerListProvider = new IntegerListProvider(builder.component);
        // Uses the five bridges in a fixed order: string provider, account service, event tracker,
        // image loader, price subject. A change to that factory's parameters must keep this order
        // aligned.
        this.eventBusProvider =
                DoubleCheck.provider(
                        TopRankingDetailPresenterFactory.create(
                                retrofitProvider,
                                coreProvider,
                                trackerProvider,
                                sessionProvider,
                                integerListProvider));
        // Relies on coreProvider being assigned above. Only the account-service bridge is needed
        // for the instrument source.
        this.reactiveStoreProvider =
                DoubleCheck.provider(InstrumentSourceFactory.create(coreProvider));
        // Built from the same module as instrumentSubject but through
        // SelectedInstrumentSubjectFactory, giving the separate subject that
        // selectedInstrumentSubject() exposes.
        this.instrumentSubjectProvider =
                DoubleCheck.provider(SelectedInstrumentSubjectFactory.create(builder.module));
    }

    /**
     * Uses the same AnalysisDetailPresenter helper as MainScreen, then sets the image loader.
     */
    private OverviewScreen injectOverviewScreen(OverviewScreen instance) {
        OverviewScreenInjector.injectPresenter(instance, provideDepotRepository());
        OverviewScreenInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        component.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Private, so the only way to build the component is Builder.build(), which has already
     * checked both inputs.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Only the presenter is set here, with no image loader, unlike the OverviewScreen path.
     */
    private MainScreen injectMainScreen(MainScreen instance) {
        MainScreenInjector.injectPresenter(instance, provideDepotRepository());
        return instance;
    }

    /**
     * Starts with both inputs unset. build() rejects the builder unless instrumentModule and
     * appComponent were both called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets only a new TickerModel built over the account service.
     */
    private FocusFragment injectFocusFragmentMembers(FocusFragment instance) {
        FocusFragmentInjector.injectTickerModel(instance, createTickerModel());
        return instance;
    }

    /**
     * Uses the same presenter helper as NewsDetailActivity, but sets no reactive store and no
     * image loader.
     */
    private NewsDetailFragment injectNewsDetailFragmentMembers(NewsDetailFragment instance) {
        NewsDetailFragmentInjector.injectPresenter(instance, createNewsDetailPresenter2());
        return instance;
    }

    /**
     * Sets a ChartRepository built for this injection. The video fragment path does the same with
     * its own repository.
     */
    private VideoDetail injectVideoDetailMembers(VideoDetail instance) {
        VideoDetailInjector.injectRepository(instance, createChartRepository());
        return instance;
    }

    private VideoDetailFragment injectVideoDetailFragmentMembers(VideoDetailFragment instance) {
        VideoDetailFragmentInjector.injectRepository(instance, createChartRepository());
        return instance;
    }

    /**
     * Each public inject method delegates to its private helper and discards the returned
     * instance. The target is changed in place, and a failed checked getter leaves it partly
     * filled.
     */
    @Override
    public void inject(MainScreen target) {
        injectMainScreen(target);
    }

    @Override
    public void inject(SubscriptionScreen target) {
        injectSubscriptionScreen(target);
    }

    @Override
    public void inject(PriceAlertScreen target) {
        injectPriceAlertScreen(target);
    }

    @Override
    public void inject(NewsSection target) {
        injectNewsSection(target);
    }

    /**
     * Fills the settings activity with its service and image loader. Any null checked parent value
     * aborts with a NullPointerException.
     */
    @Override
    public void inject(SettingsActivity activity) {
        injectSettingsActivityMembers(activity);
    }

    @Override
    public void inject(SettingsFragment target) {
        injectSettingsFragmentMembers(target);
    }

    /**
     * Shares eventBusProvider with the TopRankingDetailScreen overload below.
     */
    @Override
    public void inject(TopRankingFragment fragment) {
        injectTopRankingFragmentMembers(fragment);
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegisterActivityMembers(activity);
    }

    @Override
    public void inject(NewsOverviewActivity activity) {
        injectNewsOverviewActivity(activity);
    }

    @Override
    public void inject(AppRegisterActivity target) {
        injectAppRegisterActivity(target);
    }

    @Override
    public void inject(ChartFullscreenActivity activity) {
        injectChartFullscreen(activity);
    }

    /**
     * This overload fills a view rather than an activity or fragment, and still resolves the
     * router through createChartSettings.
     */
    @Override
    public void inject(ChartMenuView view) {
        injectChartMenuView(view);
    }

    @Override
    public void inject(ChartOverviewActivity activity) {
        injectChartOverviewActivity(activity);
    }

    @Override
    public void inject(TalraRenScreen target) {
        injectTalraRen(target);
    }

    @Override
    public void inject(DepotDetailActivity activity) {
        injectDepotDetailActivity(activity);
    }

    @Override
    public void inject(DepotEntrySellActivity activity) {
        injectDepotEntrySellActivity(activity);
    }

    @Override
    public void inject(DepotEntrySetupActivity activity) {
        injectDepotEntrySetupActivity(activity);
    }

    /**
     * Despite the parameter name, the target is a TopRankingDetailScreen, filled from the shared
     * eventBusProvider.
     */
    @Override
    public void inject(TopRankingDetailScreen activity) {
        injectTopRankingDetailMembers(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    @Override
    public void inject(InstrumentFactsFragment fragment) {
        injectInstrumentFacts(fragment);
    }

    @Override
    public void inject(RecommendationScreen target) {
        injectRecommendationScreen(target);
    }

    @Override
    public void inject(CalendarScreen target) {
        injectCalendarScreen(target);
    }

    @Override
    public void inject(QuoteScreen screen) {
        injectQuoteScreen(screen);
    }

    @Override
    public void inject(SnapshotScreen target) {
        injectSnapshotScreen(target);
    }

    @Override
    public void inject(SearchScreen target) {
        injectSearchScreen(target);
    }

    @Override
    public void inject(IntegrationActivity activity) {
        injectIntegrationActivity(activity);
    }

    /**
     * Routes to injectDataConsentScreen, the helper that fills DortaTixActivity.
     */
    @Override
    public void inject(DortaTixActivity activity) {
        injectDataConsentScreen(activity);
    }

    /**
     * Routes to injectSettingsScreen, the helper that fills LimitOverviewActivity.
     */
    @Override
    public void inject(LimitOverviewActivity activity) {
        injectSettingsScreen(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    /**
     * The activity ends up with a parent-supplied reactive store, which is separate from the value
     * instrumentSource() returns.
     */
    @Override
    public void inject(NewsDetailActivity activity) {
        injectNewsDetailActivity(activity);
    }

    @Override
    public void inject(NewsDetailInstrumentListFragment fragment) {
        injectNewsInstrumentListFragment(fragment);
    }

    @Override
    public void inject(NewsFragment fragment) {
        injectNewsFragmentMembers(fragment);
    }

    /**
     * Fills the pager item with the image loader and a new NewsPagerAdapter.
     */
    @Override
    public void inject(NewsPagerItem fragment) {
        injectNewsPagerItemMembers(fragment);
    }

    @Override
    public void inject(NotificationListFragment fragment) {
        injectNotificationListFragmentMembers(fragment);
    }

    @Override
    public void inject(NotificationOverviewActivity activity) {
        injectNotificationOverviewMembers(activity);
    }

    @Override
    public void inject(NotificationSettingsFragment fragment) {
        injectNotificationSettingsFragmentMembers(fragment);
    }

    @Override
    public void inject(NotificationSettingsHolderActivity activity) {
        injectNotificationSettingsHolderMembers(activity);
    }

    /**
     * Content screens get their own tracking presenter and news repository on every call.
     */
    @Override
    public void inject(ContentScreen target) {
        injectContentScreenMembers(target);
    }

    @Override
    public void inject(SearchResultActivity activity) {
        injectSearchResultActivity(activity);
    }

    @Override
    public void inject(OverviewScreen target) {
        injectOverviewScreen(target);
    }

    /**
     * The parameter is named activity, but the target type is VideoDetail, filled only with a
     * ChartRepository.
     */
    @Override
    public void inject(VideoDetail activity) {
        injectVideoDetailMembers(activity);
    }

    @Override
    public void inject(VideoDetailFragment fragment) {
        injectVideoDetailFragmentMembers(fragment);
    }

    /**
     * Despite the parameter name, the target is a VerticalTableFragment.
     */
    @Override
    public void inject(VerticalTableFragment activity) {
        injectVerticalTableMembers(activity);
    }

    @Override
    public void inject(PortfolioChartInjectable target) {
        injectPortfolioChartInjectableMembers(target);
    }

    /**
     * Returns the subject from SelectedInstrumentSubjectFactory, not the one instrumentSubject()
     * returns.
     */
    @Override
    public BehaviorSubject<Instrument> selectedInstrumentSubject() {
        return instrumentSubjectProvider.get();
    }

    @Override
    public void inject(FocusFragment target) {
        injectFocusFragmentMembers(target);
    }

    @Override
    public void inject(NewsDetailFragment fragment) {
        injectNewsDetailFragmentMembers(fragment);
    }

    /**
     * Returns the BeforeRequestSubjectFactory subject, the same provider the facts, box, tracking
     * and limits-detail helpers read.
     */
    @Override
    public BehaviorSubject<Instrument> instrumentSubject() {
        return instrumentSubject.get();
    }

    /**
     * Fills AutoPlayable with the image loader, a calendar repository and a calendar service.
     */
    @Override
    public void inject(AutoPlayable target) {
        injectAutoPlayableMembers(target);
    }

    /**
     * Returns the InstrumentSourceFactory result built over the account-service bridge, through
     * the DoubleCheck-wrapped provider.
     */
    @Override
    public InstrumentSource instrumentSource() {
        return reactiveStoreProvider.get();
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once, and calling a setter
     * again replaces the earlier value.
     */
    public static final class Builder {
        private InstrumentModule module;

        private injection.AppComponent component;

        /**
         * Checks the module first, then the parent component, so with neither set the message
         * names only the module. For example, a builder given only a module throws
         * IllegalStateException with "injection.AppComponent must be set".
         */
        public AppComponent build() {
            if (module == null) {
                // The message is the canonical class name plus " must be set", which gives
                // "instrument.activity.InstrumentModule must be set".
                throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(injection.AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both inputs are non-null here, so initialize() can read them without further checks.
            return new AppComponentImpl(this);
        }

        private Builder() {
        }

        public Builder instrumentModule(InstrumentModule module) {
            // A null module throws NullPointerException here, before build() is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(injection.AppComponent component) {
            // A null parent component fails here with NullPointerException rather than later in
            // build().
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
