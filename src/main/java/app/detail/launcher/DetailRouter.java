package app.detail.launcher;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.data.model.JsonVideo;
import de.oblefen.net.common.data.model.NewsInfo;

import analysis.AnalysisDetailFragment;
import app.core.Disposables;
import app.core.RxBus;
import app.holder.AnalysisHolder;
import app.holder.BundleHolder;
import app.holder.TalraRenEvent;
import app.holder.NewsFlag;
import app.holder.VideoFlag;
import app.talraren.TalraRenFragment;
import app.video.VideoDetailFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import news.detail.NewsDetailFragment;

/**
 * Router instance, which listens for detail events signalled on the event bus and shows the matching detail fragment in its container.
 */
public class DetailRouter  {

    /**
     * Fragment manager used for transactions.
     */
    private FragmentManager fragmentManager;

    /**
     * Tracking flag
     */
    private boolean tracking;

    /**
     * ID of the currently subscribed layout container.
     */
    private int containerId;

    /**
     * Access point to the event bus used for communicating details.
     */
    private RxBus eventBus;

    /**
     * Subscription.
     */
    private Disposable subscription;

    /**
     * Creates a new router, which will attach itself to the specified container and uses the specified fragment manager for transactions.
     *
     * @param fragmentManager Non-null fragment manager.
     * @param containerId     Resource ID of a layout container to serve as host.
     */
    public DetailRouter(FragmentManager fragmentManager, int containerId) {
        // Read once per router; with tracking disabled, subscribe() never attaches.
        this.tracking = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTrackingEnabled();
        this.eventBus = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getImageLoader();
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Returns the Fragment stored within the fragment manager under the specified key. If no fragment was found a new instance is created. When an
     * existing visible fragment is found {@code null} is returned.
     *
     * @param args Bundle to be added to the newly created fragment.
     * @param key  Required tag used to refer to a fragment within the fragment manager.
     * @return Either a new fragment or {@code null} if a fragment was found but it is already visible.
     */
    private Fragment findOrCreateFragment(Bundle args, String key) {
        // An unknown key with no existing fragment leaves this null, and nothing is committed.
        Fragment fragment = fragmentManager.findFragmentByTag(key);
        if (null == fragment) {
            if (key.equals(NewsDetailFragment.TAG)) {
                fragment = new NewsDetailFragment();
            } else if (key.equals(TalraRenFragment.tag)) {
                fragment = new TalraRenFragment();
            } else if (key.equals(VideoDetailFragment.TAG)) {
                fragment = new VideoDetailFragment();
            } else if (key.equals(AnalysisDetailFragment.TAG)) {
                fragment = new AnalysisDetailFragment();
            }
        } else if (fragment.isVisible()) {
            // Return gracefully if the detail view is already visible
            return null;
        }

        if (null != fragment)
            fragment.setArguments(args);

        return fragment;
    }

    /**
     * Resolves the tag of a fragment from the keys contained in the given bundle.
     *
     * @param args Non-null bundle containing information about the fragment.
     * @return The proper tag to use for the fragment, or {@code null} if no known key is present.
     */
    private String resolveFragmentKey(Bundle args) {
        // The first matching key wins; a bundle holding both news and instrument keys resolves to
        // news.
        if (args.containsKey("NewsDetailFragment.NEWS_EXTRA_KEY")) {
            return NewsDetailFragment.TAG;
        } else if (args.containsKey("TalraRenFragment.INSTRUMENT_EXTRA_KEY")) {
            return TalraRenFragment.tag;
        } else if (args.containsKey("VideoDetailFragment.VIDEO_EXTRA_KEY")) {
            return VideoDetailFragment.TAG;
        } else if (args.containsKey("AnalysisDetailFragment.ANALYSIS_EXTRA_KEY")) {
            return AnalysisDetailFragment.TAG;
        }

        return null;
    }

    private void handleDetailEvent(final BundleHolder holder) throws Exception {
        final Bundle args = holder.getBundle();
        // When nothing was committed, for example because the detail fragment is already visible,
        // the data is sent as a typed event instead so the visible fragment can update itself.
        if (!tryShowFragment(args)) {
            postDetailEvent(args, resolveFragmentKey(args));
        }
    }

    private void postDetailEvent(final Bundle args, final String key) {
        // A missing or empty key, or a null bundle, posts nothing.
        if (!TextUtils.isEmpty(key) && null != args) {
            // Bundles without this flag are handled as untracked.
            boolean track = args.getBoolean("FragmentManagerDelegate.INSTRUMENT_DO_TRACK_EXTRA_KEY", false);
            if (key.equals(NewsDetailFragment.TAG)) {
                final NewsInfo newsInfo = args.getParcelable("NewsDetailFragment.NEWS_EXTRA_KEY");
                if (null != newsInfo)
                    eventBus.post(new NewsFlag(newsInfo, track));
            } else if (key.equals(TalraRenFragment.tag)) {
                final Instrument instrument = args.getParcelable("TalraRenFragment.INSTRUMENT_EXTRA_KEY");
                // Instruments stay clickable unless the bundle explicitly says otherwise.
                final boolean clickable = args.getBoolean("TalraRenFragment.INSTRUMENT_CLICKABLE_EXTRA_KEY", true);
                // A missing or null parcelable posts nothing for that type.
                if (null != instrument)
                    eventBus.post(new TalraRenEvent(instrument, clickable, track));
            } else if (key.equals(VideoDetailFragment.TAG)) {
                final JsonVideo video = args.getParcelable("VideoDetailFragment.VIDEO_EXTRA_KEY");
                if (null != video)
                    eventBus.post(new VideoFlag(video, track));
            } else if (key.equals(AnalysisDetailFragment.TAG)) {
                final JsonAnalysis analysis = args.getParcelable("AnalysisDetailFragment.ANALYSIS_EXTRA_KEY");
                if (null != analysis) {
                    eventBus.post(new AnalysisHolder(analysis, track));
                }
            }
        }
    }

    /**
     * Try to show the detail fragment which is associated with the specified bundle. Returns immediately with {@code false} if no key could be resolved from the bundle.
     *
     * @param args Non-null bundle containing information about the fragment.
     * @return {@code false} if no key was found or no fragment was committed.
     */
    private boolean tryShowFragment(final Bundle args) {
        if (null != args) {
            String key = resolveFragmentKey(args);
            if (!TextUtils.isEmpty(key)) {
                // Try to commit the fragment
                return commitFragment(findOrCreateFragment(args, key), key);
            }
        }

        return false;
    }

    /**
     * Subscribe to the relevant detail event
     */
    public void subscribe() {
        // A container id of 0 or disabled tracking leaves the router unsubscribed.
        if (containerId != 0 && tracking) {
            // Drops any earlier subscription so that calling subscribe() twice does not handle
            // each event twice.
            Disposables.dispose(subscription);
            subscription =
                    eventBus.ofType(BundleHolder.class)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handleDetailEvent, throwable -> Logger.logError(throwable));
        }
    }

    /**
     * Try to commit the specified fragment to the managed container, replacing its current content.
     *
     * @param fragment Fragment which will be placed in the container.
     * @param tag      Non-empty tag, which the fragment will be identified with.
     * @return {@code true} if the fragment was not {@code null} and has been committed.
     */
    private boolean commitFragment(Fragment fragment, String tag) {
        // Null comes from findOrCreateFragment when the fragment is already visible or the key is
        // unknown; the caller then falls back to posting an event.
        if (null != fragment) {
            fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(containerId, fragment, tag)
                    .commit();
            return true;
        }

        return false;
    }

    public void unsubscribe() {
        // Call this to match each subscribe(), otherwise the router keeps receiving bus events.
        Disposables.dispose(subscription);
    }

}
