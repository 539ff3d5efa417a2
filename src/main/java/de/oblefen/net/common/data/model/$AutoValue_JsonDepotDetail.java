/*
 * Converts a depot detail object between JSON and its immutable value form with Gson. The nested
 * adapter resolves one Gson delegate per property type at construction. Read gathers known keys
 * into locals, skipping nulls and unknown keys, then builds one instance. Write emits the same
 * nine keys in a fixed order.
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

/**
 * Adds only the Gson adapter on top of the superclass that stores the nine properties.
 */
abstract class $AutoValue_JsonDepotDetail extends $$AutoValue_JsonDepotDetail {
  $AutoValue_JsonDepotDetail(
      Depot depot,
      int id,
      int type,
      List<DepotInstrumentGroup> instrumentGroups,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    super(depot, id, type, instrumentGroups, signature, locale, isNullValueForbidden, requestKey, responseKey);
  }

  /**
   * The nested Depot object and the group list are converted by whatever adapters the supplied
   * Gson has for those types.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<JsonDepotDetail> {
    private final TypeAdapter<Depot> depotAdapter;

    private final TypeAdapter<Integer> intAdapter;

    private final TypeAdapter<List<DepotInstrumentGroup>> listDepotInstrumentGroupAdapter;

    private final TypeAdapter<String> stringAdapter;

    private final TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.depotAdapter = gson.getAdapter(Depot.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.listDepotInstrumentGroupAdapter = (TypeAdapter<List<DepotInstrumentGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, DepotInstrumentGroup.class));
      this.stringAdapter = gson.getAdapter(String.class);
      this.booleanAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public JsonDepotDetail read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws unless the next token starts an object.
      jsonReader.beginObject();
      Depot depot = null;
      int id = 0;
      int type = 0;
      List<DepotInstrumentGroup> instrumentGroups = null;
      String signature = null;
      String locale = null;
      boolean isNullValueForbidden = false;
      String requestKey = null;
      String responseKey = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the property keeps its default. That default is null for
        // objects, strings and lists, 0 for the ints and false for the flag, so the int and
        // boolean locals never unbox a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Depot": {
            depot = depotAdapter.read(jsonReader);
            break;
          }
          // The JSON key is upper-case "ID". A lower-case "Id" would be skipped by the default
          // branch.
          case "ID": {
            id = intAdapter.read(jsonReader);
            break;
          }
          case "Type": {
            type = intAdapter.read(jsonReader);
            break;
          }
          case "InstrumentGroups": {
            instrumentGroups = listDepotInstrumentGroupAdapter.read(jsonReader);
            break;
          }
          case "Signature": {
            signature = stringAdapter.read(jsonReader);
            break;
          }
          case "Locale": {
            locale = stringAdapter.read(jsonReader);
            break;
          }
          case "IsNullValueForbidden": {
            isNullValueForbidden = booleanAdapter.read(jsonReader);
            break;
          }
          case "RequestKey": {
            requestKey = stringAdapter.read(jsonReader);
            break;
          }
          case "ResponseKey": {
            responseKey = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value. A repeated known key keeps its last
          // value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor, and id and type are both int, so swapping them
      // would still compile.
      return new AutoValue_JsonDepotDetail(
          depot,
          id,
          type,
          instrumentGroups,
          signature,
          locale,
          isNullValueForbidden,
          requestKey,
          responseKey);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonDepotDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys match the read cases exactly, so written output can be read back. The two ints and
      // the flag are always written, even when they hold 0 or false.
      jsonWriter.beginObject();
      jsonWriter.name("Depot");
      depotAdapter.write(jsonWriter, object.depot());
      jsonWriter.name("ID");
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("Type");
      intAdapter.write(jsonWriter, object.type());
      jsonWriter.name("InstrumentGroups");
      listDepotInstrumentGroupAdapter.write(jsonWriter, object.instrumentGroups());
      jsonWriter.name("Signature");
      stringAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("Locale");
      stringAdapter.write(jsonWriter, object.locale());
      jsonWriter.name("IsNullValueForbidden");
      booleanAdapter.write(jsonWriter, object.isNullValueForbidden());
      jsonWriter.name("RequestKey");
      stringAdapter.write(jsonWriter, object.requestKey());
      jsonWriter.name("ResponseKey");
      stringAdapter.write(jsonWriter, object.responseKey());
      jsonWriter.endObject();
    }
  }
}
