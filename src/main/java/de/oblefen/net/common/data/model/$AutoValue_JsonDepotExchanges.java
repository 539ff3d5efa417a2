/*
 * Converts JsonDepotExchanges values to and from a JSON object whose keys are capitalized names
 * such as InstrumentISIN and EMail. The abstract class only forwards its twelve constructor
 * arguments, in the same order, to its superclass, and the nested GsonTypeAdapter does the JSON
 * work. Its constructor fetches one delegate adapter per value type from a Gson instance. write
 * walks the accessors in a fixed key order, while read collects keys in any order into locals and
 * then builds an AutoValue_JsonDepotExchanges from them.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_JsonDepotExchanges extends $$AutoValue_JsonDepotExchanges {

    /**
     * Arguments are positional and must line up with both the superclass constructor and the call
     * at the end of read; swapping two of the many String parameters would still compile but would
     * attach values to the wrong keys.
     */
    $AutoValue_JsonDepotExchanges(
            String instrumentIsin,
            int instrumentType,
            List<Listing> listings,
            String email,
            String password,
            String token,
            String anonymousToken,
            String date,
            String message,
            String hash,
            Integer depotUserId,
            boolean isNullValueForbidden) {
        super(instrumentIsin, instrumentType, listings, email, password, token, anonymousToken, date, message, hash, depotUserId, isNullValueForbidden);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JsonDepotExchanges> {
        private final TypeAdapter<String> string_adapter;
        /**
         * int__adapter and integer_adapter both hold Gson's Integer adapter. The first serves the
         * primitive instrumentType, which is boxed on write and unboxed on read. The second serves
         * the nullable depotUserId.
         */
        private final TypeAdapter<Integer> int__adapter;
        private final TypeAdapter<List<Listing>> list__listing_adapter;
        private final TypeAdapter<Integer> integer_adapter;
        private final TypeAdapter<Boolean> boolean__adapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.int__adapter = gson.getAdapter(Integer.class);
            // Passing Listing through TypeToken.getParameterized lets Gson convert each list
            // element with its Listing adapter. The cast is unchecked because the lookup with a
            // built TypeToken yields a wildcard-typed adapter.
            this.list__listing_adapter = (TypeAdapter<List<Listing>>) gson.getAdapter(TypeToken.getParameterized(List.class, Listing.class));
            this.integer_adapter = gson.getAdapter(Integer.class);
            this.boolean__adapter = gson.getAdapter(Boolean.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, JsonDepotExchanges model) throws IOException {
            // A null model is written as a JSON null rather than an empty object, and read turns
            // that null back into null.
            if (model == null) {
                out.nullValue();
                return;
            }
            // Keys go out in this fixed order. A null String, list or Integer field is handed to
            // its delegate as null, and whether the key then appears depends on the writer's
            // serializeNulls setting.
            out.beginObject();
            out.name("InstrumentISIN");
            string_adapter.write(out, model.instrumentIsin());
            out.name("InstrumentType");
            int__adapter.write(out, model.instrumentType());
            out.name("Listings");
            list__listing_adapter.write(out, model.listings());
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
            out.name("DepotUserId");
            integer_adapter.write(out, model.depotUserId());
            out.name("IsNullValueForbidden");
            boolean__adapter.write(out, model.isNullValueForbidden());
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public JsonDepotExchanges read(JsonReader in) throws IOException {
            // A top-level JSON null yields null. Any other token that is not an object makes
            // beginObject throw.
            JsonToken peeked = in.peek();
            if (peeked == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals start at null, 0 or false and keep those values for any key that is absent,
            // so {} still builds a model whose fields are all empty.
            String instrumentIsin = null;
            int instrumentType = 0;
            List<Listing> listings = null;
            String email = null;
            String password = null;
            String token = null;
            String anonymousToken = null;
            String date = null;
            String message = null;
            String hash = null;
            Integer depotUserId = null;
            boolean isNullValueForbidden = false;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null for any key is consumed and ignored, which leaves the default in
                // place. For example, {"InstrumentType": null} gives instrumentType 0 instead of
                // failing while unboxing a null Integer.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Names match case-sensitively. If a key occurs twice, the later value wins,
                // because each case simply overwrites its local.
                switch (_name) {
                    case "InstrumentISIN": {
                        instrumentIsin = string_adapter.read(in);
                        break;
                    }
                    case "InstrumentType": {
                        instrumentType = int__adapter.read(in);
                        break;
                    }
                    case "Listings": {
                        listings = list__listing_adapter.read(in);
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
                    case "DepotUserId": {
                        depotUserId = integer_adapter.read(in);
                        break;
                    }
                    case "IsNullValueForbidden": {
                        isNullValueForbidden = boolean__adapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // fields in the input do not stop parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            // Consuming the closing brace leaves the reader positioned after this object for
            // whatever the caller reads next.
            in.endObject();
            return new AutoValue_JsonDepotExchanges(
                    instrumentIsin,
                    instrumentType,
                    listings,
                    email,
                    password,
                    token,
                    anonymousToken,
                    date,
                    message,
                    hash,
                    depotUserId,
                    isNullValueForbidden);
        }
    }
}
