/*
 * Configures a detail screen's floating action menu for one instrument, offering favorites,
 * price-limit alerts and news push toggling. bind stores the instrument, starts an async load of
 * its existing limits and wires the click handlers. It then shows either the full menu or, when
 * exactly one action applies, hides the menu and shows a standalone button built by addFabButton.
 * The limits queries run on the io scheduler and deliver on the main thread into hasAlerts or
 * navigation; their Disposables are replaced on each reload and released in disposeSubscriptions.
 * Push news state is read and flipped through PushTopics with the injected preferences.
 */
package app.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import app.elneto.Preferences;
import app.limits.LimitsManager;
import app.core.AlertDialogs;
import app.core.DepotInstrumentMapper;
import app.core.Disposables;
import app.core.SnackbarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import app.navigation.Navigator;
import push.PushTopics;

import java.util.List;

public class InstrumentFab extends LimitedTabPager implements FabBinder {

    private final LimitsManager limitsManager;
    private Preferences preferences;
    protected Instrument instrument;
    /**
     * Pending limits-for-instrument query; disposed and replaced on each loadAlerts call.
     */
    private Disposable alertsSubscription;
    /**
     * True once the latest alerts query returned a non-empty list; it stays false until that first
     * result arrives, so an early limits tap goes to the auth flow.
     */
    private boolean hasAlerts;
    /**
     * Pending max-count check started from the menu's limits button.
     */
    private Disposable pushSubscription;

    {
        // Both collaborators are taken from the application component by this initializer, which
        // runs before the constructor body, so every handler can use them.
        limitsManager = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getAlertService();
        preferences = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getPreferences();
    }

    /**
     * menuResId is passed straight to LimitedTabPager.
     */
    public InstrumentFab(int menuResId) {
        super(menuResId);
    }

    /**
     * Disposing first keeps repeated taps from stacking queries, so only the newest result reaches
     * onPushStateChanged. That result arrives on the main thread because the handler navigates or
     * shows a snackbar.
     */
    private void subscribePushState(final View view) {
        Disposables.dispose(pushSubscription);
        pushSubscription = limitsManager.hasAllLimits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasAllLimitsFAB -> onPushStateChanged(view, hasAllLimitsFAB), Logger::logError);
    }

    private String getPushNewsLabel(Context context, final Instrument instrument) {
        if (isPushNewsActive(instrument)) {
            return context.getString(R.string.fab_news_push_active);
        }
        return context.getString(R.string.fab_news_push_inactive);
    }

    /**
     * Below the limit count, an instrument with existing alerts opens the limit overview and one
     * without opens the limit auth flow; at the maximum a snackbar is shown instead. The view's
     * context must be an Activity for the snackbar cast.
     */
    private void onPushStateChanged(View view, Boolean hasAllLimitsFAB) throws Exception {
        if (!hasAllLimitsFAB) {
            if (hasAlerts) {
                Navigator.startLimitOverviewWithInstrument(view.getContext(), instrument);
            } else {
                Navigator.startLimitAuth(view.getContext(), instrument);
            }
        } else {
            SnackbarUtils.showSnackbar((Activity) view.getContext(), view, R.string.limits_max_count_reached, 0);
        }
    }

    /**
     * Tapping the dimmed background collapses the menu, but only while it is expanded.
     */
    private static void onBackgroundClick(FloatingActionsMenu rootView, View v) {
        final FloatingActionsMenu floatingActionsMenu = rootView;
        if (floatingActionsMenu.isExpanded()) {
            floatingActionsMenu.collapse();
        }
    }

    /**
     * Collapses first; in maintenance read-only mode it shows the maintenance dialog and stops,
     * otherwise it opens favorites setup through login.
     */
    private void onFavoritesClick(FloatingActionsMenu rootView, View view) {
        final FloatingActionsMenu floatingActionsMenu = rootView;
        final View v = view;
        floatingActionsMenu.collapse();
        if (ApplicationBase.isMaintenanceReadOnly()) {
            AlertDialogs.createMessageDialog(v.getContext(),
                    ApplicationBase.getMaintenanceTitle(),
                    ApplicationBase.getMaintenanceMessage()).show();
            return;
        }
        Navigator.startInstrumentEntrySetupWithLogin(v.getContext(), instrument);
    }

    /**
     * Same maintenance gate as favorites; past it, the outcome is decided asynchronously by
     * subscribePushState rather than here.
     */
    private void onLimitsClick(FloatingActionsMenu rootView, View view) {
        final FloatingActionsMenu floatingActionsMenu = rootView;
        final View v = view;
        floatingActionsMenu.collapse();
        if (ApplicationBase.isMaintenanceReadOnly()) {
            AlertDialogs.createMessageDialog(v.getContext(),
                    ApplicationBase.getMaintenanceTitle(),
                    ApplicationBase.getMaintenanceMessage()).show();
            return;
        }
        subscribePushState(v);
    }

    /**
     * Toggles the subscription and then rereads it, so icon and title show the new state, e.g. off
     * becomes active after subscribing. The refresh happens only when the clicked view is a
     * FloatingActionButton.
     */
    private void onNewsPushClick(FloatingActionsMenu rootView, View view) {
        final FloatingActionsMenu floatingActionsMenu = rootView;
        final View v = view;
        floatingActionsMenu.collapse();
        toggleNotifications(instrument);
        if (v instanceof FloatingActionButton) {
            final FloatingActionButton floatingActionButton = (FloatingActionButton) v;
            floatingActionButton.setIcon(getPushNewsIcon(instrument));
            floatingActionButton.setTitle(getPushNewsLabel(v.getContext(), instrument));
        }
    }

    /**
     * Standalone-button variant of favorites: it collapses the hidden menu and navigates, with no
     * maintenance check.
     */
    private void onFavoritesAddClick(FloatingActionsMenu rootView, View view) {
        final FloatingActionsMenu floatingActionsMenu = rootView;
        final View v = view;
        floatingActionsMenu.collapse();
        Navigator.startInstrumentEntrySetupWithLogin(v.getContext(), instrument);
    }

    /**
     * Standalone limits button: it picks overview or auth from hasAlerts alone, with no max-count
     * query, collapse or maintenance check.
     */
    private void onLimitsAddClick(View view) {
        final View v = view;
        if (hasAlerts) {
            Navigator.startLimitOverviewWithInstrument(v.getContext(), instrument);
        } else {
            Navigator.startLimitAuth(v.getContext(), instrument);
        }
    }

    /**
     * Standalone news-push button; it follows the same toggle-then-refresh steps as
     * onNewsPushClick.
     */
    private void onNewsPushToggleClick(FloatingActionsMenu rootView, View view) {
        final FloatingActionsMenu floatingActionsMenu = rootView;
        final View v = view;
        floatingActionsMenu.collapse();
        toggleNotifications(instrument);
        if (v instanceof FloatingActionButton) {
            final FloatingActionButton floatingActionButton = (FloatingActionButton) v;
            floatingActionButton.setIcon(getPushNewsIcon(instrument));
            floatingActionButton.setTitle(getPushNewsLabel(v.getContext(), instrument));
        }
    }

    /**
     * Only the list size matters, so an empty list sets hasAlerts to false.
     */
    private void onAlertsLoaded(final List alerts) throws Exception {
        hasAlerts = alerts.size() > 0;
    }

    private void loadAlerts() {
        Disposables.dispose(alertsSubscription);
        alertsSubscription = limitsManager.limitsForInstrument(instrument)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onAlertsLoaded,
                        Logger::logError);
    }

    /**
     * The field must be stored before loadAlerts, because the query reads this.instrument.
     */
    private void setInstrument(Instrument instrument) {
        this.instrument = instrument;
        loadAlerts();
    }

    /**
     * A null instrument or missing base data counts as limits disabled.
     */
    private boolean hasLimitsEnabled() {
        BaseData baseData = instrument != null ? instrument.baseData() : null;
        return baseData != null && baseData.limitsEnabled();
    }

    /**
     * Supported means DepotInstrumentMapper knows the instrument type; the log line is written
     * both for a null instrument and for missing base data.
     */
    private boolean isInstrumentSupported() {
        final Instrument instrument1 = this.instrument;
        if (instrument1 != null) {
            final BaseData baseData = instrument1.baseData();
            if (baseData != null) {
                return DepotInstrumentMapper.isKnownType(baseData.instrumentType());
            }
        }
        Logger.log("No Fab. Instrument is null!");
        return false;
    }

    /**
     * The push-news flag is numeric: only the value 1 enables it, while any other value or missing
     * data disables it.
     */
    private boolean isPushNewsEnabled() {
        BaseData baseData = instrument != null ? instrument.baseData() : null;
        return baseData != null && baseData.pushNewsEnabled() == 1;
    }

    /**
     * Reuses a fab_single already in the menu's parent, or inflates one without attaching it. It
     * then hides the menu and attaches the button only if it has no parent yet, so rebinding adds
     * no duplicate. The parent must be a ViewGroup.
     */
    private void addFabButton(FloatingActionsMenu rootView, int iconId) {
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        final Resources resources = rootView.getResources();
        FloatingActionButton fab = (FloatingActionButton) parent.findViewById(R.id.fab_single);

        if (fab == null) {
            fab = (FloatingActionButton) LayoutInflater
                    .from(rootView.getContext())
                    .inflate(R.layout.include_activity_detail_fab, parent, false);
        }
        fab.setIcon(iconId);

        if (ApplicationBase.getInstance(parent.getContext()).getAppComponent().isFabBottomMarginDisabled()) {
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            params.bottomMargin = 0;
            fab.setLayoutParams(params);
        }
        // setElevation takes pixels, so 40 is not scaled by screen density.
        fab.setElevation(40);

        rootView.setVisibility(View.GONE);
        if (fab.getParent() == null) {
            parent.addView(fab);
        }

        // iconId selects the action; any other id leaves the button without a title or click
        // handler.
        if (iconId == R.drawable.ic_favorites_add) {
            fab.setTitle(resources.getString(R.string.fab_favorites));
            fab.setOnClickListener(view -> onFavoritesAddClick(rootView, view));
        } else if (iconId == R.drawable.ic_limits_add) {
            fab.setTitle(resources.getString(R.string.fab_limits));
            fab.setOnClickListener(this::onLimitsAddClick);
        } else if (iconId == R.drawable.ic_notifications_off_white) {
            // The passed icon only picks this branch; the icon actually shown is recomputed from
            // the current subscription state.
            fab.setIcon(getPushNewsIcon(instrument));
            fab.setTitle(getPushNewsLabel(fab.getContext(), instrument));
            fab.setOnClickListener(v -> onNewsPushToggleClick(rootView, v));
        }
    }

    /**
     * Flips the current state: a subscribed instrument is unsubscribed and an unsubscribed one is
     * subscribed, with preferences passed to both calls.
     */
    private void toggleNotifications(final Instrument instrument) {
        if (isPushNewsActive(instrument)) {
            PushTopics.unsubscribeInstrument(instrument, preferences);
        } else {
            PushTopics.subscribeInstrument(instrument, preferences);
        }
    }

    /**
     * A null rootView makes binding a no-op. The menu's parent must be a CoordinatorLayout holding
     * iv_fab_background, and the three buttons must exist in the menu, since every lookup is
     * dereferenced directly.
     */
    @Override
    public void bind(FloatingActionsMenu rootView, final Instrument instrument) {
        if (rootView != null) {
            final Resources resources = rootView.getResources();
            final FloatingActionsMenu root = rootView;
            final FloatingActionsMenu floatingActionsMenu = root;

            // Starts the async alerts query before any click handler can read hasAlerts.
            setInstrument(instrument);

            final FloatingActionButton fabFavorites = (FloatingActionButton) root.findViewById(R.id.fab_favorites);
            final FloatingActionButton fabLimits = (FloatingActionButton) root.findViewById(R.id.fab_limits);
            final FloatingActionButton fabNewsPush = (FloatingActionButton) root.findViewById(R.id.fab_news_push);

            final ImageView background = (ImageView) ((CoordinatorLayout) root.getParent()).findViewById(R.id.iv_fab_background);

            background.setOnClickListener(v -> onBackgroundClick(floatingActionsMenu, v));

            // Background visibility follows the menu: shown while expanded, hidden once collapsed.
            root.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuCollapsed() {
                    background.setVisibility(View.GONE);
                }

                @Override
                public void onMenuExpanded() {
                    background.setVisibility(View.VISIBLE);
                }
            });

            fabFavorites.setTitle(resources.getString(R.string.fab_favorites));
            fabFavorites.setOnClickListener(view -> onFavoritesClick(floatingActionsMenu, view));

            fabLimits.setTitle(resources.getString(R.string.fab_limits));
            fabLimits.setOnClickListener(view -> onLimitsClick(floatingActionsMenu, view));

            fabNewsPush.setOnClickListener(v -> onNewsPushClick(floatingActionsMenu, v));

            boolean isInstrumentSupported = isInstrumentSupported();
            boolean hasLimits = hasLimitsEnabled();
            boolean hasNewsPush = isPushNewsEnabled();

            // Each only* flag is true when exactly one action applies; e.g. supported=true,
            // limits=false and push=false gives onlyFavorites. If none of them is true, the else
            // branch runs.
            final boolean onlyFavorites = !hasLimits && !hasNewsPush && isInstrumentSupported;
            final boolean onlyLimits = hasLimits && !isInstrumentSupported && !hasNewsPush;
            final boolean onlyNewsPush = !hasLimits && !isInstrumentSupported && hasNewsPush;

            // A single available action is shown as a standalone button instead of the menu.
            if (onlyFavorites) {
                addFabButton(rootView, R.drawable.ic_favorites_add);
            } else if (onlyLimits) {
                addFabButton(rootView, R.drawable.ic_limits_add);
            } else if (onlyNewsPush) {
                addFabButton(rootView, R.drawable.ic_notifications_off_white);
            } else {
                // Same margin override as the standalone button, applied to the menu itself.
                if (ApplicationBase.getInstance(root.getContext()).getAppComponent().isFabBottomMarginDisabled()) {
                    final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) root.getLayoutParams();
                    params.bottomMargin = 0;
                    root.setLayoutParams(params);
                }
                // The else branch is reached with zero or two-plus actions, and this condition
                // holds exactly when two or more flags are true, so the menu hides only when no
                // action applies. E.g. limits=false, push=true, supported=true shows the favorites
                // and push buttons.
                root.setVisibility((hasNewsPush && isInstrumentSupported) || hasLimits ? View.VISIBLE : View.GONE);
                fabFavorites.setVisibility(isInstrumentSupported ? View.VISIBLE : View.GONE);
                fabLimits.setVisibility(hasLimits ? View.VISIBLE : View.GONE);
                fabNewsPush.setIcon(getPushNewsIcon(instrument));
                fabNewsPush.setTitle(getPushNewsLabel(fabNewsPush.getContext(), instrument));
                fabNewsPush.setVisibility(hasNewsPush ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Icon reflects the live subscription: the active icon when subscribed, the off icon
     * otherwise.
     */
    private int getPushNewsIcon(Instrument instrument) {
        if (isPushNewsActive(instrument)) {
            return R.drawable.ic_notifications_active_white;
        } else {
            return R.drawable.ic_notifications_off_white;
        }
    }

    private boolean isPushNewsActive(Instrument instrument) {
        return PushTopics.isInstrumentSubscribed(instrument, preferences);
    }

    /**
     * Reloads alerts on each resubscription, not only on bind, so hasAlerts is refreshed.
     */
    @Override
    protected void subscribeMenuEvents() {
        super.subscribeMenuEvents();
        loadAlerts();
    }

    /**
     * Releases both pending queries after the superclass subscriptions, so no late result reaches
     * a handler.
     */
    @Override
    protected void disposeSubscriptions() {
        super.disposeSubscriptions();
        Disposables.dispose(alertsSubscription);
        Disposables.dispose(pushSubscription);
    }
}
