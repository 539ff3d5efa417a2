/*
 * Maps a record of instrument and price fields between a JSON object and a BaseData value. The
 * constructor only forwards every value to the superclass, and the nested GsonTypeAdapter does the
 * conversion. The adapter asks the Gson instance for one adapter per value type when it is built
 * and reuses them for every read and write. read walks the object's keys in any order, fills
 * locals that start at 0, false or null, and builds the value at the end. write emits every field
 * under the same keys that read accepts, so its output can be read back.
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

abstract class $AutoValue_BaseData extends $$AutoValue_BaseData {
  /**
   * Parameters are positional and reach super in the same order. Swapping two same-typed
   * parameters such as ask and bid would still compile, and each value would be stored in the
   * other's field.
   */
  $AutoValue_BaseData(
      int id,
      String name,
      String identifier,
      String isin,
      String secondIdentifier,
      String pushIdentifier,
      int pushMode,
      String quoteDate,
      double ask,
      double previousDayQuote,
      double percent,
      double absolute,
      Double valueMultiplier,
      Double valueDivider,
      double bid,
      String currency,
      String valor,
      String exchange,
      String exchangeFullName,
      int instrumentType,
      String maturityDate,
      String deepLink,
      String tkExchangeId,
      int pushNewsEnabled,
      int tag,
      String extra,
      String wkn,
      Double officialQuoteValue,
      String officialQuoteDate,
      Double officialQuotePercent,
      Double officialQuoteAbsolute,
      String contentAdUrl,
      Disclaimer disclaimer,
      List<ChartUrl> chartUrls,
      String pushField,
      int preferredBrokerId,
      boolean limitsEnabled,
      int tradeState,
      Date quoteDateRaw,
      Date maturityDateRaw,
      String adId,
      int parentDerivativeTypeId,
      int derivativeTypeId,
      int fundTypeId,
      String underlyingIsin,
      double absoluteToPreviousQuote) {
    super(
        id,
        name,
        identifier,
        isin,
        secondIdentifier,
        pushIdentifier,
        pushMode,
        quoteDate,
        ask,
        previousDayQuote,
        percent,
        absolute,
        valueMultiplier,
        valueDivider,
        bid,
        currency,
        valor,
        exchange,
        exchangeFullName,
        instrumentType,
        maturityDate,
        deepLink,
        tkExchangeId,
        pushNewsEnabled,
        tag,
        extra,
        wkn,
        officialQuoteValue,
        officialQuoteDate,
        officialQuotePercent,
        officialQuoteAbsolute,
        contentAdUrl,
        disclaimer,
        chartUrls,
        pushField,
        preferredBrokerId,
        limitsEnabled,
        tradeState,
        quoteDateRaw,
        maturityDateRaw,
        adId,
        parentDerivativeTypeId,
        derivativeTypeId,
        fundTypeId,
        underlyingIsin,
        absoluteToPreviousQuote);
  }

  /**
   * Converts BaseData to and from a JSON object keyed by capitalised names such as "ISIN" and
   * "PushMode". One instance can serve many reads and writes because its only state is the final
   * adapter fields set in the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BaseData> {
    /**
     * Results from this adapter are unboxed into int locals. Gson's Integer adapter rejects a
     * fractional or out-of-range number such as 1.5 or 3000000000 with an exception instead of
     * truncating it.
     */
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Double> doubleAdapter;
    /**
     * This is the same Gson Double adapter as doubleAdapter, but its results go to the nullable
     * Double fields. An absent key therefore leaves those fields null, while primitive double
     * fields keep 0d.
     */
    private final TypeAdapter<Double> boxedDoubleAdapter;
    private final TypeAdapter<Disclaimer> disclaimerAdapter;
    private final TypeAdapter<List<ChartUrl>> listOfChartUrlAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Date> dateAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.doubleAdapter = gson.getAdapter(Double.class);
      this.boxedDoubleAdapter = gson.getAdapter(Double.class);
      this.disclaimerAdapter = gson.getAdapter(Disclaimer.class);
      // TypeToken.getParameterized builds a token for List<ChartUrl>, and Gson returns its adapter
      // as TypeAdapter<?>, hence the cast. Each list element is read and written through whatever
      // adapter that Gson instance has for ChartUrl.
      this.listOfChartUrlAdapter = (TypeAdapter<List<ChartUrl>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChartUrl.class));
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.dateAdapter = gson.getAdapter(Date.class);
    }

    @Override
    public BaseData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields a null BaseData, so callers must
      // handle null. The token has to be consumed, or the enclosing reader would stay positioned
      // on it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults for keys that are absent or null: 0 for numbers, false for
      // limitsEnabled, and null for strings, boxed doubles, dates, the disclaimer and the chart
      // list. A payload of {} therefore yields a value with every primitive at zero.
      int id = 0;
      String name = null;
      String identifier = null;
      String isin = null;
      String secondIdentifier = null;
      String pushIdentifier = null;
      int pushMode = 0;
      String quoteDate = null;
      double ask = 0d;
      double previousDayQuote = 0d;
      double percent = 0d;
      double absolute = 0d;
      Double valueMultiplier = null;
      Double valueDivider = null;
      double bid = 0d;
      String currency = null;
      String valor = null;
      String exchange = null;
      String exchangeFullName = null;
      int instrumentType = 0;
      String maturityDate = null;
      String deepLink = null;
      String tkExchangeId = null;
      int pushNewsEnabled = 0;
      int tag = 0;
      String extra = null;
      String wkn = null;
      Double officialQuoteValue = null;
      String officialQuoteDate = null;
      Double officialQuotePercent = null;
      Double officialQuoteAbsolute = null;
      String contentAdUrl = null;
      Disclaimer disclaimer = null;
      List<ChartUrl> chartUrls = null;
      String pushField = null;
      int preferredBrokerId = 0;
      boolean limitsEnabled = false;
      int tradeState = 0;
      Date quoteDateRaw = null;
      Date maturityDateRaw = null;
      String adId = null;
      int parentDerivativeTypeId = 0;
      int derivativeTypeId = 0;
      int fundTypeId = 0;
      String underlyingIsin = null;
      double absoluteToPreviousQuote = 0d;
      // Keys may arrive in any order and each is handled on its own. If a key repeats, the later
      // value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and the local keeps its default. Besides leaving nullable fields
        // null, this stops the Integer, Double and Boolean adapters from returning null into a
        // primitive local, which would throw a NullPointerException on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive. A key spelled "Isin" or "FundTypeId" falls to
        // default and is dropped, leaving isin null and fundTypeId 0.
        switch (_name) {
          case "ID": {
            id = intAdapter.read(jsonReader);
            break;
          }
          case "Name": {
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "Identifier": {
            identifier = stringAdapter.read(jsonReader);
            break;
          }
          case "ISIN": {
            isin = stringAdapter.read(jsonReader);
            break;
          }
          case "SecondIdentifier": {
            secondIdentifier = stringAdapter.read(jsonReader);
            break;
          }
          case "PushIdentifier": {
            pushIdentifier = stringAdapter.read(jsonReader);
            break;
          }
          case "PushMode": {
            pushMode = intAdapter.read(jsonReader);
            break;
          }
          case "QuoteDate": {
            quoteDate = stringAdapter.read(jsonReader);
            break;
          }
          case "Ask": {
            ask = doubleAdapter.read(jsonReader);
            break;
          }
          case "PreviousDayQuote": {
            previousDayQuote = doubleAdapter.read(jsonReader);
            break;
          }
          case "Percent": {
            percent = doubleAdapter.read(jsonReader);
            break;
          }
          case "Absolute": {
            absolute = doubleAdapter.read(jsonReader);
            break;
          }
          // ValueMultiplier and ValueDivider use the boxed path, so a missing multiplier stays
          // null and can be told apart from an explicit 0.
          case "ValueMultiplier": {
            valueMultiplier = boxedDoubleAdapter.read(jsonReader);
            break;
          }
          case "ValueDivider": {
            valueDivider = boxedDoubleAdapter.read(jsonReader);
            break;
          }
          case "Bid": {
            bid = doubleAdapter.read(jsonReader);
            break;
          }
          case "Currency": {
            currency = stringAdapter.read(jsonReader);
            break;
          }
          case "Valor": {
            valor = stringAdapter.read(jsonReader);
            break;
          }
          case "Exchange": {
            exchange = stringAdapter.read(jsonReader);
            break;
          }
          case "ExchangeFullName": {
            exchangeFullName = stringAdapter.read(jsonReader);
            break;
          }
          case "InstrumentType": {
            instrumentType = intAdapter.read(jsonReader);
            break;
          }
          case "MaturityDate": {
            maturityDate = stringAdapter.read(jsonReader);
            break;
          }
          case "DeepLink": {
            deepLink = stringAdapter.read(jsonReader);
            break;
          }
          case "TKExchangeId": {
            tkExchangeId = stringAdapter.read(jsonReader);
            break;
          }
          case "PushNewsEnabled": {
            pushNewsEnabled = intAdapter.read(jsonReader);
            break;
          }
          case "Tag": {
            tag = intAdapter.read(jsonReader);
            break;
          }
          case "Extra": {
            extra = stringAdapter.read(jsonReader);
            break;
          }
          case "Wkn": {
            wkn = stringAdapter.read(jsonReader);
            break;
          }
          case "OfficialQuoteValue": {
            officialQuoteValue = boxedDoubleAdapter.read(jsonReader);
            break;
          }
          case "OfficialQuoteDate": {
            officialQuoteDate = stringAdapter.read(jsonReader);
            break;
          }
          case "OfficialQuotePercent": {
            officialQuotePercent = boxedDoubleAdapter.read(jsonReader);
            break;
          }
          case "OfficialQuoteAbsolute": {
            officialQuoteAbsolute = boxedDoubleAdapter.read(jsonReader);
            break;
          }
          case "ContentAdUrl": {
            contentAdUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "Disclaimer": {
            disclaimer = disclaimerAdapter.read(jsonReader);
            break;
          }
          case "ChartUrls": {
            chartUrls = listOfChartUrlAdapter.read(jsonReader);
            break;
          }
          case "PushField": {
            pushField = stringAdapter.read(jsonReader);
            break;
          }
          case "PreferredBrokerId": {
            preferredBrokerId = intAdapter.read(jsonReader);
            break;
          }
          // Gson's Boolean adapter also accepts a string, parsing it with Boolean.parseBoolean. So
          // "true" becomes true and "yes" becomes false.
          case "LimitsEnabled": {
            limitsEnabled = booleanAdapter.read(jsonReader);
            break;
          }
          case "TradeState": {
            tradeState = intAdapter.read(jsonReader);
            break;
          }
          // The Date adapter that the Gson instance supplies does the parsing, so the accepted
          // date text depends on how that Gson was configured. The string quoteDate is stored
          // separately, exactly as received.
          case "QuoteDateRaw": {
            quoteDateRaw = dateAdapter.read(jsonReader);
            break;
          }
          case "MaturityDateRaw": {
            maturityDateRaw = dateAdapter.read(jsonReader);
            break;
          }
          case "AdId": {
            adId = stringAdapter.read(jsonReader);
            break;
          }
          case "ParentDerivativeTypeId": {
            parentDerivativeTypeId = intAdapter.read(jsonReader);
            break;
          }
          case "DerivativeTypeId": {
            derivativeTypeId = intAdapter.read(jsonReader);
            break;
          }
          // The key is "FundTypeID" with an upper-case ID, unlike the "DerivativeTypeId" key
          // above. write emits the same spelling.
          case "FundTypeID": {
            fundTypeId = intAdapter.read(jsonReader);
            break;
          }
          case "UnderlyingISIN": {
            underlyingIsin = stringAdapter.read(jsonReader);
            break;
          }
          // This is the only key that starts with a lower-case letter. Payloads must use exactly
          // "absoluteToPreviousQuote" for the value to be read.
          case "absoluteToPreviousQuote": {
            absoluteToPreviousQuote = doubleAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // nextName call lands on the following key. Without it, the loop would fail on the
          // leftover value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // This consumes the closing brace, so a caller reading a surrounding array or object
      // continues at the next element.
      jsonReader.endObject();
      // Arguments are positional and must follow the order of this constructor's parameters. Two
      // adjacent doubles or ints in the wrong order would compile and silently swap their values.
      return new AutoValue_BaseData(
          id,
          name,
          identifier,
          isin,
          secondIdentifier,
          pushIdentifier,
          pushMode,
          quoteDate,
          ask,
          previousDayQuote,
          percent,
          absolute,
          valueMultiplier,
          valueDivider,
          bid,
          currency,
          valor,
          exchange,
          exchangeFullName,
          instrumentType,
          maturityDate,
          deepLink,
          tkExchangeId,
          pushNewsEnabled,
          tag,
          extra,
          wkn,
          officialQuoteValue,
          officialQuoteDate,
          officialQuotePercent,
          officialQuoteAbsolute,
          contentAdUrl,
          disclaimer,
          chartUrls,
          pushField,
          preferredBrokerId,
          limitsEnabled,
          tradeState,
          quoteDateRaw,
          maturityDateRaw,
          adId,
          parentDerivativeTypeId,
          derivativeTypeId,
          fundTypeId,
          underlyingIsin,
          absoluteToPreviousQuote);
    }

    @Override
    public void write(JsonWriter jsonWriter, BaseData object) throws IOException {
      // A null BaseData is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every field is written in a fixed order, whether or not it was present in the input. A
      // value read from {} is written back with "ID":0, "Ask":0.0 and so on, so the absence of
      // primitive fields is not preserved.
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("Name");
      stringAdapter.write(jsonWriter, object.name());
      jsonWriter.name("Identifier");
      stringAdapter.write(jsonWriter, object.identifier());
      jsonWriter.name("ISIN");
      stringAdapter.write(jsonWriter, object.isin());
      jsonWriter.name("SecondIdentifier");
      stringAdapter.write(jsonWriter, object.secondIdentifier());
      jsonWriter.name("PushIdentifier");
      stringAdapter.write(jsonWriter, object.pushIdentifier());
      jsonWriter.name("PushMode");
      intAdapter.write(jsonWriter, object.pushMode());
      jsonWriter.name("QuoteDate");
      stringAdapter.write(jsonWriter, object.quoteDate());
      jsonWriter.name("Ask");
      // A NaN or infinite double is rejected by Gson's Double adapter unless the Gson instance
      // allows special floating-point values.
      doubleAdapter.write(jsonWriter, object.ask());
      jsonWriter.name("PreviousDayQuote");
      doubleAdapter.write(jsonWriter, object.previousDayQuote());
      jsonWriter.name("Percent");
      doubleAdapter.write(jsonWriter, object.percent());
      jsonWriter.name("Absolute");
      doubleAdapter.write(jsonWriter, object.absolute());
      // Null boxed values are passed to the adapter, which writes a JSON null. Whether the key
      // then appears as "ValueMultiplier":null or is dropped depends on the JsonWriter's
      // serializeNulls setting.
      jsonWriter.name("ValueMultiplier");
      boxedDoubleAdapter.write(jsonWriter, object.valueMultiplier());
      jsonWriter.name("ValueDivider");
      boxedDoubleAdapter.write(jsonWriter, object.valueDivider());
      jsonWriter.name("Bid");
      doubleAdapter.write(jsonWriter, object.bid());
      jsonWriter.name("Currency");
      stringAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("Valor");
      stringAdapter.write(jsonWriter, object.valor());
      jsonWriter.name("Exchange");
      stringAdapter.write(jsonWriter, object.exchange());
      jsonWriter.name("ExchangeFullName");
      stringAdapter.write(jsonWriter, object.exchangeFullName());
      jsonWriter.name("InstrumentType");
      intAdapter.write(jsonWriter, object.instrumentType());
      jsonWriter.name("MaturityDate");
      stringAdapter.write(jsonWriter, object.maturityDate());
      jsonWriter.name("DeepLink");
      stringAdapter.write(jsonWriter, object.deepLink());
      jsonWriter.name("TKExchangeId");
      stringAdapter.write(jsonWriter, object.tkExchangeId());
      jsonWriter.name("PushNewsEnabled");
      intAdapter.write(jsonWriter, object.pushNewsEnabled());
      jsonWriter.name("Tag");
      intAdapter.write(jsonWriter, object.tag());
      jsonWriter.name("Extra");
      stringAdapter.write(jsonWriter, object.extra());
      jsonWriter.name("Wkn");
      stringAdapter.write(jsonWriter, object.wkn());
      jsonWriter.name("OfficialQuoteValue");
      boxedDoubleAdapter.write(jsonWriter, object.officialQuoteValue());
      jsonWriter.name("OfficialQuoteDate");
      stringAdapter.write(jsonWriter, object.officialQuoteDate());
      jsonWriter.name("OfficialQuotePercent");
      boxedDoubleAdapter.write(jsonWriter, object.officialQuotePercent());
      jsonWriter.name("OfficialQuoteAbsolute");
      boxedDoubleAdapter.write(jsonWriter, object.officialQuoteAbsolute());
      jsonWriter.name("ContentAdUrl");
      stringAdapter.write(jsonWriter, object.contentAdUrl());
      jsonWriter.name("Disclaimer");
      disclaimerAdapter.write(jsonWriter, object.disclaimer());
      jsonWriter.name("ChartUrls");
      listOfChartUrlAdapter.write(jsonWriter, object.chartUrls());
      jsonWriter.name("PushField");
      stringAdapter.write(jsonWriter, object.pushField());
      jsonWriter.name("PreferredBrokerId");
      intAdapter.write(jsonWriter, object.preferredBrokerId());
      jsonWriter.name("LimitsEnabled");
      booleanAdapter.write(jsonWriter, object.limitsEnabled());
      jsonWriter.name("TradeState");
      intAdapter.write(jsonWriter, object.tradeState());
      jsonWriter.name("QuoteDateRaw");
      dateAdapter.write(jsonWriter, object.quoteDateRaw());
      jsonWriter.name("MaturityDateRaw");
      dateAdapter.write(jsonWriter, object.maturityDateRaw());
      jsonWriter.name("AdId");
      stringAdapter.write(jsonWriter, object.adId());
      jsonWriter.name("ParentDerivativeTypeId");
      intAdapter.write(jsonWriter, object.parentDerivativeTypeId());
      jsonWriter.name("DerivativeTypeId");
      intAdapter.write(jsonWriter, object.derivativeTypeId());
      // Written under "FundTypeID", the exact key that read expects, using the fundTypeID()
      // accessor.
      jsonWriter.name("FundTypeID");
      intAdapter.write(jsonWriter, object.fundTypeID());
      jsonWriter.name("UnderlyingISIN");
      stringAdapter.write(jsonWriter, object.underlyingIsin());
      // The lower-case key is the same one that read matches, so this field survives a write
      // followed by a read.
      jsonWriter.name("absoluteToPreviousQuote");
      doubleAdapter.write(jsonWriter, object.absoluteToPreviousQuote());
      jsonWriter.endObject();
    }
  }

}
