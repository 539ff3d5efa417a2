/*
 * Describes a group of instrument lists as an immutable AutoValue that carries the IServiceObject
 * envelope (locale, keys, signature) and the IDisclaimer text. Instances are made through
 * builder(), which presets the int and boolean properties. clone() copies an instance through that
 * same builder, and compareTo orders instances by key, ident, offset, the nested groups and
 * period. Gson reads and writes it under the JSON keys of each @SerializedName, through the
 * adapter returned by typeAdapter(gson).
 */
package de.oblefen.net.common.data.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class JsonInstrumentGroup implements IServiceObject, IDataObject, Cloneable, Comparable<JsonInstrumentGroup>, IDisclaimer {
    @SerializedName("Ident")
    public abstract int ident();

    @SerializedName("Offset")
    public abstract int offset();

    @Override
    @SerializedName("Disclaimer")
    public abstract String disclaimer();

    @SerializedName("BannerTag")
    public abstract BannerTag bannerTag();

    @SerializedName("MergeMode")
    public abstract int mergeMode();

    @SerializedName("Key")
    public abstract String key();

    @SerializedName("Period")
    public abstract int period();

    @SerializedName("InstrumentGroups")
    public abstract List<InstrumentGroup> instrumentGroups();

    @Override
    @SerializedName("Locale")
    public abstract String locale();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    @Override
    @SerializedName("RequestKey")
    public abstract String requestKey();

    @Override
    @SerializedName("ResponseKey")
    public abstract String responseKey();

    @Override
    @SerializedName("Signature")
    public abstract String signature();

    public abstract Builder toBuilder();

    @Override
    public JsonInstrumentGroup clone() throws CloneNotSupportedException {
        final Builder builder = builder();
        builder
            .key(key())
            .ident(ident())
            .offset(offset())
            .disclaimer(disclaimer())
            .period(period())
            .instrumentGroups(instrumentGroups())
            .mergeMode(mergeMode())
            .responseKey(responseKey())
            .requestKey(requestKey())
            .signature(signature())
            .locale(locale())
            .isNullValueForbidden(isNullValueForbidden());

        // bannerTag is passed to the builder only when it is present, so a null tag is left unset
        // rather than set explicitly.
        if (bannerTag() != null) {
            builder.bannerTag(bannerTag());
        }

        return builder.build();
    }

    @Override
    public int compareTo(@Nullable final JsonInstrumentGroup rhs) {
        // Any instance compares greater than null, and the early return keeps rhs from being
        // dereferenced below.
        if (rhs == null) {
            return 1;
        }
        final AnalysisDetailView.StringComparator stringComparator = AnalysisDetailView.stringComparator();
        final AnalysisDetailView.ListComparator groupComparator = AnalysisDetailView.comparatorOf(InstrumentGroup.class);
        int compared = stringComparator.compare(key(), rhs.key());

        if (0 == compared) {
            // Ties on key fall to the int properties, compared by subtraction: ident 3 against 5
            // gives -2, so this group sorts first. mergeMode, disclaimer and bannerTag are never
            // compared.
            compared = ident() - rhs.ident();
        }

        if (0 == compared) {
            compared = offset() - rhs.offset();
        }

        if (0 == compared) {
            compared = groupComparator.compare(instrumentGroups(), rhs.instrumentGroups());
        }

        if (0 == compared) {
            compared = period() - rhs.period();
        }

        return compared;
    }

    /**
     * Every primitive property starts at 0 or false, because an AutoValue builder cannot build
     * while one of them is unset.
     */
    public static Builder builder() {
        return new $AutoValue_JsonInstrumentGroup.Builder()
                .isNullValueForbidden(false)
                .ident(0)
                .offset(0)
                .period(0)
                .mergeMode(0);
    }

    /**
     * Returns the generated adapter without the nullSafe() wrapping that the other model types
     * apply.
     */
    public static TypeAdapter<JsonInstrumentGroup> typeAdapter(Gson gson) {
        return new AutoValue_JsonInstrumentGroup.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder ident(final int ident);

        public abstract Builder offset(final int offset);

        public abstract Builder disclaimer(final String disclaimer);

        public abstract Builder bannerTag(final BannerTag bannerTag);

        public abstract Builder mergeMode(final int mergeMode);

        public abstract Builder key(final String key);

        public abstract Builder period(final int period);

        public abstract Builder instrumentGroups(final List<InstrumentGroup> instrumentGroups);

        public abstract Builder locale(final String locale);

        public abstract Builder isNullValueForbidden(final boolean isNullValueForbidden);

        public abstract Builder requestKey(final String requestKey);

        public abstract Builder responseKey(final String responseKey);

        public abstract Builder signature(final String signature);

        public abstract JsonInstrumentGroup build();
    }
}
