/*
 * Reads and writes SmartAdFormat as a JSON object through a Gson TypeAdapter. The JSON keys are
 * "FormatId", "OverridePageId" and "SmartAdFormatType". The constructor passes its three values
 * unchanged to $$AutoValue_SmartAdFormat, and read builds results through AutoValue_SmartAdFormat.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SmartAdFormat extends $$AutoValue_SmartAdFormat {

  $AutoValue_SmartAdFormat(
      String formatId,
      String overridePageId,
      SmartAdFormatType smartAdFormatType) {
    super(formatId, overridePageId, smartAdFormatType);
  }

  /**
   * Looks up the String and enum adapters once from the Gson instance and reuses them for every
   * call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SmartAdFormat> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<SmartAdFormatType> smartAdFormatType_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.smartAdFormatType_adapter = gson.getAdapter(SmartAdFormatType.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SmartAdFormat object) throws IOException {
      // A null object is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all three keys in a fixed order, leaving each property's value to its adapter.
      jsonWriter.beginObject();
      jsonWriter.name("FormatId");
      string_adapter.write(jsonWriter, object.formatId());
      jsonWriter.name("OverridePageId");
      string_adapter.write(jsonWriter, object.overridePageId());
      jsonWriter.name("SmartAdFormatType");
      smartAdFormatType_adapter.write(jsonWriter, object.smartAdFormatType());
      jsonWriter.endObject();
    }

    @Override
    public SmartAdFormat read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null SmartAdFormat.
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      String formatId = null;
      String overridePageId = null;
      SmartAdFormatType smartAdFormatType = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A member whose value is null is consumed and ignored, so its property stays null, just
        // as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is case-sensitive, so "formatId" would fall to the default branch and be
        // ignored.
        switch (_name) {
          case "FormatId": {
            formatId = string_adapter.read(jsonReader);
            break;
          }
          case "OverridePageId": {
            overridePageId = string_adapter.read(jsonReader);
            break;
          }
          case "SmartAdFormatType": {
            smartAdFormatType = smartAdFormatType_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their values, so extra members do not break
          // parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Builds the result even when keys were missing; those properties are simply null.
      return new AutoValue_SmartAdFormat(formatId, overridePageId, smartAdFormatType);
    }
  }

}
