/*
 * Migrates stored push settings to Firebase messaging in steps, each guarded by its own flag in
 * preferences so a later migrate call skips finished steps. A changed refresh id in remote config
 * clears the token-refresh flags and stores the new id. Then previously subscribed topics are
 * re-registered, the stored web user channel is subscribed, and if no token refresh has been
 * forced yet, the instance id is deleted on an io thread and the flag is set.
 */
package push;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.elneto.Preferences;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import config.remote.RemoteConfigManager;

import java.io.IOException;

public class PushMigration {

    /**
     * The refresh-forced flag is set only after deleteInstanceId returns; an IOException is logged
     * and leaves the flag false, so the next migrate call tries again. It runs on the io scheduler
     * because deleting the instance id blocks.
     */
    private static void forceTokenRefresh(Preferences prefs, Integer schedulerConstraint) throws Exception {
        try {
            Log.i(ApplicationBase.getAppContext().getPackageName(), "requesting fcm token");
            FirebaseInstanceId.getInstance().deleteInstanceId();
            prefs.putBoolean2("de.oblefen.PUSH_FCM_TOKEN_REFRESH_FORCED_KEY", true);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @SuppressLint("CheckResult,LogNotTimber")
    public static void migrate(Preferences prefs, RemoteConfigManager conf) {
        boolean fcmPorted = prefs.getBoolean("de.oblefen.PUSH_FCM_PORTED_KEY");
        boolean fcmLimitUserPorted = prefs.getBoolean("de.oblefen.PUSH_FCM_LIMIT_USER_PORTED_KEY");
        boolean fcmTokenRefreshForced = prefs.getBoolean("de.oblefen.PUSH_FCM_TOKEN_REFRESH_FORCED_KEY");
        long requestedId = prefs.getLong("de.oblefen.PUSH_TOKEN_REFRESH_REQUESTED_ID_KEY", 0L);

        // A null manager or a null Firebase instance skips the remote refresh-id check.
        FirebaseRemoteConfig firebaseConf = conf != null ? conf.getInstance() : null;

        if (firebaseConf != null) {
            long confId = firebaseConf.getLong("push_token_refresh_requested_id");
            // Example: stored id 0 and remote id 5 clear both forced flags, store 5 and force a
            // refresh later in this same call.
            if (confId != requestedId) {
                prefs.putBoolean2("de.oblefen.PUSH_FCM_TOKEN_REFRESH_FORCED_KEY", false);
                prefs.putBoolean2("de.oblefen.PUSH_GCM_TOKEN_REFRESH_FORCED_KEY", false);
                prefs.putLong2("de.oblefen.PUSH_TOKEN_REFRESH_REQUESTED_ID_KEY", confId);
                // Resetting the local copy makes the refresh step below run now rather than on the
                // next call.
                fcmTokenRefreshForced = false;
            }
        }

        // migrate FCM topics if necessary
        if (!fcmPorted) {
            String suffix = ApplicationBase.getAppContext().getResources().getString(R.string.push_channels_debug_suffix);
            for (String key : prefs.getAllKeys()) {
                if (key.startsWith("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_")) {
                    // we subscribed to the topic in the past
                    if (prefs.getBoolean(key)) {
                        // The topic name is the key with the prefix and the debug suffix removed;
                        // only keys stored as true are passed on.
                        PushTopics.setTopicSubscribed(key.replace("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_", "").replace(suffix, ""), false, prefs);
                    }
                }
            }

            // Set after the loop even when no key matched, so this step runs once.
            prefs.putBoolean2("de.oblefen.PUSH_FCM_PORTED_KEY", true);
        }

        // migrate WEB USER CHANNEL
        if (!fcmLimitUserPorted) {

            String webUserChannel = prefs.getString("pref_key_web_user_channel_subscribed", null);

            if (!TextUtils.isEmpty(webUserChannel)) {
                PushTopics.subscribeWebUserChannel(webUserChannel, prefs);
            }

            // Set whether or not a channel was stored, so this step also runs once.
            prefs.putBoolean2("de.oblefen.PUSH_FCM_LIMIT_USER_PORTED_KEY", true);
        }

        // force a token refresh on a background thread
        if (!fcmTokenRefreshForced) {
            // Observable.just(1) only moves the call to the io scheduler; the emitted value is
            // passed as the scheduler argument and the subscription is not kept.
            Observable.just(1).observeOn(Schedulers.io()).subscribe(v -> forceTokenRefresh(prefs, v));
        }
    }

}
