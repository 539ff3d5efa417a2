/*
 * Immutable, parcelable AutoValue model of one top-ranking slide with a rank, an image URI and its
 * source, a name and a text. It is parsed from JSON by the Gson adapter or assembled through the
 * builder.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TopRankingSlide implements Parcelable {

    @SerializedName("Rank")
    public abstract int rank();

    @SerializedName("ImageUri")
    public abstract String imageUri();

    @SerializedName("Name")
    public abstract String name();

    @SerializedName("Text")
    public abstract String text();

    @SerializedName("ImageSource")
    public abstract String imageSource();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder rank(int rank);

        public abstract Builder imageUri(String imageUri);

        public abstract Builder name(String name);

        public abstract Builder text(String text);

        public abstract Builder imageSource(String imageSource);

        public abstract TopRankingSlide build();
    }

    public static Builder builder() {
        // rank is preset to 0, so a slide built without an explicit rank still passes build(); the
        // string properties have no default.
        return new $$AutoValue_TopRankingSlide.Builder().rank(0);
    }

    /**
     * nullSafe() maps JSON null to a null slide and back.
     */
    public static TypeAdapter<TopRankingSlide> typeAdapter(Gson gson) {
        return new $AutoValue_TopRankingSlide.GsonTypeAdapter(gson).nullSafe();
    }

}
