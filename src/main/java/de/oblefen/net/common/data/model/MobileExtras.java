package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MobileExtras implements Parcelable {

	/**
	 * Created on first use and then shared. Every caller gets the same GsonBuilder, so settings
	 * one caller adds carry into every Gson created from it later.
	 */
	protected static GsonBuilder sGsonBuilder;

	// region Methods
	/**
	 * Returns a GsonBuilder with the model type adapters registered. Used e.g. to parse the passthrough field of
	 * Limits.
	 * 
	 * @return valid and prepared GsonBuilder
	 */
	public static GsonBuilder getGsonBuilder() {
		if(sGsonBuilder == null) {
			sGsonBuilder = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory
					.create());
		}
		return sGsonBuilder;
	}
	
	@SerializedName("mobile_instrumentid")
	public abstract int instrumentId();

	@SerializedName("mobile_instrumenttype")
	public abstract int instrumentType();

	@Nullable
	@SerializedName("mobile_notice")
	public abstract String notice();

	@Nullable
	@SerializedName("mobile_exchangename")
	public abstract String exchangeName();

	// endregion Methods

	public boolean isValid() {
		// Always true, so Limit.isValid() only needs passthrough to parse for this part of its
		// check.
		return true;
	}

	public abstract Builder toBuilder();

	/**
	 * @return new builder for this class
	 */
	public static Builder builder() {
		// No defaults are preset. instrumentId and instrumentType must be set before build(), or
		// it throws IllegalStateException; notice and exchangeName may stay null.
		return new $$AutoValue_MobileExtras.Builder();
	}

	/**
	 * @return GsonTypeAdapter for {@link MobileExtras}
	 */
	public static TypeAdapter<MobileExtras> typeAdapter(Gson gson) {
		return new $AutoValue_MobileExtras.GsonTypeAdapter(gson).nullSafe();
	}

	@AutoValue.Builder
	public abstract static class Builder {
		/**
		 * Sets the instrument id.
		 * 
		 * @param instrumentId instrument id
		 * @return same builder object
		 */
		public abstract Builder instrumentId(int instrumentId);

		/**
		 * Sets the instrument type.
		 * 
		 * @param type instrument type
		 * @return same builder object
		 */
		public abstract Builder instrumentType(int type);

		/**
		 * Sets the notice.
		 * 
		 * @param notice notice
		 * @return same builder object
		 */
		public abstract Builder notice(String notice);

		/**
		 * Sets the exchange name.
		 * 
		 * @param exchangeName exchange name
		 * @return same builder object
		 */
		public abstract Builder exchangeName(String exchangeName);

		/**
		 * @return new {@link MobileExtras} object
		 */
		public abstract MobileExtras build();
	}
}
