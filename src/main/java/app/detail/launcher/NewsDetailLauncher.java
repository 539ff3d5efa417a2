package app.detail.launcher;

import android.os.Bundle;

import de.oblefen.net.common.data.model.NewsInfo;

public class NewsDetailLauncher extends DetailLauncher {

    /**
     * Creates an argument bundle to be used for initializing a news detail fragment/activity.
     *
     * @param newsInfo Non-null news object.
     * @param doTrack  Flag marking whether tracking is active or not.
     * @return Bundle containing all arguments needed for a detail fragment.
     */
    private Bundle createNewsBundle(NewsInfo newsInfo, boolean doTrack) {
        Bundle bundle = new Bundle();
        // The key must match DetailRouter's news key, or the bundle is ignored.
        bundle.putParcelable("NewsDetailFragment.NEWS_EXTRA_KEY", newsInfo);
        bundle.putBoolean("FragmentManagerDelegate.INSTRUMENT_DO_TRACK_EXTRA_KEY", doTrack);
        return bundle;
    }

    public void openNews(NewsInfo newsInfo, boolean doTrack) {
        // Posts nothing when tracking is disabled or the news object is null.
        if (null != newsInfo && tracking) {
            postBundle(createNewsBundle(newsInfo, doTrack));
        }
    }

}
