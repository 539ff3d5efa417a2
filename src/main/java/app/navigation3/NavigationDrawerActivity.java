/*
 * Shared base for screens with a side drawer, toolbar, pull-to-refresh and bottom navigation,
 * driven by the MainMenuPresenter from getPresenter. onPostCreate looks up the views and wires the
 * drawer, toggle, refresh control and bottom bar, while onResume and onPause start and stop the
 * presenter and the TabHost from getMenuDataProvider. Toolbar and drawer selections become
 * ContextBundleHolder events on the actionDispatcher bus; home and favorites first try to bring an
 * existing app task to the front. onCreateOptionsMenu builds the menu from the TabHost and records
 * hidden item ids in a MenuUpdateRunnable, and IndexedFlag events from the bus remove ids from
 * that list.
 */
package app.navigation3;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.AppTask;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.MenuSection;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.search.SearchResultActivity;

import app.base.BaseDetailPresenter;
import app.core.Disposables;
import app.core.NavigationDrawerMenu;
import app.core.RxBus;
import app.core.ScreenUtils;
import app.core.SnackbarUtils;
import app.holder.ContextBundleHolder;
import app.holder.IndexedFlag;
import app.menu.MenuUpdateRunnable;
import app.navigation.Navigator;
import app.notifications.TabHost;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NavigationDrawerActivity extends BaseDetailPresenter
        implements DrawerView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * True means the next drawer close asks the presenter to refresh the menu; drawer item and
     * settings clicks may clear it, and each close sets it back to true.
     */
    private boolean refreshOnDrawerClose = true;
    /**
     * Set once the first setMenuSections call has built the drawer menu, so later calls only
     * reconfigure it; cleared in onDestroy.
     */
    private boolean menuSectionsLoaded;

    /**
     * Tag loading started when the drawer opens; the previous one is disposed before each new
     * load.
     */
    @Nullable
    private Disposable drawerSubscription;
    /**
     * Subscription to IndexedFlag events on actionDispatcher, replaced in onResume and
     * onCreateOptionsMenu and disposed in onPause.
     */
    @Nullable
    private Disposable menuEventSubscription;

    /**
     * Event bus that receives ContextBundleHolder navigation actions and delivers IndexedFlag menu
     * events; the methods that post to it or subscribe to it use it without a null check, so it
     * has to be set before menus or navigation actions are handled.
     */
    @Nullable
    protected RxBus actionDispatcher;

    /**
     * The content view, the anchor for snackbars of the subclasses. Set in onPostCreate.
     */
    protected View rootView;

    @Nullable
    protected Toolbar toolbar;
    @Nullable
    protected NavigationView navigationView;
    @Nullable
    protected SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    protected LinearLayout settingsContainer;
    @Nullable
    protected TextView settingsText;
    /**
     * Built in onCreateOptionsMenu around the current menu; it holds the hidden item ids and is
     * posted on the toolbar to apply a visibility change to one item.
     */
    @Nullable
    protected MenuUpdateRunnable menuUpdater;

    /**
     * Drawer that onBackPressed and the drawer toggle work on; when it is null the toggle is not
     * installed and back presses go straight to the superclass.
     */
    public abstract DrawerLayout getDrawerLayout();

    @Override
    public String getWebDepotLoginLabel() {
        return getString(R.string.navigation_drawer_web_depot_login);
    }

    @Override
    public String getWebDepotLogoutLabel() {
        return getString(R.string.navigation_drawer_web_depot_logout);
    }

    /**
     * Asks the presenter, if there is one, to refresh its tracked state; onResume calls this after
     * starting the presenter.
     */
    protected void reloadPresenter() {
        MainMenuPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.refreshTracked();
        }
    }

    /**
     * Bottom navigation item that setupBottomNavigation tints as the current screen; subclasses
     * can override it to mark another entry.
     */
    protected @IdRes
    int getHomeMenuId() {
        return R.id.action_home;
    }

    /**
     * Supplies the options menu resource and the tab visibility states; when null,
     * onCreateOptionsMenu falls back to the superclass menu.
     */
    @Nullable
    public abstract TabHost getMenuDataProvider();

    protected abstract MainMenuPresenter getPresenter();

    /**
     * Clicking the already-checked item keeps the refresh on close, while any other item cancels
     * it. Only the three listed ids are forwarded to the bus, and returning false leaves the
     * NavigationView selection unchanged.
     */
    private boolean onDrawerItemSelected(MenuItem menuItem) {
        this.refreshOnDrawerClose = menuItem.isChecked();

        if (menuItem.getItemId() == R.id.nav_bison
                || menuItem.getItemId() == R.id.nav_zero
                || menuItem.getItemId() == R.id.nav_broker) {
            actionDispatcher.post(new ContextBundleHolder(this, null, menuItem.getItemId()));
        }
        return false;
    }

    /**
     * Forwards the id to handleNavigationAction and returns false so the bottom bar does not mark
     * the item as selected.
     */
    private boolean onBottomNavigationItemSelected(MenuItem item) {
        handleNavigationAction(item.getItemId());
        return false;
    }

    /**
     * The first call builds the drawer entries and the settings row from the sections and the
     * presenter's screen title, and it attaches the settings click listener only if that row ended
     * up visible. Later calls ignore the passed sections and let the presenter reconfigure the
     * existing NavigationView. Nothing happens while navigationView is null.
     */
    @Override
    public void setMenuSections(List<MenuSection> menuSections) {
        if (this.navigationView != null) {
            if (!this.menuSectionsLoaded) {
                NavigationDrawerMenu.populateNavigationMenu(this.navigationView, this.settingsContainer, this.settingsText,
                        menuSections, this.getPresenter().getScreenTitle());
                if (this.settingsContainer != null && this.settingsContainer.getVisibility() == View.VISIBLE) {
                    this.settingsContainer.setOnClickListener(this::onSettingsClicked);
                }
                this.menuSectionsLoaded = true;
            } else {
                this.getPresenter().configureNavigationView(this.navigationView, this);
            }
        }
    }

    /**
     * Anchored to the toolbar; refresh posts this so the snackbar is shown from the toolbar's
     * message queue.
     */
    private void showLoadingFailedMessage() {
        SnackbarUtils.showSnackbar(this, this.toolbar, R.string.loading_failed, 0);
    }

    /**
     * Clearing the flag keeps the drawer close that follows from refreshing the menu while
     * settings opens.
     */
    private void onSettingsClicked(final View v) {
        this.refreshOnDrawerClose = false;
        Navigator.startSettings(this);
    }

    private void setupNavigationView() {
        if (this.navigationView == null) {
            return;
        }
        this.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
    }

    /**
     * Implementation of {@link SwipeRefreshLayout.OnRefreshListener}
     */
    @Override
    public void onRefresh() {
        // swipeRefreshLayout is non-null here because setupSwipeRefresh registers this listener
        // only when the layout exists. The spinner is stopped at once and the presenter's
        // refreshMenu does the reload; setRefreshing lets the presenter show it again.
        this.swipeRefreshLayout.setRefreshing(false);
        this.getPresenter().refreshMenu();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Reports a failed load instead of reloading: it posts the loading-failed snackbar when a
     * toolbar exists.
     */
    @Override
    public void refresh() {

        if (this.toolbar != null) {
            this.toolbar.post(this::showLoadingFailedMessage);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reset so that a recreated menu is populated from scratch; the refresh listener is
        // detached before the presenter is destroyed.
        this.menuSectionsLoaded = false;

        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setOnRefreshListener(null);
        }

        if (this.getPresenter() != null) {
            this.getPresenter().onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // onResume and onCreateOptionsMenu recreate this subscription. Disposing it here stops
        // visibility events while paused.
        Disposables.dispose(this.menuEventSubscription);

        // The presenter and the menu data provider are stopped after the subscription, mirroring
        // the starts in onResume.
        MainMenuPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.onStop();
        }

        if (this.getMenuDataProvider() != null) {
            this.getMenuDataProvider().onStop();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Each lookup may come back null when the layout lacks that id; the setup steps below
        // check their field and skip their work in that case.
        this.rootView = findViewById(android.R.id.content);
        this.toolbar = findViewById(R.id.toolbar);
        this.navigationView = findViewById(R.id.nav_view);
        this.settingsContainer = findViewById(R.id.ll_settings_container);
        this.settingsText = findViewById(R.id.tv_settings);
        this.swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        // Disable icon tinting so the menu icons keep their own colors
        if (this.navigationView != null) {
            navigationView.setItemIconTintList(null);
        }

        // These steps need the views found above, which is why they run in onPostCreate once the
        // layout is in place.
        this.setupNavigationView();
        this.setupDrawerToggle();
        this.setupSwipeRefresh();
        this.setupBottomNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is started and the menu refreshed before reloadPresenter asks for its
        // tracked state.
        MainMenuPresenter presenter = this.getPresenter();
        if (presenter != null) {

            presenter.onStart();
            presenter.refreshMenu();
        }

        this.reloadPresenter();

        // menuUpdater exists only after onCreateOptionsMenu has run, so on the first resume the
        // subscription is created there instead.
        if (this.menuUpdater != null) {
            Disposables.dispose(this.menuEventSubscription);
            this.menuEventSubscription =
                    this.actionDispatcher.ofType(IndexedFlag.class)
                            .subscribe(this::onMenuItemVisibilityChanged);
        }

        // Requires the NavigationView's direct parent to be a DrawerLayout; the drawer is closed
        // on each resume.
        if (this.navigationView != null) {
            ((DrawerLayout) this.navigationView.getParent()).closeDrawers();
        }

        if (this.getMenuDataProvider() != null) {
            this.getMenuDataProvider().onStart();
        }
    }

    /**
     * An open start drawer is closed first, so only a second back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = this.getDrawerLayout();
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every options item, the home button included, goes to the bus as a ContextBundleHolder;
     * returning true marks it as handled so no default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        actionDispatcher.post(new ContextBundleHolder(this, null, menuItem.getItemId()));
        return true;
    }

    /**
     * Removes the item of a flagged event from the ids of hidden menu items.
     *
     * @param indicationEvent {@link IndexedFlag}
     */
    private void onMenuItemVisibilityChanged(final IndexedFlag indicationEvent) throws Exception {
        // Only events with the flag set change the list. Integer.valueOf makes this
        // List.remove(Object) rather than removal by index.
        if (indicationEvent.flag) {
            if (this.menuUpdater.getHiddenItemIds().contains(indicationEvent.index)) {
                this.menuUpdater.getHiddenItemIds().remove(Integer.valueOf(indicationEvent.index));
            }
        }
    }


    /**
     * Handle navigation action depending on the context.
     *
     * @param actionId the id of the selected navigation action
     */
    @SuppressLint("DefaultLocale")
    protected void handleNavigationAction(final int actionId) {

        // Tasks come from the application's ActivityManager; when that service is missing the list
        // is empty and both task searches are skipped.
        final ActivityManager activityManager = (ActivityManager) ApplicationBase.getInstance(this).getSystemService(
                Context.ACTIVITY_SERVICE);

        List<AppTask> appTasks;

        /* Get the tasks of the application and search for the desired one to move to the front */
        if (activityManager != null) {
            appTasks = activityManager.getAppTasks();
        } else {
            appTasks = new ArrayList<>();
        }

        // Home looks for a task whose base activity lies in the app's package but outside the
        // excluded areas and the depot screens; a class name with both the package prefix and
        // "zero", for example, is passed over. If none matches, the overview is opened and
        // execution continues to the final else below, which also posts the id on the bus.
        if (actionId == R.id.action_home) {
            for (int i = 0; i < appTasks.size() && activityManager != null; i++) {
                String tString = appTasks.get(i).getTaskInfo().baseIntent.getComponent().getClassName()
                        .toLowerCase();
                if (tString.contains("de.oblefen.net.")
                        && !tString.contains("bison") && !tString.contains("oskar")
                        && !tString.contains("brokerage") && !tString.contains("zero")
                        && !tString.contains("de.oblefen.net.common.ui.depot")) {
                    appTasks.get(i).moveToFront();
                    return;
                }
            }
            ApplicationBase.getInstance(this).getAnalyticsComponent().getIntentProvider().openOverview(this);
        }

        // Favorites brings a running depot task forward only when the user is logged in by either
        // route. On a DepotDetailActivity no task is searched, and whenever no task is moved to
        // the front the id is posted.
        if (actionId == R.id.action_favorites) {
            if (this instanceof DepotDetailActivity) {
                // do nothing
            } else {
                for (int i = 0; i < appTasks.size() && activityManager != null; i++) {
                    String tString = appTasks.get(i).getTaskInfo().baseIntent.getComponent().getClassName()
                            .toLowerCase();
                    if (tString.contains("de.oblefen.net.common.ui.depot") &&
                            (getPresenter().isLoggedIn() || getPresenter().isWebLoggedIn())) {
                        appTasks.get(i).moveToFront();
                        return;
                    }
                }
            }
            actionDispatcher.post(new ContextBundleHolder(this, null, actionId));

        } else {
            actionDispatcher.post(new ContextBundleHolder(this, null, actionId));
        }
    }

    /**
     * Method for applying horizontal margin instead of using padding.
     *
     * @param v       the view to which's margin will be applied
     * @param dimenId the id of the dimension specifying the margin
     */
    protected void applyHorizontalMargin(final View v, final int dimenId) {
        // Only tablets get the margin. The cast needs CoordinatorLayout params; any failure, that
        // cast included, is swallowed and leaves the view unchanged.
        try {
            if (ApplicationBase.getInstance(this).getAppComponent().isTablet()) {
                final int marginHorizontal = (int) this.getResources().getDimension(dimenId);
                final ViewGroup.MarginLayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) v.getLayoutParams();

                layoutParams.leftMargin = marginHorizontal;
                layoutParams.rightMargin = marginHorizontal;

                v.setLayoutParams(layoutParams);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Sets up the toolbar search widget to launch SearchResultActivity. Opening it schedules
     * visibility false for the search item, and closing or collapsing it schedules visibility
     * true, each through scheduleMenuUpdate.
     */
    protected void setupSearchView(final Menu menu) {

        final MenuItem searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {

            final SearchManager searchManager =
                    (SearchManager) this.getSystemService(SEARCH_SERVICE);
            final MenuItem actionSearchButton = menu.findItem(R.id.action_search);
            final SearchView searchView = (SearchView) actionSearchButton.getActionView();

            if (searchManager != null && searchView != null) {

                searchView.setQueryHint(this.getResources().getString(R.string.search_widget_hint));
                searchView.setSearchableInfo(
                        searchManager.getSearchableInfo(new ComponentName(this.getApplicationContext(),
                                SearchResultActivity.class)));
                // setIconified(false) expands the field; the clearFocus at the end removes the
                // focus that expanding gives it.
                searchView.setIconified(false);
                searchView.setSubmitButtonEnabled(true);
                searchView.setQueryRefinementEnabled(true);
                searchView.setOnSearchClickListener(v -> onSearchOpened(searchItem, v));
                searchView.setOnCloseListener(() -> onSearchClosed(searchItem));
                actionSearchButton.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        if (item != null) {
                            scheduleMenuUpdate(item, true);
                        }
                        return true;
                    }
                });


                // Losing focus collapses the action view, which triggers onMenuItemActionCollapse
                // and so a visible=true update.
                searchView.setOnQueryTextFocusChangeListener((v, hasFocus) ->
                        onSearchFocusChanged(searchItem, v, hasFocus)
                );
                // Returning false from both callbacks keeps SearchView's default handling, so a
                // submitted query goes through the searchable info set above.
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        return false;
                    }
                });

                searchView.clearFocus();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        /*
         * Dispose the old subscription and create a new one which keeps the
         * hidden menu items in sync with the dispatched events.
         */
        Disposables.dispose(this.menuEventSubscription);
        this.menuEventSubscription =
                this.actionDispatcher.ofType(IndexedFlag.class)
                        .subscribe(this::onMenuItemVisibilityChanged);
        // A pending update for the old menu is cancelled before the runnable is replaced; this
        // requires a non-null toolbar.
        this.toolbar.removeCallbacks(this.menuUpdater);
        this.menuUpdater = new MenuUpdateRunnable(menu);

        final TabHost menuDataProvider = this.getMenuDataProvider();

        if (menuDataProvider != null) {

            final int menuResId = menuDataProvider.getMenuResId();

            // A zero resource id means the provider has no menu: nothing is inflated, and
            // returning false keeps the options menu from being shown.
            if (menuResId != 0) {

                final MenuInflater menuInflater = this.getMenuInflater();
                menuInflater.inflate(menuResId, menu);

                final HashMap<Integer, Boolean> tabStates = menuDataProvider.getTabStates();

                // Each entry maps a menu item id to its visibility; ids missing from the inflated
                // menu are ignored.
                if (tabStates != null) {
                    for (final Map.Entry<Integer, Boolean> entry : tabStates.entrySet()) {
                        final MenuItem menuItem = menu.findItem(entry.getKey());
                        if (menuItem != null) {
                            menuItem.setVisible(entry.getValue());
                        }
                    }
                }

                /* Remember the ids of the hidden items */
                this.menuUpdater.getHiddenItemIds().clear();
                // The scan covers items hidden in the resource itself as well as those just hidden
                // from tabStates.
                for (int index = 0; index < menu.size(); index++) {
                    MenuItem item = menu.getItem(index);
                    if (!item.isVisible()) {
                        this.menuUpdater.getHiddenItemIds().add(item.getItemId());
                    }
                }

                this.setupSearchView(menu);

                return true;
            }
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected void setupSwipeRefresh() {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setOnRefreshListener(this);
            // The spinner's end offset is the action bar height measured by ScreenUtils.
            this.swipeRefreshLayout.setProgressViewOffset(true, 0, ScreenUtils.getActionBarHeight(this));
        }
    }

    protected void setupDrawerToggle() {
        if (this.toolbar != null) {
            // The toolbar becomes the support action bar before the toggle is built, so
            // getSupportActionBar returns it.
            this.setSupportActionBar(this.toolbar);

            final ActionBar actionBar = this.getSupportActionBar();
            final DrawerLayout drawerLayout = this.getDrawerLayout();

            if (drawerLayout != null) {
                final ActionBarDrawerToggle drawerToggle =
                        new ActionBarDrawerToggle(this, drawerLayout, this.toolbar, R.string.drawer_open,
                                R.string.drawer_closed) {

                            @Override
                            public void onDrawerOpened(View drawerView) {
                                super.onDrawerOpened(drawerView);

                                // Each opening reloads the tags for the main menu. Disposing first
                                // keeps a single load running, and each delivered tag is tracked
                                // through lifecycleTracker.
                                Disposables.dispose(NavigationDrawerActivity.this.drawerSubscription);
                                NavigationDrawerActivity.this.drawerSubscription =
                                        NavigationDrawerActivity.this.getPresenter()
                                                .loadTags(this::onTagSelected, "MainMenu");
                            }

                            @Override
                            public void onDrawerClosed(View drawerView) {
                                super.onDrawerClosed(drawerView);

                                // The menu is refreshed unless a drawer item or the settings row
                                // turned the flag off, and the flag is then re-armed for the next
                                // close.
                                if (NavigationDrawerActivity.this.refreshOnDrawerClose) {
                                    NavigationDrawerActivity.this.getPresenter().refreshMenu();
                                }
                                NavigationDrawerActivity.this.refreshOnDrawerClose = true;
                            }

                            private void onTagSelected(final Object tag) throws Exception {
                                NavigationDrawerActivity.this.lifecycleTracker.trackTag((Tag) tag, null);
                            }
                        };

                drawerToggle.setDrawerIndicatorEnabled(true);

                drawerLayout.addDrawerListener(drawerToggle);

                // syncState matches the indicator to the drawer's current open state once the
                // listener is attached.
                drawerToggle.syncState();

                if (actionBar != null) {
                    // Only the root of the task shows the drawer menu icon. Deeper screens show a
                    // back arrow whose click runs onBackPressed, which still closes an open drawer
                    // first.
                    if (this.isTaskRoot()) {
                        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
                    } else {
                        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

                        this.toolbar.setNavigationOnClickListener(this::onNavigationIconClicked);
                    }
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                }
            }
        }
    }

    private void onNavigationIconClicked(final View view) {
        this.onBackPressed();
    }

    private void onSearchOpened(final MenuItem item, final View v) {
        this.scheduleMenuUpdate(item, false);
    }

    private boolean onSearchClosed(final MenuItem item) {
        this.scheduleMenuUpdate(item, true);
        return false;
    }

    private static void onSearchFocusChanged(final MenuItem item, final View v, final boolean hasFocus) {
        if (!hasFocus) {
            item.collapseActionView();
        }
    }


    /**
     * Cancelling the pending runnable before posting means that, of quick successive requests,
     * only the last item and visibility are applied; this requires a toolbar.
     */
    private void scheduleMenuUpdate(final MenuItem item, final boolean visible) {
        if (this.menuUpdater != null) {
            this.toolbar.removeCallbacks(this.menuUpdater);
            this.menuUpdater.setMenuItem(item);
            this.menuUpdater.setVisible(visible);
            this.toolbar.post(this.menuUpdater);
        }
    }

    protected void setupBottomNavigation() {
        BottomNavigationViewEx bottomNavigation = findViewById(R.id.bottom_navigation);
        if (bottomNavigation != null) {
            bottomNavigation.enableAnimation(false);
            bottomNavigation.enableShiftingMode(false);
            bottomNavigation.enableItemShiftingMode(false);
            bottomNavigation.setTextVisibility(false);
            bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomNavigationItemSelected);

            // Finds the position of the getHomeMenuId item among the bar's item views and tints
            // that icon; when no view matches, position 0 is tinted. A NullPointerException from
            // these lookups is only logged.
            try {
                int currentSelectedItemID = this.getHomeMenuId();

                BottomNavigationItemView itemViews[] = bottomNavigation.getBottomNavigationItemViews();
                int index = 0;
                int currentItemIndex = 0;
                for (int i = 0, len = itemViews.length; i < len; i++, index++) {
                    if (currentSelectedItemID == itemViews[i].getId()) {
                        currentItemIndex = index;
                    }
                }
                bottomNavigation.getIconAt(currentItemIndex).setColorFilter(ContextCompat.getColor(this, R.color.primary));

            } catch (NullPointerException e) {
                Log.d("set icon color failed", e.getMessage(), e);
            }

        }
    }

    /**
     * Opens the overview directly, without the task search that handleNavigationAction does for
     * home.
     */
    public void navigateToHome() {
        ApplicationBase.getInstance(this).getAnalyticsComponent().getIntentProvider().openOverview(this);
    }
}
