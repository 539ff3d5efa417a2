/*
 * Keeps the app user, the web user, a startup depot and two login-threshold dates in Preferences,
 * storing users as JSON from a Gson that knows the model adapters and Date. loadUser tries a plain
 * parse, then a retry with the DateRaw field cut out when the error mentions a date, and finally
 * recoverUser, which pulls fields out of the raw text with extractValue and saves the rebuilt
 * user. The web user lives in Preferences or only in memory, depending on the auto-login flag read
 * at each call.
 */
package app.elneto;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.ModelAdapterFactory;
import de.oblefen.net.common.data.model.User;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.core.CryptoUtils;
import app.core.DateFormatter;
import app.core.DateTypeAdapter;
import logging.Logger;

@Singleton
public class UserManager
{
	private Preferences preferences;
	/**
	 * In-memory web user, used only while web depot auto login is off.
	 */
	private User user;
	private Gson gson;

	@Inject
	public UserManager(Preferences preferences)
	{
		this.preferences = preferences;

		gson = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory.create()).
				registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
	}

	/**
	 * Overwrites the whole entry under key with the user's JSON.
	 */
	private void saveUser(String key, User user)
	{
		String jsonString = User.typeAdapter(gson).toJson(user);

		preferences.putString2(key, jsonString);
	}

	/**
	 * Scans raw JSON text for valueName and returns its value without surrounding quotes, or null
	 * when the name is absent; whitespace is removed first. Example: in {"Hash": "ab", "UserID":
	 * 7}, Hash gives ab and UserID gives 7, ended by the closing brace since no comma follows.
	 */
	private String extractValue(String jsonString, String valueName)
	{
		String ret = null;

		if (jsonString.contains(valueName))
		{
			String tmpString = jsonString.trim().replaceAll("\\s+", "");

			int valueStartPos = tmpString.indexOf(valueName);

			// A match not preceded by a quote sits inside a longer name, such as Token found
			// inside AnonymousToken; the search resumes one character later, and only once.
			if (valueStartPos > 0)
			{
				char prevChar = tmpString.charAt(valueStartPos - 1);

				if ((prevChar != '\"') && (prevChar != '\''))
				{
					// In this case the valueName string match was a part of another value.
					// Lets continue
					tmpString = tmpString.substring(valueStartPos + 1);
					valueStartPos = tmpString.indexOf(valueName);
				}
			}

			if ((valueStartPos >= 0) && (tmpString.length() > valueStartPos + valueName.length() + 1))
			{
				String strTmp = tmpString.substring(valueStartPos + valueName.length() + 1);

				if (strTmp.contains(":"))
				{
					// strTmp is now :"sdshdshs",....
					strTmp = strTmp.substring(strTmp.indexOf(':'));

					if (strTmp.length() > 1)
					{
						// strTmp is now "sdshdshs",....
						strTmp = strTmp.substring(1);

						char stringTerminator = strTmp.charAt(0);

						if ((stringTerminator == '\"') || (stringTerminator == '\''))
						{
							// string value is terminated by either " or '
							if (strTmp.length() > 1)
							{
								strTmp = strTmp.substring(1);  // strTmp is now sdshdshs",.....
								char strTmpTerminator = (stringTerminator == '\"') ? '\"' : '\'';

								if (strTmp.contains(Character.toString(strTmpTerminator)))
								{
									// strTmp is now sdshdshs
									strTmp = strTmp.substring(0, strTmp.indexOf(strTmpTerminator));
								}
							}
						}
						else
						{
							// value terminates maybe by a , or } (or end of line
							char valueTerminator;

							// An unquoted value ends at the first comma after its first character,
							// or else at a closing brace.
							if (strTmp.indexOf(',') > 0)
							{
								valueTerminator = ',';
							}
							else
							{
								valueTerminator = '}';
							}

							if (strTmp.contains(Character.toString(valueTerminator)))
							{
								strTmp = strTmp.substring(0, strTmp.indexOf(valueTerminator));
							}
						}
					}
				}

				ret = strTmp;
			}
		}

		return ret;
	}

	/**
	 * Returns null for a missing or empty entry. Synchronized so two loads never run recovery and
	 * its rewrite of the entry at the same time.
	 */
	private synchronized User loadUser(String key)
	{
		String jsonString = preferences.getString(key, null);

		User ret = null;

		if (!TextUtils.isEmpty(jsonString))
		{
			try
			{
				ret = User.typeAdapter(gson).fromJson(jsonString);
			}
			catch (RuntimeException e)
			{
				Logger.logException(e);

				// A RuntimeException without a cause or message throws inside this try and is
				// caught below, which falls back to recovery.
				try
				{
					// The json data may contain an invalid date value,
					// so remove it and try to parse the rest again.

					if (e.getCause().getMessage().toLowerCase(Locale.getDefault()).contains("date"))
					{
						// Example: {"Hash":"h","DateRaw":"x","Type":1} gives dateRawPos 13,
						// dateValue x and dateEndPos 25, so {"Hash":"h"} and ,"Type":1} join to
						// {"Hash":"h","Type":1}; the date value is taken to be quoted.
						int dateRawPos = jsonString.indexOf("DateRaw");
						String strTmp = jsonString.substring(dateRawPos + 7 + 1);
						strTmp = strTmp.substring(strTmp.indexOf('\"'));
						strTmp = strTmp.substring(1);
						String dateValue = strTmp.substring(0, strTmp.indexOf('\"'));
						int dateEndPos = jsonString.indexOf('\"', dateRawPos + 7 + 1) + 1 + dateValue.length() + 1;

						// Cuts from the comma before "DateRaw" through the closing quote of its
						// value, or also the comma after it when no comma comes before.
						String restOfJsonString1 = jsonString.substring(0, dateRawPos - 1);

						int lastCommaPos = restOfJsonString1.lastIndexOf(',');

						if (lastCommaPos > 0)
						{
							restOfJsonString1 = restOfJsonString1.substring(0, lastCommaPos);
						}

						String restOfJsonString2 = jsonString.substring(dateEndPos);

						if ((lastCommaPos <= 0) && restOfJsonString2.startsWith(","))
						{
							restOfJsonString2 = restOfJsonString2.substring(1);
						}

						jsonString = restOfJsonString1 + restOfJsonString2;

						// The trimmed JSON is not written back; only recoverUser saves.
						try
						{
							User user = User.typeAdapter(gson).fromJson(jsonString);
							ret = user;

							// Only the app user's reparse is checked; a null user or empty hash
							// goes to recovery.
							if (key.equals(SERIALIZED_APP_USER_KEY))
							{
								// No save with invalid user data.
								if ((user == null) || (TextUtils.isEmpty(user.hash())))
								{
									ret = recoverUser(key);
								}
							}
						}
						catch (Throwable th)
						{
							Logger.logException(th);
							ret = recoverUser(key);
						}
					}
					else
					{
						// Errors whose cause does not mention a date go straight to text recovery.
						ret = recoverUser(key);
					}
				}
				catch (Throwable th)
				{
					Logger.logException(th);

					try
					{
						ret = recoverUser(key);
					}
					catch (Throwable t)
					{
						Logger.logException(t);
					}
				}
			}
			catch (IOException e)
			{
				// Read errors from the adapter also fall back to text recovery; any failure there
				// leaves the result null.
				Logger.logException(e);

				try
				{
					ret = recoverUser(key);
				}
				catch (Throwable t)
				{
					Logger.logException(t);
				}
			}
		}

		return ret;
	}

	/**
	 * Rebuilds a user from the raw stored text field by field, starting from type 0, user id 0 and
	 * isAnonymous true only for the app user key. On success the rebuilt user replaces the stored
	 * entry so the next load parses directly; if building fails the entry is removed and null is
	 * returned.
	 */
	private User recoverUser(String key)
	{
		boolean appUser = key.equals(SERIALIZED_APP_USER_KEY);

		User.Builder builder = User.builder().isAnonymous(appUser).type(0).userId(0).isNullValueForbidden(false);

		User user = null;

		String jsonString = preferences.getString(key, null);

		if (jsonString != null)
		{
			String valueName = "EMail";
			String value = extractValue(jsonString, valueName);
			builder.email(value);

			valueName = "Password";
			value = extractValue(jsonString, valueName);
			builder.password(value);

			valueName = "Token";
			value = extractValue(jsonString, valueName);
			builder.token(value);

			valueName = "AnonymousToken";
			value = extractValue(jsonString, valueName);
			builder.anonymousToken(value);

			valueName = "Hash";
			value = extractValue(jsonString, valueName);

			// Writing null removes the key, so the next load sees no entry and returns null.
			if (appUser && TextUtils.isEmpty(value))
			{
				// The app user must not have an empty hash value. Invalid data -> delete.
				preferences.putString2(key, null);
				return null;
			}

			builder.hash(value);

			// Next value is int, field is int, but maybe it contains a string...
			valueName = "PreferredBrokerId";
			value = extractValue(jsonString, valueName);

			// A missing or non-numeric value fails parseInt and leaves the field as the builder
			// had it; a quoted number such as "42" arrives unquoted from extractValue and parses
			// to 42.
			try
			{
				builder.preferredBrokerId(Integer.parseInt(value));
			}
			catch (Throwable e)
			{
				Logger.logException(e);
			}

			valueName = "BrokerageSuperSecret";
			value = extractValue(jsonString, valueName);
			builder.brokerageSuperSecret(value);

			valueName = "BrokerageUserIdSecret";
			value = extractValue(jsonString, valueName);
			builder.brokerageUserIdSecret(value);

			valueName = "BrokerageUserHash";
			value = extractValue(jsonString, valueName);
			builder.brokerageUserHash(value);

			// Next value is int, field is int, but maybe it contains a string...
			valueName = "UserID";
			value = extractValue(jsonString, valueName);

			try
			{
				builder.userId(Integer.parseInt(value));
			}
			catch (Throwable e)
			{
				Logger.logException(e);
			}

			valueName = "Type";
			value = extractValue(jsonString, valueName);

			try
			{
				builder.type(Integer.parseInt(value));
			}
			catch (Throwable e)
			{
				Logger.logException(e);
			}

			try
			{
				User builtUser = builder.build();

				saveUser(key, builtUser);

				user = builtUser;
			}
			catch (Throwable t)
			{
				Logger.logException(t);

				// Don't call the recovery again by calling loadUser(key), but delete the invalid data and take user = null...
				preferences.putString2(key, null);
			}
		}

		return user;
	}

	/**
	 * With auto login on, the user is persisted and the in-memory field is left alone; otherwise
	 * any persisted web user is deleted, the user is kept only in memory and the already-logged-in
	 * flag is set.
	 */
	public void setWebUser(User user)
	{
		if (isWebDepotAutoLogin())
		{
			saveUser(SERIALIZED_WEB_USER_KEY, user);
		}
		else
		{
			clear();

			this.user = user;

			preferences.putBoolean2(WAS_WEB_USER_ALREADY_LOGGED_IN_KEY, true);
		}
	}

	public void clear()
	{
		preferences.delete(SERIALIZED_WEB_USER_KEY);

		user = null;
	}

	/**
	 * The source follows the current flag, so after auto login is switched off a persisted web
	 * user is no longer returned.
	 */
	public User getWebUser()
	{
		return (isWebDepotAutoLogin()) ? loadUser(SERIALIZED_WEB_USER_KEY) : user;
	}

	/**
	 * MD5 hex of the current date, the current time to the minute, a random UUID and a fixed
	 * suffix; the UUID makes each call differ. Returns null after logging if anything throws.
	 */
	public String createToken()
	{
		String ret = null;

		try
		{
			String uid = UUID.randomUUID().toString();

			String toHash = DateFormatter.format("dd.MM.yyyy", new Date())
					+ DateFormatter.format("HH:mm", new Date()) + uid + "TOKEN_SALT_PLACEHOLDER";

			ret = CryptoUtils.md5Hex(toHash);
		}
		catch (Throwable e)
		{
			Logger.logError(e);
		}

		return ret;
	}

	/**
	 * Returns null when nothing is stored; a malformed stored value makes Gson throw to the
	 * caller.
	 */
	public Depot getStartupDepot()
	{
		String strDepot = preferences.getString(SERIALIZED_DEPOT_FOR_STARTUP_PAGE, "");
		Depot ret = null;

		if (!TextUtils.isEmpty(strDepot))
		{
			ret = gson.fromJson(strDepot, Depot.class);
		}

		return ret;
	}

	/**
	 * A null depot removes the stored entry.
	 */
	public void setStartupDepot(Depot depot)
	{
		if (depot != null)
		{
			String strDepot = gson.toJson(depot);

			preferences.putString2(SERIALIZED_DEPOT_FOR_STARTUP_PAGE, strDepot);
		}
		else
		{
			preferences.delete(SERIALIZED_DEPOT_FOR_STARTUP_PAGE);
		}
	}

	private static final String APP_LOGIN_THRESHOLD_SAVE_KEY = "UserManager.APP_LOGIN_THRESHOLD_SAVE_KEY";
	private static final String WEB_LOGIN_THRESHOLD_SAVE_KEY = "UserManager.WEB_LOGIN_THRESHOLD_SAVE_KEY";

	private static final String SERIALIZED_APP_USER_KEY = "UserDataStore.SERIALIZED_APP_USER_KEY";
	private static final String SERIALIZED_WEB_USER_KEY = "UserDataStore.SERIALIZED_WEB_USER_KEY";
	private static final String WEB_DEPOT_AUTO_LOGIN_SAVE_KEY = "pref_key_web_depot_auto_login";
	private static final String SERIALIZED_DEPOT_FOR_STARTUP_PAGE = "de.oblefen.SERIALIZED_DEPOT_FOR_STARTUP_PAGE";

	private static final String WAS_WEB_USER_ALREADY_LOGGED_IN_KEY = "UserManager.WAS_WEB_USER_ALREADY_LOGGED_IN_KEY";

	private String loadString(String key)
	{
		return preferences.getString(key, null);
	}

	/**
	 * Stored as the text DateFormatter.formatDate produces; the threshold getters return that text
	 * unparsed.
	 */
	private void saveDate(String key, Date date)
	{
		String strDate = DateFormatter.formatDate(date);

		preferences.putString2(key, strDate);
	}

	public void setAppUser(User user)
	{
		saveUser(SERIALIZED_APP_USER_KEY, user);
	}

	public User getAppUser()
	{
		return loadUser(SERIALIZED_APP_USER_KEY);
	}

	public String getAppLoginThreshold()
	{
		return loadString(APP_LOGIN_THRESHOLD_SAVE_KEY);
	}

	public String getWebLoginThreshold()
	{
		return loadString(WEB_LOGIN_THRESHOLD_SAVE_KEY);
	}

	/**
	 * False until setWebDepotAutoLogin stores a value.
	 */
	public boolean isWebDepotAutoLogin()
	{
		return preferences.getBoolean(WEB_DEPOT_AUTO_LOGIN_SAVE_KEY);
	}

	public void setAppLoginThreshold(Date date)
	{
		saveDate(APP_LOGIN_THRESHOLD_SAVE_KEY, date);
	}

	public void setWebDepotAutoLogin(boolean autoLogin)
	{
		preferences.putBoolean2(WEB_DEPOT_AUTO_LOGIN_SAVE_KEY, autoLogin);
	}

	public void setWebLoginThreshold(Date date)
	{
		saveDate(WEB_LOGIN_THRESHOLD_SAVE_KEY, date);
	}

	/**
	 * True once setWebUser has run with auto login off; false before.
	 */
	public boolean wasWebUserLoggedIn()
	{
		return preferences.getBoolean(WAS_WEB_USER_ALREADY_LOGGED_IN_KEY);
	}
}
