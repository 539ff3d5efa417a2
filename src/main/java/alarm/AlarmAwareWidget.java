package alarm;

import android.app.PendingIntent;
import android.content.Context;

/**
 * A home screen widget that refreshes itself through an alarm sent to its alarm receiver.
 */
public interface AlarmAwareWidget {

    PendingIntent getAlarmIntent(Context context);

    Class getAlarmReceiverClass();

    void setDisabled(boolean disabled);

    boolean isEnabled();
}
