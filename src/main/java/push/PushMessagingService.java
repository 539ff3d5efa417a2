/*
 * Firebase messaging service that turns incoming push messages into notification objects and
 * restores topic subscriptions when the token changes. The notifier, tracker and market repository
 * are taken from the application component when the service object is created. onMessageReceived
 * reads up to five string fields from the data payload, builds a notification object and passes it
 * to NotificationUtils with a handler that forwards it to the notifier. onNewToken calls
 * resubscribeAll, which acts only after the migration flag set by PushMigration.
 */
package push;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.elneto.Preferences;
import app.market2.MarketRepository;

import io.reactivex.functions.Consumer;
import java.util.Map;

@SuppressLint({"Registered", "LogNotTimber"})
public class PushMessagingService extends FirebaseMessagingService {

    // Initialized when the service object is constructed, so the application instance must already
    // be available.
    private final PushNotifier notificationRepository = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getPushNotifier();
    private final CompositeTracker tracker = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getEventTracker();
    private final MarketRepository appConfig = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getAccountService();

    // Unsubscribes and subscribes again to the same topic; neither returned task is awaited.
    private void resubscribeTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public void resubscribeAll() {
        Preferences prefs = new Preferences(ApplicationBase.getAppContext());
        // Nothing is resubscribed until the migration has set this flag.
        if (prefs.getBoolean("de.oblefen.PUSH_FCM_PORTED_KEY")) {
            // Reset topic subscriptions
            String topic;

            for (String key : prefs.getAllKeys()) {
                // Only prefixed keys whose stored value is true count. Example: a key made of the
                // prefix followed by X yields topic X.
                if (key.startsWith("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_") && prefs.getBoolean(key)) {
                    topic = key.replace("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_", "");
                    resubscribeTopic(topic);
                }
            }

            // resubscribe maintenance notification
            resubscribeTopic("de.oblefen.push.maintenance");

            // resubscribe WEB USER CHANNEL
            String webUserChannel = prefs.getString("pref_key_web_user_channel_subscribed", null);

            // A missing or empty stored channel is skipped.
            if (!TextUtils.isEmpty(webUserChannel)) {
                resubscribeTopic(webUserChannel);
            }

        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();

        String type = null;
        String link = null;
        String title = null;
        String topNewsId = null;
        String externalNewsUrl = null;

        // Each field stays null when the payload is null or lacks its key; note the key "kind"
        // fills type and "top_ranking_id" fills topNewsId.
        if (data != null && data.containsKey("kind")) {
            type = data.get("kind");
        }
        if (data != null && data.containsKey("link")) {
            link = data.get("link");
        }
        if (data != null && data.containsKey("title")) {
            title = data.get("title");
        }
        if (data != null && data.containsKey("top_ranking_id")) {
            topNewsId = data.get("top_ranking_id");
        }
        if (data != null && data.containsKey("externalNewsUrl")) {
            externalNewsUrl = data.get("externalNewsUrl");
        }

        NotificationObject notification = NotificationUtils.createNotificationObject(type, title, link, topNewsId, externalNewsUrl);
        // Creates a new handler for each message; it forwards to the repository held in this
        // service.
        NotificationUtils.processNotification(notification, createNotificationHandler(), notificationRepository, tracker, appConfig);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    /**
     * Called when the messaging token changes; resubscribes all stored topics.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(ApplicationBase.getAppContext().getPackageName(), "Refreshed Notification token");
        resubscribeAll();
    }

    private Consumer<NotificationObject> createNotificationHandler() {
        // Bound method reference, so every handled notification goes to the repository captured at
        // field initialization.
        return notificationRepository::handleNotification;
    }
}
