/*
 * Wraps one private SharedPreferences file behind typed getters and setters. Every write opens an
 * editor and calls apply(), which updates memory at once and writes to disk in the background. The
 * Context is kept so reload can open the file again.
 */
package app.elneto;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Preferences
{
	private final Context context;
	/**
	 * Not final because reload replaces it.
	 */
	private SharedPreferences preferences;

	@Inject
	public Preferences(Context context)
	{
		preferences = context.getSharedPreferences("de.oblefen.us.default_preferences", Context.MODE_PRIVATE);

		this.context = context;
	}

	public boolean contains(String key)
	{
		return preferences.contains(key);
	}

	/**
	 * Same effect as delete.
	 */
	public void remove2(String key)
	{
		preferences.edit().remove(key).apply();
	}

	public Map<String, ?> getAll()
	{
		return preferences.getAll();
	}

	/**
	 * The keys of the getAll() map; empty when the file holds nothing.
	 */
	public Set<String> getAllKeys()
	{
		Map<String, ?> all = preferences.getAll();

		return all.keySet();
	}

	/**
	 * A missing key reads as false.
	 */
	public boolean getBoolean(String key)
	{
		return preferences.getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return preferences.getBoolean(key, defaultValue);
	}

	public int getInt(String key, int defaultValue)
	{
		return preferences.getInt(key, defaultValue);
	}

	public long getLong(String key, long defaultValue)
	{
		return preferences.getLong(key, defaultValue);
	}

	public String getString(String key, String defaultValue)
	{
		return preferences.getString(key, defaultValue);
	}

	/**
	 * Removes the key; removing an absent key has no effect.
	 */
	public void delete(String key)
	{
		preferences.edit().remove(key).apply();
	}

	public void putBoolean2(String key, boolean value)
	{
		preferences.edit().putBoolean(key, value).apply();
	}

	public void putInt2(String key, int value)
	{
		preferences.edit().putInt(key, value).apply();
	}

	public void putLong2(String key, long value)
	{
		preferences.edit().putLong(key, value).apply();
	}

	/**
	 * Per SharedPreferences, a null value removes the key.
	 */
	public void putString2(String key, String value)
	{
		preferences.edit().putString(key, value).apply();
	}

	/**
	 * Reopens the named preferences file opened in the constructor. All
	 * later reads and writes use that file.
	 */
	public void reload()
	{
		preferences = context.getSharedPreferences("de.oblefen.us.default_preferences", Context.MODE_PRIVATE);
	}
}
