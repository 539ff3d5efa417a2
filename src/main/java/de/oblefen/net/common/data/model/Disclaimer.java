/*
 * Holds a header and footer text read from the JSON keys Header and Footer. It offers a Builder
 * for construction in code and a clone that rebuilds the pair.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Disclaimer implements Parcelable, Cloneable {

    @SerializedName("Header")
    public abstract String header();

    @SerializedName("Footer")
    public abstract String footer();

    public static Disclaimer.Builder builder() {
        return new AutoValue_Disclaimer.Builder();
    }

    public static TypeAdapter<Disclaimer> typeAdapter(Gson gson) {
        return new AutoValue_Disclaimer.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder header(String header);

        public abstract Builder footer(String footer);

        public abstract Disclaimer build();
    }

    /**
     * Builds a new instance through the builder instead of calling Object.clone. Both properties
     * are immutable Strings, so sharing them still gives a fully independent copy.
     */
    @Override
    public Disclaimer clone() throws CloneNotSupportedException {
        return builder()
                .header(this.header())
                .footer(this.footer())
                .build();
    }

    public abstract Disclaimer.Builder toBuilder();
}
