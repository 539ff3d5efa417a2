/*
 * Supplies the rows of the news widget list. The host obtains an AlvoTecFactory per widget. Its
 * onDataSetChanged reads the news cache that the alarm receiver saved for that widget and turns
 * each news entry into a WidgetItem. getViewAt renders each item with an optional downloaded image
 * and a fill-in intent for row taps. onDataSetChanged, onDestroy and getViewAt are synchronized on
 * the factory, so a reload or clear can't run while a row reads the list.
 */
package de.oblefen.net.common.widgets.news;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.widget.WidgetItem;
import app.widget.AlvoTecHelper;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.NewsInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.DateFormatter;
import app.core.NetworkUtil;

import push.NotificationUtils;

import logging.Logger;

@SuppressLint({ "Registered" })
public class AlvoTecUpdateService extends RemoteViewsService{
    
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent){
        return new AlvoTecFactory(getApplicationContext(), intent);
    }
    
    static class AlvoTecFactory implements RemoteViewsFactory{
        
        private final Context context;
        /**
         * Taken from the adapter intent's extra, which AlvoTecProvider sets; it is 0 when absent.
         */
        private final int widgetId;
        private final List<WidgetItem> items;
        
        AlvoTecFactory(Context context, Intent intent){
            this.context = context;
            
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            
            items = new ArrayList<WidgetItem>();
        }
        
        @Override
        public void onCreate(){
        }
        
        @Override
        public synchronized void onDataSetChanged(){
            // Reads only the cache; the network load happens in NewsAlarmReceiver.
            JsonNewsList newsList = AlvoTecHelper.loadNewsCache(widgetId);
            if(newsList != null){
                List<NewsInfo> news = newsList.news();
                // A null or empty news list leaves the previous items in place.
                if(news != null && news.size() > 0){
                    items.clear();
                    
                    for(NewsInfo next : news){
                        String formattedDate = "";
                        Date dateRaw = next.dateRaw();
                        if(dateRaw != null){
                            // Dates are formatted once per reload; a missing date gives an empty
                            // text.
                            formattedDate = DateFormatter.formatDate(dateRaw);
                        }
                        items.add(
                                new WidgetItem(next.id(), formattedDate, next.headline(),
                                        next.teaser(), next.imageUrl(), next.externalUrl())
                        );
                    }
                }
            }
        }
        
        @Override
        public synchronized void onDestroy(){
            items.clear();
        }
        
        @Override
        public int getCount(){
            return items == null ? 0 : items.size();
        }
        
        @Override
        public synchronized RemoteViews getViewAt(int position){
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_news_item);
            try{
                // With no items, the row is hidden and given an empty fill-in intent, so a tap
                // opens nothing.
                if(items != null && items.size() > 0){
                    views.setViewVisibility(R.id.news_widget_item, View.VISIBLE);
                    views.setTextViewText(R.id.news_widget_item_date, items.get(position).title);
                    views.setTextViewText(R.id.news_widget_item_headline, items.get(position).subtitle);
                    views.setTextViewText(R.id.news_widget_item_teaser, items.get(position).description);
                    
                    // An image is fetched only when the widget's settings allow it, the item has
                    // an image URL and the device is online. Otherwise the view is GONE and its
                    // space collapses.
                    if(AlvoTecHelper.isShowImagesEnabled(widgetId) && !TextUtils.isEmpty(items.get(position).image)
                            && NetworkUtil.isConnected(context)){
                        views.setViewVisibility(R.id.news_widget_item_image, View.VISIBLE);
                        try{
                            // The download runs synchronously; the host calls getViewAt off the
                            // main thread, so blocking here is allowed.
                            URL url = new URL(items.get(position).image);
                            InputStream inputStream = url.openConnection().getInputStream();
                            try{
                                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                views.setBitmap(R.id.news_widget_item_image, "setImageBitmap", bitmap);
                            }finally{
                                try{
                                    // A failed close is ignored because the bitmap has already
                                    // been decoded.
                                    inputStream.close();
                                }catch(IOException ignored){
                                }
                            }
                        }catch(Throwable e){
                            // A bad URL or a failed download hides only the image, not the whole
                            // row.
                            views.setViewVisibility(R.id.news_widget_item_image, View.GONE);
                            Logger.logThrowable(e);
                        }
                    }else{
                        views.setViewVisibility(R.id.news_widget_item_image, View.GONE);
                    }
                    
                    Bundle bundle = new Bundle();
                    // AlvoTecProvider reads these two keys. When the link is empty, the news is
                    // opened by id.
                    bundle.putInt("AlvoTec.INTENT_EXTRA_NEWS_ID", items.get(position).code);
                    bundle.putString("AlvoTec.INTENT_EXTRA_NEWS_EXTERNAL_URL", items.get(position).link);
                    
                    // the appended number makes each item's action distinct
                    Intent newIntent = new Intent("AlvoTec.INTENT_ACTION_OPEN_NEWS" + NotificationUtils.generateNotificationId()).putExtras(bundle);
                    views.setOnClickFillInIntent(R.id.news_widget_item, newIntent);
                }else{
                    views.setViewVisibility(R.id.news_widget_item, View.INVISIBLE);
                    views.setOnClickFillInIntent(R.id.news_widget_item, new Intent());
                }
            }catch(Throwable e){
                // Other failures are logged, and the partly bound row is still returned.
                Logger.logThrowable(e);
            }
            return views;
        }
        
        @Override
        public RemoteViews getLoadingView(){
            return null;
        }
        
        @Override
        public int getViewTypeCount(){
            return 1;
        }
        
        @Override
        public long getItemId(int position){
            return position;
        }
        
        @Override
        public boolean hasStableIds(){
            return true;
        }
    }
}
