/*
 * Converts depot positions (holdings with quotes, prices, gains and flags) between the value type
 * and JSON objects through Gson. The abstract class only forwards its 32 constructor values to its
 * superclass, and the nested GsonTypeAdapter does the JSON work. The adapter fetches one Gson
 * adapter per value kind when it is built and reuses them for every call. write() emits each
 * property under a fixed key. read() starts every property at a default, fills it from the keys it
 * recognizes and then builds an AutoValue_DepotInstrument. A value written by write() therefore
 * reads back with the same field values, because both methods use the same key spellings.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Adds nothing to the superclass but a pass-through constructor and the nested adapter, so the
 * stored values are exactly the arguments given.
 */
abstract class $AutoValue_DepotInstrument extends $$AutoValue_DepotInstrument {

  /**
   * Arguments are positional and many neighbouring ones share a type (eleven doubles in a row,
   * several ints and Strings). Swapping two of them still compiles, so this order must be kept
   * identical to the super call below and to the argument list in read().
   */
  $AutoValue_DepotInstrument(
      final int id,
      final int depotInstrumentId,
      final int type,
      final String name,
      final String WKN,
      final String ISIN,
      final String amount,
      final double amountRaw,
      final double quote,
      final double buyingPrice,
      final double buyingPriceOriginal,
      final double worth,
      final double worthToday,
      final double worthAll,
      final double todayPercent,
      final double todayAbsolute,
      final double allPercent,
      final double allAbsolute,
      final String currency,
      final String exchangeSymbol,
      final String buyingDate,
      final String pushIdentifier,
      final Double previousDayQuote,
      final boolean limitsEnabled,
      final Date buyingDateRaw,
      final boolean notificationsEnabled,
      final boolean inactive,
      final int parentDerivativeTypeId,
      final int derivativeTypeId,
      final int fundTypeId,
      final Date derivativeMaturityDateRaw,
      final long depotId
  ) {
    super(
        id,
        depotInstrumentId,
        type,
        name,
        WKN,
        ISIN,
        amount,
        amountRaw,
        quote,
        buyingPrice,
        buyingPriceOriginal,
        worth,
        worthToday,
        worthAll,
        todayPercent,
        todayAbsolute,
        allPercent,
        allAbsolute,
        currency,
        exchangeSymbol,
        buyingDate,
        pushIdentifier,
        previousDayQuote,
        limitsEnabled,
        buyingDateRaw,
        notificationsEnabled,
        inactive,
        parentDerivativeTypeId,
        derivativeTypeId,
        fundTypeId,
        derivativeMaturityDateRaw,
        depotId
    );
  }

  /**
   * Reads and writes one DepotInstrument as one JSON object. A JSON null maps to a Java null in
   * both directions.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DepotInstrument> {

    /**
     * Shared by the six int properties. Values are boxed to Integer on the way in and unboxed with
     * intValue() on the way out.
     */
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Double> doubleAdapter;
    /**
     * Fetched separately from doubleAdapter although it is the same Double adapter, and it is used
     * only for previousDayQuote. That is the one floating-point property kept as a boxed Double,
     * so its read result is stored without unboxing and can stay null.
     */
    private final TypeAdapter<Double> previousDayQuoteAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    /**
     * Handles both Date properties, so the date text format follows whatever the given Gson
     * instance is configured with.
     */
    private final TypeAdapter<Date> dateAdapter;
    private final TypeAdapter<Long> longAdapter;

    /**
     * Looks every adapter up once here, so read() and write() do no lookups per object. Any custom
     * adapters registered on this Gson instance for these types are the ones used.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.doubleAdapter = gson.getAdapter(Double.class);
      this.previousDayQuoteAdapter = gson.getAdapter(Double.class);
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.dateAdapter = gson.getAdapter(Date.class);
      this.longAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final DepotInstrument depotInstrument)
        throws IOException {
      // A null object becomes a JSON null rather than an empty object, which read() turns back
      // into null.
      if (depotInstrument == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, which read() does not depend on. Primitive values are
      // auto-boxed before they reach the adapters. The key spellings are irregular: "FundTypeID"
      // but "DerivativeTypeId", and lowercase "depotId". Each must match its case label in read()
      // character for character, or that value reads back as its default.
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      this.intAdapter.write(jsonWriter, depotInstrument.id());
      jsonWriter.name("DepotInstrumentID");
      this.intAdapter.write(jsonWriter, depotInstrument.depotInstrumentId());
      jsonWriter.name("Type");
      this.intAdapter.write(jsonWriter, depotInstrument.type());
      jsonWriter.name("Name");
      this.stringAdapter.write(jsonWriter, depotInstrument.name());
      jsonWriter.name("WKN");
      this.stringAdapter.write(jsonWriter, depotInstrument.wkn());
      jsonWriter.name("ISIN");
      this.stringAdapter.write(jsonWriter, depotInstrument.isin());
      jsonWriter.name("Amount");
      this.stringAdapter.write(jsonWriter, depotInstrument.amount());
      jsonWriter.name("AmountRaw");
      this.doubleAdapter.write(jsonWriter, depotInstrument.amountRaw());
      jsonWriter.name("Quote");
      this.doubleAdapter.write(jsonWriter, depotInstrument.quote());
      jsonWriter.name("BuyingPrice");
      this.doubleAdapter.write(jsonWriter, depotInstrument.buyingPrice());
      jsonWriter.name("BuyingPriceOriginal");
      this.doubleAdapter.write(jsonWriter, depotInstrument.buyingPriceOriginal());
      jsonWriter.name("Worth");
      this.doubleAdapter.write(jsonWriter, depotInstrument.worth());
      jsonWriter.name("WorthToday");
      this.doubleAdapter.write(jsonWriter, depotInstrument.worthToday());
      jsonWriter.name("WorthAll");
      this.doubleAdapter.write(jsonWriter, depotInstrument.worthAll());
      jsonWriter.name("TodayPercent");
      this.doubleAdapter.write(jsonWriter, depotInstrument.todayPercent());
      jsonWriter.name("TodayAbsolute");
      this.doubleAdapter.write(jsonWriter, depotInstrument.todayAbsolute());
      jsonWriter.name("AllPercent");
      this.doubleAdapter.write(jsonWriter, depotInstrument.allPercent());
      jsonWriter.name("AllAbsolute");
      this.doubleAdapter.write(jsonWriter, depotInstrument.allAbsolute());
      jsonWriter.name("Currency");
      this.stringAdapter.write(jsonWriter, depotInstrument.currency());
      jsonWriter.name("ExchangeSymbol");
      this.stringAdapter.write(jsonWriter, depotInstrument.exchangeSymbol());
      jsonWriter.name("BuyingDate");
      this.stringAdapter.write(jsonWriter, depotInstrument.buyingDate());
      jsonWriter.name("PushIdentifier");
      this.stringAdapter.write(jsonWriter, depotInstrument.pushIdentifier());
      jsonWriter.name("PreviousDayQuote");
      // May be null, unlike the primitive doubles above; the adapter receives null as it is.
      this.previousDayQuoteAdapter.write(jsonWriter, depotInstrument.previousDayQuote());
      jsonWriter.name("LimitsEnabled");
      this.booleanAdapter.write(jsonWriter, depotInstrument.limitsEnabled());
      jsonWriter.name("BuyingDateRaw");
      // Null dates are handed to the Date adapter as null. Non-null ones are formatted by it.
      this.dateAdapter.write(jsonWriter, depotInstrument.buyingDateRaw());
      jsonWriter.name("NotificationsEnabled");
      this.booleanAdapter.write(jsonWriter, depotInstrument.notificationsEnabled());
      jsonWriter.name("Inactive");
      this.booleanAdapter.write(jsonWriter, depotInstrument.inactive());
      jsonWriter.name("ParentDerivativeTypeId");
      this.intAdapter.write(jsonWriter, depotInstrument.parentDerivativeTypeId());
      jsonWriter.name("DerivativeTypeId");
      this.intAdapter.write(jsonWriter, depotInstrument.derivativeTypeId());
      jsonWriter.name("FundTypeID");
      this.intAdapter.write(jsonWriter, depotInstrument.fundTypeID());
      jsonWriter.name("DerivativeMaturityDateRaw");
      this.dateAdapter.write(jsonWriter, depotInstrument.derivativeMaturityDateRaw());
      jsonWriter.name("depotId");
      this.longAdapter.write(jsonWriter, depotInstrument.depotId());
      jsonWriter.endObject();
    }

    @Override
    public DepotInstrument read(final JsonReader jsonReader) throws IOException {
      // Consumes a top-level JSON null and returns null, matching what write() emits for a null
      // object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts at its type's default, 0, 0.0, false or null. A key that is missing or
      // set to JSON null leaves that default in place. For example, an object without "Quote"
      // yields quote 0.0, which cannot be told apart from an explicit "Quote": 0.
      int id = 0;
      int depotInstrumentId = 0;
      int type = 0;
      String name = null;
      String WKN = null;
      String ISIN = null;
      String amount = null;
      double amountRaw = 0.0d;
      double quote = 0.0d;
      double buyingPrice = 0.0d;
      double buyingPriceOriginal = 0.0d;
      double worth = 0.0d;
      double worthToday = 0.0d;
      double worthAll = 0.0d;
      double todayPercent = 0.0d;
      double todayAbsolute = 0.0d;
      double allPercent = 0.0d;
      double allAbsolute = 0.0d;
      String currency = null;
      String exchangeSymbol = null;
      String buyingDate = null;
      String pushIdentifier = null;
      Double previousDayQuote = null;
      boolean limitsEnabled = false;
      Date buyingDateRaw = null;
      boolean notificationsEnabled = false;
      boolean inactive = false;
      int parentDerivativeTypeId = 0;
      int derivativeTypeId = 0;
      int fundTypeId = 0;
      Date derivativeMaturityDateRaw = null;
      long depotId = 0L;
      // Walks the object's name/value pairs in whatever order they arrive. If a key appears twice,
      // the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed here, before the switch, so each property keeps its default.
        // This check is also what lets the intValue(), doubleValue(), booleanValue() and
        // longValue() calls below unbox without meeting a null result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive. For example, "fundTypeId" (lowercase d) does not
        // hit the "FundTypeID" case; it falls through to default and is skipped, leaving
        // fundTypeId at 0.
        switch (_name) {
          case "ID": {
            id = this.intAdapter.read(jsonReader).intValue();
            break;
          }
          case "DepotInstrumentID": {
            depotInstrumentId = this.intAdapter.read(jsonReader).intValue();
            break;
          }
          case "Type": {
            type = this.intAdapter.read(jsonReader).intValue();
            break;
          }
          case "Name": {
            name = this.stringAdapter.read(jsonReader);
            break;
          }
          case "WKN": {
            WKN = this.stringAdapter.read(jsonReader);
            break;
          }
          case "ISIN": {
            ISIN = this.stringAdapter.read(jsonReader);
            break;
          }
          case "Amount": {
            amount = this.stringAdapter.read(jsonReader);
            break;
          }
          case "AmountRaw": {
            amountRaw = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "Quote": {
            quote = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "BuyingPrice": {
            buyingPrice = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "BuyingPriceOriginal": {
            buyingPriceOriginal = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "Worth": {
            worth = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "WorthToday": {
            worthToday = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "WorthAll": {
            worthAll = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "TodayPercent": {
            todayPercent = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "TodayAbsolute": {
            todayAbsolute = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "AllPercent": {
            allPercent = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "AllAbsolute": {
            allAbsolute = this.doubleAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "Currency": {
            currency = this.stringAdapter.read(jsonReader);
            break;
          }
          case "ExchangeSymbol": {
            exchangeSymbol = this.stringAdapter.read(jsonReader);
            break;
          }
          case "BuyingDate": {
            buyingDate = this.stringAdapter.read(jsonReader);
            break;
          }
          case "PushIdentifier": {
            pushIdentifier = this.stringAdapter.read(jsonReader);
            break;
          }
          case "PreviousDayQuote": {
            // Stored as the boxed result, so there is no unboxing step.
            previousDayQuote = this.previousDayQuoteAdapter.read(jsonReader);
            break;
          }
          case "LimitsEnabled": {
            limitsEnabled = this.booleanAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "BuyingDateRaw": {
            // Parsed by the Gson instance's Date adapter, so a date string in another format fails
            // there rather than here.
            buyingDateRaw = this.dateAdapter.read(jsonReader);
            break;
          }
          case "NotificationsEnabled": {
            notificationsEnabled = this.booleanAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "Inactive": {
            inactive = this.booleanAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "ParentDerivativeTypeId": {
            parentDerivativeTypeId = this.intAdapter.read(jsonReader).intValue();
            break;
          }
          case "DerivativeTypeId": {
            derivativeTypeId = this.intAdapter.read(jsonReader).intValue();
            break;
          }
          case "FundTypeID": {
            fundTypeId = this.intAdapter.read(jsonReader).intValue();
            break;
          }
          case "DerivativeMaturityDateRaw": {
            derivativeMaturityDateRaw = this.dateAdapter.read(jsonReader);
            break;
          }
          case "depotId": {
            // Read through the Long adapter, so values beyond the int range are kept.
            depotId = this.longAdapter.read(jsonReader).longValue();
            break;
          }
          // skipValue() consumes the whole value, including a nested object or array. That leaves
          // the reader on the next name, so unknown keys are ignored rather than breaking the
          // loop.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Reached only after hasNext() reports no more pairs, so this consumes the closing brace.
      jsonReader.endObject();
      // Passes the locals positionally in the same order as the constructor; the compiler cannot
      // catch a swap of two same-typed values.
      return new AutoValue_DepotInstrument(
          id,
          depotInstrumentId,
          type,
          name,
          WKN,
          ISIN,
          amount,
          amountRaw,
          quote,
          buyingPrice,
          buyingPriceOriginal,
          worth,
          worthToday,
          worthAll,
          todayPercent,
          todayAbsolute,
          allPercent,
          allAbsolute,
          currency,
          exchangeSymbol,
          buyingDate,
          pushIdentifier,
          previousDayQuote,
          limitsEnabled,
          buyingDateRaw,
          notificationsEnabled,
          inactive,
          parentDerivativeTypeId,
          derivativeTypeId,
          fundTypeId,
          derivativeMaturityDateRaw,
          depotId
      );
    }
  }
}
