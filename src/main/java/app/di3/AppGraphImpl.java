/*
 * Builds a dependency graph for the app's screens on top of an AppComponent and an
 * InstrumentModule, and the nested builder requires both before build(). Each public inject(...)
 * override passes its target to a private helper. That helper sets the target's fields through its
 * members injector, mostly with presenters and adapters created anew per call from values read out
 * of the core component. Those values pass a null check that throws before the target is fully
 * set. A few objects are cached per graph through DoubleCheck, so every target that receives them
 * from one graph gets the same instrument subject, instrument-group subject, quote subject,
 * top-ranking presenter and session manager.
 */
package app.di3;

import app.injection.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.oblefen.ch.ui.issuerlanding.IssuerLandingActivity;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivity;
import de.oblefen.net.common.ui.chart.ChartMenuView;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;
import de.oblefen.net.common.ui.factstable.VerticalTableFragment;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivity;
import de.oblefen.net.common.ui.login.LoginActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragment;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragment;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity;
import de.oblefen.net.common.ui.register.AppRegisterActivity;
import de.oblefen.net.common.ui.register.RegisterActivity;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.common.ui.settings.SettingsActivity;
import de.oblefen.net.common.ui.settings.SettingsFragment;

import app.base.InstrumentPresenter;
import instrument.InstrumentPresenter_Factory;

import instrument.activity.InstrumentModule;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Provider;

/**
 * Injects the screens of the app with presenters and adapters built from the core component
 * and the instrument module.
 */
public final class AppGraphImpl implements ActivityComponent {
  /**
   * Source of nearly every dependency handed out here. Its getters are called at each injection
   * rather than once, so this class keeps no copy of their results and the target receives
   * whatever the core component returns at that moment.
   */
  private AppComponent coreComponent;

  /**
   * Kept after initialize because the news list, ranking, news-instrument and search-result
   * adapters each ask InstrumentModule_ProvideContextFactory for a Context from this module when
   * they are constructed.
   */
  private InstrumentModule appModule;

  /**
   * Wrapped by DoubleCheck, so the first get() creates the subject and every later get() on this
   * graph returns that same object. The chart menu, instrument facts, TalraRen, instrument news,
   * instrument, news-detail instrument list and vertical table presenters all receive it, and
   * getInstrumentSubject exposes it too. As a BehaviorSubject it replays its latest instrument to
   * each new subscriber.
   */
  private Provider<BehaviorSubject<Instrument>> instrumentSubjectProvider;

  /**
   * Cached the same way as the instrument subject, but read only when building the news-detail
   * instrument list presenter.
   */
  private Provider<BehaviorSubject<JsonInstrumentGroup>> instrumentGroupSubjectProvider;

  /**
   * This and the four delegating providers after it exist to feed
   * TopRankingDetailPresenter_Factory, which takes Provider arguments rather than values. Each of
   * their get() calls goes back to the core component and caches nothing.
   */
  private UserRepositoryProvider userRepositoryProvider;

  private ApiRepositoryProvider apiRepositoryProvider;

  private TrackingProvider getEventTrackerProvider;

  private AppPreferencesProvider appPreferencesProvider;

  private IntegerListProvider integerListProvider;

  /**
   * Cached through DoubleCheck, so TopRankingFragment and TopRankingDetailActivity injected by one
   * graph receive the very same presenter. It is created on the first injection of either, using
   * the values the delegating providers supply at that moment.
   */
  private Provider<app.topranking.ui.TopRankingDetailPresenter> topRankingDetailPresenterProvider;

  /**
   * Cached session manager returned by getRepository; its factory was given apiRepositoryProvider,
   * so the API repository comes from the core component when the manager is first created.
   */
  private Provider<app.market2.UserSessionManager> userSessionManagerProvider;

  /**
   * A second cached BehaviorSubject of Instrument, separate from instrumentSubjectProvider even
   * though the type matches. No presenter built here receives it; it is reached only through
   * getQuoteSubject.
   */
  private Provider<BehaviorSubject<Instrument>> quoteSubjectProvider;

  /**
   * Entry point for callers: set both the InstrumentModule and the AppComponent on the returned
   * builder, then call build(). If either is skipped, build() throws IllegalStateException.
   */
  public static AppGraphBuilder newBuilder() {
    return new AppGraphBuilder();
  }

  /**
   * Private, so a graph can only come from AppGraphBuilder.build(), which has already rejected a
   * missing module or component; initialize therefore never reads null builder fields.
   */
  private AppGraphImpl(AppGraphBuilder builder) {
    initialize(builder);
  }

  /**
   * Assigns every field once. The order matters because the top-ranking presenter factory and the
   * session manager factory take provider fields as arguments, so those fields must be assigned
   * before the factories are created. The DoubleCheck-wrapped providers create their objects only
   * on their first get(), not here.
   */
  private void initialize(final AppGraphBuilder builder) {
    this.coreComponent = builder.coreComponent;
    // Wrapping the module factory in DoubleCheck means the module's provide method runs once for
    // this graph, on the first get(), however many presenters later ask for the subject.
    this.instrumentSubjectProvider =
        DoubleCheck.provider(instruments.InstrumentModule_ProvideInstrumentSubjectFactory.create(builder.appModule));
    // Stored separately from the factories that captured it, because the adapter getters below
    // pass it straight to provideContext on each construction.
    this.appModule = builder.appModule;
    this.instrumentGroupSubjectProvider =
        DoubleCheck.provider(instruments.InstrumentModule_ProvideInstrumentGroupSubjectFactory.create(builder.appModule));
    // These five must be constructed before the TopRankingDetailPresenter_Factory call below.
    // create() receives the field values as they are at that moment, so moving these lines after
    // it would hand the factory null providers.
    this.userRepositoryProvider = new UserRepositoryProvider(builder.coreComponent);
    this.apiRepositoryProvider = new ApiRepositoryProvider(builder.coreComponent);
    this.getEventTrackerProvider = new TrackingProvider(builder.coreComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.coreComponent);
    this.integerListProvider = new IntegerListProvider(builder.coreComponent);
    // The factory is wrapped rather than called directly, so its presenter is built once and then
    // reused. The factory keeps the five providers and reads each of them when that single build
    // happens.
    this.topRankingDetailPresenterProvider =
        DoubleCheck.provider(
            app.topranking.ui.TopRankingDetailPresenter_Factory.create(
                this.userRepositoryProvider,
                this.apiRepositoryProvider,
                this.getEventTrackerProvider,
                this.appPreferencesProvider,
                this.integerListProvider));
    // Takes apiRepositoryProvider as an argument, so it too has to come after the delegating
    // providers are assigned.
    this.userSessionManagerProvider =
        DoubleCheck.provider(session.UserSessionManager_Factory.create(this.apiRepositoryProvider));
    // Built from the same module as the instrument subject but through a different provide method
    // and its own DoubleCheck wrapper. getQuoteSubject and getInstrumentSubject therefore return
    // two separately cached values.
    this.quoteSubjectProvider =
        DoubleCheck.provider(instruments.InstrumentModule_ProvideQuoteSubjectFactory.create(builder.appModule));
  }

  /**
   * Each public inject(...) override only forwards to its private helper. The helper returns the
   * target, but the return value is dropped here, so callers see only the side effect of the
   * fields being set.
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

  /**
   * AnalysisDetailActivity and AnalysisDetailFragment both get presenters from
   * getAnalysisDetailPresenter, but each call builds a new one, so the two targets never share a
   * presenter instance.
   */
  @Override
  public void inject(analysis.AnalysisDetailActivity analysisDetailActivity) {
    injectAnalysisDetailActivity(analysisDetailActivity);
  }

  @Override
  public void inject(app.talraren.TalraRenFragment talraRenFragment) {
    injectTalraRenFragment(talraRenFragment);
  }

  @Override
  public void inject(instrumentsearch.InstrumentSearchFragment instrumentSearchFragment) {
    injectInstrumentSearchFragment(instrumentSearchFragment);
  }

  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    injectNotificationSettingsFragment(notificationSettingsFragment);
  }

  /**
   * A view rather than an activity or fragment. It receives a fresh chart menu presenter and the
   * preferences, the same way the screens do.
   */
  @Override
  public void inject(ChartMenuView chartMenuView) {
    injectChartMenuView(chartMenuView);
  }

  @Override
  public void inject(ChartFullscreenActivity chartFullscreenActivity) {
    injectChartFullscreenActivity(chartFullscreenActivity);
  }

  /**
   * Shares the cached top-ranking presenter with TopRankingDetailActivity rather than getting a
   * new one.
   */
  @Override
  public void inject(app.topranking.ui.TopRankingFragment topRankingFragment) {
    injectTopRankingFragment(topRankingFragment);
  }

  @Override
  public void inject(app.limit.LimitOverviewActivity limitOverviewActivity) {
    injectLimitOverviewActivity(limitOverviewActivity);
  }

  /**
   * The instrument activity's presenter is the most heavily wired object here; see
   * getInstrumentPresenter for its eleven arguments.
   */
  @Override
  public void inject(instrument.InstrumentActivity instrumentActivity) {
    injectInstrumentActivity(instrumentActivity);
  }

  @Override
  public void inject(IssuerLandingActivity issuerLandingActivity) {
    injectIssuerLandingActivity(issuerLandingActivity);
  }

  @Override
  public void inject(news.GroupNewsFragment groupNewsFragment) {
    injectGroupNewsFragment(groupNewsFragment);
  }

  @Override
  public void inject(app.analysis2.AnalysisOverviewListFragment analysisOverviewListFragment) {
    injectAnalysisOverviewListFragment(analysisOverviewListFragment);
  }

  @Override
  public void inject(NewsOverviewActivity newsOverviewActivity) {
    injectNewsOverviewActivity(newsOverviewActivity);
  }

  /**
   * NewsDetailActivity and NewsDetailFragment each receive a freshly built NewsDetailPresenter;
   * they do not share one.
   */
  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    injectNewsDetailActivity(newsDetailActivity);
  }

  @Override
  public void inject(depot.DepotOverviewFragment depotOverviewFragment) {
    injectDepotOverviewFragment(depotOverviewFragment);
  }

  /**
   * The depot entry setup activity triggers three separate core component lookups for services:
   * the alert service for the activity, the presenter's constructor values, and the auth service
   * added to the presenter afterwards.
   */
  @Override
  public void inject(DepotEntrySetupActivity depotEntrySetupActivity) {
    injectDepotEntrySetupActivity(depotEntrySetupActivity);
  }

  /**
   * Returns the cached quote subject. Repeated calls on the same graph yield the same object,
   * while a graph from another build() call has its own.
   */
  @Override
  public BehaviorSubject<Instrument> getQuoteSubject() {
    return quoteSubjectProvider.get();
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
  public void inject(watchlist.WatchlistActivity watchlistActivity) {
    injectWatchlistActivity(watchlistActivity);
  }

  @Override
  public void inject(videos.VideoListFragment videoListFragment) {
    injectVideoListFragment(videoListFragment);
  }

  @Override
  public void inject(analysis.AnalysisDetailFragment analysisDetailFragment) {
    injectAnalysisDetailFragment(analysisDetailFragment);
  }

  /**
   * PortfolioChartView and PortfolioChartFragment each receive their own PortfolioChartPresenter
   * from separate getPortfolioChartPresenter calls.
   */
  @Override
  public void inject(portfoliochart.PortfolioChartView portfolioChartView) {
    injectPortfolioChartView(portfolioChartView);
  }

  @Override
  public void inject(chartlist.ChartListFragment chartListFragment) {
    injectChartListFragment(chartListFragment);
  }

  @Override
  public void inject(facts.view.InstrumentFactsFragment instrumentFactsFragment) {
    injectInstrumentFactsFragment(instrumentFactsFragment);
  }

  @Override
  public void inject(news.InstrumentNewsFragment instrumentNewsFragment) {
    injectInstrumentNewsFragment(instrumentNewsFragment);
  }

  @Override
  public void inject(IntegrationActivity integrationActivity) {
    injectIntegrationActivity(integrationActivity);
  }

  @Override
  public void inject(news.detail.NewsDetailFragment newsDetailFragment) {
    injectNewsDetailFragment(newsDetailFragment);
  }

  /**
   * Returns the same cached subject that is passed to the instrument-related presenters. An
   * instrument pushed into it is visible to any of those presenters that subscribe, and late
   * subscribers receive the latest value.
   */
  @Override
  public BehaviorSubject<Instrument> getInstrumentSubject() {
    return instrumentSubjectProvider.get();
  }

  @Override
  public void inject(ranking.RankingFragment rankingFragment) {
    injectRankingFragment(rankingFragment);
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
  public void inject(app.topranking.ui.TopRankingDetailActivity topRankingDetailActivity) {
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
  public void inject(portfoliochart.PortfolioChartFragment portfolioChartFragment) {
    injectPortfolioChartFragment(portfolioChartFragment);
  }

  /**
   * Named getRepository but returns the cached UserSessionManager. The first call creates it, and
   * later calls return that instance.
   */
  @Override
  public app.market2.UserSessionManager getRepository() {
    return userSessionManagerProvider.get();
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
  public void inject(app.analysis.AnalysisOverviewActivity analysisOverviewActivity) {
    injectAnalysisOverviewActivity(analysisOverviewActivity);
  }

  /**
   * The chart menu presenter is built fresh on each injection and is handed the cached instrument
   * subject. Several chart menu views injected by one graph therefore have separate presenters
   * that all see the same subject.
   */
  private ChartMenuView injectChartMenuView(ChartMenuView view) {
    de.oblefen.net.common.ui.chart.ChartMenuView_MembersInjector.injectPresenter(view, getChartMenuPresenter());
    // Preconditions.checkNotNull throws NullPointerException with the given message if the core
    // component returns null. By then the presenter has already been set, so the view is left
    // half-injected. The same pattern, with the same partial state on failure, applies to every
    // checked dependency below.
    de.oblefen.net.common.ui.chart.ChartMenuView_MembersInjector.injectAppPreferences(view,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return view;
  }

  /**
   * Presenter first, then preferences. The chart overview presenter takes five standard core
   * values and no cached subject.
   */
  private ChartOverviewActivity injectChartOverviewActivity(ChartOverviewActivity activity) {
    de.oblefen.net.common.ui.chart.ChartOverviewActivity_MembersInjector.injectPresenter(activity,
        getChartOverviewPresenter());
    de.oblefen.net.common.ui.chart.ChartOverviewActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Three fields are set in order: presenter, adapter, preferences. The presenter reads nine
   * values from the core component, and the adapter asks for the depot repository again, so each
   * gets whatever the core component returns on its own call.
   */
  private DepotDetailActivity injectDepotDetailActivity(DepotDetailActivity activity) {
    de.oblefen.net.common.ui.depotdetail.DepotDetailActivity_MembersInjector.injectPresenter(activity,
        getDepotDetailPresenter());
    de.oblefen.net.common.ui.depotdetail.DepotDetailActivity_MembersInjector.injectAdapter(activity,
        getDepotDetailAdapter());
    de.oblefen.net.common.ui.depotdetail.DepotDetailActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Built anew for each call. All five arguments are fetched and null-checked before newInstance
   * is invoked, because Java evaluates arguments first, so a null aborts before any presenter
   * exists.
   */
  private analysis.AnalysisDetailPresenter getAnalysisDetailPresenter() {
    return analysisdetail.AnalysisDetailPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only two fields are set. The sell presenter carries the depot repository, while the activity
   * itself gets nothing beyond the presenter and preferences.
   */
  private DepotEntrySellActivity injectDepotEntrySellActivity(DepotEntrySellActivity activity) {
    de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity_MembersInjector.injectPresenter(activity,
        getDepotEntrySellPresenter());
    de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Arguments are preferences, API repository, then tracker, matching this factory's newInstance
   * parameter order rather than the user-repository-first order used by most presenter getters.
   */
  private analysislist.AnalysisOverviewListPresenter getAnalysisOverviewListPresenter() {
    return analysislist.AnalysisOverviewListPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The alert service is injected before the presenter. If building the presenter then fails a
   * null check, the activity keeps the alert service but has no presenter.
   */
  private DepotEntrySetupActivity injectDepotEntrySetupActivity(DepotEntrySetupActivity activity) {
    de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity_MembersInjector.injectAlertService(activity,
        Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"));
    de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity_MembersInjector.injectPresenter(activity,
        getDepotEntrySetupPresenter());
    de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Five standard core values, fetched and checked left to right; each activity injection gets a
   * new overview presenter.
   */
  private analysisoverview.AnalysisOverviewPresenter getAnalysisOverviewPresenter() {
    return analysisoverview.AnalysisOverviewPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the auth service on a presenter that has already been constructed. The presenter
   * therefore does not have the auth service during its constructor, only after this method
   * returns.
   */
  private depotsetup.DepotEntrySetupPresenter injectDepotEntrySetupPresenter(
      depotsetup.DepotEntrySetupPresenter presenter) {
    depotsetup.DepotEntrySetupPresenter_MembersInjector.injectAuthService(presenter,
        Preconditions.checkNotNull(coreComponent.getAuthService(), "Cannot return null from a non-@Nullable component method"));
    return presenter;
  }

  /**
   * Same five core values as the register presenter, but built through
   * AppRegisterPresenter_Factory, and a separate instance is made for each AppRegisterActivity.
   */
  private registration.AppRegisterPresenter getAppRegisterPresenter() {
    return registration.AppRegisterPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The adapter is created with no dependencies and the presenter reads only three values, so this
   * fragment is given no preferences, Context or cached subject from this graph.
   */
  private depot.DepotOverviewFragment injectDepotOverviewFragment(
      depot.DepotOverviewFragment fragment) {
    depotoverview.DepotOverviewFragment_MembersInjector.injectPresenter(fragment, getDepotOverviewPresenter());
    depotoverview.DepotOverviewFragment_MembersInjector.injectAdapter(fragment,
        new depot.DepotOverviewAdapter());
    return fragment;
  }

  /**
   * Arguments follow ChartFullscreenPresenter's constructor order, in which preferences come
   * before the event tracker.
   */
  private de.oblefen.net.common.ui.chart.ChartFullscreenPresenter getChartFullscreenPresenter() {
    return new de.oblefen.net.common.ui.chart.ChartFullscreenPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The preferences are set through BaseFragment_MembersInjector first, then the fragment's own
   * presenter. The other fragment helpers that call BaseFragment_MembersInjector follow the same
   * two-step order.
   */
  private facts.view.InstrumentFactsFragment injectInstrumentFactsFragment(facts.view.InstrumentFactsFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    facts.InstrumentFactsFragment_MembersInjector.injectPresenter(fragment, getInstrumentFactsPresenter());
    return fragment;
  }

  /**
   * Depends only on the integer-list stream, which is null-checked like the presenter
   * dependencies.
   */
  private chartlist.ChartListAdapter getChartListAdapter() {
    return new chartlist.ChartListAdapter(
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the presenter is set. The TalraRen presenter gets the image loader and the cached
   * instrument subject in addition to the usual repository, tracking and preference values.
   */
  private app.talraren.TalraRenFragment injectTalraRenFragment(
      app.talraren.TalraRenFragment fragment) {
    talraren.TalraRenFragment_MembersInjector.injectPresenter(fragment,
        getTalraRenPresenter());
    return fragment;
  }

  /**
   * Needs only the fragment factory and the API repository, fetched in that order.
   */
  private chartlist.ChartListPresenter getChartListPresenter() {
    return chartlist.ChartListPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call to getNewsListAdapter builds a new adapter, so this fragment and GroupNewsFragment
   * never share one.
   */
  private news.InstrumentNewsFragment injectInstrumentNewsFragment(news.InstrumentNewsFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    news.InstrumentNewsFragment_MembersInjector.injectPresenter(fragment, getInstrumentNewsPresenter());
    news.InstrumentNewsFragment_MembersInjector.injectAdapter(fragment, getNewsListAdapter());
    return fragment;
  }

  /**
   * A direct constructor call with the five standard core values; nothing is cached between chart
   * overview injections.
   */
  private chart.ChartOverviewPresenter getChartOverviewPresenter() {
    return new chart.ChartOverviewPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same order as the depot entry setup activity: alert service, presenter, then preferences. A
   * null presenter dependency leaves only the alert service set.
   */
  private IntegrationActivity injectIntegrationActivity(IntegrationActivity activity) {
    de.oblefen.net.common.ui.integrationdialog.IntegrationActivity_MembersInjector.injectAlertService(activity,
        Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"));
    de.oblefen.net.common.ui.integrationdialog.IntegrationActivity_MembersInjector.injectPresenter(activity,
        getIntegrationPresenter());
    de.oblefen.net.common.ui.integrationdialog.IntegrationActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Four null-checked core values plus the cached instrument subject. The subject is created on
   * the first get() across the whole graph, which may happen here or in any other
   * instrument-related presenter getter.
   */
  private de.oblefen.net.common.ui.chart.ChartMenuPresenter getChartMenuPresenter() {
    return new de.oblefen.net.common.ui.chart.ChartMenuPresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getStringProvider(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Presenter then preferences. The issuer landing presenter comes from its factory with the five
   * standard core values.
   */
  private IssuerLandingActivity injectIssuerLandingActivity(IssuerLandingActivity activity) {
    de.oblefen.ch.ui.issuerlanding.IssuerLandingActivity_MembersInjector.injectPresenter(activity,
        getIssuerLandingPresenter());
    de.oblefen.ch.ui.issuerlanding.IssuerLandingActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Receives the depot repository directly rather than through the presenter. The core component
   * is asked again, so the adapter holds whatever object that call returns.
   */
  private de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter getDepotDetailAdapter() {
    return new de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter(
        Preconditions.checkNotNull(coreComponent.getDepotRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The alert service is set first, then the presenter with the longest argument list here. Any
   * null among its ten core values stops injection after the alert service has already been set.
   */
  private instrument.InstrumentActivity injectInstrumentActivity(instrument.InstrumentActivity activity) {
    instrument.InstrumentActivity_MembersInjector.injectAlertService(activity,
        Preconditions.checkNotNull(coreComponent.getAlertService(), "Cannot return null from a non-@Nullable component method"));
    instrument.InstrumentActivity_MembersInjector.injectPresenter(activity, getInstrumentPresenter());
    instrument.InstrumentActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Nine core values, including the fragment factory, notification service, depot repository and
   * version name. They are fetched and checked left to right, so the first null stops the
   * remaining ones from being requested.
   */
  private de.oblefen.net.common.ui.depotdetail.DepotDetailPresenter getDepotDetailPresenter() {
    return de.oblefen.net.common.ui.depotdetail.DepotDetailPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getFragmentFactory(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getNotificationService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getDepotRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getVersionName(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The limit adapter is created with no arguments, so only the presenter and preferences come
   * from the core component.
   */
  private app.limit.LimitOverviewActivity injectLimitOverviewActivity(app.limit.LimitOverviewActivity activity) {
    limit.LimitOverviewActivity_MembersInjector.injectPresenter(activity, getLimitOverviewPresenter());
    limit.LimitOverviewActivity_MembersInjector.injectAdapter(activity, new app.limit.LimitAdapter());
    limit.LimitOverviewActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Constructed directly with six values; the depot repository is the one beyond the standard
   * five.
   */
  private depotsell.DepotEntrySellPresenter getDepotEntrySellPresenter() {
    return new depotsell.DepotEntrySellPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getDepotRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginActivity injectLoginActivity(LoginActivity activity) {
    de.oblefen.net.common.ui.login.LoginActivity_MembersInjector.injectPresenter(activity, getLoginPresenter());
    de.oblefen.net.common.ui.login.LoginActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Two steps: newInstance builds the presenter from six core values, then
   * injectDepotEntrySetupPresenter adds the auth service to that same object before it is
   * returned.
   */
  private depotsetup.DepotEntrySetupPresenter getDepotEntrySetupPresenter() {
    return injectDepotEntrySetupPresenter(depotsetup.DepotEntrySetupPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getDepotRepository(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The ad provider is passed straight from the core component with no null check, unlike the
   * presenter and preferences, so a null ad provider is stored as it is.
   */
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity activity) {
    de.oblefen.net.common.ui.news.detail.NewsDetailActivity_MembersInjector.injectPresenter(activity,
        getNewsDetailPresenter());
    de.oblefen.net.common.ui.news.detail.NewsDetailActivity_MembersInjector.injectAdProvider(activity,
        coreComponent.getAdProvider());
    de.oblefen.net.common.ui.news.detail.NewsDetailActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  private depot.DepotOverviewPresenter getDepotOverviewPresenter() {
    return new depot.DepotOverviewPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the API repository and the shared instrument subject, as getVerticalTablePresenter does.
   */
  private facts.InstrumentFactsPresenter getInstrumentFactsPresenter() {
    return new facts.InstrumentFactsPresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Both subjects this graph caches for presenters reach this fragment's presenter: the instrument
   * subject and the instrument-group subject. The group subject is used nowhere else.
   */
  private NewsDetailInstrumentListFragment injectNewsDetailInstrumentListFragment(
      NewsDetailInstrumentListFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragment_MembersInjector.injectPresenter(fragment,
        getNewsDetailInstrumentListPresenter());
    de.oblefen.net.common.ui.news.detail.NewsDetailInstrumentListFragment_MembersInjector.injectAdapter(fragment,
        getNewsInstrumentAdapter());
    return fragment;
  }

  /**
   * Five core values followed by the shared instrument subject, passed through
   * TalraRenPresenter_Factory.newInstance.
   */
  private app.talraren.TalraRenPresenter getTalraRenPresenter() {
    return talraren.TalraRenPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * The ad service is set on the adapter after construction and, as with the ranking adapter, is
   * not passed through checkNotNull.
   */
  private app.news2.NewsListAdapter injectNewsListAdapter(app.news2.NewsListAdapter adapter) {
    news.NewsListAdapter_MembersInjector.injectAdService(adapter, coreComponent.getAdService());
    return adapter;
  }

  /**
   * API repository, preferences and tracker in this constructor's order, plus the shared
   * instrument subject.
   */
  private app.news2.InstrumentNewsPresenter getInstrumentNewsPresenter() {
    return new app.news2.InstrumentNewsPresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Group news uses the same adapter type as instrument news, but its presenter does not receive
   * the instrument subject.
   */
  private news.GroupNewsFragment injectGroupNewsFragment(news.GroupNewsFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    news.GroupNewsFragment_MembersInjector.injectPresenter(fragment, getGroupNewsPresenter());
    news.GroupNewsFragment_MembersInjector.injectAdapter(fragment, getNewsListAdapter());
    return fragment;
  }

  /**
   * A new integration presenter per injection, built from the five standard core values.
   */
  private integration.IntegrationPresenter getIntegrationPresenter() {
    return new integration.IntegrationPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewsOverviewActivity injectNewsOverviewActivity(NewsOverviewActivity activity) {
    de.oblefen.net.common.ui.news.overview.NewsOverviewActivity_MembersInjector.injectPresenter(activity,
        getNewsOverviewPresenter());
    de.oblefen.net.common.ui.news.overview.NewsOverviewActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  private de.oblefen.ch.ui.issuerlanding.IssuerLandingPresenter getIssuerLandingPresenter() {
    return de.oblefen.ch.ui.issuerlanding.IssuerLandingPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The video list fragment gets no presenter from this graph; only the base preferences and a new
   * adapter are set.
   */
  private videos.VideoListFragment injectVideoListFragment(videos.VideoListFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    videos.VideoListFragment_MembersInjector.injectAdapter(fragment, new videos.VideoListAdapter());
    return fragment;
  }

  /**
   * Eleven arguments: ten null-checked core values, including the image loader, version name,
   * depot repository, price subject and schedulers, followed by the cached instrument subject.
   */
  private InstrumentPresenter getInstrumentPresenter() {
    return InstrumentPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getVersionName(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getDepotRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getSchedulers(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * The adapter is set before the presenter here, the reverse of most helpers. The search adapter
   * needs no dependencies, and the fragment gets no preferences.
   */
  private instrumentsearch.InstrumentSearchFragment injectInstrumentSearchFragment(
      instrumentsearch.InstrumentSearchFragment fragment) {
    instrumentsearch.InstrumentSearchFragment_MembersInjector.injectAdapter(fragment,
        new app.search.InstrumentSearchAdapter());
    instrumentsearch.InstrumentSearchFragment_MembersInjector.injectPresenter(fragment,
        getInstrumentSearchPresenter());
    return fragment;
  }

  /**
   * Adds the price subject and schedulers to the five standard core values; each limit overview
   * injection gets its own presenter.
   */
  private limit.LimitOverviewPresenter getLimitOverviewPresenter() {
    return limit.LimitOverviewPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getPriceSubject(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  private NotificationOverviewActivity injectNotificationOverviewActivity(NotificationOverviewActivity activity) {
    de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity_MembersInjector.injectPresenter(
        activity, getNotificationOverviewPresenter());
    de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity_MembersInjector.injectAppPreferences(
        activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  private app.login.LoginPresenter getLoginPresenter() {
    return auth.LoginPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets only the presenter. Unlike most fragments here, this one receives no preferences.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
    de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragment_MembersInjector.injectPresenter(
        fragment, getNotificationSettingsPresenter());
    return fragment;
  }

  /**
   * Combines the image loader with a Context from the module. The Context is requested from the
   * module on each call and is not cached by this graph.
   */
  private news.NewsInstrumentAdapter getNewsInstrumentAdapter() {
    return new news.NewsInstrumentAdapter(
        Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        instruments.InstrumentModule_ProvideContextFactory.provideContext(appModule));
  }

  private NotificationSettingsHolderActivity injectNotificationSettingsHolderActivity(
      NotificationSettingsHolderActivity activity) {
    de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity_MembersInjector
        .injectPresenter(activity, getNotificationSettingsHolderPresenter());
    de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity_MembersInjector
        .injectAppPreferences(activity,
            Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Four core values followed by the two cached subjects. Instrument comes before instrument
   * group, as the constructor expects.
   */
  private newsdetail.NewsDetailInstrumentListPresenter getNewsDetailInstrumentListPresenter() {
    return new newsdetail.NewsDetailInstrumentListPresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get(), instrumentGroupSubjectProvider.get());
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
    de.oblefen.net.common.ui.register.RegisterActivity_MembersInjector.injectPresenter(activity,
        getRegisterPresenter());
    de.oblefen.net.common.ui.register.RegisterActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Schedulers come first in this constructor's argument list, and each call yields a new
   * presenter.
   */
  private news.detail.NewsDetailPresenter getNewsDetailPresenter() {
    return new news.detail.NewsDetailPresenter(
        Preconditions.checkNotNull(coreComponent.getSchedulers(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchResultActivity injectSearchResultActivity(SearchResultActivity activity) {
    de.oblefen.net.common.ui.search.SearchResultActivity_MembersInjector.injectPresenter(activity,
        getSearchResultPresenter());
    de.oblefen.net.common.ui.search.SearchResultActivity_MembersInjector.injectAdapter(activity,
        getSearchResultAdapter());
    de.oblefen.net.common.ui.search.SearchResultActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Two steps, like the depot setup presenter: the factory builds the adapter with a Context from
   * the module, then injectNewsListAdapter sets its ad service.
   */
  private app.news2.NewsListAdapter getNewsListAdapter() {
    return injectNewsListAdapter(news.NewsListAdapter_Factory.newInstance(
        instruments.InstrumentModule_ProvideContextFactory.provideContext(appModule)));
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
    de.oblefen.net.common.ui.settings.SettingsActivity_MembersInjector.injectPresenter(activity,
        getSettingsPresenter());
    de.oblefen.net.common.ui.settings.SettingsActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Needs only the API repository, preferences and tracker, with no user repository or subject.
   */
  private news.GroupNewsPresenter getGroupNewsPresenter() {
    return new news.GroupNewsPresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SettingsFragment gets no presenter. It is given the user repository and version name directly,
   * both null-checked.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
    de.oblefen.net.common.ui.settings.SettingsFragment_MembersInjector.injectUserRepository(fragment,
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    de.oblefen.net.common.ui.settings.SettingsFragment_MembersInjector.injectVersionName(fragment,
        Preconditions.checkNotNull(coreComponent.getVersionName(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  /**
   * Five standard core values, built for each news overview injection.
   */
  private newsoverview.NewsOverviewPresenter getNewsOverviewPresenter() {
    return new newsoverview.NewsOverviewPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the cached presenter instead of building one, so this fragment and
   * TopRankingDetailActivity hold the same presenter object.
   */
  private app.topranking.ui.TopRankingFragment injectTopRankingFragment(app.topranking.ui.TopRankingFragment fragment) {
    topranking.TopRankingFragment_MembersInjector.injectPresenter(fragment,
        topRankingDetailPresenterProvider.get());
    return fragment;
  }

  /**
   * Schedulers, preferences and integer-list stream only; the search presenter gets no
   * repositories from this graph.
   */
  private app.search.InstrumentSearchPresenter getInstrumentSearchPresenter() {
    return new app.search.InstrumentSearchPresenter(
        Preconditions.checkNotNull(coreComponent.getSchedulers(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the same cached presenter as TopRankingFragment, then sets preferences. On the first
   * injection of either target, the get() call is what creates the presenter.
   */
  private app.topranking.ui.TopRankingDetailActivity injectTopRankingDetailActivity(
      app.topranking.ui.TopRankingDetailActivity activity) {
    topranking.TopRankingDetailActivity_MembersInjector.injectPresenter(activity,
        topRankingDetailPresenterProvider.get());
    topranking.TopRankingDetailActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Six core values, with schedulers placed between preferences and the integer-list stream to
   * match this constructor.
   */
  private notification.NotificationOverviewPresenter getNotificationOverviewPresenter() {
    return new notification.NotificationOverviewPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getSchedulers(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base preferences first, then a vertical table presenter that watches the shared instrument
   * subject.
   */
  private VerticalTableFragment injectVerticalTableFragment(VerticalTableFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    de.oblefen.net.common.ui.factstable.VerticalTableFragment_MembersInjector.injectPresenter(fragment,
        getVerticalTablePresenter());
    return fragment;
  }

  /**
   * Five standard core values, built anew for each NotificationSettingsHolderActivity.
   */
  private notificationsettings.NotificationSettingsHolderPresenter getNotificationSettingsHolderPresenter() {
    return new notificationsettings.NotificationSettingsHolderPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the API repository and notification service are needed.
   */
  private notificationsettings.NotificationSettingsPresenter getNotificationSettingsPresenter() {
    return new notificationsettings.NotificationSettingsPresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getNotificationService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through RegisterPresenter_Factory with the same five values as the app register
   * presenter, as a separate instance.
   */
  private registration.RegisterPresenter getRegisterPresenter() {
    return registration.RegisterPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same as injectNewsListAdapter: the ad service is set after construction without a null check.
   */
  private ranking.RankingAdapter injectRankingAdapter(ranking.RankingAdapter adapter) {
    ranking.RankingAdapter_MembersInjector.injectAdService(adapter, coreComponent.getAdService());
    return adapter;
  }

  /**
   * Built like getNewsInstrumentAdapter, from the image loader and a Context freshly requested
   * from the module.
   */
  private searchresult.SearchResultAdapter getSearchResultAdapter() {
    return new searchresult.SearchResultAdapter(
        Preconditions.checkNotNull(coreComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"),
        instruments.InstrumentModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * The ranking fragment follows the base-fragment order: preferences, presenter, then a newly
   * built ranking adapter.
   */
  private ranking.RankingFragment injectRankingFragment(ranking.RankingFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    ranking.RankingFragment_MembersInjector.injectPresenter(fragment, getRankingPresenter());
    ranking.RankingFragment_MembersInjector.injectAdapter(fragment, getRankingAdapter());
    return fragment;
  }

  /**
   * Six core values, including the notification service; each search result injection gets its own
   * presenter.
   */
  private searchresult.SearchResultPresenter getSearchResultPresenter() {
    return new searchresult.SearchResultPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getNotificationService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter then preferences; the watchlist presenter takes the five standard core values.
   */
  private watchlist.WatchlistActivity injectWatchlistActivity(watchlist.WatchlistActivity activity) {
    watchlist.WatchlistActivity_MembersInjector.injectPresenter(activity, getWatchlistPresenter());
    watchlist.WatchlistActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Returns a settings.ui.SettingsPresenter built through appsettings.SettingsPresenter_Factory
   * from the five standard core values.
   */
  private settings.ui.SettingsPresenter getSettingsPresenter() {
    return appsettings.SettingsPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * API repository plus the shared instrument subject, so every vertical table presenter from this
   * graph observes the same subject.
   */
  private facts.VerticalTablePresenter getVerticalTablePresenter() {
    return new facts.VerticalTablePresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        instrumentSubjectProvider.get());
  }

  /**
   * Three core values through the factory; each call, whether for the view or the fragment, gives
   * a new presenter.
   */
  private portfoliochart.PortfolioChartPresenter getPortfolioChartPresenter() {
    return portfoliochart.PortfolioChartPresenter_Factory.newInstance(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The adapter needs a Context at construction and the ad service afterwards, so the factory
   * creates it and injectRankingAdapter then completes it.
   */
  private ranking.RankingAdapter getRankingAdapter() {
    return injectRankingAdapter(ranking.RankingAdapter_Factory.newInstance(
        instruments.InstrumentModule_ProvideContextFactory.provideContext(appModule)));
  }

  /**
   * API repository, preferences and tracker only, built for each ranking fragment.
   */
  private ranking.RankingPresenter getRankingPresenter() {
    return new ranking.RankingPresenter(
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Five standard core values; no cached subject is involved.
   */
  private watchlist.WatchlistPresenter getWatchlistPresenter() {
    return new watchlist.WatchlistPresenter(
        Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter then preferences; the presenter is a separate instance from the one given to
   * AnalysisDetailFragment.
   */
  private analysis.AnalysisDetailActivity injectAnalysisDetailActivity(
      analysis.AnalysisDetailActivity activity) {
    analysisdetail.AnalysisDetailActivity_MembersInjector.injectPresenter(activity, getAnalysisDetailPresenter());
    analysisdetail.AnalysisDetailActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Presenter then preferences; getAnalysisOverviewPresenter builds a new presenter each time.
   */
  private app.analysis.AnalysisOverviewActivity injectAnalysisOverviewActivity(
      app.analysis.AnalysisOverviewActivity activity) {
    analysisoverview.AnalysisOverviewActivity_MembersInjector.injectPresenter(activity,
        getAnalysisOverviewPresenter());
    analysisoverview.AnalysisOverviewActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Base preferences, then a list presenter with three core values, then a new adapter that needs
   * no dependencies.
   */
  private app.analysis2.AnalysisOverviewListFragment injectAnalysisOverviewListFragment(
      app.analysis2.AnalysisOverviewListFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    analysislist.AnalysisOverviewListFragment_MembersInjector.injectPresenter(fragment,
        getAnalysisOverviewListPresenter());
    analysislist.AnalysisOverviewListFragment_MembersInjector.injectAdapter(fragment,
        new analysislist.AnalysisListAdapter());
    return fragment;
  }

  /**
   * Presenter then preferences, both from the core component via the standard checks.
   */
  private AppRegisterActivity injectAppRegisterActivity(AppRegisterActivity activity) {
    de.oblefen.net.common.ui.register.AppRegisterActivity_MembersInjector.injectPresenter(activity,
        getAppRegisterPresenter());
    de.oblefen.net.common.ui.register.AppRegisterActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Presenter then preferences; the fullscreen presenter gets no cached subject, unlike the chart
   * menu presenter.
   */
  private ChartFullscreenActivity injectChartFullscreenActivity(ChartFullscreenActivity activity) {
    de.oblefen.net.common.ui.chart.ChartFullscreenActivity_MembersInjector.injectPresenter(activity,
        getChartFullscreenPresenter());
    de.oblefen.net.common.ui.chart.ChartFullscreenActivity_MembersInjector.injectAppPreferences(activity,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * The adapter is set before the presenter; both are built anew after the base preferences are
   * set.
   */
  private chartlist.ChartListFragment injectChartListFragment(chartlist.ChartListFragment fragment) {
    base.BaseFragment_MembersInjector.injectAppPreferences(fragment,
        Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
    chartlist.ChartListFragment_MembersInjector.injectAdapter(fragment, getChartListAdapter());
    chartlist.ChartListFragment_MembersInjector.injectPresenter(fragment, getChartListPresenter());
    return fragment;
  }

  /**
   * Unlike NewsDetailActivity, only the presenter is injected, with no ad provider or preferences.
   */
  private news.detail.NewsDetailFragment injectNewsDetailFragment(news.detail.NewsDetailFragment fragment) {
    newsdetail.NewsDetailFragment_MembersInjector.injectPresenter(fragment, getNewsDetailPresenter());
    return fragment;
  }

  /**
   * A view that receives only a presenter, with no preferences.
   */
  private portfoliochart.PortfolioChartView injectPortfolioChartView(portfoliochart.PortfolioChartView view) {
    portfoliochart.PortfolioChartView_MembersInjector.injectPresenter(view, getPortfolioChartPresenter());
    return view;
  }

  /**
   * Gets its own portfolio chart presenter, separate from any view injected by the same graph.
   */
  private portfoliochart.PortfolioChartFragment injectPortfolioChartFragment(
      portfoliochart.PortfolioChartFragment fragment) {
    portfoliochart.PortfolioChartFragment_MembersInjector.injectPresenter(fragment, getPortfolioChartPresenter());
    return fragment;
  }

  /**
   * Only the presenter is set. It is a new instance, not the one given to AnalysisDetailActivity.
   */
  private analysis.AnalysisDetailFragment injectAnalysisDetailFragment(
      analysis.AnalysisDetailFragment fragment) {
    analysisdetail.AnalysisDetailFragment_MembersInjector.injectPresenter(fragment, getAnalysisDetailPresenter());
    return fragment;
  }

  /**
   * Collects the two inputs a graph needs. The setters can be called in any order, and a second
   * call replaces the earlier value. build() may run more than once: each graph it returns has its
   * own cached providers but shares the same module and core component.
   */
  public static final class AppGraphBuilder {
    private InstrumentModule appModule;

    private AppComponent coreComponent;

    private AppGraphBuilder() {}

    /**
     * Checks the module first, so when both inputs are missing the exception names
     * InstrumentModule.
     */
    public ActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(InstrumentModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppGraphImpl(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() only needs its own check for
     * the case where this setter was never called.
     */
    public AppGraphBuilder setAppModule(InstrumentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null like setAppModule; the stored component is what every getter in the graph reads
     * from.
     */
    public AppGraphBuilder setCoreComponent(AppComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts the core component's integer-list stream getter to Provider for the top-ranking
   * factory. Every get() reads the core component again and repeats the null check, throwing
   * NullPointerException if it returns null.
   */
  private static class IntegerListProvider implements Provider<Observable<List<Integer>>> {
    private final AppComponent coreComponent;

    IntegerListProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Observable<List<Integer>> get() {
      return Preconditions.checkNotNull(coreComponent.getIntegerListStream(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Preferences counterpart of IntegerListProvider: no caching, and a null check on each get().
   */
  private static class AppPreferencesProvider implements Provider<prefs.AppPreferences> {
    private final AppComponent coreComponent;

    AppPreferencesProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public prefs.AppPreferences get() {
      return Preconditions.checkNotNull(coreComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a CompositeTracker by calling the core component's getEventTracker on each get().
   */
  private static class TrackingProvider
      implements Provider<de.oblefen.net.common.util.tracking.CompositeTracker> {
    private final AppComponent coreComponent;

    TrackingProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public de.oblefen.net.common.util.tracking.CompositeTracker get() {
      return Preconditions.checkNotNull(coreComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the API repository to both the top-ranking factory and the session manager factory,
   * asking the core component each time.
   */
  private static class ApiRepositoryProvider implements Provider<data.ApiRepository> {
    private final AppComponent coreComponent;

    ApiRepositoryProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public data.ApiRepository get() {
      return Preconditions.checkNotNull(coreComponent.getApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the top-ranking factory; each get() returns the core component's current user
   * repository after a null check.
   */
  private static class UserRepositoryProvider implements Provider<data.UserRepository> {
    private final AppComponent coreComponent;

    UserRepositoryProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public data.UserRepository get() {
      return Preconditions.checkNotNull(coreComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
