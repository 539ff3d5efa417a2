/*
 * Base activity that wires app-wide behaviors into every screen. On creation it either redirects
 * to the maintenance screen or fetches behaviors from the activity component, then handles an
 * incoming deep link and the startup depot. From then on it relays lifecycle, menu, new-intent and
 * saved-state callbacks to those behaviors. Behaviors only get callbacks once onCreate has filled
 * pluginList; before that, and after onDestroy clears it, every relay does nothing. The event
 * tracker is started in onResume and stopped in onPause.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import app.core.AlertDialogs;
import app.core.ServiceLocator;
import app.injection.AppComponent;
import app.injection.ItemListProvider;
import app.injection.UiInjector;
import app.market.LifecycleEvent;
import app.market.LoadState;
import app.navigation.Navigator;

import app.behavior.IntentListener;
import app.behavior.LifecycleBehavior;
import app.behavior.MenuListener;
import app.behavior.StateSaveListener;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.MaintenanceActivity;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import logging.Logger;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements PresenterView, ActivityStateProxy {
    /**
     * Static, so it is shared by all activities, and once it is true it stays true for the
     * process.
     */
    public static boolean googlePlayAvailable;
    protected CompositeTracker lifecycleTracker;
    /**
     * Behaviors from the activity component. This is null when there is no component, before
     * onCreate fills it, and after onDestroy.
     */
    private List<LifecycleBehavior> pluginList;

    /**
     * Only behaviors that are MenuListener instances are told. The menu is null when this is
     * called from invalidateOptionsMenu, so listeners must accept a null menu for INVALIDATED.
     */
    private void notifyMenuListeners(Menu menu, LoadState state) {
        if (pluginList != null) {
            for (LifecycleBehavior plugin : pluginList) {
                if (plugin instanceof MenuListener) {
                    ((MenuListener) plugin).onMenuStateChanged(state, menu);
                }
            }
        }
    }

    /**
     * Merges the bundles of every behavior that ServiceLocator resolves to a StateSaveListener,
     * and a later behavior overwrites an earlier one's value under the same key. Returns null when
     * there are no behaviors or no keys were added, so callers must handle null.
     */
    public Bundle buildSavedState() {
        Bundle outState = null;
        if (pluginList != null) {
            outState = new Bundle();
            for (LifecycleBehavior plugin : pluginList) {
                StateSaveListener stateListener = ServiceLocator.find(StateSaveListener.class, plugin);
                if (stateListener != null) {
                    Bundle pluginState = stateListener.saveState();
                    if (pluginState != null) {
                        outState.putAll(pluginState);
                    }
                }
            }
            // An empty merge becomes null, for example when two listeners both return null or
            // empty bundles.
            if (outState.keySet().isEmpty()) {
                outState = null;
            }
        }
        return outState;
    }

    public abstract UiInjector createNavigationConfig();

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        notifyMenuListeners(null, LoadState.INVALIDATED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The OR short-circuits, so once one check has succeeded, later activities skip the Play
        // services lookup.
        googlePlayAvailable = googlePlayAvailable
                || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        // Calling finish() inside onCreate makes the platform go straight to onDestroy. pluginList
        // and lifecycleTracker stay null on this path, which onDestroy tolerates because
        // onActivityState checks for null.
        if (ApplicationBase.isMaintenanceComplete()) {
            Intent intent = new Intent(ApplicationBase.getAppContext(), MaintenanceActivity.class);
            /*Clear the existing task*/
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        AppComponent appComponent = ApplicationBase.getInstance(this).getAppComponent();
        lifecycleTracker = appComponent.getEventTracker();
        /*Plugins supplied by the activity component*/
        ItemListProvider component = ApplicationBase.getInstance(this).createActivityComponent(this);
        if (component != null) {
            pluginList = component.getItems();
        }
        // CREATE is sent only after pluginList is filled, so that the behaviors receive it.
        onActivityState(LifecycleEvent.CREATE);
        /*Incoming*/
        if (ApplicationBase.getInstance(this).getAppComponent().getStorage().handleDeeplink(getIntent(), this)) {
            // A handled link in an activity that is not the task root closes it before the startup
            // depot is opened. An activity that is the task root stays open and continues below.
            if (!isTaskRoot()) {
                finish();
                return;
            }
        } else if (getIntent().getData() != null) {
            Logger.logWarning("Deep link could not be handled %s", getIntent().getData() != null ? getIntent().getData().toString() : "");
        }
        // Launcher starts, and intents that carry the "appstart" extra, open the startup depot's
        // detail screen if the ad service returns one.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) || getIntent().hasExtra("appstart")) {
            Depot depot = appComponent.getAdService().getStartupDepot();
            if (depot != null) {
                Navigator.startDepotDetailDefault(this, depot);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = super.onCreateOptionsMenu(menu);
        // Listeners run after the superclass has built the menu, so they see its items.
        notifyMenuListeners(menu, LoadState.CREATED);
        return created;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onActivityState(LifecycleEvent.DESTROY);
        // Cleared after DESTROY has been relayed, so any later relay does nothing.
        pluginList = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same deep-link handling as in onCreate, but without returning early: after finish() the
        // intent is still forwarded to the behaviors below.
        if (ApplicationBase.getInstance(this).getAppComponent().getStorage().handleDeeplink(intent, this)) {
            if (!isTaskRoot()) {
                finish();
            }
        } else if (intent.getData() != null) {
            Logger.logWarning("Deep link could not be handled %s", intent.getData() != null ? intent.getData().toString() : "");
        }
        /*Forward the intent to each behavior*/
        if (pluginList != null) {
            for (LifecycleBehavior behavior : pluginList) {
                // A behavior gets the intent only if ServiceLocator resolves it to an
                // IntentListener.
                IntentListener intentListener = ServiceLocator.find(IntentListener.class, behavior);
                if (intentListener != null) {
                    intentListener.onNewIntent(intent);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tracking stops before PAUSE is relayed, the mirror of onResume, which starts tracking
        // before RESUME.
        lifecycleTracker.stopTracking();
        onActivityState(LifecycleEvent.PAUSE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onActivityState(LifecycleEvent.POST_CREATE);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean prepared = super.onPrepareOptionsMenu(menu);
        notifyMenuListeners(menu, LoadState.PREPARED);
        return prepared;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleTracker.startTracking();
        onActivityState(LifecycleEvent.RESUME);
        // One-shot flag: the dialog is shown and the flag is reset to false, so the dialog appears
        // on a single resume only.
        if (ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getPreferences().getBoolean("REGISTER_SHOW_CONFIRM_MAIL_DIALOG", false)) {
            AlertDialogs.createAlertDialog(this, R.string.register_web_user_title, R.string.register_web_user_msg).show();
            ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getPreferences().putBoolean2("REGISTER_SHOW_CONFIRM_MAIL_DIALOG", false);
        }
        // Nothing clears this condition here, so the maintenance message appears on every resume
        // while shouldShowMaintenance returns true.
        if (ApplicationBase.shouldShowMaintenance()) {
            ApplicationBase.getInstance(this).getAppComponent().getStringProvider().clearDepot();
            AlertDialogs.createMessageDialog(this, ApplicationBase.getMaintenanceTitle(), ApplicationBase.getMaintenanceMessage()).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, after the layout has been set in onCreate. If the layout has no
        // bottom_navigation view, findViewById returns null, the instanceof check fails and
        // nothing is removed.
        if (!googlePlayAvailable) {
            View viewById = findViewById(R.id.bottom_navigation);
            if (viewById instanceof BottomNavigationViewEx) {
                ((BottomNavigationViewEx) viewById).getMenu().removeItem(R.id.action_push);
            }
        }
        onActivityState(LifecycleEvent.START);
    }


    @Override
    protected void onStop() {
        super.onStop();
        onActivityState(LifecycleEvent.STOP);
    }

    @Override
    public void onActivityState(LifecycleEvent lifecycle) {
        if (pluginList != null) {
            for (LifecycleBehavior behavior : pluginList) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    behavior.onLifecycleEvent(lifecycle);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        behavior.onLifecycleEvent(lifecycle);
                    });
                }
            }
        }
    }

    @Override
    public ActivityStateProxy getActivityStateProxy() {
        // The activity acts as its own proxy, and config fragments reach it through their context.
        return this;
    }
}
