/*
 * Describes one push channel as an immutable AutoValue object read from JSON and passed between
 * Android components as a Parcelable. Channel, description and teaser are required strings, and
 * isShareChannel is a flag that builder() presets to false.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PushChannel implements Parcelable {

    @SerializedName("Channel")
    public abstract String channel();

    @SerializedName("Description")
    public abstract String description();

    @SerializedName("Teaser")
    public abstract String teaser();

    @SerializedName("IsShareChannel")
    public abstract boolean isShareChannel();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_PushChannel.Builder()
                .isShareChannel(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder channel(String value);

        public abstract Builder description(String value);

        public abstract Builder teaser(String value);

        public abstract Builder isShareChannel(boolean value);

        public abstract PushChannel build();
    }

    public static TypeAdapter<PushChannel> typeAdapter(Gson gson) {
        return new AutoValue_PushChannel.GsonTypeAdapter(gson).nullSafe();
    }
}
