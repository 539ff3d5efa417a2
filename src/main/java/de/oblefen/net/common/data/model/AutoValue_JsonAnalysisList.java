/*
 * Converts a page of analyses to and from JSON with Gson's streaming API. A page carries a limit,
 * a date offset, the analysis list, an index id and request metadata. GsonTypeAdapter fetches one
 * Gson adapter per value type once, in its constructor, and reuses them in read and write. read
 * collects values from properties whose names start with an upper-case letter into local
 * variables, then builds the object after the closing brace. write emits those same names in a
 * fixed order.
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

final class AutoValue_JsonAnalysisList extends $AutoValue_JsonAnalysisList {
    AutoValue_JsonAnalysisList(int limit, Date offset, List<JsonAnalysis> analyses, int indexId, String signature, String locale, boolean isNullValueForbidden, String requestKey, String responseKey) {
        super(limit, offset, analyses, indexId, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JsonAnalysisList> {
        private final TypeAdapter<Integer> int__adapter;
        private final TypeAdapter<Date> date_adapter;
        private final TypeAdapter<List<JsonAnalysis>> list__jsonAnalysis_adapter;
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Boolean> boolean__adapter;

        public GsonTypeAdapter(Gson gson) {
            this.int__adapter = gson.getAdapter(Integer.class);
            this.date_adapter = gson.getAdapter(Date.class);
            // The list type is built with TypeToken.getParameterized because
            // List<JsonAnalysis>.class can't be written. The unchecked cast restores the element
            // type that erasure drops.
            this.list__jsonAnalysis_adapter = (TypeAdapter<List<JsonAnalysis>>) gson.getAdapter(TypeToken.getParameterized(List.class, JsonAnalysis.class));
            this.string_adapter = gson.getAdapter(String.class);
            this.boolean__adapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public JsonAnalysisList read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            // A JSON null in place of the object is consumed and yields null instead of an object.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These defaults stay for any property that is absent, null or unknown: 0 for the
            // ints, false for the flag and null for the rest. For example, {"Limit":20} gives
            // limit 20 and indexId 0.
            int limit = 0;
            Date offset = null;
            List<JsonAnalysis> analyses = null;
            int indexId = 0;
            String signature = null;
            String locale = null;
            boolean isNullValueForbidden = false;
            String requestKey = null;
            String responseKey = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped before the switch. The int and boolean
                // adapters therefore never return null here, and unboxing into the primitives
                // never meets a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Names are matched case-sensitively, so "limit" in lower case falls through to
                // default.
                switch (_name) {
                    case "Limit": {
                        limit = int__adapter.read(jsonReader);
                        continue;
                    }
                    case "Offset": {
                        offset = date_adapter.read(jsonReader);
                        continue;
                    }
                    case "Analyses": {
                        analyses = list__jsonAnalysis_adapter.read(jsonReader);
                        continue;
                    }
                    case "IndexId": {
                        indexId = int__adapter.read(jsonReader);
                        continue;
                    }
                    case "Signature": {
                        signature = string_adapter.read(jsonReader);
                        continue;
                    }
                    case "Locale": {
                        locale = string_adapter.read(jsonReader);
                        continue;
                    }
                    case "IsNullValueForbidden": {
                        isNullValueForbidden = boolean__adapter.read(jsonReader);
                        continue;
                    }
                    case "RequestKey": {
                        requestKey = string_adapter.read(jsonReader);
                        continue;
                    }
                    case "ResponseKey": {
                        responseKey = string_adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown properties are skipped whole, including nested objects and arrays,
                    // so extra properties don't stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject is reached only once hasNext is false, after every property has been
            // consumed.
            jsonReader.endObject();
            return new AutoValue_JsonAnalysisList(limit, offset, analyses, indexId, signature, locale, isNullValueForbidden, requestKey, responseKey);
        }

        @Override
        public void write(JsonWriter jsonWriter, JsonAnalysisList object) throws IOException {
            // A null object is written as JSON null, mirroring the null check in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Properties are written in constructor-parameter order under the same names read
            // matches, so output from write can be fed back into read.
            jsonWriter.beginObject();
            jsonWriter.name("Limit");
            int__adapter.write(jsonWriter, object.limit());
            jsonWriter.name("Offset");
            date_adapter.write(jsonWriter, object.offset());
            jsonWriter.name("Analyses");
            list__jsonAnalysis_adapter.write(jsonWriter, object.analyses());
            jsonWriter.name("IndexId");
            int__adapter.write(jsonWriter, object.indexId());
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
            jsonWriter.endObject();
        }
    }
}
