/*
 * Maps a JSON object with a "Title" string and a "ChartInstruments" array to a ChartBox and back.
 * The nested GsonTypeAdapter fetches a String adapter and a List<ChartInstrument> adapter from
 * Gson once. read accepts keys in any order, leaves null keys at their default and skips unknown
 * ones, and write always emits both keys.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ChartBox extends $$AutoValue_ChartBox {
  $AutoValue_ChartBox(
      String title,
      List<ChartInstrument> chartInstruments) {
    super(title, chartInstruments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChartBox> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<ChartInstrument>> listOfChartInstrumentAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // The list adapter passes each element to whatever adapter this Gson has for
      // ChartInstrument. The cast narrows Gson's wildcard result to the list type.
      this.listOfChartInstrumentAdapter = (TypeAdapter<List<ChartInstrument>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChartInstrument.class));
    }

    @Override
    public ChartBox read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = null;
      List<ChartInstrument> chartInstruments = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null or missing "ChartInstruments" leaves chartInstruments null, not an empty list.
        // Callers of chartInstruments() must therefore expect null as well as the empty list that
        // [] produces.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Title": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "ChartInstruments": {
            chartInstruments = listOfChartInstrumentAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChartBox(
          title,
          chartInstruments);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChartBox object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Title");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("ChartInstruments");
      listOfChartInstrumentAdapter.write(jsonWriter, object.chartInstruments());
      jsonWriter.endObject();
    }
  }

}
