/*
 * Declares injection entry points for screen objects, plus three getters for objects a screen
 * shares with its children. Each void method takes one activity, fragment, view or interface
 * instance and fills in its dependencies. Method names often do not match the parameter type:
 * injectHandler takes a TalraRenFragment and injectStore a NotificationListFragment, so choose the
 * overload by its parameter. ChildHorizontalTableComponent depends on this interface for
 * getPortfolioComponent and instrumentSubject, and passes both into each facts-table presenter it
 * builds.
 */
package app.injection;

import de.oblefen.net.common.data.model.Instrument;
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

import analysis.AnalysisDetailActivity;
import analysis.AnalysisDetailFragment;
import app.analysis.AnalysisOverviewActivity;
import app.analysis2.AnalysisOverviewListFragment;
import app.instrument2.InstrumentSource;
import app.talraren.TalraRenFragment;
import app.limit.LimitOverviewActivity;
import app.news2.InstrumentNewsListFragment;
import app.news2.NewsFragment;
import app.topranking.ui.TopRankingDetailActivity;
import app.topranking.ui.TopRankingFragment;
import app.video.VideoDetailActivity;
import app.video.VideoDetailFragment;
import chartlist.ChartListFragment;
import depot.DepotOverviewFragment;
import facts.view.InstrumentFactsFragment;
import dortatix.DortaTixActivity;
import io.reactivex.subjects.BehaviorSubject;
import news.NewsPagerItemFragment;
import news.detail.NewsDetailFragment;
import notifications.NotificationListFragment;
import videolist.AutoPlayable;
import portfoliochart.PortfolioChartInjectable;

import javax.inject.Named;

public interface UiInjector {

    void injectNotificationOverview(NotificationOverviewActivity requester);

    void injectDepotDetail(DepotDetailActivity requester);

    void injectNewsInstrumentList(NewsDetailInstrumentListFragment requester);

    void injectDialog(AnalysisDetailActivity requester);

    void injectHandler(TalraRenFragment requester);

    void injectStore(NotificationListFragment requester);

    void injectNotificationSettings(NotificationSettingsFragment requester);

    /**
     * Takes a view rather than an activity or fragment, so a custom view can be filled here too.
     */
    void injectChartMenu(ChartMenuView requester);

    void injectChartFullscreen(ChartFullscreenActivity requester);

    void injectEventSource(TopRankingFragment requester);

    void injectJob(LimitOverviewActivity requester);

    void injectSession(DortaTixActivity requester);

    void injectRouter(NewsFragment requester);

    void injectLinkBuilder(AnalysisOverviewListFragment requester);

    void injectNewsOverview(NewsOverviewActivity requester);

    void injectNewsDetail(NewsDetailActivity requester);

    void injectAdapter(DepotOverviewFragment requester);

    void injectDepotEntrySetup(DepotEntrySetupActivity requester);

    @Named("instrumentBeforeRequestInstrumentBehaviorSubject")
    BehaviorSubject<Instrument> instrumentBeforeRequestSubject();

    void injectSettingsFragment(SettingsFragment requester);

    void injectDepotEntrySell(DepotEntrySellActivity requester);

    /**
     * Takes the PortfolioChartInjectable type, so any class of that type can be injected through
     * this one method.
     */
    void injectPicker(PortfolioChartInjectable requester);

    void injectRequest(NewsPagerItemFragment requester);

    void injectFormatter(AnalysisDetailFragment requester);

    void injectModel(VideoDetailActivity requester);

    void injectLoader(ChartListFragment requester);

    /**
     * The ChildHorizontalTableFragment, which also uses an InstrumentFactsPresenter, is injected
     * through ChildHorizontalTableInjector instead.
     */
    void injectTable(InstrumentFactsFragment requester);

    void injectCallback(InstrumentNewsListFragment requester);

    void injectIntegration(IntegrationActivity requester);

    void injectPoller(NewsDetailFragment requester);

    /**
     * ChildHorizontalTableComponent reads this subject for both of its presenters.
     * ShareOverviewPresenter's constructor asks for a BehaviorSubject<Instrument> under the same
     * qualifier.
     */
    @Named("instrumentBehaviorSubject")
    BehaviorSubject<Instrument> instrumentSubject();

    /**
     * Like injectPicker, takes an interface type (AutoPlayable) rather than a concrete screen
     * class.
     */
    void injectMapper(AutoPlayable requester);

    void injectLogin(LoginActivity activity);

    /**
     * ChildShareVerticalTableFragment has its own inject method on ChildHorizontalTableInjector
     * rather than on this interface.
     */
    void injectVerticalTable(VerticalTableFragment fragment);

    void injectObserver(TopRankingDetailActivity requester);

    void injectAppRegister(AppRegisterActivity requester);

    void injectRegister(RegisterActivity registerActivity);

    void injectChartOverview(ChartOverviewActivity requester);

    void injectSearchResult(SearchResultActivity requester);

    void injectViewModel(VideoDetailFragment requester);

    /**
     * Returns an InstrumentSource despite the getter's name; ChildHorizontalTableComponent passes
     * it as the second constructor argument of both its presenters.
     */
    InstrumentSource getPortfolioComponent();

    void injectNotificationSettingsHolder(NotificationSettingsHolderActivity activity);

    void injectSettings(SettingsActivity settingsActivity);

    void injectPresenter(AnalysisOverviewActivity analysisOverviewActivity);
}
