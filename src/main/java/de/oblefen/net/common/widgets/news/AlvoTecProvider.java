/*
 * Drives a news home-screen widget whose list rows come from AlvoTecUpdateService. updateWidget
 * builds the frame: the headline, the list adapter, the refresh and settings buttons, and the
 * click template for news rows. Refreshing runs through broadcasts and an alarm. The update button
 * resets the alarm, NewsAlarmReceiver fills the news cache and sends the outcome back as an update
 * broadcast, and onReceive then redraws the widget, tells the list to reload and schedules the
 * next alarm in 180 seconds. Row taps arrive as open-news broadcasts, which open either an
 * external link or the news detail screen.
 */
package de.oblefen.net.common.widgets.news;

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

import app.widget.AlvoTecHelper;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.ui.widgets.AlvoTecConfigurationActivity;

import app.navigation.Navigator;

import push.NotificationUtils;

public class AlvoTecProvider extends AppWidgetProvider implements AlarmAwareWidget{
    
    /**
     * Set through setDisabled and read through isEnabled, the AlarmAwareWidget pair.
     */
    private boolean paused;
    
    /**
     * Makes the host call the list factory's onDataSetChanged for the widget id in the intent, or
     * for 0 when the extra is missing.
     */
    private void refreshWidgetList(Context context, Intent intent){
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
                intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0), R.id.news_widget_list_view);
    }
    
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId){
        String headline = AlvoTecHelper.getRessortTitle(context, widgetId);
        
        Intent serviceIntent =
                new Intent(context, AlvoTecUpdateService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        widgetId);
        // Intents that differ only in extras compare as equal, so the widget id is also written
        // into the data URI. Each widget then gets its own adapter intent and factory instead of
        // sharing one.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        
        RemoteViews views = new RemoteViews(ApplicationBase.getAppContext().getPackageName(), R.layout.widget_news);
        if(!TextUtils.isEmpty(headline)){
            views.setTextViewText(R.id.headline, headline);
        }else{
            // When no ressort title is stored, the first entry of news_widget_ressort_titles is
            // shown.
            String[] titles = context.getResources().getStringArray(R.array.news_widget_ressort_titles);
            String allNewsTitle = titles[0];
            views.setTextViewText(R.id.headline, allNewsTitle);
        }
        
        views.setRemoteAdapter(R.id.news_widget_list_view, serviceIntent);
        // The empty view is shown while the adapter has no rows.
        views.setEmptyView(R.id.news_widget_list_view, R.id.empty_view);
        
        // The refresh button sends update state 4 to this provider, which only resets the alarm.
        Intent updateIntent = new Intent(context, AlvoTecProvider.class)
                .setAction("AlvoTec.INTENT_ACTION_UPDATE")
                .putExtra("AlvoTecUtil.INTENT_EXTRA_UPDATE_STATE", 4)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // A fresh request code on each call keeps this pending intent from replacing the one of
        // another widget, whose intent differs only in extras.
        PendingIntent updatePendingIntent = PendingIntent.getBroadcast(context,
                NotificationUtils.generateNotificationId(), updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.update_button, updatePendingIntent);
        
        Intent configIntent = new Intent(context, AlvoTecConfigurationActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        PendingIntent configPendingIntent =
                PendingIntent.getActivity(context, NotificationUtils.generateNotificationId(), configIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.config_button, configPendingIntent);
        
        // Rows add only a fill-in intent, and this template gives them the target and the widget
        // id. Its action also gets a number appended, which is why onReceive matches it with
        // startsWith.
        Intent templateIntent = new Intent(context, AlvoTecProvider.class)
                .setAction("AlvoTec.INTENT_ACTION_OPEN_NEWS" + NotificationUtils.generateNotificationId())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, templateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setPendingIntentTemplate(R.id.news_widget_list_view, clickPendingIntent);
        
        appWidgetManager.updateAppWidget(widgetId, views);
    }
    
    @Override
    public void onDeleted(Context context, int[] appWidgetIds){
        super.onDeleted(context, appWidgetIds);
        for(int appWidgetId : appWidgetIds){
            // Drops the stored settings of each removed widget.
            AlvoTecHelper.clearWidgetPrefs(appWidgetId);
        }
    }
    
    @Override
    public void onDisabled(Context context){
        cancelAlarm(context);
        super.onDisabled(context);
    }
    
    @Override
    public void onReceive(Context context, Intent intent){
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        
        String action = intent.getAction();
        if(!TextUtils.isEmpty(action) && action.equals("AlvoTec.INTENT_ACTION_UPDATE")){
            // Id 0 means the outcome was not for one particular widget, which is what the
            // receiver's error path sends; in that case only the next alarm is scheduled.
            if(widgetId != 0){
                int updateState = intent.getIntExtra("AlvoTecUtil.INTENT_EXTRA_UPDATE_STATE", -1);
                // 4: update requested, 2: loaded, 3: loading failed
                if(updateState == 4){
                    // The early return also skips super.onReceive. The alarm reset starts a new
                    // load, whose outcome comes back as state 2 or 3.
                    resetAlarm(context);
                    return;
                }else if(updateState == 2 || updateState == 3){
                    // Both success and failure redraw the frame and reload the list from whatever
                    // the cache holds.
                    updateWidget(context, appWidgetManager, widgetId);
                    refreshWidgetList(context, intent);
                }
            }
            
            // 180 * 1000 ms is three minutes until the next alarm; this runs for every update
            // state except 4.
            scheduleAlarm(context, 180 * 1000);
        }else if(!TextUtils.isEmpty(action) &&
                action.startsWith("AlvoTec.INTENT_ACTION_OPEN_NEWS")){
            // -1 marks a missing id. The extras come from the row's fill-in intent, set in
            // AlvoTecUpdateService.
            int newsId = intent.getIntExtra("AlvoTec.INTENT_EXTRA_NEWS_ID", -1);
            String externalUrl = intent.getStringExtra("AlvoTec.INTENT_EXTRA_NEWS_EXTERNAL_URL");
            
            // An external link takes precedence over the news id.
            if(!TextUtils.isEmpty(externalUrl)){
                Navigator.openUrl(context, externalUrl);
            }else if(newsId > -1){
                NewsInfo newsInfo = NewsInfo.builder()
                        .id(newsId)
                        .build();
                Navigator.startNewsDetailWithFlags(context, newsInfo, Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }else if(!TextUtils.isEmpty(action)){
            if(action.equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)){
                resetAlarm(context);
            }else if(action.equals(AppWidgetManager.ACTION_APPWIDGET_DISABLED)){
                cancelAlarm(context);
            }
        }
        
        // Passes on the standard widget broadcasts, which end in onUpdate, onDeleted or
        // onDisabled.
        super.onReceive(context, intent);
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        for(int appWidgetId : appWidgetIds){
            // Each listed widget is redrawn, and the alarm is reset once per id.
            updateWidget(context, appWidgetManager, appWidgetId);
            
            resetAlarm(context);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
    
    //AlarmAwareWidget
    
    @Override
    public PendingIntent getAlarmIntent(Context context){
        return WidgetAlarmScheduler.createAlarmIntent(this, context);
    }
    
    @Override
    public Class getAlarmReceiverClass(){
        // Names NewsAlarmReceiver, which refreshes the news caches, as this widget's alarm
        // receiver.
        return NewsAlarmReceiver.class;
    }
    
    @Override
    public void setDisabled(boolean paused){
        this.paused = paused;
    }
    
    @Override
    public boolean isEnabled(){
        return !paused;
    }
    
    /**
     * These three wrappers hand this provider, as the AlarmAwareWidget, to WidgetAlarmScheduler.
     */
    public void cancelAlarm(Context context){
        WidgetAlarmScheduler.cancelAlarm(this, context);
    }
    
    public void resetAlarm(Context context){
        WidgetAlarmScheduler.resetAlarm(this, context);
    }
    
    public void scheduleAlarm(Context context, long timeout){
        WidgetAlarmScheduler.scheduleAlarm(this, context, timeout);
    }
}
