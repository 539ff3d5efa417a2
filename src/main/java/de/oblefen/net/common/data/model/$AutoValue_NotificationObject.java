/*
 * Converts notification entries between JSON objects and NotificationObject values through Gson.
 * The abstract class only forwards its nine constructor arguments to its superclass. The nested
 * GsonTypeAdapter takes delegate adapters from a Gson instance; read collects the JSON entries
 * into local variables and builds an AutoValue_NotificationObject, and write emits each accessor
 * under the key that read expects. Several JSON keys differ from the property they fill, so both
 * methods must keep the same key mapping.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_NotificationObject extends $$AutoValue_NotificationObject {

    /**
     * Passes every argument unchanged and in the same order to the superclass constructor.
     */
    @SuppressWarnings("unused")
    $AutoValue_NotificationObject(
            int id,
            int type,
            String kind,
            String link,
            String title,
            String topRankingId,
            boolean flagRead,
            Date date,
            String externalNewsUrl
    ) {
        super(
                id,
                type,
                kind,
                link,
                title,
                topRankingId,
                flagRead,
                date,
                externalNewsUrl
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NotificationObject> {
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Date> dateAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.intAdapter = gson.getAdapter(Integer.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.booleanAdapter = gson.getAdapter(Boolean.class);
            this.dateAdapter = gson.getAdapter(Date.class);
        }

        /**
         * Returns null for a JSON null and otherwise reads one object. Missing, null and unknown
         * keys leave the defaults, so {"id":3,"action":"x","extra":1} gives id 3, kind "x", type
         * 0, flagRead false and null for the rest.
         */
        @Override
        @SuppressWarnings("unchecked")
        public NotificationObject read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Initialize fields to default values
            int id = 0;
            int type = 0;
            String kind = null;
            String link = null;
            String title = null;
            String topRankingId = null;
            boolean flagRead = false;
            Date date = null;
            String externalNewsUrl = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Nulls are skipped here because reading them through intAdapter or booleanAdapter
                // and unboxing the result into id, type or flagRead would throw a
                // NullPointerException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = intAdapter.read(reader);
                        break;
                    }
                    case "type": {
                        type = intAdapter.read(reader);
                        break;
                    }
                    // From this case on, keys map to differently named properties: "action" to
                    // kind, "method" to link, "header" to title and "top_ranking_id" to
                    // topRankingId.
                    case "action": {
                        kind = stringAdapter.read(reader);
                        break;
                    }
                    case "method": {
                        link = stringAdapter.read(reader);
                        break;
                    }
                    case "header": {
                        title = stringAdapter.read(reader);
                        break;
                    }
                    // topRankingId is held as a string, so write always emits it as a JSON string,
                    // even when it arrived as a number.
                    case "top_ranking_id": {
                        topRankingId = stringAdapter.read(reader);
                        break;
                    }
                    case "flagRead": {
                        flagRead = booleanAdapter.read(reader);
                        break;
                    }
                    case "date": {
                        date = dateAdapter.read(reader);
                        break;
                    }
                    case "externalNewsUrl": {
                        externalNewsUrl = stringAdapter.read(reader);
                        break;
                    }
                    // Unrecognized keys are consumed whole so that the loop stays aligned on the
                    // next name.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_NotificationObject(
                    id,
                    type,
                    kind,
                    link,
                    title,
                    topRankingId,
                    flagRead,
                    date,
                    externalNewsUrl);

        }

        /**
         * Writes a JSON null for a null object, otherwise all nine keys using the same mapping
         * that read applies.
         */
        @Override
        public void write(JsonWriter writer, NotificationObject object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            intAdapter.write(writer, object.id());
            writer.name("type");
            intAdapter.write(writer, object.type());
            writer.name("action");
            stringAdapter.write(writer, object.kind());
            writer.name("method");
            stringAdapter.write(writer, object.link());
            writer.name("header");
            stringAdapter.write(writer, object.title());
            writer.name("top_ranking_id");
            stringAdapter.write(writer, object.topRankingId());
            writer.name("flagRead");
            booleanAdapter.write(writer, object.flagRead());
            writer.name("date");
            dateAdapter.write(writer, object.date());
            writer.name("externalNewsUrl");
            stringAdapter.write(writer, object.externalNewsUrl());
            writer.endObject();
        }
    }

}
