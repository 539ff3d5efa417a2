/*
 * Builds presenters, adapters, view models and repositories from a core component and an
 * InstrumentModule, and hands them to activities, fragments and views through the many inject
 * overloads. A caller gets an AppComponentBuilder from builder(), sets both the module and the
 * core component, then calls build(), which runs initialize once to set up the shared providers.
 * Each public inject call forwards to a private inject method that asks a static injector to set
 * fields on the target, fetching core dependencies through Preconditions.checkNotNull at that
 * moment. Five providers are wrapped in DoubleCheck and hand one instance to every screen served
 * by the same component, while the private provide methods run again for each injection and keep
 * nothing between calls.
 */
package app.di7;

import analysis.AnalysisDetailActivity;
import analysis.AnalysisDetailFragment;
import analysis.AnalysisDetailInjector;
import analysis.AnalysisDetailPresenter;
import analysis.AnalysisDetailPresenterFactory;
import analysis.AnalysisFragmentInjector;
import app.analysis.AnalysisOverviewActivity;
import app.analysis.AnalysisOverviewActivityPresenter;
import app.analysis.AnalysisOverviewActivityPresenterFactory;
import app.analysis.AnalysisOverviewInjector;
import app.analysis2.AnalysisOverviewAdapter;
import app.analysis2.AnalysisOverviewListFragment;
import app.analysis2.AnalysisOverviewListFragmentInjector;
import app.analysis2.AnalysisOverviewPresenter;
import app.analysis2.AnalysisOverviewPresenterFactory;
import app.base.FragmentInjector;
import app.core.RxBus;
import app.dynamictable.DynamicTableFragment;
import app.dynamictable.DynamicTableFragmentInjector;
import app.dynamictable.DynamicTablePresenter;
import app.dynamictable.DynamicTablePresenterFactory;
import app.dynamictable.TableAdapter;
import app.favourite.FavouritesPresenter;
import app.instrument.InstrumentActivityInjector;
import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;
import app.talraren.FragmentPresenterInjector;
import app.talraren.TalraRenFragment;
import app.talraren.TalraRenPresenter;
import app.talraren.TalraRenPresenterFactory;
import app.instrumentlist.InstrumentListAdapter;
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
import app.news2.NewsOverviewPresenter;
import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;
import app.share.overview.ShareOverviewFragment;
import app.share.overview.ShareOverviewInjector;
import app.sharedetail.DefaultInstrumentPresenter;
import app.sharedetail.RecommendationAdapter;
import app.sharedetail.RecommendationFragment;
import app.sharedetail.RecommendationFragmentInjector;
import app.sharedetail.RecommendationPresenter;
import app.sharedetail.SharesPresenter;
import app.sharedetail.SharesPresenterFactory;
import app.sharedetail2.ShareDetailFragment;
import app.sharedetail2.ShareDetailFragmentInjector;
import app.sharedetail2.ShareDetailPresenter;
import app.sharedetail2.ShareDetailPresenter_Factory;
import app.sharedetail2.ShareTableAdapter;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import depot.DepotOverviewAdapter;
import depot.DepotOverviewFragment;
import depot.DepotOverviewFragmentInjector;
import depot.DepotOverviewPresenter;
import depot.view.DepotTradeInjector;
import depot.view.DepotTradePresenter;
import depot.view.DepotTradePresenterFactory;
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
import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;
import io.reactivex.subjects.BehaviorSubject;
import news.NewsPagerItemFragment;
import news.NewsPagerItemInjector;
import news.NewsPagerItemPresenter;
import news.detail.NewsDetailFragment;
import news.detail.NewsDetailFragmentInjector;
import news.detail.NewsDetailPresenter;
import news.detail.NewsDetailPresenter2;
import newsoverview.NewsOverviewActivityPresenter;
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
import register.AppRegisterPresenter;
import register.AppRegisterPresenterFactory;
import register.RegisterPresenter;
import register.RegisterPresenterFactory;
import settings.ui.SettingsPresenter;
import settings.ui.SettingsPresenterFactory;
import sharedetail.ShareDetailFactory;
import sharedetail.ShareDetailViewModel;
import shareoverview.ShareOverviewFactory;
import shareoverview.ShareOverviewViewModel;
import stream.DataStream;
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
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;
import de.oblefen.net.share.ui.detail.ShareDetailActivityInjector;
import de.oblefen.net.share.ui.detail.facts.ShareVerticalTableFragment;
import de.oblefen.net.share.ui.detail.facts.ShareVerticalTableFragmentInjector;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;
import de.oblefen.net.share.ui.overview.ShareOverviewActivityInjector;

import javax.inject.Provider;

import java.util.List;

/**
 * Generated-style dependency graph that builds presenters from the core component
 * and injects them into the app's screens.
 */
public final class AppComponent implements AppGraph {
    /**
     * Source of nearly every dependency handed out here. It is set once in initialize from the
     * builder, which refuses to build without it. Provide and inject methods call its getters at
     * injection time rather than keeping copies in fields, so whether two screens get the same
     * service object is decided by the core component, not by this class.
     */
    private app.injection.AppComponent coreComponent;
    /**
     * Built once in initialize. instrumentSubject() and every presenter below that takes the
     * instrument BehaviorSubject value call get() on this same field. Whatever instance policy DoubleCheck.provider gives
     * it applies to all of them alike.
     */
    private Provider<BehaviorSubject<Instrument>>
            instrumentSubjectProvider;
    /**
     * Memoized like instrumentSubjectProvider but built from InstrumentGroupSubjectFactory.
     * Because DoubleCheck keeps the first value, the share overview presenter and the news detail
     * presenter that read it hold the same group subject within one component.
     */
    private Provider<BehaviorSubject<JsonInstrumentGroup>>
            groupSubjectProvider;
    /**
     * Kept for the ActivityFactory.provideActivity calls made when building the instrument list,
     * instrument news and search adapters, the news list adapter and the price history store. The
     * subject factories in initialize read builder.appModule directly instead of this field.
     */
    private InstrumentModule appModule;
    /**
     * This field and the next four are plain Provider wrappers with no caching: each get() calls
     * the core getter again and null-checks it. They are passed as Provider objects into
     * TopRankingDetailPresenter_Factory.create. This one yields the getStringProvider() result,
     * returned as UserSessionManager.
     */
    private PreferencesProvider preferencesProvider;
    /**
     * Its get() yields the core getAccountService() result, returned as MarketRepository. Both the
     * top ranking factory and InstrumentSourceFactory receive this same provider object.
     */
    private HttpClientProvider httpClientProvider;
    /**
     * Its get() yields the core getEventTracker() result, returned as CompositeTracker.
     */
    private TrackingProvider trackingProvider;
    /**
     * Its get() yields the core getImageLoader() result, returned as RxBus; this is the same
     * getter that supplies the event bus to the screens.
     */
    private FeedbackProvider feedbackProvider;
    /**
     * Its get() yields the core getPriceSubject() result, returned as DataStream<List<Integer>>.
     */
    private IntegerListProvider idsProvider;
    /**
     * Memoized TopRankingDetailPresenter. Both injectTopRankingFragment and
     * injectTopRankingDetailActivity call get() on it, so within one component the fragment and
     * the activity receive the same presenter instance instead of one each, unlike the screens fed
     * by provide methods.
     */
    private Provider<TopRankingDetailPresenter> screenViewModelProvider;
    /**
     * Memoized InstrumentSource built on httpClientProvider. instrumentSource() is its only
     * reader; the first call creates the value and later calls return that same object.
     */
    private Provider<InstrumentSource> priceCacheProvider;
    /**
     * Kept apart from instrumentSubjectProvider: this one is built from BeforeRequestSubjectFactory,
     * the other from InstrumentSubjectFactory. Only pendingInstrumentSubject() and
     * provideShareDetailViewModel read it. Swapping the two fields would give those callers the
     * other BehaviorSubject<Instrument> value.
     */
    private Provider<BehaviorSubject<Instrument>>
            pendingInstrumentSubjectProvider;

    /**
     * Private, so instances come only through AppComponentBuilder.build(), which has already
     * checked that both the module and the core component are non-null before this runs.
     */
    private AppComponent(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Starting point for construction. The returned builder still needs setAppModule and
     * setCoreComponent before build(), or build() throws IllegalStateException.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Runs once per component. It wraps five factories in DoubleCheck.provider so each yields one
     * instance per component, and creates the five plain core-backed providers. Order matters only
     * where a factory captures earlier fields: the top ranking factory and the instrument source
     * factory are handed provider fields that must already be assigned.
     */
    private void initialize(final AppComponentBuilder builder) {
        this.coreComponent = builder.coreComponent;
        // InstrumentSubjectFactory gets builder.appModule directly, so this line does not depend
        // on the appModule field being assigned before it.
        this.instrumentSubjectProvider =
                DoubleCheck.provider(InstrumentSubjectFactory.create(builder.appModule));
        this.appModule = builder.appModule;
        this.groupSubjectProvider =
                DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.appModule));
        // These five providers must be assigned before the two factories below read them; moving
        // them later would hand null providers to TopRankingDetailPresenter_Factory.create and
        // InstrumentSourceFactory.create.
        this.preferencesProvider = new PreferencesProvider(builder.coreComponent);
        this.httpClientProvider = new HttpClientProvider(builder.coreComponent);
        this.trackingProvider = new TrackingProvider(builder.coreComponent);
        this.feedbackProvider = new FeedbackProvider(builder.coreComponent);
        this.idsProvider = new IntegerListProvider(builder.coreComponent);
        // The factory receives the five provider objects, not their values. DoubleCheck defers the
        // call into the wrapped factory until the first get(), so no top ranking presenter exists
        // until a top ranking screen is injected.
        this.screenViewModelProvider =
                DoubleCheck.provider(
                        TopRankingDetailPresenter_Factory.create(
                                preferencesProvider,
                                httpClientProvider,
                                trackingProvider,
                                feedbackProvider,
                                idsProvider));
        // Shares httpClientProvider with the top ranking presenter. The InstrumentSource is made
        // on the first instrumentSource() call and reused after that.
        this.priceCacheProvider =
                DoubleCheck.provider(InstrumentSourceFactory.create(httpClientProvider));
        // Independent of the fields set above; it reads builder.appModule like the two subject
        // providers, so its position in this method has no effect on the others.
        this.pendingInstrumentSubjectProvider =
                DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.appModule));
    }

    /**
     * Each public inject overload only forwards to a private injectX method. Java picks the
     * overload from the static type of the argument, so an object passed under a parent type gets
     * the injections written for that parent type.
     */
    @Override
    public void inject(NotificationOverviewActivity activity) {
        injectNotificationOverviewActivity(activity);
    }

    @Override
    public void inject(DepotDetailActivity activity) {
        injectDepotDetailActivity(activity);
    }

    @Override
    public void inject(ShareOverviewFragment fragment) {
        injectShareOverviewFragment(fragment);
    }

    @Override
    public void inject(NewsDetailInstrumentListFragment fragment) {
        injectNewsDetailInstrumentListFragment(fragment);
    }

    @Override
    public void inject(AnalysisDetailActivity activity) {
        injectAnalysisDetailActivity(activity);
    }

    @Override
    public void inject(TalraRenFragment fragment) {
        injectTalraRenFragment(fragment);
    }

    @Override
    public void inject(NotificationListFragment fragment) {
        injectNotificationListFragment(fragment);
    }

    @Override
    public void inject(ShareOverviewActivity activity) {
        injectShareOverviewActivity(activity);
    }

    @Override
    public void inject(NotificationSettingsFragment fragment) {
        injectNotificationSettingsFragment(fragment);
    }

    @Override
    public void inject(ChartMenuView view) {
        injectChartMenuView(view);
    }

    @Override
    public void inject(ChartFullscreenActivity activity) {
        injectChartFullscreenActivity(activity);
    }

    @Override
    public void inject(TopRankingFragment fragment) {
        injectTopRankingFragment(fragment);
    }

    @Override
    public void inject(LimitOverviewActivity activity) {
        injectLimitOverviewActivity(activity);
    }

    @Override
    public void inject(ShareDetailFragment fragment) {
        injectShareDetailFragment(fragment);
    }

    @Override
    public void inject(DortaTixActivity activity) {
        injectDortaTixActivity(activity);
    }

    @Override
    public void inject(NewsFragment fragment) {
        injectNewsFragment(fragment);
    }

    @Override
    public void inject(ShareVerticalTableFragment fragment) {
        injectShareVerticalTableFragment(fragment);
    }

    @Override
    public void inject(AnalysisOverviewListFragment fragment) {
        injectAnalysisOverviewListFragment(fragment);
    }

    @Override
    public void inject(NewsOverviewActivity activity) {
        injectNewsOverviewActivity(activity);
    }

    @Override
    public void inject(NewsDetailActivity activity) {
        injectNewsDetailActivity(activity);
    }

    @Override
    public void inject(DepotOverviewFragment fragment) {
        injectDepotOverviewFragment(fragment);
    }

    @Override
    public void inject(DepotEntrySetupActivity activity) {
        injectDepotEntrySetupActivity(activity);
    }

    /**
     * Draws from the BeforeRequestSubjectFactory-based provider, not the one behind
     * instrumentSubject().
     */
    @Override
    public BehaviorSubject<Instrument> pendingInstrumentSubject() {
        // The first call creates the subject through BeforeRequestSubjectFactory; later calls
        // return the same instance, which is also the one given to the share detail view model.
        return pendingInstrumentSubjectProvider.get();
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public void inject(DepotEntrySellActivity activity) {
        injectDepotEntrySellActivity(activity);
    }

    /**
     * Takes the PortfolioChartInjectable type, so any object of that type gets a fresh portfolio
     * chart repository and the event bus.
     */
    @Override
    public void inject(PortfolioChartInjectable instance) {
        injectPortfolioChartInjectable(instance);
    }

    @Override
    public void inject(NewsPagerItemFragment fragment) {
        injectNewsPagerItemFragment(fragment);
    }

    @Override
    public void inject(AnalysisDetailFragment fragment) {
        injectAnalysisDetailFragment(fragment);
    }

    @Override
    public void inject(VideoDetailActivity activity) {
        injectVideoDetailActivity(activity);
    }

    @Override
    public void inject(ShareDetailActivity activity) {
        injectShareDetailActivity(activity);
    }

    @Override
    public void inject(ChartListFragment fragment) {
        injectChartListFragment(fragment);
    }

    @Override
    public void inject(InstrumentFactsFragment fragment) {
        injectInstrumentFactsFragment(fragment);
    }

    @Override
    public void inject(InstrumentNewsListFragment fragment) {
        injectInstrumentNewsListFragment(fragment);
    }

    @Override
    public void inject(IntegrationActivity activity) {
        injectIntegrationActivity(activity);
    }

    @Override
    public void inject(RecommendationFragment fragment) {
        injectRecommendationFragment(fragment);
    }

    @Override
    public void inject(NewsDetailFragment fragment) {
        injectNewsDetailFragment(fragment);
    }

    @Override
    public BehaviorSubject<Instrument> instrumentSubject() {
        // Returns the memoized instrument subject, the same instance handed to the presenters
        // built here, so a value pushed into it is seen by any of those presenters subscribed to
        // it within this component.
        return instrumentSubjectProvider.get();
    }

    @Override
    public void inject(AutoPlayable instance) {
        // Accepts anything typed as AutoPlayable; it receives the base fragment injection, a price
        // history repository and a price history store.
        injectAutoPlayable(instance);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(VerticalTableFragment fragment) {
        injectVerticalTableFragment(fragment);
    }

    @Override
    public void inject(TopRankingDetailActivity activity) {
        injectTopRankingDetailActivity(activity);
    }

    @Override
    public void inject(DynamicTableFragment fragment) {
        injectDynamicTableFragment(fragment);
    }

    @Override
    public void inject(AppRegisterActivity activity) {
        injectAppRegisterActivity(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    @Override
    public void inject(ChartOverviewActivity activity) {
        injectChartOverviewActivity(activity);
    }

    @Override
    public void inject(SearchResultActivity activity) {
        injectSearchResultActivity(activity);
    }

    @Override
    public void inject(VideoDetailFragment fragment) {
        injectVideoDetailFragment(fragment);
    }

    @Override
    public InstrumentSource instrumentSource() {
        // The first call creates the InstrumentSource from httpClientProvider; every later call on
        // this component returns that same object.
        return priceCacheProvider.get();
    }

    @Override
    public void inject(NotificationSettingsHolderActivity activity) {
        injectNotificationSettingsHolderActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
        injectSettingsActivity(activity);
    }

    @Override
    public void inject(AnalysisOverviewActivity activity) {
        injectAnalysisOverviewActivity(activity);
    }

    /**
     * Injects the presenter first, then the event bus. The value passed as event bus is the core
     * getImageLoader() result, and every injectEventBus call in this class does the same. Each
     * core getter here goes through Preconditions.checkNotNull with the same message text.
     */
    private AnalysisDetailActivity injectAnalysisDetailActivity(AnalysisDetailActivity activity) {
        // A new presenter is built for each injection, so two activities injected one after the
        // other each get their own presenter.
        AnalysisDetailInjector.injectPresenter(activity, provideAnalysisDetailPresenter());
        AnalysisDetailInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Called by both the detail activity and the detail fragment, but once per injection, so the
     * two never share a presenter through this method. Arguments are positional: string provider,
     * account service, event tracker, image loader, price subject. Java evaluates them left to
     * right, so if getEventTracker() returns null the first two getters have already run, a
     * NullPointerException with the shared message is thrown, and the factory is never called.
     */
    private AnalysisDetailPresenter provideAnalysisDetailPresenter() {
        return AnalysisDetailPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same presenter-then-event-bus order as the analysis detail activity, with the overview
     * activity presenter in place of the detail one.
     */
    private AnalysisOverviewActivity injectAnalysisOverviewActivity(AnalysisOverviewActivity activity) {
        AnalysisOverviewInjector.injectPresenter(activity, provideAnalysisOverviewActivityPresenter());
        AnalysisOverviewInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Only three arguments, and the image loader comes first here, unlike the five-argument
     * presenters that start with the string provider; the factory's parameter order has to match
     * this order.
     */
    private AnalysisOverviewPresenter provideAnalysisOverviewPresenter() {
        return AnalysisOverviewPresenterFactory.create(
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The base fragment dependency goes in first through FragmentInjector, then the presenter,
     * then a new AnalysisOverviewAdapter constructed with no arguments.
     */
    private AnalysisOverviewListFragment injectAnalysisOverviewListFragment(
            AnalysisOverviewListFragment instance) {
        FragmentInjector
                .inject(instance,
                Preconditions
                .checkNotNull(coreComponent
                .getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        // The presenter comes from provideAnalysisOverviewPresenter, not from
        // provideAnalysisOverviewActivityPresenter, which feeds the overview activity.
        AnalysisOverviewListFragmentInjector.injectPresenter
                (instance,
                provideAnalysisOverviewPresenter());
        AnalysisOverviewListFragmentInjector.injectAdapter
                (instance,
                new AnalysisOverviewAdapter());
        return instance;
    }

    /**
     * Same five core arguments in the same order as provideAnalysisDetailPresenter, but passed to
     * a different factory and used only by the overview activity.
     */
    private AnalysisOverviewActivityPresenter provideAnalysisOverviewActivityPresenter() {
        return AnalysisOverviewActivityPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same pattern as the other activities: presenter first, then the event bus taken from
     * getImageLoader().
     */
    private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity activity) {
        AppRegisterActivityInjector.injectPresenter(activity, provideAppRegisterPresenter());
        AppRegisterActivityInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Used only by the app register activity; its argument list matches the login, register and
     * settings presenters argument for argument.
     */
    private AppRegisterPresenter provideAppRegisterPresenter() {
        return AppRegisterPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same presenter-then-event-bus order; the presenter is built with new rather than through a
     * factory.
     */
    private ChartFullscreenActivity injectChartFullscreenActivity(ChartFullscreenActivity activity) {
        ChartFullscreenActivityInjector.injectPresenter(activity, provideChartFullscreenPresenter());
        ChartFullscreenActivityInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Note the order: the image loader comes before the event tracker here, while
     * provideChartOverviewPresenter passes the event tracker first. The ChartFullscreenPresenter
     * constructor decides which order is right.
     */
    private ChartFullscreenPresenter provideChartFullscreenPresenter() {
        return new ChartFullscreenPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Adapter before presenter, the reverse of the analysis overview list fragment; both are set
     * after the base FragmentInjector step.
     */
    private ChartListFragment injectChartListFragment(
            ChartListFragment instance) {
        FragmentInjector
                .inject(instance,
                Preconditions
                .checkNotNull(coreComponent
                .getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        ChartListFragmentInjector.injectAdapter
                (instance,
                provideChartListAdapter());
        ChartListFragmentInjector.injectPresenter
                (instance,
                provideChartListPresenter());
        return instance;
    }

    /**
     * Takes only the core price subject; a new adapter is made for every chart list injection.
     */
    private ChartListAdapter provideChartListAdapter() {
        return new ChartListAdapter
                (Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A view rather than an activity or fragment, yet it gets the same presenter-then-event-bus
     * pair. Its presenter is the AssetChartPresenter, which carries the shared instrument subject.
     */
    private ChartMenuView injectChartMenuView(ChartMenuView view) {
        ChartMenuViewInjector.injectPresenter(view, provideAssetChartPresenter());
        ChartMenuViewInjector.injectEventBus(view,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return view;
    }

    /**
     * Needs only the news service and the account service; none of the other core services are
     * read.
     */
    private ChartListPresenter provideChartListPresenter() {
        return ChartListPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getNewsService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter first, then event bus, like the other activities.
     */
    private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity activity) {
        ChartOverviewActivityInjector.injectPresenter(activity, provideChartOverviewPresenter());
        ChartOverviewActivityInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Five core arguments in the common order string provider, account service, event tracker,
     * image loader, price subject; compare the different order used by the fullscreen presenter.
     */
    private ChartOverviewPresenter provideChartOverviewPresenter() {
        return new ChartOverviewPresenter(
                Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter, then adapter, then event bus. The presenter and the adapter each call
     * getAlertService() separately, so whether they hold the same alert service object depends on
     * the core component.
     */
    private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity activity) {
        DepotDetailActivityInjector.injectPresenter(activity, provideDepotDetailPresenter());
        DepotDetailActivityInjector.injectAdapter(activity, provideDepotDetailAdapter());
        DepotDetailActivityInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The only presenter built with getCache(). Its last argument is the instrument BehaviorSubject value from
     * the shared provider.
     */
    private AssetChartPresenter provideAssetChartPresenter() {
        // The instrument subject is fetched last, after the four core getters pass their null
        // checks; a null core dependency therefore stops construction before the memoized subject
        // is first created.
        return new AssetChartPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getCache(),
                "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * This activity receives a FavouritesPresenter rather than a presenter named for the sell
     * screen; the alert service is its sixth argument.
     */
    private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity activity) {
        DepotEntrySellActivityInjector.injectPresenter(activity, provideFavouritesPresenter());
        DepotEntrySellActivityInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * A new adapter on each call; getAlertService() is read again, in addition to the call made
     * for the depot detail presenter.
     */
    private DepotDetailAdapter provideDepotDetailAdapter() {
        return new DepotDetailAdapter(Preconditions.checkNotNull(coreComponent.getAlertService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The core getFragmentFactory() result goes in through injectHttpClient before the presenter
     * and the event bus. The presenter comes from provideDepotTradePresenter, so its version name
     * field has already been set when the activity receives it.
     */
    private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity activity) {
        DepotEntrySetupActivityInjector.injectHttpClient(activity,
                Preconditions.checkNotNull(coreComponent.getFragmentFactory(),
                "Cannot return null from a non-@Nullable component method"));
        DepotEntrySetupActivityInjector.injectPresenter(activity, provideDepotTradePresenter());
        DepotEntrySetupActivityInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Nine core arguments in factory order, starting with the news service and ending with the ad
     * service. Every getter runs on each call, so the depot detail screen asks the core component
     * for all nine services whenever it is injected.
     */
    private DepotDetailPresenter provideDepotDetailPresenter() {
        return DepotDetailPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getNewsService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAlertService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAdService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Field injection after construction: the presenter already exists when setRequestedField
     * runs, so its constructor cannot see the version name, and only code running after this step
     * can. getVersionName() is null-checked like the other getters.
     */
    private DepotTradePresenter injectDepotTradePresenter(
            DepotTradePresenter instance) {
        DepotTradeInjector.setRequestedField
                (instance,
                Preconditions
                .checkNotNull(coreComponent
                .getVersionName(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Six arguments; the alert service at the end is what separates it from the five-argument
     * presenters that share the first five.
     */
    private FavouritesPresenter provideFavouritesPresenter() {
        return new FavouritesPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAlertService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets only the presenter and a new DepotOverviewAdapter; the image loader that several other
     * fragments get through FragmentInjector is not passed to this fragment.
     */
    private DepotOverviewFragment injectDepotOverviewFragment(
            DepotOverviewFragment instance) {
        DepotOverviewFragmentInjector.injectPresenter(instance, provideDepotOverviewPresenter());
        DepotOverviewFragmentInjector.injectAdapter(instance, new DepotOverviewAdapter());
        return instance;
    }

    /**
     * Two steps: the factory builds the presenter from six core services, then
     * injectDepotTradePresenter sets its requested field, and only then is the presenter returned
     * to the caller.
     */
    private DepotTradePresenter provideDepotTradePresenter(
    ) {
        return injectDepotTradePresenter(
                DepotTradePresenterFactory.create(
                Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(coreComponent.getAlertService(),
                "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The base FragmentInjector step runs first, then a new TableAdapter, then the presenter.
     */
    private DynamicTableFragment injectDynamicTableFragment(
            DynamicTableFragment instance) {
        FragmentInjector
                .inject(instance,
                Preconditions
                .checkNotNull(coreComponent
                .getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        // TableAdapter takes no constructor arguments; a fresh one is made for every dynamic table
        // fragment.
        DynamicTableFragmentInjector.injectAdapter
                (instance,
                new TableAdapter());
        DynamicTableFragmentInjector.injectPresenter
                (instance,
                provideDynamicTablePresenter());
        return instance;
    }

    /**
     * Three arguments only; the fragment that receives it has no event bus set either.
     */
    private DepotOverviewPresenter provideDepotOverviewPresenter() {
        return new DepotOverviewPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base fragment step, then a DefaultFactsPresenter, which holds the shared instrument subject.
     */
    private InstrumentFactsFragment injectInstrumentFactsFragment(
            InstrumentFactsFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        FactsFragmentInjector.injectPresenter(fragment, provideDefaultFactsPresenter());
        return fragment;
    }

    /**
     * The shared instrument subject is the third argument, so this presenter observes the same
     * subject as the facts, news and share detail presenters of this component.
     */
    private DynamicTablePresenter provideDynamicTablePresenter() {
        return DynamicTablePresenterFactory.create(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get());
    }

    /**
     * Sets only the presenter, through FragmentPresenterInjector; the fragment gets no image
     * loader from this method.
     */
    private TalraRenFragment injectTalraRenFragment(
            TalraRenFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, provideTalraRenPresenter());
        return fragment;
    }

    /**
     * Two arguments: the account service and the shared instrument subject.
     */
    private DefaultFactsPresenter provideDefaultFactsPresenter() {
        return new DefaultFactsPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get());
    }

    /**
     * Uses the same NewsListFragmentInjector calls and the same news list adapter source as the
     * news fragment, but a presenter that carries the instrument subject.
     */
    private InstrumentNewsListFragment injectInstrumentNewsListFragment(
            InstrumentNewsListFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        NewsListFragmentInjector.injectPresenter(fragment, provideInstrumentNewsPresenter());
        NewsListFragmentInjector.injectAdapter(fragment, provideNewsListAdapter());
        return fragment;
    }

    /**
     * Six arguments ending with the shared instrument subject; the instrument service comes
     * fourth, before the price subject.
     */
    private TalraRenPresenter provideTalraRenPresenter() {
        return TalraRenPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getInstrumentService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Same three-step shape as the depot entry setup activity: getFragmentFactory() through
     * injectHttpClient, then presenter, then event bus.
     */
    private IntegrationActivity injectIntegrationActivity(
            IntegrationActivity activity) {
        IntegrationActivityInjector.injectHttpClient(activity,
                Preconditions.checkNotNull(coreComponent.getFragmentFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        IntegrationActivityInjector.injectPresenter(activity, provideIntegrationActivityPresenter());
        IntegrationActivityInjector.injectEventBus(activity,
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Takes both the instrument and the instrument-group BehaviorSubject values. provideNewsDetailPresenter is
     * the only other user of groupSubjectProvider.
     */
    private ShareOverviewPresenter provideShareOverviewPresenter() {
        // The instrument subject comes before the group subject. Both providers are memoized, so
        // this presenter and the news detail presenter of the same component hold the same pair of
        // subjects.
        return new ShareOverviewPresenter(
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get(),
                groupSubjectProvider.get());
    }

    /**
     * getFragmentFactory() through injectHttpClient first, then the limits detail presenter, then
     * the event bus, matching the integration and depot entry setup activities.
     */
    private DortaTixActivity injectDortaTixActivity(
            DortaTixActivity activity) {
        DortaTixActivityInjector.injectHttpClient(activity, Preconditions.checkNotNull(coreComponent.getFragmentFactory(),
                "Cannot return null from a non-@Nullable component method"));
        DortaTixActivityInjector.injectPresenter(activity, provideLimitsDetailPresenter());
        DortaTixActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * ActivityFactory.provideActivity(appModule) is called anew for every adapter; nothing here
     * caches its result.
     */
    private InstrumentListAdapter provideInstrumentListAdapter() {
        return new InstrumentListAdapter(
                Preconditions.checkNotNull(coreComponent.getInstrumentService(),
                "Cannot return null from a non-@Nullable component method"),
                ActivityFactory.provideActivity(appModule));
    }

    /**
     * Presenter, then a new LimitAdapter built with no arguments, then the event bus.
     */
    private LimitOverviewActivity injectLimitOverviewActivity(
            LimitOverviewActivity activity) {
        LimitOverviewActivityInjector.injectPresenter(activity, provideLimitsOverviewPresenter());
        LimitOverviewActivityInjector.injectAdapter(activity, new LimitAdapter());
        LimitOverviewActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Account service, image loader, event tracker, then the shared instrument subject, in that
     * order.
     */
    private InstrumentNewsPresenter provideInstrumentNewsPresenter(
    ) {
        return new InstrumentNewsPresenter(
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get());
    }

    /**
     * Presenter then event bus, the common activity pattern.
     */
    private LoginActivity injectLoginActivity(
            LoginActivity activity) {
        LoginActivityInjector.injectPresenter(activity, provideLoginPresenter());
        LoginActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Built with new; argument order matches the five-argument factory presenters.
     */
    private IntegrationActivityPresenter provideIntegrationActivityPresenter() {
        return new IntegrationActivityPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes NewsDetailPresenter2, not NewsDetailPresenter; the news detail instrument list
     * fragment is the one given NewsDetailPresenter.
     */
    private NewsDetailActivity injectNewsDetailActivity(
            NewsDetailActivity activity) {
        NewsDetailActivityInjector.injectPresenter(activity, provideNewsDetailPresenter2());
        // getSearchIndex() is passed on as returned, not routed through Preconditions.checkNotNull like the other
        // core getters in this method.
        NewsDetailActivityInjector.injectSearchIndex(activity, coreComponent.getSearchIndex());
        NewsDetailActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Eleven positional arguments; LimitsDetailPresenterFactory.create reads them in exactly this
     * order, ending with the instrument BehaviorSubject value.
     */
    private LimitsDetailPresenter provideLimitsDetailPresenter(
    ) {
        // The order is string provider, account service, event tracker, image loader, price
        // subject, instrument service, ad service, alert service, auth service, preferences, then
        // the instrument subject. A null from any of the ten core getters throws before the
        // factory is reached.
        return LimitsDetailPresenterFactory.create
                (
                Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getInstrumentService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAdService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAlertService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAuthService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get());
    }

    /**
     * Seven arguments: the first five match the limits detail presenter, followed by the auth
     * service and preferences; the instrument, ad and alert services and the instrument subject
     * are not passed here.
     */
    private LimitsOverviewPresenter provideLimitsOverviewPresenter() {
        return LimitPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAuthService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base fragment step, then a NewsDetailPresenter carrying both shared subjects, then an
     * InstrumentNewsAdapter.
     */
    private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(
            NewsDetailInstrumentListFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        NewsDetailInstrumentListFragmentInjector.injectPresenter(fragment, provideNewsDetailPresenter());
        NewsDetailInstrumentListFragmentInjector.injectAdapter(fragment, provideInstrumentNewsAdapter());
        return fragment;
    }

    /**
     * Same five core arguments and order as the register and settings presenters.
     */
    private LoginPresenter provideLoginPresenter() {
        return LoginPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The watchlist service is set after the factory has built the adapter. It is passed on as
     * returned, without Preconditions.checkNotNull.
     */
    private NewsListAdapter injectNewsListAdapter(NewsListAdapter instance) {
        NewsAdapterInjector.injectWatchlistService(instance, coreComponent.getWatchlistService());
        return instance;
    }

    /**
     * Built from the instrument service and the activity from ActivityFactory; the watchlist
     * service is not set on this adapter.
     */
    private InstrumentNewsAdapter provideInstrumentNewsAdapter() {
        return new InstrumentNewsAdapter(Preconditions.checkNotNull(coreComponent.getInstrumentService(),
                "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(appModule));
    }

    /**
     * Base fragment step, then a news overview presenter, then an adapter from
     * provideNewsListAdapter, which already has its watchlist service set.
     */
    private NewsFragment injectNewsFragment(NewsFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        NewsFragmentInjector.injectPresenter(fragment, provideNewsOverviewPresenter());
        NewsFragmentInjector.injectAdapter(fragment, provideNewsListAdapter());
        return fragment;
    }

    /**
     * The last two arguments are the instrument and group BehaviorSubject values, in that order, matching
     * provideShareOverviewPresenter.
     */
    private NewsDetailPresenter provideNewsDetailPresenter() {
        return new NewsDetailPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get(),
                groupSubjectProvider.get());
    }

    /**
     * Presenter, then event bus.
     */
    private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity activity) {
        NewsOverviewActivityInjector.injectPresenter(activity, provideNewsOverviewActivityPresenter());
        NewsOverviewActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Six arguments, with preferences first rather than last. Both the news detail activity and
     * the news detail fragment call this method, each injection getting its own presenter.
     */
    private NewsDetailPresenter2 provideNewsDetailPresenter2(
    ) {
        return new NewsDetailPresenter2(
                Preconditions.checkNotNull(coreComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is created with no arguments, so it gets nothing from the core component; only
     * the base fragment step uses the image loader.
     */
    private NewsPagerItemFragment injectNewsPagerItemFragment(
            NewsPagerItemFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        NewsPagerItemInjector.injectPresenter(fragment, new NewsPagerItemPresenter());
        return fragment;
    }

    /**
     * The factory builds the adapter from the activity, then injectNewsListAdapter sets the
     * watchlist service; callers receive it only after both steps. The news fragment and the
     * instrument news list fragment each trigger a separate run of this method.
     */
    private NewsListAdapter provideNewsListAdapter() {
        return injectNewsListAdapter(NewsListAdapterFactory.create(ActivityFactory.provideActivity(appModule)));
    }

    /**
     * Adapter first, then presenter; the fragment gets no base FragmentInjector step.
     */
    private NotificationListFragment injectNotificationListFragment(NotificationListFragment fragment) {
        NotificationListFragmentInjector.injectAdapter(fragment, new NotificationAdapter());
        NotificationListFragmentInjector.injectPresenter(fragment, provideNotificationListPresenter());
        return fragment;
    }

    /**
     * Three arguments with the image loader before the event tracker.
     */
    private NewsOverviewPresenter provideNewsOverviewPresenter() {
        return new NewsOverviewPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter, then event bus.
     */
    private NotificationOverviewActivity injectNotificationOverviewActivity(
            NotificationOverviewActivity activity) {
        NotificationOverviewActivityInjector.injectPresenter(activity, provideNotificationOverviewPresenter());
        NotificationOverviewActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Five core arguments in the common order.
     */
    private NewsOverviewActivityPresenter provideNewsOverviewActivityPresenter() {
        return new NewsOverviewActivityPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the presenter is set.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(
            NotificationSettingsFragment fragment) {
        NotificationSettingsFragmentInjector.injectPresenter(fragment, provideNotificationSettingsPresenter());
        return fragment;
    }

    /**
     * Preferences, image loader, price subject; the account service is not used here.
     */
    private NotificationListPresenter provideNotificationListPresenter() {
        return new NotificationListPresenter(Preconditions.checkNotNull(coreComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(
            NotificationSettingsHolderActivity activity) {
        // The value given to injectPresenter is a NotificationSettingsStore from
        // provideNotificationSettingsStore, not the NotificationSettingsPresenter used by the
        // settings fragment.
        NotificationSettingsHolderActivityInjector.injectPresenter(activity, provideNotificationSettingsStore());
        NotificationSettingsHolderActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Six arguments with preferences fifth, between the image loader and the price subject.
     */
    private NotificationOverviewPresenter provideNotificationOverviewPresenter() {
        return new NotificationOverviewPresenter(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two presenters, both fed the instrument BehaviorSubject value, plus a fresh adapter.
     */
    private RecommendationFragment injectRecommendationFragment(
            RecommendationFragment instance) {
        FragmentInjector
                .inject(instance,
                Preconditions
                .checkNotNull(coreComponent
                .getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        // Recommendation presenter first, then shares presenter; both are handed the same memoized
        // instrument subject within one component.
        RecommendationFragmentInjector.injectRecommendationPresenter
                (instance,
                provideRecommendationPresenter());
        RecommendationFragmentInjector.injectSharesPresenter
                (instance,
                provideSharesPresenter());
        RecommendationFragmentInjector.injectAdapter
                (instance,
                new RecommendationAdapter());
        return instance;
    }

    /**
     * Five core arguments in the common order; used only by the notification settings holder
     * activity.
     */
    private NotificationSettingsStore provideNotificationSettingsStore() {
        return new NotificationSettingsStore(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter, then event bus.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
        RegisterActivityInjector.injectPresenter(activity, provideRegisterPresenter());
        RegisterActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Two arguments: the account service and the core repository.
     */
    private NotificationSettingsPresenter provideNotificationSettingsPresenter() {
        return new NotificationSettingsPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter, adapter, event bus, in that order.
     */
    private SearchResultActivity injectSearchResultActivity(
            SearchResultActivity activity) {
        SearchResultActivityInjector.injectPresenter(activity, provideInstrumentSearchPresenter());
        SearchResultActivityInjector.injectAdapter(activity, provideInstrumentSearchAdapter());
        SearchResultActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Account service, event tracker, then the shared instrument subject.
     */
    private SharesPresenter provideSharesPresenter(
    ) {
        return SharesPresenterFactory.create
                (
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get());
    }

    /**
     * Presenter, then event bus.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        SettingsActivityInjector.injectPresenter(activity, provideSettingsPresenter());
        SettingsActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Same three inputs in the same order as the shares presenter, built with new instead of a
     * factory.
     */
    private RecommendationPresenter provideRecommendationPresenter(
    ) {
        return new RecommendationPresenter(
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get());
    }

    /**
     * No presenter: only the string provider and the ad service are set, each null-checked before
     * it is passed on.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragmentInjector.injectStringProvider(fragment, Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"));
        SettingsFragmentInjector.injectAdService(fragment, Preconditions.checkNotNull(coreComponent.getAdService(),
                "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Same five core arguments as the login presenter.
     */
    private RegisterPresenter provideRegisterPresenter() {
        return RegisterPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The activity gets the instrument subject directly through InstrumentActivityInjector before
     * its view model. The view model receives that same memoized subject plus the pending one, so
     * the activity and its view model hold one shared instrument subject.
     */
    private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity activity) {
        InstrumentActivityInjector.injectInstrumentSubject(activity, instrumentSubjectProvider.get());
        ShareDetailActivityInjector.injectViewModel(activity, provideShareDetailViewModel());
        ShareDetailActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Same shape as the instrument list adapter: instrument service plus an activity from
     * ActivityFactory.
     */
    private InstrumentSearchAdapter provideInstrumentSearchAdapter(
    ) {
        return new InstrumentSearchAdapter(
                Preconditions.checkNotNull(coreComponent.getInstrumentService(),
                "Cannot return null from a non-@Nullable component method"),
                ActivityFactory.provideActivity(appModule));
    }

    /**
     * Base fragment step, then a presenter holding both shared subjects, then an instrument list
     * adapter.
     */
    private ShareOverviewFragment injectShareOverviewFragment(ShareOverviewFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        ShareOverviewInjector.injectPresenter(fragment, provideShareOverviewPresenter());
        ShareOverviewInjector.injectAdapter(fragment, provideInstrumentListAdapter());
        return fragment;
    }

    /**
     * Six arguments with the core repository fifth, before the price subject.
     */
    private InstrumentSearchPresenter provideInstrumentSearchPresenter(
    ) {
        return new InstrumentSearchPresenter(
                Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Gets a view model instead of a presenter, then the event bus.
     */
    private ShareOverviewActivity injectShareOverviewActivity(ShareOverviewActivity activity) {
        ShareOverviewActivityInjector.injectViewModel(activity, provideShareOverviewViewModel());
        ShareOverviewActivityInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Five core arguments in the common order.
     */
    private SettingsPresenter provideSettingsPresenter() {
        return SettingsPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base fragment step, then a DefaultInstrumentPresenter holding the shared instrument subject.
     */
    private ShareVerticalTableFragment injectShareVerticalTableFragment(ShareVerticalTableFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        ShareVerticalTableFragmentInjector.injectPresenter(fragment, provideDefaultInstrumentPresenter());
        return fragment;
    }

    /**
     * Ten arguments. The last two are the subjects from the two distinct providers, instrument
     * first and pending second. This is the only place both subject providers are read for one
     * object; swapping them would give the view model each subject in the other's slot.
     */
    private ShareDetailViewModel provideShareDetailViewModel() {
        return ShareDetailFactory.create(
                Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getInstrumentService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAlertService(),
                "Cannot return null from a non-@Nullable component method"),
                instrumentSubjectProvider.get(), pendingInstrumentSubjectProvider.get());
    }

    /**
     * Base fragment step, then presenter, then a new ShareTableAdapter built with no arguments.
     */
    private ShareDetailFragment injectShareDetailFragment(ShareDetailFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        ShareDetailFragmentInjector.injectPresenter(fragment, provideShareDetailPresenter());
        ShareDetailFragmentInjector.injectAdapter(fragment, new ShareTableAdapter());
        return fragment;
    }

    /**
     * Five core arguments in the common order; no instrument subject is passed.
     */
    private ShareOverviewViewModel provideShareOverviewViewModel() {
        return ShareOverviewFactory.create(
                Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter comes from the memoized provider, so it is the same object the top ranking
     * detail activity receives; no event bus is set on this fragment.
     */
    private TopRankingFragment injectTopRankingFragment(TopRankingFragment fragment) {
        TopRankingFragmentInjector.injectPresenter(fragment, screenViewModelProvider.get());
        return fragment;
    }

    /**
     * Account service plus the shared instrument subject.
     */
    private DefaultInstrumentPresenter provideDefaultInstrumentPresenter() {
        return new DefaultInstrumentPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Gets the same memoized presenter as the top ranking fragment, then the event bus.
     */
    private TopRankingDetailActivity injectTopRankingDetailActivity(TopRankingDetailActivity activity) {
        TopRankingDetailInjector.injectPresenter(activity, screenViewModelProvider.get());
        TopRankingDetailInjector.injectEventBus(activity, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Account service, event tracker, then the shared instrument subject.
     */
    private ShareDetailPresenter provideShareDetailPresenter() {
        return ShareDetailPresenter_Factory.create(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Base fragment step, then a RelevantFactsPresenter holding the shared instrument subject.
     */
    private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment fragment) {
        FragmentInjector.inject(fragment, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        VerticalTableFragmentInjector.injectPresenter(fragment, provideRelevantFactsPresenter());
        return fragment;
    }

    /**
     * Same inputs as DefaultInstrumentPresenter: the account service and the shared instrument
     * subject.
     */
    private RelevantFactsPresenter provideRelevantFactsPresenter() {
        return new RelevantFactsPresenter(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Three arguments; shared by the video detail activity and fragment, each injection calling it
     * again.
     */
    private VideoDetailPresenter provideVideoDetailPresenter() {
        return VideoDetailPresenterFactory.create(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two steps like the news list adapter: the factory builds the store from the activity, then
     * injectPriceHistoryStore sets the watchlist service before the store is returned.
     */
    private PriceHistoryStore providePriceHistoryStore() {
        return injectPriceHistoryStore(PriceHistoryFactory.create(ActivityFactory.provideActivity(appModule)));
    }

    /**
     * Sets a field on a store that already exists, so the store's constructor cannot use the
     * watchlist service.
     */
    private PriceHistoryStore injectPriceHistoryStore(
            PriceHistoryStore instance) {
        // As with the news adapter, getWatchlistService() goes in as returned, without Preconditions.checkNotNull.
        PriceHistoryInjector.injectService(instance, coreComponent.getWatchlistService());
        return instance;
    }

    /**
     * Account service, image loader, event tracker, with the image loader second.
     */
    private PriceHistoryRepository providePriceHistoryRepository() {
        return new PriceHistoryRepository(Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base fragment step, then the repository, then the store; each comes from a provide method
     * that builds a new object.
     */
    private AutoPlayable injectAutoPlayable(AutoPlayable instance) {
        FragmentInjector.inject(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        PriceHistoryBinder.injectRepository(instance, providePriceHistoryRepository());
        PriceHistoryBinder.injectStore(instance, providePriceHistoryStore());
        return instance;
    }

    /**
     * Five core arguments in the common order.
     */
    private PortfolioChartRepository providePortfolioChartRepository() {
        return new PortfolioChartRepository(Preconditions.checkNotNull(coreComponent.getStringProvider(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAccountService(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEventTracker(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPriceSubject(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Repository first, then the event bus; no base FragmentInjector step.
     */
    private PortfolioChartInjectable injectPortfolioChartInjectable(
            PortfolioChartInjectable instance) {
        PortfolioChartInjector.injectRepository(instance, providePortfolioChartRepository());
        PortfolioChartInjector.injectEventBus(instance, Preconditions.checkNotNull(coreComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the presenter is set; it comes from the same method as the analysis detail activity's
     * presenter but is a separate build.
     */
    private AnalysisDetailFragment injectAnalysisDetailFragment(AnalysisDetailFragment fragment) {
        AnalysisFragmentInjector.injectPresenter(fragment, provideAnalysisDetailPresenter());
        return fragment;
    }

    /**
     * Only the presenter, from provideNewsDetailPresenter2, the same source as the news detail
     * activity.
     */
    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment fragment) {
        NewsDetailFragmentInjector.injectPresenter(fragment, provideNewsDetailPresenter2());
        return fragment;
    }

    /**
     * Only the presenter; this activity gets no event bus from this method.
     */
    private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity activity) {
        VideoDetailInjector.injectPresenter(activity, provideVideoDetailPresenter());
        return activity;
    }

    /**
     * Only the presenter, built by the same method as the video detail activity's.
     */
    private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment fragment) {
        VideoDetailFragmentInjector.injectPresenter(fragment, provideVideoDetailPresenter());
        return fragment;
    }

    /**
     * Holds the core component and reads it on each get(); nothing is cached, so repeated calls
     * ask the core component every time.
     */
    private static class PreferencesProvider implements Provider<UserSessionManager> {
        private final app.injection.AppComponent coreComponent;

        PreferencesProvider(app.injection.AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public UserSessionManager get() {
            // A null from getStringProvider() throws NullPointerException here with the shared
            // message.
            return Preconditions
                    .checkNotNull(coreComponent.getStringProvider(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same structure as PreferencesProvider; only the getter and the declared type differ.
     */
    private static class HttpClientProvider implements Provider<MarketRepository> {
        private final app.injection.AppComponent coreComponent;

        HttpClientProvider(app.injection.AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public MarketRepository get() {
            // A null from getAccountService() throws here, at get() time, not when the provider is
            // created.
            return Preconditions
                    .checkNotNull(coreComponent.getAccountService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached pattern, reading getEventTracker() on each get().
     */
    private static class TrackingProvider implements Provider<CompositeTracker> {
        private final app.injection.AppComponent coreComponent;

        TrackingProvider(app.injection.AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public CompositeTracker get() {
            return Preconditions
                    .checkNotNull(coreComponent.getEventTracker(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached pattern, reading getImageLoader() on each get().
     */
    private static class FeedbackProvider implements Provider<RxBus> {
        private final app.injection.AppComponent coreComponent;

        FeedbackProvider(app.injection.AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public RxBus get() {
            return Preconditions
                    .checkNotNull(coreComponent.getImageLoader(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached pattern, reading getPriceSubject() on each get().
     */
    private static class IntegerListProvider implements
            Provider<DataStream<List<Integer>>> {
        private final app.injection.AppComponent coreComponent;

        IntegerListProvider(app.injection.AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public DataStream<List<Integer>> get() {
            return Preconditions
                    .checkNotNull(coreComponent.getPriceSubject(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two required inputs. Setters may be called in any order and more than once; the
     * last non-null value wins.
     */
    public static final class AppComponentBuilder {
        private InstrumentModule appModule;

        private app.injection.AppComponent coreComponent;

        private AppComponentBuilder() {
        }

        /**
         * Checks appModule first, so when both inputs are unset the exception names
         * InstrumentModule; the message is the canonical class name followed by " must be set".
         * Each build() makes a new component with its own memoized subjects, so two components
         * built from this builder do not share instrument subjects.
         */
        public AppGraph build() {
            if (appModule == null) {
                throw new IllegalStateException(InstrumentModule.class.getCanonicalName()
                        + " must be set");
            }
            if (coreComponent == null) {
                throw new IllegalStateException(app.injection.AppComponent.class
                        .getCanonicalName()
                        + " must be set");
            }
            // The builder is passed whole, and initialize copies its fields, so setter calls on
            // this builder afterwards do not change the component already built.
            return new AppComponent(this);
        }

        /**
         * The module passes through Preconditions.checkNotNull before it is stored. Returns this so the calls can be
         * chained.
         */
        public AppComponentBuilder setAppModule(InstrumentModule module) {
            // A null module throws NullPointerException before the assignment, so any module set
            // earlier stays in place.
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponentBuilder setCoreComponent(app.injection.AppComponent component) {
            // Same null rule as setAppModule: a null component throws immediately and leaves any
            // earlier value untouched.
            this.coreComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
