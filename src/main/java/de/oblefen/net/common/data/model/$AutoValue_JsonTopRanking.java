/*
 * Converts JsonTopRanking values to and from JSON objects with the keys Id, Name and Slides
 * through Gson. The constructor only forwards its three arguments to $$AutoValue_JsonTopRanking.
 * GsonTypeAdapter takes one delegate adapter per field type from the Gson passed to it, so the
 * slides are handled by whatever adapter that Gson has for TopRankingSlide.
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

abstract class $AutoValue_JsonTopRanking extends $$AutoValue_JsonTopRanking {

  $AutoValue_JsonTopRanking(
      int id,
      String name,
      List<TopRankingSlide> slides) {
    super(id, name, slides);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonTopRanking> {
    private final TypeAdapter<Integer> integer__adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<List<TopRankingSlide>> list__topRankingSlide_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.integer__adapter = gson.getAdapter(Integer.class);
      this.string_adapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized builds the List<TopRankingSlide> type at runtime, so the cast
      // of the adapter Gson returns is unchecked.
      this.list__topRankingSlide_adapter = (TypeAdapter<List<TopRankingSlide>>) gson.getAdapter(TypeToken.getParameterized(List.class, TopRankingSlide.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonTopRanking object) throws IOException {
      // A null ranking is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Id");
      integer__adapter.write(jsonWriter, object.id());
      jsonWriter.name("Name");
      string_adapter.write(jsonWriter, object.name());
      jsonWriter.name("Slides");
      list__topRankingSlide_adapter.write(jsonWriter, object.slides());
      jsonWriter.endObject();
    }

    @Override
    public JsonTopRanking read(JsonReader jsonReader) throws IOException {
      // The whole value may be JSON null, and in that case the method returns a null ranking.
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      int id = 0;
      String name = null;
      List<TopRankingSlide> slides = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A property set to JSON null is consumed and ignored, leaving the default: id stays 0,
        // and name and slides stay null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched case-sensitively, and a repeated key overwrites the earlier value. Any
        // other key, such as lowercase id, is skipped whole with skipValue.
        switch (_name) {
          case "Id": {
            id = integer__adapter.read(jsonReader);
            break;
          }
          case "Name": {
            name = string_adapter.read(jsonReader);
            break;
          }
          case "Slides": {
            slides = list__topRankingSlide_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JsonTopRanking(id, name, slides);
    }
  }

}
