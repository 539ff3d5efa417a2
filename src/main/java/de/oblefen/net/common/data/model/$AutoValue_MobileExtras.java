/*
 * Maps MobileExtras values to and from JSON objects whose keys carry a mobile_ prefix and are all
 * lowercase, such as mobile_instrumentid for instrumentId. The abstract class forwards its four
 * arguments to $$AutoValue_MobileExtras. GsonTypeAdapter reads those keys into locals to build an
 * AutoValue_MobileExtras and writes them back in the same order.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MobileExtras extends $$AutoValue_MobileExtras {

    $AutoValue_MobileExtras(
            String notice,
            int instrumentId,
            int instrumentType,
            String exchangeName) {
        // instrumentId and instrumentType are both int, so their order here and in read's
        // constructor call must match the superclass, or the two values swap silently.
        super(notice, instrumentId, instrumentType, exchangeName);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MobileExtras> {
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Integer> int__adapter;

        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.int__adapter = gson.getAdapter(Integer.class);
        }

        @Override
        public MobileExtras read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String notice = null;
            // Both int fields stay 0 when their key is absent or null.
            int instrumentId = 0;
            int instrumentType = 0;
            String exchangeName = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Null values are skipped before the switch, so the Integer from int__adapter is
                // never unboxed while null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Keys must match exactly, prefix and case included: "mobile_instrumentId" would
                // be skipped and leave instrumentId at 0.
                switch (_name) {
                    case "mobile_notice":
                        notice = string_adapter.read(reader);
                        continue;
                    case "mobile_instrumentid":
                        instrumentId = int__adapter.read(reader);
                        continue;
                    case "mobile_instrumenttype":
                        instrumentType = int__adapter.read(reader);
                        continue;
                    case "mobile_exchangename":
                        exchangeName = string_adapter.read(reader);
                        continue;
                }
                // Any unmatched key's value is consumed whole so the next nextName call lines up.
                reader.skipValue();
            }
            reader.endObject();
            return new AutoValue_MobileExtras(
                    notice,
                    instrumentId,
                    instrumentType,
                    exchangeName);
        }

        @Override
        public void write(JsonWriter writer, MobileExtras object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("mobile_notice");
            string_adapter.write(writer, object.notice());
            writer.name("mobile_instrumentid");
            int__adapter.write(writer, object.instrumentId());
            writer.name("mobile_instrumenttype");
            int__adapter.write(writer, object.instrumentType());
            writer.name("mobile_exchangename");
            string_adapter.write(writer, object.exchangeName());
            writer.endObject();
        }
    }

}
