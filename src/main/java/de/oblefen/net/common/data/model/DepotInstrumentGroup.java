/*
 * Pairs a name with a list of DepotInstrument positions, read from the JSON keys Name and
 * Instruments by the Gson adapter from typeAdapter and built in code with the Builder.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class DepotInstrumentGroup implements Parcelable {

    @SerializedName("Name")
    public abstract String name();

    @SerializedName("Instruments")
    public abstract List<DepotInstrument> instruments();


    public static Builder builder() {
        return new AutoValue_DepotInstrumentGroup.Builder();
    }

    public static TypeAdapter<DepotInstrumentGroup> typeAdapter(Gson gson) {
        return new AutoValue_DepotInstrumentGroup.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder name(String name);

        public abstract Builder instruments(List<DepotInstrument> instruments);

        public abstract DepotInstrumentGroup build();
    }

    public abstract Builder toBuilder();
}
