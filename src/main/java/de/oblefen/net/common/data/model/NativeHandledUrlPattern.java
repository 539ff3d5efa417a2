package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class NativeHandledUrlPattern implements Parcelable {

	@SerializedName("UrlPattern")
	public abstract String urlPattern();

	@SerializedName("IsNewsPattern")
	public abstract boolean isNewsPattern();

	@SerializedName("InstrumentType")
	public abstract int instrumentType();
	/**
	 * @return new builder for this class
	 */
	public static Builder builder() {
		// Presets instrumentType and isNewsPattern, so urlPattern, the only reference property, is
		// the one value build() still requires, and it must be non-null.
		return new $$AutoValue_NativeHandledUrlPattern.Builder().instrumentType(0)
				.isNewsPattern(false);
	}

	/**
	 * @return GsonTypeAdapter for {@link NativeHandledUrlPattern}
	 */
	public static TypeAdapter<NativeHandledUrlPattern> typeAdapter(Gson gson) {
		// nullSafe() reads a JSON null as a null pattern and writes null back as JSON null.
		return new $AutoValue_NativeHandledUrlPattern.GsonTypeAdapter(gson).nullSafe();
	}

	public abstract Builder toBuilder();

	@SuppressWarnings("Convert2AutoValue")
	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder urlPattern(String urlPattern);

		public abstract Builder isNewsPattern(boolean isNewsPattern);

		public abstract Builder instrumentType(int instrumentType);

		/**
		 * Build the near object. Some fields to be set before:
		 * <ol>
		 * <li>{@link #instrumentType(int)} will be set to 0 if not set</li>
		 * <li>{@link #isNewsPattern(boolean)} will be set to false if not set</li>
		 * </ol>
		 * 
		 * @return new {@link NativeHandledUrlPattern} object
		 */
		public abstract NativeHandledUrlPattern build();

	}
}
