/*
 * Converts owner records between JSON objects and Owner values through Gson. The abstract class
 * forwards its four constructor arguments to its superclass. The nested GsonTypeAdapter reads a
 * JSON object into local variables before building an AutoValue_Owner, and writes the four
 * accessors back under the same keys.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Owner extends $$AutoValue_Owner {

    /**
     * Passes the arguments unchanged and in order to the superclass constructor.
     */
    @SuppressWarnings("unused")
    $AutoValue_Owner(
            String provider,
            String id,
            long ownerPortfolioId,
            long ownerPortfolioEntryId
    ) {
        super(
                provider,
                id,
                ownerPortfolioId,
                ownerPortfolioEntryId
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Owner> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Long> longAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.longAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Returns null for a JSON null. Otherwise, absent, null or unknown keys leave the
         * defaults, so {"id":"a","ownerPortofolioId":12} gives provider null, id "a",
         * ownerPortfolioId 12 and ownerPortfolioEntryId 0.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Owner read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Initialize fields to default values
            String provider = null;
            String id = null;
            long ownerPortfolioId = 0;
            long ownerPortfolioEntryId = 0;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Without this skip, a null portfolio id would come back from longAdapter as null,
                // and unboxing it into a long would throw a NullPointerException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "provider": {
                        provider = stringAdapter.read(reader);
                        break;
                    }
                    case "id": {
                        id = stringAdapter.read(reader);
                        break;
                    }
                    // The JSON keys are spelled differently from the property names. Write uses
                    // the same spelling, so any change must be made in both places.
                    case "ownerPortofolioId": {
                        ownerPortfolioId = longAdapter.read(reader);
                        break;
                    }
                    case "ownerPortofolioEntryId": {
                        ownerPortfolioEntryId = longAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_Owner(
                    provider,
                    id,
                    ownerPortfolioId,
                    ownerPortfolioEntryId);

        }

        /**
         * Emits a JSON null for a null Owner, otherwise the four keys in a fixed order, under
         * exactly the names read matches.
         */
        @Override
        public void write(JsonWriter writer, Owner object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("provider");
            stringAdapter.write(writer, object.provider());
            writer.name("id");
            stringAdapter.write(writer, object.id());
            writer.name("ownerPortofolioId");
            longAdapter.write(writer, object.ownerPortfolioId());
            writer.name("ownerPortofolioEntryId");
            longAdapter.write(writer, object.ownerPortfolioEntryId());
            writer.endObject();
        }
    }

}
