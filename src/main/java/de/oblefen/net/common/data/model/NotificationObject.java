/*
 * Models one push notification as an immutable AutoValue object read from JSON. Its link string
 * names a target as a prefix, a dot and a numeric id, and the helper methods parse that string
 * into an instrument type, an instrument id or a news id. getTrackingInfo collects those values
 * under TrackingKey ordinals and merges them into mTrackingInfoMap. That map is mutable, is not an
 * AutoValue property, and keeps entries from every earlier merge. compareTo orders notifications
 * by their properties and ignores the tracking map.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import de.oblefen.net.common.util.tracking.TrackingInfoProvider;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider.ScreenType;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider.TrackingKey;

import java.util.Date;
import java.util.Locale;

import core.AnalysisDetailView;

import logging.Logger;

import push.NotificationUtils;

@AutoValue
public abstract class NotificationObject implements Parcelable, Comparable<NotificationObject>, TrackingInfoProvider {
    /**
     * Starts as null and is created by the first merge of a non-empty array. Later merges
     * overwrite matching keys and keep all other keys, and nothing shown here clears it. AutoValue
     * only uses the abstract accessors, so this field is not part of equality or parcelling.
     */
    private SparseArray<String> mTrackingInfoMap;

    @SerializedName("id")
    public abstract int id();

    @SerializedName("type")
    public abstract int type();

    @Nullable
    @SerializedName("date")
    public abstract Date date();

    /**
     * Read from the JSON key "action"; like link ("method") and title ("header"), the accessor
     * name differs from the wire name.
     */
    @SerializedName("action")
    @Nullable
    public abstract String kind();

    /**
     * Holds targets such as NewsDetail.123 or IndexDetail.4711, and every id helper below parses
     * this string.
     */
    @Nullable
    @SerializedName("method")
    public abstract String link();

    @Nullable
    @SerializedName("header")
    public abstract String title();

    @SerializedName("flagRead")
    public abstract boolean flagRead();

    @Nullable
    @SerializedName("top_ranking_id")
    public abstract String topRankingId();

    @Nullable
    @SerializedName("externalNewsUrl")
    public abstract String externalNewsUrl();

    public abstract Builder toBuilder();

    /**
     * type defaults to -1 rather than 0, while id defaults to 0 and flagRead to false.
     */
    public static Builder builder() {
        return new AutoValue_NotificationObject.Builder()
                .id(0)
                .type(-1)
                .flagRead(false);
    }

    // Returns the part of the link after its last dot, if the link contains a dot that is not its last character.
    private String getIdFromLink() {
        String link = link();
        // Finds the first dot, or gives -1 for a null or empty link, so such a link yields no id.
        int startInstrumentId = TextUtils.isEmpty(link) ? -1 : link.indexOf('.');
        String strInstrumentId = null;
        try {
            // The pre-increment makes this check that at least one character follows the first
            // dot. For "NewsDetail." the dot is at 10 and the length is 11, so the result is null.
            // For "IndexDetail.4711" the dot is at 11 and the length is 16, so parsing goes on.
            if (startInstrumentId >= 0 && link.length() > ++startInstrumentId) {
                // The id is taken after the last dot, not the first; "NewsDetail.a.42" yields
                // "42".
                int endInstrumentId = link.lastIndexOf('.');
                strInstrumentId = link.substring(endInstrumentId + 1);
            }
        } catch (Throwable t) {
            Logger.i(t);
        }
        return strInstrumentId;
    }

    /**
     * Gets the instrument type.
     *
     * @return 2 for index links, otherwise 0.
     */
    public int getInstrumentType() {
        String link = link();
        if (!TextUtils.isEmpty(link) && link.startsWith("IndexDetail.")) {
            return 2;
        }
        return 0;
    }

    /**
     * Gets the instrument id.
     *
     * @return Int.MinValue if the instrument or it's type could not be identified.
     */
    public int getInstrumentId() {
        // Only index links (type 2) are parsed; every other link returns Integer.MIN_VALUE.
        final int instrumentType = getInstrumentType();
        if (instrumentType != 0) {
            String strInstrumentId = getIdFromLink();

            if (strInstrumentId != null) {
                try {
                    // A non-numeric tail, such as "IndexDetail.abc", throws NumberFormatException.
                    // The exception is logged and the method falls through to Integer.MIN_VALUE.
                    return Integer.parseInt(strInstrumentId);
                } catch (Throwable t) {
                    Logger.i(t);
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    public boolean isNewsNotification() {
        String link = link();
        return !TextUtils.isEmpty(link) && link.startsWith("NewsDetail.");
    }

    /**
     * For "NewsDetail.123" this returns 123. An index link returns Integer.MIN_VALUE even though
     * getIdFromLink finds an id in it.
     */
    public int getNewsId() {
        String strNewsId = getIdFromLink();
        if (isNewsNotification() && strNewsId != null) {
            try {
                return Integer.parseInt(strNewsId);
            } catch (Throwable t) {
                Logger.i(t);
            }
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public SparseArray<String> getTrackingInfo() {
        SparseArray<String> trackingInfo = new SparseArray<>();

        final int instrumentType = getInstrumentType();
        final boolean hasInstrument = (instrumentType != 0);
        final boolean isNews = isNewsNotification();
        final boolean isLimit = NotificationUtils.isLimitNotification(this);
        final int newsId = getNewsId();
        final String idFromLink = getIdFromLink();

        // Keys are TrackingKey ordinals, so reordering that enum changes every key. Screen-type
        // names are lowercased with the default locale.
        trackingInfo.put(TrackingKey.Area.ordinal(), ScreenType.Notification.toString().toLowerCase(Locale.getDefault()));

        trackingInfo.put(TrackingKey.Name.ordinal(), title());

        if (idFromLink != null) {
            trackingInfo.put(TrackingKey.PrimaryID.ordinal(), idFromLink);
        }

        // getInstrumentType only returns 0 or 2, so SecondaryID receives "0" or "2".
        if (instrumentType != Integer.MIN_VALUE) {
            trackingInfo.put(TrackingKey.SecondaryID.ordinal(), String.valueOf(instrumentType));
        }

        if (newsId != Integer.MIN_VALUE) {
            trackingInfo.put(TrackingKey.ContextualID.ordinal(), String.valueOf(newsId));
        }

        // The category is chosen in order: instrument, then news, then limit. The IndexDetail. and
        // NewsDetail. prefixes exclude each other. If none of the three matches, no SCat entry is
        // written.
        if (hasInstrument) {
            trackingInfo.put(TrackingKey.SCat.ordinal(), ScreenType.Asset.toString().toLowerCase(Locale.getDefault()));
        } else if (isNews) {
            trackingInfo.put(TrackingKey.SCat.ordinal(), ScreenType.News.toString().toLowerCase(Locale.getDefault()));
        } else if (isLimit) {
            trackingInfo.put(TrackingKey.SCat.ordinal(), ScreenType.Limit.toString().toLowerCase(Locale.getDefault()));
        }

        mergeTrackingInformation(trackingInfo);

        return mTrackingInfoMap;
    }

    /**
     * A null provider is ignored; otherwise the provider's own tracking array is merged through
     * the overload below.
     */
    public void mergeTrackingInformation(TrackingInfoProvider trackingInfoMap) {
        if (trackingInfoMap != null) {
            mergeTrackingInformation(trackingInfoMap.getTrackingInfo());
        }
    }

    /**
     * A null or empty array changes nothing. For any other array, each of its keys is copied in,
     * replacing the value already stored under that key.
     */
    public void mergeTrackingInformation(SparseArray<String> trackingInfo) {
        if (trackingInfo != null && trackingInfo.size() > 0) {
            mTrackingInfoMap = mTrackingInfoMap != null ? mTrackingInfoMap : new SparseArray<>();

            int key;
            for (int i = 0; i < trackingInfo.size(); i++) {
                key = trackingInfo.keyAt(i);
                mTrackingInfoMap.put(key, trackingInfo.get(key));
            }
        }
    }

    @Override
    public int compareTo(NotificationObject other) {
        AnalysisDetailView.ObjectComparator objectComparator = AnalysisDetailView.objectComparator();
        AnalysisDetailView.BooleanComparator booleanComparator = AnalysisDetailView.booleanComparator();

        int result = objectComparator.compare(kind(), other.kind());
        if (result == 0) {
            result = id() - other.id();
        }
        if (result == 0) {
            result = type() - other.type();
        }
        if (result == 0) {
            result = objectComparator.compare(link(), other.link());
        }
        if (result == 0) {
            result = objectComparator.compare(title(), other.title());
        }
        if (result == 0) {
            // flagRead is a primitive boolean, so it is compared through booleanComparator rather
            // than by subtraction.
            result = booleanComparator.compare(flagRead(), other.flagRead());
        }
        if (result == 0) {
            result = objectComparator.compare(topRankingId(), other.topRankingId());
        }
        if (result == 0) {
            result = objectComparator.compare(externalNewsUrl(), other.externalNewsUrl());
        }

        Date date = date();
        if (result == 0 && date != null && other.date() != null) {
            result = date.compareTo(other.date());
        }
        return result;
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(int value);

        public abstract Builder type(int value);

        public abstract Builder date(Date value);

        public abstract Builder kind(String value);

        public abstract Builder link(String value);

        public abstract Builder title(String value);

        public abstract Builder flagRead(boolean value);

        public abstract Builder topRankingId(String value);

        public abstract Builder externalNewsUrl(String value);

        public abstract NotificationObject build();
    }

    /**
     * nullSafe() maps JSON null to a null NotificationObject and back.
     */
    public static TypeAdapter<NotificationObject> typeAdapter(Gson gson) {
        return new AutoValue_NotificationObject.GsonTypeAdapter(gson).nullSafe();
    }
}
