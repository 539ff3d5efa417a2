/*
 * Holds one news item as an immutable AutoValue object, filled from JSON by a generated Gson
 * adapter that uses the @SerializedName keys, and passed between Android components as a
 * Parcelable. New instances come from builder(), which presets the primitive properties, or from
 * toBuilder() on an existing item. clone() rebuilds a copy through the builder. compareTo chains
 * the instrument-group list, the int keys, the strings and finally the two dates, and moves to the
 * next key only while every earlier one ties.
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
public abstract class NewsInfo implements Parcelable, Cloneable, IAdInfo, Comparable<NewsInfo> {

    /**
     * Primitive, so it can never be null. builder() presets it to 0, and compareTo uses it as the
     * second sort key after the list.
     */
    @SerializedName("ID")
    public abstract int id();

    @SerializedName("Date")
    @Nullable
    public abstract String date();

    @SerializedName("Category")
    @Nullable
    public abstract String category();

    @SerializedName("Headline")
    @Nullable
    public abstract String headline();

    @SerializedName("SubHeadline")
    @Nullable
    public abstract String subHeadline();

    @SerializedName("ImageUrl")
    @Nullable
    public abstract String imageUrl();

    @SerializedName("Teaser")
    @Nullable
    public abstract String teaser();

    @SerializedName("Text")
    @Nullable
    public abstract String text();

    @SerializedName("Rank")
    public abstract int rank();

    @SerializedName("PublishFrom")
    @Nullable
    public abstract Date publishFrom();

    @SerializedName("DeepLink")
    @Nullable
    public abstract String deepLink();

    @SerializedName("ExternalUrl")
    @Nullable
    public abstract String externalUrl();

    @SerializedName("DateRaw")
    @Nullable
    public abstract Date dateRaw();

    @SerializedName("Author")
    @Nullable
    public abstract String author();

    /**
     * Overrides the IAdInfo accessor, so this item's ad id can also be read through that
     * interface.
     */
    @Override
    @SerializedName("AdId")
    @Nullable
    public abstract String adId();

    public abstract boolean isTopNews();

    @SerializedName("Ressort")
    public abstract int ressort();

    @SerializedName("TopRankingGruppeNr")
    public abstract int topRankingId();

    @SerializedName("TrackingSpecialUrl")
    @Nullable
    public abstract String trackingSpecialUrl();

    @SerializedName("AnalyticsSpecialUrl")
    @Nullable
    public abstract String analyticsSpecialUrl();

    @SerializedName("SpecialUrl")
    @Nullable
    public abstract String specialUrl();

    /**
     * A nullable list that is the first key in compareTo. clone() passes this list reference on
     * without cloning its elements.
     */
    @SerializedName("List")
    @Nullable
    public abstract List<InstrumentGroup> list();

    /**
     * AutoValue generates this method; it returns a builder already holding this item's values, so
     * a changed copy is made with toBuilder().headline(...).build() instead of by mutation.
     */
    public abstract Builder toBuilder();

    @Override
    public NewsInfo clone() throws CloneNotSupportedException {
        return NewsInfo.builder()
                .id(id())
                .date(date())
                .category(category())
                .headline(headline())
                .subHeadline(subHeadline())
                .imageUrl(imageUrl())
                .teaser(teaser())
                .text(text())
                .rank(rank())
                .publishFrom(publishFrom())
                .deepLink(deepLink())
                .externalUrl(externalUrl())
                .dateRaw(dateRaw())
                .author(author())
                .adId(adId())
                .isTopNews(isTopNews())
                .ressort(ressort())
                .topRankingId(topRankingId())
                .trackingSpecialUrl(trackingSpecialUrl())
                .analyticsSpecialUrl(analyticsSpecialUrl())
                .specialUrl(specialUrl())
                .list(list())
                .build();
    }

    @Override
    public int compareTo(NewsInfo other) {
        if (other == null) {
            return 1;
        }

        AnalysisDetailView.ListComparator<InstrumentGroup> listComparator = AnalysisDetailView.listComparator(InstrumentGroup.class);
        AnalysisDetailView.ObjectComparator objectComparator = AnalysisDetailView.objectComparator();

        // Because the list is compared first, items with different instrument groups are ordered
        // by the list before their ids are looked at.
        int result = listComparator.compare(list(), other.list());

        if (result == 0) {
            // The int keys use plain subtraction. For example, id 7 against 12 gives -5, so this
            // item sorts first.
            result = id() - other.id();
        }
        if (result == 0) {
            result = topRankingId() - other.topRankingId();
        }
        if (result == 0) {
            result = rank() - other.rank();
        }
        if (result == 0) {
            // The string keys go through objectComparator, which also decides how a null on one
            // side is ordered.
            result = objectComparator.compare(date(), other.date());
        }
        if (result == 0) {
            result = objectComparator.compare(category(), other.category());
        }
        if (result == 0) {
            result = objectComparator.compare(headline(), other.headline());
        }
        if (result == 0) {
            result = objectComparator.compare(subHeadline(), other.subHeadline());
        }
        if (result == 0) {
            result = objectComparator.compare(imageUrl(), other.imageUrl());
        }
        if (result == 0) {
            result = objectComparator.compare(teaser(), other.teaser());
        }
        if (result == 0) {
            result = objectComparator.compare(text(), other.text());
        }
        if (result == 0) {
            result = objectComparator.compare(externalUrl(), other.externalUrl());
        }
        if (result == 0) {
            result = objectComparator.compare(author(), other.author());
        }
        if (result == 0) {
            result = objectComparator.compare(adId(), other.adId());
        }

        Date publishFrom = publishFrom();
        Date compareTo = other.publishFrom();
        // Each date is compared only when both sides have a value. If either publishFrom is null,
        // this step is skipped and the result stays 0, leaving dateRaw to decide.
        if (result == 0 && publishFrom != null && compareTo != null) {
            result = publishFrom.compareTo(compareTo);
        }

        Date dateRaw = dateRaw();
        compareTo = other.dateRaw();
        if (result == 0 && dateRaw != null && compareTo != null) {
            result = dateRaw.compareTo(compareTo);
        }

        return result;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(int value);

        public abstract Builder date(String value);

        public abstract Builder category(String value);

        public abstract Builder headline(String value);

        public abstract Builder subHeadline(String value);

        public abstract Builder imageUrl(String value);

        public abstract Builder teaser(String value);

        public abstract Builder text(String value);

        public abstract Builder rank(int value);

        public abstract Builder publishFrom(Date value);

        public abstract Builder deepLink(String value);

        public abstract Builder externalUrl(String value);

        public abstract Builder dateRaw(Date value);

        public abstract Builder author(String value);

        public abstract Builder adId(String value);

        public abstract Builder isTopNews(boolean value);

        public abstract Builder ressort(int value);

        public abstract Builder topRankingId(int value);

        public abstract Builder trackingSpecialUrl(String value);

        public abstract Builder analyticsSpecialUrl(String value);

        public abstract Builder specialUrl(String value);

        public abstract Builder list(List<InstrumentGroup> value);

        public abstract NewsInfo build();
    }

    public static Builder builder() {
        return new AutoValue_NewsInfo.Builder()
                .id(0)
                .rank(0)
                .ressort(0)
                .topRankingId(0)
                .isTopNews(false);
    }

    /**
     * nullSafe() makes the adapter read a JSON null as a null NewsInfo and write a null NewsInfo
     * as JSON null.
     */
    public static TypeAdapter<NewsInfo> typeAdapter(Gson gson) {
        return new AutoValue_NewsInfo.GsonTypeAdapter(gson).nullSafe();
    }
}
