/*
 * Converts a disclaimer, a header text and a footer text, between its value type and a JSON object
 * through Gson. The nested adapter writes both strings under "Header" and "Footer" and reads them
 * back. A missing key, a JSON null or an unknown key leaves the matching field null.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Disclaimer extends $$AutoValue_Disclaimer {

  $AutoValue_Disclaimer(
      final String header,
      final String footer
  ) {
    super(
        header,
        footer
    );
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Disclaimer> {

    /**
     * One String adapter serves both properties.
     */
    private final TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Disclaimer disclaimer) throws IOException {
      // A null disclaimer is written as JSON null, and read() maps that back to null.
      if (disclaimer == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Header");
      this.stringAdapter.write(jsonWriter, disclaimer.header());
      jsonWriter.name("Footer");
      this.stringAdapter.write(jsonWriter, disclaimer.footer());
      jsonWriter.endObject();
    }

    @Override
    public Disclaimer read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String header = null;
      String footer = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so header or footer stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Header": {
            header = this.stringAdapter.read(jsonReader);
            break;
          }
          case "Footer": {
            footer = this.stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any key other than the two known ones is consumed and ignored; key matching is
            // case-sensitive.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Disclaimer(
          header,
          footer
      );
    }
  }
}
