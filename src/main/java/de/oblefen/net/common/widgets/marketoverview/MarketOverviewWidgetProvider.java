/*
 * Draws and drives the market overview home-screen widget. updateWidget binds the list to
 * MarketOverviewWidgetUpdateService and wires the refresh button and list-item clicks to
 * broadcasts back into this provider. onReceive dispatches those broadcasts. Update broadcasts
 * with state 2 or 3, sent by MarketOverviewAlarmReceiver, redraw the widget and schedule the next
 * alarm. State 4 from the refresh button resets the alarm, and open-instrument broadcasts start
 * the instrument screen. Alarm handling is delegated to WidgetAlarmScheduler, which receives this
 * object through the AlarmAwareWidget methods at the end.
 */
package de.oblefen.net.common.widgets.marketoverview;

import alarm.AlarmAwareWidget;

import alarm.WidgetAlarmScheduler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import java.util.List;

import app.core.Disposables;

import app.navigation.InstrumentNavigator;

import push.NotificationUtils;
import timber.log.Timber;

public class MarketOverviewWidgetProvider extends AppWidgetProvider implements AlarmAwareWidget {

    /**
     * Held so the open-instrument observer can dispose its own subscription on error or
     * completion.
     */
    private Disposable instrumentSubscription;
    /**
     * Set through setDisabled and read back inverted by isEnabled.
     */
    private boolean disabled;

    private void notifyDataChanged(Context context, Intent intent) {
        // A missing id falls back to AppWidgetManager.INVALID_APPWIDGET_ID.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID), R.id.lv_market_overview_widget);
    }

    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Intent serviceIntent = new Intent(context, MarketOverviewWidgetUpdateService.class)
                .putExtra("appWidgetId", appWidgetId);
        // Intent equality ignores extras, so storing the intent's own URI as data makes each
        // widget id's service intent distinct and gives each widget its own adapter.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_market_overview);
        views.setRemoteAdapter(R.id.lv_market_overview_widget, serviceIntent);
        views.setEmptyView(R.id.lv_market_overview_widget, R.id.tv_empty_view);

        Intent updateIntent = new Intent(context, MarketOverviewWidgetProvider.class)
                .setAction("MarketOverviewWidgetUtil.INTENT_ACTION_UPDATE")
                .putExtra("MarketOverviewWidgetUtil.INTENT_EXTRA_UPDATE_STATE", 4)
                .putExtra("appWidgetId", appWidgetId);
        // FLAG_UPDATE_CURRENT overwrites the extras of a matching existing PendingIntent; the
        // request code comes from NotificationUtils.generateNotificationId.
        views.setOnClickPendingIntent(R.id.btn_update, PendingIntent.getBroadcast(context, NotificationUtils.generateNotificationId(), updateIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent instrumentIntent = new Intent(context, MarketOverviewWidgetProvider.class)
                .setAction("MarketOverviewWidgetUtil.INTENT_ACTION_OPEN_INSTRUMENT" + NotificationUtils.generateNotificationId())
                .putExtra("appWidgetId", appWidgetId);
        // List items fill in this template; onReceive reads the instrument id and type extras from
        // the merged intent.
        views.setPendingIntentTemplate(R.id.lv_market_overview_widget, PendingIntent.getBroadcast(context, 0, instrumentIntent, PendingIntent.FLAG_UPDATE_CURRENT));


        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onDisabled(Context context) {
        cancelAlarm(context);
        super.onDisabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int appWidgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        String action = intent.getAction();
        // Prefix matching, so suffixed actions still land in their branch.
        if (!TextUtils.isEmpty(action) && action.startsWith("MarketOverviewWidgetUtil.INTENT_ACTION_UPDATE")) {
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // A missing state reads as -1. Like any value other than 2, 3 or 4, it neither
                // redraws nor resets but still reaches the scheduling call.
                int intExtra = intent.getIntExtra("MarketOverviewWidgetUtil.INTENT_EXTRA_UPDATE_STATE", -1);
                if (intExtra == 4) {
                    // The refresh-button path returns early, so neither scheduleAlarm nor
                    // super.onReceive runs for it.
                    resetAlarm(context);
                    return;
                }
                if (intExtra == 2 || intExtra == 3) {
                    updateWidget(context, appWidgetManager, appWidgetId);
                    notifyDataChanged(context, intent);
                }
            }
            // Reached for every update action not returned above, with 180000 as the delay.
            scheduleAlarm(context, 180000L);
        } else if (!TextUtils.isEmpty(action) && action.startsWith("MarketOverviewWidgetUtil.INTENT_ACTION_OPEN_INSTRUMENT")) {
            final int instrumentId = intent.getIntExtra("MarketOverviewWidgetUtil.INTENT_EXTRA_INSTRUMENT_ID", -1);
            final int instrumentType = intent.getIntExtra("MarketOverviewWidgetUtil.INTENT_EXTRA_INSTRUMENT_TYPE", -1);
            // -1 marks a missing extra, so both ids must be present.
            if (instrumentId > -1 && instrumentType > -1) {
                // Each emission of the permission list opens the instrument again. The new-task
                // flag is needed because a broadcast receiver has no activity to start from.
                instrumentSubscription = ApplicationBase.getInstance(context).getAppComponent().getPriceSubject().subscribeWith(new DisposableObserver<List<Integer>>() {
                    @Override
                    public void onNext(List<Integer> permissions) {
                        BaseData baseData = BaseData.builder().id(instrumentId).instrumentType(instrumentType).build();

                        Instrument instrument = Instrument.builder().baseData(baseData).build();

                        InstrumentNavigator.openInstrumentWithFlags(context, instrument, permissions, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                        Disposables.dispose(instrumentSubscription);
                    }

                    @Override
                    public void onComplete() {
                        Disposables.dispose(instrumentSubscription);

                    }
                });
            }
        } else if (!TextUtils.isEmpty(action)) {
            // These checks run before super.onReceive, which then dispatches the same standard
            // actions to onDeleted and onDisabled.
            if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                resetAlarm(context);
            } else if (action.equals("android.appwidget.action.APPWIDGET_DISABLED")) {
                cancelAlarm(context);
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is redrawn, and the alarm is reset once per id.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
            resetAlarm(context);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public PendingIntent getAlarmIntent(Context context) {
        // WidgetAlarmScheduler builds the intent from this widget, whose alarm receiver class is
        // MarketOverviewAlarmReceiver.
        return WidgetAlarmScheduler.createAlarmIntent(this, context);
    }

    @Override
    public Class getAlarmReceiverClass() {
        return MarketOverviewAlarmReceiver.class;
    }

    @Override
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean isEnabled() {
        return !disabled;
    }

    public void cancelAlarm(Context context) {
        WidgetAlarmScheduler.cancelAlarm(this, context);
    }

    public void resetAlarm(Context context) {
        WidgetAlarmScheduler.resetAlarm(this, context);
    }

    public void scheduleAlarm(Context context, long j) {
        WidgetAlarmScheduler.scheduleAlarm(this, context, j);
    }
}
