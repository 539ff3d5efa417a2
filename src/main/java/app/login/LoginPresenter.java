/*
 * Drives the standard login screen: it validates input, starts a login through the user session
 * manager and reports the outcome to the view. performLogin subscribes to the login results before
 * starting the login. It shows success on the first user and then stops listening, and on an error
 * it resets auto-login and hides loading. loginMode decides whether web depot is enabled on attach
 * and which screen title is used.
 */
package app.login;

import android.text.TextUtils;

import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.core.Disposables;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import io.reactivex.Notification;
import io.reactivex.Observable;
import observers.ConsumerObserver;
import io.reactivex.disposables.Disposable;
import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends BaseLoginPresenter<LoginWebDepotView> {
    /**
     * Holds one login observation at a time; each performLogin call replaces it and detach
     * disposes it.
     */
    private Disposable loginSubscription;

    @Inject
    protected LoginPresenter(final UserSessionManager userSession,
                             final MarketRepository repository,
                             final CompositeTracker tracker,
                             final RxBus eventBus,
                             final Observable<List<Integer>> layoutSections) {
        super(userSession, repository, tracker, eventBus, layoutSections);
    }

    @Override
    protected boolean isUsernameValid(final String username) {
        // Any non-empty username passes.
        return !TextUtils.isEmpty(username);
    }

    @Override
    public void login(final String username, final String password) {
        if (validateCredentials(username, password)) {
            // A login started from the input fields always passes webDepot as true.
            performLogin(username, password, true);
        }
    }

    @Override
    public void attach(final LoginWebDepotView view) {
        super.attach(view);

        // Only mode 1 switches web depot on; any other mode leaves the view as it is.
        switch (loginMode) {
            case 1:
                getView().setWebDepotEnabled(true);
                break;
            default: // do nothing
        }
    }

    public void performLogin(final String username, final String password, final boolean webDepot) {
        Disposables.dispose(loginSubscription);

        // Auto-login follows the view's web depot state here, and onError switches it back off.
        if (getView().isWebDepotEnabled()) {
            userSessionManager.setAutoLogin(true);
        }

        loginSubscription = userSessionManager.getLoginResults()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.get())
                .subscribeWith(new ConsumerObserver<Notification<User>>() {
                    @Override
                    public void onNext(final Notification<User> userResult) {
                        // Results arrive as Notifications: a completion is ignored, the first user
                        // ends the subscription and reports success, and an error is routed to
                        // onError.
                        if (userResult.isOnComplete()) {
                            onComplete();
                        } else if (userResult.isOnNext()) {
                            Disposables.dispose(loginSubscription);
                            getView().showLoginSuccess();
                        } else if (userResult.isOnError()) {
                            onError(userResult.getError());
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Serves both errors wrapped in a Notification and errors from the stream
                        // itself; loading is hidden in every case, while auto-login is reset only
                        // while web depot is enabled.
                        if (getView().isWebDepotEnabled()) {
                            userSessionManager.setAutoLogin(false);
                        }

                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Called after the subscription exists, so the observer is already attached when the login
        // runs.
        userSessionManager.login(username, password, webDepot);
    }

    @Override
    public String getScreenTitle() {
        // Modes 2 and 3 share one title, and every other mode reuses the tracking name "Login".
        switch (loginMode) {
            case 2:
            case 3:
                return "LoginLogoutWebDepot";
            default:
                return getTrackingName();
        }
    }

    @Override
    public void detach() {
        super.detach();

        Disposables.dispose(loginSubscription);
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // Login screens report no tracking screen data.
        return null;
    }
}
