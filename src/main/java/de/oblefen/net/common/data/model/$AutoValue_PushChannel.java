/*
 * Converts push channel descriptions between JSON objects and PushChannel values through Gson. The
 * abstract class forwards its four constructor arguments to its superclass. The nested
 * GsonTypeAdapter reads capitalized JSON keys into local variables, builds an
 * AutoValue_PushChannel, and writes the accessors back under the same keys.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PushChannel extends $$AutoValue_PushChannel {

    /**
     * Passes all four arguments unchanged and in order to the superclass constructor.
     */
    @SuppressWarnings("unused")
    $AutoValue_PushChannel(
            String channel,
            String description,
            String teaser,
            boolean isShareChannel
    ) {
        super(
                channel,
                description,
                teaser,
                isShareChannel
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PushChannel> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.booleanAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Returns null for a JSON null. Otherwise, missing, null or unknown keys keep the
         * defaults, so {"Channel":"c","IsShareChannel":true} yields channel "c", isShareChannel
         * true, and null description and teaser.
         */
        @Override
        @SuppressWarnings("unchecked")
        public PushChannel read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Initialize fields to default values
            String channel = null;
            String description = null;
            String teaser = null;
            boolean isShareChannel = false;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is skipped here because booleanAdapter would return null for it, and
                // unboxing that into isShareChannel would throw a NullPointerException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively, so "channel" in lower case is
                // treated as unknown and skipped.
                switch (_name) {
                    case "Channel": {
                        channel = stringAdapter.read(reader);
                        break;
                    }
                    case "Description": {
                        description = stringAdapter.read(reader);
                        break;
                    }
                    case "Teaser": {
                        teaser = stringAdapter.read(reader);
                        break;
                    }
                    case "IsShareChannel": {
                        isShareChannel = booleanAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_PushChannel(
                    channel,
                    description,
                    teaser,
                    isShareChannel);

        }

        /**
         * Emits a JSON null for a null PushChannel, otherwise all four keys in a fixed order; read
         * accepts them in any order.
         */
        @Override
        public void write(JsonWriter writer, PushChannel object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("Channel");
            stringAdapter.write(writer, object.channel());
            writer.name("Description");
            stringAdapter.write(writer, object.description());
            writer.name("Teaser");
            stringAdapter.write(writer, object.teaser());
            writer.name("IsShareChannel");
            booleanAdapter.write(writer, object.isShareChannel());
            writer.endObject();
        }
    }

}
