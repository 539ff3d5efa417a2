/*
 * Holds the home screen payload: top instruments, a headline news item, recent news, charts,
 * instrument groups and a set of specials links, together with the locale, keys and signature of
 * IServiceObject. Gson maps it through typeAdapter(gson). compareTo orders or equates two payloads
 * by walking their content fields in a fixed sequence, using list and string comparators obtained
 * from AnalysisDetailView. Locale, keys, signature and the null-value flag take no part in that
 * comparison, so two payloads that differ only in those fields compare as 0.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class JsonHome implements IServiceObject, IDataObject, Parcelable, Comparable<JsonHome> {
    @Override
    @SerializedName("Locale")
    public abstract String locale();

    @SerializedName("TopItems")
    public abstract List<Instrument> topItems();

    @SerializedName("TopNewsItem")
    public abstract NewsInfo topNewsItem();

    @SerializedName("SpecialsUrl")
    public abstract String specialsUrl();

    @SerializedName("SpecialsBannerUrl")
    public abstract String specialsBannerUrl();

    @SerializedName("SpecialsAnalyticsTag")
    public abstract String specialsAnalyticsTag();

    @SerializedName("SpecialsOpenxUrl")
    public abstract String specialsOpenxUrl();

    @SerializedName("List")
    public abstract List<InstrumentGroup> list();

    @SerializedName("RecentNewsItems")
    public abstract List<NewsInfo> recentNewsItems();

    @SerializedName("Charts")
    public abstract List<ChartBox> charts();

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

    @Override
    public int compareTo(@Nullable final JsonHome rhs) {
        // Any instance compares greater than null. Returning here also keeps the calls on rhs
        // below from being made on a null reference.
        if (rhs == null) {
            return 1;
        }

        final AnalysisDetailView.StringComparator stringComparator = AnalysisDetailView.stringComparator();
        final AnalysisDetailView.ListComparator instrumentComparator = AnalysisDetailView.comparatorOf(Instrument.class);
        final AnalysisDetailView.ListComparator newsComparator = AnalysisDetailView.comparatorOf(NewsInfo.class);
        final AnalysisDetailView.ListComparator chartComparator = AnalysisDetailView.comparatorOf(ChartBox.class);
        final AnalysisDetailView.ListComparator groupComparator = AnalysisDetailView.comparatorOf(InstrumentGroup.class);

        // Top items decide first. Every later step runs only while compared is still 0, so the
        // first field that differs fixes the sign of the result.
        int compared = instrumentComparator.compare(topItems(), rhs.topItems());

        // The headline news is compared only when the earlier step tied. If this side has a
        // headline, NewsInfo.compareTo decides, and it receives rhs's item even when that item is
        // null. If only rhs has a headline, this side ranks lower with -1. If neither side has
        // one, the tie carries on to the next step.
        if (topNewsItem() != null) {
            if (0 == compared) {
                compared = topNewsItem().compareTo(rhs.topNewsItem());
            }
        } else if (0 == compared && rhs.topNewsItem() != null) {
            compared = -1;
        }

        if (0 == compared) {
            compared = newsComparator.compare(recentNewsItems(), rhs.recentNewsItems());
        }

        if (0 == compared) {
            compared = chartComparator.compare(charts(), rhs.charts());
        }

        if (0 == compared) {
            compared = groupComparator.compare(list(), rhs.list());
        }

        // The four specials strings break any remaining ties, in this order: url, banner url,
        // analytics tag, openx url.
        if (0 == compared) {
            compared = stringComparator.compare(specialsUrl(), rhs.specialsUrl());
        }

        if (0 == compared) {
            compared = stringComparator.compare(specialsBannerUrl(), rhs.specialsBannerUrl());
        }

        if (0 == compared) {
            compared = stringComparator.compare(specialsAnalyticsTag(), rhs.specialsAnalyticsTag());
        }

        if (0 == compared) {
            compared = stringComparator.compare(specialsOpenxUrl(), rhs.specialsOpenxUrl());
        }

        return compared;
    }

    /**
     * Unlike most sibling model builders, this one presets nothing, so isNullValueForbidden and
     * every other property come only from the caller.
     */
    public static Builder builder() {
        return new $$AutoValue_JsonHome.Builder();
    }

    public abstract Builder toBuilder();

    /**
     * nullSafe() maps a JSON null to a null JsonHome, and a null JsonHome back to JSON null.
     */
    public static TypeAdapter<JsonHome> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonHome.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder locale(final String locale);

        public abstract Builder topItems(final List<Instrument> topItems);

        public abstract Builder topNewsItem(final NewsInfo topNewsItem);

        public abstract Builder specialsUrl(final String specialsUrl);

        public abstract Builder specialsBannerUrl(final String specialsBannerUrl);

        public abstract Builder specialsAnalyticsTag(final String specialsAnalyticsTag);

        public abstract Builder specialsOpenxUrl(final String specialsOpenxUrl);

        public abstract Builder list(final List<InstrumentGroup> list);

        public abstract Builder recentNewsItems(final List<NewsInfo> recentNewsItems);

        public abstract Builder charts(final List<ChartBox> charts);

        public abstract Builder isNullValueForbidden(final boolean isNullValueForbidden);

        public abstract Builder requestKey(final String requestKey);

        public abstract Builder responseKey(final String responseKey);

        public abstract Builder signature(final String signature);

        public abstract JsonHome build();
    }
}
