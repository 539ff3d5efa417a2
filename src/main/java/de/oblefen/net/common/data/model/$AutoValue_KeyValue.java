/*
 * Converts KeyValue values, which have six String properties, to and from JSON objects keyed
 * Extra, Extra2, ExtraValue, Ident, Key and Value through Gson. The constructor forwards its six
 * arguments in order to $$AutoValue_KeyValue. GsonTypeAdapter uses one String adapter, taken from
 * the Gson passed in, for every property.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_KeyValue extends $$AutoValue_KeyValue {

  $AutoValue_KeyValue(
      String extra,
      String extra2,
      String extraValue,
      String ident,
      String key,
      String value) {
    super(extra, extra2, extraValue, ident, key, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KeyValue> {
    private final TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, KeyValue object) throws IOException {
      // A null KeyValue is written as JSON null instead of as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Extra");
      string_adapter.write(jsonWriter, object.extra());
      jsonWriter.name("Extra2");
      string_adapter.write(jsonWriter, object.extra2());
      jsonWriter.name("ExtraValue");
      string_adapter.write(jsonWriter, object.extraValue());
      jsonWriter.name("Ident");
      string_adapter.write(jsonWriter, object.ident());
      jsonWriter.name("Key");
      string_adapter.write(jsonWriter, object.key());
      jsonWriter.name("Value");
      string_adapter.write(jsonWriter, object.value());
      jsonWriter.endObject();
    }

    @Override
    public KeyValue read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object returns null without reading further.
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      String extra = null;
      String extra2 = null;
      String extraValue = null;
      String ident = null;
      String key = null;
      String value = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A null value is consumed and skipped, so a missing key and an explicit null both leave
        // that property null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched case-sensitively, and a repeated key keeps its last value. Unknown keys
        // are skipped with skipValue.
        switch (_name) {
          case "Extra": {
            extra = string_adapter.read(jsonReader);
            break;
          }
          case "Extra2": {
            extra2 = string_adapter.read(jsonReader);
            break;
          }
          case "ExtraValue": {
            extraValue = string_adapter.read(jsonReader);
            break;
          }
          case "Ident": {
            ident = string_adapter.read(jsonReader);
            break;
          }
          case "Key": {
            key = string_adapter.read(jsonReader);
            break;
          }
          case "Value": {
            value = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // All six arguments are Strings, so their order must match the constructor exactly, because
      // a swap would still compile.
      return new AutoValue_KeyValue(extra, extra2, extraValue, ident, key, value);
    }
  }

}
