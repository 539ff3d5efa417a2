/*
 * Pairs an int period with a url string as an immutable JSON-mapped value. Neither property is
 * nullable and builder() presets nothing, so both must be set before build(); clone() rebuilds a
 * copy from the two values.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChartUrl implements Parcelable, Cloneable {
    @SerializedName("Period")
    public abstract int period();

    @SerializedName("Url")
    public abstract String url();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_ChartUrl.Builder();
    }

    @Override
    public ChartUrl clone() throws CloneNotSupportedException {
        return builder()
                .period(period())
                .url(url())
                .build();
    }

    /**
     * nullSafe() makes a JSON null read as a null ChartUrl and a null ChartUrl write as JSON null.
     */
    public static TypeAdapter<ChartUrl> typeAdapter(Gson gson) {
        return new $AutoValue_ChartUrl.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder period(int value);

        public abstract Builder url(String value);

        public abstract ChartUrl build();
    }
}
