/*
 * Loads news pages and top-ranking batches for a NewsView, subscribing on the io scheduler and
 * delivering results on the main thread. loadNewsPage fetches by date through the overridable
 * fetchNewsList. loadTopRanking fetches by offset and turns the rankings into NewsInfo items. Both
 * tell the view whether the page was full, so it can keep paging. onAppear reloads the first page
 * on every AnalysisEvent from the bus. With tracking on, the first loaded item or a tapped item is
 * handed to NewsDetailLauncher after a 500 ms Timer delay. detach cancels that timer and all
 * subscriptions.
 */
package app.news2;

import android.annotation.SuppressLint;
import android.util.Log;

import app.base.DataPresenter;
import app.base.PresenterView;
import app.core.Disposables;
import app.core.RxBus;
import app.detail.launcher.NewsDetailLauncher;
import app.holder.AnalysisEvent;
import app.market2.MarketRepository;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.JsonTopRankingGroup;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.TopRankingGroupItem;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("LogNotTimber")
public abstract class NewsListPresenter extends DataPresenter<NewsView> {

    protected final MarketRepository newsService;
    protected final RxBus eventBus;
    /**
     * Receives latestNews when a scheduled report fires.
     */
    private NewsDetailLauncher tracker2;

    /**
     * Disposed before each new load in loadNewsPage and again in unsubscribe.
     */
    protected Disposable loadSubscription;
    private Disposable reloadSubscription;
    private String resortId;

    /**
     * Holds the first item of the first non-empty page while tracking, or the item last tapped.
     * Once set, later pages do not replace it.
     */
    private NewsInfo latestNews;
    private TimerTask refreshTask;
    /**
     * Turned on by a touch on the list. After that, every later page or batch calls refreshTracked
     * before it loads.
     */
    private boolean autoRefresh = false;
    /**
     * Created eagerly and cancelled and nulled in detach; scheduleReport creates a new one if
     * needed.
     */
    private Timer timer = new Timer();

    public NewsListPresenter(MarketRepository newsService, RxBus eventBus, CompositeTracker tracker) {
        super(newsService, tracker);

        this.newsService = newsService;
        this.eventBus = eventBus;
        tracker2 = new NewsDetailLauncher();
    }



    /**
     * Turns rankings into NewsInfo items and keeps each topRankingId, which the fragment uses to
     * choose the detail screen. Null or empty rankings give Observable.empty() instead of a list.
     */
    private static Observable toNewsInfos(JsonTopRankingGroup rankings) throws Exception {
        List<TopRankingGroupItem> news = rankings.topRankings();
        // An empty result completes the flatMap without calling onTopRankingPage, so the view is
        // neither cleared nor told whether more batches exist.
        if (news == null || news.isEmpty()) return Observable.empty();
        List<NewsInfo> empty = new ArrayList<>();
        for (TopRankingGroupItem topRankingItem : news) {
            // Headline, teaser and image come from the ranking item. id takes the news id, and
            // topRankingId keeps the ranking's own id.
            empty.add(NewsInfo.builder()
                    .headline(topRankingItem.title())
                    .teaser(topRankingItem.teaser())
                    .imageUrl(topRankingItem.imageUri())
                    .topRankingId(topRankingItem.id())
                    .id(topRankingItem.newsId())
                    .build()
            );
        }
        return Observable.just(empty);
    }

    private void onNewsPage(final boolean empty, boolean abort, JsonNewsList list) throws Exception {

        // The view is cleared only for the first page, just before the new items are appended.
        if (empty) {
            getView().showEmptyState();
        }

        List<NewsInfo> news = list.news();
        boolean trackingEnabled = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTrackingEnabled();

        // Only the first item seen while latestNews is null is kept. For example, two pages of 20
        // items keep the first item of the first page.
        if (trackingEnabled && news != null && news.size() > 0 && latestNews == null) {
            latestNews = news.get(0);
        }

        // For example, a page of 20 items keeps paging on, while a page of 19 turns it off.
        getView().setRefreshing(news != null && news.size() == 20); //20 is pageSize in newsService.getNewsOverviewNews call
        getView().showNews(list, abort);
    }

    private void onReloadError(Throwable error) throws Exception {
        if (error != null) {
            Log.e("Snackbar Reload Error",error.getMessage() + "\n" + Arrays.toString(error.getStackTrace()));
        }
        // After logging, the base subscribe() is called; the failed page is not reloaded here.
        subscribe();
    }

    private void onTopRankingPage(final boolean empty, boolean abort, List news) throws Exception {

        if (empty) {
            getView().showEmptyState();
        }

        boolean trackingEnabled = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTrackingEnabled();
        if (trackingEnabled && news != null && news.size() > 0 && latestNews == null) {
            // The flatMap delivers a raw List, so the first element is cast. toNewsInfos puts only
            // NewsInfo items into it.
            latestNews = (NewsInfo) news.get(0);
        }

        getView().setRefreshing(news != null && news.size() == 20); //20 is pageSize in newsService.getNewsOverviewNews call
        // Wrapped in a JsonNewsList, so the view shows rankings through the same showNews path as
        // news pages.
        getView().showNews(JsonNewsList.builder().news(news).build(), abort);
    }

    private void onTopRankingError(Throwable error) throws Exception {
        if (error != null) {
            Log.e("Snackbar Reload Error",error.getMessage() + "\n" + Arrays.toString(error.getStackTrace()));
        }
        subscribe();
    }


    private void subscribeToUpdates() {
        // Disposing first keeps a single bus subscription across repeated onAppear calls. Errors
        // and completion end it without further action.
        Disposables.dispose(reloadSubscription);
        reloadSubscription = eventBus.ofType(AnalysisEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AnalysisEvent>() {
                    @Override
                    public void onComplete() {
                        // nothing to do
                    }

                    @Override
                    public void onError(Throwable e) {
                        // nothing to do
                    }

                    @Override
                    public void onNext(AnalysisEvent analysisEvent) {
                        // Any AnalysisEvent reloads the first page, whatever its content.
                        reloadFirstPage();
                    }
                });
    }

    public void cancelScheduledReport() {
        // The task is cancelled and the field cleared, so a second call does nothing.
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * @see #loadNewsPage
     */
    public void loadTopRanking(final int offset, boolean abort) {

        // Offset 0 is the first batch and clears the view. With auto refresh on, later batches
        // are tracked again before loading.
        final boolean empty = offset == 0;
        if (!empty && autoRefresh) refreshTracked();
        // withLatestFrom holds rankings back until stateObservable has emitted and then passes
        // them on unchanged, so the state only gates delivery.
        NewsListPresenter.this.loadSubscription = this.fetchTopRanking(offset)
                .withLatestFrom(this.stateObservable(), NewsListPresenter::identityTopRanking)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(this.topRankingMapper())
                .subscribe(item -> NewsListPresenter.this.onTopRankingPage(empty, abort, item), NewsListPresenter.this::onTopRankingError);
    }

    /**
     * Loads a page of news and submits it to the view.
     * <p>
     * <ul>
     * <li>Uses {@link #stateObservable()}</li>
     * <li>Clears the view when the first page is loaded</li>
     * </ul>
     *
     * @param from  the date of the page to load, null for the first page
     * @param abort passed on to the view together with the loaded page
     */
    public void loadNewsPage(final Date from, boolean abort) {

        // A null date is the first page and clears the view. With auto refresh on, later pages
        // are tracked again before loading.
        final boolean empty = from == null;
        if (!empty && autoRefresh) refreshTracked();
        Observable<JsonNewsList> observable = this.fetchNewsList(from);
        // When fetchNewsList returns null, the load is skipped and the previous subscription keeps
        // running.
        if (observable != null) {
            Disposables.dispose(loadSubscription);
            // As with top rankings, the latest view state only gates delivery; onNewsPage receives
            // the list itself.
            NewsListPresenter.this.loadSubscription = observable
                    .withLatestFrom(this.stateObservable(), NewsListPresenter::identityNews)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(list -> NewsListPresenter.this.onNewsPage(empty, abort, list), NewsListPresenter.this::onReloadError);
        }
    }

    protected void reloadFirstPage() {
        loadNewsPage(null, false);
        // showPage(0) is called right after the reload starts, without waiting for the new page.
        getView().showPage(0);
    }

    public void scheduleReport(final boolean abort) {
        // Only one report is pending at a time; scheduling again restarts the 500 ms delay.
        cancelScheduledReport();
        // hands the latest news to the launcher after a short delay

        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread and reads latestNews when it fires, not
                // when it was scheduled.
                tracker2.openNews(latestNews, abort);
            }
        };
        // Needed because detach cancels and nulls the timer, and a cancelled Timer rejects new
        // tasks.
        if (timer == null) timer = new Timer();
        timer.schedule(refreshTask, 500);
    }

    public void setLatestNews(NewsInfo news, boolean abort) {
        latestNews = news;
        scheduleReport(abort);
    }

    @Override
    public void detach() {
        super.detach();
        // Stops the loads, the bus subscription and any pending report, then ends the Timer
        // thread.
        unsubscribe();
        cancelScheduledReport();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void unsubscribe() {
        Disposables.dispose(loadSubscription);
        // Leaves refreshTask and the timer running; only detach stops those.
        Disposables.dispose(reloadSubscription);
    }



    private Function<JsonTopRankingGroup, Observable<List<NewsInfo>>> topRankingMapper() {
        return rankings -> toNewsInfos(rankings);
    }

    /**
     * Combiner for withLatestFrom that returns the page and ignores the state.
     */
    private static JsonNewsList identityNews(JsonNewsList list, PresenterView state) throws Exception {
        return list;
    }

    private static JsonTopRankingGroup identityTopRanking(JsonTopRankingGroup rankings, PresenterView view) throws Exception {
        return rankings;
    }

    protected Observable<JsonNewsList> fetchNewsList(Date date) {
        // Asks for 20 items of the resort given by setResortId; resortId is null until it is set.
        return newsService.getNewsOverviewNews(
                resortId,
                date,
                20,
                null,
                true,
                true);
    }

    protected Observable<JsonTopRankingGroup> fetchTopRanking(final int offset) {
        return newsService.getTopRankings(offset);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setResortId(String resortId) {
        this.resortId = resortId;
    }

    @Override
    public void onAppear() {
        // Only the AnalysisEvent subscription starts here; page loads are started by the view or
        // by subclasses.
        subscribeToUpdates();
    }
}
