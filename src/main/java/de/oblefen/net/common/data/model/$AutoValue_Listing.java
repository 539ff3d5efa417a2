/*
 * Converts Listing values to and from JSON objects whose keys are PascalCase (Exchange, Quote,
 * QuoteDateRaw and so on), while the accessors are camelCase. The abstract class only forwards its
 * eight constructor arguments to $$AutoValue_Listing. GsonTypeAdapter fetches String, Double and
 * Date delegates from Gson once; read collects keys into locals and builds an AutoValue_Listing,
 * and write prints the same keys in a fixed order. The key spelling in read and write must match
 * for a round trip to keep a field.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_Listing extends $$AutoValue_Listing {

    /**
     * Passes the arguments on unchanged. quote and exchangeRate are both double, and quoteDate,
     * currency and exchangeLogo are all Strings, so their order must match $$AutoValue_Listing and
     * the call in read exactly.
     */
    $AutoValue_Listing(
            String exchange,
            String exchangeSymbol,
            double quote,
            double exchangeRate,
            String quoteDate,
            String currency,
            String exchangeLogo,
            Date quoteDateRaw) {
        super(
                exchange,
                exchangeSymbol,
                quote,
                exchangeRate,
                quoteDate,
                currency,
                exchangeLogo,
                quoteDateRaw);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Listing> {
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Double> double__adapter;
        private final TypeAdapter<Date> date_adapter;

        /**
         * QuoteDateRaw is handled by whatever Date adapter the given Gson holds, so that Gson's
         * date settings decide which strings are accepted and what is written.
         */
        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.double__adapter = gson.getAdapter(Double.class);
            this.date_adapter = gson.getAdapter(Date.class);
        }

        @Override
        public Listing read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String exchange = null;
            String exchangeSymbol = null;
            // quote and exchangeRate stay 0.0 when their key is missing or null, and read cannot
            // tell that apart from a real zero.
            double quote = 0.00d;
            double exchangeRate = 0.00d;
            String quoteDate = null;
            String currency = null;
            String exchangeLogo = null;
            Date quoteDateRaw = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Skipping nulls here also keeps a null Double from being unboxed into quote or
                // exchangeRate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Matching is exact, so a lowercase "quote" key falls through to skipValue and
                // leaves quote at 0.0.
                switch (_name) {
                    case "Exchange":
                        exchange = string_adapter.read(reader);
                        continue;
                    case "ExchangeSymbol":
                        exchangeSymbol = string_adapter.read(reader);
                        continue;
                    case "Quote":
                        quote = double__adapter.read(reader);
                        continue;
                    case "ExchangeRate":
                        exchangeRate = double__adapter.read(reader);
                        continue;
                    case "QuoteDate":
                        quoteDate = string_adapter.read(reader);
                        continue;
                    case "Currency":
                        currency = string_adapter.read(reader);
                        continue;
                    case "ExchangeLogo":
                        exchangeLogo = string_adapter.read(reader);
                        continue;
                    case "QuoteDateRaw":
                        quoteDateRaw = date_adapter.read(reader);
                        continue;
                }
                // Consumes the value of an unrecognised key, including any nested structure, so
                // the loop stays aligned on the next name.
                reader.skipValue();
            }
            reader.endObject();
            return new AutoValue_Listing(
                    exchange,
                    exchangeSymbol,
                    quote,
                    exchangeRate,
                    quoteDate,
                    currency,
                    exchangeLogo,
                    quoteDateRaw);
        }

        @Override
        public void write(JsonWriter writer, Listing object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("Exchange");
            string_adapter.write(writer, object.exchange());
            writer.name("ExchangeSymbol");
            string_adapter.write(writer, object.exchangeSymbol());
            writer.name("Quote");
            double__adapter.write(writer, object.quote());
            writer.name("ExchangeRate");
            double__adapter.write(writer, object.exchangeRate());
            writer.name("QuoteDate");
            string_adapter.write(writer, object.quoteDate());
            writer.name("Currency");
            string_adapter.write(writer, object.currency());
            writer.name("ExchangeLogo");
            string_adapter.write(writer, object.exchangeLogo());
            writer.name("QuoteDateRaw");
            date_adapter.write(writer, object.quoteDateRaw());
            writer.endObject();
        }
    }

}
