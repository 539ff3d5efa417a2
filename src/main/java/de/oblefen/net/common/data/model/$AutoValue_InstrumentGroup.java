/*
 * Converts a named list of instruments between its value type and a JSON object through Gson,
 * under the keys "Name" and "Instruments". Each element of the list is handed to Gson's adapter
 * for Instrument, which in turn reads InstrumentGroup lists, so groups and instruments can nest to
 * any depth the JSON has. A missing or null key leaves its field null, and unknown keys are
 * skipped.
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

abstract class $AutoValue_InstrumentGroup extends $$AutoValue_InstrumentGroup {

  $AutoValue_InstrumentGroup(final String name, final List<Instrument> instruments) {
    super(name, instruments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InstrumentGroup> {

    private final TypeAdapter<String> stringAdapter;
    /**
     * Built from a parameterized TypeToken because List<Instrument> has no class literal; the cast
     * narrows the wildcard adapter Gson returns.
     */
    private final TypeAdapter<List<Instrument>> listInstrumentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.listInstrumentAdapter = (TypeAdapter<List<Instrument>>) gson
          .getAdapter(TypeToken.getParameterized(List.class, Instrument.class));
    }

    @Override
    public void write(final JsonWriter jsonWriter, final InstrumentGroup instrumentGroup)
        throws IOException {
      // A null group becomes JSON null rather than an empty object.
      if (instrumentGroup == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Name");
      this.stringAdapter.write(jsonWriter, instrumentGroup.name());
      jsonWriter.name("Instruments");
      this.listInstrumentAdapter.write(jsonWriter, instrumentGroup.instruments());
      jsonWriter.endObject();
    }

    @Override
    public InstrumentGroup read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      // Stays null when "Instruments" is missing or JSON null, but becomes an empty list for
      // "Instruments": [].
      List<Instrument> instruments = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Name": {
            name = this.stringAdapter.read(jsonReader);
            break;
          }
          case "Instruments": {
            // Delegates every array element to Gson's Instrument adapter, which may itself read
            // further InstrumentGroup lists inside each element.
            instruments = this.listInstrumentAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys are matched case-sensitively, so for example "name" is skipped and leaves the
            // name null.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_InstrumentGroup(
          name,
          instruments
      );
    }
  }
}
