/*
 * Immutable value type for one video entry read from JSON, with title, topic, image and video
 * URLs, file name, date and ISIN, plus the request metadata accessors it overrides (ad id, locale,
 * keys, signature and the null-value flag). Instances come from builder() or from the Gson adapter
 * returned by typeAdapter(), whose @SerializedName keys map the capitalised JSON names onto the
 * accessors.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Json representation of a video
 * 
 */
@AutoValue
public abstract class JsonVideo implements IServiceObject, IAdInfo, Parcelable {
	@NonNull
	@SerializedName("Title")
	public abstract String title();

	@NonNull
	@SerializedName("Topic")
	public abstract String topic();

	@NonNull
	@SerializedName("ImageURL")
	public abstract String imageUrl();

	@NonNull
	@SerializedName("VideoNr")
	public abstract int videoNr();

	@NonNull
	@SerializedName("VideoURL")
	public abstract String videoUrl();

	@NonNull
	@SerializedName("FileName")
	public abstract String fileName();

	/**
	 * Held as a java.util.Date, so the Gson instance passed to typeAdapter decides how the JSON
	 * "Date" value is turned into a Date.
	 */
	@NonNull
	@SerializedName("Date")
	public abstract Date date();

	@NonNull
	@SerializedName("ISIN")
	public abstract String isin();

	@Override
	@SerializedName("AdId")
	public abstract String adId();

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

	/**
	 * @return new builder for this class
	 */
	public static Builder builder() {
		// Presets the two primitives so build() does not throw when a caller leaves them unset;
		// every reference property lacks @Nullable, so each must still be set or AutoValue's
		// build() throws IllegalStateException.
		return new $$AutoValue_JsonVideo.Builder().isNullValueForbidden(false).videoNr(0);
	}

	/**
	 * @return GsonTypeAdapter for {@link JsonVideo}
	 */
	public static TypeAdapter<JsonVideo> typeAdapter(Gson gson) {
		// nullSafe() lets a JSON null read as a null JsonVideo, and a null JsonVideo write as JSON
		// null, without reaching the AutoValue adapter.
		return new $AutoValue_JsonVideo.GsonTypeAdapter(gson).nullSafe();
	}

	/**
	 * JsonVideo Builder
	 */
	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder title(String title);

		public abstract Builder topic(String topic);

		public abstract Builder imageUrl(String imageUrl);

		public abstract Builder videoNr(int videoNr);

		public abstract Builder videoUrl(String videoUrl);

		public abstract Builder fileName(String fileName);

		public abstract Builder date(Date date);

		public abstract Builder isin(String isin);

		public abstract Builder locale(String locale);

		public abstract Builder signature(String signature);

		public abstract Builder requestKey(String requestKey);

		public abstract Builder responseKey(String responseKey);

		public abstract Builder isNullValueForbidden(boolean b);

		public abstract Builder adId(String adId);

		/**
		 * Build the near object. Some fields to be set before:
		 * <ol>
		 * <li>{@link #videoNr(int)} will be set to 0 if not set</li>
		 * <li>{@link #isNullValueForbidden(boolean)} will be set to false if not set</li>
		 * </ol>
		 * 
		 * @return new {@link JsonVideo} object
		 */
		public abstract JsonVideo build();
	}
}
