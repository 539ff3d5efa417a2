/*
 * Converts a video-list model to and from a JSON object through Gson, using the nested adapter
 * class to map nine capitalized JSON keys onto the model's accessors. The adapter fetches one Gson
 * adapter per field type, once, in its constructor, and reuses them for every write and read.
 * Writing emits the keys in a fixed order. Reading accepts them in any order, skips unknown keys
 * and null values, and builds the value through the package-private constructor, which passes
 * everything to the superclass.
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

final class AutoValue_JsonVideoList extends $AutoValue_JsonVideoList {

    /**
     * Holds adapters taken from the Gson instance given to the constructor, so any custom
     * registrations for Date, String, Boolean, Integer or the video list in that instance decide
     * how those fields are encoded.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<JsonVideoList> {
        private final TypeAdapter<Date> dateAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<List<JsonVideo>> jsonVideoListAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.intAdapter = gson.getAdapter(Integer.class);
            this.dateAdapter = gson.getAdapter(Date.class);
            // TypeToken.getParameterized builds the List<JsonVideo> type at runtime; the cast is
            // needed because getAdapter returns an adapter typed with a wildcard.
            this.jsonVideoListAdapter = (TypeAdapter<List<JsonVideo>>) gson.getAdapter(TypeToken.getParameterized(List.class, JsonVideo.class));
            this.stringAdapter = gson.getAdapter(String.class);
            this.booleanAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, JsonVideoList jsonVideoList) throws IOException {
            // A null model becomes a JSON null, not an empty object.
            if (jsonVideoList == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("Limit");
            // Keys are written in this fixed order, but read does not depend on that order.
            this.intAdapter.write(jsonWriter, jsonVideoList.limit());
            jsonWriter.name("Offset");
            // Offset holds a Date, so its JSON form follows whatever date adapter the supplied
            // Gson instance uses.
            this.dateAdapter.write(jsonWriter, jsonVideoList.offset());
            jsonWriter.name("Videos");
            this.jsonVideoListAdapter.write(jsonWriter, jsonVideoList.videos());
            jsonWriter.name("ISIN");
            this.stringAdapter.write(jsonWriter, jsonVideoList.isin());
            jsonWriter.name("Signature");
            this.stringAdapter.write(jsonWriter, jsonVideoList.signature());
            jsonWriter.name("Locale");
            this.stringAdapter.write(jsonWriter, jsonVideoList.locale());
            jsonWriter.name("IsNullValueForbidden");
            this.booleanAdapter.write(jsonWriter, jsonVideoList.isNullValueForbidden());
            jsonWriter.name("RequestKey");
            this.stringAdapter.write(jsonWriter, jsonVideoList.requestKey());
            jsonWriter.name("ResponseKey");
            this.stringAdapter.write(jsonWriter, jsonVideoList.responseKey());
            jsonWriter.endObject();
        }

        @Override
        public JsonVideoList read(JsonReader jsonReader) throws IOException {
            // Consumes a JSON null and yields null, mirroring the null case in write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults used when a key is absent or explicitly null: 0 for Limit,
            // false for IsNullValueForbidden and null for the rest.
            int limit = 0;
            Date offset = null;
            List<JsonVideo> videos = null;
            String isin = null;
            String signature = null;
            String locale = null;
            boolean isNullValueForbidden = false;
            String requestKey = null;
            String responseKey = null;

            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed before the switch, so the field keeps its default. This
                // also keeps the Integer and Boolean adapters from returning null, which would
                // fail when unboxed into limit or isNullValueForbidden. Example: {"Limit":null}
                // yields limit 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Keys are matched case-sensitively. A repeated key overwrites the earlier value,
                // so its last occurrence wins.
                switch (nextName) {
                    case "Limit":
                        limit = this.intAdapter.read(jsonReader);
                        break;
                    case "Offset":
                        offset = this.dateAdapter.read(jsonReader);
                        break;
                    case "Videos":
                        videos = this.jsonVideoListAdapter.read(jsonReader);
                        break;
                    case "ISIN":
                        isin = this.stringAdapter.read(jsonReader);
                        break;
                    case "Signature":
                        signature = this.stringAdapter.read(jsonReader);
                        break;
                    case "Locale":
                        locale = this.stringAdapter.read(jsonReader);
                        break;
                    case "IsNullValueForbidden":
                        isNullValueForbidden = this.booleanAdapter.read(jsonReader);
                        break;
                    case "RequestKey":
                        requestKey = this.stringAdapter.read(jsonReader);
                        break;
                    case "ResponseKey":
                        responseKey = this.stringAdapter.read(jsonReader);
                        break;
                    default:
                        // An unknown key has its whole value skipped, including nested objects or
                        // arrays, so the reader stays positioned on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject succeeds only after the loop has consumed every member. The constructor
            // then takes the values in the superclass's parameter order.
            jsonReader.endObject();
            return new AutoValue_JsonVideoList(limit, offset, videos, isin, signature, locale, isNullValueForbidden, requestKey, responseKey);
        }

    }

    /**
     * Package-private, so instances come from the adapter's read or from code in this package.
     */
    AutoValue_JsonVideoList(final int limit, final Date offset, final List<JsonVideo> videos, final String isin, final String signature, final String locale, final boolean isNullValueForbidden, final String requestKey, final String responseKey) {
        super(limit, offset, videos, isin, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

}
