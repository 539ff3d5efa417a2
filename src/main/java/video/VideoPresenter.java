/*
 * Loads video lists for a VideoListView and schedules delayed playback of a current video.
 * loadVideos runs the subclass's request on an io thread, gates it on the view state, passes it
 * through prepareVideos and delivers it on the main thread to onVideosLoaded or onLoadError; the
 * loading flag lets only one load run at a time. onAppear subscribes to AnalysisEvents, each of
 * which reloads the list. Playback uses one static daemon Timer shared by all presenters.
 */
package video;

import android.annotation.SuppressLint;
import android.util.Log;

import app.base.DataPresenter;
import app.core.Disposables;
import app.core.RxBus;
import app.detail.launcher.VideoDetailLauncher;
import app.holder.AnalysisEvent;
import app.market2.MarketRepository;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonVideo;
import de.oblefen.net.common.data.model.JsonVideoList;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import videolist.VideoListView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("LogNotTimber")
public abstract class VideoPresenter extends DataPresenter<VideoListView> {

    /**
     * Timer tasks run on the timer's own background thread, not the main thread; as a daemon timer
     * it does not keep the process alive.
     */
    private static final Timer timer = new Timer(true);

    private VideoDetailLauncher playbackTracker;

    /**
     * At most one task per presenter is pending, because schedulePlayback cancels the previous one
     * first.
     */
    private TimerTask pendingTask;

    private JsonVideo currentVideo;

    /**
     * Holds the app's auto-play setting, read once in the constructor; when true, each non-empty
     * load makes its first video current.
     */
    private boolean isPremium;

    protected final MarketRepository api;

    protected final RxBus eventBus;

    /**
     * While a load runs, further loadVideos calls are ignored. The flag is reset on success, on
     * error and when the load is dropped by unsubscribe.
     */
    private boolean loading;

    private Disposable reloadSubscription;

    protected Disposable loadSubscription;

    public VideoPresenter(MarketRepository api, RxBus eventBus, CompositeTracker tracker) {
        super(api, tracker);

        this.api = api;
        this.eventBus = eventBus;
        this.playbackTracker = new VideoDetailLauncher();
        this.isPremium = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isAutoPlayEnabled();
    }

    private ObservableSource<JsonVideoList> prepareVideos(Date date, JsonVideoList result) throws Exception {
        List<JsonVideo> videos = result.videos();

        // Tracked again only for dated loads that returned at least one video.
        if (date != null && videos != null && videos.size() > 0) {
            refreshTracked();
        }

        return Observable.just(result);
    }

    private void onVideosLoaded(Date date, boolean preload, JsonVideoList result) throws Exception {
        loading = false;
        List<JsonVideo> videos = result.videos();

        if (isPremium && videos != null && videos.size() > 0) {
            currentVideo = videos.get(0);
        }

        // An undated load replaces the list, while a dated one is shown without clearing first.
        if (date == null) {
            getView().clearVideos();
        }

        getView().showVideoList(result, preload);
    }

    private void onLoadError(Throwable error) throws Exception {
        loading = false;

        if (error != null) {
            Log.e("Snackbar Reload Error", error.getMessage() + "\n" + Arrays.toString(error.getStackTrace()));
        }

        subscribe();
    }

    private void subscribeAnalysisEvents() {
        // Any earlier event subscription is disposed first, so repeated onAppear calls keep a
        // single one.
        Disposables.dispose(reloadSubscription);

        reloadSubscription = eventBus.ofType(AnalysisEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<AnalysisEvent>() {
            @Override
            public void onNext(AnalysisEvent event) {
                reload();
            }

            @Override
            public void onComplete() {
                // finish not required
            }

            @Override
            public void onError(Throwable error) {
                // error event not required
            }
        });
    }

    public void cancelScheduledPlayback() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    public void loadVideos(Date date, final boolean preload) {
        final VideoPresenter presenter = this;
        final Observable<JsonVideoList> request = createRequest(date);

        // A null request from createRequest, or a load already running, makes the call do nothing.
        if (request != null && !loading) {
            loading = true;
            Disposables.dispose(loadSubscription);

            // withLatestFrom passes a result only after stateObservable has emitted at least once
            // and drops the state value; subscribeOn runs the request on io, and observeOn
            // delivers the result on the main thread.
            loadSubscription = request
                .withLatestFrom(stateObservable(), (result, view) -> result)
                .switchMap(result -> {
                    return presenter.prepareVideos(date, result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    onVideosLoaded(date, preload, result);
                }, error -> {
                    onLoadError(error);
                });
        }
    }

    /**
     * Subclasses override this to load other videos; a null return disables loadVideos.
     */
    protected Observable<JsonVideoList> createRequest(Date date) {
        return api.getInstrumentVideos(1, 0, 20, date, null);
    }

    protected void reload() {
        loadVideos(null, false);
    }

    public void schedulePlayback(final boolean playNext) {
        cancelScheduledPlayback();

        // The task reads currentVideo when it fires, not when it is scheduled; errors from
        // openVideo are logged here, so an exception cannot end the shared timer's thread.
        pendingTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    playbackTracker.openVideo(currentVideo, playNext);
                }
                catch (Throwable error) {
                    Timber.e(error);
                }
            }
        };

        // start playback with a delay
        timer.schedule(pendingTask, 500);
    }

    public void scheduleVideo(JsonVideo video) {
        currentVideo = video;

        schedulePlayback(false);
    }

    public void scheduleVideoWithAutoPlay(JsonVideo video, boolean playNext) {
        currentVideo = video;

        schedulePlayback(playNext);
    }

    /**
     * Plays whatever is current, such as the first video of the last load when auto-play is on.
     */
    public void scheduleDefault() {
        schedulePlayback(false);
    }

    @Override
    public void detach() {
        super.detach();

        unsubscribe();
    }

    @Override
    public void onAppear() {
        subscribeAnalysisEvents();
    }

    @Override
    public void unsubscribe() {
        // Resetting loading lets the next loadVideos run even though the dropped load never
        // reported back.
        loading = false;
        Disposables.dispose(loadSubscription);
        Disposables.dispose(reloadSubscription);
    }

}
