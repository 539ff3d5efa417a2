package app.news;

import android.util.SparseArray;

import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import java.util.Locale;

/**
 * Tracking values of an overview screen, stored under TrackingKey ordinals.
 */
public class AnalysisDelegateSource implements TrackingInfoProvider {

    private final SparseArray<String> trackingInfo = new SparseArray<>();

    public AnalysisDelegateSource(String area) {
        trackingInfo.put(TrackingKey.Area.ordinal(), area);
        trackingInfo.put(TrackingKey.SiteType.ordinal(), PageLevel.Overview.toString().toLowerCase(Locale.getDefault()));
    }

    /**
     * News overview with the number of news items shown.
     */
    public AnalysisDelegateSource(int displayCount) {
        this(ScreenType.News.toString().toLowerCase(Locale.getDefault()));
        trackingInfo.put(TrackingKey.Index.ordinal(), Integer.toString(displayCount));
    }

    @Override
    public SparseArray<String> getTrackingInfo() {
        return trackingInfo;
    }
}
