/*
 * Carries one analyst rating entry as an immutable AutoValue value: date, name, current, previous
 * and internal rating, analyst, content, BaseCourse and course-target figures, currency,
 * instrument id and an ad URL. It also holds the service metadata required by IServiceObject. Gson
 * maps each property to the key in its @SerializedName through the adapter from typeAdapter. clone
 * rebuilds an equal value through the builder.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class JsonAnalysis implements Parcelable, Cloneable, IServiceObject {

    @SerializedName("Date")
    @Nullable
    public abstract Date date();

    @SerializedName("Name")
    @Nullable
    public abstract String name();

    @SerializedName("Rating")
    @Nullable
    public abstract String rating();

    @SerializedName("PreviousRating")
    @Nullable
    public abstract String previousRating();

    @SerializedName("Analyst")
    @Nullable
    public abstract String analyst();

    @SerializedName("Id")
    public abstract int id();

    @SerializedName("Content")
    @Nullable
    public abstract String content();

    @SerializedName("BaseCourse")
    public abstract double baseCourse();

    @SerializedName("CourseTarget")
    public abstract double courseTarget();

    @SerializedName("AverageCourseTarget")
    public abstract double averageCourseTarget();

    @SerializedName("Currency")
    @Nullable
    public abstract String currency();

    @SerializedName("RatingInternal")
    @Nullable
    public abstract String ratingInternal();

    @SerializedName("InstrumentId")
    public abstract int instrumentId();

    @SerializedName("ContentAdUrl")
    @Nullable
    public abstract String contentAdUrl();

    /**
     * These five overrides satisfy IServiceObject, so a JsonAnalysis can be handed to code that
     * works on any service object. They are serialized with the rest under Signature, Locale,
     * IsNullValueForbidden, RequestKey and ResponseKey.
     */
    @Override
    @SerializedName("Signature")
    @Nullable
    public abstract String signature();

    @Override
    @SerializedName("Locale")
    @Nullable
    public abstract String locale();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    @Override
    @SerializedName("RequestKey")
    @Nullable
    public abstract String requestKey();

    @Override
    @SerializedName("ResponseKey")
    @Nullable
    public abstract String responseKey();

    public static Builder builder() {
        return new AutoValue_JsonAnalysis.Builder()
                .id(0)
                .baseCourse(0)
                .courseTarget(0)
                .averageCourseTarget(0)
                .instrumentId(0)
                .isNullValueForbidden(false);
    }

    /**
     * nullSafe() makes a JSON null read as a null JsonAnalysis, and a null JsonAnalysis write as
     * JSON null.
     */
    public static TypeAdapter<JsonAnalysis> typeAdapter(Gson gson) {
        return new AutoValue_JsonAnalysis.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder date(@Nullable Date date);

        public abstract Builder name(@Nullable String name);

        public abstract Builder rating(@Nullable String rating);

        public abstract Builder previousRating(@Nullable String previousRating);

        public abstract Builder analyst(@Nullable String analyst);

        public abstract Builder id(int id);

        public abstract Builder content(@Nullable String content);

        public abstract Builder baseCourse(double baseCourse);

        public abstract Builder courseTarget(double courseTarget);

        public abstract Builder averageCourseTarget(double averageCourseTarget);

        public abstract Builder currency(@Nullable String currency);

        public abstract Builder ratingInternal(@Nullable String ratingInternal);

        public abstract Builder instrumentId(int instrumentId);

        public abstract Builder contentAdUrl(@Nullable String contentAdUrl);

        public abstract Builder signature(@Nullable String signature);

        public abstract Builder locale(@Nullable String locale);

        public abstract Builder isNullValueForbidden(boolean isNullValueForbidden);

        public abstract Builder requestKey(@Nullable String requestKey);

        public abstract Builder responseKey(String responseKey);

        public abstract JsonAnalysis build();
    }

    public abstract Builder toBuilder();

    /**
     * Sets all nineteen properties from this instance. The Date from date() is passed on as the
     * same object rather than a new Date, so the copy shares it. A property added to the class
     * must also be set here, or the clone falls back to that property's builder default.
     */
    @Override
    public JsonAnalysis clone() throws CloneNotSupportedException {
        return builder()
                .date(this.date())
                .name(this.name())
                .rating(this.rating())
                .previousRating(this.previousRating())
                .analyst(this.analyst())
                .id(this.id())
                .content(this.content())
                .baseCourse(this.baseCourse())
                .courseTarget(this.courseTarget())
                .averageCourseTarget(this.averageCourseTarget())
                .currency(this.currency())
                .ratingInternal(this.ratingInternal())
                .instrumentId(this.instrumentId())
                .signature(this.signature())
                .locale(this.locale())
                .isNullValueForbidden(this.isNullValueForbidden())
                .requestKey(this.requestKey())
                .responseKey(this.responseKey())
                .contentAdUrl(this.contentAdUrl())
                .build();
    }

}
