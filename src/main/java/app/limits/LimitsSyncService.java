/*
 * Background service that pulls the web user's limits from the server once per start and replaces
 * the local copy when it differs. When online and the user has a token and email, it zips the
 * stored limits with the server list, takes the first pair and skips the update if they are equal.
 * Otherwise it saves the server list, posts it on the bus and stops itself. When offline it
 * registers a connectivity receiver, which restarts the service once the network returns. Errors
 * are logged and also stop the service.
 */
package app.limits;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Pair;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.User;

import app.core.Disposables;
import app.core.NetworkUtil;
import app.core.RxBus;
import app.holder.LimitList;
import app.elneto.UserManager;
import io.reactivex.Observable;
import logging.Logger;
import app.market2.MarketRepository;
import io.reactivex.disposables.Disposable;
import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;

import java.util.List;

@SuppressLint("Registered")
public class LimitsSyncService extends Service {

    private MarketRepository marketRepository;
    private LimitsManager limitsManager;
    private UserManager userStore;
    private RxBus limitsUpdater;

    /**
     * Disposed at the start of each sync and in `onDestroy`, so at most one sync stream is alive.
     */
    private Disposable subscription;

    private ConnectivityReceiver connectivityReceiver;
    @Override
    public void onCreate() {
        super.onCreate();
        // Dependencies are fetched from the application component in `onCreate`, before any
        // `onStartCommand` uses them.
        marketRepository = ApplicationBase.getInstance(this).getAppComponent().getAccountService();
        limitsManager = ApplicationBase.getInstance(this).getAppComponent().getAlertService();
        userStore = ApplicationBase.getInstance(this).getAppComponent().getAdService();
        limitsUpdater = ApplicationBase.getInstance(this).getAppComponent().getImageLoader();
    }

    @Override
    public void onDestroy() {
        unregisterConnectivityReceiver();
        Disposables.dispose(subscription);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLimitsSync();
        // `START_STICKY` lets the system recreate the service after it is killed. The intent is
        // ignored, so a null intent on restart still triggers a sync.
        return START_STICKY;
    }

    private void startLimitsSync() {
        Disposables.dispose(subscription);
        if (NetworkUtil.isConnected(this)) {
            // Once online, the receiver is no longer needed and would otherwise trigger another
            // start.
            unregisterConnectivityReceiver();
            User user = userStore.getWebUser();
            // Without a token or email there is nothing to fetch, so the service stops at once.
            // The user id is passed both as an int and as its string form.
            if (user != null && user.token() != null && user.email() != null) {
                // Both sources run on the IO scheduler, so saving happens off the main thread,
                // while `stopSelf` is always posted to the main thread. If the lists are equal,
                // the filter drops the pair and the completion handler stops the service.
                subscription = Observable.zip(
                        limitsManager.limitsAll(),
                        marketRepository.getLimitsByWebUser(user.token(), user.userId(),
                                        getResources().getString(R.string.limits_provider), Integer.toString(user.userId())),
                        Pair::new)
                        .take(1)
                        .filter(listListPair -> hasLimitsChanged(listListPair))
                        .subscribeOn(IoScheduler.get())
                        .observeOn(IoScheduler.get())
                        .subscribe(this::onLimitsLoaded, error -> {
                            Logger.log(error);
                            MainThreadScheduler.get().schedule(this::stopSelf);
                        }, () -> MainThreadScheduler.get().schedule(this::stopSelf));
            } else {
                stopSelf();
            }
        } else {
            registerConnectivityReceiver();
        }
    }

    // Compares the locally stored limits with the ones loaded from the server.
    private static boolean hasLimitsChanged(Pair<List<Limit>, List<Limit>> data) throws Exception {
        // `List.equals` compares elements pairwise in order, so the same limits in a different
        // order count as a change.
        return !data.first.equals(data.second);
    }

    private void onLimitsLoaded(final Pair<List<Limit>, List<Limit>> data) throws Exception {
        // `second` is the server list; `first`, the local list, is only used for the comparison.
        List<Limit> limits = data.second;
        limitsManager.saveLimits(limits);
        limitsUpdater.post(new LimitList(limits));
        MainThreadScheduler.get().schedule(this::stopSelf);
    }

    private synchronized void registerConnectivityReceiver() {
        // The null check makes repeated offline starts reuse one registered receiver.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            final IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, filter);
        }
    }

    private synchronized void unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            // Any failure to unregister is swallowed and the field is cleared anyway, so a later
            // registration starts fresh.
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Throwable ignored) {
                // ignore
            }
            connectivityReceiver = null;
        }
    }

    /**
     * Static, so it holds no reference to the service. On connection it restarts the sync through
     * `LimitsManager` and unregisters itself from the context it received.
     */
    public static class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtil.isConnected(context)) {
                ApplicationBase.getInstance(context).getAppComponent().getAlertService().startLimitsService();
                context.unregisterReceiver(this);
            }
        }
    }

}
