/*
 * Identifies a listing by four optional strings (idType, id, exchangeId and currencyId), read from
 * JSON under the same names. isValid checks that all four are filled. compareTo orders identifiers
 * field by field, so they can be sorted and compared alongside the other model types.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import core.AnalysisDetailView;

@AutoValue
public abstract class Identifier implements Parcelable, Comparable<Identifier> {

    /**
     * Orders by idType, then id, then exchangeId, then currencyId, moving to the next field only
     * on a tie. How two possibly null strings compare is left to AnalysisDetailView's value
     * comparator.
     */
    @Override
    public int compareTo(Identifier another) {

        // A null argument sorts before this identifier, so the result is positive.
        if (another == null) {
            return 1;
        }

        final AnalysisDetailView.ValueComparator comparator = AnalysisDetailView.valueComparator();
        int result = comparator.compare(this.idType(), another.idType());
        if (result == 0) {
            result = comparator.compare(this.id(), another.id());
        }
        if (result == 0) {
            result = comparator.compare(this.exchangeId(), another.exchangeId());
        }
        if (result == 0) {
            result = comparator.compare(this.currencyId(), another.currencyId());
        }
        return result;
    }

    @SerializedName("idType")
    @Nullable
    public abstract String idType();

    @SerializedName("id")
    @Nullable
    public abstract String id();

    @SerializedName("exchangeId")
    @Nullable
    public abstract String exchangeId();

    @SerializedName("currencyId")
    @Nullable
    public abstract String currencyId();

    /**
     * TextUtils.isEmpty is true for both null and "". An identifier with idType, id and exchangeId
     * set but an empty currencyId is therefore invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(idType())
                && !TextUtils.isEmpty(id())
                && !TextUtils.isEmpty(exchangeId())
                && !TextUtils.isEmpty(currencyId());
    }

    public static Builder builder() {
        return new AutoValue_Identifier.Builder();
    }

    public static TypeAdapter<Identifier> typeAdapter(Gson gson) {
        return new AutoValue_Identifier.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder idType(String idType);

        public abstract Builder id(String id);

        public abstract Builder exchangeId(String exchangeId);

        public abstract Builder currencyId(String currencyId);

        public abstract Identifier build();
    }

    public abstract Builder toBuilder();
}
