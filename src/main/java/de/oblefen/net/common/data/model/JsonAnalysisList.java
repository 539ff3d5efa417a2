/*
 * Immutable value holding a list of JsonAnalysis entries together with limit, offset, index id and
 * the service header fields. Gson reads and writes it through the adapter returned by typeAdapter,
 * and the JSON keys come from the SerializedName annotations. AutoValue generates the concrete
 * subclass, its builder and the adapter, so every value is read through the abstract accessors.
 * builder presets limit, indexId and isNullValueForbidden, and every other property has to be set
 * before build.
 */
package de.oblefen.net.common.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class JsonAnalysisList implements IServiceObject, Cloneable {

    @SerializedName("Limit")
    public abstract int limit();

    /**
     * Parsed and written with the Date adapter of the Gson instance given to typeAdapter, so that
     * instance's date format decides which strings are accepted.
     */
    @SerializedName("Offset")
    public abstract Date offset();

    @SerializedName("Analyses")
    public abstract List<JsonAnalysis> analyses();

    @SerializedName("IndexId")
    public abstract int indexId();

    @SerializedName("Signature")
    public abstract String signature();

    @SerializedName("Locale")
    public abstract String locale();

    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    @SerializedName("RequestKey")
    public abstract String requestKey();

    @SerializedName("ResponseKey")
    public abstract String responseKey();


    public abstract Builder toBuilder();

    /**
     * Rebuilds the instance from its own accessors instead of calling super.clone, so the copy
     * shares the same Date and List references as the original.
     */
    @Override
    public JsonAnalysisList clone() throws CloneNotSupportedException {
        return builder()
                .limit(limit())
                .offset(offset())
                .analyses(analyses())
                .indexId(indexId())
                .signature(signature())
                .locale(locale())
                .isNullValueForbidden(isNullValueForbidden())
                .requestKey(requestKey())
                .responseKey(responseKey())
                .build();
    }

    /**
     * Presets the three primitive properties to 0, 0 and false, so callers only have to set the
     * object properties before build.
     */
    public static Builder builder() {
        return new AutoValue_JsonAnalysisList.Builder()
                .limit(0)
                .indexId(0)
                .isNullValueForbidden(false);
    }

    /**
     * nullSafe makes the adapter write JSON null for a null instance and return null when it reads
     * JSON null.
     */
    public static TypeAdapter<JsonAnalysisList> typeAdapter(Gson gson) {
        return new AutoValue_JsonAnalysisList.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder limit(int limit);

        public abstract Builder offset(Date offset);

        public abstract Builder analyses(List<JsonAnalysis> analyses);

        public abstract Builder indexId(int indexId);

        public abstract Builder signature(String signature);

        public abstract Builder locale(String locale);

        public abstract Builder isNullValueForbidden(boolean isNullValueForbidden);

        public abstract Builder requestKey(String requestKey);

        public abstract Builder responseKey(String responseKey);

        public abstract JsonAnalysisList build();
    }


}
