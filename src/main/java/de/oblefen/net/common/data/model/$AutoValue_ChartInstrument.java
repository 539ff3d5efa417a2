/*
 * Wraps a single BaseData under the JSON key "BaseData". The adapter reads that key through Gson's
 * BaseData adapter, skips every other key, and writes the one key back.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChartInstrument extends $$AutoValue_ChartInstrument {
  $AutoValue_ChartInstrument(
      BaseData baseData) {
    super(baseData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChartInstrument> {
    private final TypeAdapter<BaseData> baseDataAdapter;
    public GsonTypeAdapter(Gson gson) {
      // Resolving the adapter through Gson means the nested object is handled by whichever
      // BaseData adapter that Gson instance uses. Changing how that Gson handles BaseData
      // therefore changes how this nested object is read and written.
      this.baseDataAdapter = gson.getAdapter(BaseData.class);
    }

    @Override
    public ChartInstrument read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // An object without a "BaseData" key, or with "BaseData":null, still yields a
      // ChartInstrument, but its baseData is null.
      BaseData baseData = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "BaseData": {
            baseData = baseDataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChartInstrument(
          baseData);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChartInstrument object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("BaseData");
      baseDataAdapter.write(jsonWriter, object.baseData());
      jsonWriter.endObject();
    }
  }

}
