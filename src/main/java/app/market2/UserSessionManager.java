/*
 * Manages two sessions stored through UserManager: a web user who logs in with email and password,
 * and an anonymous app user identified by a hash. Login, refresh and clear run as Rx pipelines on
 * background schedulers, and their outcomes are published as Notification values on loginResults
 * and refreshResults, so failures travel as values. A stored user is valid when its required
 * fields, date and token are present and its saved threshold lies within the next day. Accepted
 * server responses set a new threshold and are stored. Each start method disposes its previous
 * subscription, so a new call cancels one still in flight.
 */
package app.market2;

import android.text.TextUtils;

import app.core.AppVersion;
import app.core.CryptoUtils;
import app.core.DateFormatter;
import app.core.Disposables;
import app.limits.LimitsManager;
import app.elneto.Preferences;
import app.elneto.UserManager;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.User;


import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import push.PushTopics;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
public class UserSessionManager {
    private final MarketRepository api;
    /**
     * A PublishSubject, so subscribers see only later results. It carries login, logout and
     * updateUser outcomes.
     */
    private final PublishSubject<Notification<User>> loginResults = PublishSubject.create();
    private Disposable loginDisposable;
    private final PublishSubject<Notification<User>> refreshResults = PublishSubject.create();
    /**
     * Used by clearDepot; refreshUser uses userDisposable.
     */
    private Disposable refreshDisposable;
    private Disposable userDisposable;
    private final UserManager prefs;
    private final LimitsManager limitsManager;
    private final Preferences userStore;

    @Inject
    public UserSessionManager(MarketRepository iAuthenticationApi, UserManager sharedPreferenceManager, Preferences userStore, LimitsManager limitsManager) {
        this.api = iAuthenticationApi;
        this.prefs = sharedPreferenceManager;
        this.userStore = userStore;
        this.limitsManager = limitsManager;
        // Resetting both thresholds to the epoch makes isExpired report true, so stored users must
        // be accepted again after an app version change.
        if (AppVersion.saveVersionCodeIfChanged(ApplicationBase.getAppContext())) {
            this.prefs.setWebLoginThreshold(new Date(0));
            this.prefs.setAppLoginThreshold(new Date(0));
        }
    }

    /**
     * A request is sent when the stored web user is invalid and either auto-login is on or both
     * credentials are given, or whenever isAnonymous is true. Otherwise a valid stored user is
     * returned without a request, and anything else yields an error notification. With encrypted
     * set, a blank email or password falls back to the stored user's value. Example: a valid
     * stored user, isAnonymous false → that user comes back directly.
     */
    private Observable<Notification<User>> createLoginRequest(String email, String password, boolean isAnonymous, boolean encrypted) throws Exception {
        String encodedEmail;
        String encodedPassword;
        User depot = this.prefs.getWebUser();
        boolean isValid = isTokenValid(depot, null);
        boolean autoLogin = isSessionValid();
        if ((!isValid && autoLogin) || ((!isValid && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) || isAnonymous)) {
            if (encrypted) {
                if (TextUtils.isEmpty(email)) {
                    if (depot != null) {
                        encodedEmail = depot.email();
                    } else {
                        encodedEmail = null;
                    }
                } else {
                    encodedEmail = CryptoUtils.encryptAes(email);
                }
            } else {
                encodedEmail = email;
            }
            if (encrypted) {
                if (TextUtils.isEmpty(password)) {
                    if (depot != null) {
                        encodedPassword = depot.password();
                    } else {
                        encodedPassword = null;
                    }
                } else {
                    encodedPassword = CryptoUtils.encryptAes(password);
                }
            } else {
                encodedPassword = password;
            }
            // onLogout, which starts the limits service, runs for every notification, whether
            // accepted or rejected.
            return this.api.loginWebUser(encodedEmail, encodedPassword).flatMap(user -> acceptWebUser(user)).doOnNext(result -> onLogout(result));
        } else if (isValid) {
            return Observable.just(Notification.createOnNext(depot));
        } else {
            return Observable.just(Notification.createOnError(new IllegalStateException("WebUser session timed out")));
        }
    }

    /**
     * Handler exceptions are logged and swallowed, so loginResults and the push channel still
     * update. For an error notification, getValue() is null.
     */
    private void handleLoginResult(Consumer<Notification<User>> handler, Notification<User> result) throws Exception {
        if (handler != null) {
            try {
                handler.accept(result);
            } catch (Throwable throwable) {
                Timber.e(throwable);
            }
        }
        this.loginResults.onNext(result);
        PushTopics.updateWebUserChannel(result.getValue(), this.userStore);
    }

    /**
     * Only the message of the original throwable is kept. The push channel is not updated on this
     * path.
     */
    private void handleLoginError(Consumer<Notification<User>> handler, Throwable throwable) throws Exception {
        Notification<User> error = Notification.createOnError(new IllegalStateException(throwable.getMessage()));
        if (handler != null) {
            try {
                handler.accept(error);
            } catch (Throwable handlerError) {
                Timber.e(handlerError);
            }
        }
        this.loginResults.onNext(error);
    }

    /**
     * Adds the time left in dateRaw's day to the current clock. Example: dateRaw 22:00 with start
     * of day 00:00 leaves 2h, giving now + 2h. Returns null if either date is null.
     */
    private Date computeNextExpiry(Date dateRaw) {
        Date expiry = DateFormatter.startOfDay(dateRaw);
        if (expiry == null || dateRaw == null) {
            return null;
        }
        return new Date(new Date().getTime() + (expiry.getTime() + TimeUnit.DAYS.toMillis(1) + (-dateRaw.getTime())));
    }

    /**
     * Requires a hash, a date, an anonymous token and an unexpired app threshold. A non-null
     * expiry is checked instead of the stored threshold.
     */
    private boolean isAnonymousValid(User depot, Date expiry) {
        if (depot == null) {
            return false;
        }
        boolean isValid = false;
        if (!TextUtils.isEmpty(depot.hash())) {
            if (!TextUtils.isEmpty(depot.date()) && !isExpired(false, expiry)) {
                isValid = true;
            }
            if (isValid && !TextUtils.isEmpty(depot.anonymousToken())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Same rules as isAnonymousValid, but requires email, password and token and checks the web
     * threshold.
     */
    private boolean isTokenValid(User depot, Date expiry) {
        if (depot == null) {
            return false;
        }
        boolean isValid = false;
        if (hasCredentials(depot)) {
            if (!TextUtils.isEmpty(depot.date()) && !isExpired(true, expiry)) {
                isValid = true;
            }
            if (isValid && !TextUtils.isEmpty(depot.token())) {
                return true;
            }
            return false;
        }
        return false;
    }

    // Expired once the threshold has passed or when it lies more than a day ahead.
    private boolean isExpired(boolean isWebLogin, Date expiry) {
        // An empty stored threshold counts as not expired. An unparseable one becomes 0, which
        // counts as passed. Example: a threshold at now + 2h is valid, while now + 30h is expired.
        String thresholdString;
        long delta;
        if (expiry == null) {
            if (isWebLogin) {
                thresholdString = this.prefs.getWebLoginThreshold();
            } else {
                thresholdString = this.prefs.getAppLoginThreshold();
            }
            if (TextUtils.isEmpty(thresholdString)) {
                return false;
            }
            expiry = DateFormatter.parseDate(thresholdString);
        }
        if (expiry != null) {
            delta = expiry.getTime();
        } else {
            delta = 0;
        }
        long diff = new Date().getTime() - delta;
        if (diff >= 0 || Math.abs(diff) > TimeUnit.DAYS.toMillis(1)) {
            return true;
        }
        return false;
    }

    /**
     * Emits an empty User so that subscribers still receive a value after the stored data is
     * cleared.
     */
    private Observable<User> clearSession() throws Exception {
        this.prefs.clear();
        Depot brokerToClear = this.prefs.getStartupDepot();
        if (brokerToClear != null && (brokerToClear.type() == 1 || brokerToClear.type() == 2)) {
            this.prefs.setStartupDepot(null);
        }
        return Observable.just(User.builder().build());
    }

    /**
     * Logout results share loginResults with logins, and the web-user push channel is cleared.
     */
    private void onLogoutResult(Notification<User> result) throws Exception {
        this.loginResults.onNext(result);
        PushTopics.clearWebUserChannel(this.userStore);
    }

    /**
     * Unlike acceptWebUser, a rejection here is a stream error, not an error notification.
     */
    private Observable<User> acceptAnonymousUser(User user) throws Exception {
        Date nextExpiry;
        Date dateRaw = user.dateRaw();
        if (!(dateRaw == null || (nextExpiry = computeNextExpiry(dateRaw)) == null || !isAnonymousValid(user, nextExpiry))) {
            this.prefs.setAppLoginThreshold(nextExpiry);
            this.prefs.setAppUser(user);
            return Observable.just(user);
        }
        return Observable.error(new IllegalStateException("AppUser state not accepted"));
    }

    /**
     * With no update needed and no registration, this returns the stored user, or an empty User
     * when none is stored. Otherwise it builds an anonymous user (new users get type 0 and user id
     * 0), creates a hash if missing, then registers or logs in with that hash. Example: a stored
     * user past its threshold triggers a login with its hash.
     */
    private Observable<User> loadUserObservable(boolean register) throws Exception {
        User.Builder builder;
        User depot = this.prefs.getAppUser();
        boolean needsUpdate = depot != null && !isAnonymousValid(depot, null);
        if (!needsUpdate && !register) {
            if (depot == null) {
                return Observable.just(User.builder().build());
            }
            return Observable.just(depot);
        } else if (depot == null) {
            builder = User.builder().isAnonymous(true).type(0).userId(0).isNullValueForbidden(false);
        } else {
            builder = depot.toBuilder().isAnonymous(true);
        }
        User depot2 = builder.build();
        if (depot2.hash() == null) {
            depot2 = depot2.toBuilder().hash(this.prefs.createToken()).build();
        }
        return (register ? this.api.registerAppUser(depot2.hash()) : this.api.loginAppUser(depot2.hash())).flatMap(user -> acceptAnonymousUser(user));
    }

    /**
     * The debug log is written for every rejection, whatever the reason.
     */
    private ObservableSource<Notification<User>> acceptWebUser(User user) throws Exception {
        Date nextExpiry;
        Date dateRaw = user.dateRaw();
        if (!(dateRaw == null || (nextExpiry = computeNextExpiry(dateRaw)) == null || !isTokenValid(user, nextExpiry))) {
            this.prefs.setWebLoginThreshold(nextExpiry);
            this.prefs.setWebUser(user);
            return Observable.just(Notification.createOnNext(user));
        }
        Timber.d(new IllegalStateException("WebUser had no date raw set!"));
        return Observable.just(Notification.createOnError(new IllegalStateException("WebUser state not accepted")));
    }

    /**
     * A result stores the user like acceptWebUser only when it passes the token check. Every
     * result reaches loginResults, accepted or not; errors go only to Timber.d.
     */
    public synchronized void updateUser(User user) {
        // materialize turns failures into OnError notifications passed to onNext and then into
        // loginResults, so onError sees only later failures. The subscription is not kept, so it
        // cannot be disposed.
        this.api.registerWebUser(user).materialize().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<Notification<User>>() {

            @Override
            public void onError(Throwable e) {
                Timber.d(e);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Notification<User> result) {
                if (result.isOnNext()) {
                    User depot = result.getValue();
                    if (depot != null) {
                        Date dateRaw = depot.dateRaw();
                        Date nextExpiry = null;
                        if (dateRaw != null) {
                            nextExpiry = UserSessionManager.this.computeNextExpiry(dateRaw);
                        }
                        if (nextExpiry != null && UserSessionManager.this.isTokenValid(depot, nextExpiry)) {
                            UserSessionManager.this.prefs.setWebLoginThreshold(nextExpiry);
                            UserSessionManager.this.prefs.setWebUser(depot);
                        }
                    }
                }
                UserSessionManager.this.loginResults.onNext(result);
            }
        });
    }

    public synchronized void refreshUser(boolean register) {
        // Disposing cancels a pending refresh. Because of materialize, a failure from
        // loadUserObservable reaches refreshResults as an OnError notification.
        Disposables.dispose(this.userDisposable);
        // Errors go to Timber.d and never reach refreshResults.
        this.userDisposable = Observable.defer(() -> loadUserObservable(register)).materialize().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(this.refreshResults::onNext, Timber::d);
    }

    public synchronized void loginAsGuest() {
        // true is passed as encrypt, not isAnonymous, so blank credentials fall back to the stored
        // web user. With no valid stored user and auto-login off, the result is the timed-out
        // error.
        login(null, null, true);
    }

    public synchronized void login(String email, String password, boolean encrypt) {
        loginInternal(email, password, false, null, encrypt);
    }

    /**
     * defer delays reading preferences until subscription on the io scheduler. Results and errors
     * are handled on the computation scheduler.
     */
    public synchronized void loginInternal(String email, String password, boolean isAnonymous, Consumer<Notification<User>> resultHandler, boolean encrypt) {
        Disposables.dispose(this.loginDisposable);
        this.loginDisposable = Observable.defer(() -> createLoginRequest(email, password, isAnonymous, encrypt)).observeOn(Schedulers.computation()).subscribeOn(Schedulers.io()).subscribe(result -> handleLoginResult(resultHandler, result), throwable -> handleLoginError(resultHandler, throwable));
    }

    public synchronized void clearDepot() {
        Disposables.dispose(this.refreshDisposable);
        this.refreshDisposable = Observable.defer(() -> clearSession()).materialize().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(result -> onLogoutResult(result), Timber::d);
    }

    private void onLogout(Notification<User> result) throws Exception {
        // Called after every web login result.
        this.limitsManager.startLimitsService();
    }

    private boolean hasCredentials(User depot) {
        return depot != null && !TextUtils.isEmpty(depot.email()) && !TextUtils.isEmpty(depot.password());
    }

    public void setAutoLogin(boolean autologin) {
        this.prefs.setWebDepotAutoLogin(autologin);
    }

    public boolean hasAnonymousUser() {
        return this.prefs.getAppUser() != null;
    }

    public boolean hasWebUser() {
        return this.prefs.getWebUser() != null;
    }

    public boolean hasPendingSync() {
        // Reports the stored flag only and does not check the session.
        return this.prefs.wasWebUserLoggedIn();
    }

    public Observable<Notification<User>> getRefreshResults() {
        return this.refreshResults;
    }

    public Observable<Notification<User>> getLoginResults() {
        return this.loginResults;
    }

    public boolean isSessionValid() {
        // Reports the auto-login preference, not token validity.
        return this.prefs.isWebDepotAutoLogin();
    }
}
