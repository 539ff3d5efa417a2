/*
 * Drives the instrument header. reloadInstrument picks a repository lookup from the base data, and
 * loadInstrument runs it on the IO scheduler and binds the result on the main thread.
 * onInstrumentLoaded then pairs each later view state with the loaded instrument to rebind or
 * refresh it. Bus events are joined with the latest view to set trade-state visibility and the
 * refresh flag and to swap in a new instrument, while a separate string stream stores the tracking
 * title. Each stream keeps its own Disposable, which is disposed before resubscribing or in
 * unsubscribe.
 */
package app.talraren;

import android.text.TextUtils;

import app.base.InstrumentPresenter;
import app.base.PresenterView;
import app.core.Disposables;
import app.core.RxBus;
import app.core.Pair2;
import app.holder.TalraRenEvent;
import app.instrument.InstrumentView;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.subjects.BehaviorSubject;
import mainthread.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import logging.Logger;

import observers.ConsumerObserver;

import schedulers.IoScheduler;

/**
 * Loads an instrument by id, deep link or ISIN and binds it to an InstrumentView. It also applies
 * TalraRenEvent states taken from the event bus.
 */
public class TalraRenPresenter extends InstrumentPresenter<InstrumentView> {

  /**
   * Realtime quote source disposed by stopStreaming, which checks it for null first.
   */
  private final RealtimeQuoteManager streamRepository;
  /**
   * Source of selected interval ids that the fragment reads when the container is clicked.
   */
  private Observable<List<Integer>> selectedIdsSubject;
  /**
   * There is one Disposable per stream, so loads, post-load rebinding, bus states and quotes can
   * each be replaced or cancelled on their own.
   */
  private Disposable loadSubscription;
  private Disposable refreshSubscription;
  private Disposable stateSubscription;
  /**
   * Set from each TalraRenEvent and cleared by stopStreaming; fetchOnRefresh calls
   * refreshInstrument only while it is true.
   */
  private boolean refreshNeeded;
  private Disposable quoteSubscription;
  /**
   * Latest value from the repository string stream, returned as the tracking name; it stays null
   * until the first value arrives.
   */
  private String title;
  /**
   * Event bus that observeStates filters for TalraRenEvent messages.
   */
  private RxBus dataRepository;

  /**
   * The repository, tracker and named instrument subject go to the base presenter; the remaining
   * dependencies are kept here.
   */
  @Inject
  TalraRenPresenter(
          MarketRepository repository,
          CompositeTracker tracker,
          RxBus dataRepository,
          RealtimeQuoteManager streamRepository,
          Observable<List<Integer>> selectedIdsSubject,
          @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject
  ){
    super(repository, tracker, instrumentBehaviorSubject);
    this.dataRepository = dataRepository;
    this.streamRepository = streamRepository;
    this.selectedIdsSubject = selectedIdsSubject;
  }

  /**
   * Returns the pair unchanged as a one-element stream; first, if the pair holds an instrument
   * with base data, the view is an InstrumentView and refreshNeeded is set, it calls
   * refreshInstrument. It runs on the IO scheduler inside onInstrumentLoaded.
   */
  private ObservableSource<Pair2<Instrument, PresenterView>> fetchOnRefresh(Pair2<Instrument, PresenterView> stateWithInstrument) throws Exception {
    Instrument instrument = stateWithInstrument.getFirst();
    if(instrument != null && instrument.baseData() != null && InstrumentView.class.isAssignableFrom(stateWithInstrument.getSecond().getClass())) {
      if(refreshNeeded){
        refreshInstrument();
      }
    }
    return Observable.just(stateWithInstrument);
  }

  /**
   * Binds the instrument when it has base data and the view is an InstrumentView; otherwise,
   * including when the instrument is null, it only asks the view to refresh.
   */
  private static void dispatchInstrument(Pair2<Instrument, PresenterView> stateWithInstrument) throws Exception {
    Instrument instrument = stateWithInstrument.getFirst();
    if(instrument != null && instrument.baseData() != null && InstrumentView.class.isAssignableFrom(stateWithInstrument.getSecond().getClass())) {
      ((InstrumentView) stateWithInstrument.getSecond()).bindInstrument(instrument);
    } else {
      stateWithInstrument.getSecond().refresh();
    }
  }

  /**
   * Builds the pair as (view, event), with the view cast to InstrumentView or set to null for
   * other PresenterView types; applyViewState reads the pair in this order.
   */
  private static Pair2 createViewState(TalraRenEvent analysisDetailView, PresenterView presenterView) throws Exception {
    InstrumentView instrumentView = InstrumentView.class.isAssignableFrom(presenterView.getClass()) ? (InstrumentView) presenterView : null;
    return new Pair2(instrumentView, analysisDetailView);
  }

  /**
   * Expects the latest view to be an InstrumentView, because setTradeStateVisible is called on it
   * directly.
   */
  private void applyViewState(Pair2<InstrumentView, TalraRenEvent> value) throws Exception {
    InstrumentView instrumentView  = value.getFirst();
    TalraRenEvent viewState = value.getSecond();
    // A null event is ignored; otherwise the refresh flag and trade-state visibility are copied
    // before any instrument swap.
    if(viewState != null) {
      Instrument instrument = viewState.getInstrument();
      refreshNeeded = viewState.isRefreshNeeded();
      instrumentView.setTradeStateVisible(viewState.isTradeStateVisible());
      // A non-null instrument in the event replaces the current one and triggers a full reload
      // through reloadInstrument.
      if (instrument != null) {
        this.instrument = instrument;
        reloadInstrument();
      }
    }
  }

  /**
   * Refreshes the attached view, if any, and logs the error; RxJava ends stateSubscription after
   * onError, so later events are not applied until subscribeInstrument runs again.
   */
  private void handleStateError(Throwable error) throws Exception {
    PresenterView view = getView();
    if(view != null){
      view.refresh();
    }
    Logger.log(error);
  }

  /**
   * Replaces any earlier load, fetches on the IO scheduler and delivers the result on the main
   * thread.
   */
  private void loadInstrument(Observable<Instrument> instrumentObservable) {
    Disposables.dispose(loadSubscription);
    this.loadSubscription = instrumentObservable
        .subscribeOn(IoScheduler.io())
        .observeOn(MainThreadScheduler.get())
        .subscribeWith(new ConsumerObserver<Instrument>() {
          @Override
          public void onNext(Instrument instrument) {
            // Results without base data, or those arriving when no view is attached, are dropped.
            if(instrument != null && instrument.baseData() != null && TalraRenPresenter.this.getView() != null) {
              TalraRenPresenter.this.getView().bindInstrument(instrument);
            }
          }

          // On failure, the view is bound with an empty built instrument and the limit container
          // is hidden; subscribe() runs afterwards whether or not a view is attached.
          @Override
          public void onError(Throwable error) {
            Logger.log(error);
            if (getView() != null) {
              TalraRenPresenter.this.getView().bindInstrument(Instrument.builder().build());
              // The hide is scheduled rather than called directly, so it runs after the current
              // main-thread work, including the bind above.
              MainThreadScheduler.get().schedule(this::hideLimitButton);
            }
            TalraRenPresenter.this.subscribe();
          }

          private void hideLimitButton() {
            getView().setLimitVisible(false);
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Pairs each TalraRenEvent with the most recent view state; withLatestFrom drops any event that
   * arrives before stateObservable has emitted. Results are applied on the main thread.
   */
  private void observeStates() {
    stateSubscription = dataRepository.ofType(TalraRenEvent.class)
            .withLatestFrom(stateObservable(), TalraRenPresenter::createViewState)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.get())
            .subscribe(this::applyViewState, this::handleStateError);
  }

  /**
   * The current instrument must be non-null here; if it has no base data, nothing happens.
   */
  public void reloadInstrument() {
    BaseData baseData = instrument.baseData();
    if (baseData != null) {
      int instrumentType = baseData.instrumentType();
      String domesticIndicator = baseData.currency();
      int instrumentId = baseData.id();
      String deepLink = baseData.deepLink();
      String isin = baseData.isin();

      Observable<Instrument> instrumentObservable = null;

      // Lookup keys are tried in priority order: a non-zero id, then a non-empty deep link with
      // flag FALSE, then a non-empty ISIN with flag TRUE. For example, id 0 with an empty deep
      // link and a non-empty ISIN takes the third branch.
      if (instrumentId != 0) {
        instrumentObservable = repository.getInstrument(instrumentType, instrumentId, domesticIndicator, null);
      } else if (!TextUtils.isEmpty(deepLink)) {
        instrumentObservable = repository.getInstrumentQuoteWithFlag(instrumentType, deepLink, domesticIndicator, null, Boolean.FALSE);
      } else if (!TextUtils.isEmpty(isin)) {
        instrumentObservable = repository.getInstrumentQuoteWithFlag(instrumentType, isin, domesticIndicator, null, Boolean.TRUE);
      }

      if (instrumentObservable != null) {
        loadInstrument(instrumentObservable);
        return;
      }
      // When no key is usable, the container is hidden and the view refreshed; getView() is not
      // null-checked, so a view must be attached.
      getView().setLimitVisible(false);
      getView().refresh();
    }
  }

  /**
   * Replaces the previous subscription. Delivery stays on the IO scheduler because setTitle only
   * stores a field and touches no view. ignoreError swallows errors, and the stream then ends.
   */
  public void subscribeToQuotes() {
    Disposables.dispose(quoteSubscription);
    quoteSubscription = repository.getStringStream()
        .subscribeOn(IoScheduler.io())
        .observeOn(IoScheduler.io())
        .subscribe(this::setTitle, TalraRenPresenter::ignoreError);
  }

  /**
   * Clears refreshNeeded so fetchOnRefresh stops refreshing while the fragment is paused, then
   * disposes the realtime quote manager; quoteSubscription itself is disposed only in unsubscribe.
   */
  public void stopStreaming() {
    refreshNeeded = false;
    if(streamRepository != null){
      streamRepository.dispose();
    }
  }

  /**
   * Hides the limit container; the cast expects every rendered view to be an InstrumentView.
   */
  @Override
  protected void renderState(PresenterView view) {
    InstrumentView instrumentView = (InstrumentView) view;
    if(instrumentView != null){
      instrumentView.setLimitVisible(false);
    }
  }

  /**
   * Disposes the refresh, state and quote streams after the base class cleanup has run.
   */
  @Override
  public void unsubscribe(){
    super.unsubscribe();
    Disposables.dispose(refreshSubscription);
    Disposables.dispose(stateSubscription);
    Disposables.dispose(quoteSubscription);
  }

  /**
   * Runs the base subscription first and then starts observing TalraRenEvent messages.
   */
  @Override
  public void subscribeInstrument(){
    super.subscribeInstrument();
    observeStates();
  }

  private void setTitle(String title) throws Exception {
    this.title = title;
  }

  /**
   * Discards quote-stream errors without logging them.
   */
  private static void ignoreError(Throwable throwable) throws Exception {
  }

  /**
   * Wraps the instrument and view as a one-element stream for the flatMap in onInstrumentLoaded.
   */
  private static ObservableSource<Pair2<Instrument, PresenterView>> loadStateFor(Instrument instrument, PresenterView view) throws Exception {
    return Observable.just(new Pair2<>(instrument, view));
  }

  /**
   * On an error in the refresh chain, resubscribes through the base class; the error itself is not
   * logged.
   */
  private void onInstrumentError(Throwable throwable) throws Exception {
    subscribe();
  }

  /**
   * Subscribes to the ids source on the IO scheduler; the fragment moves results to the main
   * thread.
   */
  public Observable<List<Integer>> getSelectedIds() {
    return selectedIdsSubject.subscribeOn(IoScheduler.io());
  }

  @Override
  public String getTrackingName() {
    return title;
  }

  @Override
  public TrackingInfoProvider getTrackingInstrument() {
    return null;
  }

  /**
   * Rebuilds the refresh chain: each view state emitted afterwards is paired with this instrument
   * on the IO scheduler and passed through fetchOnRefresh. dispatchInstrument then binds or
   * refreshes it on the main thread, and errors go to onInstrumentError.
   */
  @Override
  protected void onInstrumentLoaded(Instrument instrument) {
    Disposables.dispose(refreshSubscription);
    refreshSubscription = stateObservable()
        .observeOn(IoScheduler.io())
        .flatMap(presenterView -> loadStateFor(instrument, presenterView))
        .flatMap(this::fetchOnRefresh)
        .observeOn(MainThreadScheduler.get())
        .subscribe(TalraRenPresenter::dispatchInstrument, this::onInstrumentError);
  }

  /**
   * Current instrument, which the fragment reads for saving state and for navigation.
   */
  public Instrument getInstrument(){
    return instrument;
  }

  /**
   * Only stores the instrument; callers run reloadInstrument to fetch its data.
   */
  public void setInstrument(Instrument instrument){
    this.instrument = instrument;
  }
}
