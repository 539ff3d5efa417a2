/*
 * Holds one quote record: bid, ask, percent and absolute values, identifier, exchange and currency
 * strings, a list of chart links and a quote time. It converts that record to and from JSON with
 * Gson. The constructor only passes all ten values to the superclass. GsonTypeAdapter fetches the
 * adapters for the field types once from the Gson it is given. read walks a JSON object key by key
 * into local variables and then builds the instance. write emits the same keys in a fixed order,
 * so its output can be read back.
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

final class AutoValue_Arbitrage extends $AutoValue_Arbitrage {

  AutoValue_Arbitrage(
      Double bid,
      Double ask,
      Double percent,
      Double absolute,
      String pushIdentifier,
      String exchange,
      String currency,
      String exchangeName,
      List<ChartUrl> chartUrls,
      Date quoteTimeRaw) {
    super(bid, ask, percent, absolute, pushIdentifier, exchange, currency, exchangeName, chartUrls, quoteTimeRaw);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Arbitrage> {
    /**
     * The adapters come from the Gson passed in, so parsing of numbers, strings, dates and lists
     * follows that instance's configuration, such as its date format.
     */
    private final TypeAdapter<Double> double__adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<List<ChartUrl>> list__chartUrl_adapter;
    private final TypeAdapter<Date> date_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.double__adapter = gson.getAdapter(Double.class);
      this.string_adapter = gson.getAdapter(String.class);
      // getParameterized keeps the ChartUrl element type, so each list item is parsed by whatever
      // adapter Gson has for ChartUrl. The cast is needed because getAdapter is typed by the
      // wildcard token.
      this.list__chartUrl_adapter = (TypeAdapter<List<ChartUrl>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChartUrl.class));
      this.date_adapter = gson.getAdapter(Date.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Arbitrage read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and gives a null Arbitrage, not an empty
      // one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every field starts as null, so a key missing from the JSON leaves that field null in the
      // built object.
      Double bid = null;
      Double ask = null;
      Double percent = null;
      Double absolute = null;
      String pushIdentifier = null;
      String exchange = null;
      String currency = null;
      String exchangeName = null;
      List<ChartUrl> chartUrls = null;
      Date quoteTimeRaw = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed without calling any adapter. For example,
        // {"Bid":null} leaves bid null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, so "bid" in lower case falls to the
        // default branch and is ignored.
        switch (_name) {
          case "Bid":
            bid = double__adapter.read(jsonReader);
            break;
          case "Ask":
            ask = double__adapter.read(jsonReader);
            break;
          case "Percent":
            percent = double__adapter.read(jsonReader);
            break;
          case "Absolute":
            absolute = double__adapter.read(jsonReader);
            break;
          case "PushIdentifier":
            pushIdentifier = string_adapter.read(jsonReader);
            break;
          case "Exchange":
            exchange = string_adapter.read(jsonReader);
            break;
          case "Currency":
            currency = string_adapter.read(jsonReader);
            break;
          case "ExchangeName":
            exchangeName = string_adapter.read(jsonReader);
            break;
          case "ChartUrls":
            chartUrls = list__chartUrl_adapter.read(jsonReader);
            break;
          case "QuoteTimeRaw":
            quoteTimeRaw = date_adapter.read(jsonReader);
            break;
          // skipValue drops the whole value of an unknown key, including nested objects or arrays,
          // so extra fields don't break parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Trace: {"Bid":1.5,"Extra":[1],"Ask":2.0} ends with bid 1.5 and ask 2.0. "Extra" is
      // skipped, and the other eight arguments stay null.
      return new AutoValue_Arbitrage(bid, ask, percent, absolute, pushIdentifier, exchange, currency, exchangeName, chartUrls, quoteTimeRaw);
    }

    @Override
    public void write(JsonWriter jsonWriter, Arbitrage object) throws IOException {
      // A null object is written as a JSON null, matching what read returns for one.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All ten keys are written in the same order even when their values are null. The writer's
      // null settings decide whether those members appear. The names match what read expects, so
      // written output reads back to the same values.
      jsonWriter.beginObject();
      jsonWriter.name("Bid");
      double__adapter.write(jsonWriter, object.bid());
      jsonWriter.name("Ask");
      double__adapter.write(jsonWriter, object.ask());
      jsonWriter.name("Percent");
      double__adapter.write(jsonWriter, object.percent());
      jsonWriter.name("Absolute");
      double__adapter.write(jsonWriter, object.absolute());
      jsonWriter.name("PushIdentifier");
      string_adapter.write(jsonWriter, object.pushIdentifier());
      jsonWriter.name("Exchange");
      string_adapter.write(jsonWriter, object.exchange());
      jsonWriter.name("Currency");
      string_adapter.write(jsonWriter, object.currency());
      jsonWriter.name("ExchangeName");
      string_adapter.write(jsonWriter, object.exchangeName());
      jsonWriter.name("ChartUrls");
      list__chartUrl_adapter.write(jsonWriter, object.chartUrls());
      jsonWriter.name("QuoteTimeRaw");
      date_adapter.write(jsonWriter, object.quoteTimeRaw());
      jsonWriter.endObject();
    }
  }

}
