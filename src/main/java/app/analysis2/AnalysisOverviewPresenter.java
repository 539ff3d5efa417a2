package app.analysis2;

import app.news.AnalysisDelegateSource;

import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.data.model.JsonAnalysisList;

import app.holder.AnalysisEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import app.core.Disposables;
import app.core.RxBus;

import app.base.DataPresenter;

import app.market2.MarketRepository;

import app.detail.launcher.AnalysisDetailLauncher;
import timber.log.Timber;

/**
 * Loads pages of 20 analyses and reloads on every AnalysisEvent. It opens the selected analysis
 * from a timer task 500 ms after selection.
 */
public class AnalysisOverviewPresenter extends DataPresenter<AnalysisOverviewListView> {

	/**
	 * Kept apart from updateSubscription so that a new load disposes only the previous load.
	 */
	private Disposable listSubscription;

	private Disposable updateSubscription;

	private AnalysisDetailLauncher notifier;

    /**
     * Timer running the delayed task for {@link #selectedAnalysis}.
     */
	private Timer timer = new Timer();

    /**
     * Analysis passed to the launcher by the delayed task.
     */
    private volatile JsonAnalysis selectedAnalysis;
    /**
     * Task that runs on the timer thread, scheduled with a delay for
     * {@link #selectedAnalysis}.
     */
    private TimerTask pendingTask;

    //Remembers the argument key we used to load the analysis list. Will be used
    //to call {@link #loadAnalyses(Integer, Date, boolean)}.
    private int currentArgumentKey;

	/**
	 * Event bus; every {@link AnalysisEvent} reloads the list.
	 */
	private RxBus analysisRepository;

	@Inject
	protected AnalysisOverviewPresenter(RxBus analysisRepository, MarketRepository repository, de.oblefen.net.common.util.tracking.CompositeTracker tracker) {
		super(repository, tracker);

		this.analysisRepository = analysisRepository;

        // Created here rather than injected.
        this.notifier = new AnalysisDetailLauncher();
	}

	/**
	 * The first analysis of the first non-empty list becomes the default selection, and later
	 * lists keep it. The screen is tracked again only for loads given an explicit date.
	 */
	private ObservableSource<JsonAnalysisList> handleAnalysisList(boolean dateGiven, JsonAnalysisList analysisList) throws Exception {
		List<JsonAnalysis> analyses = analysisList.analyses();
		synchronized (this) {
			if (analyses != null && !analyses.isEmpty() && this.selectedAnalysis == null) {
				//Only initialize if we have no selected analysis yet.
				this.selectedAnalysis = analyses.get(0);
			}
		}

		if (dateGiven) {
			refreshTracked();
        }

        //Pass the analysis list on.
        return Observable.just(analysisList);
    }

    /**
     * Reloads the analysis list whenever an {@link AnalysisEvent} is posted.
     */
    private void subscribeToEvents() {
        // Disposing first keeps a single event subscription, even though onAppear runs repeatedly.
        Disposables.dispose(this.updateSubscription);

        this.updateSubscription = this.analysisRepository.ofType(AnalysisEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshEvent);
    }

    /**
     * Cancels the pending delayed task, if any.
     */
    public void cancelPendingNotification() {
        if (this.pendingTask != null) {
            //Stop the task before it has been executed.
            this.pendingTask.cancel();
            this.pendingTask = null;
        }
    }

    /**
     * Fetches an analysis list for the given argument key.
     *
     * @param argumentKey Key (qualified arguments) that will provide data for this load call.
     * @param date Date from which on to load the data, or null for now.
     * @param loadMore True if this load call is for a follow-up page.
     */
    public void loadAnalyses(Integer argumentKey, /*nullable*/Date date, final boolean loadMore) {
	    Date currentDate = date;
	    // Whether the caller passed a date decides later whether the screen is tracked again.
	    final boolean dateGiven = date != null;
	    if (currentDate == null) {
		    //No date given: load from now.
		    currentDate = new Date();
	    }
        //Remember the key for reloads.
        currentArgumentKey = argumentKey;

	    //Dispose a load that is still running.
        Disposables.dispose(this.listSubscription);

		// Page size. The date of the last item in a page starts the next page.
		int maxItems = 20;
		// Key 0 is sent as null.
		this.listSubscription = this.repository.getAnalysisList(argumentKey == 0 ? null : argumentKey, currentDate, maxItems)
				.subscribeOn(Schedulers.io())
				.flatMap(analysisList -> handleAnalysisList(dateGiven, analysisList))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(analysisList -> onAnalysesLoaded(loadMore, analysisList),
						throwable -> onLoadError(throwable));
	}

    /**
     * Called by the views if a user selects an item. Schedules the delayed task
     * for the selected analysis.
     *
     * @param analysis Selected analysis.
     * @param triggeredByUser True if the user itself scheduled the task
     *                        and not the presenter.
     */
    public void selectAnalysis(JsonAnalysis analysis, boolean triggeredByUser) {
    	// Set before scheduling so that the task opens this analysis.
    	synchronized (this) {
    		this.selectedAnalysis = analysis;
    	}
        scheduleNotification(triggeredByUser);
	}

    private void scheduleNotification(final boolean triggeredByUser) {
        // Only one task is pending at a time. A new selection restarts the 500 ms wait.
        cancelPendingNotification();

        this.pendingTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // selectedAnalysis is read when the task fires, so a selection made during the
                    // delay is the one opened. Catching everything keeps the Timer thread alive
                    // for later tasks.
                    AnalysisOverviewPresenter.this.notifier.openAnalysis(AnalysisOverviewPresenter.this.selectedAnalysis, triggeredByUser);
                } catch (Throwable e) {
                    Timber.e(e);
                }
            }
        };
        if (this.timer == null) {
            this.timer = new Timer();
        }
        this.timer.schedule(this.pendingTask, 500);
    }

	@Override
	public void detach() {
		super.detach();
		// Detaching also disposes both subscriptions.
		unsubscribe();
		cancelPendingNotification();
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	@Override
	public void unsubscribe() {
		super.unsubscribe();

        Disposables.dispose(this.listSubscription);
        Disposables.dispose(this.updateSubscription);
	}

    @Override
    public void onAppear() {
        super.onAppear();
        subscribeToEvents();
    }

    /**
     * The view receives loadMore as its triggeredByUser flag.
     */
    private void onAnalysesLoaded(boolean loadMore, JsonAnalysisList analysesList) throws Exception {
		//Pass the list to the view.
		getView().showAnalyses(analysesList, loadMore);
	}

    private void onLoadError(Throwable throwable) throws Exception {
        // A failed load calls subscribe(); showAnalyses is not called.
        subscribe();
    }

    private void onRefreshEvent(AnalysisEvent event) throws Exception {
        // Any event reloads the first page from now with the last used key.
        loadAnalyses(currentArgumentKey, null, false);
    }

    /**
     * Schedules the delayed task for the selected analysis without reloading the list.
     */
    public void scheduleNotificationNoReload() {
        scheduleNotification(false);
    }

	@Override
	public String getTrackingName() {
		return "AnalysisOverview";
	}

	@Override
	public de.oblefen.net.common.util.tracking.TrackingInfoProvider getTrackingScreen() {
		// The screen type name is lowercased using the default locale.
		return new AnalysisDelegateSource(de.oblefen.net.common.util.tracking.TrackingInfoProvider.ScreenType.Analysis.toString().toLowerCase(Locale.getDefault()));
	}
}
