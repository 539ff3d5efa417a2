/*
 * Carries a search term and the instrument groups it returned, inside the IServiceObject envelope
 * of locale, keys, signature and null-value flag. It is an immutable, Parcelable AutoValue created
 * through builder() or toBuilder(). Gson maps it through the null-safe adapter from
 * typeAdapter(gson), under the JSON keys given by each @SerializedName.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class JsonSearch implements Parcelable, IServiceObject {
    @SerializedName("Term")
    public abstract String term();

    @SerializedName("Results")
    public abstract List<InstrumentGroup> results();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    @Override
    @SerializedName("Locale")
    public abstract String locale();

    @Override
    @SerializedName("RequestKey")
    public abstract String requestKey();

    @Override
    @SerializedName("ResponseKey")
    public abstract String responseKey();

    @Override
    @SerializedName("Signature")
    public abstract String signature();

    public abstract Builder toBuilder();

    /**
     * No defaults are preset here, so, unlike most sibling builders, even the primitive
     * isNullValueForbidden has to be set by the caller before build().
     */
    public static Builder builder() {
        return new $$AutoValue_JsonSearch.Builder();
    }

    public static TypeAdapter<JsonSearch> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonSearch.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder term(final String term);

        public abstract Builder results(final List<InstrumentGroup> results);

        public abstract Builder isNullValueForbidden(final boolean isNullValueForbidden);

        public abstract Builder locale(final String locale);

        public abstract Builder requestKey(final String requestKey);

        public abstract Builder responseKey(final String responseKey);

        public abstract Builder signature(final String signature);

        public abstract JsonSearch build();
    }
}
