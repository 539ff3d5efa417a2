/*
 * Feeds the rows of a market overview home-screen widget. The host gets a MarketOverviewFactory
 * from the service, and on each data change the factory asks MarketOverviewLoader for the widget's
 * instrument groups and flattens them into one list. getCount and getViewAt then read that list
 * row by row. Each row shows name, identifier, bid, quote time, percent and absolute change, hides
 * any figure whose value is exactly zero, and carries a fill-in intent with the instrument's id
 * and type for the list's click template. The list lives only inside the factory and is emptied in
 * onDestroy.
 */
package de.oblefen.net.common.widgets.marketoverview;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import widget.MarketOverviewLoader;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import java.util.ArrayList;
import java.util.List;

import app.core.NumberFormatter;

import push.NotificationUtils;

import logging.Logger;

@SuppressLint({ "Registered" })
public class MarketOverviewWidgetUpdateService extends RemoteViewsService{
    
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent){
        // The host calls this per adapter intent; that intent carries the widget id the factory
        // loads data for.
        return new MarketOverviewFactory(this, intent);
    }
    
    static class MarketOverviewFactory implements RemoteViewsFactory{
        
        private final Context context;
        /**
         * Read once from the adapter intent; it is 0 when the extra is absent.
         */
        private final int widgetId;
        /**
         * Holds the instruments of all groups in group order; onDataSetChanged fills it and
         * getViewAt reads it by position.
         */
        private final List<Instrument> instruments;
        
        MarketOverviewFactory(Context context, Intent intent){
            this.context = context;
            
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            
            instruments = new ArrayList<Instrument>();
        }
    
        /**
         * Formats value by the instrument type through NumberFormatter, or hides the view when
         * value is exactly 0; INVISIBLE keeps the view's space in the row.
         */
        private void bindPrice(RemoteViews views, int resId, double value, BaseData baseData){
            if(value != 0){
                views.setViewVisibility(resId, View.VISIBLE);
                views.setTextViewText(resId, NumberFormatter.formatWithDigits(baseData.instrumentType(),
                                value));
            }else{
                views.setViewVisibility(resId, View.INVISIBLE);
            }
        }
    
        /**
         * Uses the same zero-hides rule as bindPrice, but NumberFormatter.setRemoteViewValue
         * writes the absolute change into the view itself.
         */
        private void bindAbsolute(RemoteViews views, int resId, BaseData baseData){
            double absolute = baseData.absolute();
            if(absolute != 0){
                views.setViewVisibility(resId, View.VISIBLE);
                NumberFormatter.setRemoteViewValue(views, resId,
                        baseData.instrumentType(), absolute);
            }else{
                views.setViewVisibility(resId, View.INVISIBLE);
            }
        }
    
        /**
         * Uses the same zero-hides rule for the percent change, written through
         * NumberFormatter.setRemotePercent.
         */
        private void bindPercent(RemoteViews views, int resId, BaseData baseData){
            double percent = baseData.percent();
            if(percent != 0){
                views.setViewVisibility(resId, View.VISIBLE);
                NumberFormatter.setRemotePercent(views, resId,
                        baseData.instrumentType(), percent);
            }else{
                views.setViewVisibility(resId, View.INVISIBLE);
            }
        }
    
        /**
         * Example: "x 14:30" shows "14:30". A value without a space gives indexOf -1, so
         * substring(0) keeps the whole string. Null or empty input hides the view, and so does any
         * exception, which is also logged.
         */
        private void bindQuoteDate(RemoteViews views, int resId, String quoteDate){
            if(!TextUtils.isEmpty(quoteDate)){
                try{
                    // only the time after the first space is shown; a midnight time is hidden
                    String time = quoteDate.substring(quoteDate.indexOf(" ") + 1);
                    if(time.equals("00:00:00") || time.equals("00:00")){
                        views.setViewVisibility(resId, View.INVISIBLE);
                    }else{
                        views.setViewVisibility(resId, View.VISIBLE);
                        views.setTextViewText(resId, time);
                    }
                }catch(Throwable e){
                    views.setViewVisibility(resId, View.INVISIBLE);
                    Logger.logThrowable(e);
                }
            }else{
                views.setViewVisibility(resId, View.INVISIBLE);
            }
        }
        
        @Override
        public void onCreate(){
        }
        
        @Override
        public void onDataSetChanged(){
            // Runs when the list is notified of changed data, and uses the loader's result as
            // returned.
            JsonInstrumentGroup result = MarketOverviewLoader.loadInstrumentGroup(widgetId);
            if(result != null){
                List<InstrumentGroup> instrumentGroups = result.instrumentGroups();
                // The list is cleared only when at least one group came back; a null result or an
                // empty group list keeps the previous rows on screen.
                if(instrumentGroups != null && instrumentGroups.size() > 0){
                    instruments.clear();
                    for(InstrumentGroup instrumentGroup : instrumentGroups){
                        List<Instrument> instrumentsList = instrumentGroup.instruments();
                        // Groups without an instrument list are skipped, so the flattening doesn't
                        // fail.
                        if(instrumentsList != null){
                            instruments.addAll(instrumentsList);
                        }
                    }
                }
            }
        }
        
        @Override
        public void onDestroy(){
            instruments.clear();
        }
        
        @Override
        public int getCount(){
            return instruments.size();
        }
        
        @Override
        public RemoteViews getViewAt(int position){
            // Each call builds a new RemoteViews, so every row is filled from scratch.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_market_overview_item);
            try{
                // When the list is empty, the row is hidden and given an empty fill-in intent, so
                // a click carries no instrument.
                if(getCount() > 0){
                    views.setViewVisibility(R.id.ll_market_overview_widget_item, View.VISIBLE);
                    
                    // A row whose baseData is null keeps the layout's own texts and gets no
                    // fill-in intent.
                    BaseData baseData = instruments.get(position).baseData();
                    if(baseData != null){
                        views.setTextViewText(R.id.tv_name, baseData.name() != null ?
                                baseData.name() : "");
                        // Prefers the identifier, falls back to the ISIN, and shows an empty text
                        // when both are empty.
                        views.setTextViewText(R.id.tv_wkn_isin, !TextUtils.isEmpty(baseData.identifier()) ?
                                baseData.identifier() : (!TextUtils.isEmpty(baseData.isin()) ?
                                baseData.isin() : ""));
                        bindPrice(views, R.id.tv_bid, baseData.bid(), baseData);
                        bindQuoteDate(views, R.id.tv_date, baseData.quoteDate());
                        bindPercent(views, R.id.tv_percent, baseData);
                        bindAbsolute(views, R.id.tv_absolute, baseData);
                        
                        // On a tap, these extras are merged into the list's click template.
                        Bundle bundle = new Bundle();
                        bundle.putInt("MarketOverviewWidgetUtil.INTENT_EXTRA_INSTRUMENT_ID", baseData.id());
                        bundle.putInt("MarketOverviewWidgetUtil.INTENT_EXTRA_INSTRUMENT_TYPE", baseData.instrumentType());
                        
                        // the appended number makes each item's action distinct
                        Intent newIntent = new Intent("MarketOverviewWidgetUtil.INTENT_ACTION_OPEN_INSTRUMENT" + NotificationUtils.generateNotificationId()).putExtras(bundle);
                        views.setOnClickFillInIntent(R.id.ll_market_overview_widget_item, newIntent);
                    }
                }else{
                    views.setViewVisibility(R.id.ll_market_overview_widget_item, View.INVISIBLE);
                    views.setOnClickFillInIntent(R.id.ll_market_overview_widget_item, new Intent());
                }
            }catch(Throwable e){
                // A failure while binding is logged, and the partly filled row is still returned,
                // so one bad instrument doesn't stop the list.
                Logger.logThrowable(e);
            }
            return views;
        }
        
        @Override
        public RemoteViews getLoadingView(){
            // Null lets the host show its default loading row.
            return null;
        }
        
        @Override
        public int getViewTypeCount(){
            return 1;
        }
        
        @Override
        public long getItemId(int position){
            // The id is the position, and hasStableIds declares that id stable.
            return position;
        }
        
        @Override
        public boolean hasStableIds(){
            return true;
        }
    }
}
