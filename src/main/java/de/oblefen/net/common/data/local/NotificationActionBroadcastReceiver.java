/*
 * Handles notification actions that arrive as broadcasts. onReceive first looks up the event
 * tracker, then routes by the intent's action string to delete one notification, delete all
 * notifications of a type, or mark one or several notification objects as read. Deleting and
 * marking go through the push notifier from the application component. Dismissals are recorded
 * through the Firebase tracker inside the composite tracker, so every handler relies on onReceive
 * having set the tracker field first.
 */
package de.oblefen.net.common.data.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.Tracker;

public class NotificationActionBroadcastReceiver extends BroadcastReceiver {
    /**
     * Reassigned on every onReceive call before any handler runs; trackDismissed copes with it
     * being null.
     */
    private CompositeTracker tracker;


    private void deleteNotification(Context context, Intent intent) {
        // Integer.MIN_VALUE marks an absent id, so a null intent or a missing extra skips the
        // delete; an id that really equals MIN_VALUE is skipped as well.
        int defaultValue = Integer.MIN_VALUE;
        int notificationId = intent != null
                ? intent.getIntExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_ID", defaultValue)
                : defaultValue;

        if (notificationId != Integer.MIN_VALUE) {
            ApplicationBase.getInstance(context).getAppComponent()
                    .getPushNotifier().deleteNotificationById(notificationId).take(1L).subscribe();
        }

        // Tracking runs whether or not an id was found; a missing object extra makes it a no-op.
        trackDismissed(intent != null
                ? (NotificationObject) intent.getParcelableExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT")
                : null);
    }

    private void deleteNotificationsByType(Context context, Intent intent) {
        int defaultValue = Integer.MIN_VALUE;
        int typeId = intent != null
                ? intent.getIntExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_TYPE_ID", defaultValue)
                : defaultValue;

        if (typeId != Integer.MIN_VALUE) {
            ApplicationBase.getInstance(context).getAppComponent()
                    .getPushNotifier().deleteNotificationsByType(typeId).take(1L).subscribe();
        }

        // Every object in the array is tracked as dismissed, independent of whether a type id was
        // present.
        Parcelable[] objects = intent != null
                ? intent.getParcelableArrayExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT_ARRAY")
                : null;

        if (objects != null) {
            for (Parcelable object : objects) {
                trackDismissed((NotificationObject) object);
            }
        }
    }

    private void flagNotificationRead(Context context, Intent intent) {
        // Marking a single notification read is recorded as a dismissal, so tracking is switched
        // on here.
        flagNotification(context,
                intent != null
                        ? (NotificationObject) intent.getParcelableExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT")
                        : null,
                true);
    }

    private void flagNotification(Context context, NotificationObject notificationObject, boolean shouldTrack) {
        if (notificationObject != null) {
            ApplicationBase.getInstance(context).getAppComponent().getPushNotifier().markAsRead(notificationObject);

            if (shouldTrack) {
                trackDismissed(notificationObject);
            }
        }
    }

    private void flagNotificationArrayRead(Context context, Intent intent) {
        Parcelable[] objects = intent != null
                ? intent.getParcelableArrayExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT_ARRAY")
                : null;

        if (objects != null) {
            for (Parcelable object : objects) {
                // Array entries are marked read without tracking; null entries are skipped inside
                // flagNotification.
                flagNotification(context, (NotificationObject) object, false);
            }
        }
    }

    private void trackDismissed(NotificationObject object) {
        if (object != null) {
            // Only the Firebase tracker records dismissals; if the composite tracker or its
            // Firebase tracker is absent, nothing is recorded.
            Tracker tracker = this.tracker != null ? this.tracker.getFirebaseTracker() : null;

            if (tracker != null) {
                tracker.trackEvent("notification",
                        "dismissed",
                        null,
                        object,
                        false);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracker is resolved here, from the application context rather than from the context
        // passed in: a host may create its receivers before the application's onCreate has run.
        this.tracker = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getEventTracker();
        String action = intent != null ? intent.getAction() : null;

        // A null, empty or unrecognised action does nothing.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "NotificationActionBroadcastReceiver.ACTION_DELETE_NOTIFICATION":
                    deleteNotification(context, intent);
                    break;
                case "NotificationActionBroadcastReceiver.ACTION_FLAG_READ_NOTIFICATION":
                    flagNotificationRead(context, intent);
                    break;
                case "NotificationActionBroadcastReceiver.ACTION_DELETE_NOTIFICATIONS_BY_TYPE":
                    deleteNotificationsByType(context, intent);
                    break;
                case "NotificationActionBroadcastReceiver.ACTION_FLAG_READ_NOTIFICATION_ARRAY":
                    flagNotificationArrayRead(context, intent);
                    break;
                default:
                    break;
            }
        }
    }
}
