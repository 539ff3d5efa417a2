/*
 * Registers a web user: login is routed to register, which checks the credentials, starts
 * listening to the session manager's login results and then sends the e-mail and password, both
 * AES-encrypted, as a user update. A successful result stores a settings flag for the confirm-mail
 * dialog and calls showLoading, while an error hides the loading state; either one ends the
 * subscription. Attaching also shows the app registration text when the session has no anonymous
 * user, and the privacy policy URL comes from the base presenter's menu lookup.
 */
package auth;

import android.text.TextUtils;

import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.core.CryptoUtils;
import app.core.Disposables;
import app.core.RxBus;
import app.login.BaseLoginPresenter;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import mainthread.MainThreadScheduler;
import observers.ConsumerObserver;
import schedulers.IoScheduler;

import java.util.List;

import javax.inject.Inject;

/**
 * Registers a web user with e-mail and password. The result comes back through the session's
 * login results; a success arms the confirm-mail dialog that the next screen shows on resume.
 */
public class RegisterPresenter extends BaseLoginPresenter<RegisterView> {

    private Disposable registerSubscription;

    @Inject
    public RegisterPresenter(final UserSessionManager userSession,
                             final MarketRepository repository,
                             final CompositeTracker tracker,
                             final RxBus eventBus,
                             final Observable<List<Integer>> layoutSections) {
        super(userSession, repository, tracker, eventBus, layoutSections);
    }

    @Override
    protected boolean isUsernameValid(final String username) {
        // Any non-empty value passes; the e-mail format is not checked here.
        return !TextUtils.isEmpty(username);
    }

    @Override
    public void attach(final RegisterView view) {
        // getView only returns the view after super.attach, so the check must come after it.
        super.attach(view);
        // The app registration is offered while no app user exists.
        if (!userSessionManager.hasAnonymousUser()) {
            getView().showRegisterText();
        }
    }

    @Override
    public void login(final String username, final String password) {
        // On this screen logging in and registering are the same action.
        register(username, password);
    }

    public void register(final String email, final String password) {
        // When the base presenter rejects the credentials nothing is sent and no listener is set
        // up.
        if (!validateCredentials(email, password)) {
            return;
        }
        // A repeated attempt replaces the previous listener.
        Disposables.dispose(registerSubscription);
        // The listener is set up before updateUser, so the result of this update is caught.
        registerSubscription = userSessionManager.getLoginResults()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.get())
                .subscribeWith(new ConsumerObserver<Notification<User>>() {
                    @Override
                    public void onNext(final Notification<User> result) {
                        // Results come as Notification values, so a failure arrives here through
                        // onNext and is passed to onError by hand.
                        if (result.isOnNext()) {
                            Disposables.dispose(registerSubscription);
                            // The flag lives in the settings, so it outlasts this presenter and
                            // the screen.
                            dataProvider.getSettings().putBoolean2("REGISTER_SHOW_CONFIRM_MAIL_DIALOG", true);
                            getView().showLoading();
                        } else if (result.isOnError()) {
                            onError(result.getError());
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Both failure paths end the listener and hide the loading state, so the
                        // user can submit again.
                        Disposables.dispose(registerSubscription);
                        getView().hideLoading();
                    }

                    // Completion does nothing; the subscription then ends with detach.
                    @Override
                    public void onComplete() {
                    }
                });
        // Only AES-encrypted forms of the e-mail and password go into the user update.
        userSessionManager.updateUser(User.builder()
                .email(CryptoUtils.encryptAes(email))
                .password(CryptoUtils.encryptAes(password))
                .build());
    }

    /**
     * Hands the URL of the privacy policy menu entry to the consumer.
     */
    public void requestPrivacyPolicyUrl(final Consumer<String> consumer) {
        // Uses the base presenter's menu lookup for the URL.
        fetchMenuUrl(consumer);
    }

    @Override
    public String getTrackingName() {
        return "Register";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // This screen has no tracking screen info.
        return null;
    }

    @Override
    public void detach() {
        super.detach();
        // A pending registration listener ends together with the view.
        Disposables.dispose(registerSubscription);
    }
}
