package notification;

import app.news.AnalysisDelegateSource;
import app.holder.ReloadEvent;
import app.core.Disposables;
import app.core.RxBus;
import logging.Logger;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import g8.g_2;

import push.PushNotifier;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter for the notification overview screen.
 */
public class NotificationOverviewPresenter extends MainMenuPresenter<DrawerView> {

    /**
     * Both are disposed in unsubscribe; refreshDisposable is replaced on every refresh.
     */
    private j8.b_2 initDisposable;
    private j8.b_2 refreshDisposable;
    private PushNotifier pushNotifier;

    @Inject
    public NotificationOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker,
                                         RxBus eventBus, PushNotifier repository, g_2<List<Integer>> visibleSections) {

        // visibleSections is passed through unchanged to the base presenter.
        super(userSessionManager, marketRepository, tracker, eventBus, visibleSections);
        this.pushNotifier = repository;
    }

    @Override
    public void unsubscribe() {
        // Base cleanup runs first, then this presenter's own subscriptions.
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
        // Disposing the previous subscription first means repeated calls never leave two loads
        // posting events.
        Disposables.dispose(refreshDisposable);
        refreshDisposable = pushNotifier.getAllNotifications()
                .m0(1L)
                .h0(t8.a_2.b())
                .W(t8.a_2.b())
                .i0(new r8.a_2<List<NotificationObject>>() {

                    @Override
                    public void b(List<NotificationObject> notifications) {
                        // The list contents are not used; each delivered list only posts one
                        // reload event.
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
        // Screen name is the enum name lowercased with the device's default locale.
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Notification.toString().toLowerCase(Locale.getDefault()));
    }
}
