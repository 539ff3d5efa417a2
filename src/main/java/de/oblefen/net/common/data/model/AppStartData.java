/*
 * Immutable, Parcelable pairing of a JsonHome with a JsonDefinition. It is created through its
 * Builder and exposes a factory for its Gson adapter.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AppStartData implements Parcelable {

	public abstract JsonHome home();

	public abstract JsonDefinition definitions();


	public static Builder builder() {
		return new AutoValue_AppStartData.Builder();
	}


	@AutoValue.Builder
	public static abstract class Builder {

		public abstract Builder home(JsonHome home);

		public abstract Builder definitions(JsonDefinition definition);

		public abstract AppStartData build();
	}
	
	/**
	 * nullSafe makes the returned adapter read a JSON null as null and write a null reference as a
	 * JSON null.
	 */
	public static TypeAdapter<AppStartData> typeAdapter(Gson gson) {
		return new AutoValue_AppStartData.GsonTypeAdapter(gson).nullSafe();
	}

}
