/*
 * Serializes Menu values as JSON objects with PascalCase keys, including a nested SubMenu array.
 * The abstract class only forwards its eight constructor arguments to $$AutoValue_Menu.
 * GsonTypeAdapter obtains Integer, String and List<SubMenu> delegates from Gson once; read gathers
 * keys into locals and builds an AutoValue_Menu, and write emits the same keys in a fixed order.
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

abstract class $AutoValue_Menu extends $$AutoValue_Menu {

    $AutoValue_Menu(
            int htmlContentType,
            String icon,
            String method,
            String name,
            int ressortId,
            int sort,
            List<SubMenu> subMenu,
            String url) {
        // Argument order must match $$AutoValue_Menu and the call in read. htmlContentType,
        // ressortId and sort are all int, and icon, method, name and url are all String, so a swap
        // would compile unnoticed.
        super(htmlContentType, icon, method, name, ressortId, sort, subMenu, url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Menu> {
        private final TypeAdapter<Integer> int__adapter;
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<List<SubMenu>> list__subMenu_adapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.int__adapter = gson.getAdapter(Integer.class);
            this.string_adapter = gson.getAdapter(String.class);
            this.list__subMenu_adapter = (TypeAdapter<List<SubMenu>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubMenu.class));
        }

        @Override
        public Menu read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // The three int fields default to 0 and subMenu to null when absent or null, so a menu
            // without a SubMenu key has a null list, not an empty one.
            int htmlContentType = 0;
            String icon = null;
            String method = null;
            String name = null;
            int ressortId = 0;
            int sort = 0;
            List<SubMenu> subMenu = null;
            String url = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Null values are skipped first, which also keeps a null Integer from int__adapter
                // from being unboxed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "HtmlContentType":
                        htmlContentType = int__adapter.read(reader);
                        continue;
                    case "Icon":
                        icon = string_adapter.read(reader);
                        continue;
                    case "Method":
                        method = string_adapter.read(reader);
                        continue;
                    case "Name":
                        name = string_adapter.read(reader);
                        continue;
                    case "RessortId":
                        ressortId = int__adapter.read(reader);
                        continue;
                    case "Sort":
                        sort = int__adapter.read(reader);
                        continue;
                    case "SubMenu":
                        // Reads the whole JSON array in one call. An empty array gives an empty
                        // list, while a missing or null SubMenu leaves subMenu null.
                        subMenu = list__subMenu_adapter.read(reader);
                        continue;
                    case "Url":
                        url = string_adapter.read(reader);
                        continue;
                }
                // Unknown keys have their values skipped in full so the loop continues at the next
                // name.
                reader.skipValue();
            }
            reader.endObject();
            return new AutoValue_Menu(
                    htmlContentType,
                    icon,
                    method,
                    name,
                    ressortId,
                    sort,
                    subMenu,
                    url);
        }

        @Override
        public void write(JsonWriter writer, Menu object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("HtmlContentType");
            int__adapter.write(writer, object.htmlContentType());
            writer.name("Icon");
            string_adapter.write(writer, object.icon());
            writer.name("Method");
            string_adapter.write(writer, object.method());
            writer.name("Name");
            string_adapter.write(writer, object.name());
            writer.name("RessortId");
            int__adapter.write(writer, object.ressortId());
            writer.name("Sort");
            int__adapter.write(writer, object.sort());
            writer.name("SubMenu");
            list__subMenu_adapter.write(writer, object.subMenu());
            writer.name("Url");
            string_adapter.write(writer, object.url());
            writer.endObject();
        }
    }

}
