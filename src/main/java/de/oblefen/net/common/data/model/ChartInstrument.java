/*
 * Wraps a single BaseData record so that lists of chart instruments can be read from JSON and
 * compared, with the ordering handed to BaseData.compareTo.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChartInstrument implements Parcelable, Comparable<ChartInstrument> {

    @SerializedName("BaseData")
    public abstract BaseData baseData();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_ChartInstrument.Builder();
    }

    public static TypeAdapter<ChartInstrument> typeAdapter(Gson gson) {
        return new $AutoValue_ChartInstrument.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * A present baseData is passed to BaseData.compareTo, which returns 1 when the other's
     * baseData is null. A missing baseData gives -1 against a present one and 0 against another
     * missing one, so missing data sorts first.
     */
    @Override
    public int compareTo(ChartInstrument otherChartInstrument) {
        if (otherChartInstrument == null)
            return 1;

        int result;

        BaseData baseData = baseData();
        if (baseData != null) {
            result = baseData.compareTo(otherChartInstrument.baseData());
        } else {
            if (otherChartInstrument.baseData() != null)
                result = -1;
            else
                result = 0;
        }

        return result;
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder baseData(BaseData value);

        public abstract ChartInstrument build();
    }
}
