/*
 * Wires presenters, adapters and core services into Android activities, fragments, views and a
 * dialog. A caller gets a Builder from builder(), must give it an InstrumentModule and a
 * CoreComponent, and build() then runs the constructor, which calls initialize once to fill every
 * field. After that, each public inject overload hands its target to a private inject method,
 * which sets fields through the matching static MembersInjector calls. Those values come from
 * private get methods that build a new object on each call from CoreComponent accessors, each
 * wrapped in Preconditions.checkNotNull, which throws NullPointerException with the given message.
 * Instrument subjects, the watchlist presenter and the config repository instead come from
 * provider fields wrapped with DoubleCheck.provider.
 */
package di;

import app.analysis.AnalysisOverviewActivity;
import analysis.AnalysisOverviewActivity_MembersInjector;
import app.analysis2.AnalysisOverviewListFragment;
import analysis.AnalysisOverviewListFragment_MembersInjector;
import analysis.AnalysisOverviewPresenter;
import analysis.AnalysisOverviewPresenter_Factory;

import analysis.AnalysisDetailActivity;
import analysisdetail.AnalysisDetailActivity_MembersInjector;
import analysis.AnalysisDetailPresenter;
import analysisdetail.AnalysisDetailPresenter_Factory;

import base.BaseFragment_MembersInjector;

import chartlist.ChartListAdapter;
import chartlist.ChartListFragment;
import chartlist.ChartListFragment_MembersInjector;
import chartlist.ChartListPresenter;
import chartlist.ChartListPresenter_Factory;

import chart.ChartOverviewPresenter;

import config.ConfigRepository;
import config.ConfigRepository_Factory;

import core.CoreComponent;

import app.di2.DoubleCheck;
import dagger.internal.Preconditions;

import data.DataRepository;
import data.UserRepository;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivity;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivity_MembersInjector;
import de.oblefen.net.common.ui.chart.ChartFullscreenPresenter;
import de.oblefen.net.common.ui.chart.ChartMenuPresenter;
import de.oblefen.net.common.ui.chart.ChartMenuView;
import de.oblefen.net.common.ui.chart.ChartMenuView_MembersInjector;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity_MembersInjector;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity_MembersInjector;
import de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter;
import de.oblefen.net.common.ui.depotdetail.DepotDetailPresenter;
import de.oblefen.net.common.ui.depotdetail.DepotDetailPresenter_Factory;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity_MembersInjector;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity_MembersInjector;
import de.oblefen.net.common.ui.factstable.VerticalTableFragment;
import de.oblefen.net.common.ui.factstable.VerticalTableFragment_MembersInjector;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivity;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivity_MembersInjector;
import de.oblefen.net.common.ui.login.LoginActivity;
import de.oblefen.net.common.ui.login.LoginActivity_MembersInjector;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity_MembersInjector;
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragment;
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragment_MembersInjector;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity_MembersInjector;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity_MembersInjector;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragment;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragment_MembersInjector;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity_MembersInjector;
import de.oblefen.net.common.ui.register.AppRegisterActivity;
import de.oblefen.net.common.ui.register.AppRegisterActivity_MembersInjector;
import de.oblefen.net.common.ui.register.RegisterActivity;
import de.oblefen.net.common.ui.register.RegisterActivity_MembersInjector;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.common.ui.search.SearchResultActivity_MembersInjector;
import de.oblefen.net.common.ui.settings.SettingsActivity;
import de.oblefen.net.common.ui.settings.SettingsActivity_MembersInjector;
import de.oblefen.net.common.ui.settings.SettingsFragment;
import de.oblefen.net.common.ui.settings.SettingsFragment_MembersInjector;
import de.oblefen.net.common.util.tracking.TrackingManager;
import de.oblefen.net.derivative.ui.detail.FenriViaActivity;
import de.oblefen.net.derivative.ui.detail.FenriViaActivity_MembersInjector;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity_MembersInjector;

import depotsell.DepotEntrySellPresenter;

import fenrivia.FenriViaPresenter;

import derivative.DerivativeListAdapter;
import derivativelist.DerivativeListFragment;
import derivativelist.DerivativeListFragment_MembersInjector;

import derivativeoverview.DerivativeOverviewPresenter;
import derivativeoverview.DerivativeOverviewPresenter_Factory;

import facts.view.DefaultFactsPresenter;
import facts.view.InstrumentFactsFragment;
import facts.InstrumentFactsFragment_MembersInjector;
import facts.view.RelevantFactsPresenter;

import favourites.FavouritesAdapter;
import favourites.FavouritesFragment;
import favourites.FavouritesFragment_MembersInjector;
import app.favourite.FavouritesPresenter;
import favourites.FavouritesPresenter_Factory;

import instrument.activity.ActivityFactory;
import instrument.activity.InstrumentSubjectFactory;
import instrument.activity.InstrumentGroupSubjectFactory;
import instrument.activity.InstrumentModule;
import instrument.activity.BeforeRequestSubjectFactory;

import instrumentbase.InstrumentActivity_MembersInjector;

import app.instrument.TalraRenActivity;
import io.reactivex.subjects.BehaviorSubject;
import talraren.TalraRenActivity_MembersInjector;
import app.talraren.TalraRenPresenter;
import talraren.TalraRenPresenter_Factory;

import instrumentlist.InstrumentListPresenter;

import integration.IntegrationActivityPresenter;

import java.util.List;

import javax.inject.Provider;

import app.limit.LimitAdapter;
import app.limit.LimitOverviewActivity;
import limit.LimitOverviewActivity_MembersInjector;
import app.limit.LimitsOverviewPresenter;
import limit.LimitsOverviewPresenter_Factory;

import listing.ListingAdapter;
import listing.ListingFragment;
import listing.ListingFragment_MembersInjector;

import app.login.LoginPresenter;
import login.LoginPresenter_Factory;

import app.news2.InstrumentNewsPresenter;
import app.news2.NewsFragment;
import news.NewsFragment_MembersInjector;
import news.NewsInstrumentAdapter;
import app.news2.NewsListAdapter;
import news.NewsListAdapter_Factory;
import news.NewsListAdapter_MembersInjector;
import news.NewsPagerItemFragment;
import news.NewsPagerItemFragment_MembersInjector;
import news.NewsPagerItemPresenter;

import news.detail.NewsDetailFragment;
import newsdetail.NewsDetailFragment_MembersInjector;
import newsdetail.NewsDetailInstrumentPresenter;
import news.detail.NewsDetailPresenter;

import newsoverview.NewsOverviewPresenter;

import notification.NotificationOverviewPresenter;

import notifications.NotificationAdapter;
import notifications.NotificationListFragment;
import notifications.NotificationListFragment_MembersInjector;
import notifications.NotificationListPresenter;

import notificationsettings.NotificationSettingsHolderPresenter;
import notificationsettings.NotificationSettingsPresenter;

import portfoliochart.PortfolioChartActivity;
import portfoliochart.PortfolioChartActivity_MembersInjector;
import portfoliochart.PortfolioChartPresenter;

import preferences.AppPreferences;

import pricealert.PriceAlertDialog;
import pricealert.PriceAlertDialog_MembersInjector;
import pricealert.PriceAlertFragment;
import pricealert.PriceAlertFragment_MembersInjector;
import pricealert.PriceAlertPresenter;
import pricealert.PriceAlertPresenter_Factory;

import pricechart.PriceChartPresenter;
import pricechart.PriceChartPresenter_Factory;
import pricechart.PriceChartView;
import pricechart.PriceChartView_MembersInjector;

import ranking.RankingAdapter;
import ranking.RankingFragment;
import ranking.RankingFragment_MembersInjector;
import ranking.RankingPresenter;

import reactive.Observable;

import registration.AppRegisterPresenter;
import registration.AppRegisterPresenter_Factory;
import registration.RegisterPresenter;
import registration.RegisterPresenter_Factory;

import search.SearchResultAdapter;
import search.SearchResultPresenter;

import settings.ui.SettingsPresenter;
import settings.SettingsPresenter_Factory;

import setup.DepotEntrySetupPresenter;
import setup.DepotEntrySetupPresenter_Factory;
import setup.DepotEntrySetupPresenter_MembersInjector;

import video.VideoListAdapter;
import video.VideoListAdapter_Factory;
import video.VideoListAdapter_MembersInjector;
import video.VideoListFragment;
import video.VideoListFragment_MembersInjector;
import video.VideoListPresenter;

import watchlist.WatchlistActivity;
import watchlist.WatchlistActivity_MembersInjector;
import watchlist.WatchlistFragment;
import watchlist.WatchlistFragment_MembersInjector;
import watchlist.WatchlistPresenter;
import watchlist.WatchlistPresenter_Factory;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Set once in initialize and read again by the get and inject methods on every call; no
     * accessor result is kept here, so each injection asks the core component afresh and sees
     * whatever it returns at that moment.
     */
    private CoreComponent coreComponent;
    /**
     * Passed to ActivityFactory.provideActivity by the five adapter builders (derivative list,
     * news instrument, news list, search result, video list), which call it each time they build
     * an adapter rather than holding one result.
     */
    private InstrumentModule instrumentModule;
    /**
     * Read through get() by injectFenriViaActivity, instrumentSubject() and several presenter
     * builders at the moment they run. Whether those callers end up holding one shared subject
     * depends on what this wrapped provider returns.
     */
    private Provider<BehaviorSubject<Instrument>> instrumentSubjectProvider;
    /**
     * Read only by getInstrumentListPresenter and getNewsDetailInstrumentPresenter, where it is
     * the last constructor argument after the instrument subject.
     */
    private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubjectProvider;
    /**
     * This and the next four fields adapt one CoreComponent accessor each to a Provider. They
     * exist so the watchlist presenter and config repository factories can take Provider
     * arguments, which look up the core object only when the factory is asked, not when initialize
     * runs.
     */
    private UserRepositoryProvider userRepositoryProvider;
    private DataRepositoryProvider dataRepositoryProvider;
    private TrackingManagerProvider trackingManagerProvider;
    private AppPreferencesProvider appPreferencesProvider;
    /**
     * Holds a Provider of Observable<List<Integer>>, the same type most presenter builders receive
     * directly from coreComponent.idsObservable().
     */
    private IdsObservableProvider idsObservableProvider;
    /**
     * Both WatchlistActivity and WatchlistFragment take their presenter from get() here. Every
     * other screen's presenter is built new during its injection by a get method.
     */
    private Provider<WatchlistPresenter> watchlistPresenterProvider;
    /**
     * Backs the public configRepository() accessor; its factory was given dataRepositoryProvider,
     * so the repository reads the data repository through that provider.
     */
    private Provider<ConfigRepository> configRepositoryProvider;
    /**
     * Backs beforeRequestSubject() and is the last argument of FenriViaPresenter. It has the same
     * BehaviorSubject<Instrument> type as instrumentSubjectProvider, so using one in place of the
     * other still compiles.
     */
    private Provider<BehaviorSubject<Instrument>> beforeRequestSubjectProvider;

    /**
     * The presenter is set before the preferences, so a null from appPreferences() throws after
     * the presenter field is already assigned, leaving the activity only partly injected. The same
     * order, and the same partial state on failure, holds for the other activity injectors that
     * set a presenter and then preferences.
     */
    private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity activity) {
        AppRegisterActivity_MembersInjector.injectPresenter(activity, getAppRegisterPresenter());
        AppRegisterActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The presenter comes from getChartFullscreenPresenter, which calls its constructor directly
     * rather than a factory; that presenter is a new instance on each injection.
     */
    private ChartFullscreenActivity injectChartFullscreenActivity(ChartFullscreenActivity activity) {
        ChartFullscreenActivity_MembersInjector.injectPresenter(activity, getChartFullscreenPresenter());
        ChartFullscreenActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * BaseFragment_MembersInjector fills the preference field the fragment inherits, before the
     * fragment's own fields. The adapter and the presenter are built independently, so neither is
     * handed the other here.
     */
    private FavouritesFragment injectFavouritesFragment(FavouritesFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        FavouritesFragment_MembersInjector.injectAdapter(fragment, getFavouritesAdapter());
        FavouritesFragment_MembersInjector.injectPresenter(fragment, getFavouritesPresenter());
        return fragment;
    }

    /**
     * Called by injectAnalysisOverviewActivity and by injectAnalysisOverviewListFragment, so an
     * activity and a list fragment each get their own presenter. Java evaluates the five arguments
     * left to right, so the first accessor that returns null throws before any later accessor is
     * called.
     */
    private AnalysisOverviewPresenter getAnalysisOverviewPresenter() {
        return AnalysisOverviewPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view's presenter, from getChartMenuPresenter, gets instrumentSubjectProvider.get() as
     * its last argument, the same provider that instrumentSubject() reads.
     */
    private ChartMenuView injectChartMenuView(ChartMenuView view) {
        ChartMenuView_MembersInjector.injectPresenter(view, getChartMenuPresenter());
        ChartMenuView_MembersInjector.injectAppPreferences(view,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return view;
    }

    /**
     * The argument order here is preferences, data repository, tracking manager. That differs from
     * the user-repository-first order most presenter builders use, so it must follow
     * ChartListPresenter_Factory.newInstance, not its neighbours.
     */
    private ChartListPresenter getChartListPresenter() {
        return ChartListPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is built by getChartOverviewPresenter at injection time, so every injected
     * ChartOverviewActivity gets a fresh one.
     */
    private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity activity) {
        ChartOverviewActivity_MembersInjector.injectPresenter(activity, getChartOverviewPresenter());
        ChartOverviewActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Takes the same five core objects in the same order as getAnalysisOverviewPresenter, but goes
     * through the detail factory, so each of the two presenter types keeps its own construction
     * path.
     */
    private AnalysisDetailPresenter getAnalysisDetailPresenter() {
        return AnalysisDetailPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter and the adapter each call coreComponent.depotManager() on their own. They hold
     * one shared manager only if the core component returns the same object on both calls.
     */
    private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity activity) {
        DepotDetailActivity_MembersInjector.injectPresenter(activity, getDepotDetailPresenter());
        DepotDetailActivity_MembersInjector.injectAdapter(activity, getDepotDetailAdapter());
        DepotDetailActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Five null-checked core arguments, evaluated left to right; the result is a new presenter
     * each time injectAppRegisterActivity runs.
     */
    private AppRegisterPresenter getAppRegisterPresenter() {
        return AppRegisterPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * DepotEntrySellPresenter is built with the depot manager as its sixth argument, so a null
     * depot manager stops this injection before the presenter field is set.
     */
    private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity activity) {
        DepotEntrySellActivity_MembersInjector.injectPresenter(activity, getDepotEntrySellPresenter());
        DepotEntrySellActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The constructor receives preferences third and tracking manager fourth, the reverse of
     * getChartOverviewPresenter. The parameter types differ, so a misordering here fails to
     * compile rather than passing the wrong object.
     */
    private ChartFullscreenPresenter getChartFullscreenPresenter() {
        return new ChartFullscreenPresenter(Preconditions.checkNotNull(coreComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The navigator is set first, then the presenter, whose own build runs a second member
     * injection for the depot calculator, and the preferences last. A failure in any step leaves
     * the earlier fields already set.
     */
    private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity activity) {
        DepotEntrySetupActivity_MembersInjector.injectNavigator(activity,
                Preconditions.checkNotNull(coreComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        DepotEntrySetupActivity_MembersInjector.injectPresenter(activity, getDepotEntrySetupPresenter());
        DepotEntrySetupActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The adapter needs only the ids observable; a new adapter is built on each FavouritesFragment
     * injection.
     */
    private FavouritesAdapter getFavouritesAdapter() {
        return new FavouritesAdapter(Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets the depot calculator after the presenter has been constructed, so the presenter's
     * constructor runs without it. getDepotEntrySetupPresenter routes every new instance through
     * here before returning it, so callers always receive the calculator already set.
     */
    private DepotEntrySetupPresenter injectDepotEntrySetupPresenter(DepotEntrySetupPresenter presenter) {
        DepotEntrySetupPresenter_MembersInjector.injectDepotCalculator(presenter, Preconditions.checkNotNull(coreComponent.depotCalculator(), "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Only the account manager and the data repository are passed; unlike most presenters here, no
     * tracking manager, preferences or ids observable are supplied.
     */
    private FavouritesPresenter getFavouritesPresenter() {
        return FavouritesPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.accountManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The adapter comes from a no-argument constructor, new per injection. Unlike the fragments
     * that go through BaseFragment_MembersInjector, this injector sets no preference field.
     */
    private RankingFragment injectRankingFragment(RankingFragment fragment) {
        RankingFragment_MembersInjector.injectPresenter(fragment, getRankingPresenter());
        RankingFragment_MembersInjector.injectAdapter(fragment, new RankingAdapter());
        return fragment;
    }

    /**
     * Builds the presenter for ChartOverviewActivity with five core arguments; the tracking
     * manager comes third here, before the preferences.
     */
    private ChartOverviewPresenter getChartOverviewPresenter() {
        return new ChartOverviewPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The instrument subject is set through InstrumentActivity_MembersInjector before
     * getFenriViaPresenter runs. If building the presenter throws, the activity keeps the subject
     * but has no presenter or preferences.
     */
    private FenriViaActivity injectFenriViaActivity(FenriViaActivity activity) {
        InstrumentActivity_MembersInjector.injectInstrumentSubject(activity, instrumentSubjectProvider.get());
        FenriViaActivity_MembersInjector.injectPresenter(activity, getFenriViaPresenter());
        FenriViaActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Besides four core objects it takes chartSettings and the instrument subject. Each call asks
     * instrumentSubjectProvider again, so the subject it gets matches other callers' only as far
     * as that provider returns one object.
     */
    private ChartMenuPresenter getChartMenuPresenter() {
        return new ChartMenuPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.chartSettings(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * The list presenter is InstrumentListPresenter, built from both instrument and group
     * subjects; the adapter gets the number formatter and the object ActivityFactory derives from
     * the instrument module.
     */
    private DerivativeListFragment injectDerivativeListFragment(DerivativeListFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        DerivativeListFragment_MembersInjector.injectPresenter(fragment, getInstrumentListPresenter());
        DerivativeListFragment_MembersInjector.injectAdapter(fragment, getDerivativeListAdapter());
        return fragment;
    }

    /**
     * The adapter's only dependency is the depot manager, fetched again from the core component on
     * each call.
     */
    private DepotDetailAdapter getDepotDetailAdapter() {
        return new DepotDetailAdapter(Preconditions.checkNotNull(coreComponent.depotManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter comes from the overview factory with five core arguments; preferences are set
     * on the activity after it.
     */
    private DerivativeOverviewActivity injectDerivativeOverviewActivity(DerivativeOverviewActivity activity) {
        DerivativeOverviewActivity_MembersInjector.injectPresenter(activity, getDerivativeOverviewPresenter());
        DerivativeOverviewActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Nine core arguments, each null-checked left to right: account manager, user repository, data
     * repository, tracking manager, preferences, push manager, ids observable, depot manager and
     * login manager. The order must match DepotDetailPresenter_Factory.newInstance.
     */
    private DepotDetailPresenter getDepotDetailPresenter() {
        return DepotDetailPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.accountManager(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.pushManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.depotManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.loginManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The fragment gets a DefaultFactsPresenter, while VerticalTableFragment gets a
     * RelevantFactsPresenter built from the same two arguments.
     */
    private InstrumentFactsFragment injectInstrumentFactsFragment(InstrumentFactsFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        InstrumentFactsFragment_MembersInjector.injectPresenter(fragment, getDefaultFactsPresenter());
        return fragment;
    }

    /**
     * Built with its constructor, not a factory; the depot manager comes last, after the five
     * objects most presenters share.
     */
    private DepotEntrySellPresenter getDepotEntrySellPresenter() {
        return new DepotEntrySellPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.depotManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the presenter is injected; the view receives no preferences from this component.
     */
    private PriceChartView injectPriceChartView(PriceChartView view) {
        PriceChartView_MembersInjector.injectPresenter(view, getPriceChartPresenter());
        return view;
    }

    /**
     * Two steps: the factory builds the presenter from six core objects, then
     * injectDepotEntrySetupPresenter sets the calculator field. Returning the factory result
     * directly would leave that field unset.
     */
    private DepotEntrySetupPresenter getDepotEntrySetupPresenter() {
        return injectDepotEntrySetupPresenter(DepotEntrySetupPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.depotManager(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The fragment's preference field is set first, then an instrument news presenter tied to the
     * instrument subject, then a news list adapter that already has its image loader set.
     */
    private NewsFragment injectNewsFragment(NewsFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        NewsFragment_MembersInjector.injectPresenter(fragment, getInstrumentNewsPresenter());
        NewsFragment_MembersInjector.injectAdapter(fragment, getNewsListAdapter());
        return fragment;
    }

    /**
     * Three arguments only; RankingFragment has no other dependency built from the core component.
     */
    private RankingPresenter getRankingPresenter() {
        return new RankingPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Navigator, presenter and preferences are set in that order, the same order
     * injectDepotEntrySetupActivity uses.
     */
    private IntegrationActivity injectIntegrationActivity(IntegrationActivity activity) {
        IntegrationActivity_MembersInjector.injectNavigator(activity,
                Preconditions.checkNotNull(coreComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        IntegrationActivity_MembersInjector.injectPresenter(activity, getIntegrationActivityPresenter());
        IntegrationActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Builds a new presenter on every call. The last two arguments have the same type,
     * BehaviorSubject<Instrument>: the first comes from instrumentSubjectProvider, the second from
     * beforeRequestSubjectProvider. Swapping them would still compile, so match this order against
     * the constructor's parameters before editing. The first one is the same provider field that
     * injectFenriViaActivity puts into the activity. The activity and its presenter
     * therefore hold one object only as far as that provider returns one.
     */
    private FenriViaPresenter getFenriViaPresenter() {
        // The eight core objects are null-checked left to right before either subject provider is
        // asked.
        return new FenriViaPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.numberFormatter(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.pushManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.depotManager(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get(), beforeRequestSubjectProvider.get());
    }

    /**
     * The navigator is set before the presenter, whose builder reads ten core objects, so a null
     * from any of them leaves only the navigator set.
     */
    private TalraRenActivity injectTalraRenActivity(TalraRenActivity activity) {
        TalraRenActivity_MembersInjector.injectNavigator(activity, Preconditions.checkNotNull(coreComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        TalraRenActivity_MembersInjector.injectPresenter(activity, getTalraRenPresenter());
        TalraRenActivity_MembersInjector.injectAppPreferences(activity, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * ActivityFactory.provideActivity is called on every build, and its result goes straight into
     * the adapter next to the number formatter.
     */
    private DerivativeListAdapter getDerivativeListAdapter() {
        return new DerivativeListAdapter(Preconditions.checkNotNull(coreComponent.numberFormatter(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(instrumentModule));
    }

    /**
     * The LimitAdapter is created with no arguments on each injection; the presenter is built
     * before the adapter is assigned.
     */
    private LimitOverviewActivity injectLimitOverviewActivity(LimitOverviewActivity activity) {
        LimitOverviewActivity_MembersInjector.injectPresenter(activity, getLimitsOverviewPresenter());
        LimitOverviewActivity_MembersInjector.injectAdapter(activity, new LimitAdapter());
        LimitOverviewActivity_MembersInjector.injectAppPreferences(activity, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Uses the same five core objects and order as the analysis and login presenter builders.
     */
    private DerivativeOverviewPresenter getDerivativeOverviewPresenter() {
        return DerivativeOverviewPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The login presenter is built fresh, then preferences are set; the activity gets no navigator
     * here.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        LoginActivity_MembersInjector.injectPresenter(activity, getLoginPresenter());
        LoginActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Takes the data repository and a subject from instrumentSubjectProvider;
     * getRelevantFactsPresenter takes the same pair.
     */
    private DefaultFactsPresenter getDefaultFactsPresenter() {
        return new DefaultFactsPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Unlike the other values set here, coreComponent.adProvider() is passed without a null check,
     * so whatever it returns, null included, is stored in the activity.
     */
    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity activity) {
        NewsDetailActivity_MembersInjector.injectPresenter(activity, getNewsDetailPresenter());
        NewsDetailActivity_MembersInjector.injectAdProvider(activity, coreComponent.adProvider());
        NewsDetailActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The instrument subject is the sixth argument, after five null-checked core objects; a new
     * presenter is built for each injected PriceChartView.
     */
    private PriceChartPresenter getPriceChartPresenter() {
        return PriceChartPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.numberFormatter(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Its last two arguments are BehaviorSubject<Instrument> and
     * BehaviorSubject<JsonInstrumentGroup>. Their generic types differ, so swapping them does not
     * compile.
     */
    private InstrumentListPresenter getInstrumentListPresenter() {
        return new InstrumentListPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get(), instrumentGroupSubjectProvider.get());
    }

    /**
     * The preference field comes first, then the instrument presenter, then an adapter built from
     * the number formatter and the value ActivityFactory returns.
     */
    private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(NewsDetailInstrumentListFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        NewsDetailInstrumentListFragment_MembersInjector.injectPresenter(fragment, getNewsDetailInstrumentPresenter());
        NewsDetailInstrumentListFragment_MembersInjector.injectAdapter(fragment, getNewsInstrumentAdapter());
        return fragment;
    }

    /**
     * Three core objects and the instrument subject; NewsFragment is the only caller shown.
     */
    private InstrumentNewsPresenter getInstrumentNewsPresenter() {
        return new InstrumentNewsPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * The image loader is set without a null check, unlike the core values elsewhere, so a null
     * from imageLoader() reaches the adapter unchanged.
     */
    private NewsListAdapter injectNewsListAdapter(NewsListAdapter adapter) {
        NewsListAdapter_MembersInjector.injectImageLoader(adapter, coreComponent.imageLoader());
        return adapter;
    }

    /**
     * Five core arguments in the common order; IntegrationActivity receives the result after its
     * navigator is set.
     */
    private IntegrationActivityPresenter getIntegrationActivityPresenter() {
        return new IntegrationActivityPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shares getNewsListAdapter with NewsFragment, but every call builds a separate adapter, so
     * the two fragments never hold the same one.
     */
    private NewsPagerItemFragment injectNewsPagerItemFragment(NewsPagerItemFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        NewsPagerItemFragment_MembersInjector.injectPresenter(fragment, getNewsPagerItemPresenter());
        NewsPagerItemFragment_MembersInjector.injectAdapter(fragment, getNewsListAdapter());
        return fragment;
    }

    /**
     * Takes ten core objects plus the shared instrument value. A null from any core accessor stops
     * the injection of TalraRenActivity before the presenter exists.
     */
    private TalraRenPresenter getTalraRenPresenter() {
        return TalraRenPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.numberFormatter(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.loginManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.depotManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.userSession(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * The news overview presenter is built with its constructor; the activity then gets
     * preferences.
     */
    private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity activity) {
        NewsOverviewActivity_MembersInjector.injectPresenter(activity, getNewsOverviewPresenter());
        NewsOverviewActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Seven arguments, ending with the app config and the user session, which getTalraRenPresenter
     * also reads from the core component.
     */
    private LimitsOverviewPresenter getLimitsOverviewPresenter() {
        return LimitsOverviewPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.userSession(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets the base preference field and a fresh ListingAdapter; no presenter is injected into
     * this fragment.
     */
    private ListingFragment injectListingFragment(ListingFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        ListingFragment_MembersInjector.injectAdapter(fragment, new ListingAdapter());
        return fragment;
    }

    /**
     * Built through LoginPresenter_Factory with the five common core objects, in the order the
     * analysis builders use.
     */
    private LoginPresenter getLoginPresenter() {
        return LoginPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The adapter is set before the presenter, the reverse of most fragment injectors. Both are
     * independent, so the order only decides which field is already set if the presenter build
     * throws.
     */
    private NotificationListFragment injectNotificationListFragment(NotificationListFragment fragment) {
        NotificationListFragment_MembersInjector.injectAdapter(fragment, new NotificationAdapter());
        NotificationListFragment_MembersInjector.injectPresenter(fragment, getNotificationListPresenter());
        return fragment;
    }

    /**
     * Same construction as getSearchResultAdapter and getDerivativeListAdapter: the number
     * formatter plus the value ActivityFactory derives from the instrument module.
     */
    private NewsInstrumentAdapter getNewsInstrumentAdapter() {
        return new NewsInstrumentAdapter(Preconditions.checkNotNull(coreComponent.numberFormatter(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(instrumentModule));
    }

    /**
     * The presenter, built with the user session as its fifth argument, is set before the
     * preferences.
     */
    private NotificationOverviewActivity injectNotificationOverviewActivity(NotificationOverviewActivity activity) {
        NotificationOverviewActivity_MembersInjector.injectPresenter(activity, getNotificationOverviewPresenter());
        NotificationOverviewActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Same arguments in the same order as getInstrumentListPresenter, including both subjects.
     */
    private NewsDetailInstrumentPresenter getNewsDetailInstrumentPresenter() {
        return new NewsDetailInstrumentPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get(), instrumentGroupSubjectProvider.get());
    }

    /**
     * Only the presenter is set; this fragment gets neither preferences nor a navigator.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
        NotificationSettingsFragment_MembersInjector.injectPresenter(fragment, getNotificationSettingsPresenter());
        return fragment;
    }

    /**
     * The user session is the first argument here, not the user repository. Called by both
     * NewsDetailActivity and NewsDetailFragment injection, so each gets its own presenter.
     */
    private NewsDetailPresenter getNewsDetailPresenter() {
        return new NewsDetailPresenter(Preconditions.checkNotNull(coreComponent.userSession(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The holder presenter is built from the five common core objects; preferences are set after
     * it.
     */
    private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(NotificationSettingsHolderActivity activity) {
        NotificationSettingsHolderActivity_MembersInjector.injectPresenter(activity, getNotificationSettingsHolderPresenter());
        NotificationSettingsHolderActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Builds the adapter through its factory and then passes it to injectNewsListAdapter, so the
     * image loader is set before the adapter reaches any fragment.
     */
    private NewsListAdapter getNewsListAdapter() {
        return injectNewsListAdapter(NewsListAdapter_Factory.newInstance(ActivityFactory.provideActivity(instrumentModule)));
    }

    /**
     * The register presenter comes from RegisterPresenter_Factory; the activity then receives
     * preferences.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
        RegisterActivity_MembersInjector.injectPresenter(activity, getRegisterPresenter());
        RegisterActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Three core arguments in the order data repository, preferences, tracking manager, matching
     * getVideoListPresenter.
     */
    private NewsPagerItemPresenter getNewsPagerItemPresenter() {
        return new NewsPagerItemPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter, then the adapter, then preferences; the adapter does not receive the
     * presenter here.
     */
    private SearchResultActivity injectSearchResultActivity(SearchResultActivity activity) {
        SearchResultActivity_MembersInjector.injectPresenter(activity, getSearchResultPresenter());
        SearchResultActivity_MembersInjector.injectAdapter(activity, getSearchResultAdapter());
        SearchResultActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The five common core objects; each NewsOverviewActivity injection gets a new presenter.
     */
    private NewsOverviewPresenter getNewsOverviewPresenter() {
        return new NewsOverviewPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The settings presenter comes from its factory; the activity then gets preferences.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        SettingsActivity_MembersInjector.injectPresenter(activity, getSettingsPresenter());
        SettingsActivity_MembersInjector.injectAppPreferences(activity,
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Only the user session, preferences and ids observable; the list fragment takes no data
     * repository.
     */
    private NotificationListPresenter getNotificationListPresenter() {
        return new NotificationListPresenter(Preconditions.checkNotNull(coreComponent.userSession(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * No presenter: the fragment receives the user repository and login manager directly. If
     * loginManager() returns null, the user repository is already set when the exception is
     * thrown.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragment_MembersInjector.injectUserRepository(fragment,
                Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
        SettingsFragment_MembersInjector.injectLoginManager(fragment,
                Preconditions.checkNotNull(coreComponent.loginManager(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Six arguments, with the user session fifth and the ids observable last.
     */
    private NotificationOverviewPresenter getNotificationOverviewPresenter() {
        return new NotificationOverviewPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.userSession(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes the presenter from watchlistPresenterProvider rather than building one, so it can
     * share a presenter with WatchlistActivity to the extent that provider returns one object.
     */
    private WatchlistFragment injectWatchlistFragment(WatchlistFragment fragment) {
        WatchlistFragment_MembersInjector.injectPresenter(fragment, watchlistPresenterProvider.get());
        return fragment;
    }

    /**
     * Five common core arguments, used only by NotificationSettingsHolderActivity injection.
     */
    private NotificationSettingsHolderPresenter getNotificationSettingsHolderPresenter() {
        return new NotificationSettingsHolderPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same provider as injectWatchlistFragment, so the activity and the fragment can share one
     * presenter; preferences are then set.
     */
    private WatchlistActivity injectWatchlistActivity(WatchlistActivity activity) {
        WatchlistActivity_MembersInjector.injectPresenter(activity, watchlistPresenterProvider.get());
        WatchlistActivity_MembersInjector.injectAppPreferences(activity, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Only the data repository and the push manager are passed.
     */
    private NotificationSettingsPresenter getNotificationSettingsPresenter() {
        return new NotificationSettingsPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.pushManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The preference field is set first, then a RelevantFactsPresenter bound to the current
     * instrument subject.
     */
    private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        VerticalTableFragment_MembersInjector.injectPresenter(fragment, getRelevantFactsPresenter());
        return fragment;
    }

    /**
     * The five common core objects through RegisterPresenter_Factory.
     */
    private RegisterPresenter getRegisterPresenter() {
        return RegisterPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Number formatter plus the value ActivityFactory derives from the instrument module; a new
     * adapter per search result injection.
     */
    private SearchResultAdapter getSearchResultAdapter() {
        return new SearchResultAdapter(Preconditions.checkNotNull(coreComponent.numberFormatter(), "Cannot return null from a non-@Nullable component method"), ActivityFactory.provideActivity(instrumentModule));
    }

    /**
     * Six arguments, with the push manager fifth; the order must match the SearchResultPresenter
     * constructor.
     */
    private SearchResultPresenter getSearchResultPresenter() {
        return new SearchResultPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.pushManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * As in injectNewsListAdapter, the image loader is stored without a null check.
     */
    private VideoListAdapter injectVideoListAdapter(VideoListAdapter adapter) {
        VideoListAdapter_MembersInjector.injectImageLoader(adapter, coreComponent.imageLoader());
        return adapter;
    }

    /**
     * Built through SettingsPresenter_Factory; used for SettingsActivity, while SettingsFragment
     * gets its objects directly.
     */
    private SettingsPresenter getSettingsPresenter() {
        return SettingsPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The preference field first, then the presenter, then an adapter whose image loader is
     * already set by getVideoListAdapter.
     */
    private VideoListFragment injectVideoListFragment(VideoListFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        VideoListFragment_MembersInjector.injectPresenter(fragment, getVideoListPresenter());
        VideoListFragment_MembersInjector.injectAdapter(fragment, getVideoListAdapter());
        return fragment;
    }

    /**
     * Data repository plus the instrument subject, the same inputs as getDefaultFactsPresenter but
     * a different presenter type.
     */
    private RelevantFactsPresenter getRelevantFactsPresenter() {
        return new RelevantFactsPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"), instrumentSubjectProvider.get());
    }

    /**
     * Presenter before preferences; both are read from the core component at injection time.
     */
    private PortfolioChartActivity injectPortfolioChartActivity(PortfolioChartActivity activity) {
        PortfolioChartActivity_MembersInjector.injectPresenter(activity, getPortfolioChartPresenter());
        PortfolioChartActivity_MembersInjector.injectAppPreferences(activity, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Called by both injectPriceAlertFragment and injectPriceAlertDialog, so a fragment and a
     * dialog each hold their own presenter.
     */
    private PriceAlertPresenter getPriceAlertPresenter() {
        return PriceAlertPresenter_Factory.newInstance(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built through its factory and then given its image loader by injectVideoListAdapter before
     * it is returned.
     */
    private VideoListAdapter getVideoListAdapter() {
        return injectVideoListAdapter(VideoListAdapter_Factory.newInstance(ActivityFactory.provideActivity(instrumentModule)));
    }

    /**
     * Three core objects in the order data repository, preferences, tracking manager.
     */
    private VideoListPresenter getVideoListPresenter() {
        return new VideoListPresenter(Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The five common core objects in the order the analysis builders use.
     */
    private PortfolioChartPresenter getPortfolioChartPresenter() {
        return new PortfolioChartPresenter(Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Runs once, from the constructor, before any inject or accessor can be called. Order matters
     * where providers depend on each other: the watchlist and config providers use the core-backed
     * providers, so those must exist first.
     */
    private void initialize(Builder builder) {
        coreComponent = builder.coreComponent;
        // The three module-backed factories here and at the later lines read
        // builder.instrumentModule, not the field, so assigning the field afterwards does not
        // affect them.
        instrumentSubjectProvider = DoubleCheck.provider(BeforeRequestSubjectFactory.create(builder.instrumentModule));
        instrumentModule = builder.instrumentModule;
        instrumentGroupSubjectProvider = DoubleCheck.provider(InstrumentGroupSubjectFactory.create(builder.instrumentModule));
        // Each core-backed provider keeps the CoreComponent reference and calls its accessor on
        // every get(), not once here.
        userRepositoryProvider = new UserRepositoryProvider(builder.coreComponent);
        dataRepositoryProvider = new DataRepositoryProvider(builder.coreComponent);
        trackingManagerProvider = new TrackingManagerProvider(builder.coreComponent);
        appPreferencesProvider = new AppPreferencesProvider(builder.coreComponent);
        // The chained assignment stores the provider in the field and in a local, and the local is
        // what the watchlist factory receives next.
        IdsObservableProvider observableProvider = idsObservableProvider = new IdsObservableProvider(builder.coreComponent);
        // The factory receives providers, not values, so the five core accessors are called when
        // the presenter is built, not at this point.
        watchlistPresenterProvider = DoubleCheck.provider(WatchlistPresenter_Factory.create(userRepositoryProvider, dataRepositoryProvider, trackingManagerProvider, appPreferencesProvider, observableProvider));
        // Built after dataRepositoryProvider, which it depends on.
        configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(dataRepositoryProvider));
        beforeRequestSubjectProvider = DoubleCheck.provider(InstrumentSubjectFactory.create(builder.instrumentModule));
    }

    /**
     * The presenter comes from getAnalysisOverviewPresenter, which AnalysisOverviewListFragment
     * injection also calls for its own separate instance.
     */
    private AnalysisOverviewActivity injectAnalysisOverviewActivity(AnalysisOverviewActivity activity) {
        AnalysisOverviewActivity_MembersInjector.injectPresenter(activity, getAnalysisOverviewPresenter());
        AnalysisOverviewActivity_MembersInjector.injectAppPreferences(activity, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The detail presenter is built from the five common core objects, then preferences are set.
     */
    private AnalysisDetailActivity injectAnalysisDetailActivity(AnalysisDetailActivity activity) {
        AnalysisDetailActivity_MembersInjector.injectPresenter(activity, getAnalysisDetailPresenter());
        AnalysisDetailActivity_MembersInjector.injectAppPreferences(activity, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * The preference field, then the chart list presenter, then a new ChartListAdapter built with
     * no arguments.
     */
    private ChartListFragment injectChartListFragment(ChartListFragment fragment) {
        BaseFragment_MembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
        ChartListFragment_MembersInjector.injectPresenter(fragment, getChartListPresenter());
        ChartListFragment_MembersInjector.injectAdapter(fragment, new ChartListAdapter());
        return fragment;
    }

    /**
     * Private, so the only way in is Builder.build, which has already checked that both inputs are
     * set.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, empty Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gets a new NewsDetailPresenter, separate from the one a NewsDetailActivity receives; no
     * preferences are set.
     */
    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment fragment) {
        NewsDetailFragment_MembersInjector.injectPresenter(fragment, getNewsDetailPresenter());
        return fragment;
    }

    /**
     * The fragment gets its own presenter from getPriceAlertPresenter.
     */
    private PriceAlertFragment injectPriceAlertFragment(PriceAlertFragment fragment) {
        PriceAlertFragment_MembersInjector.injectPresenter(fragment, getPriceAlertPresenter());
        return fragment;
    }

    /**
     * Same builder as the price alert fragment, but a separate presenter instance for the dialog.
     */
    private PriceAlertDialog injectPriceAlertDialog(PriceAlertDialog dialog) {
        PriceAlertDialog_MembersInjector.injectPresenter(dialog, getPriceAlertPresenter());
        return dialog;
    }

    /**
     * Gets a presenter separate from the one AnalysisOverviewActivity receives; no base preference
     * field is set here.
     */
    private AnalysisOverviewListFragment injectAnalysisOverviewListFragment(AnalysisOverviewListFragment fragment) {
        AnalysisOverviewListFragment_MembersInjector.injectPresenter(fragment, getAnalysisOverviewPresenter());
        return fragment;
    }

    /**
     * Each public inject overload is chosen by the compile-time type of its argument, so an object
     * passed under a supertype reference gets that type's injection, if there is one.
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
    public void inject(NewsDetailInstrumentListFragment fragment) {
        injectNewsDetailInstrumentListFragment(fragment);
    }

    @Override
    public void inject(AnalysisOverviewActivity activity) {
        injectAnalysisOverviewActivity(activity);
    }

    @Override
    public void inject(FenriViaActivity activity) {
        injectFenriViaActivity(activity);
    }

    /**
     * Views use the same overload mechanism; PriceChartView only receives its presenter.
     */
    @Override
    public void inject(PriceChartView view) {
        injectPriceChartView(view);
    }

    @Override
    public void inject(NotificationListFragment fragment) {
        injectNotificationListFragment(fragment);
    }

    @Override
    public void inject(DerivativeListFragment fragment) {
        injectDerivativeListFragment(fragment);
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

    /**
     * Delegates to the injector that takes the presenter from watchlistPresenterProvider rather
     * than building a new one.
     */
    @Override
    public void inject(WatchlistFragment fragment) {
        injectWatchlistFragment(fragment);
    }

    @Override
    public void inject(LimitOverviewActivity activity) {
        injectLimitOverviewActivity(activity);
    }

    /**
     * Delegates to the injector that sets the navigator, a presenter built from ten core objects
     * and the instrument subject, and preferences.
     */
    @Override
    public void inject(TalraRenActivity activity) {
        injectTalraRenActivity(activity);
    }

    @Override
    public void inject(NewsPagerItemFragment fragment) {
        injectNewsPagerItemFragment(fragment);
    }

    @Override
    public void inject(ChartListFragment fragment) {
        injectChartListFragment(fragment);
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
    public void inject(RankingFragment fragment) {
        injectRankingFragment(fragment);
    }

    @Override
    public void inject(DepotEntrySetupActivity activity) {
        injectDepotEntrySetupActivity(activity);
    }

    /**
     * Returns the value held by beforeRequestSubjectProvider, the same one
     * FenriViaPresenter receives as its last argument.
     */
    @Override
    public BehaviorSubject<Instrument> beforeRequestSubject() {
        // Goes through the provider on each call, so repeated calls return the same subject only
        // if that provider does.
        return beforeRequestSubjectProvider.get();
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
    public void inject(PortfolioChartActivity activity) {
        injectPortfolioChartActivity(activity);
    }

    @Override
    public void inject(ListingFragment fragment) {
        injectListingFragment(fragment);
    }

    @Override
    public void inject(AnalysisOverviewListFragment fragment) {
        // The list fragment gets only a presenter, built separately from the overview activity's.
        injectAnalysisOverviewListFragment(fragment);
    }

    @Override
    public void inject(PriceAlertFragment fragment) {
        injectPriceAlertFragment(fragment);
    }

    @Override
    public void inject(FavouritesFragment fragment) {
        injectFavouritesFragment(fragment);
    }

    @Override
    public void inject(InstrumentFactsFragment fragment) {
        injectInstrumentFactsFragment(fragment);
    }

    @Override
    public void inject(NewsFragment fragment) {
        injectNewsFragment(fragment);
    }

    @Override
    public void inject(IntegrationActivity activity) {
        injectIntegrationActivity(activity);
    }

    @Override
    public void inject(NewsDetailFragment fragment) {
        injectNewsDetailFragment(fragment);
    }

    @Override
    public BehaviorSubject<Instrument> instrumentSubject() {
        // Returns what instrumentSubjectProvider yields, the same provider whose value goes to
        // FenriViaActivity and to the instrument-bound presenters.
        return instrumentSubjectProvider.get();
    }

    @Override
    public void inject(VideoListFragment fragment) {
        injectVideoListFragment(fragment);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(VerticalTableFragment fragment) {
        // Delegates to the injector that sets the base preference field and a
        // RelevantFactsPresenter.
        injectVerticalTableFragment(fragment);
    }

    @Override
    public void inject(WatchlistActivity activity) {
        injectWatchlistActivity(activity);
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
    public void inject(PriceAlertDialog dialog) {
        // The dialog gets a presenter separate from any price alert fragment's.
        injectPriceAlertDialog(dialog);
    }

    @Override
    public ConfigRepository configRepository() {
        // Reads through configRepositoryProvider, whose factory was given the data repository
        // provider in initialize.
        return configRepositoryProvider.get();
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
    public void inject(AnalysisDetailActivity activity) {
        injectAnalysisDetailActivity(activity);
    }

    @Override
    public void inject(DerivativeOverviewActivity activity) {
        injectDerivativeOverviewActivity(activity);
    }

    /**
     * Used only as a factory argument; each get() calls the core accessor again and throws
     * NullPointerException if it returns null.
     */
    private static class IdsObservableProvider implements Provider<Observable<List<Integer>>> {
        private final CoreComponent coreComponent;

        IdsObservableProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Observable<List<Integer>> get() {
            return Preconditions.checkNotNull(coreComponent.idsObservable(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for preferences: no value is stored, only the core component reference.
     */
    private static class AppPreferencesProvider implements Provider<AppPreferences> {
        private final CoreComponent coreComponent;

        AppPreferencesProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public AppPreferences get() {
            return Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Tracking manager adapter, passed to the watchlist presenter factory.
     */
    private static class TrackingManagerProvider implements Provider<TrackingManager> {
        private final CoreComponent coreComponent;

        TrackingManagerProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public TrackingManager get() {
            return Preconditions.checkNotNull(coreComponent.trackingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Data repository adapter, passed to both the watchlist presenter factory and the config
     * repository factory.
     */
    private static class DataRepositoryProvider implements Provider<DataRepository> {
        private final CoreComponent coreComponent;

        DataRepositoryProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public DataRepository get() {
            return Preconditions.checkNotNull(coreComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * User repository adapter, passed only to the watchlist presenter factory.
     */
    private static class UserRepositoryProvider implements Provider<UserRepository> {
        private final CoreComponent coreComponent;

        UserRepositoryProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both inputs are required. A setter called twice keeps the last value, and build may be
     * called more than once, each time creating a new component from the same module and core
     * component.
     */
    public static final class Builder {
        private InstrumentModule instrumentModule;
        private CoreComponent coreComponent;

        public AppComponent build() {
            // A missing setter call is reported here, at build time, while a null argument to a
            // setter already fails inside that setter.
            if (instrumentModule == null) {
                throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
            }
            if (coreComponent == null) {
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed in; initialize copies its two values into fields and
            // provider wrappers.
            return new DaggerAppComponent(this);
        }

        /**
         * Private, so builders are obtained only through DaggerAppComponent.builder().
         */
        private Builder() {}

        public Builder instrumentModule(InstrumentModule instrumentModule) {
            // Null is rejected at once with a NullPointerException, so build never sees a field
            // set to null.
            this.instrumentModule = Preconditions.checkNotNull(instrumentModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // Same immediate null rejection as the module setter; the builder is returned for
            // chaining.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }
}
