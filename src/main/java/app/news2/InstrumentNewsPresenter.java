/*
 * Loads news for the instrument published on a shared BehaviorSubject. It switches to a view-model
 * query when a StringPair event arrives on the bus and its first value matches the latest message.
 * onAppear starts both subscriptions. An instrument change reloads the first page when the
 * instrument has an id, and a matching bus event reloads using that view model. fetchNewsList uses
 * the NewsService loader when one is set and falls back to the repository only for plain
 * instrument queries. unsubscribe disposes both subscriptions together with the base ones.
 */
package app.news2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import app.core.Disposables;
import app.core.Pair2;
import app.core.RxBus;
import app.holder.StringPair;
import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import instrument.api.NewsService;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the news of the instrument received from the instrument subject.
 */
@SuppressLint("LogNotTimber")
public class InstrumentNewsPresenter extends NewsOverviewPresenter {

    /**
     * The last instrument received from the subject. It stays null until the first emission, and
     * while it is null watchInstrument still subscribes.
     */
    protected Instrument instrument;
    /**
     * Set from a bus event. While it is non-null, page loads go through NewsService.getNews with
     * it instead of the id-based queries.
     */
    private StringPair instrumentViewModel;
    /**
     * An optional loader set by the fragment. When it is null, only the repository query in
     * fetchNewsList can produce a result.
     */
    private NewsService newsLoader;

    private BehaviorSubject<Instrument> instrumentSubject;

    private Disposable instrumentWatchSubscription;
    private Disposable instrumentSubscription;
    /**
     * Passed as the last argument of the id-based queries. It stays 0 until setPageSize is called.
     */
    private int pageSize;

    @Inject
    public InstrumentNewsPresenter(MarketRepository newsService, RxBus bus, CompositeTracker tracker,
                                   @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        super(newsService, bus, tracker);
        this.instrumentSubject = instrumentSubject;
    }

    private void reloadInstrumentData() {
        // An instrument with a non-zero id reloads the first page. One with id 0 but a deep link
        // is left alone. Every other case logs an error and calls subscribe().
        if (instrument != null) {
            BaseData baseData = instrument.baseData();
            if (baseData != null) {
                if (baseData.id() != 0) {
                    loadNewsPage(null, false);
                    return;
                }
                if (!TextUtils.isEmpty(baseData.deepLink())) {
                    return;
                }
            }
        }
        Log.e("Snackbar Reload Error", "BaseData is null!");
        subscribe();
    }

    private void onInstrumentChanged(Instrument instrument) throws Exception {
        this.instrument = instrument;
        reloadInstrumentData();
    }

    private void onViewModelChanged(StringPair instrumentViewModel) {
        this.instrumentViewModel = instrumentViewModel;
        loadNewsPage(null, false);
    }

    private void watchInstrument() {
        if (instrument == null) {

            // Subscribes only while no instrument is known. A BehaviorSubject replays its current
            // value, so a new subscriber gets the latest instrument at once.
            instrumentWatchSubscription = instrumentSubject.subscribeOn(Schedulers.computation())
                    .subscribe(InstrumentNewsPresenter.this::onInstrumentChanged);
        }
    }

    private void subscribeToInstrument() {
        // Disposing first means repeated onAppear calls keep a single bus subscription.
        Disposables.dispose(instrumentSubscription);
        // Pairs each StringPair event with the latest messageSubject value and keeps it only if
        // its first string matches. For example, an event whose first value is "A" passes only
        // while the latest message is "A". withLatestFrom drops events until messageSubject has
        // emitted once.
        instrumentSubscription = eventBus.ofType(StringPair.class)
                .withLatestFrom(this.messageSubject, Pair2::new)
                .filter(InstrumentNewsPresenter::isSameInstrument)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InstrumentNewsPresenter.this::onInstrumentEvent, InstrumentNewsPresenter::ignoreError);
    }

    @Override
    protected Observable<JsonNewsList> fetchNewsList(Date date) {
        // Returns null instead of an observable when no instrument or base data is known;
        // loadNewsPage then skips the load.
        if (instrument == null) return null;
        if (instrument.baseData() == null) return null;
        BaseData baseData = instrument.baseData();
        if (baseData == null) return null;
        int instrumentId = baseData.id();
       Observable<JsonNewsList> result = null;
        // Without a view model, the loader's date query is tried first and the repository's
        // getInstrumentNews is the fallback. Both ask for 20 items and pass pageSize last.
        if (instrumentViewModel == null) {
            if (newsLoader != null) {
                result = newsLoader.getNewsByDate(
                        newsService,
                        baseData.instrumentType(),
                        instrumentId,
                        date,
                        20,
                        pageSize);
            }
            if (result == null) {
                result = newsService.getInstrumentNews(
                        baseData.instrumentType(),
                        instrumentId,
                        date,
                        20,
                        pageSize
                );
            }
        } else {
            // With a view model there is no repository fallback, so without a loader the result
            // stays null.
            if (newsLoader != null) {
                result = newsLoader.getNews(
                        instrumentViewModel,
                        newsService,
                        instrumentViewModel.getFirst(),
                        baseData.instrumentType(),
                        instrumentId,
                        date,
                        20
                );
            }
        }
        return result;
    }

    @Override
    protected void reloadFirstPage() {
        // When a view model is set, onViewModelChanged stores the same pair again and loads the
        // first page. Unlike the base version, showPage(0) is not called.
        if (instrumentViewModel == null) {
            loadNewsPage(null, false);
        } else {
            onViewModelChanged(instrumentViewModel);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(instrumentWatchSubscription);
        Disposables.dispose(instrumentSubscription);
    }

    @Override
    public void onAppear() {
        super.onAppear();
        // The bus subscription is set up before the instrument watch, and both start after the
        // base class's update subscription.
        subscribeToInstrument();
        watchInstrument();
    }

    @Override
    public String getTrackingName() {
        return "NewsOverview";
    }

    public void setNewsLoader(NewsService newsLoader) {
        this.newsLoader = newsLoader;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    private static boolean isSameInstrument(Pair2<StringPair, String> change) throws Exception {
        // contentEquals compares characters, so equal strings held in different instances still
        // match.
        return change.getFirst().getFirst().contentEquals(change.getSecond());
    }

    private void onInstrumentEvent(Pair2<StringPair, String> change) throws Exception {
        this.onViewModelChanged(change.getFirst());
    }

    /**
     * This empty handler keeps an error from surfacing as RxJava's missing-handler exception, but
     * the subscription still ends.
     */
    private static void ignoreError(Throwable error) throws Exception {

    }
}
