/*
 * Refreshes the market overview widgets when its alarm broadcast arrives. It holds a partial wake
 * lock and loads the market overview from the repository on the IO scheduler. It then saves the
 * result for every installed widget of the provider and broadcasts an update to
 * MarketOverviewWidgetProvider: state 2 for each saved copy, or 3 for each failed save. On a load
 * error it sends a single state-3 broadcast with the invalid widget id instead. Both paths release
 * the wake lock if it is still held.
 */
package de.oblefen.net.common.widgets.marketoverview;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import widget.MarketOverviewLoader;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import app.market2.MarketRepository;

import app.core.Disposables;

public class MarketOverviewAlarmReceiver extends BroadcastReceiver {

    private Disposable updateSubscription;
    private MarketRepository repository;


    private void updateWidgets(int[] appWidgetIds, PowerManager.WakeLock wakelock, JsonInstrumentGroup jsonInstrumentGroup) throws Exception {
        // An empty id array skips the loop, but the wake lock is still released below.
        for (int i : appWidgetIds) {
            Integer appWidgetId = i;
            if (MarketOverviewLoader.saveInstrumentGroup(jsonInstrumentGroup, appWidgetId)) {
                // State 2 marks a saved group and 3 a failed save; the provider redraws and
                // reschedules for either one.
                sendUpdateBroadcast(appWidgetId, "MarketOverviewWidgetUtil.INTENT_ACTION_UPDATE", 2);
            } else {
                sendUpdateBroadcast(appWidgetId, "MarketOverviewWidgetUtil.INTENT_ACTION_UPDATE", 3);
                Timber.w("could not serialize jsonInstrumentGroup received from BaNG");
            }
        }
        // The 30-second acquire may already have expired, and releasing a lock that is no longer
        // held throws, hence the check.
        if (wakelock.isHeld()) {
            wakelock.release();
        }
    }

    private void onUpdateError(PowerManager.WakeLock wakeLock, Throwable throwable) throws Exception {
        // With the invalid widget id the provider skips the redraw and only schedules the next
        // alarm.
        sendUpdateBroadcast(AppWidgetManager.INVALID_APPWIDGET_ID, "MarketOverviewWidgetUtil.INTENT_ACTION_UPDATE", 3);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        Timber.d(throwable);
    }

    private void sendUpdateBroadcast(int appWidgetId, String intentAction, int updateState) {
        Intent intent = new Intent(ApplicationBase.getAppContext(), MarketOverviewWidgetProvider.class).setAction(intentAction).putExtra("MarketOverviewWidgetUtil.INTENT_EXTRA_UPDATE_STATE", updateState).putExtra("appWidgetId", appWidgetId);
        ApplicationBase.getAppContext().sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up here, not in the constructor: a host may create its receivers before the
        // application's onCreate has built the component.
        repository = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getAccountService();
        // "power" is the value of Context.POWER_SERVICE.
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // Ids of every widget instance bound to MarketOverviewWidgetProvider in this package.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(ApplicationBase.getInstance(context).getPackageName(), MarketOverviewWidgetProvider.class.getName()));
        if (powerManager != null) {
            // A partial wake lock keeps the CPU running while the screen may be off.
            PowerManager.WakeLock wakelock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "de.oblefen.net.marketoverview.MarketOverviewAlarmReceiver");
            if (wakelock != null) {
                // The timeout releases the lock after 30 seconds even if neither callback runs.
                wakelock.acquire(30000L);
                // Drops any earlier subscription held by this receiver object before storing the
                // new one.
                Disposables.dispose(updateSubscription);
                updateSubscription = repository.getMarketOverview()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())

                        .subscribe(jsonInstrumentGroup -> MarketOverviewAlarmReceiver.this.updateWidgets(appWidgetIds, wakelock, jsonInstrumentGroup), throwable -> MarketOverviewAlarmReceiver.this.onUpdateError(wakelock, throwable)
                        );
            }
        }
    }
}
