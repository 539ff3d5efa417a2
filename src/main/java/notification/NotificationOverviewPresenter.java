/*
 * Extends the main-menu presenter with a push notifier and two disposables that unsubscribe
 * cancels after the parent's teardown. refreshNotifications calls the notifier's
 * deleteAllNotifications, takes the first emitted list and posts a ReloadEvent on the shared event
 * bus, logging any error. The tracking name and a lowercased notification screen type identify
 * this screen to the tracker.
 */
package notification;

import app.news.AnalysisDelegateSource;
import app.holder.ReloadEvent;
import app.core.Disposables;
import app.core.RxBus;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import push.PushNotifier;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter for the notification overview screen.
 */
public class NotificationOverviewPresenter extends MainMenuPresenter<DrawerView> {

    private Disposable initDisposable;
    /**
     * Handle of the running refresh; each refresh disposes and replaces it.
     */
    private Disposable refreshDisposable;
    private PushNotifier pushNotifier;

    @Inject
    public NotificationOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker,
                                         RxBus eventBus, PushNotifier repository, Observable<List<Integer>> visibleSections) {

        super(userSessionManager, marketRepository, tracker, eventBus, visibleSections);
        this.pushNotifier = repository;
    }

    @Override
    public void unsubscribe() {
        // The parent is torn down first, then the pending work of this presenter is cancelled.
        super.unsubscribe();
        // cancel asynchronous tasks.
        Disposables.dispose(initDisposable);
        Disposables.dispose(refreshDisposable);
    }


    /**
     * Loads the notifications once and posts a reload event when they arrive.
     * Errors are only logged.
     */
    public void refreshNotifications() {
        // Disposing the previous refresh first keeps two overlapping refreshes from both posting a
        // reload event.
        Disposables.dispose(refreshDisposable);
        refreshDisposable = pushNotifier.deleteAllNotifications()
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<NotificationObject>>() {

                    @Override
                    public void onNext(List<NotificationObject> notifications) {
                        // The list contents are ignored; only its arrival triggers the reload
                        // event, posted from the io thread.
                        eventBus.post(new ReloadEvent(0, 0, 4));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e);
                    }
                });
    }

    @Override
    public String getTrackingName() {
        return "NotificationOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // The screen type name is lowercased with the device's default locale.
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Notification.toString().toLowerCase(Locale.getDefault()));
    }
}
