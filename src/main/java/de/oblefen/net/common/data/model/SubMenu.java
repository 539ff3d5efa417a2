/*
 * Stores one submenu entry as an immutable AutoValue object read from JSON. Both name and method
 * are required strings. compareTo orders entries by name and then by method.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import core.AnalysisDetailView;

@AutoValue
public abstract class SubMenu implements Parcelable, Comparable<SubMenu> {

    @SerializedName("Name")
    public abstract String name();

    @SerializedName("Method")
    public abstract String method();

    public abstract Builder toBuilder();

    public static Builder builder() {
        // There are no presets, so build() throws IllegalStateException unless both name and
        // method are set.
        return new AutoValue_SubMenu.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder name(String value);

        public abstract Builder method(String value);

        public abstract SubMenu build();
    }

    public static TypeAdapter<SubMenu> typeAdapter(Gson gson) {
        return new AutoValue_SubMenu.GsonTypeAdapter(gson).nullSafe();
    }

    @Override
    public int compareTo(SubMenu other) {
        if (other == null) {
            return 1;
        }

        AnalysisDetailView.ObjectComparator objectComparator = AnalysisDetailView.objectComparator();

        int result = objectComparator.compare(name(), other.name());
        if (result == 0) {
            result = objectComparator.compare(method(), other.method());
        }
        return result;
    }
}
