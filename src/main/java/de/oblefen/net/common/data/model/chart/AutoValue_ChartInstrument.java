/*
 * Supplies the concrete ChartInstrument class and a Gson TypeAdapter for its JSON object form. The
 * adapter's constructor fetches one Gson adapter per field type. write and read both go through
 * these adapters field by field and use the JSON key hasOHLC for the hasOhlc property. Reading
 * calls the constructor directly, so the Builder's required-property check does not apply to
 * parsed objects.
 */
package de.oblefen.net.common.data.model.chart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChartInstrument extends $AutoValue_ChartInstrument {

    AutoValue_ChartInstrument(
            String identifier,
            boolean hasPreviousDayClose,
            double previousDayClose,
            boolean hasOhlc,
            List<List<Object>> data) {
        super(identifier, hasPreviousDayClose, previousDayClose, hasOhlc, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ChartInstrument> {
        private final TypeAdapter<String> string_adapter;
        /**
         * The Boolean and Double adapters serve the primitive fields, with values boxed on write
         * and unboxed on read.
         */
        private final TypeAdapter<Boolean> boolean__adapter;
        private final TypeAdapter<Double> double__adapter;
        private final TypeAdapter<List<List<Object>>> list__list__object_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.boolean__adapter = gson.getAdapter(Boolean.class);
            this.double__adapter = gson.getAdapter(Double.class);
            // The nested parameterized type builds List<List<Object>>, so the elements of each
            // data row are handled by Gson's adapter for Object rather than by a fixed element
            // type.
            this.list__list__object_adapter = (TypeAdapter<List<List<Object>>>) gson.getAdapter(TypeToken.getParameterized(List.class, TypeToken.getParameterized(List.class, Object.class).getType()));
        }

        @Override
        public void write(JsonWriter jsonWriter, ChartInstrument object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("identifier");
            string_adapter.write(jsonWriter, object.identifier());
            jsonWriter.name("hasPreviousDayClose");
            // Every field is written, including a null identifier or data, in a fixed order that
            // read does not depend on.
            boolean__adapter.write(jsonWriter, object.hasPreviousDayClose());
            jsonWriter.name("previousDayClose");
            double__adapter.write(jsonWriter, object.previousDayClose());
            jsonWriter.name("hasOHLC");
            boolean__adapter.write(jsonWriter, object.hasOhlc());
            jsonWriter.name("data");
            list__list__object_adapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }

        @Override
        public ChartInstrument read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String identifier = null;
            // These defaults remain when a key is absent or null, so a missing hasPreviousDayClose
            // reads as false and a missing previousDayClose reads as 0.0.
            boolean hasPreviousDayClose = false;
            double previousDayClose = 0.0d;
            boolean hasOhlc = false;
            List<List<Object>> data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON nulls here also keeps the boolean and double reads below from
                // unboxing a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "identifier":
                        identifier = string_adapter.read(jsonReader);
                        break;
                    case "hasPreviousDayClose":
                        hasPreviousDayClose = boolean__adapter.read(jsonReader);
                        break;
                    case "previousDayClose":
                        previousDayClose = double__adapter.read(jsonReader);
                        break;
                    // The key must match hasOHLC exactly; a payload spelled hasOhlc falls to the
                    // default branch and is skipped.
                    case "hasOHLC":
                        hasOhlc = boolean__adapter.read(jsonReader);
                        break;
                    case "data":
                        data = list__list__object_adapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_ChartInstrument(
                    identifier,
                    hasPreviousDayClose,
                    previousDayClose,
                    hasOhlc,
                    data);
        }
    }

}
