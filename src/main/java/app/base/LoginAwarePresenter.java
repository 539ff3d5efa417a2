/*
 * Loads the session user and reports it to subclasses and to userSubject. loadUser moves the work
 * to the computation scheduler, where loadUserData zips each login result with the matching
 * refresh result and then asks the session manager for a guest login and a user refresh.
 * handleUserResults turns each pair into setUser or clearUser for the login side, and
 * onUserAvailable or onNoUser for the refresh side. The loading and loaded flags and the silent
 * switch are shared across these calls.
 */
package app.base;

import android.text.TextUtils;

import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.holder.UserHolder;

import app.core.Disposables;
import app.core.Pair2;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Shared base for presenters needing to react on active user sessions.
 *
 * @param <T> the associated view
 */
@SuppressWarnings({"Convert2MethodRef", "Convert2Lambda"})
public abstract class LoginAwarePresenter<T extends PresenterView> extends DataPresenter<T> {
    protected boolean loading;
    // When silent is true, setUser and clearUser still change currentUser but emit nothing on
    // userSubject.
    protected boolean silent;
    protected User lastKnownUser;
    protected User currentUser;
    protected boolean loaded;

    private Disposable userSubscription;

    // A BehaviorSubject, so a late subscriber first receives the last UserHolder; a cleared user
    // arrives as a holder of null.
    protected BehaviorSubject<UserHolder> userSubject =
            BehaviorSubject.create();

    protected UserSessionManager userSessionManager;

    protected LoginAwarePresenter(UserSessionManager userSessionManager,
                                  MarketRepository marketRepository,
                                  CompositeTracker tracker) {
        super(marketRepository, tracker);
        this.userSessionManager = userSessionManager;
    }

    @Override
    public void detach() {
        super.detach();
        unsubscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        disposeUser();
    }

    @Override
    public void onAppear() {
        super.onAppear();
        loadUser(false);
    }

    private void showProgress() {
        ((LoadingView) getView()).setLoading(true);
    }

    private void hideProgress() {
        ((LoadingView) getView()).setLoading(false);
    }

    private ObservableSource<Notification> userSourceWhenAllowed(boolean forced,
                                         Notification source) throws Exception {
        // Without forced, a login result passes only while a web user exists. An empty source adds
        // nothing to the zip, so the matching refresh result waits for a later login result.
        if (userSessionManager.hasWebUser() || forced) {
            return Observable.just(source);
        }

        return Observable.empty();
    }

    private ObservableSource<Notification> anonymousSourceWhenAllowed(boolean forced,
                                              Notification source) throws Exception {
        // Same gate for the refresh side, using the anonymous user check instead.
        if (userSessionManager.hasAnonymousUser() || forced) {
            return Observable.just(source);
        }

        return Observable.empty();
    }

    private void handleUserResults(Pair2 userResults) throws Exception {
        Notification loginResult = (Notification) userResults.getFirst();
        Notification refreshResult = (Notification) userResults.getSecond();

        this.loading = true;

        boolean hasAnonymousUser = false;

        // A login result counts as a user when it is non-null and has an anonymous token or a
        // token. A null user, two empty tokens or an error clears the user, and a completion
        // notification changes nothing.
        if (loginResult.isOnNext()) {
            User user = (User) loginResult.getValue();
            if (user == null || (TextUtils.isEmpty(user.anonymousToken()) && TextUtils.isEmpty(user.token()))) {
                clearUser();
            } else {
                hasAnonymousUser = true;
                setUser(user);
            }
        } else if (loginResult.isOnError()) {
            clearUser();
        }

        // loaded is set after the login side has been applied, before the refresh side runs.
        loaded = true;

        boolean hasRefreshedUser = false;

        if (refreshResult.isOnNext()) {
            User user = (User) refreshResult.getValue();
            if (user == null || (TextUtils.isEmpty(user.anonymousToken()) && TextUtils.isEmpty(user.token()))) {
                onNoUser();
            } else {
                hasRefreshedUser = true;
                onUserAvailable(user);
            }
        } else if (refreshResult.isOnError()) {
            onNoUser();
        }

        // onUserReady fires when either side produced a user; for example, a failed login paired
        // with a refreshed user still calls it.
        if (hasAnonymousUser || hasRefreshedUser) {
            onUserReady();
        }
    }

    private void loadUserData(boolean forced) {

        // cancel pending subscription
        Disposables.dispose(userSubscription);

        // Both flags restart as false, and handleUserResults sets them again for each arriving
        // pair.
        loading = false;
        loaded = false;

        userSubscription = userSessionManager
                .getLoginResults()
                .flatMap(r -> userSourceWhenAllowed(forced, r))
                .zipWith(
                        userSessionManager
                                .getRefreshResults()
                                .flatMap(r -> anonymousSourceWhenAllowed(forced, r)),
                        (l, r) -> pairOf(l, r)
                )
                .subscribe((r) -> handleUserResults(r));

        // These requests are made only after the zipped subscription is in place, so their results
        // can reach handleUserResults.
        userSessionManager.loginAsGuest();
        userSessionManager.refreshUser(false);
    }

    protected void onNoUser() {
        if ((getView() != null) && (getView() instanceof LoadingView)) {
            // This instanceof check guards the cast in showProgress, and the view change runs on
            // the main thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> showProgress());
        }
    }

    protected void onUserAvailable(final User user) {}

    protected void onUserReady() {}
    
    protected void clearUser() {
        if ((getView() != null) && (getView() instanceof LoadingView)) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> hideProgress());
        }

        currentUser = null;

        if(!silent) {
            userSubject.onNext(new UserHolder(null));
        }
    }

    protected void setUser(final User user) {
        this.currentUser = user;

        if(!silent) {
            userSubject.onNext(new UserHolder(user));
        }
    }

    public User getUser() {
        return this.currentUser;
    }

    private static Pair2 pairOf(Notification login, Notification refresh) throws Exception {
        return new Pair2<>(login, refresh);
    }


    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void loadUser(boolean forced) {
        // Returns at once; the previous subscription is disposed and replaced only when the
        // scheduled work runs.
        Schedulers.computation().scheduleDirect(() -> loadUserData(forced));
    }

    public void disposeUser() {
        Disposables.dispose(userSubscription);
    }
}
