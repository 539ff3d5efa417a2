/*
 * Groups a list of Arbitrage entries under one ISIN string, read from the JSON keys "Isin" and
 * "List". It offers a Builder, toBuilder for modified copies, and a null-safe Gson adapter.
 */
package de.oblefen.net.common.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Arbitrages {

    @SerializedName("Isin")
    public abstract String isin();

    @SerializedName("List")
    public abstract List<Arbitrage> list();

    public static Builder builder() {
        return new AutoValue_Arbitrages.Builder();
    }

    public abstract Builder toBuilder();

     @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder isin(String isin);

        public abstract Builder list(List<Arbitrage> list);

        public abstract Arbitrages build();

    }

    /**
     * Each element of the list is handled by the Arbitrage adapter that is registered with the
     * given Gson.
     */
    public static TypeAdapter<Arbitrages> typeAdapter(Gson gson) {
        return new AutoValue_Arbitrages.GsonTypeAdapter(gson).nullSafe();
    }

}
