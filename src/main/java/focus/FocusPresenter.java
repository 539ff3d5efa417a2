/*
 * Loads hot-stuff news off the main thread when onAppear runs, keeps the first item as the focus
 * article, and pushes its date, headline and teaser to the attached view, hiding the view when
 * there is no item. Of the injected dependencies only the repository is kept. A view attached
 * before the result arrives gets the update, and detach cancels the request and drops the view,
 * while the last article stays readable through getNewsInfo.
 */
package focus;

import app.core.Disposables;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Shows the first hot-stuff news item as the focus article.
 */
public class FocusPresenter {

    private final MarketRepository repository;
    private FocusView view;
    private NewsInfo newsInfo;
    private Disposable newsSubscription;

    @Inject
    public FocusPresenter(UserSessionManager userSessionManager, MarketRepository repository, CompositeTracker tracker,
                          RxBus bus, Observable<List<Integer>> observable) {
        this.repository = repository;
    }

    public void attach(FocusView view) {
        this.view = view;
    }

    public void detach() {
        Disposables.dispose(newsSubscription);
        view = null;
    }

    public NewsInfo getNewsInfo() {
        return newsInfo;
    }

    /**
     * Loads the hot-stuff news; a failed load leaves the view as it is.
     */
    public void onAppear() {
        // Cancels an earlier request first, so an older result cannot land after a newer one.
        Disposables.dispose(newsSubscription);
        newsSubscription = repository.getHotStuffNews(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNews, Timber::e);
    }

    private void showNews(JsonNewsList list) {
        List<NewsInfo> news = list.news();
        // A null list and an empty list both give null, so a load of zero items clears the
        // previous article.
        newsInfo = news != null && !news.isEmpty() ? news.get(0) : null;
        // newsInfo is stored before this check, so getNewsInfo reflects the latest load even with
        // no view attached.
        if (view == null) {
            return;
        }
        if (newsInfo == null) {
            view.setVisible(false);
            view.showEmpty();
            return;
        }
        view.setVisible(true);
        view.setDate(newsInfo.date());
        view.setHeadline(newsInfo.headline());
        view.setTeaser(newsInfo.teaser());
    }
}
