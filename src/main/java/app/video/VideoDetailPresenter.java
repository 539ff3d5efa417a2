/*
 * Feeds video requests from the app event bus to a VideoDetailView. Each onAppear call replaces
 * the subscription to VideoFlag events, and unsubscribe or detach disposes it, so the view gets
 * videos only between resume and pause. Events are throttled, can refresh tracked data, and make
 * the view load and play the video they carry.
 */
package app.video;

import android.text.TextUtils;

import de.oblefen.net.common.data.model.JsonVideo;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.base.DataPresenter;
import app.holder.VideoFlag;
import app.market2.MarketRepository;
import app.core.Disposables;
import app.core.RxBus;

import mainthread.MainThreadScheduler;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import io.reactivex.functions.Consumer;
import schedulers.IoScheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Video Presenter
 */

public class VideoDetailPresenter extends DataPresenter<VideoDetailView>
{
    
    /**
     * Shared event bus; only VideoFlag events are read here.
     */
    private RxBus eventBus;
    /**
     * Current bus subscription, replaced by observeVideo and disposed by unsubscribe.
     */
    private Disposable disposable;
    
    @Inject
    protected VideoDetailPresenter(MarketRepository marketRepository,
                                   CompositeTracker tracker,
                                   RxBus eventBus)
    {
        super(marketRepository, tracker);
        this.eventBus = eventBus;
    }
    
    @Override
    public void detach()
    {
        super.detach();
        // Detaching also ends the bus subscription, so no event reaches a detached view.
        unsubscribe();
    }
    
    @Override
    public synchronized void unsubscribe()
    {
        super.unsubscribe();
        Disposables.dispose(disposable);
    }
    
    @Override
    public void onAppear()
    {
        super.onAppear();
        observeVideo();
    }
    
    private void observeVideo()
    {
        // Disposing first keeps a single subscription when onAppear runs more than once.
        Disposables.dispose(disposable);
        
        // throttleFirst passes one event and drops the others for the next second: events at 0,
        // 400 and 1200 ms let through 0 and 1200.
        disposable = eventBus.ofType(VideoFlag.class)
                                .subscribeOn(IoScheduler.get())
                                .observeOn(MainThreadScheduler.get())
                                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<VideoFlag>()
                                           {
                                               @Override
                                               public void accept(VideoFlag videoFlag)
                                               {
                                                   if (videoFlag != null) {
                                                       JsonVideo video=videoFlag.getVideo();
                                                       // The flag and the video are handled independently,
                                                       // so one event can both refresh and load.
                                                       if (videoFlag.getFlag()) {
                                                           refreshTracked();
                                                       }
                                                       if ( video != null) {
                                                           String url = video.videoUrl();
                                                           if (!TextUtils.isEmpty(url)) {
                                                               // Playback always starts from position 0 and begins
                                                               // at once.
                                                               getView().loadVideo(url, 0, true);
                                                           }
                                                       }
                                                   }
                                               }
                                           },
                                           new Consumer<Throwable>()
                                           {
                                               @Override
                                               public void accept(Throwable throwable)
                                               {
                                                   // After an error the stream ends, and nothing more
                                                   // arrives until onAppear subscribes again.
                                                   Logger.i(throwable);
                                                   getView().refresh();
                                               }
                                           });
    }
    
    @Override
    public String getTrackingName()
    {
        return "VideoDetail";
    }
    
    @Override
    public TrackingInfoProvider getTrackingScreen()
    {
        return null;
    }
    
    
}
