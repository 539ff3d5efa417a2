package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.market2.MarketRepository;

import config.remote.RemoteConfigManager;

import de.oblefen.net.common.data.model.JsonDefinition;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.socket.client.IO;
import io.socket.client.Socket;
import timber.log.Timber;

/**
 * Supplies the socket of the realtime quote server, whose host and port come from the definitions
 * (MDSnGBaseUrl, MDSnGPort). The socket is connected while an activity of the app is started, the
 * network is up and the remote flag "realtime_enabled" is on; it is closed when the app goes to
 * the background or the network drops. Registered as activity lifecycle callbacks and, for
 * CONNECTIVITY_ACTION, as a receiver by the application.
 */
public class RealtimeSocketReceiver extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    private final BehaviorSubject<Socket> socketSubject = BehaviorSubject.create();
    private final RemoteConfigManager remoteConfigManager;
    private Socket socket;
    private Context context;
    private int startedActivities;

    public RealtimeSocketReceiver(MarketRepository marketRepository, RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
        marketRepository.getCachedDefinitions()
                .take(1L)
                .subscribeOn(Schedulers.io())
                .subscribe(this::createSocket, Timber::e);
    }

    /**
     * Emits the socket once the definitions name the server, and again for every new socket.
     */
    public Observable<Socket> getSocketSubject() {
        return socketSubject;
    }

    private synchronized void createSocket(JsonDefinition definition) throws Exception {
        String host = definition.mdsngBaseUrl();
        String port = definition.mdsngPort();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
            return;
        }
        socket = IO.socket((host.startsWith("http") ? host : "http://" + host) + ":" + port);
        socketSubject.onNext(socket);
        updateConnection();
    }

    private boolean isRealtimeEnabled() {
        FirebaseRemoteConfig config = remoteConfigManager != null ? remoteConfigManager.getInstance() : null;
        return config != null && config.getBoolean("realtime_enabled");
    }

    private synchronized void updateConnection() {
        if (socket == null) {
            return;
        }
        if (startedActivities > 0 && context != null && NetworkUtil.isConnected(context) && isRealtimeEnabled()) {
            socket.connect();
        } else {
            socket.disconnect();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (this) {
            this.context = context.getApplicationContext();
        }
        updateConnection();
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        context = activity.getApplicationContext();
        startedActivities++;
        updateConnection();
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        updateConnection();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
