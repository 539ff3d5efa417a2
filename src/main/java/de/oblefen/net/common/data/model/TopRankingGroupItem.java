/*
 * Immutable, parcelable AutoValue model of one top-ranking group item with an id, title, teaser,
 * image URI and news id. It is parsed from JSON by the Gson adapter or assembled through the
 * builder.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TopRankingGroupItem implements Parcelable {

    @SerializedName("Id")
    public abstract int id();

    @SerializedName("Title")
    public abstract String title();

    @SerializedName("Teaser")
    public abstract String teaser();

    @SerializedName("ImageUri")
    public abstract String imageUri();

    @SerializedName("NewsId")
    public abstract int newsId();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(int id);

        public abstract Builder title(String title);

        public abstract Builder teaser(String teaser);

        public abstract Builder imageUri(String imageUri);

        public abstract Builder newsId(int newsId);

        public abstract TopRankingGroupItem build();
    }

    public static Builder builder() {
        // Both int properties are preset to 0, so a caller who skips them gets 0; AutoValue's
        // build() would otherwise reject an unset property. The string properties start with no
        // value.
        return new $$AutoValue_TopRankingGroupItem.Builder().id(0).newsId(0);
    }

    /**
     * nullSafe() maps JSON null to a null item and back.
     */
    public static TypeAdapter<TopRankingGroupItem> typeAdapter(Gson gson) {
        return new $AutoValue_TopRankingGroupItem.GsonTypeAdapter(gson).nullSafe();
    }

}
