/*
 * Application entry point that wires the app's injection components. A static initializer sets
 * number formatting to the de-CH locale when the class loads. Most provider getters build their
 * component on the first call, keep it in a field and return that same object afterwards, while
 * the activity and recycler factories build a new component on every call. onCreate hooks the
 * router into activity lifecycle and connectivity broadcasts and, in between, loads remote
 * configuration and, on phones, sets up ads.
 */
package de.oblefen.ch;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LegacySettingsMigrator;
import app.core.NumberFormatter;
import app.core.RealtimeSocketReceiver;

import app.ads.AppNexusInitializer;

import app.injection.AppComponent;
import app.injection.AlertProvider;
import app.injection.ChartDataProvider;
import app.injection.ChartProvider;
import app.injection.ConfigProvider;
import app.injection.DepotProvider;
import app.injection.TalraRenProvider;
import app.injection.InstrumentListProvider;
import app.injection.ItemListProvider;
import app.injection.NewsProvider;
import app.injection.NotificationProvider;
import app.injection.OrderProvider;
import app.injection.PortfolioProvider;
import app.injection.QuoteProvider;
import app.injection.RangeProvider;
import app.injection.SearchProvider;
import app.injection.ServiceProvider;
import app.injection.SettingsProvider;
import app.injection.ThemeProvider;
import app.injection.TrackingProvider;
import app.injection.ValuesProvider;
import app.injection.WatchlistProvider;

import config.remote.RemoteConfigManager;

import app.di3.ApplicationComponent;
import de.oblefen.net.common.ApplicationBase;

import app.analytics.ScreenTrackingService;

import logging.Logger;

import java.util.Locale;

public class ChApplication extends ApplicationBase {
    private ChartDataProvider preferencesComponent;
    private ThemeProvider settingsComponent;
    private NotificationProvider storageComponent;
    private ServiceProvider dataComponent;
    private PortfolioProvider serviceComponent;
    private QuoteProvider networkComponent;
    private RangeProvider sessionComponent;
    private DepotProvider coreComponent;
    private ChartProvider authComponent;
    private NewsProvider fragmentComponent;
    private SearchProvider trackingComponent;
    private AlertProvider repositoryComponent;
    private WatchlistProvider injectionComponent;
    private OrderProvider cacheComponent;
    /**
     * Remote configuration manager taken from the app component in onCreate; it stays null if
     * getCache throws before the assignment.
     */
    private RemoteConfigManager startupTask;
    /**
     * Static, so the flag is shared by every instance in the process and records that
     * getAnalyticsComponent has already started screen tracking.
     */
    private static boolean screenTrackingStarted = false;

    static {
        // Runs once when the class is loaded, before any instance exists, so the formatter already
        // uses de-CH by the time onCreate or any getter runs.
        NumberFormatter.setLocale(new Locale("de", "CH"));
    }

    @Override
    public ChartDataProvider getPortfolioComponent() {
        // The first call builds the component and later calls return the stored object; the same
        // check-then-build pattern repeats in the other provider getters below.
        if (preferencesComponent == null) {
            preferencesComponent = de.oblefen.ch.injection.component.ChartDataComponent.builder().build();
        }
        return preferencesComponent;
    }

    @Override
    public ThemeProvider getWatchlistComponent() {
        if (settingsComponent == null) {
            settingsComponent = de.oblefen.ch.injection.component.ThemeComponent.builder().build();
        }
        return settingsComponent;
    }

    @Override
    public NotificationProvider getNewsComponent() {
        if (storageComponent == null) {
            storageComponent = de.oblefen.ch.injection.component.NotificationComponent.builder().build();
        }
        return storageComponent;
    }

    @Override
    public ServiceProvider getListComponent() {
        if (dataComponent == null) {
            dataComponent = de.oblefen.ch.injection.component.DataComponent.builder().build();
        }
        return dataComponent;
    }

    @Override
    public PortfolioProvider getTrackingComponent() {
        if (serviceComponent == null) {
            serviceComponent = de.oblefen.ch.injection.component.ServiceComponent.builder().build();
        }
        return serviceComponent;
    }

    @Override
    public QuoteProvider getDetailComponent() {
        if (networkComponent == null) {
            networkComponent = de.oblefen.ch.injection.component.NetworkComponent.builder().build();
        }
        return networkComponent;
    }

    @Override
    public RangeProvider getChartComponent() {
        if (sessionComponent == null) {
            sessionComponent = de.oblefen.ch.injection.component.RangeComponent.builder().build();
        }
        return sessionComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same router object is registered twice, here as activity lifecycle callbacks and at
        // the end of onCreate as a broadcast receiver, so it has to serve both roles.
        RealtimeSocketReceiver router = getAppComponent().getRouter();
        registerActivityLifecycleCallbacks(router);

        // Any Throwable from config or ad setup is caught and logged, so a failure here does not
        // end onCreate and the connectivity receiver below still gets registered.
        try {
            startupTask = getAppComponent().getCache();
            boolean isPhone = getInstance(this).getAppComponent().isPhone();

            // Ad setup runs before refreshConfig and only when the app component reports a phone;
            // on other devices only the config refresh runs.
            if (isPhone) {
                AppNexusInitializer.initialize(this, startupTask);
            }

            startupTask.refreshConfig();
        } catch (Throwable e) {
            Logger.i(e);
        }

        // The filter matches only the ConnectivityManager connectivity-change broadcast, which is
        // then delivered to the same router.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getAppContext().registerReceiver(router, filter);
    }

    @Override
    public AppComponent getAppComponent() {
        // The app module receives this application; keeping the result in appComponent means the
        // two getAppComponent calls in onCreate get the same component.
        if (appComponent == null) {
            appComponent = ApplicationComponent.builder().appModule(new de.oblefen.ch.injection.module.AppModule(this)).build();
        }
        return appComponent;
    }

    @Override
    public NewsProvider getNavigationComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = de.oblefen.ch.injection.component.NewsComponent.builder().build();
        }
        return fragmentComponent;
    }

    @Override
    public SearchProvider getLocaleComponent() {
        if (trackingComponent == null) {
            trackingComponent = de.oblefen.ch.injection.component.SearchComponent.builder().build();
        }
        return trackingComponent;
    }

    @Override
    public AlertProvider getStorageComponent() {
        if (repositoryComponent == null) {
            repositoryComponent = de.oblefen.ch.injection.component.AlertComponent.builder().build();
        }
        return repositoryComponent;
    }

    @Override
    public WatchlistProvider getNetworkComponent() {
        if (injectionComponent == null) {
            injectionComponent = de.oblefen.ch.injection.component.WatchlistComponent.builder().build();
        }
        return injectionComponent;
    }

    @Override
    public ChartProvider getDialogComponent() {
        if (authComponent == null) {
            authComponent = de.oblefen.ch.injection.component.ChartComponent.builder().build();
        }
        return authComponent;
    }

    @Override
    public DepotProvider getAnalyticsComponent() {
        // Because the flag is static, the start call is skipped on every later call in the same
        // process, whether or not coreComponent has been built yet.
        if (!screenTrackingStarted) {
            ScreenTrackingService.start(this);
            screenTrackingStarted = true;
        }
        if (coreComponent == null) {
            coreComponent = de.oblefen.ch.injection.component.DepotComponent.builder().build();
        }
        return coreComponent;
    }

    @Override
    public OrderProvider getPushComponent() {
        if (cacheComponent == null) {
            cacheComponent = de.oblefen.ch.injection.component.OrderComponent.builder().build();
        }
        return cacheComponent;
    }

    @Override
    public SettingsProvider getSessionComponent() {
        return null;
    }

    @Override
    public TalraRenProvider getSettingsComponent() {
        return null;
    }

    @Override
    public ValuesProvider createFragmentComponent(final Fragment fragment) {
        return null;
    }

    @Override
    public TrackingProvider getFormatComponent() {
        return null;
    }

    @Override
    protected void initComponent() {
        // Base-class hook; for this application it does nothing but migrate legacy settings.
        LegacySettingsMigrator.migrateLegacySettings(this);
    }

    @Override
    public ItemListProvider createActivityComponent(Activity activity) {
        // Not cached: each call builds a new component around an ActivityAdFactory bound to the
        // given activity, so activities do not share it.
        return de.oblefen.ch.injection.component.ActivityAdComponent.builder().activityAdFactory(new de.oblefen.ch.injection.module.ActivityAdFactory(activity)).build();
    }

    @Override
    public InstrumentListProvider createRecyclerAdapter(final Activity activity, final RecyclerView.Adapter adapter, final String screenName) {
        // Also built per call, with the activity, the adapter and the screen name handed to the
        // factory together.
        return de.oblefen.ch.injection.component.RecyclerAdComponent.builder().recyclerAdFactory(new de.oblefen.ch.injection.module.RecyclerAdFactory(activity, adapter, screenName)).build();
    }

    @Override
    public ConfigProvider getSyncComponent() {
        return null;
    }
}
