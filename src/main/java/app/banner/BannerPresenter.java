/*
 * Shows a clickable partner banner in the host activity's footer when an instrument from the
 * activity's instrument subject carries a banner tag with dealer link type 14. On the CREATE
 * lifecycle event it subscribes to that subject. findBannerTag filters each instrument and stores
 * the matching tag in the shared bannerTag field. Each instrument that passes posts showBanner to
 * the main thread, which rebuilds the banner inside the footer container. showBanner reuses one
 * LinearLayout across calls, clearing and detaching it before adding a fresh text view.
 * updateVisibility then shows or hides the footer container and the separator together, and
 * DESTROY disposes the subscription.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.R;
import app.base.BaseActivity;
import app.core.Disposables;
import app.behavior.LifecycleBehavior;
import app.market.LifecycleEvent;
import app.navigation.Navigator;

import com.google.android.flexbox.FlexboxLayout;

import de.oblefen.net.common.data.model.BannerTag;
import de.oblefen.net.common.data.model.Instrument;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;
import timber.log.Timber;

public class BannerPresenter implements LifecycleBehavior
{

    private Activity activity;

    private BehaviorSubject<Instrument> instrumentSubject;
    private Disposable disposable;

    private ViewGroup container;
    private View separator;

    private LinearLayout bannerLayout;

    private BannerTag bannerTag;

    public BannerPresenter(Activity activity) {
        this.activity = activity;
        this.instrumentSubject = null;
        // The subject is only available from a BaseActivity. For any other activity it stays null,
        // onLifecycleEvent never subscribes, and no banner is ever shown.
        if (activity != null && BaseActivity.class.isAssignableFrom(activity.getClass())) {
            this.instrumentSubject = ((BaseActivity) activity).createNavigationConfig().instrumentSubject();
        }
    }


    /**
     * Removes together with children the banner from parent container
     */
    private void removeBannerLayout() {
        // Acts only while the banner is attached to this container. Clearing its children drops
        // the previous text view, so the next showBanner call does not stack a second banner text.
        if (container != null && bannerLayout != null && bannerLayout.getParent() == container) {
            bannerLayout.removeAllViews();
            container.removeView(bannerLayout);
            updateVisibility();
        }
    }

    /**
     * Updates visibility of container and separator depending on child elements visibility
     */
    private void updateVisibility() {
        // Acts as an OR flag over all children: one visible child is enough. Children GONE and
        // VISIBLE give 1, so container and separator are shown. With no children the loop never
        // runs, the flag stays 0 and both are hidden. Container and separator must already have
        // been looked up by showBanner.
        int visibleContainer = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            visibleContainer |= container.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        if (visibleContainer == 0) {
            container.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
        else {
            container.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        }
    }

    private void onBannerClick(View view) {
        // bannerTag is whatever findBannerTag stored for the latest emission. The URL opens only
        // when that tag asks for external opening; otherwise the click does nothing.
        if(bannerTag != null && bannerTag.openExternal()) {
            Navigator.openUrl(activity, bannerTag.targetUrl());
        }

    }

    /**
     * Keeps the last matching tag in the list. bannerTag is reset on every call, so this returns
     * true only for an instrument that carries such a tag.
     */
    private boolean findBannerTag(Instrument instrument) throws Exception {
        bannerTag = null;
        // A null instrument or a null tag list leaves bannerTag null, so the method returns false
        // and the instrument is filtered out.
        List<BannerTag> tags = instrument != null
                ? instrument.integrationTags()
                : null;
        if (tags != null) {
            for (BannerTag tag : tags) {
                if (tag.dealerLinkType() == 14) {
                    bannerTag = tag;
                }
            }
        }
        return (bannerTag != null);
    }


    /**
     * Loads the banner to activity
     */
    private void showBanner() {
        if (activity != null) {
            // The views are looked up once and cached in the fields, so later calls reuse the same
            // container and separator.
            container = container == null ? activity.findViewById(R.id.footer_container) : container;
            separator = separator == null ? activity.findViewById(R.id.banner_separator) : separator;

            // On the first call the layout is created. On later calls it is emptied and detached
            // instead, so it ends up parentless and the attach block below runs again.
            if (bannerLayout == null) {
                createBannerLayout();
            } else {
                removeBannerLayout();
            }

            // Inflated with attachToRoot false so bannerLayout supplies the layout params; the
            // view is added explicitly a few lines later.
            TextView bannerText = (TextView) LayoutInflater.from(activity).inflate(R.layout.partner_banner, bannerLayout, false);
            bannerText.setText(activity.getString(R.string.right_xetr_banner));
            bannerText.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_banner));
            setBannerClickListener(bannerText);
            bannerLayout.addView(bannerText);

            // The layout has no parent both on the first call and after removeBannerLayout
            // detached it. The cast assumes the container is a FlexboxLayout, and the params place
            // the banner at flex order 2 with no grow or shrink.
            if (bannerLayout.getParent() == null) {
                container.addView(bannerLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) bannerLayout.getLayoutParams();
                params.setOrder(2);
                params.setFlexGrow(0f);
                params.setFlexShrink(0f);
                bannerLayout.setLayoutParams(params);
            }

            updateVisibility();
        }
    }

    /**
     * Creates layout into which banners are added
     */
    @SuppressLint("RtlHardcoded")
    private void createBannerLayout() {
        bannerLayout = new LinearLayout(activity);
        bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
        bannerLayout.setGravity(Gravity.LEFT);
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        if (event == LifecycleEvent.CREATE) {
            // Disposes any earlier subscription first, so a repeated CREATE does not leave two
            // subscriptions feeding the banner.
            Disposables.dispose(disposable);
            if (instrumentSubject != null) {
                // An error ends this subscription and is only logged through Timber. No banner
                // updates follow until the next CREATE.
                disposable = instrumentSubject.subscribeOn(Schedulers.computation())
                        .filter(instrument -> findBannerTag(instrument))
                        .subscribe(instrument -> onInstrumentLoaded(instrument), Timber::e);
            }
        } else if (event == LifecycleEvent.DESTROY) {
            Disposables.dispose(disposable);
        }
    }

    private void setBannerClickListener(TextView bannerText) {
        bannerText.setOnClickListener(v -> onBannerClick(v));
    }

    private void onInstrumentLoaded(Instrument instrument) throws Exception {
        loadBanner();
    }

    private void loadBanner() {
        // View changes must run on the main thread, so showBanner is posted there rather than run
        // on the emitting thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> showBanner());
    }
}
