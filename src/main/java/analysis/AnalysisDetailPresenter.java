/*
 * Loads one analysis by id, then its instrument, turns their numbers into display strings and
 * hands them to the view. loadAnalysis fetches the analysis on the io scheduler and stores it.
 * loadInstrumentForAnalysis then fetches the instrument and stores it, and only after that does
 * publishDetails format both and post the result to the main thread. The analysis and instrument
 * fields are shared state read by publishDetails, refreshList and getTrackingScreen. Event bus
 * subscriptions made in onAppear trigger reloads, and unsubscribe disposes every stream.
 */
package analysis;

import android.text.TextUtils;

import app.core.Disposables;
import app.core.RxBus;
import app.core.NumberFormatter;
import app.holder.AnalysisEvent;
import app.holder.AnalysisHolder;
import app.holder.BooleanHolder;
import app.instrument.InstrumentTrackingInfo;
import io.reactivex.Observable;
import logging.Logger;
import app.market.InstrumentLabels;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AnalysisDetailPresenter extends MainMenuPresenter<AnalysisDetailView> {

    /**
     * When false, the average target line shows "-" instead of a formatted value.
     */
    private boolean showAverageTarget;
    /**
     * Id requested by loadAnalysis; set it with setAnalysisId before loading, or let
     * onAnalysisEvent set it from an incoming analysis.
     */
    private int analysisId;
    /**
     * Last loaded analysis; while it is null, publishDetails reports no data and refreshList shows
     * nothing.
     */
    private JsonAnalysis analysis;
    /**
     * Last loaded instrument; its base data feeds the bid lines, the instrument list and tracking,
     * each of which falls back while this is null.
     */
    private Instrument instrument;

    /**
     * One Disposable per stream; each method that starts a stream disposes its own earlier one
     * first, so at most one of each kind is active.
     */
    private Disposable detailSubscription;
    private Disposable listSubscription;
    private Disposable instrumentSubscription;
    private Disposable analysisSubscription;
    private Disposable reloadSubscription;

    @Inject
    protected AnalysisDetailPresenter(final UserSessionManager userSession,
                                      final MarketRepository repository,
                                      final CompositeTracker tracker,
                                      final RxBus eventBus,
                                      final Observable<List<Integer>> layoutSections) {
        super(userSession, repository, tracker, eventBus, layoutSections);
    }

    public void setAnalysisId(final int analysisId) {
        this.analysisId = analysisId;
    }

    public void setShowAverageTarget(final boolean showAverageTarget) {
        this.showAverageTarget = showAverageTarget;
    }

    /**
     * Disposes any earlier detail request so only one is in flight. The analysis field is assigned
     * in doOnNext, before the instrument request starts.
     */
    public void loadAnalysis(final boolean showProgress) {
        Disposables.dispose(detailSubscription);

        // Results arrive on the computation scheduler, so the instrument request and
        // publishDetails run off the main thread and every view call is posted back.
        detailSubscription = repository.getAnalysis(analysisId)
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.computation())
                .doOnNext(this::storeAnalysis)
                .subscribe(analysis -> loadInstrumentForAnalysis(showProgress, analysis), this::onLoadError);
    }

    private void loadInstrumentForAnalysis(final boolean showProgress, final JsonAnalysis analysis) throws Exception {
        if (analysis != null) {
            // A new instrument request replaces any earlier one that is still running.
            Disposables.dispose(instrumentSubscription);

            instrumentSubscription = repository.getInstrument(1, analysis.instrumentId(), null, null)
                    .subscribeOn(IoScheduler.io())
                    .flatMap(instrument -> fetchInstrument(showProgress, instrument))
                    .subscribe(this::onInstrumentLoaded, this::onInstrumentError);
        }
    }

    /**
     * Stores the instrument before re-emitting it unchanged, so publishDetails, reached downstream
     * through onInstrumentLoaded, sees it; refreshTracked runs only when the caller asked for
     * progress.
     */
    private ObservableSource<Instrument> fetchInstrument(final boolean showLoading, final Instrument instrument) throws Exception {
        this.instrument = instrument;

        if (showLoading) {
            refreshTracked();
        }

        return Observable.just(instrument);
    }

    /**
     * The emitted value is ignored because fetchInstrument has already stored it in the field.
     */
    private void onInstrumentLoaded(final Instrument instrument) throws Exception {
        publishDetails();
    }

    /**
     * View work is posted to the main thread because this callback runs on a background scheduler.
     */
    private void onInstrumentError(final Throwable error) throws Exception {
        MainThreadScheduler.get().post(this::showLoadingFailed);
    }

    private void storeAnalysis(final JsonAnalysis analysis) throws Exception {
        this.analysis = analysis;
    }

    /**
     * A failed analysis load only stops the refresh indicator, whereas a failed instrument load
     * shows the loading-failed state.
     */
    private void onLoadError(final Throwable error) throws Exception {
        MainThreadScheduler.get().post(this::hideProgressOnLoadError);
    }

    /**
     * The earlier list subscription is disposed even when no analysis is loaded. Section ids are
     * delivered on the main thread, and showInstrumentList also needs a loaded instrument.
     */
    public void refreshList() {
        Disposables.dispose(listSubscription);

        if (analysis != null) {
            listSubscription = visibleSectionIds
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(this::showInstrumentList);
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Releases the streams of this presenter after the base class has detached.
        unsubscribe();
    }

    @Override
    public void unsubscribe() {
        // Disposes the inherited subscriptions first, then each of the five streams held here.
        super.unsubscribe();

        Disposables.dispose(detailSubscription);
        Disposables.dispose(listSubscription);
        Disposables.dispose(instrumentSubscription);
        Disposables.dispose(reloadSubscription);
        Disposables.dispose(analysisSubscription);
    }

    /**
     * The raw list from visibleSectionIds goes to the view together with the current instrument.
     */
    private void showInstrumentList(final List list) throws Exception {
        if (instrument != null) {
            getView().openTalraRen(instrument, list);
        }
    }

    @Override
    public String getTrackingName() {
        return "AnalysisDetail";
    }

    /**
     * Runs on a background thread after the instrument stream emits, so it only builds strings and
     * posts them. Empty strings become "-" or null, and a zero number is read as unknown.
     */
    private void publishDetails() {
        if (analysis != null) {
            final String analyst = analysis.analyst();
            final String teaser = analysis.content();
            String overallRating = analysis.rating();
            final String currency = analysis.currency();
            final double averageCourseTarget = analysis.averageCourseTarget();
            final double courseTarget = analysis.courseTarget();
            final double baseCourse = analysis.baseCourse();
            String previousRating = analysis.previousRating();

            if (TextUtils.isEmpty(previousRating)) {
                previousRating = "-";
            }

            StringBuilder builder = new StringBuilder();

            // nameInfo joins analyst and rating as "Analyst: Rating". With only a rating it starts
            // with ": ", and an empty rating is passed on as null.
            if (!TextUtils.isEmpty(analyst)) {
                builder.append(analyst);
            }

            if (!TextUtils.isEmpty(overallRating)) {
                builder.append(": ");
                builder.append(overallRating);
            } else {
                overallRating = null;
            }

            final String nameInfo = builder.toString();
            builder.setLength(0);

            // Values strictly between -10 and 10 get four decimals and all others two, so 5.5 uses
            // format4Decimals while 10 and 123.4 use format2Decimals.
            if (baseCourse < 10 && baseCourse > -10) {
                builder.append(NumberFormatter.format4Decimals(baseCourse));
            } else {
                builder.append(NumberFormatter.format2Decimals(baseCourse));
            }

            if (!TextUtils.isEmpty(currency)) {
                builder.append(' ');
                builder.append(currency);
            }

            final String courseInfo = builder.toString();
            builder.setLength(0);

            // Percent change from base to target: a base of 50 and a target of 60 give 60 / 0.5 -
            // 100 = 20, shown with two decimals and "%". A zero base would divide by zero and a
            // zero target means none, so either one shows "-".
            if (baseCourse != 0 && courseTarget != 0) {
                builder.append(NumberFormatter.format2Decimals((courseTarget / (baseCourse / 100.0) - 100)));
                builder.append('%');
            } else {
                builder.append('-');
            }

            final String courseDiffInfo = builder.toString();
            builder.setLength(0);

            // A zero target is treated as missing; otherwise it follows the same four-or-two
            // decimal rule and currency suffix as the base course.
            if (courseTarget != 0) {
                if (courseTarget < 10 && courseTarget > -10) {
                    builder.append(NumberFormatter.format4Decimals(courseTarget));
                } else {
                    builder.append(NumberFormatter.format2Decimals(courseTarget));
                }
                if (!TextUtils.isEmpty(currency)) {
                    builder.append(' ');
                    builder.append(currency);
                }
            } else {
                builder.append('-');
            }

            final String courseTargetInfo = builder.toString();
            builder.setLength(0);

            if (showAverageTarget) {
                // The average target always uses two decimals, and a zero average is still
                // formatted while the flag is on.
                builder.append(NumberFormatter.format2Decimals(averageCourseTarget));
                if (!TextUtils.isEmpty(currency)) {
                    builder.append(' ');
                    builder.append(currency);
                }
            } else {
                builder.append('-');
            }

            final String avgCourseTargetInfo = builder.toString();
            builder.setLength(0);

            String bidInfo = null;
            String bidDiffInfo = null;

            // Both bid strings stay null until an instrument with base data is loaded.
            if (instrument != null) {
                final BaseData baseData = instrument.baseData();

                if (baseData != null) {
                    builder.append(NumberFormatter.format2Decimals(baseData.bid()));
                    if (!TextUtils.isEmpty(currency)) {
                        builder.append(' ');
                        builder.append(currency);
                    }

                    bidInfo = builder.toString();
                    builder.setLength(0);

                    // Same percent formula measured against the bid: a target of 60 and a bid of
                    // 40 give 60 / 0.4 - 100 = 50. Unlike the base check, a negative bid also
                    // yields "-".
                    if (courseTarget != 0 && baseData.bid() > 0) {
                        builder.append(NumberFormatter.format2Decimals((courseTarget / (baseData.bid() / 100.0) - 100)));
                        builder.append('%');
                    } else {
                        builder.append('-');
                    }

                    bidDiffInfo = builder.toString();
                }
            }

            // All ten strings travel to the main thread in one AnalysisDetailModel together with
            // this presenter, so the view receives them as a single set.
            MainThreadScheduler.get().post(new AnalysisDetailModel(this, nameInfo, teaser, overallRating, courseInfo,
                    courseDiffInfo, courseTargetInfo, previousRating,
                    bidInfo, bidDiffInfo, avgCourseTargetInfo));
        } else {
            // Without an analysis the refresh indicator is simply stopped.
            MainThreadScheduler.get().post(this::hideProgressNoData);
        }
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // Each tracking value falls back to null when the analysis or the base data is missing,
        // and the screen type name is lowercased with the default locale.
        final BaseData baseData = instrument != null ? instrument.baseData() : null;

        return new InstrumentTrackingInfo(TrackingInfoProvider.ScreenType.Analysis.toString().toLowerCase(Locale.getDefault()),
                analysis != null ? Integer.toString(analysis.id()) : null,
                baseData != null ? InstrumentLabels.instrumentTypeKey(baseData.instrumentType()) : null,
                baseData != null ? baseData.valor() : null,
                baseData != null ? baseData.name() : null);
    }

    @Override
    public void onAppear() {
        super.onAppear();

        // Each call disposes and recreates both bus subscriptions, so repeated appearances do not
        // stack listeners.
        subscribeRefreshEvents();
        subscribeAnalysisEvents();
    }

    private void showLoadingFailed() {
        getView().showLoadingFailed();
    }

    private void hideProgressOnLoadError() {
        getView().setRefreshing(false);
    }

    private void hideProgressNoData() {
        getView().setRefreshing(false);
    }

    private void subscribeRefreshEvents() {
        Disposables.dispose(reloadSubscription);

        // Any AnalysisEvent reloads the current id without the progress flag.
        reloadSubscription = eventBus.ofType(AnalysisEvent.class)
                .subscribeOn(IoScheduler.io())
                .subscribe(this::onRefreshRequested);
    }

    private void subscribeAnalysisEvents() {
        Disposables.dispose(analysisSubscription);

        // AnalysisHolder events swap in a new analysis; errors are logged and end the refresh
        // indicator.
        analysisSubscription = eventBus.ofType(AnalysisHolder.class)
                .subscribeOn(IoScheduler.computation())
                .subscribe(this::onAnalysisEvent, this::onAnalysisEventError);
    }

    private void onAnalysisEventError(final Throwable error) throws Exception {
        Logger.i(error);

        MainThreadScheduler.get().post(this::hideProgressOnError);
    }

    private void hideProgressOnError() {
        getView().setRefreshing(false);
    }

    /**
     * Takes the analysis and its id from the event and reloads. The holder's flag becomes
     * showProgress, so refreshTracked runs once the instrument arrives. A null holder or null
     * analysis is ignored.
     */
    private void onAnalysisEvent(final AnalysisHolder holder) throws Exception {
        if (holder != null) {
            JsonAnalysis analysis = holder.getAnalysis();
            boolean showLoading = holder.getFlag();

            if (analysis != null) {
                this.analysis = analysis;
                setAnalysisId(analysis.id());
                loadAnalysis(showLoading);
            }
        }
    }

    private void onRefreshRequested(final AnalysisEvent event) throws Exception {
        loadAnalysis(false);
    }

    public void publishRefresh(final boolean showProgress) {
        // Posts a BooleanHolder carrying the flag on the shared event bus, for whichever listeners
        // take that type.
        eventBus.post(new BooleanHolder(showProgress));
    }

    // Forwards the formatted values to the view of the given presenter.
    public static void deliverDetails(final AnalysisDetailPresenter presenter, final String nameInfo,
                                      final String teaser, final String overallRating, final String courseInfo,
                                      final String courseDiffInfo, final String courseTargetInfo,
                                      final String previousRating, final String bidInfo, final String bidDiffInfo,
                                      final String avgCourseTargetInfo) {
        presenter.showDetails(nameInfo, teaser, overallRating, courseInfo, courseDiffInfo, courseTargetInfo,
                previousRating, bidInfo, bidDiffInfo, avgCourseTargetInfo);
    }

    private void showDetails(final String nameInfo, final String teaser, final String overallRating,
                             final String courseInfo, final String courseDiffInfo, final String courseTargetInfo,
                             final String previousRating, final String bidInfo, final String bidDiffInfo,
                             final String avgCourseTargetInfo) {
        // Binds the ten strings to the view in the same order in which publishDetails built them.
        getView().bindAnalysis(nameInfo, teaser, overallRating, courseInfo, courseDiffInfo, courseTargetInfo,
                previousRating, bidInfo, bidDiffInfo, avgCourseTargetInfo);
    }
}
