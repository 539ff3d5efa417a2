/*
 * Converts MenuSection values to and from JSON objects with the keys Icon, Items, Name and Sort,
 * where Items is an array of Menu objects read and written by whatever adapter the Gson holds for
 * Menu. The abstract class just forwards the four fields to $$AutoValue_MenuSection.
 * GsonTypeAdapter resolves its delegates once; read collects values and builds an
 * AutoValue_MenuSection, and write prints them back in the same order.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_MenuSection extends $$AutoValue_MenuSection {

    $AutoValue_MenuSection(
            String icon,
            List<Menu> items,
            String name,
            int sort) {
        super(icon, items, name, sort);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MenuSection> {
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<List<Menu>> list__menu_adapter;
        private final TypeAdapter<Integer> int__adapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.list__menu_adapter = (TypeAdapter<List<Menu>>) gson.getAdapter(TypeToken.getParameterized(List.class, Menu.class));
            this.int__adapter = gson.getAdapter(Integer.class);
        }

        @Override
        public MenuSection read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String icon = null;
            List<Menu> items = null;
            String name = null;
            // sort stays 0 and items stays null when their keys are missing or null.
            int sort = 0;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Skipping null values keeps the default and avoids unboxing a null Integer into
                // sort.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "Icon":
                        icon = string_adapter.read(reader);
                        continue;
                    case "Items":
                        items = list__menu_adapter.read(reader);
                        continue;
                    case "Name":
                        name = string_adapter.read(reader);
                        continue;
                    case "Sort":
                        sort = int__adapter.read(reader);
                        continue;
                }
                // Values of any other key are consumed whole and ignored.
                reader.skipValue();
            }
            reader.endObject();
            return new AutoValue_MenuSection(
                    icon,
                    items,
                    name,
                    sort);
        }

        @Override
        public void write(JsonWriter writer, MenuSection object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("Icon");
            string_adapter.write(writer, object.icon());
            writer.name("Items");
            list__menu_adapter.write(writer, object.items());
            writer.name("Name");
            string_adapter.write(writer, object.name());
            writer.name("Sort");
            int__adapter.write(writer, object.sort());
            writer.endObject();
        }
    }

}
