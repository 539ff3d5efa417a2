/*
 * Converts JsonDepotOverview values to and from a JSON object with capitalized keys. Each value
 * holds a list of Depot entries, a calculation flag, a signature, a locale and request and
 * response keys. The abstract class passes its seven constructor arguments straight to its
 * superclass. The nested GsonTypeAdapter takes a Depot list adapter, a Boolean adapter and a
 * String adapter from Gson once; write emits the seven keys in a fixed order, and read gathers
 * them in any order into locals before building an AutoValue_JsonDepotOverview.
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

abstract class $AutoValue_JsonDepotOverview extends $$AutoValue_JsonDepotOverview {

    $AutoValue_JsonDepotOverview(
            List<Depot> depots,
            boolean withCalculation,
            String signature,
            String locale,
            boolean isNullValueForbidden,
            String requestKey,
            String responseKey) {
        super(depots, withCalculation, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JsonDepotOverview> {
        private final TypeAdapter<List<Depot>> list__depot_adapter;
        private final TypeAdapter<Boolean> boolean__adapter;
        private final TypeAdapter<String> string_adapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            // Passing Depot through TypeToken.getParameterized lets each list item be converted by
            // the adapter Gson holds for Depot. The cast is unchecked because the lookup's result
            // type is a wildcard.
            this.list__depot_adapter = (TypeAdapter<List<Depot>>) gson.getAdapter(TypeToken.getParameterized(List.class, Depot.class));
            this.boolean__adapter = gson.getAdapter(Boolean.class);
            this.string_adapter = gson.getAdapter(String.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, JsonDepotOverview model) throws IOException {
            // A null model becomes a JSON null, and read returns null for it.
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("Depots");
            // The whole depots list is delegated, so its element order in the JSON array is the
            // list's own iteration order.
            list__depot_adapter.write(out, model.depots());
            out.name("WithCalculation");
            boolean__adapter.write(out, model.withCalculation());
            out.name("Signature");
            string_adapter.write(out, model.signature());
            out.name("Locale");
            string_adapter.write(out, model.locale());
            out.name("IsNullValueForbidden");
            boolean__adapter.write(out, model.isNullValueForbidden());
            out.name("RequestKey");
            string_adapter.write(out, model.requestKey());
            out.name("ResponseKey");
            string_adapter.write(out, model.responseKey());
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public JsonDepotOverview read(JsonReader in) throws IOException {
            // A top-level JSON null yields null. Any other non-object token makes beginObject
            // throw.
            JsonToken peeked = in.peek();
            if (peeked == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // An absent or null Depots key leaves depots as null rather than an empty list, so
            // code using the result has to allow for a null list.
            List<Depot> depots = null;
            boolean withCalculation = false;
            String signature = null;
            String locale = null;
            boolean isNullValueForbidden = false;
            String requestKey = null;
            String responseKey = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // JSON nulls are consumed and ignored, leaving defaults. For example,
                // {"WithCalculation": null} reads as false rather than failing while unboxing a
                // null Boolean.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Keys match case-sensitively, and a repeated key overwrites the earlier value.
                switch (_name) {
                    case "Depots": {
                        depots = list__depot_adapter.read(in);
                        break;
                    }
                    case "WithCalculation": {
                        withCalculation = boolean__adapter.read(in);
                        break;
                    }
                    case "Signature": {
                        signature = string_adapter.read(in);
                        break;
                    }
                    case "Locale": {
                        locale = string_adapter.read(in);
                        break;
                    }
                    case "IsNullValueForbidden": {
                        isNullValueForbidden = boolean__adapter.read(in);
                        break;
                    }
                    case "RequestKey": {
                        requestKey = string_adapter.read(in);
                        break;
                    }
                    case "ResponseKey": {
                        responseKey = string_adapter.read(in);
                        break;
                    }
                    default: {
                        // Unrecognised keys and their nested values are skipped, so extra fields
                        // do not break parsing.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Arguments are positional in the constructor's order; the two trailing Strings,
            // requestKey and responseKey, would swap silently if reordered.
            return new AutoValue_JsonDepotOverview(
                    depots,
                    withCalculation,
                    signature,
                    locale,
                    isNullValueForbidden,
                    requestKey,
                    responseKey);
        }
    }
}
