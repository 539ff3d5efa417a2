/*
 * Immutable page of videos for one ISIN, carrying an Offset date and a Limit count alongside the
 * request metadata accessors it overrides. Only videos() is @Nullable, builder() presets the two
 * primitives, and clone() rebuilds through a new builder, so a copy passes the same checks as any
 * freshly built instance.
 */
package de.oblefen.net.common.data.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
@AutoValue
public abstract class JsonVideoList implements IServiceObject, Cloneable {
	@Nullable
	@SerializedName("Videos")
	public abstract List<JsonVideo> videos();

	@SerializedName("Offset")
	public abstract Date offset();

	@SerializedName("Limit")
	public abstract int limit();

	@SerializedName("ISIN")
	public abstract String isin();

	@Override
	@SerializedName("IsNullValueForbidden")
	public abstract boolean isNullValueForbidden();

	@Override
	@SerializedName("Locale")
	public abstract String locale();

	@Override
	@SerializedName("RequestKey")
	public abstract String requestKey();

	@Override
	@SerializedName("ResponseKey")
	public abstract String responseKey();

	@Override
	@SerializedName("Signature")
	public abstract String signature();

	@SuppressWarnings("SameReturnValue")
	@Override
	public JsonVideoList clone() throws CloneNotSupportedException {
		// Copies every property through builder() instead of Object.clone(), so no
		// CloneNotSupportedException can arise here and the copy is an equal AutoValue instance.
		return builder()
				.limit(limit())
				.offset(offset())
				.videos(videos())
				.isin(isin())
				.signature(signature())
				.locale(locale())
				.isNullValueForbidden(isNullValueForbidden())
				.requestKey(requestKey())
				.responseKey(responseKey()).build();
	}

	/**
	 * @return new builder for this class
	 */
	public static Builder builder() {
		// Starts with limit 0 and isNullValueForbidden false; offset, isin, locale, signature,
		// requestKey and responseKey get no default and must be set before build().
		return new $AutoValue_JsonVideoList.Builder().isNullValueForbidden(false).limit(0);
	}

	/**
	 * @return GsonTypeAdapter for {@link JsonVideoList}
	 */
	public static TypeAdapter<JsonVideoList> typeAdapter(Gson gson) {
		// nullSafe() maps JSON null to a null list object and back.
		return new AutoValue_JsonVideoList.GsonTypeAdapter(gson).nullSafe();
	}

	@AutoValue.Builder
	abstract public static class Builder {
		public abstract Builder videos(List<JsonVideo> videos);

		public abstract Builder offset(Date offset);

		public abstract Builder limit(int limit);

		public abstract Builder isin(String isin);

		public abstract Builder locale(String locale);

		public abstract Builder signature(String signature);

		public abstract Builder requestKey(String requestKey);

		public abstract Builder responseKey(String responseKey);

		public abstract Builder isNullValueForbidden(boolean b);

		/**
		 * Build the near object. Some fields to be set before:
		 * <ol>
		 * <li>{@link #limit(int)} will be set to 0 if not set</li>
		 * <li>{@link #isNullValueForbidden(boolean)} will be set to false if not set</li>
		 * </ol>
		 *
		 * @return new {@link JsonVideoList} object
		 */
		public abstract JsonVideoList build();
	}
}
