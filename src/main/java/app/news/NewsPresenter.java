/*
 * Loads a section's news in pages for a NewsView, up to a maximum count read from the app cache.
 * loadNews(null) restarts, from the cached home feed when fullPageLoad is set or else from the
 * resort's news, and a dated call fetches older items from that date. addNews trims each batch to
 * the remaining budget and appends a shared more-news headline item when the list ends, which
 * isInCache recognises. Each NewsSwipeEvent on the event bus makes the view advance a page.
 */
package app.news;

import android.text.TextUtils;

import app.base.PresenterView;

import app.core.Disposables;
import app.core.Pair2;
import app.core.RxBus;

import app.holder.NewsSwipeEvent;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonHome;
import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class NewsPresenter<T> extends MainMenuPresenter<NewsView> {
    /**
     * Static and keyed by the more-news label, so every presenter in the process reuses one item
     * per label.
     */
    private static HashMap<String, NewsInfo> headlineItems = new HashMap<>();
    /**
     * Read once from the cached news_max_count long and cast to int; loading stops once
     * loadedCount reaches it.
     */
    private final int maxCount;
    private final boolean showTopNews;
    private String resort;
    /**
     * Date of the latest request, null for a restart; addNews copies it into lastLoadedDate, and
     * equal non-null values make loadNews(null) return without resetting.
     */
    private Date lastDate;
    private Date lastLoadedDate;
    private int loadedCount;
    /**
     * Prevents a second headline in one load cycle; a restart clears it.
     */
    private boolean headlineAdded;
    private boolean fullPageLoad;
    private Disposable newsSubscription;
    private Disposable topNewsSubscription;
    private Disposable eventSubscription;

    protected NewsPresenter(UserSessionManager userSessionManager,
                            MarketRepository marketRepository,
                            CompositeTracker tracker,
                            RxBus rxBus,
                            Observable<List<Integer>> sectionIds) {
        super(userSessionManager, marketRepository, tracker, rxBus, sectionIds);
        maxCount = (int) ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent()
                .getCache().getInstance()
                .getLong("news_max_count");
        // getTrackingName is called from this constructor, so an override must not rely on
        // subclass fields, which are still unset here.
        repository.pushString(getTrackingName());
        showTopNews = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTopNewsEnabled();
    }

    private void addHeadlineItem(List<NewsInfo> newsList) {
        if (!headlineAdded) {
            newsList.add(getHeadlineItem());
            headlineAdded = true;
        }
    }

    /**
     * Builds the item from the view's label on first use, with the label as both headline and
     * image URL, and reuses it afterwards; needs an attached view.
     */
    private NewsInfo getHeadlineItem() {
        final String moreNewsLabel = getView().getMoreNewsLabel();
        final NewsInfo newsInfo;
        if (headlineItems.containsKey(moreNewsLabel)) {
            newsInfo = headlineItems.get(moreNewsLabel);
        } else {
            newsInfo = NewsInfo.builder()
                    .headline(moreNewsLabel)
                    .imageUrl(moreNewsLabel)
                    .build();
            headlineItems.put(moreNewsLabel, newsInfo);
        }
        return newsInfo;
    }

    @Override
    public void subscribe() {
        subscribeNewsEvents();
    }

    /**
     * Collects the top item, flagged as top news when enabled, then the recent items. With zero or
     * one item the date is that item's publish time, or now when there is none, so showHome goes
     * on with the regular list; with two or more it is null and nothing follows.
     */
    private ObservableSource<? extends Pair2> loadHome(JsonHome home) throws Exception {
        final List<NewsInfo> newsItems = new ArrayList<>();
        if (home != null) {

            if(showTopNews){
                final NewsInfo topNewsItem = home.topNewsItem();
                if (topNewsItem != null) {
                    newsItems.add(topNewsItem.toBuilder().isTopNews(true).build());
                }
            }

            final List<NewsInfo> recentNewsItems = home.recentNewsItems();
            if (recentNewsItems != null && recentNewsItems.size() > 0) {
                newsItems.addAll(recentNewsItems);
            }
        }

        // too few home items: continue with the regular news list from this date
        final Date date;
        if (newsItems.size() <= 1) {
            NewsInfo newsInfo = null;
            if (newsItems.size() == 1) {
                newsInfo = newsItems.get(0);
            }
            if (newsInfo != null && newsInfo.publishFrom() != null) {
                date = newsInfo.publishFrom();
            } else {
                date = new Date();
            }
        } else {
            date = null;
        }

        return Observable.just(new Pair2<>(newsItems, date));
    }

    @SuppressWarnings("unchecked")
    private void showHome(Pair2 value) throws Exception {
        final List<NewsInfo> newsItems = (List<NewsInfo>) value.getFirst();
        final Date date = (Date) value.getSecond();

        if (newsItems.size() > 0) {
            // Integer.MIN_VALUE as fraction with isHome true means only an exhausted budget adds
            // the headline to home items.
            addNews(newsItems, Integer.MIN_VALUE, true);
        }

        if (date != null) {
            loadNews(date);
        }
    }

    private void showNewsList(Integer fraction, JsonNewsList list) throws Exception {
        // A null response or list becomes an empty batch, which addNews ignores.
        final List<NewsInfo> news = list != null ? list.news() : null;
        addNews(news == null ? new ArrayList<>() : news, fraction, false);
    }

    /**
     * Synchronized; cuts the batch to the remaining budget and adds the headline once the budget
     * is used up or a non-home batch is shorter than the requested fraction. Example: maxCount 20,
     * loadedCount 16 and 12 items keep 4, reach 20 and get the headline; with loadedCount 0, 7
     * items against fraction 12 also get it.
     */
    private synchronized void addNews(List<NewsInfo> newsList, int fraction, boolean isHome) {
        int count = newsList.size();
        int left = maxCount - loadedCount;
        if (count == 0) {
            // Returning here leaves lastLoadedDate unchanged and adds no headline.
            return;
        }
        if (left > 0) {
            if (count > left) {
                newsList = newsList.subList(0, left);
                count = newsList.size();
            }
            loadedCount = loadedCount + count;

            boolean reachedMaxCount = loadedCount >= maxCount;
            boolean addHeadline = reachedMaxCount || count < fraction;

            if (!isHome && addHeadline) {
                addHeadlineItem(newsList);
            }
        } else {
            // Budget already spent: the batch is shown in full, with the headline added unless
            // this cycle already has it.
            addHeadlineItem(newsList);
        }

        lastLoadedDate = lastDate;

        getView().showNews(newsList);
    }

    private void subscribeNewsEvents() {
        Disposables.dispose(eventSubscription);
        // Delivered on the main thread, where scrollToNextNews moves the pager.
        eventSubscription = eventBus.ofType(NewsSwipeEvent.class)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshEvent);
    }

    private void onRefreshEvent(NewsSwipeEvent refreshEvent) throws Exception {
        getView().scrollToNextNews();
    }

    /**
     * Compares with equals against every cached headline item, so the more-news item of any label
     * seen in this process counts.
     */
    public boolean isInCache(NewsInfo info) {
        boolean result = false;
        for (NewsInfo cachedValue : headlineItems.values()) {
            result |= info.equals(cachedValue);
        }
        return result;
    }

    /**
     * withLatestFrom combiner: nothing is emitted until stateObservable has produced a value, then
     * the home passes through unchanged.
     */
    private static JsonHome keepHome(JsonHome home, PresenterView view) throws Exception {
        return home;
    }

    private static JsonNewsList keepNewsList(JsonNewsList newsList, PresenterView view) throws Exception {
        return newsList;
    }

    /**
     * Errors end the stream quietly and leave the current list as it is.
     */
    private static void ignoreHomeError(Throwable error) throws Exception {

    }

    private static void ignoreNewsError(Throwable error) throws Exception {

    }

    /**
     * A null date restarts: the view is reset and count and headline flag cleared, unless the last
     * dated request was already shown, in which case nothing happens. Each request asks for 4
     * items with fullPageLoad or 12 without, and a full-page restart reads the cached home
     * instead.
     */
    public void loadNews(Date date) {
        if (date == null) {
            if (lastDate == null || lastLoadedDate == null || !lastDate.equals(lastLoadedDate)) {
                getView().resetNews();
            } else {
                return;
            }
        }

        lastDate = date;
        if (date == null) {
            loadedCount = 0;
            headlineAdded = false;
        }

        if (loadedCount < maxCount) { // nothing more is loaded once max count is reached
            if (TextUtils.isEmpty(resort)) {
                throw new IllegalStateException("resort not set! call setResort() before requesting data!");
            }
            final Integer fraction = fullPageLoad ? 4 : 12;
            if (fullPageLoad && lastDate == null) {
                Disposables.dispose(topNewsSubscription);
                topNewsSubscription = repository.getCachedHome()
                        .withLatestFrom(stateObservable(), NewsPresenter::keepHome)
                        .observeOn(Schedulers.computation())
                        .switchMap(this::loadHome)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showHome, NewsPresenter::ignoreHomeError);
            } else {
                // Full-page loads also request sticky items.
                boolean addSticky = fullPageLoad;
                Disposables.dispose(newsSubscription);
                // Disposing first means a newer request replaces one still in flight, whose items
                // are then never shown.
                newsSubscription = repository.getResortNews(resort, date, fraction, null, true, addSticky)
                        .withLatestFrom(stateObservable(), NewsPresenter::keepNewsList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(news -> showNewsList(fraction, news), NewsPresenter::ignoreNewsError);
            }
        }
    }

    protected void setFullPageLoad(boolean fullPageLoad) {
        // Changes both the page size and the restart source, so it should be set before loading.
        this.fullPageLoad = fullPageLoad;
    }

    public void setResort2(final String resort) {
        this.resort = resort;
    }

    public int getDisplayCount() {
        // NewsActivity passes this default of 0 to NewsPagerAdapter unless a subclass overrides
        // it.
        return 0;
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // A new source is built from the display count on each call.
        return new AnalysisDelegateSource(getDisplayCount());
    }

    @Override
    public void detach() {
        super.detach();
        unsubscribe();
    }

    @Override
    public void unsubscribe() {
        // Ends the news, home and event streams with the screen; detach calls this too.
        super.unsubscribe();
        Disposables.dispose(newsSubscription);
        Disposables.dispose(topNewsSubscription);
        Disposables.dispose(eventSubscription);
    }
}
