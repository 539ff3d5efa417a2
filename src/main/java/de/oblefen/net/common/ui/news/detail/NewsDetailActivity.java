/*
 * Shows one news article in a WebView inside the navigation-drawer screen and acts as the view for
 * an injected presenter. onCreate builds and caches the injection component, wires the views and
 * the WebView, attaches the presenter, and asks it to load the article carried by the launching
 * Intent. The presenter answers through loadHtmlContent, which adds consent scripts and may pass
 * the page through the content loader before it is shown. Links tapped in the page never navigate
 * the WebView itself; they go to the app's URL router. The lifecycle callbacks connect and release
 * the quote manager, the tab host and the pending subscriptions.
 */
package de.oblefen.net.common.ui.news.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.sourcepoint.gdpr_cmplibrary.c0_2;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.Tracker;

import app.market2.RealtimeQuoteManager;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation.Navigator;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import app.core.Disposables;
import app.core.Pair2;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.core.SnackbarUtils;
import app.core.UrlRouter;
import compat.ColorCompat;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import mainthread.MainThreadScheduler;
import instrument.activity.InstrumentModule;
import advertising.AdIdInjector;
import advertising.StringPredicate;
import gdpr.GdprUtil;
import news.detail.NewsDetailPresenter2;
import news.detail.NewsDetailView;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements NewsDetailView so the presenter can push HTML, bottom sheet visibility and error
 * prompts back into the screen; the same presenter is also handed to the drawer base class through
 * getPresenter.
 */
@SuppressLint("Registered")
public class NewsDetailActivity extends NavigationDrawerActivity implements NewsDetailView {

    /**
     * The view references are filled by findViewById in onCreate after setContentView, and they
     * stay null before that.
     */
    DrawerLayout drawerLayout;

    AppBarLayout appBarLayout;

    WebView webView;

    FloatingActionButton fab;

    LinearLayout bottomSheetView;

    LinearLayout webViewContainer;

    /**
     * Resolved lazily from the bottom sheet view on the first toggle.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Cache for createNavigationConfig, so the whole activity uses one injection component.
     */
    private UiInjector component;

    /**
     * Injected in onCreate before super.onCreate runs.
     */
    @Inject
    NewsDetailPresenter2 presenter;

    /**
     * May be null; loadHtmlContent then loads the HTML directly, and onDestroy disposes it only
     * when it is set.
     */
    @Inject
    AdIdInjector contentLoader;

    /**
     * Taken from the app component in onCreate; it is connected in onResume, disconnected in
     * onPause and disposed in onDestroy.
     */
    private RealtimeQuoteManager pageController;

    /**
     * Taken from the app component before super.onCreate; the JavaScript bridge uses it to build
     * the consent settings UI.
     */
    private GdprUtil consentManager;
    /**
     * Holds the pending link-routing subscription; each new link tap disposes the previous one,
     * and onDestroy disposes the last one.
     */
    private Disposable loadSubscription;

    private SwipeRefreshLayout swipeRefreshLayout2;

    /**
     * Resolved when the activity object is constructed, through the application singleton and the
     * app context rather than this activity.
     */
    private final CompositeTracker tracker = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getEventTracker();
    /**
     * Lets pull-to-refresh start only at the top of the article: at scrollY 0 it is enabled, and
     * at scrollY 120 it is disabled, so the gesture scrolls the page instead. It is registered in
     * onCreate and removed in onDestroy.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

        @Override
        public void onScrollChanged() {
            swipeRefreshLayout2.setEnabled(webView.getScrollY() == 0);
        }
    };

    // Consent management scripts injected into the article's head; the Swiss app gets none.
    private String buildCmpScript() {
        if("de.oblefen.ch".equals(ApplicationBase.getAppContext().getPackageName())){
            return "";
        } else {
            // Builds these parts in order: a consent framework stub script, a script that sets an
            // authId cookie from GdprUtil, and a window._sp_ config filled with the property id
            // and account name from the GdprUtil settings. The config includes a handler that logs
            // the consent values to the console. The external messaging script comes last.
            return "<script type=\"text/javascript\">\n" +
                    "    !function () { var e = function () { var e, t = \"__tcfapiLocator\", a = [], n = window; for (; n;) { try { if (n.frames[t]) { e = n; break } } catch (e) { } if (n === window.top) break; n = n.parent } e || (!function e() { var a = n.document, r = !!n.frames[t]; if (!r) if (a.body) { var i = a.createElement(\"iframe\"); i.style.cssText = \"display:none\", i.name = t, a.body.appendChild(i) } else setTimeout(e, 5); return !r }(), n.__tcfapi = function () { for (var e, t = arguments.length, n = new Array(t), r = 0; r < t; r++)n[r] = arguments[r]; if (!n.length) return a; if (\"setGdprApplies\" === n[0]) n.length > 3 && 2 === parseInt(n[1], 10) && \"boolean\" == typeof n[3] && (e = n[3], \"function\" == typeof n[2] && n[2](\"set\", !0)); else if (\"ping\" === n[0]) { var i = { gdprApplies: e, cmpLoaded: !1, cmpStatus: \"stub\" }; \"function\" == typeof n[2] && n[2](i) } else a.push(n) }, n.addEventListener(\"message\", (function (e) { var t = \"string\" == typeof e.data, a = {}; try { a = t ? JSON.parse(e.data) : e.data } catch (e) { } var n = a.__tcfapiCall; n && window.__tcfapi(n.command, n.version, (function (a, r) { var i = { __tcfapiReturn: { returnValue: a, success: r, callId: n.callId } }; t && (i = JSON.stringify(i)), e.source.postMessage(i, \"*\") }), n.parameter) }), !1)) }; \"undefined\" != typeof module ? module.exports = e : e() }();\n" +
                    "</script>\n" +
                    "<script>\n" +
                    "    document.cookie = 'authId=" + GdprUtil.getAuthId() + "'; \n" +
                    "</script>\n" +
                    "<script>\n" +
                    "        window._sp_ = {\n" +
                    "            config: {\n" +
                    "                accountId: " + GdprUtil.getSettings().getPropertyId() +",\n" +
                    "                baseEndpoint: 'https://cdn.privacy-mgmt.com',\n" +
                    "                propertyHref: 'https://" + GdprUtil.getSettings().getAccountName() +"',\n" +
                    "                propertyId: " + GdprUtil.getSettings().getPropertyId() +",\n" +
                    "               events: {\n" +
                    "                onConsentReady: function (consentUUID, euconsent) {\n" +
                    "                   console.log('onConsentReady');\n" +
                    "                   console.log('consentUUID', consentUUID);\n" +
                    "                   console.log('euconsent', euconsent);\n" +
                    "                }\n" +
                    "            },            }\n" +
                    "        }\n" +
                    "</script>\n" +
                    "<script src=\"https://cdn.privacy-mgmt.com/wrapperMessagingWithoutDetection.js\"></script>\n";
        }
    }

    public class CmpSettingsBridge {
        Context context;

        CmpSettingsBridge(Context context) {
            this.context = context;
        }

        /**
         * WebView calls this on a background thread, so the work is posted to the UI thread before
         * any view is touched.
         */
        @JavascriptInterface
        public void openCMPSettings() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Builds the consent UI against the WebView container; when the manager
                    // returns null, nothing is shown.
                    c0_2 c0 = consentManager.createConsentManager(context, NewsDetailActivity.this.webViewContainer);
                    if (c0 != null) {
                        c0.Z();
                    }
                }
            });
        }
    }

    /**
     * Reads the article from the launching Intent and returns null when there is no Intent, no
     * extra, or a null extra. When the Intent also asks for notification tracking, a click event
     * is sent.
     */
    public NewsInfo getNewsInfo() {
        NewsInfo newsInfo = null;
        final Intent intent = getIntent();
        if (intent != null) {

            if (intent.hasExtra("NewsDetailActivity.NEWS_EXTRA_KEY"))
                newsInfo = intent.getParcelableExtra("NewsDetailActivity.NEWS_EXTRA_KEY");


            if (newsInfo != null) {

                // The flag must be both present and true; a missing flag reads as false.
                if (intent.hasExtra("NOTIFICATION_TRACKING_REQUESTED") && intent.getBooleanExtra("NOTIFICATION_TRACKING_REQUESTED", false)) {
                    Tracker trackingClient = tracker != null ? tracker.getFirebaseTracker() : null;

                    // For example, an article with id 42 is reported with the link NewsDetail.42
                    // and its headline as the title.
                    NotificationObject wpObject =
                            NotificationObject.builder()
                                    .link("NewsDetail." + newsInfo.id())
                                    .title(newsInfo.headline())
                                    .type(0)
                                    .build();

                    // The flag is reset to false only after the event has been handed to the
                    // Firebase tracker, so later calls skip tracking. When there is no such
                    // tracker, the flag stays set.
                    if (trackingClient != null) {
                        trackingClient.trackEvent("notification", "clicked", null, wpObject, false);
                        intent.removeExtra("NOTIFICATION_TRACKING_REQUESTED");
                        intent.putExtra("NOTIFICATION_TRACKING_REQUESTED", false);
                    }

                }

            }

        }

        return newsInfo;
    }

    /**
     * Share callback that requestShare hands to the presenter. A null or empty link does nothing,
     * and in that case no tracking call is made either.
     */
    private void shareArticle(String articleLink) throws Exception {
        if (!TextUtils.isEmpty(articleLink)) {
            presenter.refreshTracked();
            Navigator.shareText(this, getString(R.string.action_share_intent_title), articleLink);
        }
    }

    /**
     * Anchors the FAB to the given view id; a null gravity keeps the current gravity and only
     * moves the anchor.
     */
    private void setFabGravity(@IdRes int anchor, @Nullable Integer gravity) {

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        if (gravity != null) {
            layoutParams.gravity = gravity;
        }


        layoutParams.setAnchorId(anchor);

    }


    @Override
    @SuppressLint("RtlHardcoded")
    public void setBottomSheetVisible(boolean visible) {
        // When visible, the FAB sits at the top-end of the bottom sheet. When hidden, the sheet is
        // GONE and the FAB goes back to the bottom-end of the WebView.
        bottomSheetView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            setFabGravity(bottomSheetView.getId(), Gravity.TOP | Gravity.END);
        } else {
            setFabGravity(webView.getId(), Gravity.BOTTOM | Gravity.END);
        }
    }


    void toggleBottomSheet() {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        }

        // Only a collapsed sheet expands, and the app bar collapses with it; any other state, such
        // as dragging or settling, collapses the sheet. Every toggle is reported through
        // presenter.refreshTracked.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            appBarLayout.setExpanded(false);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        presenter.refreshTracked();
    }

    /**
     * Stores the bus in the inherited actionDispatcher field;
     * NewsDetailInjector.injectNewsActivity calls this.
     */
    @Inject
    protected void injectDependency(RxBus rxBus) {
        this.actionDispatcher = rxBus;
    }

    @Override
    public void applyOverrideConfiguration(Configuration config) {
        // Below API 25, the night-mode bits are cleared before the configuration is applied. For
        // example, uiMode 0x21 (night yes, normal type) becomes 0x01, which means night undefined.
        if (Build.VERSION.SDK_INT < 25) {
            config.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        }
        super.applyOverrideConfiguration(config);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi", "JavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter, content loader and bus are
        // already set when the base class creates itself. The component is cached, so later
        // callers get the same one.
        createNavigationConfig().injectNewsDetail(this);

        consentManager = ApplicationBase.getInstance(this).getAppComponent().getSessionStore();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        webViewContainer = findViewById(R.id.webview_container);
        swipeRefreshLayout2 = findViewById(R.id.swipe_refresh_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        webView = findViewById(R.id.news_text);
        fab = findViewById(R.id.fab);
        bottomSheetView = findViewById(R.id.bottom_sheet);

        findViewById(R.id.bottom_sheet_title).setOnClickListener(this::onBottomSheetTitleClick);
        fab.setOnClickListener(this::onFabClick);

        // JavaScript must be on for the consent scripts and for the bridge added below; pages
        // loaded from file URLs are denied access to other files and origins.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebContentsDebuggingEnabled(true);
        int aVersion = Build.VERSION.SDK_INT;
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // From API 24 on, the WebResourceRequest overload is used and page console output goes to
        // logcat. Older versions use the String overload and get no WebChromeClient.
        if (aVersion >= Build.VERSION_CODES.N) {

            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    Log.i("WEBCHROMECLIENT", cm.message());
                    return true;
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
                    // Any earlier link subscription is dropped, so with rapid taps only the latest
                    // link is routed.
                    Disposables.dispose(loadSubscription);
                    // zip pairs the first values of both presenter streams. Returning true stops
                    // the WebView from navigating, so the link is handled only by handleUrl.
                    loadSubscription = Observable.zip(
                            presenter.getDefinitions(),
                            presenter.getVisibleSectionIds(),
                            Pair2::new
                    )
                            .observeOn(MainThreadScheduler.get())
                            .subscribe(
                                    pair -> handleUrl(request, pair), throwable -> Log.e("NewsDetailActivity", "Failed to open link", throwable));
                    return true;
                }

                // When the formatter predicate exists and accepts the URL, the link is dropped.
                // Otherwise UrlRouter opens it with the definitions and the visible section ids.
                private void handleUrl(WebResourceRequest request, Pair2 pair) throws Exception {
                    String url = request.getUrl().toString();
                    StringPredicate p = ApplicationBase.getInstance(NewsDetailActivity.this).getAppComponent().getFormatter();
                    if(p == null || !p.test(url)){
                        UrlRouter.openUrl(NewsDetailActivity.this, (JsonDefinition) pair.getFirst(), url, (List) pair.getSecond());
                    }
                }
            });
        } else {
            // Same routing as above, for versions before API 24.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Disposables.dispose(loadSubscription);
                    loadSubscription = Observable.zip(
                            presenter.getDefinitions(),
                            presenter.getVisibleSectionIds(),
                            Pair2::new
                    )
                            .observeOn(MainThreadScheduler.get())
                            .subscribe(
                                    pair -> handleUrl(url, pair), throwable -> Log.e("NewsDetailActivity", "Failed to open link", throwable));
                    return true;
                }

                private void handleUrl(String url, Pair2 pair) throws Exception {
                    StringPredicate p = ApplicationBase.getInstance(NewsDetailActivity.this).getAppComponent().getFormatter();
                    if(p == null || !p.test(url)){
                        UrlRouter.openUrl(NewsDetailActivity.this, (JsonDefinition) pair.getFirst(), url, (List) pair.getSecond());
                    }
                }
            });
        }

        // Registered before any content loads; page scripts reach it as window.InterfaceFunctions.
        webView.addJavascriptInterface(new CmpSettingsBridge(this), "InterfaceFunctions");

        swipeRefreshLayout2.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        // The presenter is attached before the article is set and loaded, so it can call back into
        // this view.
        presenter.attach(this);
        pageController = ApplicationBase.getInstance(this).getAppComponent().getInstrumentService();
        applyHorizontalMargin(webViewContainer, R.dimen.tablet_landscape_detail_view_margin);

        presenter.setNewsInfo(getNewsInfo());
        // The flag is false here and in onRefresh, and true only from the retry action.
        presenter.loadNewsDetail(false);
    }

    @Override
    protected void onDestroy() {
        // Releases in this order: the scroll listener, the presenter, the pending link
        // subscription, then the quote manager and content loader when they are present.
        super.onDestroy();
        swipeRefreshLayout2.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        presenter.detach();
        Disposables.dispose(loadSubscription);
        if(pageController != null){
            pageController.dispose();
        }
        if(contentLoader != null){
            contentLoader.dispose();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        // While the screen is not in front, the quote manager is disconnected and the tab host is
        // stopped; onResume reverses both.
        pageController.disconnect();

        if(getMenuDataProvider() != null) {
            getMenuDataProvider().onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        final TabHost tabHost = getMenuDataProvider();
        // The tab host lookup is nullable, so both lifecycle calls check it first.
        if(tabHost != null) {
            tabHost.onStart();
        }
        pageController.connect();
    }

    @Override
    public void loadHtmlContent(String content, String url) {
        // For example, <head><title>x</title></head> becomes <head><title>x</title>SCRIPTS</head>.
        // Every </head> gets the scripts, HTML without </head> stays unchanged, and null content
        // loads an empty page.
        String html = content == null ? "" : content.replace("</head>", buildCmpScript() + "</head>");

        final AdIdInjector contentLoader = this.contentLoader;
        // With a loader, the page is shown only once its asynchronous result arrives; without one,
        // it loads at once.
        if (contentLoader != null) {
            contentLoader.process(html, processed -> loadHtmlDirect(url, html, processed));
        } else {
            // The article URL serves as both the base URL, against which relative links resolve,
            // and the history URL.
            webView.loadDataWithBaseURL(url, html, getString(R.string.activity_news_detail_webview_mime_type), getString(R.string.activity_news_detail_webview_encoding), url);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh reloads with false, the same flag as the first load.
        presenter.loadNewsDetail(false);
    }

    private void onBottomSheetTitleClick(View view) {
        toggleBottomSheet();
    }

    private void onFabClick(View view) {
        requestShare();
    }

    void requestShare() {
        // The presenter works out the link text and calls shareArticle with it.
        presenter.requestShareText(NewsDetailActivity.this::shareArticle);
    }


    private void onRetryClick(View view) {
        presenter.loadNewsDetail(true);
    }

    private void showLoadError() {
        try {
            // Shows an indefinite snackbar whose retry action reloads with true; any exception
            // thrown while showing it is ignored.
            SnackbarUtils.showActionSnackbar(
                    this,
                    toolbar,
                    R.string.activity_news_detail_loading_failed,
                    R.string.activity_detail_retry_data_loading,
                    this::onRetryClick,
                    Snackbar.LENGTH_INDEFINITE
            );
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void refresh() {
        // Posting to the toolbar queue shows the snackbar on the UI thread after the current work,
        // whichever thread calls this.
        toolbar.post(this::showLoadError);
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public UiInjector createNavigationConfig() {
        // On the first call, builds the component from the app component and an InstrumentModule
        // for this activity; after that, returns the cached one.
        final UiInjector cc = this.component;
        if (cc != null) {
            return cc;
        }
        UiInjector component = ActivityComponentImpl
                .builder()
                .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                .instrumentModule(new InstrumentModule(this))
                .build();
        this.component = component;
        return component;
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public TabHost getMenuDataProvider() {
        // Looks up the tab host by type from the push service; the result is marked nullable, and
        // callers check it.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getAppComponent().getPushService());
    }

    @Override
    public String getCssLineHeight() {
        // These style values come from resources and are handed out through NewsDetailView.
        return getString(R.string.css_line_height);
    }

    @Override
    public String getCssContainerFontSize() {
        return getString(R.string.css_news_container_font_size);
    }

    @Override
    public String getCssH1FontSize() {
        return getString(R.string.css_font_size_h1);
    }

    @Override
    public int getTextColor() {
        return ColorCompat.getColor(this, R.color.css_news_txt_color);
    }

    private void loadHtmlDirect(String url, String html, String result) throws Exception {
        // Prefers the loader's result and falls back to the HTML with the scripts when the result
        // is null or empty.
        webView.loadDataWithBaseURL(
                url,
                TextUtils.isEmpty(result) ? html : result,
                getString(R.string.activity_news_detail_webview_mime_type),
                getString(R.string.activity_news_detail_webview_encoding),
                url
        );
    }
}
