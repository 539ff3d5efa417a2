/*
 * Carries a depot overview: a list of depots and the withCalculation flag, wrapped in the locale,
 * key and signature fields that IServiceObject declares. It is an immutable AutoValue built
 * through builder() or toBuilder(). Gson serialises it through typeAdapter(gson) under the JSON
 * keys named in each @SerializedName, and it is Parcelable so it can be passed between Android
 * components.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class JsonDepotOverview implements IServiceObject, Parcelable {
    @Override
    @SerializedName("Locale")
    public abstract String locale();

    @SerializedName("Depots")
    public abstract List<Depot> depots();

    @SerializedName("WithCalculation")
    public abstract boolean withCalculation();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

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
     * Both boolean properties start as false because an AutoValue builder cannot build with an
     * unset primitive. The string and list properties are left to the caller.
     */
    public static Builder builder() {
        return new $$AutoValue_JsonDepotOverview.Builder()
                .isNullValueForbidden(false)
                .withCalculation(false);
    }

    /**
     * nullSafe() maps a JSON null to a null overview, and a null overview back to JSON null.
     */
    public static TypeAdapter<JsonDepotOverview> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonDepotOverview.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder locale(final String locale);

        public abstract Builder depots(final List<Depot> depots);

        public abstract Builder isNullValueForbidden(final boolean isNullValueForbidden);

        public abstract Builder requestKey(final String requestKey);

        public abstract Builder responseKey(final String responseKey);

        public abstract Builder signature(final String signature);

        public abstract Builder withCalculation(final boolean withCalculation);

        public abstract JsonDepotOverview build();
    }
}
