/*
 * Picks the recommendation summary and the price target summary out of the loaded instrument's
 * facts and hands them to a RecommendationView. When the parent reports an instrument,
 * loadSummaries subscribes to stateObservable and keeps only RecommendationView states. It looks
 * both tables up by ident on the computation scheduler and delivers them on the main thread.
 * showSummaries then clears the view's recommendation rows and adds summary, trends and price
 * target in that order. Only one load subscription is kept; a new load or unsubscribe disposes it.
 */
package app.sharedetail;

import android.text.TextUtils;

import app.base.InstrumentPresenter;
import app.base.PresenterView;
import app.core.Disposables;
import app.core.Pair2;
import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import logging.Logger;

import mainthread.MainThreadScheduler;

import schedulers.IoScheduler;

public class RecommendationPresenter extends InstrumentPresenter<RecommendationView> {

    private Disposable loadSubscription;

    /**
     * Combines the summaries.
     */
    private ObservableSource combineSummaries(List list, PresenterView view) throws Exception {
        // Either table may be null when no fact carries its ident; showSummaries skips a null
        // table.
        final TableInfo recommendation = findByIdent(list, "estimatesrecommendation");
        final TableInfo priceTarget = findByIdent(list, "pricetargetsummary");
        return Observable.just(new Pair2<>((RecommendationView) view, new Pair2<>(recommendation, priceTarget)));
    }

    /**
     * Show the summaries.
     */
    private void showSummaries(Pair2 react) throws Exception {
        RecommendationView view = (RecommendationView) react.getFirst();
        TableInfo recommendation = (TableInfo) ((Pair2) react.getSecond()).getFirst();
        TableInfo priceTarget = (TableInfo) ((Pair2) react.getSecond()).getSecond();
        // Clearing first keeps a repeated state emission from stacking a second set of rows.
        view.clearRecommendations();
        if (recommendation != null) {
            // The summary must come before the trends, because the adapter puts trends at index 1
            // only when the summary already sits at index 0.
            view.showRecommendationSummary(recommendation);
            view.showRecommendationTrends(recommendation);
        }
        if (priceTarget != null) {
            BaseData data = instrument.baseData();
            if (data != null) {
                String name = data.name();
                List<KeyValue> values = priceTarget.values();
                if (!TextUtils.isEmpty(name) && values != null) {
                    // add instrument name to list
                    KeyValue nameRow = KeyValue.builder().extra(name).build();
                    // The check keeps a second pass over a list that already holds the name row
                    // from adding another one.
                    if (!values.contains(nameRow)) {
                        values.add(nameRow);
                    }
                }
            }
            // Shown last, so it lands after summary and trends. Example: with no objectives, items
            // is [summary, trends], so the table is appended at index 2.
            view.showPriceTarget(priceTarget);
        }
    }

    /**
     * Loads the summaries.
     */
    private void loadSummaries(List<TableInfo> list) {
        // A new instrument replaces the pending lookup instead of running a second one.
        Disposables.dispose(loadSubscription);
        loadSubscription = stateObservable()
                .filter((view) -> isRecommendationView(view))
                .subscribeOn(IoScheduler.computation())
                .flatMap((view) -> combineSummaries(list, view))
                .observeOn(MainThreadScheduler.get())
                .subscribe(
                        (summaries) -> showSummaries((Pair2) summaries),
                        (error) -> Logger.warn((Throwable) error)
                )
                ;
    }

    /** Finds the {@link TableInfo} given an ident and a list of info's **/
    private TableInfo findByIdent(List<TableInfo> infoList, String ident) {
        // Returns the first entry whose ident matches exactly. A null or empty list, an empty
        // ident, null entries and entries without an ident give no match, and the result is null.
        if (infoList != null && infoList.size() > 0 && !TextUtils.isEmpty(ident)) {
            for (TableInfo info : infoList) {
                if (info != null) {
                    String infoIdent = info.ident();
                    if (!TextUtils.isEmpty(infoIdent) && ident.equals(infoIdent)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public synchronized void unsubscribe() {
        // The load is disposed before the parent's own subscriptions.
        Disposables.dispose(loadSubscription);
        super.unsubscribe();
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        if (this.instrument != null) {
            // Reads the presenter's own instrument field rather than the argument, and does
            // nothing while that field is null.
            loadSummaries(this.instrument.facts());
        }
    }

    @Inject
    public RecommendationPresenter(MarketRepository repository, CompositeTracker tracker,
                                   @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> behaviorSubject) {
        super(repository, tracker, behaviorSubject);
    }

    private static boolean isRecommendationView(PresenterView view) throws Exception {
        return view != null && view instanceof RecommendationView;
    }

    @Override
    public String getTrackingName() {
        return null;
    }

    @Override
    public TrackingInfoProvider getTrackingInstrument() {
        return null;
    }
}
