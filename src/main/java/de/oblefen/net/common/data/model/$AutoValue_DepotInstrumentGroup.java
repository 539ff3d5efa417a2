/*
 * Converts a named group of depot positions between the value type and a JSON object with a name
 * and an instrument array, using Gson. The abstract class only forwards the name and list to its
 * superclass. Its nested adapter writes both under "Name" and "Instruments" and reads them back,
 * delegating each list element to Gson's adapter for DepotInstrument.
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

abstract class $AutoValue_DepotInstrumentGroup extends $$AutoValue_DepotInstrumentGroup {

  $AutoValue_DepotInstrumentGroup(
      final String name,
      final List<DepotInstrument> depotInstruments
  ) {
    super(
        name,
        depotInstruments
    );
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DepotInstrumentGroup> {

    private final TypeAdapter<String> stringAdapter;
    /**
     * Obtained through a parameterized TypeToken because List<DepotInstrument> has no class
     * literal. The cast is needed because that lookup returns a wildcard-typed adapter.
     */
    private final TypeAdapter<List<DepotInstrument>> listDepotInstrumentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.listDepotInstrumentAdapter = (TypeAdapter<List<DepotInstrument>>) gson
          .getAdapter(TypeToken.getParameterized(List.class, DepotInstrument.class));
    }

    @Override
    public void write(final JsonWriter jsonWriter, final DepotInstrumentGroup depotInstrumentGroup)
        throws IOException {
      if (depotInstrumentGroup == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Name");
      this.stringAdapter.write(jsonWriter, depotInstrumentGroup.name());
      jsonWriter.name("Instruments");
      // The Java side calls the list depotInstruments but the JSON key and the accessor both say
      // "Instruments"; read() uses the same key.
      this.listDepotInstrumentAdapter.write(jsonWriter, depotInstrumentGroup.instruments());
      jsonWriter.endObject();
    }

    @Override
    public DepotInstrumentGroup read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      // Stays null when "Instruments" is missing or JSON null. An empty array instead yields an
      // empty list, so callers may see either.
      List<DepotInstrument> depotInstruments = null;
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
            depotInstruments = this.listDepotInstrumentAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed whole so the loop stays aligned on names.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order matches the constructor: name first, then the list.
      return new AutoValue_DepotInstrumentGroup(
          name,
          depotInstruments
      );
    }
  }
}
