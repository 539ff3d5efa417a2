/*
 * Turns push-notification data carried in an Activity's Intent into navigation. On each resume it
 * reads the Activity's current Intent, and on each new intent it reads that Intent. Either way it
 * builds a NotificationObject from the string extras. A GENERIC kind opens its link directly. Any
 * other kind may be dropped when it is a limit notification and limits are inactive; otherwise the
 * handler waits for the ID list from the injected observable and passes everything to
 * NotificationUtils.processNotification, whose consumer launches the detail screen. All
 * collaborators are taken from the app component once, in the constructor.
 */
package app.navigation.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.injection.AppComponent;
import app.elneto.DatabaseStore;
import app.market2.MarketRepository;
import app.market.LifecycleEvent;
import app.navigation.Navigator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import push.PushNotifier;
import push.NotificationUtils;

import app.behavior.IntentListener;

import java.util.List;
import timber.log.Timber;

public class NotificationHandler implements IntentListener {

    private final PushNotifier dataStore;
    private Activity activity;
    private final CompositeTracker tracker;
    private final MarketRepository appConfig;
    private final DatabaseStore configStore;
    private Observable<List<Integer>> pendingIdsObservable;

    public NotificationHandler(Activity activity) {
        AppComponent component = ApplicationBase.getInstance(activity).getAppComponent();
        this.activity = activity;
        this.dataStore = component.getPushNotifier();
        this.tracker = component.getEventTracker();
        this.configStore = component.getAuthService();
        this.appConfig = component.getAccountService();
        // Comes from the component's getPriceSubject. handleIntent blocks on it, so the handler
        // only returns once this observable completes or errors.
        this.pendingIdsObservable = ApplicationBase.getInstance(activity).getAppComponent().getPriceSubject();
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        // Re-reading the Activity's Intent on every resume does not reopen the same notification,
        // because handleIntent removes the "kind" extra after reading it.
        if (event.equals(LifecycleEvent.RESUME)) {
            handleIntent(activity.getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    private Consumer<NotificationObject> createConsumer(List<Integer> ids, Limit limit) {
        // The consumer captures ids and limit, so processNotification only has to supply the
        // NotificationObject to open.
        return notificationObject -> openNotificationDetail(ids, limit, notificationObject);
    }

    private void openNotificationDetail(List ids, Limit limit, NotificationObject notificationObject) throws Exception {
        // Guards against a null activity, in which case the detail screen is not launched.
        if (activity != null) {
            Intent intent = Navigator.getNotificationIntent(activity, notificationObject, true, ids, limit);
            Navigator.launchActivity(activity, intent);
        }
    }

    private void onItemsLoaded(NotificationObject notificationObject, Limit limit, List ids) throws Exception {
        NotificationUtils.processNotification(notificationObject, createConsumer(ids, limit), dataStore, tracker, appConfig);
    }

    private void onLoadError(NotificationObject notificationObject, Limit limit, Throwable throwable) throws Exception {
        // Loading the ID list failed: the error is logged and the notification is still processed,
        // with null ids instead of the list.
        Timber.e(throwable);
        NotificationUtils.processNotification(notificationObject, createConsumer(null, limit), dataStore, tracker, appConfig);
    }

    private void handleIntent(Intent intent) {
        // A null Intent or an Intent without extras leaves the method with nothing to do.
        final Bundle intentExtras = intent != null ? intent.getExtras() : null;

        if(intentExtras != null && intentExtras.containsKey("kind")) {
            String kind = intentExtras.getString("kind");
            String link = intentExtras.containsKey("link") ? intentExtras.getString("link") : null;
            String title = intentExtras.containsKey("title") ? intentExtras.getString("title") : null;
            String topRanking = intentExtras.containsKey("top_ranking_id") ? intentExtras.getString("top_ranking_id") : null;
            String externalUrl = intentExtras.containsKey("externalNewsUrl") ? intentExtras.getString("externalNewsUrl") : null;
            // Removed from the Intent itself, not only from the copied Bundle, so a later RESUME
            // with the same Intent finds no "kind" and does nothing.
            intent.removeExtra("kind");

            NotificationObject notificationObject = NotificationUtils.createNotificationObject(kind, title, link, topRanking, externalUrl);

            // createNotificationObject may return null; such extras are dropped silently.
            if(notificationObject != null) {

                if (!"GENERIC".equals(notificationObject.kind())) {
                    boolean isLimitNotification = NotificationUtils.isLimitNotification(notificationObject);

                    if(isLimitNotification && !NotificationUtils.areLimitsActive(appConfig)) {
                        // Dropped without opening anything; since "kind" is already removed, the
                        // notification is not retried on the next resume.
                        return;
                    }
                    Limit limit = isLimitNotification ? NotificationUtils.getLimit(notificationObject, configStore) : null;

                    // Blocks the calling thread until the observable terminates; each emitted list
                    // calls onItemsLoaded, so a source emitting two lists processes the
                    // notification twice.
                    pendingIdsObservable.blockingSubscribe(ids -> onItemsLoaded(notificationObject, limit, ids), throwable -> onLoadError(notificationObject, limit, throwable));
                } else {
                    // GENERIC notifications skip the limit check and the ID loading entirely.
                    Navigator.openUrl(activity, notificationObject.link());
                }
            }
        }
    }
}
