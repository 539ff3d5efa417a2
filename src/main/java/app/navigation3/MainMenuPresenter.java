/*
 * Drives the navigation drawer. It builds the drawer's section list from the cached JSON
 * definition, rewriting login-dependent items, and configures the notifications and favorites
 * submenus of a NavigationView. Two login flags are updated by the LoginAwarePresenter hooks, and
 * each hook rebuilds the menu through refreshMenu. refreshMenu pairs each definition with the
 * current view, transforms it in buildMenu and hands the sections to the view on the main thread.
 * onStart also subscribes to two RxBus event types that control the view's refresh indicator;
 * onStop drops only the menu pipeline, while onDestroy releases the user and bus subscriptions.
 */
package app.navigation3;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Menu;
import de.oblefen.net.common.data.model.MenuSection;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.holder.BooleanHolder;
import app.holder.FinalFlagHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import app.core.AlertDialogs;
import app.core.Disposables;
import app.core.Pair2;
import app.core.RxBus;

import app.base.LoginAwarePresenter;
import app.base.PresenterView;

import app.navigation.Navigator;
import app.core.NavigationDrawerMenu;
import timber.log.Timber;

public abstract class MainMenuPresenter<T extends DrawerView> extends LoginAwarePresenter<T> {

    /**
     * Holds the FinalFlagHolder subscription that drives the view's refreshing state.
     */
    private Disposable profileSubscription;

    /**
     * Holds the BooleanHolder subscription that enables or disables refreshing on the view.
     */
    private Disposable alertSubscription;

    /**
     * Only exposed through getVisibleSectionIds; nothing in this class reads it otherwise.
     */
    protected Observable<List<Integer>> visibleSectionIds;
    private Disposable menuSubscription;
    protected final MarketRepository dataProvider;
    protected final RxBus eventBus;
    /**
     * Set only by onUserAvailable and onNoUser. Read by the App*Overview items and by favorites
     * items 1 and 2.
     */
    private boolean webLoggedIn;
    /**
     * Set only by setUser and clearUser. Read by the depot, limits and login/logout items and by
     * notifications item 5.
     */
    private boolean loggedIn;

    protected MainMenuPresenter(UserSessionManager userSessionManager, MarketRepository dataProvider, CompositeTracker compositeTracker, RxBus eventBus, Observable<List<Integer>> visibleSectionIds) {
        super(userSessionManager, dataProvider, compositeTracker);
        this.dataProvider = dataProvider;
        this.eventBus = eventBus;
        this.visibleSectionIds = visibleSectionIds;

    }

    /**
     * Produces an error observable when the definition or its mainMenu is null; refreshMenu's
     * flatMap then terminates with that error, which is logged, and the pipeline stays dead until
     * refreshMenu runs again.
     */
    private Observable<Pair2<List<MenuSection>, DrawerView>> buildMenu(Pair2<JsonDefinition, DrawerView> menuAndView) throws Exception {
        JsonDefinition definition = menuAndView.getFirst();
        if (definition != null) {
            List<MenuSection> menuSections = definition.mainMenu();
            if (menuSections != null) {
                // Sorts a copy, ascending by sort(): the cached definition is shared by every build.
                // Sections with equal sort values keep their order, because Collections.sort is stable.
                Collections.sort(menuSections = new ArrayList<>(menuSections), (lhs, rhs) -> MainMenuPresenter.compareSections(lhs, rhs));

                // getView() is dereferenced directly, so a build while no view is attached throws
                // and ends in refreshMenu's onError.
                String webDepotLoginText = getView().getWebDepotLoginLabel();
                String webDepotLogoutText = getView().getWebDepotLogoutLabel();

                // New section and item lists are built from builder copies, leaving the cached
                // definition's lists untouched.
                List<MenuSection> newSections = new ArrayList<>();
                for(MenuSection menuSection : menuSections) {
                    List<Menu> menuItems = menuSection.items();

                    if(menuItems != null) {
                        List<Menu> newMenuItems = new ArrayList<>();
                        // The iterator starts on the empty list and add inserts at its cursor, so
                        // items are appended in source order.
                        ListIterator<Menu> newItemsIterator = newMenuItems.listIterator();

                        for(Menu menuItem : menuItems) {

                            String itemMethod = menuItem.method();
                            Log.d("methos", itemMethod);
                            if("LoginLogoutWebDepot".equals(itemMethod)) {
                                // Uses loggedIn, not webLoggedIn, to choose between the logout and
                                // login labels.
                                Menu newMenuItem = menuItem.toBuilder().name(loggedIn ? webDepotLogoutText : webDepotLoginText).build();
                                newItemsIterator.add(newMenuItem);
                            } else {
                                // App* items follow webLoggedIn, DepotOverview follows loggedIn;
                                // the inactive branches set the same method name again, so for
                                // example "AppDepotOverview" stays unchanged when logged out and
                                // becomes "AppDepotOverviewActive" when logged in.
                                if("AppDepotOverview".equals(itemMethod)) {
                                    if(webLoggedIn)
                                        menuItem = menuItem.toBuilder().method("AppDepotOverviewActive").build();
                                    else
                                        menuItem = menuItem.toBuilder().method("AppDepotOverview").build();
                                }else if("AppWatchlistOverview".equals(itemMethod)) {
                                    if(webLoggedIn)
                                        menuItem = menuItem.toBuilder().method("AppWatchlistOverviewActive").build();
                                    else
                                        menuItem = menuItem.toBuilder().method("AppWatchlistOverview").build();
                                }else if("DepotOverview".equals(itemMethod)) {
                                    if(loggedIn)
                                        menuItem = menuItem.toBuilder().method("DepotOverviewActive").build();
                                    else
                                        menuItem = menuItem.toBuilder().method("DepotOverview").build();
                                } else if("LimitsOverview".equals(itemMethod) && definition.limitsActive()) {
                                    if(loggedIn)
                                        menuItem = menuItem.toBuilder().method("LimitsOverviewActive").build();
                                    else
                                        menuItem = menuItem.toBuilder().method("LimitsOverviewActiveButNotLoggedIn").build();
                                }

                                // Every item other than LoginLogoutWebDepot is appended here,
                                // rewritten or not, so no item is ever dropped.
                                newItemsIterator.add(menuItem);
                            }

                        }

                        newSections.add(menuSection.toBuilder().items(newMenuItems).build());
                    } else {
                        // Sections without an item list are passed through as they are.
                        newSections.add(menuSection);
                    }
                }

                return Observable.just(new Pair2<>(newSections, menuAndView.getSecond()));
            }
        }

        return Observable.error(new IllegalStateException("menu could not be rendered"));
    }

    @Override
    protected void onNoUser() {
        // The flag is set after super's call and before refreshMenu, so the rebuild and later
        // configureNavigationView calls see the new value.
        super.onNoUser();
        webLoggedIn = false;
        refreshMenu();
    }

    @Override
    protected void onUserAvailable(User user) {
        super.onUserAvailable(user);
        webLoggedIn = true;
        refreshMenu();
    }

    @Override
    protected void clearUser() {
        super.clearUser();
        loggedIn = false;
        refreshMenu();
    }

    @Override
    protected void setUser(User user) {
        super.setUser(user);
        loggedIn = true;
        refreshMenu();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The two bus subscriptions below are replaced rather than stacked, because each subscribe
        // method disposes its previous Disposable first.
        loadUser(true);

        subscribeProfile();
        subscribeRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only the menu pipeline stops here; the bus subscriptions live until onDestroy, and the
        // next login hook calls refreshMenu and recreates it.
        Disposables.dispose(menuSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposeUser();

        Disposables.dispose(profileSubscription);
        Disposables.dispose(alertSubscription);
    }

    public void refreshMenu() {
        // Disposed first so that only one build pipeline pushes sections to the view.
        Disposables.dispose(menuSubscription);
        // withLatestFrom ignores definitions that arrive before stateObservable has emitted, and
        // trampoline subscribes on the calling thread; only delivery moves to the main thread.
        menuSubscription = dataProvider.getCachedDefinitions()
                .withLatestFrom(stateObservable(), (definition, presenterView) -> pairWithDefinition(definition, presenterView))
                .flatMap(menuAndView -> buildMenu(menuAndView))
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Pair2<List<MenuSection>, DrawerView>>() {
                    @Override
                    public void onNext(Pair2<List<MenuSection>, DrawerView> object) {
                        object.getSecond().setMenuSections(object.getFirst());
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Listeners and intents are chosen from the login flags at call time and the lambdas never
     * re-check them, so this must run again after a login change to take effect.
     */
    public void configureNavigationView(NavigationView navigationView, Context context) {

        final android.view.Menu menu = navigationView.getMenu();
        if (getView() == null) {
            return;
        }

        String webDepotLoginText = getView().getWebDepotLoginLabel();
        String webDepotLogoutText = getView().getWebDepotLogoutLabel();

        if(menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem item = menu.getItem(i);
                CharSequence title = item.getTitle();

                // Top-level items are recognised by comparing their title with string resources
                // loaded from the application context, not by ID.
                if (title.equals(ApplicationBase.getAppContext().getResources().getString(R.string.menu_action_notifications))) {

                    if (item.hasSubMenu()) {

                        SubMenu subMenu = item.getSubMenu();
                        for(int j = 0; j < subMenu.size(); j++) {
                            MenuItem subItem = subMenu.getItem(j);

                            // Notifications submenu item 5 opens the limit overview when logged
                            // in, otherwise it shows a warning dialog.
                            if (subItem.getItemId() == 5) {
                                subItem.setCheckable(false);
                                if(loggedIn) {
                                    subItem.setOnMenuItemClickListener(clickedItem -> openNotificationSettings(context, clickedItem));
                                } else {
                                    subItem.setOnMenuItemClickListener(clickedItem -> showLimitsWarning(context, clickedItem));
                                }
                            }


                        }
                    }

                } else if (title.equals(ApplicationBase.getAppContext().getResources().getString(R.string.menu_action_favorites))) {

                    if (item.hasSubMenu()) {

                        SubMenu subMenu = item.getSubMenu();
                        for (int j = 0; j < subMenu.size(); j++) {
                            MenuItem subItem = subMenu.getItem(j);

                            // Only group 1 items in the favorites submenu are handled, by IDs 1 to
                            // 4; other IDs are left as they are.
                            if (subItem.getGroupId() == 1) {
                                switch (subItem.getItemId()) {
                                    case 1:   subItem.setCheckable(false);
                                        if(!webLoggedIn) {
                                            // The listener is cleared so the click falls through
                                            // to the menu's default handling, which starts the
                                            // register intent.
                                            subItem.setOnMenuItemClickListener(null);
                                            subItem.setIntent(Navigator.getAppRegisterIntent(context));
                                        } else {
                                            subItem.setIntent(null);
                                            subItem.setOnMenuItemClickListener(clickedItem -> openLoginPage(context, clickedItem));
                                        }
                                        break;
                                    case 2:   subItem.setCheckable(false);
                                        if(!webLoggedIn) {
                                            subItem.setOnMenuItemClickListener(null);
                                            subItem.setIntent(Navigator.getAppRegisterIntent(context));
                                        } else {
                                            subItem.setIntent(null);
                                            subItem.setOnMenuItemClickListener(clickedItem -> openLoginPage(context, clickedItem));
                                        }
                                        break;
                                    case 3:   subItem.setCheckable(false);
                                        if(!loggedIn) {
                                            subItem.setOnMenuItemClickListener(null);
                                            // Logged out, item 3 starts the login screen with mode
                                            // 2 instead of the depot page.
                                            subItem.setIntent(Navigator.getLoginIntentWithMode(context, 2));
                                        } else {
                                            subItem.setIntent(null);
                                            subItem.setOnMenuItemClickListener(clickedItem -> openDepotPage(context, clickedItem));
                                        }
                                        break;
                                    // Item 4 swaps its title between the logout and login labels
                                    // the view supplied, in step with loggedIn.
                                    case 4:   subItem.setTitle(loggedIn ? webDepotLogoutText : webDepotLoginText);
                                        subItem.setCheckable(false);
                                        if(!loggedIn) {
                                            subItem.setOnMenuItemClickListener(null);
                                            subItem.setIntent(Navigator.getLoginIntent(context));
                                        } else {
                                            subItem.setIntent(null);
                                            subItem.setOnMenuItemClickListener(clickedItem -> openSettingsScreen(context, clickedItem));
                                        }
                                        break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    private Pair2<JsonDefinition, DrawerView> pairWithDefinition(JsonDefinition definition, PresenterView presenterView) throws Exception {
        // The presenterView from stateObservable is ignored; the current getView() is paired
        // instead.
        return new Pair2<>(definition, getView());
    }

    private static int compareSections(MenuSection lhs, MenuSection rhs) {
        // Integer.compare avoids the overflow a subtraction could hit: sort 2 against 10 gives a
        // negative result, so 2 comes first.
        return Integer.compare(lhs.sort(), rhs.sort());
    }



    private void subscribeRefresh() {
        Disposables.dispose(alertSubscription);
        // Each BooleanHolder's flag is forwarded to setRefreshEnabled on the main thread; events
        // that arrive without a view are dropped.
        alertSubscription = eventBus.ofType(BooleanHolder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshEvent -> onRefreshEvent(refreshEvent));
    }

    private void onRefreshEvent(BooleanHolder refreshEvent) throws Exception {
        if (getView() != null) {
            getView().setRefreshEnabled(refreshEvent.getFlag());
        }
    }

    private void subscribeProfile() {
        Disposables.dispose(profileSubscription);
        // Each FinalFlagHolder's flag becomes the view's refreshing state; an error ends this
        // subscription without being logged.
        profileSubscription = eventBus.ofType(FinalFlagHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<FinalFlagHolder>() {
                    @Override
                    public void onNext(FinalFlagHolder profilEvent) {
                        if (getView() != null) {
                            getView().setRefreshing(profilEvent.getFlag());
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    /* Menu Callbacks */

    private static boolean openNotificationSettings(Context context, MenuItem clickedItem) {
        Navigator.startLimitOverview(context);
        // Returning false leaves the click unconsumed, so the menu's default handling still runs
        // after the limit overview starts.
        return false;
    }

    private static boolean showLimitsWarning(Context context, MenuItem clickedItem) {
        // Returning true consumes the click after showing the dialog, so nothing else is opened.
        AlertDialogs.createAlertDialog(context, R.string.limits_inactive_warning, R.string.limits_not_logged_in_warning).show();
        return true;
    }

    private static boolean openLoginPage(Context context, MenuItem clickedItem) {
        Navigator.showDepotOverview(context);
        return true;
    }

    private static boolean openDepotPage(Context context, MenuItem clickedItem) {
        Navigator.showDepotOverview(context);
        return true;
    }

    private static boolean openSettingsScreen(Context context, MenuItem clickedItem) {
        // Context must be an AppCompatActivity; any other Context throws ClassCastException here.
        NavigationDrawerMenu.showLimitAlertDialog((AppCompatActivity)context);
        return true;
    }

    public Observable<List<Integer>> getVisibleSectionIds() {
        // Only the upstream subscription moves to the io scheduler; callers must switch to the
        // main thread themselves before touching views.
        return visibleSectionIds.subscribeOn(Schedulers.io());
    }

    public String getScreenTitle() {
        return getTrackingName();
    }

    public boolean isWebLoggedIn() {
        return this.webLoggedIn;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }
}
