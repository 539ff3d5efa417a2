/*
 * Turns channel names and ISINs into Firebase topic names and keeps, in Preferences, per-topic
 * subscription flags, share names and one-time markers next to the Firebase subscribe and
 * unsubscribe calls. buildChannelTopic alone prefixes and lower-cases names, and a topic's stored
 * key is the subscription prefix plus its output. Unsubscribing with save stores false instead of
 * removing the key, which lets subscribeDefaultChannels skip channels turned off and lets
 * NotificationUtils clean them up later. The web user channel keeps its current topic in one
 * preference, so a change of user unsubscribes the old topic first.
 */
package push;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.User;

import app.elneto.Preferences;

import java.util.Locale;
import java.util.Set;

public class PushTopics {
    /**
     * Picks the prefix: the exact top news name gets the top news prefix, and a name containing
     * the share news part gets the news prefix. Anything else gets the default prefix. A name that
     * already starts with one of the three prefixes, compared case-sensitively, gets no further
     * prefix. The result is lower-cased with Locale.ROOT, so the topic does not depend on the
     * device locale.
     */
    public static String buildChannelTopic(String channelName) {
        Context context = ApplicationBase.getAppContext();
        final String PUSH_CHANNELS_CHARTISTS_TOPS_PREFIX =
                context.getResources().getString(R.string.push_channels_prefix);
        final String PUSH_CHANNELS_CHARTISTS_TOP_NEWS_PREFIX =
                context.getResources().getString(R.string.push_channels_prefix_top_news);
        final String PUSH_CHANNELS_PREFIX_NEWS =
                context.getResources().getString(R.string.push_channels_prefix_news);
        final String PUSH_CHANNELS_DEBUG_SUFFIX =
                context.getResources().getString(R.string.push_channels_debug_suffix);
        final String PUSH_CHANNELS_TOP_NEWS =
                context.getResources().getString(R.string.push_channels_top_news);
        final String PUSH_CHANNELS_PREFIX_SHARE_NEWS_PART =
                context.getString(R.string.push_channels_share_news_part);

		// use different prefix if it is top stories
		String newPrefix;

		if (channelName.equals(PUSH_CHANNELS_TOP_NEWS)) {
			newPrefix = PUSH_CHANNELS_CHARTISTS_TOP_NEWS_PREFIX;
		} else if (channelName.contains(PUSH_CHANNELS_PREFIX_SHARE_NEWS_PART)) {
			newPrefix = PUSH_CHANNELS_PREFIX_NEWS;
        } else {
            newPrefix = PUSH_CHANNELS_CHARTISTS_TOPS_PREFIX;
        }

        // add channel prefix to all topics so we know to which channel they belong
        String fixedChannelName = channelName;
        if (!fixedChannelName.startsWith(PUSH_CHANNELS_CHARTISTS_TOPS_PREFIX)
            && !fixedChannelName.startsWith(PUSH_CHANNELS_PREFIX_NEWS)
			&& !fixedChannelName.startsWith(PUSH_CHANNELS_CHARTISTS_TOP_NEWS_PREFIX)) {
			fixedChannelName = newPrefix + fixedChannelName;
		}

        return fixedChannelName.toLowerCase(Locale.ROOT);
	}


    /**
     * Returns null for an empty ISIN. Otherwise it returns the share news part followed by the
     * ISIN, which buildChannelTopic gives the news prefix.
     */
    public static String getShareNewsTopic(String isin) {
        if (!TextUtils.isEmpty(isin)) {
            final String channelName =
                    ApplicationBase.getAppContext().getString(R.string.push_channels_share_news_part)
                            + isin;

			return PushTopics.buildChannelTopic(channelName);
		}
		return null;
	}

	public static String getShareName(String isin, Preferences preferences) {
		if (!TextUtils.isEmpty(isin)) {
			return preferences.getString("de.oblefen.PUSH_SHARE_NAMES_PREFIX" + isin, null);
		}
		return null;
	}

	/**
	 * Concatenates the push preference prefix, the user channel prefix and the numeric user id; a
	 * null user gives null.
	 */
	private static String getUserChannel(User user) {
		if (user != null) {
			Resources resources = ApplicationBase.getAppContext().getResources();
			String prefix = resources.getString(R.string.pref_push_prefix);
			String userPrefix = resources.getString(R.string.push_user_channel_prefix);
			int id = user.userId();

			return prefix + userPrefix + Integer.toString(id);
		}

		return null;
	}

	public static boolean isInstrumentSubscribed(Instrument instrument, Preferences preferences) {
		if (instrument != null) {
			BaseData baseData = instrument.baseData();

			if (baseData != null) {
				return isIsinSubscribed(baseData.isin(), preferences);
			}
		}
		return false;
	}

	/**
	 * Reads the flag under the same derived topic that setTopicSubscribed writes; case in the ISIN
	 * does not matter, since the topic is lower-cased.
	 */
	public static boolean isIsinSubscribed(String isin, Preferences preferences) {
		if (!TextUtils.isEmpty(isin)) {
			String topic = getShareNewsTopic(isin);

			if (!TextUtils.isEmpty(topic)) {
				return preferences.getBoolean("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_" + topic);
			}
		}

		return false;
	}

	public static void saveShareName(String isin, String name, Preferences preferences) {
		if (!TextUtils.isEmpty(isin) && !TextUtils.isEmpty(name)) {
			preferences.putString2("de.oblefen.PUSH_SHARE_NAMES_PREFIX" + isin, name);
		}
	}

	/**
	 * Normalises the name first, so the preference key and the Firebase topic always agree; with
	 * save false only Firebase is told.
	 */
	public static void setTopicSubscribed(String channelName, boolean save,
        Preferences preferences) {
		channelName = buildChannelTopic(channelName);
		if (save) {
			preferences.putBoolean2("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_" + channelName, true);	// save subscribed channel in shared preferences
		}

		FirebaseMessaging.getInstance().subscribeToTopic(channelName);

	}

	/**
	 * The stored marker makes this a one-time subscription per preferences store. It is set right
	 * after subscribeToTopic returns, without waiting for Firebase to confirm.
	 */
	public static void subscribeMaintenanceChannel(Preferences preferences) {
		// subscribe to the maintenance channel only once

		boolean subscribed = preferences.getBoolean("de.oblefen.PUSH_FCM_MAINTENANCE_CHANNEL_SUBSCRIBED_KEY", false);

		if (!subscribed) {
			FirebaseMessaging.getInstance().subscribeToTopic("de.oblefen.push.maintenance");
			preferences.putBoolean2("de.oblefen.PUSH_FCM_MAINTENANCE_CHANNEL_SUBSCRIBED_KEY", true);
		}
	}


	/**
	 * Saves the display name before subscribing; an empty name skips only the name, not the
	 * subscription.
	 */
	public static void subscribeIsin(String isin, String name, Preferences preferences) {

		if (!TextUtils.isEmpty(isin)) {
			saveShareName(isin, name, preferences);
			String channelName = getShareNewsTopic(isin);
			subscribeChannel(channelName, preferences);
		}
	}

	public static void subscribeInstrument(Instrument instrument, Preferences preferences) {

		if (instrument != null) {
			BaseData baseData = instrument.baseData();

			if (baseData != null) {
				subscribeIsin(baseData.isin(), baseData.name(), preferences);
			}
		}
	}

	public static void subscribeChannel(String channelName, Preferences preferences) {
		setTopicSubscribed(channelName, true, preferences);
	}

	public static void unsubscribeChannel(String channelName, Preferences preferences) {
		setTopicUnsubscribed(channelName, true, preferences);
    }

	/**
	 * With save, stores false rather than deleting the key, so the choice survives a restart. With
	 * save false, as cleanupStaleSubscriptions calls it, only Firebase is told.
	 */
	public static void setTopicUnsubscribed(String channelName, boolean save, Preferences preferences) {
		channelName = buildChannelTopic(channelName);
		if (save) {
			preferences.putBoolean2("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_" + channelName, false);	// save unsubscribed channel in shared preferences so we remember it next time (after app is restarted)
		}
		FirebaseMessaging.getInstance().unsubscribeFromTopic(channelName);
	}

	public static void unsubscribeInstrument(Instrument instrument, Preferences preferences) {
		if (instrument != null) {
			BaseData baseData = instrument.baseData();

			if (baseData != null) {
				unsubscribeIsin(baseData.isin(), preferences);
			}
		}
	}

	private static void unsubscribeIsin(String isin, Preferences preferences) {
		if (!TextUtils.isEmpty(isin)) {
			String channelName = getShareNewsTopic(isin);
			unsubscribeChannel(channelName, preferences);
		}
	}

	/**
	 * Deleting the stored topic together with the Firebase unsubscribe means a later
	 * updateWebUserChannel finds no old topic.
	 */
	private static void unsubscribeWebUserChannel(String uid, Preferences preferences) {
		// unsubscribe from firebase topic
		FirebaseMessaging.getInstance().unsubscribeFromTopic(uid);
		preferences.delete("pref_key_web_user_channel_subscribed");
	}


	static private String[] getDefaultChannels() {
		String[] interestingIsins =
        ApplicationBase.getAppContext().getResources().getStringArray(R.array.push_channels_default);

        return interestingIsins;
    }

	/**
	 * Runs once per preferences store. A default channel is skipped when any stored key contains
	 * its name as a case-sensitive substring, keys set to false included, so channels the user
	 * turned off stay off. Keys are read once before the loop, so subscriptions made inside it are
	 * not seen by later checks.
	 */
	public static void subscribeDefaultChannels(Preferences preferences) {
		if (!preferences.getBoolean("de.oblefen.DEFAULT_PUSH_CHANNELS_SUBSCRIBED")) {
			Set<String> keys = preferences.getAllKeys();

			for (String channel : getDefaultChannels()) {
				boolean shouldSubscribe = true;

				for (String key : keys) {

					if (key.contains(channel)) {
						shouldSubscribe = false;
						break;
					}
				}

				if (shouldSubscribe) {
					subscribeChannel(channel, preferences);
				}

			}

			preferences.putBoolean2("de.oblefen.DEFAULT_PUSH_CHANNELS_SUBSCRIBED", true);
		}
	}


	static void subscribeWebUserChannel(String uid, Preferences preferences) {
		preferences.putString2("pref_key_web_user_channel_subscribed", uid);
		FirebaseMessaging.getInstance().subscribeToTopic(uid);
	}

	/**
	 * No user means no topic, and then nothing happens. With no stored topic, the new one is
	 * subscribed. With a different stored topic, the old one is first unsubscribed and its
	 * preference deleted, then the new one is subscribed. With the same topic, nothing changes.
	 */
	public static void updateWebUserChannel(User user, Preferences preferences) {

		// subscribe to user channel for push messages from the web
		String newTopic = getUserChannel(user);

		if (!TextUtils.isEmpty(newTopic)) {
			String oldTopic = preferences.getString("pref_key_web_user_channel_subscribed", null);

			boolean shouldSubscribe = !TextUtils.isEmpty(newTopic) && TextUtils.isEmpty(oldTopic);

			if (!TextUtils.isEmpty(oldTopic) && !oldTopic.equals(newTopic)) {
				// 1. another user logged in, we unsubscribe from the old user channel and subscribe to the new user channel
				unsubscribeWebUserChannel(oldTopic, preferences);
				shouldSubscribe = true;
			}

			// 2. user logged in without a previous subscription, no unsubscription necessary
			if (shouldSubscribe) {
				subscribeWebUserChannel(newTopic, preferences);
			}
		}
	}


	/**
	 * Unsubscribes the stored web user topic and deletes its preference; does nothing when none is
	 * stored.
	 */
	public static void clearWebUserChannel(Preferences preferences) {
		String oldTopic = preferences.getString("pref_key_web_user_channel_subscribed", null);

		if (!TextUtils.isEmpty(oldTopic)) {
			unsubscribeWebUserChannel(oldTopic, preferences);
		}
	}
}
