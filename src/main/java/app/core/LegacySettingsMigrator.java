/*
 * Checks a flag in the named file and returns at once if it is set. Otherwise it copies each
 * default-preference entry whose key the named file lacks, choosing the put method by the value's
 * type. It writes the flag in the same apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Set;

/**
 * Copies settings that older versions kept in the default preferences file into the app's named
 * preferences file. Runs once; keys already present in the named file are kept.
 */
public final class LegacySettingsMigrator {

    private static final String PREFERENCES_NAME = "de.oblefen.us.default_preferences";
    private static final String MIGRATED_KEY = "LegacySettingsMigrator.MIGRATED";

    private LegacySettingsMigrator() {
    }

    @SuppressWarnings("unchecked")
    public static void migrateLegacySettings(Context context) {
        SharedPreferences target = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (target.getBoolean(MIGRATED_KEY, false)) {
            return;
        }
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = target.edit();
        // Legacy entries are only read; the default file is left unchanged.
        for (Map.Entry<String, ?> entry : legacy.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A key already present in the named file wins, so a newer setting is never
            // overwritten by an older one.
            if (target.contains(key)) {
                continue;
            }
            // These six branches cover every type SharedPreferences can store; for example, a
            // legacy Integer 3 is copied with putInt(key, 3).
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                // Unchecked cast: putStringSet is the only way to store a Set, so its elements are
                // Strings.
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        // The flag goes into the same apply as the copied entries. If the process ends before this
        // line runs, the next call migrates again.
        editor.putBoolean(MIGRATED_KEY, true).apply();
    }
}
