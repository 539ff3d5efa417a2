/*
 * Groups Instrument values under a name, read from the JSON keys Name and Instruments. It provides
 * a deep clone and the ordering used when whole instruments are compared.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class InstrumentGroup implements Parcelable, Cloneable, Comparable<InstrumentGroup> {

    @SerializedName("Name")
    public abstract String name();

    @SerializedName("Instruments")
    public abstract List<Instrument> instruments();

    public static Builder builder() {
        return new AutoValue_InstrumentGroup.Builder();
    }

    public static TypeAdapter<InstrumentGroup> typeAdapter(Gson gson) {
        return new AutoValue_InstrumentGroup.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder name(String name);

        public abstract Builder instruments(List<Instrument> instruments);

        public abstract InstrumentGroup build();
    }

    /**
     * Copies the name and clones each Instrument into a new list. Each of those clones its own
     * groups in turn, so nesting of any depth is copied.
     */
    @Override
    public InstrumentGroup clone() throws CloneNotSupportedException {
        Builder builder = builder()
                .name(this.name());

        if (this.instruments() != null) {
            List<Instrument> clonedInstruments = new ArrayList<>();
            for (Instrument instrument : this.instruments()) {
                clonedInstruments.add(instrument.clone());
            }
            builder.instruments(clonedInstruments);
        }

        return builder.build();
    }

    public abstract Builder toBuilder();

    /**
     * Null sorts first. Otherwise the names decide, and the instrument lists are compared only
     * when the names tie.
     */
    @Override
    public int compareTo(InstrumentGroup another) {
        if (another == null) {
            return 1;
        }

        final AnalysisDetailView.ValueComparator stringComparator = AnalysisDetailView.valueComparator();
        final AnalysisDetailView.ListComparator instruments = AnalysisDetailView.listComparator(Instrument.class);

        int result = stringComparator.compare(this.name(), another.name());
        if (result == 0) {
            result = instruments.compare(this.instruments(), another.instruments());
        }
        return result;
    }
}
