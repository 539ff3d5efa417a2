/*
 * Application base that exposes the injection components to screens and tracks a server-driven
 * maintenance state. onCreate registers for process lifecycle events and builds the maintenance
 * request when the endpoint string is non-empty. It then installs the crash handler and stores the
 * context, and sets up time zone, logging, preferences, components and push subscriptions. On each
 * foreground start, onAppForeground fetches the maintenance JSON. storeMaintenanceMode saves that
 * JSON and drops the cached parse, so the static getters parse the new value on their next call.
 */
package de.oblefen.net.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseApplication;
import app.core.CrashHandler;
import core.LogTree;
import app.injection.AppComponent;
import app.injection.AlertProvider;
import app.injection.ChartDataProvider;
import app.injection.ChartProvider;
import app.injection.ConfigProvider;
import app.injection.DepotProvider;
import app.injection.PortfolioProvider;
import app.injection.TalraRenProvider;
import app.injection.InstrumentListProvider;
import app.injection.ItemListProvider;
import app.injection.NewsProvider;
import app.injection.NotificationProvider;
import app.injection.OrderProvider;
import app.injection.QuoteProvider;
import app.injection.RangeProvider;
import app.injection.SearchProvider;
import app.injection.ServiceProvider;
import app.injection.SettingsProvider;
import app.injection.ThemeProvider;
import app.injection.TrackingProvider;
import app.injection.ValuesProvider;
import app.injection.WatchlistProvider;
import app.elneto.Preferences;
import de.oblefen.net.common.data.model.JsonMaintenanceMode;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import push.NotificationUtils;
import push.PushMigration;
import push.PushTopics;

/**
 * Base application class that provides the injection components and the maintenance mode state.
 */
public abstract class ApplicationBase extends BaseApplication implements LifecycleObserver {

    /**
     * Application context for the static maintenance helpers; it is null until onCreate assigns
     * it, so those helpers must not run earlier.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    protected AppComponent appComponent;
    private static final Gson gson = new GsonBuilder().create();
    /**
     * Cached parse of the stored config; null means either not parsed yet or nothing valid stored.
     * It is touched only by the two synchronized methods.
     */
    private static JsonMaintenanceMode maintenanceMode;
    /**
     * Stays null when the endpoint string is empty, which turns off foreground fetching.
     */
    private static Request maintenanceRequest;
    /**
     * One shared client with 10-second connect, write and read limits; a slower endpoint ends in
     * onFailure, which only logs, so the stored config stays as it was.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * Set the first time shouldShowMaintenance sees an active maintenance; because it is static,
     * only a new process clears it.
     */
    private static boolean maintenanceNotified = false;

    /**
     * Parses the maintenance JSON stored in default preferences once and keeps the result until a
     * newly fetched config replaces it. A missing, empty or unparseable value leaves it null, so every later call
     * reads preferences again. Synchronized so two first calls parse only once. Needs appContext to be
     * set, which happens in onCreate.
     */
    private static synchronized JsonMaintenanceMode loadMaintenanceMode(){
        if (maintenanceMode == null) {
            String prefString = PreferenceManager.getDefaultSharedPreferences(getAppContext()).getString("maintenanceMode", null);
            if (prefString != null && !prefString.isEmpty()){
                try {
                    maintenanceMode = gson.fromJson(prefString, JsonMaintenanceMode.class);
                } catch (JsonParseException e) {
                    Logger.i(e);
                }
            }
        }
        return maintenanceMode;
    }

    /**
     * Each time the app comes to the foreground the maintenance config is fetched from the endpoint
     * and stored under "maintenanceMode"; the next maintenance check reads it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        // Without a request nothing is fetched, and the last stored config stays in effect.
        if (maintenanceRequest != null) {
            httpClient.newCall(maintenanceRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.i(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (ResponseBody body = response.body()) {
                        // A non-2xx reply, such as a 503, or a missing body leaves the stored
                        // config untouched.
                        if (response.isSuccessful() && body != null) {
                            // The text is stored unparsed; if it is not valid JSON for
                            // JsonMaintenanceMode, the next load logs the error and returns null,
                            // which reads as no maintenance.
                            storeMaintenanceMode(body.string());
                        }
                    }
                }
            });
        }
    }

    /**
     * Shares the class lock with loadMaintenanceMode, so a parse of the old string cannot re-cache
     * its result after this clear. apply() updates the in-memory preferences at once, so the next
     * load already sees the new string.
     */
    private static synchronized void storeMaintenanceMode(String json) {
        PreferenceManager.getDefaultSharedPreferences(getAppContext()).edit().putString("maintenanceMode", json).apply();
        maintenanceMode = null;
    }

    public static String getMaintenanceMessage() {
        return loadMaintenanceMode() != null && loadMaintenanceMode().getMessage() != null ? loadMaintenanceMode().getMessage() : "";
    }

    public static String getMaintenanceTitle() {
        return loadMaintenanceMode() != null && loadMaintenanceMode().getTitle() != null ? loadMaintenanceMode().getTitle() : "";
    }

    protected abstract void initComponent();

    /**
     * onCreate calls this before initComponent, for the time zone and push notifier, so
     * implementations must return a usable component at that point.
     */
    public abstract AppComponent getAppComponent();


    public abstract ItemListProvider createActivityComponent(Activity activity);

    public abstract ValuesProvider createFragmentComponent(Fragment fragment);

    public abstract InstrumentListProvider createRecyclerAdapter(Activity activity, RecyclerView.Adapter adapter,
                                                                 String itemType);

    public abstract ServiceProvider getListComponent();

    public abstract QuoteProvider getDetailComponent();

    public abstract ConfigProvider getSyncComponent();

    public abstract TrackingProvider getFormatComponent();

    public abstract ChartDataProvider getPortfolioComponent();

    public abstract RangeProvider getChartComponent();

    public abstract DepotProvider getAnalyticsComponent();

    public abstract ThemeProvider getWatchlistComponent();

    public abstract SettingsProvider getSessionComponent();

    public abstract SearchProvider getLocaleComponent();

    public abstract AlertProvider getStorageComponent();

    public abstract NewsProvider getNavigationComponent();

    public abstract WatchlistProvider getNetworkComponent();

    public abstract ChartProvider getDialogComponent();

    public abstract OrderProvider getPushComponent();

    public abstract TalraRenProvider getSettingsComponent();

    public abstract PortfolioProvider getTrackingComponent();

    public abstract NotificationProvider getNewsComponent();

    @Override
    @SuppressLint("LogNotTimber")
    public void onCreate() {
        super.onCreate();

        // Observes process-wide lifecycle events, so onAppForeground runs when the app as a whole
        // starts rather than for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        String maintenanceConfigUrl = getApplicationContext().getString(R.string.endpoint_maintenance_config);
        if (!maintenanceConfigUrl.isEmpty()) {
            maintenanceRequest = new Request.Builder()
                    .url(maintenanceConfigUrl)
                    .build();
        }

        CrashHandler appCrashHandler = new CrashHandler();
        Thread.setDefaultUncaughtExceptionHandler(appCrashHandler);
        registerActivityLifecycleCallbacks(appCrashHandler);

        appContext = getApplicationContext();
        // TimeZone.setDefault is process-wide, so all later date handling that uses the default
        // zone follows the component's zone.
        TimeZone.setDefault(getAppComponent().getTimeZone());

        Logger.plant(new LogTree());

        // With readAgain false, the defaults from pref_settings_activity are applied only if they
        // have not been applied before, so existing values stay.
        PreferenceManager.setDefaultValues(this, "de.oblefen.us.default_preferences", Context.MODE_PRIVATE, R.xml.pref_settings_activity,
                false);
        getAppComponent().getPushNotifier().loadSummaryTitlePattern(this);
        initComponent();
        initDependencies();

        // Only logs whether a token exists, never the token itself; any Throwable is swallowed so
        // startup continues.
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            Log.i(getAppContext().getPackageName(), "Notification token available: " + (token != null));
        } catch (Throwable e) {}
    }

    /**
     * Push setup in a fixed order: PushMigration.migrate first, then the default channels, the
     * stale-subscription cleanup, and the maintenance channel last.
     */
    private void initDependencies() {
        Preferences preferences = getAppComponent().getPreferences();
        PushMigration.migrate(preferences, getAppComponent().getCache());
        PushTopics.subscribeDefaultChannels(preferences);
        NotificationUtils.cleanupStaleSubscriptions(preferences);
        PushTopics.subscribeMaintenanceChannel(preferences);
    }

    public static boolean isMaintenanceComplete() {
        return loadMaintenanceMode() != null && loadMaintenanceMode().isComplete();
    }

    public static boolean isMaintenanceLogin() {
        return loadMaintenanceMode() != null && loadMaintenanceMode().isLogin();
    }

    public static boolean isMaintenanceReadOnly() {
        return loadMaintenanceMode() != null && loadMaintenanceMode().isReadOnly();
    }

    /**
     * True when any of the three flags is set; for example, a config with only readOnly true
     * counts as active.
     */
    public static boolean isMaintenanceActive() {
        JsonMaintenanceMode mode = loadMaintenanceMode();
        if (mode == null) {
            return false;
        }

        return (loadMaintenanceMode().isComplete() || loadMaintenanceMode().isLogin() || loadMaintenanceMode().isReadOnly());
    }

    /**
     * Returns true once per process. The first call with maintenance active sets the flag and
     * returns true, and later calls return false even while maintenance stays active. Calls while
     * maintenance is inactive leave the flag unchanged.
     */
    public static boolean shouldShowMaintenance() {
        boolean active = isMaintenanceActive();
        if (active && !maintenanceNotified) {
            maintenanceNotified = true;
            return true;
        }
        return false;
    }

    /**
     * Casts the application context, so the app's Application class must extend ApplicationBase or
     * this throws ClassCastException.
     */
    public static ApplicationBase getInstance(Context context) {
        return ((ApplicationBase) context.getApplicationContext());
    }

    public static Context getAppContext() {
        return appContext;
    }

}
