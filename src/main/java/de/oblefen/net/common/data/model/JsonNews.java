/*
 * Wraps a single news item with its numeric id and the IServiceObject envelope (locale, keys,
 * signature) as an immutable AutoValue. builder() presets the primitive id and flag, and clone()
 * rebuilds a copy through the builder. compareTo orders instances by id and then by the wrapped
 * NewsInfo. typeAdapter(gson) gives Gson a null-safe adapter for the JSON keys in each
 * @SerializedName.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class JsonNews implements IServiceObject, IDataObject, Parcelable, Cloneable, Comparable<JsonNews> {
    @SerializedName("ID")
    public abstract int id();

    @SerializedName("News")
    public abstract NewsInfo news();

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
    public JsonNews clone() throws CloneNotSupportedException {
        final Builder builder = builder()
                .id(id())
                .news(news())
                .signature(signature())
                .locale(locale())
                .isNullValueForbidden(isNullValueForbidden())
                .requestKey(requestKey())
                .responseKey(responseKey());

        return builder.build();
    }

    @Override
    public int compareTo(@Nullable final JsonNews rhs) {
        if (rhs == null) {
            return 1;
        }
        final NewsInfo info = news();

        // Ids decide first, by subtraction: id 7 against 4 returns 3 at once, without looking at
        // the news.
        int compared = id() - rhs.id();
        if (0 != compared) {
            return compared;
        }
        // When the ids are equal, the news item breaks the tie only if this side has one. If this
        // side's news is null, the result stays 0 whatever rhs holds.
        if (null != info) {
            compared = info.compareTo(rhs.news());
        }

        return compared;
    }

    /**
     * id and isNullValueForbidden are primitives, so they are preset to keep build() from failing
     * when a caller leaves them out.
     */
    public static Builder builder() {
        return new $$AutoValue_JsonNews.Builder()
                .id(0)
                .isNullValueForbidden(false);
    }

    public static TypeAdapter<JsonNews> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonNews.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(final int id);

        public abstract Builder news(final NewsInfo news);

        public abstract Builder locale(final String locale);

        public abstract Builder isNullValueForbidden(final boolean isNullValueForbidden);

        public abstract Builder requestKey(final String requestKey);

        public abstract Builder responseKey(final String responseKey);

        public abstract Builder signature(final String signature);

        public abstract JsonNews build();
    }
}
