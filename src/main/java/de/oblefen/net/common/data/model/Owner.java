/*
 * Identifies the owner of a portfolio entry as an immutable AutoValue object read from JSON. It
 * holds an id and provider string plus two long portfolio ids. isValid requires both strings to be
 * present, and compareTo orders by provider, id, portfolio id and then entry id.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import core.AnalysisDetailView;

@AutoValue
public abstract class Owner implements Parcelable, Comparable<Owner> {

    @SerializedName("id")
    public abstract String id();

    @SerializedName("provider")
    public abstract String provider();

    /**
     * The JSON key is spelled "ownerPortofolioId" and must match incoming data. The annotation
     * lets the accessor use a different spelling.
     */
    @SerializedName("ownerPortofolioId")
    public abstract long ownerPortfolioId();

    @SerializedName("ownerPortofolioEntryId")
    public abstract long ownerPortfolioEntryId();

    public abstract Builder toBuilder();

    /**
     * There are no presets and all four properties are non-nullable, so build() throws
     * IllegalStateException unless every one is set, including both long ids.
     */
    public static Builder builder() {
        return new AutoValue_Owner.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String value);

        public abstract Builder provider(String value);

        public abstract Builder ownerPortfolioId(long value);

        public abstract Builder ownerPortfolioEntryId(long value);

        public abstract Owner build();
    }

    public static TypeAdapter<Owner> typeAdapter(Gson gson) {
        return new AutoValue_Owner.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so a valid owner needs both a provider
     * and an id with content.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(provider()) && !TextUtils.isEmpty(id());
    }

    @Override
    public int compareTo(Owner other) {
        if (other == null) {
            return 1;
        }

        AnalysisDetailView.ObjectComparator objectComparator = AnalysisDetailView.objectComparator();
        AnalysisDetailView.LongComparator longComparator = AnalysisDetailView.longComparator();

        int result = objectComparator.compare(provider(), other.provider());
        if (result == 0) {
            result = objectComparator.compare(id(), other.id());
        }
        if (result == 0) {
            result = longComparator.compare(ownerPortfolioId(), other.ownerPortfolioId());
        }
        if (result == 0) {
            result = longComparator.compare(ownerPortfolioEntryId(), other.ownerPortfolioEntryId());
        }
        return result;
    }
}
