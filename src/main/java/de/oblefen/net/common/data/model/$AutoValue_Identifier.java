/*
 * Converts an identifier made of four strings (id type, id, exchange id, currency id) between its
 * value type and a JSON object through Gson. Unlike the other models here, its JSON keys are lower
 * camel case ("idType", "id", "exchangeId", "currencyId"). write() emits all four, and read()
 * accepts them in any order, skipping unknown keys. Every field is a String, so one shared String
 * adapter handles them all. Absent or null keys leave their field null.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Identifier extends $$AutoValue_Identifier {

  $AutoValue_Identifier(
      final String idType,
      final String id,
      final String exchangeId,
      final String currencyId
  ) {
    super(
        idType,
        id,
        exchangeId,
        currencyId
    );
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Identifier> {

    /**
     * Serves all four properties, since every one is a String.
     */
    private final TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Identifier identifier) throws IOException {
      if (identifier == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys start lowercase here; a capitalized "IdType" from the input would not match in read()
      // and would be skipped.
      jsonWriter.name("idType");
      this.stringAdapter.write(jsonWriter, identifier.idType());
      jsonWriter.name("id");
      this.stringAdapter.write(jsonWriter, identifier.id());
      jsonWriter.name("exchangeId");
      this.stringAdapter.write(jsonWriter, identifier.exchangeId());
      jsonWriter.name("currencyId");
      this.stringAdapter.write(jsonWriter, identifier.currencyId());
      jsonWriter.endObject();
    }

    @Override
    public Identifier read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String idType = null;
      String id = null;
      String exchangeId = null;
      String currencyId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming a null value here leaves that field at null, the same as if the key were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "idType": {
            idType = this.stringAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = this.stringAdapter.read(jsonReader);
            break;
          }
          case "exchangeId": {
            exchangeId = this.stringAdapter.read(jsonReader);
            break;
          }
          case "currencyId": {
            currencyId = this.stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed with their whole value so the loop keeps reading names.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // All four arguments are Strings, so the compiler cannot catch a swapped order; it must
      // match the constructor's.
      return new AutoValue_Identifier(
          idType,
          id,
          exchangeId,
          currencyId
      );
    }
  }
}
