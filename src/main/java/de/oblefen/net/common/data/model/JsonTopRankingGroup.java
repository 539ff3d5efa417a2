/*
 * Groups ranking items under a string key, with an int ident and offset, as an immutable
 * Parcelable AutoValue without the IServiceObject envelope. Instances come from builder() or
 * toBuilder(), and Gson maps them through the null-safe adapter from typeAdapter(gson).
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class JsonTopRankingGroup implements Parcelable {
    @SerializedName("Ident")
    public abstract int ident();

    @SerializedName("Offset")
    public abstract int offset();

    @SerializedName("Key")
    public abstract String key();

    @SerializedName("TopRankings")
    public abstract List<TopRankingGroupItem> topRankings();

    public abstract Builder toBuilder();

    /**
     * ident and offset are the only primitives, so both start at 0, which lets build() succeed
     * when a caller leaves them out; key and topRankings stay with the caller.
     */
    public static Builder builder() {
        return new $$AutoValue_JsonTopRankingGroup.Builder().ident(0).offset(0);
    }

    public static TypeAdapter<JsonTopRankingGroup> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonTopRankingGroup.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder ident(final int ident);

        public abstract Builder offset(final int offset);

        public abstract Builder key(final String key);

        public abstract Builder topRankings(final List<TopRankingGroupItem> topRankings);

        public abstract JsonTopRankingGroup build();
    }
}
