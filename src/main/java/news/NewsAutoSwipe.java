/*
 * Posts a NewsSwipeEvent on the event bus at a fixed interval so a news pager can advance by
 * itself, pausing while the user drags. start sets up the timer and two bus subscriptions: a drag
 * start disposes the timer, and a drag end starts a fresh one. stop disposes all three. The
 * interval is three seconds unless remote config overrides it.
 */
package news;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core.Disposables;
import app.core.RxBus;
import app.holder.DragEndedEvent;
import app.holder.DragStartedEvent;
import app.holder.NewsSwipeEvent;

import config.remote.RemoteConfigManager;


import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class NewsAutoSwipe {

    private RxBus eventBus;
    private RemoteConfigManager remoteConfig;

    private Disposable swipeTimer;
    private Disposable newsSubscription;
    private Disposable eventSubscription;

    public NewsAutoSwipe(RxBus eventBus, RemoteConfigManager remoteConfig) {

        this.eventBus = eventBus;
        this.remoteConfig = remoteConfig;
    }

    private void startSwipeTimer() {

        // Disposing the old timer first keeps a restart after a drag end from leaving two timers
        // posting events.
        Disposables.dispose(swipeTimer);

        FirebaseRemoteConfig remoteConfig = this.remoteConfig.getInstance();
        int secondsInterval = 3;

        // The override applies only when the key holds a non-empty string. getLong's result is
        // then cast to int and used unless it equals Integer.MIN_VALUE, so a value of 5 gives one
        // event every five seconds.
        if(remoteConfig != null && !TextUtils.isEmpty(remoteConfig.getString("auto_swipe_seconds_interval"))) {
            int value = (int) remoteConfig.getLong("auto_swipe_seconds_interval");
            if (value != Integer.MIN_VALUE) {
                secondsInterval = value;
            }
        }

        // The first tick comes one full interval after the timer starts, and ticks run on the
        // computation scheduler, so events are posted off the main thread.
        swipeTimer = Observable.interval(secondsInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(this::onSwipeTick);
    }

    private void subscribeNewsEvents() {
        // Disposing before resubscribing keeps a repeated start from handling each drag event
        // twice.
        Disposables.dispose(newsSubscription);
        newsSubscription = eventBus.ofType(DragStartedEvent.class)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(this::onNewsChanged);
    }

    private void subscribeRefreshEvents() {
        Disposables.dispose(eventSubscription);
        eventSubscription = eventBus.ofType(DragEndedEvent.class)
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onRefreshRequested);
    }

    public void start() {
        startSwipeTimer();
        subscribeNewsEvents();
        subscribeRefreshEvents();
    }

    public void stop() {
        Disposables.dispose(swipeTimer);
        Disposables.dispose(newsSubscription);
        Disposables.dispose(eventSubscription);
    }

    private void onSwipeTick(Long seconds) throws Exception {
        eventBus.post(new NewsSwipeEvent());
    }

    /**
     * Once the user drags the pager, auto swipe stays off until the drag ends or start restarts the
     * timer.
     */
    private void onNewsChanged(DragStartedEvent event) throws Exception {
        Disposables.dispose(swipeTimer);
    }

    /**
     * Restarting rereads remote config, so a changed interval applies from the next drag end.
     */
    private void onRefreshRequested(DragEndedEvent event) throws Exception {
        startSwipeTimer();
    }
}
