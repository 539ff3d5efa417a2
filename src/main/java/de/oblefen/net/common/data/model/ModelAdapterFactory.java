/*
 * Gson adapter factory for the model types; create() returns its AutoValue implementation, which
 * MobileExtras.getGsonBuilder registers.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class ModelAdapterFactory implements TypeAdapterFactory {

	public static ModelAdapterFactory create() {
		return new AutoValueGson_ModelAdapterFactory();
	}
}
