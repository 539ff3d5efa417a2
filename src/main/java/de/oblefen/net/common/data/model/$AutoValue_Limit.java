/*
 * Converts Limit values to and from JSON objects with camelCase keys through a Gson TypeAdapter.
 * The abstract class only passes its fifteen constructor arguments up to $$AutoValue_Limit.
 * GsonTypeAdapter gets its delegate adapters from Gson once; read walks the object's keys into
 * local variables and builds an AutoValue_Limit, and write emits the same keys from the accessors
 * in a fixed order. The key strings in read and write must stay identical, or a written Limit
 * loses that field when it is read back.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_Limit extends $$AutoValue_Limit {

    /**
     * Hands every argument to $$AutoValue_Limit in the same position. Several neighbours share a
     * type (id, compareMode, compareOn and comparator are all String), so swapping two here or in
     * the AutoValue_Limit call in read would still compile but store values under the wrong
     * accessor.
     */
    $AutoValue_Limit(
            String id,
            Identifier identifier,
            String compareMode,
            String compareOn,
            String comparator,
            double threshold,
            String expire,
            Owner owner,
            String passthrough,
            boolean expired,
            boolean hit,
            Date hitDateTime,
            String created,
            String updated,
            String name) {
        super(
                id,
                identifier,
                compareMode,
                compareOn,
                comparator,
                threshold,
                expire,
                owner,
                passthrough,
                expired,
                hit,
                hitDateTime,
                created,
                updated,
                name);
    }

    /**
     * Serializes one Limit per JSON object. Six delegate adapters, one per distinct field type,
     * cover the fifteen fields and are reused by every read and write call.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Limit> {
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Identifier> identifier_adapter;
        private final TypeAdapter<Double> double__adapter;
        private final TypeAdapter<Owner> owner_adapter;
        private final TypeAdapter<Boolean> boolean__adapter;
        private final TypeAdapter<Date> date_adapter;

        /**
         * Looks each delegate up from the given Gson, so any adapter registered there for
         * Identifier, Owner or Date decides how those nested values are parsed and printed.
         * Primitives use the boxed Double and Boolean adapters because TypeAdapter works on
         * objects.
         */
        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.identifier_adapter = gson.getAdapter(Identifier.class);
            this.double__adapter = gson.getAdapter(Double.class);
            this.owner_adapter = gson.getAdapter(Owner.class);
            this.boolean__adapter = gson.getAdapter(Boolean.class);
            this.date_adapter = gson.getAdapter(Date.class);
        }

        @Override
        public Limit read(JsonReader reader) throws IOException {
            // A JSON null in place of the whole object yields a null Limit rather than an empty
            // one.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String id = null;
            Identifier identifier = null;
            String compareMode = null;
            String compareOn = null;
            String comparator = null;
            // Primitive fields keep these defaults when their key is absent or null, so {} and
            // {"threshold":0} both give threshold 0.0 with expired and hit false, and the two
            // cases cannot be told apart afterwards.
            double threshold = 0.00d;
            String expire = null;
            Owner owner = null;
            String passthrough = null;
            boolean expired = false;
            boolean hit = false;
            Date hitDateTime = null;
            String created = null;
            String updated = null;
            String name = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Null values are consumed and skipped before the switch. Besides keeping the
                // defaults above, this stops a null Double or Boolean from being unboxed into
                // threshold, expired or hit, which would throw a NullPointerException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively. A repeated key overwrites the
                // earlier value, so the last occurrence wins.
                switch (_name) {
                    case "id":
                        id = string_adapter.read(reader);
                        continue;
                    case "identifier":
                        identifier = identifier_adapter.read(reader);
                        continue;
                    case "compareMode":
                        compareMode = string_adapter.read(reader);
                        continue;
                    case "compareOn":
                        compareOn = string_adapter.read(reader);
                        continue;
                    case "comparator":
                        comparator = string_adapter.read(reader);
                        continue;
                    case "threshold":
                        threshold = double__adapter.read(reader);
                        continue;
                    case "expire":
                        expire = string_adapter.read(reader);
                        continue;
                    case "owner":
                        owner = owner_adapter.read(reader);
                        continue;
                    case "passthrough":
                        passthrough = string_adapter.read(reader);
                        continue;
                    case "expired":
                        expired = boolean__adapter.read(reader);
                        continue;
                    case "hit":
                        hit = boolean__adapter.read(reader);
                        continue;
                    case "hitDateTime":
                        hitDateTime = date_adapter.read(reader);
                        continue;
                    case "created":
                        created = string_adapter.read(reader);
                        continue;
                    case "updated":
                        updated = string_adapter.read(reader);
                        continue;
                    case "name":
                        name = string_adapter.read(reader);
                        continue;
                }
                // Only keys without a matching case reach here. skipValue consumes the whole
                // value, nested arrays and objects included, so the next nextName call is
                // positioned correctly: for {"hit":true,"extra":[1,2]}, hit becomes true and the
                // array is discarded.
                reader.skipValue();
            }
            reader.endObject();
            return new AutoValue_Limit(
                    id,
                    identifier,
                    compareMode,
                    compareOn,
                    comparator,
                    threshold,
                    expire,
                    owner,
                    passthrough,
                    expired,
                    hit,
                    hitDateTime,
                    created,
                    updated,
                    name);
        }

        @Override
        public void write(JsonWriter writer, Limit object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            string_adapter.write(writer, object.id());
            writer.name("identifier");
            identifier_adapter.write(writer, object.identifier());
            writer.name("compareMode");
            string_adapter.write(writer, object.compareMode());
            writer.name("compareOn");
            string_adapter.write(writer, object.compareOn());
            writer.name("comparator");
            string_adapter.write(writer, object.comparator());
            writer.name("threshold");
            // threshold is boxed here and always present, so a Limit read from JSON without that
            // key is written back with "threshold":0.0.
            double__adapter.write(writer, object.threshold());
            writer.name("expire");
            string_adapter.write(writer, object.expire());
            writer.name("owner");
            owner_adapter.write(writer, object.owner());
            writer.name("passthrough");
            string_adapter.write(writer, object.passthrough());
            writer.name("expired");
            boolean__adapter.write(writer, object.expired());
            writer.name("hit");
            boolean__adapter.write(writer, object.hit());
            writer.name("hitDateTime");
            date_adapter.write(writer, object.hitDateTime());
            writer.name("created");
            string_adapter.write(writer, object.created());
            writer.name("updated");
            string_adapter.write(writer, object.updated());
            writer.name("name");
            string_adapter.write(writer, object.name());
            writer.endObject();
        }
    }

}
