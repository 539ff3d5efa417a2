/*
 * Describes a news list: filter values (instrument type, id, limit, ranks flag, tag, category,
 * teaser flag), a Date offset and the NewsInfo list, all inside the IServiceObject envelope. It is
 * an immutable AutoValue made with builder(), which presets every primitive, and clone() copies an
 * instance through that builder. compareTo orders instances across the content fields in the order
 * they are declared. typeAdapter(gson) gives Gson a null-safe adapter for the keys named in each
 * @SerializedName.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class JsonNewsList implements IServiceObject, Parcelable, Cloneable, Comparable<JsonNewsList> {
    @SerializedName("InstrumentType")
    public abstract int instrumentType();

    @SerializedName("ID")
    public abstract int id();

    @SerializedName("Limit")
    public abstract int limit();

    @SerializedName("MultipleRanks")
    public abstract boolean multipleRanks();

    @SerializedName("Tag")
    public abstract int tag();

    /**
     * Held as a Date, so ordering uses Date.compareTo. compareTo skips this field when either
     * side's offset is null.
     */
    @SerializedName("Offset")
    public abstract Date offset();

    @SerializedName("News")
    public abstract List<NewsInfo> news();

    @SerializedName("HasTeaser")
    public abstract boolean hasTeaser();

    /**
     * A boxed Integer rather than an int, so it can be null and builder() does not preset it.
     * compareTo compares it only when both sides hold a value.
     */
    @SerializedName("Category")
    public abstract Integer category();

    @Override
    @SerializedName("Locale")
    public abstract String locale();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    @Override
    @SerializedName("RequestKey")
    public abstract String requestKey();

    @Override
    @SerializedName("ResponseKey")
    public abstract String responseKey();

    @Override
    @SerializedName("Signature")
    public abstract String signature();

    public abstract Builder toBuilder();

    @Override
    public JsonNewsList clone() throws CloneNotSupportedException {
        final Builder builder = builder()
                .instrumentType(instrumentType())
                .id(id())
                .limit(limit())
                .multipleRanks(multipleRanks())
                .tag(tag())
                .offset(offset())
                .news(news())
                .hasTeaser(hasTeaser())
                .category(category())
                .signature(signature())
                .locale(locale())
                .isNullValueForbidden(isNullValueForbidden())
                .requestKey(requestKey())
                .responseKey(responseKey());

        return builder.build();
    }

    @Override
    public int compareTo(@Nullable final JsonNewsList rhs) {
        if (rhs == null) {
            return 1;
        }
        final AnalysisDetailView.BooleanComparator booleanComparator = AnalysisDetailView.booleanComparator();
        final AnalysisDetailView.ListComparator newsComparator = AnalysisDetailView.comparatorOf(NewsInfo.class);
        // Each step runs only while compared is still 0. The int fields are compared by
        // subtraction, so limit 20 against 50 gives -30. The booleans go through
        // AnalysisDetailView's boolean comparator.
        int compared = instrumentType() - rhs.instrumentType();
        if (0 == compared) {
            compared = id() - rhs.id();
        }
        if (0 == compared) {
            compared = limit() - rhs.limit();
        }
        if (0 == compared) {
            compared = booleanComparator.compare(multipleRanks(), rhs.multipleRanks());
        }
        if (0 == compared) {
            compared = tag() - rhs.tag();
        }
        // A null offset on either side skips this step and leaves the tie in place, so a list with
        // an offset and a list without one compare equal at this point.
        if (0 == compared && offset() != null && rhs.offset() != null) {
            compared = offset().compareTo(rhs.offset());
        }
        if (0 == compared) {
            compared = newsComparator.compare(news(), rhs.news());
        }
        if (0 == compared) {
            compared = booleanComparator.compare(hasTeaser(), rhs.hasTeaser());
        }
        // Category follows the same rule as offset and decides only when both sides are non-null.
        // Locale, keys, signature and the null-value flag never enter the comparison.
        if (0 == compared && category() != null && rhs.category() != null) {
            compared = category().compareTo(rhs.category());
        }
        return compared;
    }

    /**
     * The seven primitive properties start at 0 or false, because an AutoValue builder will not
     * build with any of them unset. offset, category and the strings are left to the caller.
     */
    public static Builder builder() {
        return new $$AutoValue_JsonNewsList.Builder()
                .instrumentType(0)
                .id(0)
                .limit(0)
                .multipleRanks(false)
                .tag(0)
                .hasTeaser(false)
                .isNullValueForbidden(false);
    }

    public static TypeAdapter<JsonNewsList> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonNewsList.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder instrumentType(final int instrumentType);

        public abstract Builder id(final int id);

        public abstract Builder limit(final int limit);

        public abstract Builder multipleRanks(final boolean multipleRanks);

        public abstract Builder tag(final int tag);

        public abstract Builder offset(final Date offset);

        public abstract Builder category(final Integer category);

        public abstract Builder news(final List<NewsInfo> news);

        public abstract Builder hasTeaser(final boolean hasTeaser);

        public abstract Builder locale(final String locale);

        public abstract Builder isNullValueForbidden(final boolean isNullValueForbidden);

        public abstract Builder requestKey(final String requestKey);

        public abstract Builder responseKey(final String responseKey);

        public abstract Builder signature(final String signature);

        public abstract JsonNewsList build();
    }
}
