/*
 * Drives the anonymous app registration: register asks the session manager to refresh the user and
 * waits for the next refresh result, which counts as success only if the user then has an
 * anonymous token. It also looks up the URL of the menu entries of type 2 for the privacy policy
 * link, and keeps a login mode that the view sets and reads back. Each of the two lookups keeps
 * one subscription, replaced on every new call and disposed in unsubscribe.
 */
package auth;

import android.text.TextUtils;

import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.core.Disposables;
import app.core.MenuFilters;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Registers the anonymous app user (by the hash the session creates) for app depots and
 * watchlists.
 */
public class AppRegisterPresenter extends MainMenuPresenter<AppRegisterView> {

    private int loginMode;
    private Disposable registerSubscription;
    private Disposable urlSubscription;

    @Inject
    public AppRegisterPresenter(final UserSessionManager userSession,
                                final MarketRepository repository,
                                final CompositeTracker tracker,
                                final RxBus eventBus,
                                final Observable<List<Integer>> layoutSections) {
        super(userSession, repository, tracker, eventBus, layoutSections);
    }

    public void setLoginMode(final int loginMode) {
        this.loginMode = loginMode;
    }

    public int getLoginMode() {
        return loginMode;
    }

    /**
     * A user with an anonymous token counts as registered; anything else shows the error.
     */
    public void register() {
        // Only one registration attempt listens at a time.
        Disposables.dispose(registerSubscription);
        // The listener is in place before refreshUser runs, so a result delivered during the
        // refresh still reaches it.
        registerSubscription = userSessionManager.getRefreshResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterResult);
        userSessionManager.refreshUser(true);
    }

    private void onRegisterResult(final Notification<User> result) {
        // A result that arrives while no view is attached is ignored.
        if (getView() == null) {
            return;
        }
        // Error and completion notifications carry no user, so they end in the error branch.
        User user = result.isOnNext() ? result.getValue() : null;
        // Only the first handled result counts; later refreshes no longer reach this presenter.
        Disposables.dispose(registerSubscription);
        // A null or empty anonymous token counts as a failed registration.
        if (user != null && !TextUtils.isEmpty(user.anonymousToken())) {
            getView().onRegistrationSucceeded();
        } else {
            getView().showRegisterError();
        }
    }

    /**
     * Hands the URL of the privacy policy menu entry to the consumer.
     */
    public void loadPrivacyPolicyUrl(final Consumer<String> consumer) {
        Disposables.dispose(urlSubscription);
        // Each matching menu entry is handed over, so the consumer may run more than once; errors
        // are only logged and the consumer is not called.
        urlSubscription = MenuFilters.menusOfType(2, repository)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menu -> consumer.accept(menu.url()), Timber::e);
    }

    @Override
    public void unsubscribe() {
        // Both lookups end together with the base presenter's subscriptions.
        super.unsubscribe();
        Disposables.dispose(registerSubscription);
        Disposables.dispose(urlSubscription);
    }

    @Override
    public String getTrackingName() {
        return "AppRegister";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // This screen has no tracking screen info.
        return null;
    }
}
