/*
 * Shows a web page in a full-width dialog and lets the page drive native navigation. The arguments
 * supply the URL and optional old/new id and name pairs. onViewCreated enables JavaScript,
 * installs a WebViewClient and exposes a bridge named "ClientContext" to page scripts, then loads
 * the URL with the spinner shown. The client hides the spinner when a page finishes and handles
 * every tapped link itself instead of loading it in the WebView. The bridge opens instruments,
 * starts full-screen integrations and switches between two dialog heights; the fragment is the
 * IntegrationListener both helpers report to.
 */
package integration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import app.core.Disposables;
import app.core.ServiceLocator;
import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;
import mainthread.MainThreadScheduler;
import io.reactivex.disposables.Disposable;
import schedulers.IoScheduler;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IntegrationDialogFragment extends DialogFragment implements IntegrationListener {

    private static final String ARGUMENT_KEY_URL = "IntegrationDialogFragment.ARGUMENT_KEY_URL";
    private static final String ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_ID = "IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_ID";
    private static final String ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_ID = "IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_ID";
    private static final String ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_NAME = "IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_NAME";
    private static final String ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_NAME = "IntegrationDialogFragment.ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_NAME";

    private View dialogView;
    /**
     * Pixel heights read from dimension resources in onCreateView; setDialogHeight applies one of
     * them.
     */
    int heightSmall, heightBig;

    WebView webView;
    ProgressBar loadingIndicator;

    private String url;
    private String replaceOldIntegrationId;
    private String replaceNewIntegrationId;
    private String replaceOldIntegrationName;
    private String replaceNewIntegrationName;
    private View.OnClickListener clickListener;
    private IntegrationJsBridge jsBridge;


    /**
     * Resizes the parent of the inflated view, whose layout params set the dialog's height;
     * nothing happens before onCreateView or when safeCast yields null.
     */
    private void setDialogHeight(final boolean big) {
        if (dialogView != null) {
            View view = ServiceLocator.safeCast(View.class, dialogView.getParent());
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = big ? heightBig : heightSmall;
                view.setLayoutParams(layoutParams);
                dialogView.invalidate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them every field stays null and onViewCreated loads
        // nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(ARGUMENT_KEY_URL);
            replaceOldIntegrationId = bundle.getString(ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_ID);
            replaceNewIntegrationId = bundle.getString(ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_ID);
            replaceOldIntegrationName = bundle.getString(ARGUMENT_KEY_REPLACE_OLD_INTEGRATION_NAME);
            replaceNewIntegrationName = bundle.getString(ARGUMENT_KEY_REPLACE_NEW_INTEGRATION_NAME);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before the dialog's content is set, which is why the title
            // bar is removed here rather than in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.fragment_integration_dialog, container, false);

        Resources resources = getResources();
        // getDimension returns pixels as a float and the cast truncates, e.g. 180.75 becomes 180.
        heightSmall = (int) resources.getDimension(R.dimen.integration_dialog_height_small);
        heightBig = (int) resources.getDimension(R.dimen.integration_dialog_height_big);

        webView = dialogView.findViewById(R.id.webview);
        loadingIndicator = dialogView.findViewById(R.id.loading_indicator);

        return dialogView;
    }

    @Override
    public void onResume() {
        super.onResume();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Runs on every resume and stretches the window to the display width, e.g. 1080 px
                // on a 1080 px wide screen; the height is left to setDialogHeight.
                final WindowManager.LayoutParams params = dialogWindow.getAttributes();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                params.width = metrics.widthPixels;
                dialogWindow.setAttributes(params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (jsBridge != null) {
            // Ends the bridge's price subscription so that a later emission cannot open an
            // instrument after the view is gone.
            Disposables.dispose(jsBridge.disposable);
        }
        super.onDestroyView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Compatibility mode lets a secure page load some insecure subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebViewClient(new IntegrationWebViewClient(getActivity(), this));
        jsBridge = new IntegrationJsBridge(getActivity(), this);
        // Page scripts reach the bridge as "ClientContext"; only its @JavascriptInterface methods
        // are callable from there.
        webView.addJavascriptInterface(jsBridge, "ClientContext");

        if (!TextUtils.isEmpty(url)) {
            // Hides the WebView and shows the spinner until onPageFinished calls
            // setLoading(false).
            setLoading(true);
            webView.loadUrl(url);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Both views may be null when this runs before onCreateView, so each is checked
        // separately.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setBigHeight(boolean big) {
        // Bridge calls arrive on a WebView background thread, so the resize is posted to the main
        // looper, where view layout changes must happen.
        new Handler(Looper.getMainLooper()).post(() -> setDialogHeight(big));
    }


    class IntegrationWebViewClient extends WebViewClient {

        /**
         * Used only to resolve tapped links by requesting them and reading the final address.
         */
        private OkHttpClient httpClient = new OkHttpClient();
        private final Activity activity;
        private final IntegrationListener listener;
        /**
         * Non-null while a link is being resolved; taps made in that time are swallowed, because
         * the override still returns true without starting a request.
         */
        private Call pendingCall;

        IntegrationWebViewClient(Activity activity, IntegrationListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        /**
         * OkHttp follows redirects by default, so response.request() carries the final address; a
         * link that redirects opens its target. On failure the link as tapped is opened instead.
         * Both callbacks run on OkHttp's thread.
         */
        private void resolveUrl(final String url) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            pendingCall = httpClient.newCall(request);
            pendingCall.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    pendingCall = null;
                    Navigator.openUrl(activity, url);
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    String resolvedUrl = response.request().url().toString();
                    // The body is never read; closing releases the connection.
                    response.close();
                    pendingCall = null;
                    Navigator.openUrl(activity, resolvedUrl);
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.setLoading(false);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isExternalLink = !TextUtils.isEmpty(url) && url.startsWith("openexternal://");
            if (isExternalLink && activity != null) {
                // restore the colon of "https//" and "http//" links
                url = url.replace("https//", "https://").replace("http//", "http://");
                Navigator.openUrl(activity, url.replace("openexternal://", ""));
                // Always true in this branch, so the WebView does not load the wrapped address;
                // when activity is null the link goes to resolveUrl instead.
                return isExternalLink;
            }

            // Returning true for every other link keeps the WebView on the current page, and the
            // link opens outside the dialog once resolved.
            if (pendingCall == null) {
                resolveUrl(url);
            }

            return true;
        }

        /**
         * Same handling for the request-based overload that newer WebView versions call in place
         * of the string variant.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            boolean isExternalLink = !TextUtils.isEmpty(url) && url.startsWith("openexternal://");
            if (isExternalLink && activity != null) {
                // restore the colon of "https//" and "http//" links
                url = url.replace("https//", "https://").replace("http//", "http://");
                Navigator.openUrl(activity, url.replace("openexternal://", ""));
                return isExternalLink;
            }

            if (pendingCall == null) {
                resolveUrl(url);
            }

            return true;
        }

    }

    /**
     * Object exposed to page scripts; it holds the price subscription that onDestroyView disposes.
     */
    class IntegrationJsBridge {
        private final Activity activity;
        private final IntegrationListener listener;

        /**
         * Current price subscription; openTalraRen replaces it and onDestroyView disposes it.
         */
        private Disposable disposable;

        public IntegrationJsBridge(Activity activity, IntegrationListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @JavascriptInterface
        public void openTalraRen(final int id, final int type) {
            // Drops any earlier subscription so repeated calls from the page do not stack.
            Disposables.dispose(disposable);

            // Subscribes on the IO scheduler and observes on the main thread, so showTalraRen runs
            // on the UI thread. Every list the subject emits calls it until the subscription is
            // disposed.
            disposable = ApplicationBase.getInstance(activity).getAppComponent().getPriceSubject().observeOn(MainThreadScheduler.mainThread())
                    .subscribeOn(IoScheduler.io())
                    .subscribe(list -> showTalraRen(id, type, list));
        }

        /**
         * Notifies clickListener with a null view if one is set, then opens an instrument that
         * carries only the id and type from the page, passing the emitted list along.
         */
        private void showTalraRen(final int id, final int type, final List<Integer> push) throws Exception {
            if (clickListener != null) {
                clickListener.onClick(null);
            }


            Instrument instrument = Instrument.builder().baseData(BaseData.builder().id(id).instrumentType(type).build()).build();
            InstrumentNavigator.openInstrument(activity, instrument, push);
        }

        @JavascriptInterface
        public void openIntegrationFullscreen(String integrationUrl, String integrationId) {
            // Each pair applies only when both its old and new values are set, and both pairs
            // rewrite integrationId in order; e.g. old id "a" and new id "b" turn "a-1" into
            // "b-1".
            if (replaceOldIntegrationId != null && replaceNewIntegrationId != null) {
                integrationId = integrationId.replace(replaceOldIntegrationId,replaceNewIntegrationId);
            }

            if (replaceOldIntegrationName != null && replaceNewIntegrationName != null) {
                integrationId = integrationId.replace(replaceOldIntegrationName,replaceNewIntegrationName);
            }

            Navigator.startIntegration(activity, integrationUrl, integrationId);
        }

        @JavascriptInterface
        public void rendersBig(boolean big) {
            // Passed to setBigHeight, which moves the resize onto the main thread.
            if (listener != null) {
                listener.setBigHeight(big);
            }
        }
    }
}
