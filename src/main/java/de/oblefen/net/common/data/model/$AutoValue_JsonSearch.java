/*
 * Converts JsonSearch values to and from JSON objects with seven fixed keys through the nested
 * Gson TypeAdapter. The constructor forwards the search term, the list of InstrumentGroup results
 * and the common request fields to $$AutoValue_JsonSearch. write emits the keys in a fixed order.
 * read rebuilds an AutoValue_JsonSearch from whichever keys are present.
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

abstract class $AutoValue_JsonSearch extends $$AutoValue_JsonSearch {

  $AutoValue_JsonSearch(
      String term,
      List<InstrumentGroup> results,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    super(term, results, signature, locale, isNullValueForbidden, requestKey, responseKey);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonSearch> {

    private final TypeAdapter<String> string_adapter;

    private final TypeAdapter<List<InstrumentGroup>> list__instrumentGroup_adapter;

    private final TypeAdapter<Boolean> boolean__adapter;

    /**
     * Fetches the delegate adapters from gson once per adapter instance. The list adapter comes
     * from TypeToken.getParameterized, so elements are handled as InstrumentGroup, and its cast
     * back to the list type is unchecked.
     */
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.list__instrumentGroup_adapter = (TypeAdapter<List<InstrumentGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, InstrumentGroup.class));
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonSearch object) throws IOException {
      // A null JsonSearch is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Term");
      this.string_adapter.write(jsonWriter, object.term());
      jsonWriter.name("Results");
      // Results is written through the list adapter, which applies the InstrumentGroup adapter to
      // each element.
      this.list__instrumentGroup_adapter.write(jsonWriter, object.results());
      jsonWriter.name("Signature");
      this.string_adapter.write(jsonWriter, object.signature());
      jsonWriter.name("Locale");
      this.string_adapter.write(jsonWriter, object.locale());
      jsonWriter.name("IsNullValueForbidden");
      this.boolean__adapter.write(jsonWriter, object.isNullValueForbidden());
      jsonWriter.name("RequestKey");
      this.string_adapter.write(jsonWriter, object.requestKey());
      jsonWriter.name("ResponseKey");
      this.string_adapter.write(jsonWriter, object.responseKey());
      jsonWriter.endObject();
    }

    @Override
    public JsonSearch read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as a null JsonSearch, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null: false for the flag and null for everything
      // else. A missing Results key gives null, not an empty list.
      String term = null;
      List<InstrumentGroup> results = null;
      String signature = null;
      String locale = null;
      boolean isNullValueForbidden = false;
      String requestKey = null;
      String responseKey = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the property keeps its default. This also keeps
        // the boolean unboxing below from meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Term": {
            term = this.string_adapter.read(jsonReader);
            break;
          }
          case "Results": {
            results = this.list__instrumentGroup_adapter.read(jsonReader);
            break;
          }
          case "Signature": {
            signature = this.string_adapter.read(jsonReader);
            break;
          }
          case "Locale": {
            locale = this.string_adapter.read(jsonReader);
            break;
          }
          case "IsNullValueForbidden": {
            isNullValueForbidden = this.boolean__adapter.read(jsonReader);
            break;
          }
          case "RequestKey": {
            requestKey = this.string_adapter.read(jsonReader);
            break;
          }
          case "ResponseKey": {
            responseKey = this.string_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, and a key given twice keeps its last value. For example,
          // {"Term":"a","Term":"b","Page":2} yields term "b".
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the result from the collected values in constructor order. Properties never seen
      // keep their defaults.
      return new AutoValue_JsonSearch(term, results, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

  }

}
