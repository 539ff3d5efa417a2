/*
 * Converts JsonVideo values to and from flat JSON objects with fourteen keys, from Date to AdId,
 * through Gson. The constructor forwards all fourteen arguments in order to $$AutoValue_JsonVideo.
 * GsonTypeAdapter takes delegate adapters for Date, String, Integer and Boolean from the Gson
 * passed in. write and read walk the same key list, so a key spelled in write must match the case
 * label in read for its value to survive a round trip.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_JsonVideo extends $$AutoValue_JsonVideo {

  $AutoValue_JsonVideo(
      Date date,
      String title,
      String topic,
      String isin,
      int videoNr,
      String videoUrl,
      String imageUrl,
      String fileName,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey,
      String adId) {
    super(date, title, topic, isin, videoNr, videoUrl, imageUrl, fileName, signature, locale, isNullValueForbidden, requestKey, responseKey, adId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonVideo> {
    private final TypeAdapter<Date> date_adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Integer> integer__adapter;
    private final TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      // This Date adapter is whatever the given Gson is configured with, so that configuration
      // decides how dates look in the JSON.
      this.date_adapter = gson.getAdapter(Date.class);
      this.string_adapter = gson.getAdapter(String.class);
      this.integer__adapter = gson.getAdapter(Integer.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonVideo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Date");
      date_adapter.write(jsonWriter, object.date());
      jsonWriter.name("Title");
      string_adapter.write(jsonWriter, object.title());
      jsonWriter.name("Topic");
      string_adapter.write(jsonWriter, object.topic());
      // Some keys differ in case from their accessor names, such as ISIN, VideoURL and ImageURL,
      // and read must use the same spelling.
      jsonWriter.name("ISIN");
      string_adapter.write(jsonWriter, object.isin());
      jsonWriter.name("VideoNr");
      // videoNr and isNullValueForbidden are primitives that are autoboxed here, so they are
      // written as a number and a boolean rather than as null.
      integer__adapter.write(jsonWriter, object.videoNr());
      jsonWriter.name("VideoURL");
      string_adapter.write(jsonWriter, object.videoUrl());
      jsonWriter.name("ImageURL");
      string_adapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("FileName");
      string_adapter.write(jsonWriter, object.fileName());
      jsonWriter.name("Signature");
      string_adapter.write(jsonWriter, object.signature());
      jsonWriter.name("Locale");
      string_adapter.write(jsonWriter, object.locale());
      jsonWriter.name("IsNullValueForbidden");
      boolean__adapter.write(jsonWriter, object.isNullValueForbidden());
      jsonWriter.name("RequestKey");
      string_adapter.write(jsonWriter, object.requestKey());
      jsonWriter.name("ResponseKey");
      string_adapter.write(jsonWriter, object.responseKey());
      jsonWriter.name("AdId");
      string_adapter.write(jsonWriter, object.adId());
      jsonWriter.endObject();
    }

    @Override
    public JsonVideo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object reads back as a null video.
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      Date date = null;
      String title = null;
      String topic = null;
      String isin = null;
      int videoNr = 0;
      String videoUrl = null;
      String imageUrl = null;
      String fileName = null;
      String signature = null;
      String locale = null;
      // These are the results when a key is absent or null: 0 for videoNr, false for the flag, and
      // null for everything else.
      boolean isNullValueForbidden = false;
      String requestKey = null;
      String responseKey = null;
      String adId = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A null value is consumed and skipped before the switch, so it is never unboxed into
        // videoNr or isNullValueForbidden and the default stays in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is case-sensitive, and the last occurrence of a repeated key wins. Keys not
        // listed are skipped with skipValue, so extra fields in the input are ignored.
        switch (_name) {
          case "Date": {
            date = date_adapter.read(jsonReader);
            break;
          }
          case "Title": {
            title = string_adapter.read(jsonReader);
            break;
          }
          case "Topic": {
            topic = string_adapter.read(jsonReader);
            break;
          }
          case "ISIN": {
            isin = string_adapter.read(jsonReader);
            break;
          }
          case "VideoNr": {
            videoNr = integer__adapter.read(jsonReader);
            break;
          }
          case "VideoURL": {
            videoUrl = string_adapter.read(jsonReader);
            break;
          }
          case "ImageURL": {
            imageUrl = string_adapter.read(jsonReader);
            break;
          }
          case "FileName": {
            fileName = string_adapter.read(jsonReader);
            break;
          }
          case "Signature": {
            signature = string_adapter.read(jsonReader);
            break;
          }
          case "Locale": {
            locale = string_adapter.read(jsonReader);
            break;
          }
          case "IsNullValueForbidden": {
            isNullValueForbidden = boolean__adapter.read(jsonReader);
            break;
          }
          case "RequestKey": {
            requestKey = string_adapter.read(jsonReader);
            break;
          }
          case "ResponseKey": {
            responseKey = string_adapter.read(jsonReader);
            break;
          }
          case "AdId": {
            adId = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's parameter order. Most of them are Strings, so
      // swapping two of them would still compile but would mix up the fields.
      return new AutoValue_JsonVideo(date, title, topic, isin, videoNr, videoUrl, imageUrl, fileName, signature, locale, isNullValueForbidden, requestKey, responseKey, adId);
    }
  }

}
