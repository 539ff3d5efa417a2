/*
 * Holds one named top ranking, its int id and its list of slides, as an immutable Parcelable
 * AutoValue without the service envelope. Gson reads it through the null-safe adapter from
 * typeAdapter(gson).
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class JsonTopRanking implements Parcelable {
    @SerializedName("Name")
    public abstract String name();

    @SerializedName("Id")
    public abstract int id();

    @SerializedName("Slides")
    public abstract List<TopRankingSlide> slides();

    public abstract Builder toBuilder();

    /**
     * id is the only primitive, so it alone is preset, to 0; name and slides come from the caller.
     */
    public static Builder builder() {
        return new $$AutoValue_JsonTopRanking.Builder().id(0);
    }

    public static TypeAdapter<JsonTopRanking> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonTopRanking.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder name(final String name);

        public abstract Builder id(final int id);

        public abstract Builder slides(final List<TopRankingSlide> slides);

        public abstract JsonTopRanking build();
    }
}
