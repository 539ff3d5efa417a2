/*
 * Serializes TopRankingGroupItem as a JSON object with the integer keys Id and NewsId and the
 * string keys Title, Teaser and ImageUri. All five values are passed to the superclass constructor
 * in that order. The adapter writes the keys in a fixed order and reads them back in any order.
 * Entries that are absent or null are left at their defaults.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_TopRankingGroupItem extends $$AutoValue_TopRankingGroupItem {

  $AutoValue_TopRankingGroupItem(
      int id,
      int newsId,
      String title,
      String teaser,
      String imageUri) {
    super(id, newsId, title, teaser, imageUri);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TopRankingGroupItem> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      // One Integer adapter serves both int fields. On write the primitive values are boxed, and
      // on read the result is unboxed into an int local.
      intAdapter = gson.getAdapter(Integer.class);
      stringAdapter = gson.getAdapter(String.class);
    }

    @Override public void write(JsonWriter jsonWriter, TopRankingGroupItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Id");
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("NewsId");
      intAdapter.write(jsonWriter, object.newsId());
      jsonWriter.name("Title");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("Teaser");
      stringAdapter.write(jsonWriter, object.teaser());
      jsonWriter.name("ImageUri");
      stringAdapter.write(jsonWriter, object.imageUri());
      jsonWriter.endObject();
    }

    @Override public TopRankingGroupItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String readTitle0 = null;
      String readTeaser1 = null;
      String readImageUri2 = null;
      // Both ints default to 0. An item with no Id, or with {"Id": null}, is therefore built with
      // id 0, which looks the same as a real 0.
      int readId3 = 0;
      int readNewsId4 = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Id": {
            readId3 = intAdapter.read(jsonReader);
            break;
          }
          case "NewsId": {
            readNewsId4 = intAdapter.read(jsonReader);
            break;
          }
          case "Title": {
            readTitle0 = stringAdapter.read(jsonReader);
            break;
          }
          case "Teaser": {
            readTeaser1 = stringAdapter.read(jsonReader);
            break;
          }
          case "ImageUri": {
            readImageUri2 = stringAdapter.read(jsonReader);
            break;
          }
          // Keys outside these five, including differently cased ones such as "id", are skipped
          // together with their values, so their data is dropped without an error.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The argument order mirrors the constructor above: the two ints come first, even though the
      // string locals were declared first.
      return new AutoValue_TopRankingGroupItem(
          readId3,
          readNewsId4,
          readTitle0,
          readTeaser1,
          readImageUri2);
    }
  }
}
