/*
 * On an alarm, onReceive looks up the repository and takes a wake lock. It then fetches the news
 * of every placed widget on an I/O thread and hands each response, paired with its widget id, to
 * handleSuccess. handleSuccess saves the cache and reports state 2 or 3 to AlvoTecProvider. A
 * stream error goes to handleError, which reports state 3 with widget id 0. Both handlers release
 * the wake lock if it is still held.
 */
package de.oblefen.net.common.widgets.news;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import app.widget.AlvoTecHelper;

import com.google.android.gms.common.util.ArrayUtils;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonNewsList;

import app.market2.MarketRepository;

import app.core.Pair2;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;

/**
 * On each alarm, refreshes the news cache of every placed news widget and reports the outcome to
 * AlvoTecProvider for each widget.
 */
public class NewsAlarmReceiver extends BroadcastReceiver{
    
    /**
     * Set on each onReceive and used by fetchNews.
     */
    private MarketRepository newsService;
    
    
    private ObservableSource<JsonNewsList> fetchNews(Context context, Integer widgetId) throws Exception{
        // The ressort id and its error code come from the widget's stored settings; the other
        // arguments are the same for every widget.
        return newsService.getResortNewsById(AlvoTecHelper.getRessortId(context, widgetId),
                null, 20,
                AlvoTecHelper.getRessortErrorCode(context, widgetId), true, true);
    }
    
    private static Pair2<Integer, JsonNewsList> toResultPair(Integer widgetId, JsonNewsList jsonNewsList) throws Exception{
        return new Pair2<Integer, JsonNewsList>(widgetId, jsonNewsList);
    }
    
    private void handleSuccess(WakeLock wakeLock, Pair2<Integer, JsonNewsList> pairResult)
            throws Exception{
        // Only a saved cache counts as success (2). When saving fails, the provider still gets
        // state 3 and redraws from the old cache.
        if(AlvoTecHelper.saveNewsCache(pairResult.getSecond(), pairResult.getFirst())){
            broadcastUpdate(pairResult.getFirst(), "AlvoTec.INTENT_ACTION_UPDATE",
                    2);
        }else{
            broadcastUpdate(pairResult.getFirst(), "AlvoTec.INTENT_ACTION_UPDATE",
                    3);
            Logger.logMessage("could not serialize jsonNewsList received from BaNG");
        }
        
        // Every result reaches this check; the first one to find the lock held releases it, and
        // later ones skip the release.
        if(wakeLock.isHeld()){
            wakeLock.release();
        }
    }
    
    private void handleError(WakeLock wakeLock, Throwable throwable) throws Exception{
        // In RxJava an error ends the whole stream, so this runs at most once and any results
        // still pending are dropped. Widget id 0 makes the provider only schedule the next alarm.
        broadcastUpdate(0, "AlvoTec.INTENT_ACTION_UPDATE", 3);
        
        Logger.logError(throwable);
        if(wakeLock.isHeld()){
            wakeLock.release();
        }
    }
    
    private void broadcastUpdate(int widgetId, String action, int updateState){
        // An explicit intent to AlvoTecProvider, sent through the application context because the
        // handlers run after onReceive has returned.
        Intent intent = new Intent(ApplicationBase.getAppContext(), AlvoTecProvider.class)
                .setAction(action)
                .putExtra("AlvoTecUtil.INTENT_EXTRA_UPDATE_STATE", updateState)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ApplicationBase.getAppContext().sendBroadcast(intent);
    }
    
    @SuppressLint({ "CheckResult" })
    @Override
    public void onReceive(final Context context, Intent intent){
        // The repository is looked up from the application here, not in the constructor: a host
        // may create its receivers before the application's onCreate has built the component.
        newsService = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getAccountService();
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(ApplicationBase.getInstance(context).getPackageName(),
                AlvoTecProvider.class.getName());
        int[] ids = appWidgetManager.getAppWidgetIds(componentName);
        
        if(ids != null && powerManager != null){
            // A partial wake lock keeps the CPU running during the background fetch, since
            // onReceive returns right after subscribing.
            final WakeLock wakeLock =
                    powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                            "de.oblefen.net.news.NewsAlarmReceiver");
            if(wakeLock != null){
                // The 30-second timeout frees the lock even if no handler runs, for example when
                // there are no widgets and the stream completes without a callback.
                wakeLock.acquire(30 * 1000);
                
                // loads the news of every widget in the background and pairs them with the widget id
                Observable.fromArray(ArrayUtils.toWrapperArray(ids))
                        .flatMap(integer -> fetchNews(context, integer),
                                (integer, jsonNewsList) -> toResultPair(integer, jsonNewsList))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(pairResult -> handleSuccess(wakeLock, pairResult),
                                throwable -> handleError(wakeLock, throwable)
                        );
            }
        }
    }
}
