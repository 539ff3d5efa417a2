/*
 * Represents one table block as an immutable AutoValue object read from JSON. It holds style and
 * mod ints, an optional headline, ident and ad id, and an optional list of KeyValue rows. clone()
 * copies the rows deeply by cloning each KeyValue. compareTo orders by headline, rows, styleMode,
 * mod and then adId, and never looks at ident.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class TableInfo implements Parcelable, Cloneable, IAdInfo, Comparable<TableInfo> {

    @SerializedName("StyleMode")
    public abstract int styleMode();

    @SerializedName("Mod")
    public abstract int mod();

    @SerializedName("Headline")
    @Nullable
    public abstract String headline();

    @SerializedName("Ident")
    @Nullable
    public abstract String ident();

    /**
     * Overrides the IAdInfo accessor, so the table's ad id can also be read through that
     * interface.
     */
    @Override
    @SerializedName("AdId")
    @Nullable
    public abstract String adId();

    /**
     * Nullable. A null list and an empty list are kept distinct, both by clone() and when passed
     * to the list comparator.
     */
    @SerializedName("Values")
    @Nullable
    public abstract List<KeyValue> values();

    @Override
    public TableInfo clone() throws CloneNotSupportedException {
        TableInfo.Builder builder = TableInfo.builder()
                .styleMode(styleMode())
                .mod(mod())
                .headline(headline())
                .ident(ident())
                .adId(adId());

        // When values() is null the builder property stays unset, so the clone's values() is also
        // null. An empty list gives a new empty list.
        if (values() != null) {
            List<KeyValue> values = new ArrayList<>();
            for (KeyValue key : values()) {
                values.add(key.clone());
            }

            builder.values(values);
        }

        return builder.build();
    }

    @Override
    public int compareTo(TableInfo other) {
        if (other == null) {
            return 1;
        }

        AnalysisDetailView.ObjectComparator objectComparator = AnalysisDetailView.objectComparator();
        AnalysisDetailView.ListComparator<KeyValue> listComparator = AnalysisDetailView.listComparator(KeyValue.class);

        int result = objectComparator.compare(headline(), other.headline());
        if (result == 0) {
            result = listComparator.compare(values(), other.values());
        }
        if (result == 0) {
            // The ints use subtraction; for example, styleMode 1 against 3 gives -2, so this table
            // sorts first.
            result = styleMode() - other.styleMode();
        }
        if (result == 0) {
            result = mod() - other.mod();
        }
        if (result == 0) {
            result = objectComparator.compare(adId(), other.adId());
        }
        return result;
    }

    public abstract Builder toBuilder();

    /**
     * Presets styleMode and mod to 0; headline, ident, adId and values are nullable and start as
     * null.
     */
    public static Builder builder() {
        return new AutoValue_TableInfo.Builder()
                .styleMode(0)
                .mod(0);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder styleMode(int value);

        public abstract Builder mod(int value);

        public abstract Builder headline(String value);

        public abstract Builder ident(String value);

        public abstract Builder adId(String value);

        public abstract Builder values(List<KeyValue> value);

        public abstract TableInfo build();
    }

    /**
     * nullSafe() maps JSON null to a null TableInfo and back.
     */
    public static TypeAdapter<TableInfo> typeAdapter(Gson gson) {
        return new AutoValue_TableInfo.GsonTypeAdapter(gson).nullSafe();
    }
}
