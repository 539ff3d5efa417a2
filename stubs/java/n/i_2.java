package n;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

// Stands in for the obfuscated name of AndroidX's NotificationCompat: e_2 is its Builder, f_2 its InboxStyle,
// c_2 its BigTextStyle; the short members hand on to the real setters.
public final class i_2 {
    private i_2() {
    }

    public static class e_2 extends NotificationCompat.Builder {
        public e_2(Context context) {
            super(context);
        }

        public Notification c() {
            return build();
        }

        public e_2 g(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        public e_2 j(int argb) {
            setColor(argb);
            return this;
        }

        public e_2 l(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        public e_2 m(CharSequence text) {
            setContentText(text);
            return this;
        }

        public e_2 n(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public e_2 o(int defaults) {
            setDefaults(defaults);
            return this;
        }

        public e_2 p(PendingIntent intent) {
            setDeleteIntent(intent);
            return this;
        }

        public e_2 r(String groupKey) {
            setGroup(groupKey);
            return this;
        }

        public e_2 s(boolean isGroupSummary) {
            setGroupSummary(isGroupSummary);
            return this;
        }

        public e_2 w(int number) {
            setNumber(number);
            return this;
        }

        public e_2 B(int icon) {
            setSmallIcon(icon);
            return this;
        }

        public e_2 D(NotificationCompat.Style style) {
            setStyle(style);
            return this;
        }

        public e_2 F(CharSequence tickerText) {
            setTicker(tickerText);
            return this;
        }
    }

    public static class f_2 extends NotificationCompat.InboxStyle {
        public f_2 g(CharSequence line) {
            addLine(line);
            return this;
        }

        public f_2 h(CharSequence title) {
            setBigContentTitle(title);
            return this;
        }

        public f_2 i(CharSequence text) {
            setSummaryText(text);
            return this;
        }
    }

    public static class c_2 extends NotificationCompat.BigTextStyle {
        public c_2 g(CharSequence text) {
            bigText(text);
            return this;
        }
    }
}
