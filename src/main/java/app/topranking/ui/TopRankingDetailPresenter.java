/*
 * Loads one top ranking for the detail screen and republishes it through a BehaviorSubject, so a
 * new subscriber gets the last loaded ranking at once and each later one. setNewsInfo must come
 * before loadRanking, because the news info's topRankingId picks the ranking; without it a load
 * only asks the view to refresh. Loads run on the io scheduler and deliver on the main thread, and
 * detach disposes a load still running.
 */
package app.topranking.ui;

import app.core.Disposables;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.data.model.JsonTopRanking;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

import news.detail.NewsTrackingProvider;
import timber.log.Timber;

/**
 * Loads the slides of one top ranking. The screen and its slide pages share this presenter and
 * read the last loaded ranking from it.
 */
public class TopRankingDetailPresenter extends MainMenuPresenter<DrawerView> {

    /**
     * The only writer is a successful load; the subject never gets an error or completion, so a
     * failed load does not end the stream for subscribers.
     */
    private final BehaviorSubject<JsonTopRanking> ranking = BehaviorSubject.create();
    private NewsInfo newsInfo;
    private Disposable loadSubscription;

    @Inject
    public TopRankingDetailPresenter(UserSessionManager userSessionManager,
                                     MarketRepository marketRepository,
                                     CompositeTracker tracker,
                                     RxBus eventBus,
                                     Observable<List<Integer>> visibleSectionIds) {
        super(userSessionManager, marketRepository, tracker, eventBus, visibleSectionIds);
    }

    public void setNewsInfo(NewsInfo newsInfo) {
        this.newsInfo = newsInfo;
    }

    /**
     * Loads the ranking named by the news info's topRankingId. A failed load lets the view show
     * its loading error.
     */
    public void loadRanking() {
        // A new load cancels the one before, so an older response cannot arrive after a newer one.
        Disposables.dispose(loadSubscription);
        if (newsInfo == null) {
            // A null error logs nothing; only the view is told.
            showError(null);
            return;
        }
        loadSubscription = dataProvider.getTopRankingSlides(newsInfo.topRankingId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ranking::onNext, this::showError);
    }

    /**
     * The last loaded ranking and every later one, on the main thread.
     */
    public Observable<JsonTopRanking> observeRanking() {
        // Subscribers get even the replayed value on the main thread, after subscribe has
        // returned.
        return ranking.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs the error if there is one and asks the attached view to refresh, which is how the view
     * shows the loading error.
     */
    private void showError(Throwable error) {
        if (error != null) {
            Timber.e(error);
        }
        // Nothing is shown when no view is attached.
        if (getView() != null) {
            getView().refresh();
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Cancels a running load so its result is not published once the view is gone.
        Disposables.dispose(loadSubscription);
    }

    @Override
    public String getTrackingName() {
        return "TopRankingDetail";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // With no news info set there is no tracking screen and null is returned.
        return newsInfo != null ? new NewsTrackingProvider(newsInfo) : null;
    }
}
