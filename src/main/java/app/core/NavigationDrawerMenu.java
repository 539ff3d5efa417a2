/*
 * Builds the navigation drawer's menu from server-supplied sections and handles the actions of its
 * special entries. populateNavigationMenu clears the drawer menu, adds one submenu per named
 * section and one item per entry, and picks each item's id, icon and click behaviour from the
 * entry's method string. It then checks the item matching the current screen. Letter icons are
 * drawn on bitmaps, with colors and letters looked up by method. The web depot logout entry goes
 * through showLimitAlertDialog, which loads limits in the background and then either asks for
 * confirmation or clears the session at once, sharing the static loginSubscription across these
 * steps.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Menu;
import de.oblefen.net.common.data.model.MenuSection;

import mainthread.MainThreadScheduler;
import app.base.BaseActivity;
import app.limits.LimitsManager;
import app.market.ScreenNameMapper;
import app.market2.UserSessionManager;
import app.navigation.Navigator;
import compat.ColorCompat;
import io.reactivex.disposables.Disposable;
import gdpr.GdprUtil;
import schedulers.IoScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and static state, so every caller shares loginSubscription and the
 * cached web depot title.
 */
public class NavigationDrawerMenu {

    /**
     * Logs the web depot user out, asking for confirmation only when limits exist. The dialog is
     * built but not shown here; onLimitsLoaded decides on the main thread whether to show it or to
     * clear the session directly. Errors while loading limits are swallowed, so on failure no
     * dialog appears and nothing changes.
     */
    public static void showLimitAlertDialog(final AppCompatActivity activity) {
        // Cancels any limits request still pending from an earlier call, so only one response can
        // drive a dialog.
        Disposables.dispose(loginSubscription);
        final LimitsManager limitsManager = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getAlertService();

        // Yes runs confirmLimitAlert with the same LimitsManager used for loading; No does nothing
        // beyond closing the dialog.
        final Dialog limitAlert = AlertDialogs.createYesNoDialog(activity, R.string.limit_alert_title, R.string.limit_alert_msg,
                                                        () -> confirmLimitAlert(activity, limitsManager),
                                                        () -> onLimitAlertCancel());

        // Both listeners dispose the shared subscription, so once the dialog is up or gone,
        // further emissions of the limits stream are ignored and one request cannot show the
        // dialog twice.
        limitAlert.setOnDismissListener(dialog -> onLimitAlertDismissed(dialog));
        limitAlert.setOnShowListener(dialog -> onLimitAlertShown(dialog));

        // Loading runs on the IO scheduler and results arrive on the main thread, which
        // onLimitsLoaded needs because it shows or dismisses a dialog.
        loginSubscription = limitsManager.limitsAll()
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(limits -> onLimitsLoaded(limitAlert, activity, limits), throwable -> { });
    }

    /**
     * Rebuilds the drawer menu from menuSections, which must not be null, while a null drawer or
     * menu leaves everything untouched. checkedName names the current screen: the matching entry
     * is checked and gets no click action, and an empty checkedName leaves every entry without
     * intent or listener. The settings title and section views are optional and used only for a
     * Preferences entry.
     */
    @SuppressLint("RestrictedApi")
    public static void populateNavigationMenu(NavigationView drawerMenu, LinearLayout drawerMenuSettingsSection,
                                              TextView drawerMenuSettingsTitle, List<MenuSection> menuSections,
                                              String checkedName) {
        if (drawerMenu == null) {
            return;
        }

        Context context = drawerMenu.getContext();
        MenuBuilder menu = (MenuBuilder) drawerMenu.getMenu();
        SubMenu sub = null;
        if (menu == null) {
            return;
        }

        // Removes the items of a previous call, so repeated population does not duplicate entries.
        menu.clear();
        MenuItem menuItem  = null;

        for (MenuSection section : menuSections) {
            String sectionName = section.name();
            List<Menu> menus = section.items();

            // Sections without a name or without an item list are skipped entirely, so none of
            // their entries appear.
            if (TextUtils.isEmpty(sectionName) || menus == null) {
                continue;
            }

            // Each valid section becomes a submenu titled with its name; sub keeps the last one
            // for the trailing check at the end.
            sub = menu.addSubMenu(sectionName);

            for (Menu menuEntry : menus) {
                // Reset per entry so the intent and checked steps below never act on the previous
                // entry's item.
                menuItem = null;

                String title = menuEntry.name();
                String method = menuEntry.method();

                // Add menu entrees
                if (!TextUtils.isEmpty(title)) {
                    // An entry with an empty method creates no item, and the later steps then do
                    // nothing for it because menuItem stays null.
                    if (!TextUtils.isEmpty(method)) {
                        // Methods outside internalMenuNames are app screens; the depot, watchlist
                        // and web depot entries use group 1 with fixed ids 1 to 4, all others
                        // group 0.
                        if (internalMenuNames.contains(method) == false) {
                            // All menu entries without internal menu name -> real market list overviews
                            switch (method) {
                                case "AppDepotOverviewActive":
                                case "AppDepotOverview":
                                    // The Active and plain variants share one id and the star
                                    // icon; they differ only in the click handling set further
                                    // down.
                                    menuItem = sub.add(1, 1,0, title).setIcon(getTintedIcon(context, R.drawable.ic_stars));
                                    break;
                                case "AppWatchlistOverviewActive":
                                case "AppWatchlistOverview":
                                    menuItem = sub.add(1, 2, 0, title).setIcon(getTintedIcon(context, R.drawable.ic_stars));
                                    break;
                                case "DepotOverviewActive":
                                case "DepotOverview":
                                    menuItem = sub.add(1, 3, 0, title).setIcon(getTintedIcon(context, R.drawable.ic_stars));
                                    break;
                                case "LoginLogoutWebDepot":
                                    menuItem = sub.add(1, 4, 0, title).setIcon(getTintedIcon(context, R.drawable.ic_key));
                                    break;

                                // Both limits variants share id 5, and their letter icon takes the
                                // limits color from getIconColor.
                                case "LimitsOverviewActive":
                                case "LimitsOverviewActiveButNotLoggedIn":
                                    Character icon = getIconLetter(context, method, title);
                                    BitmapDrawable iconBitmap = createLetterIcon(context, icon, method);
                                    menuItem = sub.add(0, 5, 0, title).setIcon(iconBitmap);
                                    break;

                                // Case fall-through: without Google Play the entry is skipped and
                                // menuItem stays null; with it, PushSettings also passes the
                                // LastNotifications check and both end in the default letter-icon
                                // branch.
                                case "PushSettings":
                                    if (!BaseActivity.googlePlayAvailable) {
                                        break;
                                    }
                                case "LastNotifications":
                                    if (!BaseActivity.googlePlayAvailable) {
                                        break;
                                    }
                                case "Bison":
                                case "Zero":
                                case "Broker":
                                // Unlisted methods, including plain LimitsOverview and unknown
                                // names, get a letter icon and the id from getMenuItemId, which is
                                // 0 for names it does not know.
                                default:             // Standard market list (Stocks, Bonds ...)
                                    Character menuIcon = getIconLetter(context, method, title);
                                    BitmapDrawable iconBitmapEntry = createLetterIcon(context, menuIcon, method);
                                    menuItem = sub.add(0, getMenuItemId(method), 0, title).setIcon(iconBitmapEntry);
                            }
                        } else if (internalMenuNames.contains(method) && method.equals("Preferences") == false) {
                            // All menu names with internal menu names -> internal menu
                            menuItem = sub.add(title);
                        } else if (drawerMenuSettingsTitle != null && drawerMenuSettingsSection != null) {
                            // Preference menu, only for settings menu
                            drawerMenuSettingsTitle.setText(title);
                            // Only a Preferences entry reaches this branch; it creates no menu
                            // item and instead fills the separate settings views when both were
                            // passed.
                            drawerMenuSettingsTitle.setVisibility(View.VISIBLE);
                            drawerMenuSettingsSection.setVisibility(View.VISIBLE);
                        }
                    }

                    // Add intent to menu entry after creating
                    if (menuItem != null && !TextUtils.isEmpty(method) && !TextUtils.isEmpty(checkedName)) {
                        // The entry for the screen currently shown gets no intent or listener, so
                        // tapping it keeps the user where they are.
                        if (!checkedName.equals(ScreenNameMapper.screenNameFor(method))) {
                            boolean isLimitsOverview = method.equals("LimitsOverview");
                            boolean isLimitsOverviewNotLoggedIn = method.equals("LimitsOverviewActiveButNotLoggedIn");
                            if ("LoginLogoutWebDepot".equals(method)) {
                                // The login string is loaded into a static field and compared with
                                // the item title to tell whether the entry currently offers login
                                // or logout.
                                if (TextUtils.isEmpty(sCachedWebDepotTitle)) {
                                    sCachedWebDepotTitle = context.getString(R.string.navigation_drawer_web_depot_login);
                                }
                                // A title equal to the login string gets the login intent; any
                                // other title, such as a logout label sent by the server, is
                                // treated as logout.
                                if (sCachedWebDepotTitle.contentEquals(menuItem.getTitle())) {
                                    /*
                                     * entry shows the login title -> open login
                                     */
                                    menuItem.setIntent(Navigator.getLoginIntent(context));
                                } else {
                                    /*
                                     * if user already logged in, menu item to log out displayed -> show confirmation dialog
                                     */
                                    menuItem.setIntent(null);
                                    // With the intent cleared the listener is the only action;
                                    // onWebDepotLoginClick casts the context to AppCompatActivity,
                                    // so the drawer must live in such an activity.
                                    menuItem.setOnMenuItemClickListener(item -> onWebDepotLoginClick(context, item));
                                }
                            } else if ("AppDepotOverviewActive".equals(method) || "AppWatchlistOverviewActive".equals(method) ||
                                       "DepotOverviewActive".equals(method)) {
                                // All three Active overview variants open the same depot overview
                                // rather than separate screens.
                                menuItem.setOnMenuItemClickListener(item -> onAppOverviewClick(context, item));
                            } else if (method.equals("LimitsOverviewActive")) {
                                menuItem.setOnMenuItemClickListener(item -> onLimitsOverviewClick(context, item));
                            } else if (isLimitsOverview || isLimitsOverviewNotLoggedIn) {
                                // Plain LimitsOverview and the not-logged-in variant only show a
                                // warning dialog; the captured flag picks which message.
                                menuItem.setOnMenuItemClickListener(item -> showLimitsWarning(isLimitsOverviewNotLoggedIn,
                                                       context, item));
                            } else if (method.equals("ExternalLink")) {
                                // ExternalLink items come from the internal-name branch as plain
                                // items; the listener builds the URL from this entry at click
                                // time.
                                menuItem.setOnMenuItemClickListener(item -> openExternalLink(menuEntry, context, item));
                            } else {
                                // Every other method opens the screen that Navigator maps from the
                                // method string.
                                menuItem.setIntent(Navigator.getNavigationIntent(context, method));
                            }
                        }
                    }
                }

                // Mark the entry of the current screen as checked
                if (menuItem != null) {
                    // An entry is checked when either its mapped screen name or its raw method
                    // equals checkedName, so a raw method passed as checkedName still marks the
                    // right item.
                    String methodCheckedName = ScreenNameMapper.screenNameFor(method);
                    if ((methodCheckedName != null && methodCheckedName.equals(checkedName)) ||
                        (!TextUtils.isEmpty(method) && method.equals(checkedName))) {

                        menuItem.setCheckable(true);
                        menuItem.setChecked(true);
                    }
                }
            }
        }
        // sub is non-null only after at least one section was added, so a menu with no usable
        // sections stays completely empty.
        if (sub != null) { // Empty trailing section after the last one
            menu.addSubMenu("");
        }
    }

    // Background color of the letter icon for a menu method
    private static int getIconColor(Context context, String method) {
        // Callers pass only non-empty methods; each known method gets its own color resource, and
        // anything else, including the depot entries, falls back to the default drawer icon color.
        if (method.equals("LastNotifications") || method.equals("PushSettings")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_notifications);
        }
        if (method.equals("Home")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_home);
        }
        if (method.equals("RealtimeOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_realtime);
        }
        if (method.equals("BondsOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_bonds);
        }
        if (method.equals("FondsOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_funds);
        }
        if (method.equals("CommoditiesOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_commodities);
        }
        if (method.equals("ExchangeRatesOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_exchangerates);
        }
        if (method.equals("SharesOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_shares);
        }
        if (method.equals("NewsOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_news);
        }
        if (method.equals("IndicesOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_indices);
        }
        if (method.equals("ETCsOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_etcs);
        }
        if (method.equals("DerivativesOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_derivatives);
        }
        if (method.equals("InterestRatesOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_interestrates);
        }
        if (method.equals("AnalysisOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_analyses);
        }
        if (method.equals("ETFsOverview")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_etfs);
        }
        if (method.equals("Special")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_specials);
        }
        if (method.equals("LimitsOverview") || method.equals("LimitsOverviewActive") ||
            method.equals("LimitsOverviewActiveButNotLoggedIn")) {
            return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_limits);
        }
        return ColorCompat.getColor(context, R.color.navigation_drawer_icon_color);
    }

    /**
     * Tints the resource with the app depot color; a missing drawable is returned as null, and the
     * item then shows no icon.
     */
    private static Drawable getTintedIcon(Context context, int drawableId) {
        Drawable drawable = ColorCompat.getDrawable(context, drawableId);
        int color = ColorCompat.getColor(context, R.color.navigation_drawer_icon_color_appdepot);
        if (drawable != null) {
            drawable.setTint(color);
        }
        return drawable;
    }

    /**
     * Draws a filled circle in the method's color on a square ARGB bitmap whose side comes from an
     * integer resource, then puts the letter on it in the icon text color. Text size 40 and the 12
     * pixel offset are fixed values that do not scale with that resource.
     */
    private static BitmapDrawable createLetterIcon(Context context, char letter, String method) {
        int size = context.getResources().getInteger(R.integer.navigation_drawer_bitmap_height_and_width);
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(getIconColor(context, method));
        p.setAntiAlias(true);

        Paint fillpaint = new Paint();
        fillpaint.setStyle(Paint.Style.FILL);
        fillpaint.setColor(ColorCompat.getColor(context, R.color.navigation_drawer_icon_text));
        fillpaint.setTextSize(40.0F);
        fillpaint.setTextAlign(Paint.Align.CENTER);
        fillpaint.setAntiAlias(true);
        Canvas c = new Canvas(b);
        // Canvas.drawCircle takes centre x, centre y and radius, so the circle is centred at x 40
        // and half the height, with a radius of half the height.
        c.drawCircle(40.0F, (b.getWidth() / 2), (b.getHeight() / 2), p);

        // Text is drawn from its baseline, so placing the baseline 12 pixels below the middle
        // moves the glyph down toward the vertical centre.
        c.drawText(String.valueOf(letter), b.getWidth() / 2, b.getHeight() / 2 + 12, fillpaint);

        return new BitmapDrawable(context.getResources(), b);
    }

    /*
     * Icon letters come from localized resources, falling back to the
     * first letter of the title.
     */
    private static Character getIconLetter(Context context, String method, String title) {
        String letter = "";
        switch (method) {
            case "Home":
                letter = context.getString(R.string.navigation_drawer_icon_letter_home);
                break;
            case "RealtimeOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_realtime);
                break;
            case "BondsOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_bonds);
                break;
            case "FondsOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_fonds);
                break;
            case "CommoditiesOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_commodities);
                break;
            case "ExchangeRatesOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_exchangerates);
                break;
            case "SharesOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_shares);
                break;
            case "NewsOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_news);
                break;
            case "IndicesOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_indices);
                break;
            case "ETCsOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_etcs);
                break;
            case "DerivativesOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_derivatives);
                break;
            case "InterestRatesOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_interest_rates);
                break;
            case "AnalysisOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_analysis);
                break;
            case "ETFsOverview":
                letter = context.getString(R.string.navigation_drawer_icon_letter_etfs);
                break;
        }
        // An empty localized resource also falls back to the title; charAt(0) needs a non-empty
        // title, which populateNavigationMenu checks, so method Broker with title Broker gives B.
        if (letter.length() == 0) {
            letter = String.valueOf(title.charAt(0));
        }
        // Only the first character is used, so a resource holding several characters still yields
        // a single-letter icon.
        return letter.charAt(0);
    }

    /**
     * Maps a method to a drawer item id; unlisted methods get 0, so several such items can share
     * that id.
     */
    private static int getMenuItemId(String method) {
        int id = 0;
        switch (method) {
            case "Home":
                id = R.id.nav_home;
                break;
            case "AnalysisOverview":
                id = R.id.nav_analysis;
                break;
            case "CommoditiesOverview":
                id = R.id.nav_commodities;
                break;
            case "BondsOverview":
                id = R.id.nav_bonds;
                break;
            case "ETFsOverview":
                id = R.id.nav_etfs;
                break;
            case "FondsOverview":
                id = R.id.nav_funds;
                break;
            case "SharesOverview":
                id = R.id.nav_stocks;
                break;
            case "ETCsOverview":
                id = R.id.nav_etcs;
                break;
            case "DerivativesOverview":
                id = R.id.nav_derivatives;
                break;
            case "InterestRatesOverview":
                id = R.id.nav_rates;
                break;
            case "ExchangeRatesOverview":
                id = R.id.nav_currencies;
                break;
            case "DerivativeSearchTypeSelection":
                id = R.id.nav_derivatives_search;
                break;
            case "RealtimeOverview":
                id = R.id.nav_realtime;
                break;
            case "IndicesOverview":
                id = R.id.nav_indices;
                break;
            case "NewsOverview":
                id = R.id.nav_news;
                break;
            case "Zero":
                id = R.id.nav_zero;
                break;
            case "Bison":
                id = R.id.nav_bison;
                break;
            case "Broker":
                id = R.id.nav_broker;
                break;
        }

        return id;
    }

    // Shows a warning that limits are inactive or that the user is not logged in
    private static boolean showLimitsWarning(boolean notLoggedIn, Context context, MenuItem item) {
        // notLoggedIn true selects the login warning and false the inactive-limits message; the
        // dialog title is the same in both cases.
        int msgid = notLoggedIn ? R.string.limits_not_logged_in_warning : R.string.limits_inactive_message;
        AlertDialogs.createAlertDialog(context, R.string.limits_inactive_warning, msgid).show();
        // Returning true marks the click as consumed, so the item's intent and further handling do
        // not run.
        return true;
    }

    private static boolean openExternalLink(Menu menuEntry, Context context, MenuItem item) {
        // Appends a fixed query to the entry's URL and assumes the URL has none of its own: url /a
        // becomes /a?spOs=a&spAuthId= followed by the GDPR auth id.
        String url = menuEntry.url() + "?spOs=a" + "&spAuthId=" + GdprUtil.getAuthId();
        Navigator.openUrl(context, url);
        // Returning false leaves the click unconsumed, so the menu's normal handling still follows
        // after the link opens.
        return false;
    }

    /**
     * Holds the one pending limits request; replaced by showLimitAlertDialog and disposed by it
     * and by both dialog listeners.
     */
    private static Disposable loginSubscription;

    private static String sCachedWebDepotTitle; // Login title of the web depot entry, cached across calls

    /**
     * Runs on Yes: clears the depot, turns off auto login and also deletes the stored limits,
     * unlike the no-limits path in onLimitsLoaded, which leaves them alone.
     */
    private static void confirmLimitAlert(final AppCompatActivity activity, final LimitsManager limitsManager) throws Exception {
        ApplicationBase application = ApplicationBase.getInstance(activity);
        UserSessionManager userSessionManager = application.getAppComponent().getStringProvider();
        userSessionManager.clearDepot();
        userSessionManager.setAutoLogin(false);
        limitsManager.clearLimits();
    }

    private static void onLimitAlertCancel() throws Exception {
        // Nothing to do on cancel
    }

    private static void onLimitAlertDismissed(DialogInterface dialog) {
        Disposables.dispose(loginSubscription);
    }

    private static void onLimitAlertShown(DialogInterface dialog) {
        Disposables.dispose(loginSubscription);
    }

    /**
     * A non-empty list means limits exist and the user must confirm in the dialog; an empty list
     * logs out at once, clearing the depot and auto login without asking.
     */
    private static void onLimitsLoaded(Dialog limitAlert, final AppCompatActivity activity, List<?> list) throws Exception {
        if (list.size() > 0) {
            limitAlert.show();
        } else {
            ApplicationBase application = ApplicationBase.getInstance(activity);
            UserSessionManager userSessionManager = application.getAppComponent().getStringProvider();
            userSessionManager.clearDepot();
            userSessionManager.setAutoLogin(false);
            limitAlert.dismiss();
        }
    }

    /**
     * Logout action of the web depot entry; the cast requires the drawer's context to be an
     * AppCompatActivity, and returning true consumes the click.
     */
    private static boolean onWebDepotLoginClick(Context context, MenuItem item) {
        NavigationDrawerMenu.showLimitAlertDialog((AppCompatActivity) context);
        return true;
    }

    /**
     * Returns true so the click counts as handled after navigation and the item's own handling
     * does not also run.
     */
    private static boolean onAppOverviewClick(Context context, MenuItem item) {
        Navigator.showDepotOverview(context);
        return true;
    }

    private static boolean onLimitsOverviewClick(Context context, MenuItem item) {
        Navigator.startLimitOverview(context);
        return true;
    }

    /**
     * Methods handled as internal entries: each gets a plain titled item without icon, except
     * Preferences, which fills the settings views. The list is filled once through an anonymous
     * ArrayList subclass and only read afterwards.
     */
    private static final List<String> internalMenuNames =
        new ArrayList<String>() {{
            add("HtmlContentView");
            add("ExternalLink");
            add("Preferences");
            add("NavigateOblefenNet");
            add("CurrencyCalculator");
        }};
}
