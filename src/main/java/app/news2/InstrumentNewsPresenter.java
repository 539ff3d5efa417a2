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

import io.reactivex.subjects.a_2;

import j8.b_2;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the news of the instrument received from the instrument subject.
 */
@SuppressLint("LogNotTimber")
public class InstrumentNewsPresenter extends NewsOverviewPresenter {

    protected Instrument instrument;
    private StringPair instrumentViewModel;
    private NewsService newsLoader;

    private a_2<Instrument> instrumentSubject;

    private b_2 instrumentWatchSubscription;
    private b_2 instrumentSubscription;
    private int pageSize;

    @Inject
    public InstrumentNewsPresenter(MarketRepository newsService, RxBus bus, CompositeTracker tracker,
                                   @Named("instrumentBehaviorSubject") a_2<Instrument> instrumentSubject) {
        super(newsService, bus, tracker);
        this.instrumentSubject = instrumentSubject;
    }

    /**
     * A non-zero id loads the first page. An id of 0 with a deep link does nothing. Every other
     * case, including no instrument or no base data, logs and calls subscribe().
     */
    private void reloadInstrumentData() {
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

    /**
     * A set view model switches fetchNewsList to the loader's getNews path. Loading restarts from
     * the first page.
     */
    private void onViewModelChanged(StringPair instrumentViewModel) {
        this.instrumentViewModel = instrumentViewModel;
        loadNewsPage(null, false);
    }

    private void watchInstrument() {
        // Once an instrument has arrived, later onAppear calls do not watch the subject again.
        if (instrument == null) {

            instrumentWatchSubscription = instrumentSubject.h0(t8.a_2.a())
                    .d0(InstrumentNewsPresenter.this::onInstrumentChanged);
        }
    }

    private void subscribeToInstrument() {
        Disposables.dispose(instrumentSubscription);
        // Pairs each StringPair event with messageSubject and keeps only pairs that pass
        // isSameInstrument. Errors are ignored.
        instrumentSubscription = repository5.ofType(StringPair.class)
                .s0(this.messageSubject, Pair2::new)
                .E(InstrumentNewsPresenter::isSameInstrument)
                .h0(t8.a_2.b())
                .W(i8.a_2.a())
                .e0(InstrumentNewsPresenter.this::onInstrumentEvent, InstrumentNewsPresenter::ignoreError);
    }

    @Override
    protected g8.g_2<JsonNewsList> fetchNewsList(Date date) {
        // Returns null until an instrument with base data exists. loadNewsPage then loads nothing.
        if (instrument == null) return null;
        if (instrument.baseData() == null) return null;
        BaseData baseData = instrument.baseData();
        if (baseData == null) return null;
        int instrumentId = baseData.id();
       g8.g_2<JsonNewsList> result = null;
        // Without a view model, the loader is tried first. If it is absent or returns null,
        // newsService is used, with 20 per page plus the configured pageSize, which is 0 if unset.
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
            // With a view model, only the loader is used. Without a loader the result stays null
            // and nothing loads.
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
        // Unlike the base version, this does not reset the list position.
        if (instrumentViewModel == null) {
            loadNewsPage(null, false);
        } else {
            onViewModelChanged(instrumentViewModel);
        }
    }

    @Override
    public void unsubscribe() {
        // Instrument subscriptions are dropped too. onAppear subscribes again.
        super.unsubscribe();
        Disposables.dispose(instrumentWatchSubscription);
        Disposables.dispose(instrumentSubscription);
    }

    @Override
    public void onAppear() {
        // The base class subscribes to AnalysisEvent first, then instrument events, then the
        // subject.
        super.onAppear();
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


    /**
     * Passes when the StringPair's first string has the same characters as the paired message.
     */
    private static boolean isSameInstrument(Pair2<StringPair, String> change) throws Exception {
        return change.getFirst().getFirst().contentEquals(change.getSecond());
    }

    private void onInstrumentEvent(Pair2<StringPair, String> change) throws Exception {
        this.onViewModelChanged(change.getFirst());
    }

    private static void ignoreError(Throwable error) throws Exception {

    }
}
