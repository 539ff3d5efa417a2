/*
 * Shows a news article as HTML in a WebView, with a bottom sheet and a share FAB, and is driven by
 * an injected NewsDetailPresenter2 through the NewsDetailView callbacks. onCreate injects the
 * presenter and passes it the NewsInfo from the arguments. onCreateView attaches the presenter,
 * onResume starts loading and enables touch reporting, and onPause reverses both. Presenter
 * callbacks that touch views are posted to a view so they run on the UI thread. Link taps in the
 * page are intercepted and routed through UrlRouter once the definitions and visible section ids
 * arrive.
 */
package news.detail;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.base.ActivityStateProxy;
import app.core.Disposables;
import app.core.Pair2;
import app.core.SnackbarUtils;
import app.core.UrlRouter;
import app.navigation.Navigator;
import app.navigation3.NavigationDrawerActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import compat.ColorCompat;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.MenuSection;
import de.oblefen.net.common.data.model.NewsInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import mainthread.MainThreadScheduler;

import java.util.List;

import javax.inject.Inject;

public class NewsDetailFragment extends Fragment implements NewsDetailView, View.OnTouchListener {

    public static final String TAG = NewsDetailFragment.class.getSimpleName();
    @Inject
    NewsDetailPresenter2 presenter;
    /**
     * These view fields are assigned in onCreateView and stay null before that, or when no
     * container is given.
     */
    WebView webView;

    LinearLayout bottomSheet;

    FloatingActionButton fab;
    /**
     * Created lazily on the first toggle, from the bottom sheet view.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Holds the pending link-routing subscription. A new tap disposes the previous one, and
     * onDestroyView disposes whatever is left.
     */
    private Disposable disposable;

    /**
     * A null gravity keeps the current gravity value. The anchor is always replaced.
     */
    private void setFabPosition(int anchorResId, Integer gravity) {
        // The cast requires the FAB's parent to be a CoordinatorLayout; the params are changed in
        // place.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        if (gravity != null) {
            lp.gravity = gravity;
        }
        lp.setAnchorId(anchorResId);
    }

    private void shareText(final String text) throws Exception {
        // Null or empty text does nothing at all: tracking is not refreshed and no share sheet
        // opens.
        if (!TextUtils.isEmpty(text)) {
            presenter.refreshTracked();
            Navigator.shareText(getActivity(), getString(R.string.action_share_intent_title), text);
        }
    }

    private void applyBottomSheetVisibility(boolean b) {
        // When the sheet is visible, the FAB sits on its top-end edge. When the sheet is GONE, the
        // FAB falls back to the web view's bottom-end corner.
        bottomSheet.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b) {
            setFabPosition(bottomSheet.getId(), Gravity.TOP | Gravity.END);
        } else {
            setFabPosition(webView.getId(), Gravity.BOTTOM | Gravity.END);
        }
    }

    void toggleBottomSheet() {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        }
        // Any state other than collapsed, such as dragging or settling, leads to a collapse, so a
        // toggle during a drag collapses the sheet.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Tracking is refreshed on every toggle, in both directions.
        presenter.refreshTracked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is injected below, before onCreateView calls presenter.attach. The cast
        // requires the host to be a NavigationDrawerActivity.
        super.onCreate(savedInstanceState);

        ((NavigationDrawerActivity) getActivity()).createNavigationConfig().injectPoller(this);

        // Without arguments, setNewsInfo is never called.
        final Bundle args = getArguments();
        if (args != null) {
            presenter.setNewsInfo((NewsInfo) args.getParcelable("NewsDetailFragment.NEWS_EXTRA_KEY"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // With no container no view is created and the view fields stay null, which is why
        // onResume and onPause check webView for null.
        if (container == null) {
            return null;
        }

        View rootView = inflater.inflate(R.layout.fragment_news_detail, container, false);

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        fab = rootView.findViewById(R.id.fab);
        webView = rootView.findViewById(R.id.news_text);
        rootView.findViewById(R.id.bottom_sheet_title).setOnClickListener(this::onBottomSheetTitleClicked);
        fab.setOnClickListener(this::onFabClicked);
        // The presenter is attached only after the view fields are assigned, so callbacks made
        // during attach can reach them.
        presenter.attach(this);

        // Pages loaded from file URLs may not read other files or content from any other origin.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {

            private void scrollToTop() {
                if (webView != null) {
                    // Animates scrollY from its current value to 0 over 300 ms.
                    ObjectAnimator anim = ObjectAnimator.ofInt(webView, "scrollY", webView.getScrollY(), 0);
                    anim.setDuration(300).start();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Handler handler = new Handler(Looper.getMainLooper());

                // The scroll to the top runs 100 ms after the page finishes, on the main looper.
                handler.postDelayed(this::scrollToTop, 100);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is consumed by returning true, so the WebView never navigates by
                // itself. zip waits for one emission from each presenter stream and pairs them
                // before routing. Disposing first means only the latest tap is routed.
                Disposables.dispose(disposable);
                disposable = Observable.zip(presenter.getDefinitions(), presenter.getVisibleSectionIds(), Pair2::new)
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribe(pair -> openUrl(url, pair), this::ignoreError);
                return true;
            }

            private void openUrl(final String url, final Pair2<JsonDefinition, List<Integer>> pair) throws Exception {
                UrlRouter.openUrl(getActivity(), pair.getFirst(), url, pair.getSecond());
            }

            private void ignoreError(final Throwable throwable) throws Exception {
                // ignore errors
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The link subscription is disposed before the presenter is detached.
        Disposables.dispose(disposable);
        presenter.detach();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onPause() {
        super.onPause();
        // Touch reporting stops while paused, and onResume restores it, so touches reach the
        // presenter only while the fragment is resumed.
        presenter.unsubscribe();
        if (webView != null) {
            webView.setOnTouchListener(null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onResume() {
        super.onResume();
        presenter.onAppear();
        // A resume passes false to loadNewsDetail, whereas the retry action passes true.
        presenter.loadNewsDetail(false);
        if (webView != null) {
            webView.setOnTouchListener(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press while the page is scrolled down posts false, and every release posts
                // true. Returning false leaves the event to the WebView for scrolling and clicks.
                if (webView.getScrollY() != 0) {
                    presenter.postNewsRefresh(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                presenter.postNewsRefresh(true);
                break;
        }

        return false;
    }

    private void onBottomSheetTitleClicked(View view) {
        toggleBottomSheet();
    }

    private void onFabClicked(View view) {
        onShareClicked();
    }

    private void onRetryClicked(View view) {
        presenter.loadNewsDetail(true);
    }

    private void showLoadingError() {
        // The snackbar stays until dismissed. Retry calls loadNewsDetail with true.
        SnackbarUtils.showActionSnackbar(getActivity(), webView,
                R.string.activity_news_detail_loading_failed,
                R.string.activity_detail_retry_data_loading,
                this::onRetryClicked, Snackbar.LENGTH_INDEFINITE);
    }

    private void loadHtml(String html, String baseUrl) {
        // baseUrl serves both as the base for relative links and as the history URL; the MIME type
        // and encoding come from string resources.
        webView.loadDataWithBaseURL(baseUrl, html,
                getString(R.string.activity_news_detail_webview_mime_type),
                getString(R.string.activity_news_detail_webview_encoding),
                baseUrl);
    }

    void onShareClicked() {
        presenter.requestShareText(this::shareText);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setMenuSections(List<MenuSection> menuSections) {

    }

    @Override
    public ActivityStateProxy getActivityStateProxy() {
        return null;
    }

    @Override
    public void refresh() {
        // The presenter's refresh shows the loading-error snackbar here instead of reloading.
        // Posting it to the web view runs it on the UI thread.
        webView.post(this::showLoadingError);
    }

    @Override
    public void loadHtmlContent(final String html, final String baseUrl) {
        // Posting makes the load run on the UI thread even when the presenter calls from a
        // background thread.
        webView.post(() -> loadHtml(html, baseUrl));
    }

    @Override
    public void setBottomSheetVisible(boolean visible) {
        // Posted for the same reason as loadHtmlContent: the visibility and FAB anchor change run
        // on the UI thread.
        bottomSheet.post(() -> applyBottomSheetVisibility(visible));
    }

    @Override
    public int getTextColor() {
        return ColorCompat.getColor(getActivity(), R.color.css_news_txt_color);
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
    public String getCssLineHeight() {
        return getString(R.string.css_line_height);
    }

    @Override
    public String getWebDepotLoginLabel() {
        return null;
    }

    @Override
    public String getWebDepotLogoutLabel() {
        return null;
    }

}
