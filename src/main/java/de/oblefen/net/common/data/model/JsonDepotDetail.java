/*
 * Immutable value that groups a depot's DepotInstrumentGroup list with its Depot, id, type and the
 * shared service header fields. Gson maps it through the adapter from typeAdapter, Android passes
 * it as a Parcelable that the generated subclass implements, and builder or toBuilder create
 * instances.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class JsonDepotDetail implements IServiceObject, Parcelable {

    @SerializedName("ID")
    public abstract int id();

    @SerializedName("Type")
    public abstract int type();

    @SerializedName("InstrumentGroups")
    public abstract List<DepotInstrumentGroup> instrumentGroups();

    @SerializedName("Depot")
    public abstract Depot depot();

    @SerializedName("Signature")
    public abstract String signature();

    @SerializedName("Locale")
    public abstract String locale();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    @SerializedName("RequestKey")
    public abstract String requestKey();

    @SerializedName("ResponseKey")
    public abstract String responseKey();

    public abstract Builder toBuilder();

    /**
     * No defaults are preset here, so id, type and isNullValueForbidden must be set before build,
     * as must every object property.
     */
    public static Builder builder() {
        return new AutoValue_JsonDepotDetail.Builder();
    }

    /**
     * nullSafe maps a null instance to JSON null and JSON null back to null.
     */
    public static TypeAdapter<JsonDepotDetail> typeAdapter(Gson gson) {
        return new AutoValue_JsonDepotDetail.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(int id);

        public abstract Builder type(int type);

        /**
         * The parameter name differs from the property; AutoValue matches the setter to
         * instrumentGroups by its method name.
         */
        public abstract Builder instrumentGroups(List<DepotInstrumentGroup> instrumentList);

        public abstract Builder depot(Depot depot);

        public abstract Builder signature(String signature);

        public abstract Builder locale(String locale);

        public abstract Builder isNullValueForbidden(boolean isNullValueForbidden);

        public abstract Builder requestKey(String requestKey);

        public abstract Builder responseKey(String responseKey);

        public abstract JsonDepotDetail build();
    }

}
