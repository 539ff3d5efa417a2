/*
 * Converts JSON objects to and from the immutable instrument-group value with Gson. The nested
 * GsonTypeAdapter maps PascalCase JSON keys such as "Disclaimer" and "Ident" onto the thirteen
 * constructor arguments. read consumes one JSON object and fills locals, starting from defaults,
 * then builds the value once the object is closed. write emits every key in a fixed order. Unlike
 * the other value types in this package, this one has no Parcel support.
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

final class AutoValue_JsonInstrumentGroup extends $AutoValue_JsonInstrumentGroup {
  AutoValue_JsonInstrumentGroup(
      final String disclaimer,
      final String locale,
      final boolean isNullValueForbidden,
      final String signature,
      final String requestKey,
      final String responseKey,
      final String key,
      final int ident,
      final int offset,
      final List<InstrumentGroup> instrumentGroups,
      final int period,
      final int mergeMode,
      final BannerTag bannerTag) {
    super(disclaimer, locale,
        isNullValueForbidden, signature, requestKey, responseKey, key, ident,
        offset, instrumentGroups, period, mergeMode, bannerTag);
  }

  /**
   * Fetches its delegate adapters once from the Gson passed to the constructor and reuses them for
   * every read and write call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<JsonInstrumentGroup> {

    private final TypeAdapter<String> stringAdapter;

    private final TypeAdapter<Boolean> booleanAdapter;

    private final TypeAdapter<Integer> intAdapter;

    private final TypeAdapter<List<InstrumentGroup>> instrumentGroupListAdapter;

    private final TypeAdapter<BannerTag> bannerTagAdapter;

    public GsonTypeAdapter(Gson gson) {
      stringAdapter = gson.getAdapter(String.class);
      booleanAdapter = gson.getAdapter(Boolean.class);
      intAdapter = gson.getAdapter(Integer.class);
      // TypeToken.getParameterized builds the List<InstrumentGroup> type, so Gson supplies a list
      // adapter that decodes elements as InstrumentGroup. getAdapter returns a wildcard adapter
      // type, which is why the cast is needed.
      instrumentGroupListAdapter = (TypeAdapter<List<InstrumentGroup>>) gson
          .getAdapter(TypeToken.getParameterized(List.class, InstrumentGroup.class));
      bannerTagAdapter = gson.getAdapter(BannerTag.class);
    }

    @Override
    public JsonInstrumentGroup read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null result instead of an instance with default fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for absent keys: null for references, false for the boolean and 0 for the ints. A
      // JSON object missing "Ident" therefore gets ident 0.
      String disclaimer = null;
      String locale = null;
      String signature = null;
      String requestKey = null;
      String responseKey = null;
      String key = null;
      List<InstrumentGroup> instrumentGroups = null;
      BannerTag bannerTag = null;
      boolean isNullValueForbidden = false;
      int ident = 0;
      int offset = 0;
      int period = 0;
      int mergeMode = 0;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Explicit JSON nulls are skipped and leave the default in place. Without this, Gson's
        // Boolean and Integer adapters would return null and the assignment to a primitive local
        // would throw NullPointerException on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match case-sensitively, so "ident" does not match "Ident" and falls through to the
        // default branch.
        switch (_name) {
          case "Disclaimer":
            disclaimer = stringAdapter.read(jsonReader);
            break;
          case "Locale":
            locale = stringAdapter.read(jsonReader);
            break;
          case "IsNullValueForbidden":
            isNullValueForbidden = booleanAdapter.read(jsonReader);
            break;
          case "Signature":
            signature = stringAdapter.read(jsonReader);
            break;
          case "RequestKey":
            requestKey = stringAdapter.read(jsonReader);
            break;
          case "ResponseKey":
            responseKey = stringAdapter.read(jsonReader);
            break;
          case "Key":
            key = stringAdapter.read(jsonReader);
            break;
          case "Ident":
            ident = intAdapter.read(jsonReader);
            break;
          case "Offset":
            offset = intAdapter.read(jsonReader);
            break;
          case "InstrumentGroups":
            instrumentGroups = instrumentGroupListAdapter.read(jsonReader);
            break;
          case "Period":
            period = intAdapter.read(jsonReader);
            break;
          case "MergeMode":
            mergeMode = intAdapter.read(jsonReader);
            break;
          case "BannerTag":
            bannerTag = bannerTagAdapter.read(jsonReader);
            break;
          default:
            // skipValue consumes the whole unknown value, including nested objects or arrays, so
            // the loop resumes at the next name.
            jsonReader.skipValue();
        }
      }
      // If a key appears twice, the later value overwrites the earlier one.
      jsonReader.endObject();
      return new AutoValue_JsonInstrumentGroup(disclaimer, locale,
          isNullValueForbidden,
          signature, requestKey, responseKey, key, ident, offset, instrumentGroups, period,
          mergeMode,
          bannerTag);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonInstrumentGroup object) throws IOException {
      // Mirrors read: a null value is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written, including those with null values. JsonWriter decides by its
      // serializeNulls setting whether null-valued names appear in the output. On reading, either
      // form gives the same defaults.
      jsonWriter.beginObject();
      jsonWriter.name("Disclaimer");
      stringAdapter.write(jsonWriter, object.disclaimer());
      jsonWriter.name("Locale");
      stringAdapter.write(jsonWriter, object.locale());
      jsonWriter.name("IsNullValueForbidden");
      booleanAdapter.write(jsonWriter, object.isNullValueForbidden());
      jsonWriter.name("Signature");
      stringAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("RequestKey");
      stringAdapter.write(jsonWriter, object.requestKey());
      jsonWriter.name("ResponseKey");
      stringAdapter.write(jsonWriter, object.responseKey());
      jsonWriter.name("Key");
      stringAdapter.write(jsonWriter, object.key());
      jsonWriter.name("Ident");
      intAdapter.write(jsonWriter, object.ident());
      jsonWriter.name("Offset");
      intAdapter.write(jsonWriter, object.offset());
      jsonWriter.name("InstrumentGroups");
      instrumentGroupListAdapter.write(jsonWriter, object.instrumentGroups());
      jsonWriter.name("Period");
      intAdapter.write(jsonWriter, object.period());
      jsonWriter.name("MergeMode");
      intAdapter.write(jsonWriter, object.mergeMode());
      jsonWriter.name("BannerTag");
      bannerTagAdapter.write(jsonWriter, object.bannerTag());
      jsonWriter.endObject();
    }
  }
}
