/*
 * Converts JsonDepotOrder values to and from a JSON object keyed by capitalized names such as
 * DepotID, OrderQuote and EMail. The abstract class forwards its twenty-one constructor arguments
 * unchanged to its superclass. The nested GsonTypeAdapter does the JSON work with four delegate
 * adapters, for Integer, Double, String and Boolean, all fetched from one Gson instance. write
 * emits the fields in a fixed order, while read accepts them in any order, keeps defaults for
 * absent or null keys, skips unknown ones and then calls the AutoValue_JsonDepotOrder constructor.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_JsonDepotOrder extends $$AutoValue_JsonDepotOrder {

    /**
     * Parameters are positional, and many adjacent ones share a type: three doubles and long runs
     * of Strings. Reordering them here, in the superclass or in read would silently swap values
     * rather than fail to compile.
     */
    $AutoValue_JsonDepotOrder(
            int depotId,
            int depotInstrumentId,
            double price,
            double orderQuote,
            double quantity,
            String orderDate,
            String exchangeSymbol,
            String instrumentIsin,
            int instrumentType,
            String orderType,
            boolean isSuccess,
            String instrumentName,
            String email,
            String password,
            String token,
            String anonymousToken,
            String date,
            String message,
            String hash,
            boolean isNullValueForbidden,
            String depotUserId) {
        super(depotId, depotInstrumentId, price, orderQuote, quantity, orderDate, exchangeSymbol, instrumentIsin, instrumentType, orderType, isSuccess, instrumentName, email, password, token, anonymousToken, date, message, hash, isNullValueForbidden, depotUserId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JsonDepotOrder> {
        /**
         * Serves the three primitive int fields, depotId, depotInstrumentId and instrumentType.
         * Each is boxed when written and unboxed when read; the unboxing cannot meet a null
         * because read filters JSON nulls first.
         */
        private final TypeAdapter<Integer> int__adapter;
        /**
         * Serves price, orderQuote and quantity, all of them primitive doubles.
         */
        private final TypeAdapter<Double> double__adapter;
        /**
         * This single String adapter serves every text field, including depotUserId, which this
         * model holds as a String.
         */
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Boolean> boolean__adapter;

        /**
         * No unchecked cast is needed here, because each delegate is requested by a plain Class
         * rather than a parameterized TypeToken.
         */
        public GsonTypeAdapter(Gson gson) {
            this.int__adapter = gson.getAdapter(Integer.class);
            this.double__adapter = gson.getAdapter(Double.class);
            this.string_adapter = gson.getAdapter(String.class);
            this.boolean__adapter = gson.getAdapter(Boolean.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, JsonDepotOrder model) throws IOException {
            // A null model becomes a JSON null, which read maps back to null.
            if (model == null) {
                out.nullValue();
                return;
            }
            // The JSON keys differ from the accessor names in case and spelling: depotId becomes
            // DepotID and instrumentIsin becomes InstrumentISIN. read must use exactly the same
            // strings for a written order to read back with its values.
            out.beginObject();
            out.name("DepotID");
            int__adapter.write(out, model.depotId());
            out.name("DepotInstrumentID");
            int__adapter.write(out, model.depotInstrumentId());
            out.name("Price");
            // Doubles pass through Gson's Double adapter. By default Gson rejects a NaN or
            // infinite price with an exception, so such a value aborts the whole write partway
            // through the object.
            double__adapter.write(out, model.price());
            out.name("OrderQuote");
            double__adapter.write(out, model.orderQuote());
            out.name("Quantity");
            double__adapter.write(out, model.quantity());
            out.name("OrderDate");
            string_adapter.write(out, model.orderDate());
            out.name("ExchangeSymbol");
            string_adapter.write(out, model.exchangeSymbol());
            out.name("InstrumentISIN");
            string_adapter.write(out, model.instrumentIsin());
            out.name("InstrumentType");
            int__adapter.write(out, model.instrumentType());
            out.name("OrderType");
            string_adapter.write(out, model.orderType());
            out.name("IsSuccess");
            boolean__adapter.write(out, model.isSuccess());
            out.name("InstrumentName");
            string_adapter.write(out, model.instrumentName());
            out.name("EMail");
            string_adapter.write(out, model.email());
            out.name("Password");
            string_adapter.write(out, model.password());
            out.name("Token");
            string_adapter.write(out, model.token());
            out.name("AnonymousToken");
            string_adapter.write(out, model.anonymousToken());
            out.name("Date");
            string_adapter.write(out, model.date());
            out.name("Message");
            string_adapter.write(out, model.message());
            out.name("Hash");
            string_adapter.write(out, model.hash());
            out.name("IsNullValueForbidden");
            boolean__adapter.write(out, model.isNullValueForbidden());
            out.name("DepotUserId");
            string_adapter.write(out, model.depotUserId());
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public JsonDepotOrder read(JsonReader in) throws IOException {
            // A top-level JSON null returns null. A token that is neither null nor an object makes
            // beginObject throw.
            JsonToken peeked = in.peek();
            if (peeked == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Numbers start at 0 or 0.0 and flags at false. An order missing Price therefore reads
            // back with price 0.0, which cannot be told apart from a real zero price.
            int depotId = 0;
            int depotInstrumentId = 0;
            double price = 0.0d;
            double orderQuote = 0.0d;
            double quantity = 0.0d;
            String orderDate = null;
            String exchangeSymbol = null;
            String instrumentIsin = null;
            int instrumentType = 0;
            String orderType = null;
            boolean isSuccess = false;
            String instrumentName = null;
            String email = null;
            String password = null;
            String token = null;
            String anonymousToken = null;
            String date = null;
            String message = null;
            String hash = null;
            boolean isNullValueForbidden = false;
            String depotUserId = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null under any key is consumed and skipped, so the local keeps its
                // default. For example, {"Quantity": null} leaves quantity at 0.0 instead of
                // throwing while unboxing a null Double.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Matching is case-sensitive, so a key such as "depotid" falls to the default
                // branch and leaves depotId at 0. A repeated key overwrites the earlier value.
                switch (_name) {
                    case "DepotID": {
                        // Gson's integer adapter reads through nextInt, so a fractional value such
                        // as 3.5 raises an exception rather than being truncated.
                        depotId = int__adapter.read(in);
                        break;
                    }
                    case "DepotInstrumentID": {
                        depotInstrumentId = int__adapter.read(in);
                        break;
                    }
                    case "Price": {
                        // Gson's JsonReader.nextDouble also parses a quoted number, so both 12.5
                        // and "12.5" give a price of 12.5.
                        price = double__adapter.read(in);
                        break;
                    }
                    case "OrderQuote": {
                        orderQuote = double__adapter.read(in);
                        break;
                    }
                    case "Quantity": {
                        quantity = double__adapter.read(in);
                        break;
                    }
                    case "OrderDate": {
                        orderDate = string_adapter.read(in);
                        break;
                    }
                    case "ExchangeSymbol": {
                        exchangeSymbol = string_adapter.read(in);
                        break;
                    }
                    case "InstrumentISIN": {
                        instrumentIsin = string_adapter.read(in);
                        break;
                    }
                    case "InstrumentType": {
                        instrumentType = int__adapter.read(in);
                        break;
                    }
                    case "OrderType": {
                        orderType = string_adapter.read(in);
                        break;
                    }
                    case "IsSuccess": {
                        isSuccess = boolean__adapter.read(in);
                        break;
                    }
                    case "InstrumentName": {
                        instrumentName = string_adapter.read(in);
                        break;
                    }
                    case "EMail": {
                        email = string_adapter.read(in);
                        break;
                    }
                    case "Password": {
                        password = string_adapter.read(in);
                        break;
                    }
                    case "Token": {
                        token = string_adapter.read(in);
                        break;
                    }
                    case "AnonymousToken": {
                        anonymousToken = string_adapter.read(in);
                        break;
                    }
                    case "Date": {
                        date = string_adapter.read(in);
                        break;
                    }
                    case "Message": {
                        message = string_adapter.read(in);
                        break;
                    }
                    case "Hash": {
                        hash = string_adapter.read(in);
                        break;
                    }
                    case "IsNullValueForbidden": {
                        isNullValueForbidden = boolean__adapter.read(in);
                        break;
                    }
                    case "DepotUserId": {
                        depotUserId = string_adapter.read(in);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped together with any nested value, so extra input
                        // fields do not stop parsing.
                        in.skipValue();
                    }
                }
            }
            // Consuming the closing brace leaves the reader just past this object, ready for the
            // caller's next read.
            in.endObject();
            // Arguments are positional and must follow the constructor's order exactly. This
            // matters most for the three doubles and the trailing isNullValueForbidden and
            // depotUserId pair.
            return new AutoValue_JsonDepotOrder(
                    depotId,
                    depotInstrumentId,
                    price,
                    orderQuote,
                    quantity,
                    orderDate,
                    exchangeSymbol,
                    instrumentIsin,
                    instrumentType,
                    orderType,
                    isSuccess,
                    instrumentName,
                    email,
                    password,
                    token,
                    anonymousToken,
                    date,
                    message,
                    hash,
                    isNullValueForbidden,
                    depotUserId);
        }
    }
}
