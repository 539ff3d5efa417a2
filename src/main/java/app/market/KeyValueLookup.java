package app.market;

import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import java.util.List;

public final class KeyValueLookup {

    private KeyValueLookup() {
    }

    /**
     * The first entry of the table with this key, or null when the table or the key is missing.
     */
    public static KeyValue findValue(TableInfo table, String key) {
        List<KeyValue> values = table != null ? table.values() : null;
        if (values != null && key != null) {
            for (KeyValue value : values) {
                if (value != null && key.equals(value.key())) {
                    return value;
                }
            }
        }
        return null;
    }
}
