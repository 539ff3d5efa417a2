/*
 * Groups a title with a list of ChartInstrument entries as an immutable value read from JSON
 * through typeAdapter. Boxes are ordered by title first, then by their instrument lists. Both
 * properties are nullable and builder() presets nothing, so an empty box can be built.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class ChartBox implements Parcelable, Comparable<ChartBox> {

    @SerializedName("Title")
    @Nullable
    public abstract String title();

    @SerializedName("ChartInstruments")
    @Nullable
    public abstract List<ChartInstrument> chartInstruments();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_ChartBox.Builder();
    }

    public static TypeAdapter<ChartBox> typeAdapter(Gson gson) {
        return new $AutoValue_ChartBox.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * A null argument returns 1. The list step runs only when the titles tie, and it hands element
     * comparison to AnalysisDetailView's list comparator for ChartInstrument.
     */
    @Override
    public int compareTo(ChartBox otherChartBox) {
        if (otherChartBox == null)
            return 1;

        int result;

        AnalysisDetailView.StringComparator strA = AnalysisDetailView.stringComparator();
        AnalysisDetailView.ListComparator lstChartInstruments = AnalysisDetailView.listComparator(ChartInstrument.class);

        String thisTitle = title();
        String otherTitle = otherChartBox.title();
        result = strA.compare(thisTitle, otherTitle);

        if (result == 0)
            result = lstChartInstruments.compare(chartInstruments(), otherChartBox.chartInstruments());

        return result;
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder title(@Nullable String value);

        public abstract Builder chartInstruments(@Nullable List<ChartInstrument> value);

        public abstract ChartBox build();
    }
}
