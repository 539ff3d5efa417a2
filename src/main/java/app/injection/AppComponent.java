/*
 * Declares the app-wide getters that other components read: device-shape flags, locale and time
 * zone, tracking objects, repositories, tab sources, and a long run of boolean feature switches.
 * Many getter names do not match their return types, so pick a method by its return type. For
 * example, ChildHorizontalTableComponent gets its MarketRepository from getAccountService and its
 * RxBus from getImageLoader, and ShareOverviewPresenter reads isTabletLandscape through
 * ApplicationBase.
 */
package app.injection;

import io.reactivex.Observable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Named;
import javax.inject.Singleton;

import app.core.AdRenderer;
import app.core.DeeplinkRouter;
import app.core.PreferenceFlags;
import app.core.RealtimeSocketReceiver;
import app.core.RxBus;
import app.fragment.factory.FragmentFactory;
import app.limits.LimitsManager;
import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.elneto.UserManager;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;
import app.market2.UserSessionManager;
import advertising.AdIdInjector;
import advertising.StringPredicate;
import config.remote.RemoteConfigManager;
import gdpr.CmpSettings;
import gdpr.GdprUtil;
import instrument.api.NewsService;
import news.NewsAutoSwipe;
import push.PushNotifier;
import ui.widgets.InstrumentGroupStore;
import watchlist.WatchlistManager;
import app.notifications.AnalysisOverviewTabs;
import app.notifications.ChartPeriodTabs;
import app.notifications.DetailTabs;
import app.notifications.CryptoTabs;
import app.notifications.EtfTabs;
import app.notifications.FilterableTabs;
import app.notifications.FundManagerTabs;
import app.notifications.MarketTabs;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingDimensions;

public interface AppComponent {

    @Named("gdpr")
    boolean isGdpr();

    @Named("phone")
    boolean isPhone();

    DatabaseStore getAuthService();

    @Singleton
    GdprUtil getSessionStore();

    TrackingDimensions getTracker();

    @Singleton
    CmpSettings getDatabase();

    UserManager getAdService();

    Observable<List<Integer>> getPriceSubject();

    @Named("tabletLandscape")
    boolean isTabletLandscape();

    Locale getLocale();

    TimeZone getTimeZone();

    /**
     * The only member here that takes an argument and returns nothing.
     */
    void injectTracker(TrackingDimensions tracker);

    UserSessionManager getStringProvider();

    /**
     * Raw Class type, so callers get no generic type check on what it returns.
     */
    Class getClassType();

    DeeplinkRouter getStorage();

    CompositeTracker getEventTracker();

    NewsService getClock();

    StringPredicate getFormatter();

    InstrumentGroupStore getNewsService();

    String getVersionName();

    FundManagerTabs getSearchIndex();

    RemoteConfigManager getCache();

    AdIdInjector getNetworkClient();

    EtfTabs getPushService();

    FragmentFactory getFragmentFactory();

    /**
     * Each element is an untyped Object array, so callers must know what each slot holds.
     */
    List<Object[]> getRecentItems();

    /**
     * Returns the RxBus that ChildHorizontalTableComponent passes to FragmentInjector.inject on
     * both of its inject paths.
     */
    RxBus getImageLoader();

    /**
     * ChildHorizontalTableComponent passes this MarketRepository as the first constructor argument
     * of both of its presenters.
     */
    MarketRepository getAccountService();

    CryptoTabs getDepotFeed();

    Preferences getPreferences();

    RealtimeSocketReceiver getRouter();

    RealtimeQuoteManager getInstrumentService();

    LimitsManager getAlertService();

    NewsAutoSwipe getChartService();

    PushNotifier getPushNotifier();

    AdRenderer getWatchlistService();

    MarketTabs getLinkHandler();

    WatchlistManager getTrackingService();

    PreferenceFlags getBroker();

    FilterableTabs getNavigator();

    ChartPeriodTabs getChartTabSource();

    AnalysisOverviewTabs getTabPager();

    DetailTabs getActiveScreen();

    boolean isTablet();

    /**
     * Whether the user has bought the premium access; this app has no purchase, so it stays off.
     */
    boolean isPremium();

    boolean isPaywallEnabled();

    boolean isAutoPlayEnabled();

    boolean isAdsEnabled();

    boolean isBannerEnabled();

    boolean isTrackingAlwaysEnabled();

    boolean isTrackingEnabled();

    boolean isRealtimeEnabled();

    boolean isSelectable();

    boolean isSelectionHighlightEnabled();

    boolean isShowHeader();

    boolean isTableHeaderEnabled();

    boolean isRowLabelHidden();

    boolean isFabBottomMarginDisabled();

    boolean isTopNewsEnabled();

    boolean isEnabled();
}
