/*
 * Static helpers that turn push message kinds into numeric type codes, display names, channel
 * names and texts, resolve the limit a limit message points to, and manage stored subscription
 * flags. processNotification handles a received message: it may start the limits service, persists
 * the message through PushNotifier and reports it to the tracker. The codes -1 to -4 from
 * getNotificationType are also used by PushNotifier as channel ids, group keys and summary ids, so
 * changing a code here changes those too. Subscription helpers work on preference keys that start
 * with the subscription prefix and hold one boolean per topic.
 */
package push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.market2.MarketRepository;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.Tracker;

import io.reactivex.functions.Consumer;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import timber.log.Timber;

public class NotificationUtils {

	/**
	 * Maps a kind to a type code. Exactly "INDEX_PUSH" gives -3, and any kind containing
	 * "NEWS_PUSH" gives -2. One of the three limit kinds gives -4, and null, empty or anything
	 * else gives -1. The news test is a substring match, so "XNEWS_PUSH_Y" also yields -2.
	 */
	static int getNotificationType(String kind) {
		int notTypeInt = -1;

		if (!TextUtils.isEmpty(kind)) {
            if (kind.equals("INDEX_PUSH")) {
                notTypeInt = -3;
            } else if (kind.contains("NEWS_PUSH")) {
                notTypeInt = -2;
            } else if (isLimitKind(kind)) {
                notTypeInt = -4;
            }
		}

		return notTypeInt;
	}

	/**
	 * Code -3 and every unknown code share the default name; only -2 and -4 get their own. In
	 * getChannelName, by contrast, -3 has a separate channel name.
	 */
	static String getNotificationTypeName(int notificationType) {
		String notTypeName;
		Context context = ApplicationBase.getAppContext();

        if (notificationType == -3) {
            notTypeName = context.getString(R.string.notification_type_name_default);
        } else if (notificationType == -2) {
            notTypeName = context.getString(R.string.notification_type_name_news);
        } else if (notificationType == -4) {
            notTypeName = context.getString(R.string.notification_type_name_limits);
        } else {
            notTypeName = context.getString(R.string.notification_type_name_default);
        }

		return notTypeName;
	}

	/**
	 * Starts from the title and replaces it with the formatted hit or expired text only when a
	 * limit was resolved and the kind is Limit.Match or Limit.Expired. For Silent.Limits.Modified,
	 * or for a null limit, the title is kept even when it is empty, and showNotification treats an
	 * empty text as nothing to show.
	 */
	static String getNotificationText(NotificationObject notificationObject, Limit limit) {

		String notificationText = notificationObject.title();

		if (limit != null) {
			Context context = ApplicationBase.getAppContext();

            if (isLimitMatch(notificationObject)) {
                notificationText =
                    String.format(
                        context.getString(R.string.limits_notification_hit_content_text),
                        limit.name());
            } else if (isLimitExpired(notificationObject)) {
                notificationText =
                    String.format(
                        context.getString(R.string.limits_notification_expired_content_text),
                        limit.name());
            }
		}

		return notificationText;
	}

	static String getChannelName(int notificationType) {
		String channelName;
		Context context = ApplicationBase.getAppContext();

        switch (notificationType) {
            case -2:
                channelName = context.getString(R.string.notification_channel_name_news);
                break;
            case -3:
                channelName = context.getString(R.string.notification_channel_name_indices);
                break;
            case -4:
                channelName = context.getString(R.string.notification_channel_name_limits);
                break;
            default:
                channelName = context.getString(R.string.notification_channel_name_default);
                break;
        }

        return channelName;
	}

	/**
	 * Returns the lower-cased part of a limit message's link after its last dot, so "a.b.XYZ"
	 * gives "xyz". A link with no dot is returned whole, because lastIndexOf gives -1 and the
	 * start becomes 0. Non-limit messages and a null link give null.
	 */
	@SuppressLint("DefaultLocale")
	private static String getLinkTail(NotificationObject notificationObject) {
		String tail = null;

        if (NotificationUtils.isLimitNotification(notificationObject)) {
            // the part of the link after the last dot
            String link = notificationObject.link();
            if (link != null) {
                int lastSegmentIndex = link.lastIndexOf('.') + 1;
                tail = link.substring(lastSegmentIndex).toLowerCase(Locale.getDefault());
            }
        }

		return tail;
	}

    /**
     * Looks up the limit keyed by the link tail, blocking on the first item of the repository
     * stream. Any failure, including an empty stream, is logged and yields null, so every caller
     * must handle a missing limit.
     */
    public static Limit getLimit(NotificationObject notificationObject, DatabaseStore repository) {
        Limit limit = null;

        if (NotificationUtils.isLimitNotification(notificationObject)) {
            String linkTail = NotificationUtils.getLinkTail(notificationObject);

            if (!TextUtils.isEmpty(linkTail)) {
                try {
                    limit = repository.getLimit(linkTail).toBlocking().first();
                } catch (Throwable t) { // NOSONAR
					Timber.e(t);
				}
			}
		}

		return limit;
	}

	public static boolean isLimitNotification(NotificationObject notificationObject) {
        return isLimitKind(notificationObject != null ? notificationObject.kind() : null);
	}

    /**
     * Only the three exact kinds Limit.Expired, Limit.Match and Silent.Limits.Modified count as
     * limit kinds. The silent one is included so that processNotification starts the limits
     * service for it too.
     */
    private static boolean isLimitKind(String kind) {
        return !TextUtils.isEmpty(kind)
            && ("Limit.Expired".equals(kind)
            || "Limit.Match".equals(kind)
            || "Silent.Limits.Modified".equals(kind));
    }

    private static boolean isLimitExpired(NotificationObject notificationObject) {
        return isLimitNotification(notificationObject)
            && "Limit.Expired".equals(notificationObject.kind());
    }

    private static boolean isLimitMatch(NotificationObject notificationObject) {
        return isLimitNotification(notificationObject)
            && "Limit.Match".equals(notificationObject.kind());
    }

    /**
     * Blocks until the cached definitions emit their first value, then reads the limits flag from
     * it.
     */
    public static boolean areLimitsActive(MarketRepository appConfig) {
        return appConfig
            .getCachedDefinitions()
            .blockingFirst(null)
            .limitsActive();
	}

    /**
     * Builds a message from raw push fields, derives its type code from the kind id and stamps the
     * current time; an empty id yields null.
     */
    public static NotificationObject createNotificationObject(String id,
		String title,
        String link, String externalId,
		String externalNewsLink) {
		if (!TextUtils.isEmpty(id)) {
			return NotificationObject.builder()
				.kind(id)
				.title(title)
				.link(link)
				.type(NotificationUtils.getNotificationType(id))
				.topRankingId(externalId)
				.date(new Date())
				.externalNewsUrl(externalNewsLink)
				.build();
		}
		return null;
	}

	/**
	 * For each subscription key stored as false, this unsubscribes the topic again without writing
	 * a flag and deletes the key. For share news topics it also deletes the stored share name. The
	 * topic is recovered from the key by dropping the subscription prefix and the debug suffix,
	 * and setTopicUnsubscribed then runs it through buildChannelTopic.
	 */
	public static void cleanupStaleSubscriptions(Preferences preferences) {
		// parse shared preferences for unsubscribed channels
		final String PUSH_CHANNELS_DEBUG_SUFFIX =
        ApplicationBase.getAppContext().getResources().getString(R.string.push_channels_debug_suffix);
        Set<String> keys = preferences.getAllKeys();

		for (String key : keys) {
			if (key.startsWith("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_") && !preferences.getBoolean(key)) {
				// found unsubscribed channel, remove subscription preference
				String channelName = key.replace("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_", "").replace(PUSH_CHANNELS_DEBUG_SUFFIX, "");
				PushTopics.setTopicUnsubscribed(channelName, false, preferences); // NOSONAR

				preferences.delete(key);

				// also remove isin names for unsubscribed news
				final String PUSH_CHANNELS_PREFIX_SHARE_NEWS_PART =
                ApplicationBase.getAppContext().getString(R.string.push_channels_share_news_part);
                // split takes a regular expression. A channel without the share news part splits
                // into one element and is skipped. Otherwise the segment after that part is the
                // ISIN, upper-cased here because buildChannelTopic lower-cased it in the key.
                String[] items = channelName.split(PUSH_CHANNELS_PREFIX_SHARE_NEWS_PART);

				if (items.length >= 2) {
					String isin = items[1].toUpperCase(Locale.getDefault());

					if (!TextUtils.isEmpty(isin)) {
						String name = "de.oblefen.PUSH_SHARE_NAMES_PREFIX" + isin;
						if (preferences.contains(name)) {
							preferences.delete(name);
						}
					}
				}
			}
		}
	}

	/**
	 * Counts subscription keys whose flag reads true; keys kept as false after an unsubscribe are
	 * not counted.
	 */
	public static int countSubscriptions(Preferences preferences) {
		int subscriptionCount = 0;
		Set<String> keys = preferences.getAllKeys();

		for (String key : keys) {
			if (key.startsWith("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_")) {
				boolean subscribed = preferences.getBoolean(key);

				if (subscribed) {
					subscriptionCount++;
				}
			}
		}

		return subscriptionCount;
	}

	/**
	 * For a limit message with limits enabled, starts the limits service first. Every kind except
	 * Silent.Limits.Modified is then persisted, blocking until the save finishes, with onComplete
	 * called for each emitted item and errors only logged. Afterwards it is reported as received
	 * when a Firebase tracker is available. A null notification is ignored.
	 */
	public static void processNotification(final NotificationObject notification,
		Consumer<NotificationObject> onComplete, PushNotifier notifier,
		CompositeTracker compositeTracker, MarketRepository appConfig) {

		if (notification != null) {
			if (isLimitNotification(notification) && areLimitsActive(appConfig)) {
				ApplicationBase.getInstance(ApplicationBase.getAppContext())
					.getAppComponent()
					.getAlertService()
					.startLimitsService();
			}

			// this is a silent update, we will not show a notification
			if (!"Silent.Limits.Modified".equals(notification.kind())) {
				notifier.persistNotification(notification).blockingSubscribe(onComplete, Timber::e);

				// track received notification
				Tracker firebaseTracker =
					compositeTracker != null ? compositeTracker.getFirebaseTracker() : null;
				if (firebaseTracker != null) {
					firebaseTracker.trackEvent("notification", "received", null, notification,
						false);
				}
			}
		}
	}

	public static void showSystemNotification(Context context, Notification notification, int notificationId) {
		NotificationManagerCompat.from(context).notify(notificationId, notification);
	}

	/**
	 * The shifts only touch bits above the low 32, so the cast keeps the low 32 bits of the
	 * current time in milliseconds. The id may be negative, and two calls in the same millisecond
	 * return the same value.
	 */
	public static int generateNotificationId() {
		return (int)(new Date().getTime() << 10 >> 10);
	}
}
