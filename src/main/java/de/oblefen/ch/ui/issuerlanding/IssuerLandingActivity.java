/*
 * Hosts a WebView that shows an HTML page the presenter builds from banner data in the launching
 * intent, inside the navigation drawer screen. onCreate injects dependencies, binds the views,
 * attaches the presenter, installs the WebViewClient and hands the intent extras to the presenter.
 * The presenter later calls back showMessage with the page, or showLimits to open an instrument.
 * The client intercepts links the page emits with custom schemes and routes them to the presenter,
 * swallows them or opens them externally.
 */
package de.oblefen.ch.ui.issuerlanding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.drawerlayout.widget.DrawerLayout;

import app.di3.ActivityComponent;
import app.injection.ActivityComponentImpl;
import app.core.RxBus;
import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import app.view.IssuerLandingView;
import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Instrument;
import instrument.activity.InstrumentModule;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class IssuerLandingActivity extends NavigationDrawerActivity implements IssuerLandingView {
    /**
     * Intent extra keys read by handleBannerIntent; the second target URL key supplies the arrow
     * image URL.
     */
    protected static final String BANNER_TARGET_URL_EXTRA = "IssuerLandingActivity.BANNER_TARGET_URL_EXTRA";
    private static final String BANNER_TARGET_URL_2_EXTRA = "IssuerLandingActivity.BANNER_TARGET_URL_2_EXTRA";
    protected static final String BANNER_IMAGE_URL_EXTRA = "IssuerLandingActivity.BANNER_IMAGE_URL_EXTRA";
    protected static final String BANNER_IVW_TAG = "IssuerLandingActivity.BANNER_IVW_TAG";

    private ActivityComponent component;

    @Inject
    IssuerLandingPresenter presenter;

    /**
     * Holds the activity only weakly, so the WebView's client does not keep a destroyed activity
     * reachable. Once the activity is gone, the custom schemes fall through to the default
     * handling.
     */
    private static class LandingWebViewClient extends WebViewClient {
        private WeakReference<IssuerLandingActivity> activityRef;

        LandingWebViewClient(IssuerLandingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        private boolean handleUrl(String rawUrl) {
            String url = rawUrl.toLowerCase(Locale.getDefault());
            if (url.startsWith("navigatedetail://")) {
                IssuerLandingActivity activity = activityRef.get();
                if (activity != null) {
                    activity.presenter.navigateFromUrl(url);
                    return true;
                }
            } else if (url.startsWith("navigateissuerlandingpage://")) {
                // Returning true with no action stops the WebView from trying to load this scheme.
                return true;
            } else if (url.startsWith("openexternal://")) {
                Context context = activityRef.get();
                if (context != null) {
                    // Only the leading prefix is removed; the rest of the URL keeps its original case.
                    String cleanUrl = rawUrl.substring("openexternal://".length());
                    Navigator.openUrl(context, cleanUrl);
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String rawUrl) {
            // Both overloads route through handleUrl, covering WebView versions that call either
            // one; unhandled URLs get the default behaviour.
            return handleUrl(rawUrl) || super.shouldOverrideUrlLoading(view, rawUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
        }
    }

    WebView webView;
    DrawerLayout drawerLayout = null;

    /**
     * JavaScript is enabled so the injected bridge script can turn the page's calls into
     * custom-scheme navigations.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new LandingWebViewClient(this));
    }

    /**
     * A missing extra arrives as null; the presenter then stores the nulls and starts no fetch.
     */
    private void handleBannerIntent() {
        String targetUrl = getIntent().getStringExtra(BANNER_TARGET_URL_EXTRA);
        String bannerImageUrl = getIntent().getStringExtra(BANNER_IMAGE_URL_EXTRA);
        String ivwTag = getIntent().getStringExtra(BANNER_IVW_TAG);
        String arrowImageUrl = getIntent().getStringExtra(BANNER_TARGET_URL_2_EXTRA);
        presenter.setBannerData(targetUrl, bannerImageUrl, ivwTag, arrowImageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and action dispatcher are set
        // before the base class setup runs.
        final ActivityComponent cmp = createNavigationConfig();
        cmp.inject(this);
        super.onCreate(savedInstanceState);

        // webView must be assigned before the presenter is attached and given banner data, because
        // the page arrives through showMessage.
        setContentView(R.layout.activity_unterlegte_bannerkette);
        webView = (WebView) findViewById(R.id.unterlegte_bannerkette_webview);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        presenter.attach(this);
        configureWebView();

        handleBannerIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }


    @Override
    public ActivityComponent createNavigationConfig() {
        // Builds the component once and returns the cached instance on later calls.
        ActivityComponent cmp = component;
        if (cmp == null) {
            cmp = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        component = cmp;
        return cmp;
    }

    @Inject
    protected void injectNavigator(RxBus actionDispatcher) {
        this.actionDispatcher = actionDispatcher;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return presenter;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return null;
    }

    @Override
    public void showMessage(String html) {
        // The presenter delivers percent-encoded HTML, which loadData decodes because the encoding
        // is not base64.
        webView.loadData(html, "text/html", "UTF-8");
    }

    @Override
    public void showLimits(Instrument instrument, List<Integer> limits) {
        InstrumentNavigator.openInstrument(this, instrument, limits);
    }
}
