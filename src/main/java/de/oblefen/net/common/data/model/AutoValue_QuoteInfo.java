/*
 * Holds one quote record of twenty values and converts it to and from JSON through Gson. The
 * constructor only forwards every value to the superclass, which stores them and supplies the
 * accessors that write() reads. GsonTypeAdapter takes its per-type adapters from the Gson instance
 * it is given, so number, string and date formats follow that instance's configuration. read() and
 * write() use the same twenty JSON key names, so the output of write() is accepted by read() key
 * for key.
 */
package de.oblefen.net.common.data.model;

final class AutoValue_QuoteInfo extends $AutoValue_QuoteInfo {

  /**
   * Package-private, so instances come from read() or from code in this package. The argument
   * order must match both the superclass constructor and the order in which read() passes its
   * locals.
   */
  AutoValue_QuoteInfo(
      int instrumentType,
      double bid,
      double ask,
      double absolute,
      double percent,
      double previousDayQuote,
      double absoluteToPreviousQuote,
      String quoteDate,
      String maturityDate,
      String pushIdentifier,
      String identifier,
      java.util.Date quoteDateRaw,
      java.util.Date maturityDateRaw,
      String currency,
      Double valueMultiplier,
      Double valueDivider,
      Double officialQuoteValue,
      String officialQuoteDate,
      Double officialQuotePercent,
      Double officialQuoteAbsolute) {
    super(instrumentType, bid, ask, absolute, percent, previousDayQuote, absoluteToPreviousQuote, quoteDate, maturityDate, pushIdentifier, identifier, quoteDateRaw, maturityDateRaw, currency, valueMultiplier, valueDivider, officialQuoteValue, officialQuoteDate, officialQuotePercent, officialQuoteAbsolute);
  }

  /**
   * Maps QuoteInfo to and from a JSON object. One instance caches the adapters, so no field needs
   * a new adapter lookup on each read or write.
   */
  public static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<QuoteInfo> {

    private final com.google.gson.TypeAdapter<Integer> intAdapter;
    private final com.google.gson.TypeAdapter<Double> doubleAdapter;
    private final com.google.gson.TypeAdapter<String> stringAdapter;
    private final com.google.gson.TypeAdapter<java.util.Date> dateAdapter;
    /**
     * A second Double adapter, used for the fields that may stay null. doubleAdapter serves the
     * primitive double fields, and both come from the same Gson lookup.
     */
    private final com.google.gson.TypeAdapter<Double> doubleAdapter2;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      this.doubleAdapter = gson.getAdapter(Double.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(java.util.Date.class);
      this.doubleAdapter2 = gson.getAdapter(Double.class);
    }

    /**
     * Returns null for a JSON null. Otherwise it walks the object's members in whatever order they
     * arrive and builds the quote once the closing brace has been consumed.
     */
    @Override public QuoteInfo read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults for keys that are absent or null: 0 for the primitive int and
      // doubles, null for every object field. For example, {"bid":1.5,"ask":null} gives bid 1.5
      // and ask 0.
      int instrumentType = 0;
      double bid = 0;
      double ask = 0;
      double absolute = 0;
      double percent = 0;
      double previousDayQuote = 0;
      double absoluteToPreviousQuote = 0;
      String quoteDate = null;
      String maturityDate = null;
      String pushIdentifier = null;
      String identifier = null;
      java.util.Date quoteDateRaw = null;
      java.util.Date maturityDateRaw = null;
      String currency = null;
      Double valueMultiplier = null;
      Double valueDivider = null;
      Double officialQuoteValue = null;
      String officialQuoteDate = null;
      Double officialQuotePercent = null;
      Double officialQuoteAbsolute = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped, so the field keeps its default. This check also
        // stops the int and double cases from unboxing a null.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "instrumentType": {
            // The adapter's Integer is unboxed into the int. The null check above ensures a value
            // is present here.
            instrumentType = intAdapter.read(jsonReader);
            break;
          }
          case "bid": {
            bid = doubleAdapter.read(jsonReader);
            break;
          }
          case "ask": {
            ask = doubleAdapter.read(jsonReader);
            break;
          }
          case "absolute": {
            absolute = doubleAdapter.read(jsonReader);
            break;
          }
          case "percent": {
            percent = doubleAdapter.read(jsonReader);
            break;
          }
          case "previousDayQuote": {
            previousDayQuote = doubleAdapter.read(jsonReader);
            break;
          }
          case "absoluteToPreviousQuote": {
            absoluteToPreviousQuote = doubleAdapter.read(jsonReader);
            break;
          }
          case "quoteDate": {
            quoteDate = stringAdapter.read(jsonReader);
            break;
          }
          case "maturityDate": {
            maturityDate = stringAdapter.read(jsonReader);
            break;
          }
          case "pushIdentifier": {
            pushIdentifier = stringAdapter.read(jsonReader);
            break;
          }
          case "identifier": {
            identifier = stringAdapter.read(jsonReader);
            break;
          }
          case "quoteDateRaw": {
            // Parsed by Gson's Date adapter, so the accepted text format depends on how the Gson
            // instance was built. quoteDate keeps the separate string form.
            quoteDateRaw = dateAdapter.read(jsonReader);
            break;
          }
          case "maturityDateRaw": {
            maturityDateRaw = dateAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            currency = stringAdapter.read(jsonReader);
            break;
          }
          case "valueMultiplier": {
            valueMultiplier = doubleAdapter2.read(jsonReader);
            break;
          }
          case "valueDivider": {
            valueDivider = doubleAdapter2.read(jsonReader);
            break;
          }
          case "officialQuoteValue": {
            officialQuoteValue = doubleAdapter2.read(jsonReader);
            break;
          }
          case "officialQuoteDate": {
            officialQuoteDate = stringAdapter.read(jsonReader);
            break;
          }
          case "officialQuotePercent": {
            officialQuotePercent = doubleAdapter2.read(jsonReader);
            break;
          }
          case "officialQuoteAbsolute": {
            officialQuoteAbsolute = doubleAdapter2.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra keys in
          // the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, which leaves the reader positioned after this object for the
      // caller.
      jsonReader.endObject();
      return new AutoValue_QuoteInfo(instrumentType, bid, ask, absolute, percent, previousDayQuote, absoluteToPreviousQuote, quoteDate, maturityDate, pushIdentifier, identifier, quoteDateRaw, maturityDateRaw, currency, valueMultiplier, valueDivider, officialQuoteValue, officialQuoteDate, officialQuotePercent, officialQuoteAbsolute);
    }

    /**
     * Writes JSON null for a null quote. Otherwise it writes all twenty keys in a fixed order and
     * passes null object fields to their adapters, so they come out as JSON null or are dropped
     * according to the writer's null setting.
     */
    @Override public void write(com.google.gson.stream.JsonWriter jsonWriter, QuoteInfo object) throws java.io.IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("instrumentType");
      // The primitive accessors are boxed here. They are never null, so these keys always carry a
      // number.
      intAdapter.write(jsonWriter, object.instrumentType());
      jsonWriter.name("bid");
      doubleAdapter.write(jsonWriter, object.bid());
      jsonWriter.name("ask");
      doubleAdapter.write(jsonWriter, object.ask());
      jsonWriter.name("absolute");
      doubleAdapter.write(jsonWriter, object.absolute());
      jsonWriter.name("percent");
      doubleAdapter.write(jsonWriter, object.percent());
      jsonWriter.name("previousDayQuote");
      doubleAdapter.write(jsonWriter, object.previousDayQuote());
      jsonWriter.name("absoluteToPreviousQuote");
      doubleAdapter.write(jsonWriter, object.absoluteToPreviousQuote());
      jsonWriter.name("quoteDate");
      stringAdapter.write(jsonWriter, object.quoteDate());
      jsonWriter.name("maturityDate");
      stringAdapter.write(jsonWriter, object.maturityDate());
      jsonWriter.name("pushIdentifier");
      stringAdapter.write(jsonWriter, object.pushIdentifier());
      jsonWriter.name("identifier");
      stringAdapter.write(jsonWriter, object.identifier());
      jsonWriter.name("quoteDateRaw");
      dateAdapter.write(jsonWriter, object.quoteDateRaw());
      jsonWriter.name("maturityDateRaw");
      dateAdapter.write(jsonWriter, object.maturityDateRaw());
      jsonWriter.name("currency");
      stringAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("valueMultiplier");
      doubleAdapter2.write(jsonWriter, object.valueMultiplier());
      jsonWriter.name("valueDivider");
      doubleAdapter2.write(jsonWriter, object.valueDivider());
      jsonWriter.name("officialQuoteValue");
      doubleAdapter2.write(jsonWriter, object.officialQuoteValue());
      jsonWriter.name("officialQuoteDate");
      stringAdapter.write(jsonWriter, object.officialQuoteDate());
      jsonWriter.name("officialQuotePercent");
      doubleAdapter2.write(jsonWriter, object.officialQuotePercent());
      jsonWriter.name("officialQuoteAbsolute");
      doubleAdapter2.write(jsonWriter, object.officialQuoteAbsolute());
      jsonWriter.endObject();
    }
  }

}
