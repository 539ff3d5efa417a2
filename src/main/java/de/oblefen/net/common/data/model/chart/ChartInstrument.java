/*
 * Public type for one chart instrument, with static entry points for building it and for its Gson
 * TypeAdapter.
 */
package de.oblefen.net.common.data.model.chart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ChartInstrument {

    public static Builder builder() {
        return new $AutoValue_ChartInstrument.Builder();
    }

    public static TypeAdapter<ChartInstrument> typeAdapter(Gson gson) {
        // nullSafe wraps the adapter, so a null value is written as JSON null and a JSON null
        // reads back as null before the inner adapter sees it.
        return new AutoValue_ChartInstrument.GsonTypeAdapter(gson).nullSafe();
    }

    public abstract String identifier();

    public abstract boolean hasPreviousDayClose();

    public abstract double previousDayClose();

    @SerializedName("hasOHLC")
    public abstract boolean hasOhlc();

    public abstract List<List<Object>> data();

    public abstract static class Builder {
        public abstract Builder identifier(String identifier);

        public abstract Builder hasPreviousDayClose(boolean hasPreviousDayClose);

        public abstract Builder previousDayClose(double previousDayClose);

        public abstract Builder hasOhlc(boolean hasOhlc);

        public abstract Builder data(List<List<Object>> data);

        /**
         * Throws IllegalStateException if hasPreviousDayClose, previousDayClose or hasOhlc was not
         * set.
         */
        public abstract ChartInstrument builder();
    }

}
