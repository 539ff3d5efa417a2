/*
 * Supplies the concrete ChartData class and a Gson TypeAdapter that maps it to and from a JSON
 * object with a single instruments field. At construction the adapter asks Gson once for the
 * adapter of List<ChartInstrument>. It then hands the list's contents to that adapter for both
 * writing and reading.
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

final class AutoValue_ChartData extends $AutoValue_ChartData {

    AutoValue_ChartData(
            List<ChartInstrument> instruments) {
        super(instruments);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ChartData> {
        private final TypeAdapter<List<ChartInstrument>> list__chartInstrument_adapter;

        public GsonTypeAdapter(Gson gson) {
            // The unchecked cast is needed because getParameterized returns a TypeToken of unknown
            // type. The list adapter in turn uses whatever ChartInstrument adapter this Gson
            // instance resolves.
            this.list__chartInstrument_adapter = (TypeAdapter<List<ChartInstrument>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChartInstrument.class));
        }

        @Override
        public void write(JsonWriter jsonWriter, ChartData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("instruments");
            list__chartInstrument_adapter.write(jsonWriter, object.instruments());
            jsonWriter.endObject();
        }

        @Override
        public ChartData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<ChartInstrument> instruments = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null for any field is consumed and ignored, so instruments then
                // stays null, just as if the key were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "instruments":
                        instruments = list__chartInstrument_adapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys have their whole value skipped, so extra fields in the
                        // payload do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_ChartData(instruments);
        }
    }

}
