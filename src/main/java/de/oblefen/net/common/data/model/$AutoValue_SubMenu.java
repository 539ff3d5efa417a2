/*
 * Reads and writes SubMenu as a JSON object with the keys "Method" and "Name" through a Gson
 * TypeAdapter. The constructor hands both values unchanged to $$AutoValue_SubMenu, and read builds
 * results through AutoValue_SubMenu.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SubMenu extends $$AutoValue_SubMenu {

  $AutoValue_SubMenu(
      String method,
      String name) {
    super(method, name);
  }

  /**
   * Fetches the String adapter once in the constructor and uses it for both properties.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SubMenu> {
    private final TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SubMenu object) throws IOException {
      // A null SubMenu becomes a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Method");
      string_adapter.write(jsonWriter, object.method());
      jsonWriter.name("Name");
      string_adapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public SubMenu read(JsonReader jsonReader) throws IOException {
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      String method = null;
      String name = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // Null-valued members are consumed and ignored, leaving the property null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names must match exactly, including case.
        switch (_name) {
          case "Method": {
            method = string_adapter.read(jsonReader);
            break;
          }
          case "Name": {
            name = string_adapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its value, whatever the value's type.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Missing keys are not an error; for example {"Name":"x"} gives a SubMenu whose method is
      // null.
      return new AutoValue_SubMenu(method, name);
    }
  }

}
