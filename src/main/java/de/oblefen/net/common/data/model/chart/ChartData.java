/*
 * Public type for chart data, a list of instruments, with static entry points for its Builder and
 * for the Gson TypeAdapter implemented in AutoValue_ChartData.
 */
package de.oblefen.net.common.data.model.chart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ChartData {

    public static Builder builder() {
        return new $AutoValue_ChartData.Builder();
    }

    public static TypeAdapter<ChartData> typeAdapter(Gson gson) {
        return new AutoValue_ChartData.GsonTypeAdapter(gson);
    }

    public abstract List<ChartInstrument> instruments();

    public abstract static class Builder {
        public abstract Builder instruments(List<ChartInstrument> instruments);

        public abstract ChartData builder();
    }

}
