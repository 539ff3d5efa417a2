/*
 * Converts JsonNewsList values to and from JSON objects with fourteen fixed keys through the
 * nested Gson TypeAdapter. The constructor forwards every property unchanged to
 * $$AutoValue_JsonNewsList. The adapter takes its delegates from the Gson instance once per
 * adapter. write emits all keys in a fixed order. read fills local variables from whichever keys
 * appear and then builds an AutoValue_JsonNewsList from them.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

abstract class $AutoValue_JsonNewsList extends $$AutoValue_JsonNewsList {

  /**
   * Passes the fourteen properties on in the same order to $$AutoValue_JsonNewsList. category is
   * the only number held as a nullable Integer.
   */
  $AutoValue_JsonNewsList(
      int instrumentType,
      int id,
      int limit,
      boolean multipleRanks,
      int tag,
      Date offset,
      List<NewsInfo> news,
      boolean hasTeaser,
      Integer category,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    super(instrumentType, id, limit, multipleRanks, tag, offset, news, hasTeaser, category, signature, locale, isNullValueForbidden, requestKey, responseKey);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonNewsList> {

    private final TypeAdapter<Integer> int__adapter;

    private final TypeAdapter<Boolean> boolean__adapter;

    private final TypeAdapter<Date> date_adapter;

    private final TypeAdapter<List<NewsInfo>> list__newsInfo_adapter;

    private final TypeAdapter<Integer> integer_adapter;

    private final TypeAdapter<String> string_adapter;

    /**
     * int__adapter and integer_adapter are both Integer adapters. The first serves the primitive
     * int properties, and the second serves the nullable category.
     */
    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
      this.date_adapter = gson.getAdapter(Date.class);
      // TypeToken.getParameterized asks gson for an adapter that handles elements as NewsInfo. The
      // cast back to the list type is unchecked.
      this.list__newsInfo_adapter = (TypeAdapter<List<NewsInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, NewsInfo.class));
      this.integer_adapter = gson.getAdapter(Integer.class);
      this.string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonNewsList object) throws IOException {
      // A null JsonNewsList is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("InstrumentType");
      // instrumentType, id, limit and tag are boxed and go through the same Integer adapter.
      this.int__adapter.write(jsonWriter, object.instrumentType());
      jsonWriter.name("ID");
      this.int__adapter.write(jsonWriter, object.id());
      jsonWriter.name("Limit");
      this.int__adapter.write(jsonWriter, object.limit());
      jsonWriter.name("MultipleRanks");
      this.boolean__adapter.write(jsonWriter, object.multipleRanks());
      jsonWriter.name("Tag");
      this.int__adapter.write(jsonWriter, object.tag());
      jsonWriter.name("Offset");
      // The Date goes through gson's Date adapter, so its textual form depends on how that gson
      // instance is configured.
      this.date_adapter.write(jsonWriter, object.offset());
      jsonWriter.name("News");
      this.list__newsInfo_adapter.write(jsonWriter, object.news());
      jsonWriter.name("HasTeaser");
      this.boolean__adapter.write(jsonWriter, object.hasTeaser());
      jsonWriter.name("Category");
      // category may be null and is handed to the adapter as is.
      this.integer_adapter.write(jsonWriter, object.category());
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
    public JsonNewsList read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as a null JsonNewsList, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null: 0 for ints, false for booleans, and null for
      // offset, news, category and the strings. Because category stays null rather than 0, an
      // absent category can be told apart from 0. A missing News key gives null, not an empty
      // list.
      int instrumentType = 0;
      int id = 0;
      int limit = 0;
      boolean multipleRanks = false;
      int tag = 0;
      Date offset = null;
      List<NewsInfo> news = null;
      boolean hasTeaser = false;
      Integer category = null;
      String signature = null;
      String locale = null;
      boolean isNullValueForbidden = false;
      String requestKey = null;
      String responseKey = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the property keeps its default. This also keeps
        // the int and boolean unboxing below from meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "InstrumentType": {
            instrumentType = this.int__adapter.read(jsonReader);
            break;
          }
          case "ID": {
            id = this.int__adapter.read(jsonReader);
            break;
          }
          case "Limit": {
            limit = this.int__adapter.read(jsonReader);
            break;
          }
          case "MultipleRanks": {
            multipleRanks = this.boolean__adapter.read(jsonReader);
            break;
          }
          case "Tag": {
            tag = this.int__adapter.read(jsonReader);
            break;
          }
          case "Offset": {
            offset = this.date_adapter.read(jsonReader);
            break;
          }
          case "News": {
            news = this.list__newsInfo_adapter.read(jsonReader);
            break;
          }
          case "HasTeaser": {
            hasTeaser = this.boolean__adapter.read(jsonReader);
            break;
          }
          // Reads into the nullable Integer, so no unboxing happens here.
          case "Category": {
            category = this.integer_adapter.read(jsonReader);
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
          // {"Limit":20,"Tag":null,"Other":{}} yields limit 20 and tag 0.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the result from the collected values in constructor order. Properties never seen
      // keep the defaults set above.
      return new AutoValue_JsonNewsList(instrumentType, id, limit, multipleRanks, tag, offset, news, hasTeaser, category, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

  }

}
