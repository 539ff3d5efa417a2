/*
 * Builds and posts system notifications for stored push messages, groups them by type code and
 * adds an inbox-style summary when a type has more than one entry. handleNotification shows one
 * message for each list of enabled types the injected stream emits. observeNotifications cancels
 * everything and silently re-posts every stored message that still qualifies. Both paths end in
 * showNotification, which resolves limit, text and intents, posts the message and then rescans the
 * store for the summary, using buildNotification for both. All work runs through
 * blockingSubscribe, so callers wait until the streams finish.
 */
package push;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationCompat.InboxStyle;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import app.core.Pair2;
import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.market2.MarketRepository;
import app.navigation.Navigator;

import config.remote.RemoteConfigManager;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.NotificationObject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
@SuppressLint("LogNotTimber")
public class PushNotifier {

    /**
     * These injected fields are filled by PushNotifierMembersInjector after the no-argument
     * constructor returns, so none is available inside the constructor.
     */
    @Inject
    DatabaseStore notificationRepository;

    @Inject
    MarketRepository appConfig;

	@Inject
	Context context;

	/**
	 * Stream of enabled type codes. It is subscribed anew by handleNotification and zipped by
	 * observeNotifications, and its list is handed on to the notification intent.
	 */
	@Inject
	Observable<List<Integer>> notificationTypes;

    /**
     * Summary title format, filled with the count and the type name as strings. It stays null
     * until loadSummaryTitlePattern runs, and String.format throws on a null format, so that call
     * must come before any summary is built.
     */
    private String summaryTitlePattern;

    @Inject
    public PushNotifier() {}

    @SuppressLint("LogNotTimber")
    public void loadSummaryTitlePattern(Application application) {
        if (TextUtils.isEmpty(summaryTitlePattern)) {
            summaryTitlePattern = application.getString(R.string.notification_summary_title_pattern);
        }
    }

	private void cancelAllNotifications() {
		NotificationManagerCompat.from(context).cancelAll();
	}

    /**
     * A stored message qualifies for re-posting when its kind is non-empty and not the silent
     * limits kind, and it is either unread or of type -4. Limit messages are therefore re-posted
     * even after being read.
     */
    private static boolean shouldNotify(NotificationObject notification) throws Exception {
        return !TextUtils.isEmpty(notification.kind())
            && !"Silent.Limits.Modified".equals(notification.kind())
            && (!notification.flagRead() || notification.type() == -4);
    }

    /**
     * Ignores null, and drops limit messages while limits are disabled. Otherwise it blocks on the
     * type stream and shows the message once per emitted list. If that stream fails, the message
     * is still shown, with null types.
     */
    void handleNotification(NotificationObject notification) {
        if (notification == null) return;

        if (!NotificationUtils.isLimitNotification(notification)
            || NotificationUtils.areLimitsActive(appConfig)) {
            notificationTypes.blockingSubscribe(notTypes -> showNotificationForTypes(notification, notTypes),
                error -> handleNotificationError(notification, error));
        }
    }

    private void handleNotificationError(NotificationObject notificationObject, Throwable throwable)
        throws Exception { // NOSONAR
		Timber.e(throwable);
		showNotification(notificationObject, null, false);
	}

    private void showNotificationForTypes(NotificationObject notificationObject, List notificationTypes)
        throws Exception { // NOSONAR
		showNotification(notificationObject, notificationTypes, false);
	}

    /**
     * Compares the type stored on the message when it was created, not one recomputed from its
     * kind.
     */
    private static boolean matchesType(int notificationType, NotificationObject n) throws Exception { // NOSONAR
		return n.type() == notificationType;
	}

    public Observable<List<NotificationObject>> deleteNotificationById(int notificationId) {
        return RxJavaInterop.toV2Observable(notificationRepository.deleteNotificationById(notificationId));
    }

    public Observable<List<NotificationObject>> deleteAllNotifications() {
        return RxJavaInterop.toV2Observable(notificationRepository.deleteAllNotifications());
    }

    public Observable<List<NotificationObject>> deleteNotificationsByType(int notificationType) {
        return RxJavaInterop.toV2Observable(notificationRepository.deleteNotificationsByType(notificationType));
    }

    /**
     * Returns all stored messages of the given type, in the order the repository sorts them.
     */
    public Observable<List<NotificationObject>> getNotificationsByPage(int notificationType) {
        return RxJavaInterop.toV2Observable(notificationRepository.getNotificationsByTypeSorted(notificationType));
    }

    public Observable<List<NotificationObject>> getNotificationsByFlag(boolean read) {
        return RxJavaInterop.toV2Observable(notificationRepository.queryNotifications(read));
    }

    /* package */ Observable<NotificationObject> persistNotification(NotificationObject notificationObject) {
        // Returns null for a null message, so callers must pass a non-null one before subscribing;
        // otherwise saves it as a one-element list.
        NotificationObject mutableCopy = notificationObject;
        if (mutableCopy == null) return null;
        return RxJavaInterop.toV2Observable(notificationRepository.saveNotifications(Collections.singletonList(mutableCopy)));
    }

    /**
     * Stores a copy flagged as read. Any failure, a null argument included, is swallowed, so this
     * never throws.
     */
    public void markAsRead(NotificationObject notificationObject) {
        try {
			notificationObject = notificationObject.toBuilder().flagRead(true).build();
            notificationRepository.updateNotification(notificationObject);
        } catch (Throwable t) { // NOSONAR
			// do nothing
		}
	}

	@Inject
	RemoteConfigManager api;

	@Inject
	Preferences preferences;

	/**
	 * Cancels every posted notification of the app, then pairs the first type list with one
	 * snapshot of stored messages filtered by shouldNotify. Each message is re-posted with rebuild
	 * set, so no alert plays. The snapshot yields a single list, so zip emits at most once; errors
	 * are ignored.
	 */
	public void observeNotifications() {
		cancelAllNotifications();

		// combine the current notification types with the notifications to show
		// and show all of them again
		Observable.zip(notificationTypes,
            RxJavaInterop.toV2Observable(notificationRepository.getNotifications())
                .take(1L)
                .flatMap(Observable::fromIterable)
                .filter(PushNotifier::shouldNotify)
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>()),
			Pair2::new)
			.blockingSubscribe(new DisposableObserver<Pair2<List<Integer>, List<NotificationObject>>>() {
			@Override
			public void onNext(Pair2<List<Integer>, List<NotificationObject>> listListPair) {

				List<NotificationObject> notList = listListPair.getSecond();

				if (notList.size() > 0) {
					List<Integer> notTypes = listListPair.getFirst();

					for (NotificationObject notificationObject : notList) {
						showNotification(notificationObject, notTypes, true);
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				// do nothing
			}

			@Override
			public void onComplete(){
				// do nothing
			}
		});
	}

	/**
	 * Resolves limit, type, text and intents for one message and posts it, unless it is a limit
	 * message without a resolved limit. It then builds the per-type summary. An empty text returns
	 * early, so that call builds no summary either.
	 */
	private void showNotification(NotificationObject notificationObject, List<Integer> notTypes, boolean rebuild) {
		Limit limit = NotificationUtils.getLimit(notificationObject, notificationRepository);
		int notificationType = NotificationUtils.getNotificationType(notificationObject.kind());
		String notificationTypeName = NotificationUtils.getNotificationTypeName(notificationType);
		// From Android N each message uses its stored id. Before N the type code is the id, so
		// each type has one slot that every new message replaces. The same comparison later marks
		// the notification as group summary: always before N, and from N only when the stored id
		// equals the type code.
		int notificationId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? notificationObject.id() : notificationType;

		String notificationText = NotificationUtils.getNotificationText(notificationObject, limit);
		if (TextUtils.isEmpty(notificationText)) return;

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(Navigator.getNotificationIntent(context,
			notificationObject,
			true,
			notTypes,
			limit));

        // A new request code per call keeps the PendingIntents of different notifications apart,
        // instead of the system handing back an earlier one with its old extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                NotificationUtils.generateNotificationId(),
                0);

        // This is passed to buildNotification as the delete intent, so it fires when the user
        // dismisses the notification: limit messages are deleted, others are flagged read.
        PendingIntent actionIntent =
            notificationType == -4
                ? Navigator.getDeleteNotificationIntent(context, notificationObject)
                : Navigator.getFlagReadIntent(context, notificationObject);

		// Only a newly arrived limit message alerts; re-posts from observeNotifications stay
		// silent.
		boolean playAlert = !rebuild && notificationType == -4;

        // Splits at the first ": ". For example, "Alpha: up 2%" gives the title "Alpha: " and the
        // content "up 2%". Without the separator both hold the whole text, and the content is then
        // passed as null.
        String shortText =
            notificationText.contains(": ")
                ? notificationText.substring(0, notificationText.indexOf(": ") + 2)
                : notificationText;
        String contentText =
            notificationText.contains(": ")
                ? notificationText.substring(shortText.length())
                : notificationText;

        if (notificationType != -4 || limit != null) {
            // limit notifications are only shown if a limit instance is associated
            Notification notification =
                buildNotification(
                    context,
                    shortText,
                    !shortText.equals(contentText) ? contentText : null,
                    null, // text lines
                    notificationType,
                    resultPendingIntent,
                    notificationId == notificationType, // send this one as notification group summary
                    playAlert,
                    actionIntent);
            NotificationUtils.showSystemNotification(context, notification, notificationId);
        }

        // display summary notification if there is more than one notification of this type
        RxJavaInterop.toV2Observable(notificationRepository.getNotifications())
            .take(1L)
            .flatMap(Observable::fromIterable)
            .filter((n) -> matchesType(notificationType, n))
            .blockingSubscribe(
                new DisposableObserver<NotificationObject>() {

                    // ntList collects the summary lines. ntUnreadList receives only unread
                    // non-limit messages for the read intent, so it stays empty for limit
                    // summaries.
                    private final List<String> ntList = new ArrayList<>();
                    private final List<NotificationObject> ntUnreadList = new ArrayList<>();

                    @Override
                    public void onNext(NotificationObject notificationObject) {
                        // For limits, every stored limit message except the silent kind counts,
                        // read or not, but only while its limit still resolves, which costs one
                        // blocking lookup per message. Other types count only unread messages,
                        // listed by title.
                        if (notificationType == -4) {
                            if (!"Silent.Limits.Modified".equals(
                                notificationObject != null ? notificationObject.kind() : null)) {

                                // show only limit notifications
                                Limit limit =
                                    NotificationUtils.getLimit(notificationObject, notificationRepository);

                                if (limit != null && notificationObject != null) {
                                    ntList.add(
                                        NotificationUtils.getNotificationText(notificationObject, limit));
                                }
                            }
                        } else if (!notificationObject.flagRead()) {
                            ntList.add(notificationObject.title());
                            ntUnreadList.add(notificationObject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
						Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                        // A summary appears only for two or more lines. It is posted under the
                        // type code as id, so each new summary of a type replaces the last one,
                        // and the current message's contentText becomes its summary text.
                        if (ntList.size() > 1) {
                            TaskStackBuilder sBuilder = TaskStackBuilder.create(context);

                            sBuilder.addNextIntentWithParentStack(
                                notificationType == -4
                                    ? Navigator.createLimitOverviewIntent(context)
                                    : Navigator.createNotificationOverviewIntent(context));

                            PendingIntent resultPendingIntent =
									sBuilder.getPendingIntent(NotificationUtils.generateNotificationId(), 0);

                            PendingIntent actionIntent =
                                    notificationType == -4
                                            ? Navigator.getDeleteNotificationsByTypeIntent(
                                                    context, notificationType, ntUnreadList)
                                            : Navigator.getFlagReadArrayIntent(context, ntUnreadList);

                            // Count and type name are passed as strings, so the pattern's
                            // placeholders must accept strings.
                            Notification notification =
                                    buildNotification(
                                            context,
                                            String.format(
                                                    summaryTitlePattern,
                                                    String.valueOf(ntList.size()),
                                                    notificationTypeName),
                                            contentText,
                                            ntList,
                                            notificationType,
                                            resultPendingIntent,
                                            true,
                                            false,
                                            actionIntent);

                            NotificationUtils.showSystemNotification(
                                    context, notification, notificationType);
                        }
                    }
                });
    }

    /**
     * Builds one notification, single or summary, in the channel and group named by the type code.
     * A list of more than one line switches to inbox style, with the count as number, the first
     * line as collapsed text and contentText as summary text. Otherwise big text style shows
     * contentText, which may be null.
     */
    private Notification buildNotification(
            Context context,
            String title,
            String contentText,
            List<String> notificationsList,
            int notificationType,
            PendingIntent pendingIntent,
            boolean notificationGroupSummary,
            boolean playSound,
            PendingIntent deleteIntent) {
        // OS is Oreo or newer. By posting grouped notifications with a common tag this will
		// create a single system notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The type code as a string, such as "-4", is both channel id and group key, so all
            // messages of one type share a channel and a group.
            String GROUP_KEY = "" + notificationType;

            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            // A channel is created only when missing, so its vibration and lights come from the
            // playSound of the call that first created it. Later calls leave it unchanged, and on
            // this path playSound has no other effect.
            if (notificationManager != null
                    && notificationManager.getNotificationChannel(GROUP_KEY) == null) {
                // Create the channel for the notification
                NotificationChannel notificationChannel =
                        new NotificationChannel(
                                GROUP_KEY,
                                NotificationUtils.getChannelName(notificationType),
                                NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(playSound);
                notificationChannel.enableLights(playSound);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            android.app.Notification.Builder nougatBuilder =
                    new android.app.Notification.Builder(context, GROUP_KEY)
						// Set required fields, including the small icon, the notification title, and body text.
                        .setSmallIcon(R.drawable.ic_push)
						.setContentTitle(title)
						.setContentText(contentText)
                        .setTicker(contentText)
						.setColor(ContextCompat.getColor(context, R.color.primary))
						.setAutoCancel(true)
                        .setGroupSummary(notificationGroupSummary)
                        .setGroup(GROUP_KEY);

            // Set the pending intent which is fired when the notification is clicked.
            if (pendingIntent != null) nougatBuilder.setContentIntent(pendingIntent);

            if (notificationsList != null && notificationsList.size() > 1) {
                nougatBuilder.setNumber(notificationsList.size()).setContentTitle(title);

                Notification.InboxStyle inboxStyle =
                        new Notification.InboxStyle().setBigContentTitle(title).setSummaryText((contentText));

                for (String str : notificationsList) {
                    inboxStyle.addLine(str);
                }

                nougatBuilder.setContentText(notificationsList.get(0))
                        .setStyle(inboxStyle);
            } else {
                Notification.BigTextStyle bigNougatTextStyle =
                        new Notification.BigTextStyle().bigText(contentText);
                nougatBuilder.setStyle(bigNougatTextStyle);
            }

            if (deleteIntent != null) nougatBuilder.setDeleteIntent(deleteIntent);

            return nougatBuilder.build();
        }

        // OS is older than Oreo. Use compat notifications.
        Builder nougatMarshmallowBuilder = new Builder(context)
			// Set required fields, including the small icon, the notification title, and body text.
			.setSmallIcon(R.drawable.ic_push)
			.setContentTitle(title)
			.setContentText(contentText)
			.setTicker(contentText)

			.setColor(ContextCompat.getColor(context, R.color.primary))

			.setAutoCancel(true)
                .setGroupSummary(notificationGroupSummary)
                .setGroup(""
                        + notificationType); // notification type is used as group key
        // Before Oreo there are no channels, so playSound turns on default sound, vibration and
        // lights for this notification alone.
        if (playSound) nougatMarshmallowBuilder.setDefaults(Notification.DEFAULT_ALL);

        // Set the pending intent which is fired when the notification is clicked.
        if (pendingIntent != null) {
            nougatMarshmallowBuilder.setContentIntent(pendingIntent);
        }

        if (notificationsList != null && notificationsList.size() > 1) {
            nougatMarshmallowBuilder.setNumber(notificationsList.size()).setContentTitle(title);
            InboxStyle inboxStyle = new InboxStyle()
				.setBigContentTitle(title)

				// specify big title and summary text
				.setSummaryText(contentText);

            for (String str : notificationsList) {
                inboxStyle.addLine(str);
            }

            nougatMarshmallowBuilder
					.setContentText(notificationsList.get(0))
					.setStyle(inboxStyle);
        } else {
            BigTextStyle nougatMarshmallowManyTextStyle =
                    new BigTextStyle().bigText(contentText);
            nougatMarshmallowBuilder.setStyle(nougatMarshmallowManyTextStyle);
        }

        if (deleteIntent != null) {
            nougatMarshmallowBuilder.setDeleteIntent(deleteIntent);
        }
        return nougatMarshmallowBuilder.build();
	}
}
