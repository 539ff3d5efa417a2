/*
 * Converts the JsonAnalysis value to and from JSON with Gson. The package-private constructor
 * forwards all 19 values to the superclass. The nested GsonTypeAdapter writes them as one object
 * with capitalized keys, reads them back by matching those same keys, and builds an
 * AutoValue_JsonAnalysis from them. Each field type goes through a delegate adapter fetched once
 * from the Gson instance, so reading and writing follow that instance's settings, such as its date
 * format.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_JsonAnalysis extends $$AutoValue_JsonAnalysis {

  /**
   * The parameter order must match both the superclass constructor and the argument list in read.
   * Several neighbouring parameters are all String, so a swapped pair would still compile but
   * would mix up values.
   */
  $AutoValue_JsonAnalysis(
      Date date,
      String name,
      String rating,
      String previousRating,
      String analyst,
      int id,
      String content,
      double baseCourse,
      double courseTarget,
      double averageCourseTarget,
      String currency,
      String ratingInternal,
      int instrumentId,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey,
      String contentAdUrl) {
    super(date, name, rating, previousRating, analyst, id, content, baseCourse, courseTarget, averageCourseTarget, currency, ratingInternal, instrumentId, signature, locale, isNullValueForbidden, requestKey, responseKey, contentAdUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonAnalysis> {
    /**
     * Delegate adapters are looked up once in the constructor and reused for every write and read.
     * Primitive fields go through the boxed Integer, Double and Boolean adapters.
     */
    private final TypeAdapter<Date> date_adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Integer> integer__adapter;
    private final TypeAdapter<Double> double__adapter;
    private final TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.date_adapter = gson.getAdapter(Date.class);
      this.string_adapter = gson.getAdapter(String.class);
      this.integer__adapter = gson.getAdapter(Integer.class);
      this.double__adapter = gson.getAdapter(Double.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, JsonAnalysis object) throws IOException {
      // A null JsonAnalysis becomes a JSON null instead of an empty object, which matches the
      // JsonToken.NULL branch at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All 19 keys are written in a fixed order. For a null String or Date the delegate writes a
      // null value, and whether the key is kept then depends on the writer's serializeNulls
      // setting.
      jsonWriter.beginObject();
      jsonWriter.name("Date");
      date_adapter.write(jsonWriter, object.date());
      jsonWriter.name("Name");
      string_adapter.write(jsonWriter, object.name());
      jsonWriter.name("Rating");
      string_adapter.write(jsonWriter, object.rating());
      jsonWriter.name("PreviousRating");
      string_adapter.write(jsonWriter, object.previousRating());
      jsonWriter.name("Analyst");
      string_adapter.write(jsonWriter, object.analyst());
      jsonWriter.name("Id");
      // The int, double and boolean getters are autoboxed here, so those keys carry a value and
      // never a null.
      integer__adapter.write(jsonWriter, object.id());
      jsonWriter.name("Content");
      string_adapter.write(jsonWriter, object.content());
      jsonWriter.name("BaseCourse");
      double__adapter.write(jsonWriter, object.baseCourse());
      jsonWriter.name("CourseTarget");
      double__adapter.write(jsonWriter, object.courseTarget());
      jsonWriter.name("AverageCourseTarget");
      double__adapter.write(jsonWriter, object.averageCourseTarget());
      jsonWriter.name("Currency");
      string_adapter.write(jsonWriter, object.currency());
      jsonWriter.name("RatingInternal");
      string_adapter.write(jsonWriter, object.ratingInternal());
      jsonWriter.name("InstrumentId");
      integer__adapter.write(jsonWriter, object.instrumentId());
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
      jsonWriter.name("ContentAdUrl");
      string_adapter.write(jsonWriter, object.contentAdUrl());
      jsonWriter.endObject();
    }

    @Override
    public JsonAnalysis read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null rather than an object.
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      // Locals start at the defaults that an absent key leaves behind: null for objects, 0 for
      // ints, 0.0 for doubles and false for the boolean. For example, the input {"Name":"X"} gives
      // id 0, baseCourse 0.0 and a null rating.
      Date date = null;
      String name = null;
      String rating = null;
      String previousRating = null;
      String analyst = null;
      int id = 0;
      String content = null;
      double baseCourse = 0.0d;
      double courseTarget = 0.0d;
      double averageCourseTarget = 0.0d;
      String currency = null;
      String ratingInternal = null;
      int instrumentId = 0;
      String signature = null;
      String locale = null;
      boolean isNullValueForbidden = false;
      String requestKey = null;
      String responseKey = null;
      String contentAdUrl = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and skipped, so its local keeps the
        // default. This also stops the unboxing in the Id, InstrumentId, double and boolean cases
        // from meeting a null. For example, {"Id":null} leaves id at 0 instead of throwing a
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive, and if a key repeats, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "Date": {
            date = date_adapter.read(jsonReader);
            break;
          }
          case "Name": {
            name = string_adapter.read(jsonReader);
            break;
          }
          case "Rating": {
            rating = string_adapter.read(jsonReader);
            break;
          }
          case "PreviousRating": {
            previousRating = string_adapter.read(jsonReader);
            break;
          }
          case "Analyst": {
            analyst = string_adapter.read(jsonReader);
            break;
          }
          case "Id": {
            id = integer__adapter.read(jsonReader);
            break;
          }
          case "Content": {
            content = string_adapter.read(jsonReader);
            break;
          }
          case "BaseCourse": {
            baseCourse = double__adapter.read(jsonReader);
            break;
          }
          case "CourseTarget": {
            courseTarget = double__adapter.read(jsonReader);
            break;
          }
          case "AverageCourseTarget": {
            averageCourseTarget = double__adapter.read(jsonReader);
            break;
          }
          case "Currency": {
            currency = string_adapter.read(jsonReader);
            break;
          }
          case "RatingInternal": {
            ratingInternal = string_adapter.read(jsonReader);
            break;
          }
          case "InstrumentId": {
            instrumentId = integer__adapter.read(jsonReader);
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
          case "ContentAdUrl": {
            contentAdUrl = string_adapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // in the input do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A key that never appeared passes its default on, because nothing here checks for missing
      // keys.
      return new AutoValue_JsonAnalysis(date, name, rating, previousRating, analyst, id, content, baseCourse, courseTarget, averageCourseTarget, currency, ratingInternal, instrumentId, signature, locale, isNullValueForbidden, requestKey, responseKey, contentAdUrl);
    }
  }

}
