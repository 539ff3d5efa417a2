package n;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

// Stands in for the obfuscated name of AndroidX's NotificationManagerCompat (final there, so wrapped).
public final class l_2 {
    private final NotificationManagerCompat manager;

    private l_2(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public static l_2 e(Context context) {
        return new l_2(NotificationManagerCompat.from(context));
    }

    public void d() {
        manager.cancelAll();
    }

    public void g(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
