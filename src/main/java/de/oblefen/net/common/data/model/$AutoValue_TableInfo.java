/*
 * Converts TableInfo values to and from a JSON object with the keys StyleMode, Mod, Ident,
 * Headline, Values and AdId. It also forwards the six values unchanged to the superclass
 * constructor. GsonTypeAdapter looks up one adapter per field type when it is built and reuses
 * them afterwards. write emits every key in a fixed order, and read accepts the keys in any order
 * before constructing an AutoValue_TableInfo.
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

@SuppressWarnings("all")
abstract class $AutoValue_TableInfo extends $$AutoValue_TableInfo {

  $AutoValue_TableInfo(
      int styleMode,
      int mod,
      String ident,
      String headline,
      List<KeyValue> values,
      String adId) {
    super(styleMode, mod, ident, headline, values, adId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TableInfo> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<KeyValue>> keyValueListAdapter;

    public GsonTypeAdapter(Gson gson) {
      intAdapter = gson.getAdapter(Integer.class);
      stringAdapter = gson.getAdapter(String.class);
      // A parameterized token is needed because List<KeyValue> loses its element type at runtime.
      // With List.class alone, Gson would not decode the elements as KeyValue.
      TypeToken<?> valuesTypeToken =
          TypeToken.getParameterized(List.class, KeyValue.class);
      keyValueListAdapter = (TypeAdapter<List<KeyValue>>) gson.getAdapter(valuesTypeToken);
    }

    @Override public void write(JsonWriter jsonWriter, TableInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("StyleMode");
      intAdapter.write(jsonWriter, object.styleMode());
      jsonWriter.name("Mod");
      intAdapter.write(jsonWriter, object.mod());
      jsonWriter.name("Ident");
      stringAdapter.write(jsonWriter, object.ident());
      jsonWriter.name("Headline");
      stringAdapter.write(jsonWriter, object.headline());
      jsonWriter.name("Values");
      keyValueListAdapter.write(jsonWriter, object.values());
      jsonWriter.name("AdId");
      stringAdapter.write(jsonWriter, object.adId());
      jsonWriter.endObject();
    }

    @Override public TableInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String readIdent0 = null;
      String readHeadline1 = null;
      List<KeyValue> readValues2 = null;
      String readAdId3 = null;
      // The primitive locals start at 0, so a StyleMode or Mod key that is absent or null produces
      // 0. The reference locals stay null in the same case.
      int readStyleMode4 = 0;
      int readMod5 = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so that field keeps its default. For
        // example, {"Mod": null} leaves readMod5 at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "StyleMode": {
            readStyleMode4 = intAdapter.read(jsonReader);
            break;
          }
          case "Mod": {
            readMod5 = intAdapter.read(jsonReader);
            break;
          }
          case "Ident": {
            readIdent0 = stringAdapter.read(jsonReader);
            break;
          }
          case "Headline": {
            readHeadline1 = stringAdapter.read(jsonReader);
            break;
          }
          case "Values": {
            readValues2 = keyValueListAdapter.read(jsonReader);
            break;
          }
          case "AdId": {
            readAdId3 = stringAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested arrays or objects included. If a
          // key repeats, the later value overwrites the earlier one.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow this class's constructor order. Ident, Headline and AdId are all
      // Strings, so swapping two of them would still compile but would silently mix up the values.
      return new AutoValue_TableInfo(
          readStyleMode4,
          readMod5,
          readIdent0,
          readHeadline1,
          readValues2,
          readAdId3);
    }
  }
}
