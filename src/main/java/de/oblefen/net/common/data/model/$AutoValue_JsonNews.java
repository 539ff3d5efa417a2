/*
 * Converts JsonNews values to and from JSON objects with seven fixed keys through the nested Gson
 * TypeAdapter. The constructor passes its seven properties straight to $$AutoValue_JsonNews. The
 * adapter fetches its per-type delegates from the Gson instance once. write emits the keys in a
 * fixed order, and read rebuilds an AutoValue_JsonNews from whichever keys are present.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_JsonNews extends $$AutoValue_JsonNews {

  $AutoValue_JsonNews(
      int id,
      NewsInfo news,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    super(id, news, signature, locale, isNullValueForbidden, requestKey, responseKey);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonNews> {

    private final TypeAdapter<Integer> int__adapter;

    private final TypeAdapter<NewsInfo> newsInfo_adapter;

    private final TypeAdapter<String> string_adapter;

    private final TypeAdapter<Boolean> boolean__adapter;

    /**
     * Looks up the delegate adapters once per adapter instance, so adapters registered on gson for
     * Integer, NewsInfo, String or Boolean apply to the matching properties.
     */
    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
      this.newsInfo_adapter = gson.getAdapter(NewsInfo.class);
      this.string_adapter = gson.getAdapter(String.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonNews object) throws IOException {
      // A null JsonNews is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      // The int id is boxed to Integer for the delegate adapter.
      this.int__adapter.write(jsonWriter, object.id());
      jsonWriter.name("News");
      this.newsInfo_adapter.write(jsonWriter, object.news());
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
    public JsonNews read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as a null JsonNews, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults used for keys that are absent or null: 0 for id, false for the flag and null for
      // every reference.
      int id = 0;
      NewsInfo news = null;
      String signature = null;
      String locale = null;
      boolean isNullValueForbidden = false;
      String requestKey = null;
      String responseKey = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the property keeps its default. This also keeps
        // the unboxing assignments to id and isNullValueForbidden from meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            id = this.int__adapter.read(jsonReader);
            break;
          }
          case "News": {
            news = this.newsInfo_adapter.read(jsonReader);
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
          // {"ID":5,"Extra":[1],"Locale":null} yields id 5, with locale still null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JsonNews(id, news, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

  }

}
