/*
 * Drives the news detail instrument list by listening on the event bus for NewsHolder events and
 * keeping their NewsInfo. refresh wraps the info's instrument groups into one JsonInstrumentGroup
 * and hands it to the inherited loadGroups. subscribeInstrument starts listening, and unsubscribe
 * or detach stop it. getTrackingInstrument builds a NewsTrackingProvider from the latest news
 * info.
 */
package news.detail;

import androidx.annotation.Nullable;

import app.core.Disposables;
import app.core.RxBus;
import app.holder.NewsHolder;
import app.instrumentlist.ShareOverviewPresenter;
import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.BehaviorSubject;
import logging.Logger;

import observers.ConsumerObserver;

import schedulers.IoScheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NewsDetailPresenter extends ShareOverviewPresenter {

    private NewsInfo newsInfo;
    private Disposable disposable;

    @Inject
    public NewsDetailPresenter(MarketRepository marketRepository,
                               CompositeTracker trackers,
                               RxBus eventBus,
                               Observable<List<Integer>> instrumentIdsObservable,
                               @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentBehaviorSubject,
                               BehaviorSubject<JsonInstrumentGroup> selectedInstrumentGroupSubject) {
        super(marketRepository, trackers, eventBus, instrumentIdsObservable, instrumentBehaviorSubject, selectedInstrumentGroupSubject);
        // Sets the inherited screen name used for this presenter.
        this.screenName = "NewsDetail";
    }

    @Override
    public void subscribeInstrument() {
        subscribeToEvents();
    }

    private void subscribeToEvents() {
        // Disposing first keeps at most one bus subscription, so repeated subscribeInstrument
        // calls do not stack up.
        Disposables.dispose(disposable);
        disposable = eventBus.ofType(NewsHolder.class)
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.io())
                .subscribeWith(new ConsumerObserver<NewsHolder>() {
                    @Override
                    public void onItem(@Nullable NewsHolder newsHolder) {
                        // Null holders are skipped, so the previous news info and list stay in
                        // place.
                        if (newsHolder != null) {
                            // replace old instrument list and reload list
                            newsInfo = newsHolder.getNewsInfo();
                            refresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError the stream ends, so later bus events are missed until
                        // subscribeInstrument runs again.
                        Logger.i(e);
                    }
                });
    }

    @Override
    public void refresh() {
        // With no news info, or an empty group list, nothing is loaded and the list already shown
        // stays as it was.
        if (newsInfo != null) {

            List<InstrumentGroup> instruments = newsInfo.list();

            if (instruments != null && instruments.size() > 0) {

                // All groups go into one container with zero ident, offset, period and merge mode
                // and with null values allowed, emitted once through fromArray.
                JsonInstrumentGroup singleJsonInstrumentGroupList = JsonInstrumentGroup.builder()
                        .isNullValueForbidden(false)
                        .ident(0)
                        .offset(0)
                        .period(0)
                        .mergeMode(0)
                        .instrumentGroups(newsInfo.list())
                        .build();

                loadGroups(Observable.fromArray(singleJsonInstrumentGroupList));
            }
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Detaching also drops the event-bus subscription.
        unsubscribe();
    }

    @Override
    public TrackingInfoProvider getTrackingInstrument() {
        if (newsInfo != null) {
            return new NewsTrackingProvider(newsInfo);
        }
        // Returns null when no news info has arrived yet.
        return null;
    }

    @Override
    public void unsubscribe() {
        Disposables.dispose(disposable);
    }
}
