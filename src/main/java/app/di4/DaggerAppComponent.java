/*
 * Connects Android activities, fragments, views and adapters to the objects they need. Each public
 * inject overload passes its target to a private inject method. That method builds presenters and
 * adapters from getters on the AppComponent stored in dependencies, then hands each value to a
 * per-class injector helper. Almost every getter result goes through Preconditions.checkNotNull,
 * so a null from the component becomes a NullPointerException at the moment of injection. A few
 * values come from Provider fields that initialize creates once through DoubleCheck.provider: two
 * Instrument subjects, a group subject, a TopRankingDetailPresenter and an InstrumentSource.
 * Everything else is rebuilt on every call. Instances exist only through Builder, which requires
 * an InstrumentModule and an AppComponent before the constructor runs initialize.
 */
package app.di4;

import analysis.AnalysisDetailActivity;
import analysis.AnalysisDetailInjector;
import analysis.AnalysisDetailPresenter;
import app.analysis2.AnalysisOverviewAdapter;
import app.analysis2.AnalysisOverviewAdapterFactory;
import app.analysis2.AnalysisOverviewAdapterInjector;
import app.analysis2.AnalysisOverviewListFragment;
import app.analysis2.AnalysisOverviewListFragmentInjector;
import app.analysis2.AnalysisOverviewPresenter;
import app.base.BaseFragmentInjector;
import chart.ChartOverviewPresenter;
import app.core.AppConfig;
import app.core.ContextHolder;
import app.datasource.DataSource;
import app.depot.DepotEntrySellPresenter;
import app.depotsetup.DepotEntrySetupPresenter;
import app.depotsetup.DepotEntrySetupPresenterFactory;
import app.depotsetup.DepotEntrySetupPresenterInjector;
import app.etfdetail.EtfDetailPresenter;
import app.etfdetail.EtfDetailPresenterFactory;
import app.etfoverview.EtfOverviewPresenter;
import app.etfoverview.EtfOverviewPresenterFactory;
import app.favourite.FavouritesAdapter;
import app.favourite.FavouritesFragment;
import app.favourite.FavouritesFragmentInjector;
import app.favourite.FavouritesPresenter;
import app.favourite.FavouritesPresenterFactory;
import app.injection.AppComponent;
import app.instrument.InstrumentActivityInjector;
import app.instrument2.InstrumentSource;
import app.instrument2.InstrumentSourceFactory;
import app.talraren.FragmentPresenterInjector;
import app.talraren.TalraRenFragment;
import app.talraren.TalraRenPresenter;
import app.talraren.VerticalTablePresenter;
import app.instrumentlist.ShareOverviewPresenter;
import app.limit.LimitOverviewActivity;
import app.limit.LimitOverviewActivityInjector;
import app.limit.LimitPresenterFactory;
import app.limit.LimitsOverviewPresenter;
import app.login.LoginPresenter;
import app.login.LoginPresenterFactory;
import app.market.MarketActivity;
import app.market.MarketActivityInjector;
import app.market.MarketPresenter;
import app.market.MarketPresenterFactory;
import app.news2.InstrumentNewsAdapter;
import app.news2.InstrumentNewsListFragment;
import app.news2.InstrumentNewsListFragmentInjector;
import app.news2.InstrumentNewsPresenter;
import app.news2.NewsFragment;
import app.news2.NewsFragmentInjector;
import app.news2.NewsListAdapter;
import app.news2.NewsListAdapterFactory;
import app.news2.NewsListAdapterInjector;
import app.news2.NewsPresenter;
import app.newsoverview.NewsOverviewPresenter;
import app.portfolio.PortfolioAdapter;
import app.portfolio.PortfolioFragment;
import app.portfolio.PortfolioFragmentInjector;
import app.portfolio.PortfolioPresenter;
import app.portfolio.PortfolioPresenterFactory;
import app.portfoliochart.PortfolioChartActivity;
import app.portfoliochart.PortfolioChartActivityInjector;
import app.portfoliochart.PortfolioChartPresenter;
import app.portfoliochart.PortfolioChartPresenterFactory;
import app.portfoliochart.PortfolioChartView;
import app.portfoliochart.PortfolioChartViewInjector;
import app.pricehistory.PriceHistoryBinder;
import app.pricehistory.PriceHistoryBinderInjector;
import app.pricehistory.PriceHistoryFactory;
import app.pricehistory.PriceHistoryPresenter;
import app.pricehistory.PriceHistoryView;
import app.pricehistory.PriceHistoryViewInjector;
import app.register.AppRegisterPresenter;
import app.register.AppRegisterPresenterFactory;
import app.register.RegisterPresenter;
import app.register.RegisterPresenterFactory;
import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;
import app.store.ValueStore;
import app.topranking.ui.TopRankingDetailActivity;
import app.topranking.ui.TopRankingDetailInjector;
import app.topranking.ui.TopRankingDetailPresenter;
import app.topranking.ui.TopRankingDetailPresenter_Factory;
import app.topranking.ui.TopRankingFragment;
import app.topranking.ui.TopRankingFragmentInjector;
import chartlist.ChartListFragment;
import chartlist.ChartListFragmentInjector;
import chartlist.ChartListPresenter;
import chartlist.ChartListPresenterFactory;

import app.di2.DoubleCheck;
import dagger.internal.Preconditions;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivity;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivityInjector;
import de.oblefen.net.common.ui.chart.ChartFullscreenPresenter;
import de.oblefen.net.common.ui.chart.ChartMenuPresenter;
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
import de.oblefen.net.common.util.tracking.Tracker;
import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.etf.ui.detail.EtfDetailActivityInjector;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivity;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivityInjector;

import depot.DepotOverviewAdapter;
import depot.DepotOverviewFragment;
import depot.DepotOverviewFragmentInjector;
import depot.DepotOverviewPresenter;
import etf.overview.EtfInjector;
import etf.overview.EtfListAdapter;
import etf.overview.EtfOverviewFragment;
import facts.view.FactsAdapter;
import facts.view.FactsFragmentInjector;
import facts.view.InstrumentFactsFragment;
import instrument.activity.ActivityFactory;
import instrument.activity.InstrumentSubjectFactory;
import instrument.activity.InstrumentGroupSubjectFactory;
import instrument.activity.InstrumentModule;
import instrument.activity.BeforeRequestSubjectFactory;
import integration.IntegrationActivityPresenter;

import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Provider;

import dortatix.DortaTixActivity;
import dortatix.DortaTixActivityInjector;
import dortatix.DortaTixAdapter;
import dortatix.LimitsDetailPresenter;
import dortatix.LimitsDetailPresenterFactory;
import news.detail.NewsDetailFragment;
import news.detail.NewsDetailFragmentInjector;
import news.detail.NewsDetailInstrumentListPresenter;
import news.detail.NewsDetailPresenter;
import notification.NotificationOverviewPresenter;
import notification.settings.NotificationSettingsHolderPresenter;
import notification.settings.NotificationSettingsPresenter;
import notifications.NotificationAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragmentInjector;
import notifications.NotificationListPresenter;
import settings.ui.SettingsPresenter;
import settings.ui.SettingsPresenterFactory;

public final class DaggerAppComponent implements UiInjector {
    /**
     * The AppComponent passed to the Builder. The build and inject methods call its getters each
     * time they run, so a value reflects what the component returns at injection time, not at
     * construction time.
     */
    private AppComponent dependencies;
    /**
     * The InstrumentModule passed to the Builder. It is read whenever an adapter needs
     * ActivityFactory.provideActivity, which happens in the ETF list, instrument news, search,
     * news list and analysis overview adapters.
     */
    private InstrumentModule appModule;
    /**
     * Created from BeforeRequestSubjectFactory. Its get() result goes to the instrument-bound
     * presenters, to EtfDetailActivity and to instrumentSubject(). Whether repeated get() calls
     * return one shared subject depends on the DoubleCheck.provider wrapper, not on this class.
     */
    private Provider<BehaviorSubject<Instrument>> instrumentSubjectProvider;
    /**
     * Read only by buildShareOverviewPresenter and buildNewsDetailInstrumentListPresenter, and in
     * both it is passed right after the instrument subject.
     */
    private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubjectProvider;
    /**
     * This field and the four below it wrap single AppComponent getters as Provider objects. They
     * are read only in initialize, where they feed TopRankingDetailPresenter_Factory; the config
     * one also feeds InstrumentSourceFactory.
     */
    private ContextProvider contextProviderField;
    private ConfigProvider configProviderField;
    private TrackingProvider trackingProviderField;
    private DataSourceProvider dataSourceProviderField;
    private IntegerListProvider idsProviderField;
    /**
     * Supplies the TopRankingDetailPresenter for both TopRankingDetailActivity and
     * TopRankingFragment. That presenter is not rebuilt per injection like most here; it is
     * fetched through the provider created in initialize.
     */
    private Provider<TopRankingDetailPresenter> sessionProvider;
    /**
     * Backs instrumentSource(). Its factory gets only the config provider, so the InstrumentSource
     * depends on no other component value from this class.
     */
    private Provider<InstrumentSource> notifierProvider;
    /**
     * Same type as instrumentSubjectProvider but created by InstrumentSubjectFactory, not
     * BeforeRequestSubjectFactory. Because the types match, swapping the two at a call site, for
     * example in buildEtfDetailPresenter, still compiles.
     */
    private Provider<BehaviorSubject<Instrument>> selectedInstrumentSubjectProvider;

    /**
     * The presenter is injected before the data source. If getDataSource returns null, the
     * NullPointerException comes after the presenter has already been set on the activity, leaving
     * the activity partly injected.
     */
    private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity activity) {
        AppRegisterActivityInjector.injectPresenter(activity, buildAppRegisterPresenter());
        AppRegisterActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The presenter comes from a constructor call with its own argument order. The data source is
     * then fetched again separately, so the activity and its presenter each receive whatever
     * getDataSource returns on its own call.
     */
    private ChartFullscreenActivity injectChartFullscreenActivity(ChartFullscreenActivity activity) {
        ChartFullscreenActivityInjector.injectPresenter(activity, buildChartFullscreenPresenter());
        ChartFullscreenActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Fragments that extend the base type get their data source through BaseFragmentInjector
     * first, then adapter, then presenter. Both adapter and presenter are built fresh on every
     * call, so injecting the same fragment again replaces both.
     */
    private PortfolioFragment injectPortfolioFragment(PortfolioFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        PortfolioFragmentInjector.injectAdapter(fragment, buildPortfolioAdapter());
        PortfolioFragmentInjector.injectPresenter(fragment, buildPortfolioPresenter());
        return fragment;
    }

    /**
     * The five values are checked in order: context holder, config, tracker, data source, ids
     * store. Java evaluates arguments left to right, so a null config stops evaluation before
     * getTracker is even called. Both injectPortfolioChartActivity and injectPortfolioChartView
     * call this method, and each call runs the factory again.
     */
    private PortfolioChartPresenter buildPortfolioChartPresenter() {
        return PortfolioChartPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ChartMenuView is a view, yet it gets the same presenter-then-data-source pair as the
     * activities. Its presenter is tied to the instrument subject through buildChartMenuPresenter.
     */
    private ChartMenuView injectChartMenuView(ChartMenuView view) {
        ChartMenuViewInjector.injectPresenter(view, buildChartMenuPresenter());
        ChartMenuViewInjector.injectDataSource(view,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return view;
    }

    /**
     * Takes only data source, config and tracker, in that order. Unlike most presenters here it
     * needs no context holder or ids store.
     */
    private FavouritesPresenter buildFavouritesPresenter() {
        return FavouritesPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same two-step pattern as the other chart screens. The presenter is a new
     * ChartOverviewPresenter on each call, not a shared one.
     */
    private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity activity) {
        ChartOverviewActivityInjector.injectPresenter(activity, buildChartOverviewPresenter());
        ChartOverviewActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Uses the five-value set (context holder, config, tracker, data source, ids store) that
     * recurs across many builders here. If the component's tracker is null, the call fails with
     * the shared message before getDataSource runs.
     */
    private MarketPresenter buildMarketPresenter() {
        return MarketPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is built before the adapter, and both read getDepotRepository separately. The
     * adapter and presenter each hold the repository returned on their own call, which is one
     * object only if the component returns the same one each time.
     */
    private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity activity) {
        DepotDetailActivityInjector.injectPresenter(activity, buildDepotDetailPresenter());
        DepotDetailActivityInjector.injectAdapter(activity, buildDepotDetailAdapter());
        DepotDetailActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Runs the factory with the common five values. It is used only by injectAppRegisterActivity,
     * once per injection.
     */
    private AppRegisterPresenter buildAppRegisterPresenter() {
        return AppRegisterPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sell screens get a presenter built with the depot repository in addition to the common five
     * values, then the data source.
     */
    private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity activity) {
        DepotEntrySellActivityInjector.injectPresenter(activity, buildDepotEntrySellPresenter());
        DepotEntrySellActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Built with a direct constructor, not a factory. Here the data source comes before the
     * tracker, matching this constructor, while most factory calls in this class put the tracker
     * first.
     */
    private ChartFullscreenPresenter buildChartFullscreenPresenter() {
        return new ChartFullscreenPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The user session is injected before the presenter is built. Because
     * buildDepotEntrySetupPresenter runs its own getters, a failure inside it leaves the session
     * already set on the activity.
     */
    private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity activity) {
        DepotEntrySetupActivityInjector.injectUserSession(activity,
                Preconditions.checkNotNull(dependencies.getUserSession(), "Cannot return null from a non-@Nullable component method"));
        DepotEntrySetupActivityInjector.injectPresenter(activity, buildDepotEntrySetupPresenter());
        DepotEntrySetupActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The adapter depends only on the ids store. A new instance is created on every fragment
     * injection.
     */
    private PortfolioAdapter buildPortfolioAdapter() {
        return new PortfolioAdapter(Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * On this path the input validator is set on the presenter only after its factory has
     * returned. So the validator is not available to code that runs during the presenter's
     * construction.
     */
    private DepotEntrySetupPresenter injectDepotEntrySetupPresenter(DepotEntrySetupPresenter presenter) {
        DepotEntrySetupPresenterInjector.injectInputValidator(presenter, Preconditions.checkNotNull(dependencies.getInputValidator(), "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Takes the portfolio service and config only, which is a different set from the chart and
     * depot-detail presenters that also use the portfolio service.
     */
    private PortfolioPresenter buildPortfolioPresenter() {
        return PortfolioPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getPortfolioService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * No data source is injected here, unlike most fragments in this class. The adapter is a new
     * DepotOverviewAdapter with no constructor arguments, so it depends on nothing from the
     * component.
     */
    private DepotOverviewFragment injectDepotOverviewFragment(DepotOverviewFragment fragment) {
        DepotOverviewFragmentInjector.injectPresenter(fragment, buildDepotOverviewPresenter());
        DepotOverviewFragmentInjector.injectAdapter(fragment, new DepotOverviewAdapter());
        return fragment;
    }

    /**
     * Same five values as buildPortfolioChartPresenter but through a direct constructor. A fresh
     * presenter is built for every ChartOverviewActivity injection.
     */
    private ChartOverviewPresenter buildChartOverviewPresenter() {
        return new ChartOverviewPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The instrument subject is set on the activity before the presenter is built.
     * buildEtfDetailPresenter then calls instrumentSubjectProvider.get() again and also reads
     * selectedInstrumentSubjectProvider, so the activity and presenter each get what those
     * providers return on separate calls.
     */
    private EtfDetailActivity injectEtfDetailActivity(EtfDetailActivity activity) {
        InstrumentActivityInjector.injectInstrumentSubject(activity, instrumentSubjectProvider.get());
        EtfDetailActivityInjector.injectPresenter(activity, buildEtfDetailPresenter());
        EtfDetailActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Only this builder and buildEtfDetailPresenter's neighbours use a domain service together
     * with a subject. Here the chart service comes fifth and the instrument subject is last.
     */
    private ChartMenuPresenter buildChartMenuPresenter() {
        return new ChartMenuPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getChartService(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * The data source is set first, then a ShareOverviewPresenter and an EtfListAdapter, both
     * built fresh. EtfInjector takes the presenter type as given even though the target is an ETF
     * overview fragment.
     */
    private EtfOverviewFragment injectEtfOverviewFragment(EtfOverviewFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        EtfInjector.injectPresenter(fragment, buildShareOverviewPresenter());
        EtfInjector.injectAdapter(fragment, buildEtfListAdapter());
        return fragment;
    }

    /**
     * The adapter depends only on the depot repository. It is rebuilt for each DepotDetailActivity
     * injection alongside the presenter.
     */
    private DepotDetailAdapter buildDepotDetailAdapter() {
        return new DepotDetailAdapter(Preconditions.checkNotNull(dependencies.getDepotRepository(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter comes from the ETF overview factory; the data source is fetched separately
     * afterwards.
     */
    private EtfOverviewActivity injectEtfOverviewActivity(EtfOverviewActivity activity) {
        EtfOverviewActivityInjector.injectPresenter(activity, buildEtfOverviewPresenter());
        EtfOverviewActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Nine checked getters. The portfolio service comes first, and the alert service, depot
     * repository and settings store extend the common set. A null from any of them, for example
     * the settings store in last place, aborts the build after all eight earlier getters have run.
     */
    private DepotDetailPresenter buildDepotDetailPresenter() {
        return DepotDetailPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getPortfolioService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDepotRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * FragmentPresenterInjector receives a TalraRenPresenter, which holds only the config and the
     * instrument subject. The data source is set through the shared base injector first.
     */
    private TalraRenFragment injectTalraRenFragment(TalraRenFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        FragmentPresenterInjector.injectPresenter(fragment, buildTalraRenPresenter());
        return fragment;
    }

    /**
     * The common five values plus the depot repository, passed last to the constructor.
     */
    private DepotEntrySellPresenter buildDepotEntrySellPresenter() {
        return new DepotEntrySellPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDepotRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only a presenter is injected; this fragment receives no data source from this class.
     */
    private ChartListFragment injectChartListFragment(ChartListFragment fragment) {
        ChartListFragmentInjector.injectPresenter(fragment, buildChartListPresenter());
        return fragment;
    }

    /**
     * Built in two steps: the factory gets six checked getters, then
     * injectDepotEntrySetupPresenter adds the input validator and returns the same object it was
     * given.
     */
    private DepotEntrySetupPresenter buildDepotEntrySetupPresenter() {
        return injectDepotEntrySetupPresenter(DepotEntrySetupPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDepotRepository(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Shares buildNewsListAdapter with injectNewsFragment. Each injection calls the builder anew,
     * and the ad provider is set on the adapter before the fragment receives it.
     */
    private InstrumentNewsListFragment injectInstrumentNewsListFragment(InstrumentNewsListFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        InstrumentNewsListFragmentInjector.injectPresenter(fragment, buildInstrumentNewsPresenter());
        InstrumentNewsListFragmentInjector.injectAdapter(fragment, buildNewsListAdapter());
        return fragment;
    }

    /**
     * Only context holder, config and tracker. This presenter takes no data source even though
     * other fragment presenters do.
     */
    private DepotOverviewPresenter buildDepotOverviewPresenter() {
        return new DepotOverviewPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Follows the same session, then presenter, then data source order as
     * injectDepotEntrySetupActivity and injectLimitOverviewActivity.
     */
    private IntegrationActivity injectIntegrationActivity(IntegrationActivity activity) {
        IntegrationActivityInjector.injectUserSession(activity,
                Preconditions.checkNotNull(dependencies.getUserSession(), "Cannot return null from a non-@Nullable component method"));
        IntegrationActivityInjector.injectPresenter(activity, buildIntegrationActivityPresenter());
        IntegrationActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Eight checked getters, including the instrument service, alert service and depot repository,
     * are followed by two Instrument subjects. The first comes from instrumentSubjectProvider and
     * the second from selectedInstrumentSubjectProvider.
     */
    private EtfDetailPresenter buildEtfDetailPresenter() {
        return EtfDetailPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDepotRepository(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get(), selectedInstrumentSubjectProvider.get());
    }

    /**
     * The user session, presenter and data source are set in that order. The presenter needs the
     * most inputs in this class, so this activity's injection calls the most component getters.
     */
    private LimitOverviewActivity injectLimitOverviewActivity(LimitOverviewActivity activity) {
        LimitOverviewActivityInjector.injectUserSession(activity, Preconditions.checkNotNull(dependencies.getUserSession(), "Cannot return null from a non-@Nullable component method"));
        LimitOverviewActivityInjector.injectPresenter(activity, buildLimitsOverviewPresenter());
        LimitOverviewActivityInjector.injectDataSource(activity, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Pairs the instrument service with the value ActivityFactory derives from appModule.
     * InstrumentNewsAdapter and InstrumentSearchAdapter are built from the same pair.
     */
    private EtfListAdapter buildEtfListAdapter() {
        return new EtfListAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(appModule));
    }

    /**
     * DortaTixActivity receives a LimitsDetailPresenter and a new DortaTixAdapter that takes no
     * arguments, then the data source.
     */
    private DortaTixActivity injectDortaTixActivity(DortaTixActivity activity) {
        DortaTixActivityInjector.injectPresenter(activity, buildLimitsDetailPresenter());
        DortaTixActivityInjector.injectAdapter(activity, new DortaTixAdapter());
        DortaTixActivityInjector.injectDataSource(activity, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Uses the common five values through the ETF overview factory. This is the presenter for the
     * ETF overview activity, not for EtfOverviewFragment, which gets a ShareOverviewPresenter.
     */
    private EtfOverviewPresenter buildEtfOverviewPresenter() {
        return EtfOverviewPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A login presenter from its factory, then the data source. Both are read anew on each
     * injection.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        LoginActivityInjector.injectPresenter(activity, buildLoginPresenter());
        LoginActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Needs only the config and the instrument subject. The subject is whatever
     * instrumentSubjectProvider.get() returns at this call.
     */
    private TalraRenPresenter buildTalraRenPresenter() {
        return new TalraRenPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * getNewsSharer is not wrapped in checkNotNull, unlike the values around it. A null sharer
     * therefore reaches the injector unchanged instead of failing here.
     */
    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity activity) {
        NewsDetailActivityInjector.injectPresenter(activity, buildNewsDetailPresenter());
        NewsDetailActivityInjector.injectNewsSharer(activity, dependencies.getNewsSharer());
        NewsDetailActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Five checked getters and the instrument subject, which links the chart list to whatever
     * subject the provider supplies.
     */
    private ChartListPresenter buildChartListPresenter() {
        return ChartListPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Four checked values are followed by the instrument subject and the group subject. This and
     * buildNewsDetailInstrumentListPresenter are the only readers of
     * instrumentGroupSubjectProvider.
     */
    private ShareOverviewPresenter buildShareOverviewPresenter() {
        return new ShareOverviewPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get(), instrumentGroupSubjectProvider.get());
    }

    /**
     * The data source is set first, then a presenter bound to both subjects and an
     * InstrumentNewsAdapter built from the instrument service and appModule.
     */
    private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(NewsDetailInstrumentListFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        NewsDetailInstrumentListFragmentInjector.injectPresenter(fragment, buildNewsDetailInstrumentListPresenter());
        NewsDetailInstrumentListFragmentInjector.injectAdapter(fragment, buildInstrumentNewsAdapter());
        return fragment;
    }

    /**
     * The constructor order is config, data source, tracker, then the subject. That differs from
     * buildChartListPresenter, so arguments cannot be copied between the two without reordering.
     */
    private InstrumentNewsPresenter buildInstrumentNewsPresenter() {
        return new InstrumentNewsPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * The ad provider is passed without a null check, so a null from getAdProvider reaches the
     * adapter as is. buildNewsListAdapter calls this right after the factory, so every list
     * adapter from this class goes through it.
     */
    private NewsListAdapter injectNewsListAdapter(NewsListAdapter adapter) {
        NewsListAdapterInjector.injectAdProvider(adapter, dependencies.getAdProvider());
        return adapter;
    }

    /**
     * The integration presenter uses the common five values. A fresh one is built for each
     * IntegrationActivity injection, after the user session has been set.
     */
    private IntegrationActivityPresenter buildIntegrationActivityPresenter() {
        return new IntegrationActivityPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The data source, a new NewsPresenter and a news list adapter with its ad provider already
     * set, in that order.
     */
    private NewsFragment injectNewsFragment(NewsFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        NewsFragmentInjector.injectPresenter(fragment, buildNewsPresenter());
        NewsFragmentInjector.injectAdapter(fragment, buildNewsListAdapter());
        return fragment;
    }

    /**
     * Eleven arguments: ten checked getters followed by the instrument subject. This is the
     * longest argument list in this class, and every getter runs on each LimitOverviewActivity
     * injection.
     */
    private LimitsOverviewPresenter buildLimitsOverviewPresenter() {
        return LimitPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDepotRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getQuoteService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * The news overview presenter is built with the common five values; the data source is then
     * fetched again for the activity.
     */
    private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity activity) {
        NewsOverviewActivityInjector.injectPresenter(activity, buildNewsOverviewPresenter());
        NewsOverviewActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The common five values plus the quote service and user manager. It has no instrument
     * subject, unlike buildLimitsOverviewPresenter.
     */
    private LimitsDetailPresenter buildLimitsDetailPresenter() {
        return LimitsDetailPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getQuoteService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only a data source and a new FactsAdapter. No presenter is injected into this fragment here.
     */
    private InstrumentFactsFragment injectInstrumentFactsFragment(InstrumentFactsFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        FactsFragmentInjector.injectAdapter(fragment, new FactsAdapter());
        return fragment;
    }

    /**
     * Uses the common five values; the result goes only to LoginActivity.
     */
    private LoginPresenter buildLoginPresenter() {
        return LoginPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The adapter is injected before the presenter, the reverse of the usual order here. This
     * fragment receives no data source from this class.
     */
    private NotificationListFragment injectNotificationListFragment(NotificationListFragment fragment) {
        NotificationListFragmentInjector.injectAdapter(fragment, new NotificationAdapter());
        NotificationListFragmentInjector.injectPresenter(fragment, buildNotificationListPresenter());
        return fragment;
    }

    /**
     * The same pairing of instrument service and ActivityFactory result as the ETF list adapter.
     * It is used by NewsDetailInstrumentListFragment.
     */
    private InstrumentNewsAdapter buildInstrumentNewsAdapter() {
        return new InstrumentNewsAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(appModule));
    }

    /**
     * The presenter is built with the user manager in addition to the common values, then the data
     * source is set.
     */
    private NotificationOverviewActivity injectNotificationOverviewActivity(NotificationOverviewActivity activity) {
        NotificationOverviewActivityInjector.injectPresenter(activity, buildNotificationOverviewPresenter());
        NotificationOverviewActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Four checked values, then both the instrument and group subjects. The argument shape matches
     * buildShareOverviewPresenter.
     */
    private NewsDetailInstrumentListPresenter buildNewsDetailInstrumentListPresenter() {
        return new NewsDetailInstrumentListPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get(), instrumentGroupSubjectProvider.get());
    }

    /**
     * Presenter only. It comes from buildNotificationSettingsPresenter, which needs just the
     * config and the alert service.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
        NotificationSettingsFragmentInjector.injectPresenter(fragment, buildNotificationSettingsPresenter());
        return fragment;
    }

    /**
     * The user manager comes first in the argument list. Both NewsDetailActivity and
     * NewsDetailFragment use this builder, and each call runs the constructor again, so the two
     * receive distinct presenter objects.
     */
    private NewsDetailPresenter buildNewsDetailPresenter() {
        return new NewsDetailPresenter(Preconditions.checkNotNull(dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The holder activity gets its own holder presenter; the fragment inside it is injected
     * separately through injectNotificationSettingsFragment.
     */
    private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(NotificationSettingsHolderActivity activity) {
        NotificationSettingsHolderActivityInjector.injectPresenter(activity, buildNotificationSettingsHolderPresenter());
        NotificationSettingsHolderActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Builds through the factory using the activity derived from appModule, then sets the ad
     * provider before returning.
     */
    private NewsListAdapter buildNewsListAdapter() {
        return injectNewsListAdapter(NewsListAdapterFactory.newInstance(ActivityFactory.provideActivity(appModule)));
    }

    /**
     * A register presenter and then the data source, the same shape as the login and app-register
     * screens.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
        RegisterActivityInjector.injectPresenter(activity, buildRegisterPresenter());
        RegisterActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Config, data source and tracker only, so the news list presenter is independent of the
     * instrument subject.
     */
    private NewsPresenter buildNewsPresenter() {
        return new NewsPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter and adapter are both built fresh. The adapter carries the instrument service and
     * the ActivityFactory result; the data source comes last.
     */
    private SearchResultActivity injectSearchResultActivity(SearchResultActivity activity) {
        SearchResultActivityInjector.injectPresenter(activity, buildInstrumentSearchPresenter());
        SearchResultActivityInjector.injectAdapter(activity, buildInstrumentSearchAdapter());
        SearchResultActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The common five values through a direct constructor.
     */
    private NewsOverviewPresenter buildNewsOverviewPresenter() {
        return new NewsOverviewPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A settings presenter from its factory, then the data source.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        SettingsActivityInjector.injectPresenter(activity, buildSettingsPresenter());
        SettingsActivityInjector.injectDataSource(activity,
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * User manager, data source and ids store, in that order. There is no config or tracker here,
     * unlike most presenters.
     */
    private NotificationListPresenter buildNotificationListPresenter() {
        return new NotificationListPresenter(Preconditions.checkNotNull(dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * No presenter. The fragment gets the context holder and the settings store directly, both
     * checked for null.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragmentInjector.injectContextHolder(fragment,
                Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"));
        SettingsFragmentInjector.injectSettingsStore(fragment,
                Preconditions.checkNotNull(dependencies.getSettingsStore(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Six checked values: the common five with the user manager placed between the data source and
     * the ids store.
     */
    private NotificationOverviewPresenter buildNotificationOverviewPresenter() {
        return new NotificationOverviewPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads sessionProvider instead of building a presenter. Of the activities injected in this
     * class, this is the only one that gets no data source.
     */
    private TopRankingDetailActivity injectTopRankingDetailActivity(TopRankingDetailActivity activity) {
        TopRankingDetailInjector.injectPresenter(activity, sessionProvider.get());
        return activity;
    }

    /**
     * The common five values through a direct constructor for the holder presenter.
     */
    private NotificationSettingsHolderPresenter buildNotificationSettingsHolderPresenter() {
        return new NotificationSettingsHolderPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Uses the same provider as injectTopRankingDetailActivity, so fragment and activity each
     * receive what sessionProvider.get() returns; whether that is one object depends on the
     * DoubleCheck.provider wrapper. The data source is set after the presenter.
     */
    private TopRankingFragment injectTopRankingFragment(TopRankingFragment fragment) {
        TopRankingFragmentInjector.injectPresenter(fragment, sessionProvider.get());
        TopRankingFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Only the config and the alert service. This is the smallest checked set among the presenters
     * built with a constructor here.
     */
    private NotificationSettingsPresenter buildNotificationSettingsPresenter() {
        return new NotificationSettingsPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The data source goes in through the base injector, then a VerticalTablePresenter tied to the
     * instrument subject.
     */
    private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        VerticalTableFragmentInjector.injectPresenter(fragment, buildVerticalTablePresenter());
        return fragment;
    }

    /**
     * Uses the register factory with the common five values.
     */
    private RegisterPresenter buildRegisterPresenter() {
        return RegisterPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The search adapter uses the same inputs as the other instrument-list adapters.
     */
    private InstrumentSearchAdapter buildInstrumentSearchAdapter() {
        return new InstrumentSearchAdapter(Preconditions.checkNotNull(dependencies.getInstrumentService(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(appModule));
    }

    /**
     * The common five values plus the alert service, placed before the ids store.
     */
    private InstrumentSearchPresenter buildInstrumentSearchPresenter() {
        return new InstrumentSearchPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAlertService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * As in injectNewsListAdapter, the ad provider is passed without a null check.
     */
    private AnalysisOverviewAdapter injectAnalysisOverviewAdapter(AnalysisOverviewAdapter adapter) {
        AnalysisOverviewAdapterInjector.injectAdProvider(adapter, dependencies.getAdProvider());
        return adapter;
    }

    /**
     * A settings presenter from its factory with the common five values.
     */
    private SettingsPresenter buildSettingsPresenter() {
        return SettingsPresenterFactory.newInstance(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The data source comes first, then a presenter and an adapter. The adapter already has its ad
     * provider set by buildAnalysisOverviewAdapter.
     */
    private AnalysisOverviewListFragment injectAnalysisOverviewListFragment(AnalysisOverviewListFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        AnalysisOverviewListFragmentInjector.injectPresenter(fragment, buildAnalysisOverviewPresenter());
        AnalysisOverviewListFragmentInjector.injectAdapter(fragment, buildAnalysisOverviewAdapter());
        return fragment;
    }

    /**
     * Like buildTalraRenPresenter, it takes only the config and the shared instrument
     * subject.
     */
    private VerticalTablePresenter buildVerticalTablePresenter() {
        return new VerticalTablePresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * An analysis detail presenter with the common five values, then the data source.
     */
    private AnalysisDetailActivity injectAnalysisDetailActivity(AnalysisDetailActivity activity) {
        AnalysisDetailInjector.injectPresenter(activity, buildAnalysisDetailPresenter());
        AnalysisDetailInjector.injectDataSource(activity, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Only config, tracker and data source. Both PriceHistoryView and PriceHistoryBinder call this
     * method, and each call runs the factory again.
     */
    private PriceHistoryPresenter buildPriceHistoryPresenter() {
        return PriceHistoryFactory.newInstance(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the adapter from the activity derived from appModule, then passes it through
     * injectAnalysisOverviewAdapter to set the ad provider.
     */
    private AnalysisOverviewAdapter buildAnalysisOverviewAdapter() {
        return injectAnalysisOverviewAdapter(AnalysisOverviewAdapterFactory.newInstance(ActivityFactory.provideActivity(appModule)));
    }

    /**
     * Config, data source and tracker, the same order as buildNewsPresenter.
     */
    private AnalysisOverviewPresenter buildAnalysisOverviewPresenter() {
        return new AnalysisOverviewPresenter(Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The common five values through a direct constructor.
     */
    private AnalysisDetailPresenter buildAnalysisDetailPresenter() {
        return new AnalysisDetailPresenter(Preconditions.checkNotNull(dependencies.getContextHolder(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAppConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getIdsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called once from the constructor, before any inject call is possible. The providers are only
     * created here; none of their get() methods runs yet. Because the five small providers re-read
     * the component on every get(), TopRankingDetailPresenter_Factory sees the component's values
     * at get() time, not at this point.
     */
    private void initialize(Builder builder) {
        dependencies = builder.appComponent;
        // Reads builder.instrumentModule directly, so this line does not depend on appModule being
        // assigned first.
        instrumentSubjectProvider = DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.instrumentModule));
        appModule = builder.instrumentModule;
        instrumentGroupSubjectProvider = DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.instrumentModule));
        // The five providers must be assigned before sessionProvider and notifierProvider are
        // created from them. Moving those later assignments above this point would pass null
        // fields to the factories.
        contextProviderField = new ContextProvider(builder.appComponent);
        configProviderField = new ConfigProvider(builder.appComponent);
        trackingProviderField = new TrackingProvider(builder.appComponent);
        dataSourceProviderField = new DataSourceProvider(builder.appComponent);
        idsProviderField = new IntegerListProvider(builder.appComponent);
        // The factory gets the providers, not their values. So a null from the component shows up
        // only when the presenter is first requested, raised by the provider's own checkNotNull.
        sessionProvider = DoubleCheck.provider(TopRankingDetailPresenter_Factory.create(contextProviderField, configProviderField,
                trackingProviderField, dataSourceProviderField, idsProviderField));
        // Depends only on configProviderField. Reordering it before the provider fields are
        // assigned would hand the factory a null.
        notifierProvider = DoubleCheck.provider(InstrumentSourceFactory.create(configProviderField));
        // Uses the same module as instrumentSubjectProvider but a different factory. This provider
        // backs selectedInstrumentSubject() and the second subject argument of
        // buildEtfDetailPresenter.
        selectedInstrumentSubjectProvider = DoubleCheck.provider(InstrumentSubjectFactory.create(builder.instrumentModule));
    }

    /**
     * The presenter is built with the context holder, config, tracker, data source and ids store;
     * the data source is then checked again for the activity.
     */
    private PortfolioChartActivity injectPortfolioChartActivity(PortfolioChartActivity activity) {
        PortfolioChartActivityInjector.injectPresenter(activity, buildPortfolioChartPresenter());
        PortfolioChartActivityInjector.injectDataSource(activity, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * A market presenter, then the data source. Every value is read fresh from the component.
     */
    private MarketActivity injectMarketActivity(MarketActivity activity) {
        MarketActivityInjector.injectPresenter(activity, buildMarketPresenter());
        MarketActivityInjector.injectDataSource(activity, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The data source, then presenter, then a new FavouritesAdapter that takes no arguments.
     */
    private FavouritesFragment injectFavouritesFragment(FavouritesFragment fragment) {
        BaseFragmentInjector.injectDataSource(fragment, Preconditions.checkNotNull(dependencies.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        FavouritesFragmentInjector.injectPresenter(fragment, buildFavouritesPresenter());
        FavouritesFragmentInjector.injectAdapter(fragment, new FavouritesAdapter());
        return fragment;
    }

    /**
     * Private. Only Builder.build calls it, and only after both required inputs have been checked.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a Builder with no fields set. Both instrumentModule and appComponent must be
     * supplied before build succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only a presenter, of the same type that NewsDetailActivity receives, built separately for
     * each fragment.
     */
    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment fragment) {
        NewsDetailFragmentInjector.injectPresenter(fragment, buildNewsDetailPresenter());
        return fragment;
    }

    /**
     * Gets its own price history presenter. It does not share one with PriceHistoryBinder through
     * this class.
     */
    private PriceHistoryView injectPriceHistoryView(PriceHistoryView view) {
        PriceHistoryViewInjector.injectPresenter(view, buildPriceHistoryPresenter());
        return view;
    }

    /**
     * Same builder as injectPriceHistoryView, run again for the binder.
     */
    private PriceHistoryBinder injectPriceHistoryBinder(PriceHistoryBinder binder) {
        PriceHistoryBinderInjector.injectPresenter(binder, buildPriceHistoryPresenter());
        return binder;
    }

    /**
     * Gets a fresh portfolio chart presenter, separate from the one built for
     * PortfolioChartActivity.
     */
    private PortfolioChartView injectPortfolioChartView(PortfolioChartView view) {
        PortfolioChartViewInjector.injectPresenter(view, buildPortfolioChartPresenter());
        return view;
    }

    /**
     * Java picks among the inject overloads by the argument's static type at the call site. A
     * subclass instance is therefore injected as its most specific matching declared type, and
     * only that type's fields are filled.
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
    public void inject(EtfOverviewActivity activity) {
        injectEtfOverviewActivity(activity);
    }

    @Override
    public void inject(NewsDetailInstrumentListFragment fragment) {
        injectNewsDetailInstrumentListFragment(fragment);
    }

    @Override
    public void inject(PortfolioChartActivity activity) {
        injectPortfolioChartActivity(activity);
    }

    @Override
    public void inject(ChartListFragment fragment) {
        injectChartListFragment(fragment);
    }

    @Override
    public void inject(NotificationListFragment fragment) {
        injectNotificationListFragment(fragment);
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
    public void inject(TopRankingDetailActivity activity) {
        injectTopRankingDetailActivity(activity);
    }

    @Override
    public void inject(DortaTixActivity activity) {
        injectDortaTixActivity(activity);
    }

    @Override
    public void inject(EtfDetailActivity activity) {
        injectEtfDetailActivity(activity);
    }

    @Override
    public void inject(LimitOverviewActivity activity) {
        injectLimitOverviewActivity(activity);
    }

    @Override
    public void inject(NewsFragment fragment) {
        injectNewsFragment(fragment);
    }

    @Override
    public void inject(FavouritesFragment fragment) {
        injectFavouritesFragment(fragment);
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
     * Returns from selectedInstrumentSubjectProvider, the provider backed by
     * InstrumentSubjectFactory, not the one that instrumentSubject() and the presenters read.
     */
    @Override
    public BehaviorSubject<Instrument> selectedInstrumentSubject() {
        return selectedInstrumentSubjectProvider.get();
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public void inject(DepotEntrySellActivity activity) {
        injectDepotEntrySellActivity(activity);
    }

    @Override
    public void inject(AnalysisDetailActivity activity) {
        injectAnalysisDetailActivity(activity);
    }

    @Override
    public void inject(InstrumentFactsFragment fragment) {
        injectInstrumentFactsFragment(fragment);
    }

    @Override
    public void inject(PortfolioChartView view) {
        injectPortfolioChartView(view);
    }

    @Override
    public void inject(PriceHistoryView view) {
        injectPriceHistoryView(view);
    }

    @Override
    public void inject(PortfolioFragment fragment) {
        injectPortfolioFragment(fragment);
    }

    @Override
    public void inject(TalraRenFragment fragment) {
        injectTalraRenFragment(fragment);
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
    public void inject(NewsDetailFragment fragment) {
        injectNewsDetailFragment(fragment);
    }

    /**
     * Returns from the same provider that the instrument-bound presenters and EtfDetailActivity
     * read.
     */
    @Override
    public BehaviorSubject<Instrument> instrumentSubject() {
        return instrumentSubjectProvider.get();
    }

    @Override
    public void inject(AnalysisOverviewListFragment fragment) {
        injectAnalysisOverviewListFragment(fragment);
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
    public void inject(TopRankingFragment fragment) {
        injectTopRankingFragment(fragment);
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
    public void inject(PriceHistoryBinder binder) {
        injectPriceHistoryBinder(binder);
    }

    /**
     * Exposes the InstrumentSource from notifierProvider. It is created on the first get() through
     * the config provider.
     */
    @Override
    public InstrumentSource instrumentSource() {
        return notifierProvider.get();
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
    public void inject(MarketActivity activity) {
        injectMarketActivity(activity);
    }

    @Override
    public void inject(EtfOverviewFragment fragment) {
        injectEtfOverviewFragment(fragment);
    }

    /**
     * Keeps no state beyond the component reference. Each get() calls the getter again and throws
     * NullPointerException with the shared message on null.
     */
    private static class IntegerListProvider implements Provider<ValueStore<List<Integer>>> {
        private final AppComponent appComponent;

        IntegerListProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ValueStore<List<Integer>> get() {
            return Preconditions.checkNotNull(appComponent.getIdsStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() re-reads the data source from the component. It is used only in creating
     * sessionProvider.
     */
    private static class DataSourceProvider implements Provider<DataSource> {
        private final AppComponent appComponent;

        DataSourceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataSource get() {
            return Preconditions.checkNotNull(appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Re-reads the tracker on every get(). It feeds only the TopRankingDetailPresenter factory.
     */
    private static class TrackingProvider implements Provider<Tracker> {
        private final AppComponent appComponent;

        TrackingProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Tracker get() {
            return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps getAppConfig. It is shared by sessionProvider and notifierProvider, and each of them
     * calls get() on its own.
     */
    private static class ConfigProvider implements Provider<AppConfig> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig get() {
            return Preconditions.checkNotNull(appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps getContextHolder for the TopRankingDetailPresenter factory, checking for null on every
     * call.
     */
    private static class ContextProvider implements Provider<ContextHolder> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ContextHolder get() {
            return Preconditions.checkNotNull(appComponent.getContextHolder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The setters reject null at once through single-argument checkNotNull. build then rejects any
     * field left unset. Calling build twice creates two components that wrap the same module and
     * AppComponent.
     */
    public static final class Builder {
        private InstrumentModule instrumentModule;
        private AppComponent appComponent;

        public UiInjector build() {
            // For example, builder().appComponent(c).build() with no module set throws
            // IllegalStateException with the message "instrument.activity.InstrumentModule must be
            // set".
            if (instrumentModule == null) {
                throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
            }
            // Checked after the module, so if both are missing the module message is the one
            // reported.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        private Builder() {}

        public Builder instrumentModule(InstrumentModule module) {
            // A null module fails here with NullPointerException, before build is ever called, so
            // build's own null check only catches a module that was never set.
            instrumentModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            // Rejects a null component immediately. Setting it again replaces the earlier value,
            // and the last call before build wins.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
