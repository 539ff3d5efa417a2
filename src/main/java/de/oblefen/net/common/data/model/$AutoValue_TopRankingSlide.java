/*
 * Converts TopRankingSlide values to and from a JSON object with four string keys (Name, Text,
 * ImageSource and ImageUri) and one integer key, Rank. The values go to the superclass constructor
 * in the same order. write always emits all five keys in that sequence. read takes them in any
 * order, and skips nulls and unknown keys.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_TopRankingSlide extends $$AutoValue_TopRankingSlide {

  $AutoValue_TopRankingSlide(
      String name,
      String text,
      String imageSource,
      String imageUri,
      int rank) {
    super(name, text, imageSource, imageUri, rank);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TopRankingSlide> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both adapters are fetched once from the supplied Gson and reused for every slide that this
      // instance handles.
      stringAdapter = gson.getAdapter(String.class);
      intAdapter = gson.getAdapter(Integer.class);
    }

    @Override public void write(JsonWriter jsonWriter, TopRankingSlide object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Name");
      stringAdapter.write(jsonWriter, object.name());
      jsonWriter.name("Text");
      stringAdapter.write(jsonWriter, object.text());
      jsonWriter.name("ImageSource");
      stringAdapter.write(jsonWriter, object.imageSource());
      jsonWriter.name("ImageUri");
      stringAdapter.write(jsonWriter, object.imageUri());
      jsonWriter.name("Rank");
      // The primitive rank is boxed here so that it can pass through the Integer adapter.
      intAdapter.write(jsonWriter, object.rank());
      jsonWriter.endObject();
    }

    @Override public TopRankingSlide read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String readName0 = null;
      String readText1 = null;
      String readImageSource2 = null;
      String readImageUri3 = null;
      // Rank starts at 0. For example, {"Name":"A"} yields name "A", the other three strings null,
      // and rank 0.
      int readRank4 = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here keeps the reader in step with the object's name/value pairs. It
        // also leaves the matching local at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Name": {
            readName0 = stringAdapter.read(jsonReader);
            break;
          }
          case "Text": {
            readText1 = stringAdapter.read(jsonReader);
            break;
          }
          case "ImageSource": {
            readImageSource2 = stringAdapter.read(jsonReader);
            break;
          }
          case "ImageUri": {
            readImageUri3 = stringAdapter.read(jsonReader);
            break;
          }
          case "Rank": {
            readRank4 = intAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped together with their entire value, whether scalar, array
          // or object.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Four adjacent String parameters come before rank, so their order here must track the
      // constructor exactly. A swap would compile without complaint.
      return new AutoValue_TopRankingSlide(
          readName0,
          readText1,
          readImageSource2,
          readImageUri3,
          readRank4);
    }
  }
}
