/*
 * Adds a Gson TypeAdapter for AppStartData that writes and reads its home and definitions
 * properties as a JSON object with those two keys. The adapter gets one delegate adapter for each
 * property type from Gson when it is built, and reuses them for every write and read.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AppStartData extends $$AutoValue_AppStartData {

  $AutoValue_AppStartData(JsonHome home, JsonDefinition definitions) {
    super(home, definitions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartData> {
    private final TypeAdapter<JsonHome> jsonHome_adapter;
    private final TypeAdapter<JsonDefinition> jsonDefinition_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.jsonHome_adapter = gson.getAdapter(JsonHome.class);
      this.jsonDefinition_adapter = gson.getAdapter(JsonDefinition.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartData object) throws IOException {
      // A null AppStartData is written as JSON null; read maps JSON null back to a null result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("home");
      jsonHome_adapter.write(jsonWriter, object.home());
      jsonWriter.name("definitions");
      jsonDefinition_adapter.write(jsonWriter, object.definitions());
      jsonWriter.endObject();
    }

    @Override
    public AppStartData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      JsonHome home = null;
      JsonDefinition definitions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null property value is consumed and skipped, so that property stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "home": {
            home = jsonHome_adapter.read(jsonReader);
            break;
          }
          case "definitions": {
            definitions = jsonDefinition_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the input do not break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys that were absent or null reach the constructor as null.
      return new AutoValue_AppStartData(home, definitions);
    }
  }
}
