/*
 * Configures one ad placement as an immutable AutoValue object read from JSON. It holds an
 * optional format id, a required SmartAdFormatType and an optional page override. clone() rebuilds
 * a copy through the builder, and compareTo orders by format id, then type, then page override.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import core.AnalysisDetailView;

@AutoValue
public abstract class SmartAdFormat implements Parcelable, Cloneable, Comparable<SmartAdFormat> {

    @Nullable
    @SerializedName("FormatId")
    public abstract String formatId();

    @SerializedName("SmartAdFormatType")
    public abstract SmartAdFormatType smartAdFormatType();

    @SerializedName("OverridePageId")
    @Nullable
    public abstract String overridePageId();

    public abstract Builder toBuilder();

    @Override
    public SmartAdFormat clone() throws CloneNotSupportedException {
        return SmartAdFormat.builder()
                .formatId(formatId())
                .smartAdFormatType(smartAdFormatType())
                .overridePageId(overridePageId())
                .build();
    }

    public static Builder builder() {
        return new AutoValue_SmartAdFormat.Builder();
    }

    @Override
    public int compareTo(SmartAdFormat other) {
        if (other == null) {
            return 1;
        }

        AnalysisDetailView.ObjectComparator objectComparator = AnalysisDetailView.objectComparator();

        int result = objectComparator.compare(formatId(), other.formatId());
        if (result == 0) {
            // Enum compareTo follows the declaration order in SmartAdFormatType, so CONTENT_AD
            // sorts before FOOTER. Reordering those constants changes this sort.
            result = smartAdFormatType().compareTo(other.smartAdFormatType());
        }
        if (result == 0) {
            result = objectComparator.compare(overridePageId(), other.overridePageId());
        }
        return result;
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder formatId(String value);

        public abstract Builder smartAdFormatType(SmartAdFormatType value);

        public abstract Builder overridePageId(String value);

        public abstract SmartAdFormat build();
    }

    public static TypeAdapter<SmartAdFormat> typeAdapter(Gson gson) {
        return new AutoValue_SmartAdFormat.GsonTypeAdapter(gson).nullSafe();
    }
}
