/*
 * Maps a JSON object of the form {"Period": int, "Url": string} to a ChartUrl and back. It uses
 * Gson's Integer and String adapters, which are fetched once in the adapter's constructor.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChartUrl extends $$AutoValue_ChartUrl {
  $AutoValue_ChartUrl(
      int period,
      String url) {
    super(period, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChartUrl> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> stringAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      this.stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ChartUrl read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing or null "Period" leaves 0, so a stored period of 0 cannot be told apart from an
      // absent one. A fractional value such as 7.5 makes the Integer adapter throw rather than
      // truncate.
      int period = 0;
      String url = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Period": {
            period = intAdapter.read(jsonReader);
            break;
          }
          case "Url": {
            url = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChartUrl(
          period,
          url);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChartUrl object) throws IOException {
      // A null ChartUrl is written as a JSON null. Otherwise both keys are always written, with a
      // null url emitted or dropped according to the writer's null setting.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Period");
      intAdapter.write(jsonWriter, object.period());
      jsonWriter.name("Url");
      stringAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }
  }

}
