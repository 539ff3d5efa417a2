package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * One pending refresh alarm per widget: scheduling replaces the alarm set before.
 */
public final class WidgetAlarmScheduler {

    private WidgetAlarmScheduler() {
    }

    /**
     * Broadcast to the widget's alarm receiver.
     */
    public static PendingIntent createAlarmIntent(AlarmAwareWidget widget, Context context) {
        Intent intent = new Intent(context, widget.getAlarmReceiverClass());
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets the alarm to go off after the delay in milliseconds.
     */
    public static void scheduleAlarm(AlarmAwareWidget widget, Context context, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay,
                    widget.getAlarmIntent(context));
        }
    }

    /**
     * Lets the alarm go off now, so the widget is refreshed at once.
     */
    public static void resetAlarm(AlarmAwareWidget widget, Context context) {
        cancelAlarm(widget, context);
        scheduleAlarm(widget, context, 0);
    }

    public static void cancelAlarm(AlarmAwareWidget widget, Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(widget.getAlarmIntent(context));
        }
    }
}
