/*
 * Converts JsonTopRankingGroup values to and from JSON objects keyed TopRankings, Key, Ident and
 * Offset through Gson. The constructor forwards its four arguments unchanged to
 * $$AutoValue_JsonTopRankingGroup. GsonTypeAdapter takes its delegate adapters from the Gson
 * passed in and uses one Integer adapter for both ident and offset.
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

abstract class $AutoValue_JsonTopRankingGroup extends $$AutoValue_JsonTopRankingGroup {

  $AutoValue_JsonTopRankingGroup(
      List<TopRankingGroupItem> topRankings,
      String key,
      int ident,
      int offset) {
    super(topRankings, key, ident, offset);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonTopRankingGroup> {
    private final TypeAdapter<List<TopRankingGroupItem>> list__topRankingGroupItem_adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Integer> integer__adapter;

    public GsonTypeAdapter(Gson gson) {
      // The List<TopRankingGroupItem> type is built at runtime, so the cast of the returned
      // adapter is unchecked.
      this.list__topRankingGroupItem_adapter = (TypeAdapter<List<TopRankingGroupItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, TopRankingGroupItem.class));
      this.string_adapter = gson.getAdapter(String.class);
      this.integer__adapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonTopRankingGroup object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("TopRankings");
      list__topRankingGroupItem_adapter.write(jsonWriter, object.topRankings());
      jsonWriter.name("Key");
      string_adapter.write(jsonWriter, object.key());
      jsonWriter.name("Ident");
      // ident and offset are int accessors that are autoboxed for the Integer adapter, so they are
      // always written as numbers and never as null.
      integer__adapter.write(jsonWriter, object.ident());
      jsonWriter.name("Offset");
      integer__adapter.write(jsonWriter, object.offset());
      jsonWriter.endObject();
    }

    @Override
    public JsonTopRankingGroup read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object reads back as a null group.
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      List<TopRankingGroupItem> topRankings = null;
      String key = null;
      int ident = 0;
      int offset = 0;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A JSON null value is skipped before any unboxing, so an absent Offset and "Offset": null
        // both leave 0, and the list and key stay null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched case-sensitively, and unknown keys are skipped with skipValue. If a
        // key repeats, its last value wins.
        switch (_name) {
          case "TopRankings": {
            topRankings = list__topRankingGroupItem_adapter.read(jsonReader);
            break;
          }
          case "Key": {
            key = string_adapter.read(jsonReader);
            break;
          }
          case "Ident": {
            ident = integer__adapter.read(jsonReader);
            break;
          }
          case "Offset": {
            offset = integer__adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JsonTopRankingGroup(topRankings, key, ident, offset);
    }
  }

}
