/*
 * Reads and writes NativeHandledUrlPattern values as JSON objects with the keys InstrumentType,
 * IsNewsPattern and UrlPattern. The abstract class only forwards the three fields to
 * $$AutoValue_NativeHandledUrlPattern. GsonTypeAdapter takes Integer, Boolean and String delegates
 * from Gson once; read fills locals and builds an AutoValue_NativeHandledUrlPattern, and write
 * emits the keys in the same order.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_NativeHandledUrlPattern extends $$AutoValue_NativeHandledUrlPattern {

    $AutoValue_NativeHandledUrlPattern(
            int instrumentType,
            boolean isNewsPattern,
            String urlPattern) {
        super(instrumentType, isNewsPattern, urlPattern);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NativeHandledUrlPattern> {
        private final TypeAdapter<Integer> int__adapter;
        private final TypeAdapter<Boolean> boolean__adapter;
        private final TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.int__adapter = gson.getAdapter(Integer.class);
            this.boolean__adapter = gson.getAdapter(Boolean.class);
            this.string_adapter = gson.getAdapter(String.class);
        }

        @Override
        public NativeHandledUrlPattern read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // A missing or null key leaves instrumentType 0 and isNewsPattern false, so
            // {"UrlPattern":"x"} reads as a non-news pattern with type 0.
            int instrumentType = 0;
            boolean isNewsPattern = false;
            String urlPattern = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Nulls are skipped here, which keeps the default and stops a null Boolean or
                // Integer from being unboxed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "InstrumentType":
                        instrumentType = int__adapter.read(reader);
                        continue;
                    case "IsNewsPattern":
                        isNewsPattern = boolean__adapter.read(reader);
                        continue;
                    case "UrlPattern":
                        urlPattern = string_adapter.read(reader);
                        continue;
                }
                // Values for unmatched keys, nested ones included, are consumed so the reader
                // stays on the next name.
                reader.skipValue();
            }
            reader.endObject();
            return new AutoValue_NativeHandledUrlPattern(
                    instrumentType,
                    isNewsPattern,
                    urlPattern);
        }

        @Override
        public void write(JsonWriter writer, NativeHandledUrlPattern object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("InstrumentType");
            int__adapter.write(writer, object.instrumentType());
            writer.name("IsNewsPattern");
            boolean__adapter.write(writer, object.isNewsPattern());
            writer.name("UrlPattern");
            string_adapter.write(writer, object.urlPattern());
            writer.endObject();
        }
    }

}
