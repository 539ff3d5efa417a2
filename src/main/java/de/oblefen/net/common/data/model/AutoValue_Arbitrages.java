/*
 * Pairs an identifier, stored under the "Isin" key, with a list of Arbitrage records and converts
 * the pair to and from JSON. GsonTypeAdapter reads the "Isin" and "List" keys into local
 * variables, skips unknown keys and null values, and builds the instance. It writes the same two
 * keys back in that order.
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

final class AutoValue_Arbitrages extends $AutoValue_Arbitrages {

  AutoValue_Arbitrages(
      String isin,
      List<Arbitrage> list) {
    super(isin, list);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Arbitrages> {
    private final TypeAdapter<String> string_adapter;
    /**
     * List elements go through whatever adapter this Gson holds for Arbitrage, so each item is
     * parsed under the same rules as a single Arbitrage value.
     */
    private final TypeAdapter<List<Arbitrage>> list__arbitrage_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.list__arbitrage_adapter = (TypeAdapter<List<Arbitrage>>) gson.getAdapter(TypeToken.getParameterized(List.class, Arbitrage.class));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Arbitrages read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String isin = null;
      List<Arbitrage> list = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for either key is skipped. For example, {"Isin":null,"List":[]} yields a
        // null isin and an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Only the exact keys "Isin" and "List" are read. Every other key's value is skipped
        // whole.
        switch (_name) {
          case "Isin":
            isin = string_adapter.read(jsonReader);
            break;
          case "List":
            list = list__arbitrage_adapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // A missing or null "List" key gives a null list, not an empty one, so list() can return
      // null.
      return new AutoValue_Arbitrages(isin, list);
    }

    @Override
    public void write(JsonWriter jsonWriter, Arbitrages object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Isin");
      string_adapter.write(jsonWriter, object.isin());
      jsonWriter.name("List");
      list__arbitrage_adapter.write(jsonWriter, object.list());
      jsonWriter.endObject();
    }
  }

}
