/*
 * Decides which ad binders a news recycler list gets, from the activity type and the screen name
 * given at construction. The ads flag is read once in the constructor, and binders are added only
 * when it is on and the initializer reports initialized. It also owns one CompositeDisposable,
 * handed out through AdCacheProvider, that lives as long as this factory.
 */
package de.oblefen.ch.injection.module;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppNexusInitializer;
import app.news.NewsActivity;
import adplacement.InstrumentAdPositioner;
import adplacement.NewsAdPositioner;
import io.reactivex.disposables.CompositeDisposable;
import ui.listeners.ViewHolderBinder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerAdFactory {
    private String screenName;
    private Activity activity;
    private RecyclerView.Adapter adapter;
    private boolean adsEnabled;
    private CompositeDisposable adCache = new CompositeDisposable();

    public RecyclerAdFactory(Activity activity, RecyclerView.Adapter adapter, String screenName) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenName = screenName;
        // A null activity leaves ads off, so buildNewsAdModules never dereferences it.
        adsEnabled = (activity != null) && ApplicationBase.getInstance(activity).getAppComponent().isAdsEnabled();
    }

    List<ViewHolderBinder> buildNewsAdModules() {
        List<ViewHolderBinder> adModules = new ArrayList<>(1);

        if(adsEnabled && AppNexusInitializer.isInitialized()) {

           // The two checks are independent: an activity that is both a NewsActivity subclass and
           // a NewsOverviewActivity, with a matching title, gets both binders,
           // InstrumentAdPositioner first.
           if(NewsActivity.class.isAssignableFrom(activity.getClass())
                    && AppNexusInitializer.matchesScreenTitle(activity, screenName)) {
                adModules.add(new InstrumentAdPositioner(activity));
            }

            if(activity instanceof NewsOverviewActivity
                    && AppNexusInitializer.matchesScreenTitle(activity, screenName)) {
                adModules.add(new NewsAdPositioner(activity));
            }
        }

        return Collections.unmodifiableList(adModules);
    }

    CompositeDisposable getAdCache() {
        return adCache;
    }
}
