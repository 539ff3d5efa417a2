/*
 * Holds the login logic shared by login presenters: credential checks, the login mode and the
 * lookup of a menu URL. Subclasses supply the username rule and the login call, and use
 * validateCredentials to show field errors before logging in. fetchMenuUrl keeps one active
 * subscription, which unsubscribe releases.
 */
package app.login;

import de.oblefen.net.common.data.model.Menu;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.core.Disposables;
import app.core.RxBus;
import app.core.MenuFilters;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;
import io.reactivex.Observable;
import observers.ConsumerObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import logging.Logger;
import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;

import java.util.List;

/**
 * Base presenter for login screens.
 */
public abstract class BaseLoginPresenter<T extends LoginView> extends MainMenuPresenter<T> {
    /**
     * Set from outside through setLoginMode and read by subclasses to choose behaviour and titles.
     */
    protected int loginMode;

    private Disposable menuSubscription;

    public void setLoginMode(final int mode) {
        loginMode = mode;
    }

    public abstract void login(final String username, final String password);

    protected BaseLoginPresenter(final UserSessionManager userSession,
                                 final MarketRepository repository,
                                 final CompositeTracker tracker,
                                 final RxBus eventBus,
                                 final Observable<List<Integer>> layoutSections) {
        super(userSession, repository, tracker, eventBus, layoutSections);
    }

    @Override
    public String getTrackingName() {
        return "Login";
    }

    /**
     * Both fields are checked even after the first failure, so both errors can show at once; the
     * keyboard is hidden only when both checks pass.
     */
    protected boolean validateCredentials(final String username, final String password) {
        boolean validated = true;
        if (!isUsernameValid(username)) {
            getView().showUsernameError();
            validated = false;
        }
        if (!isPasswordValid(password)) {
            getView().showPasswordError();
            validated = false;
        }
        if (validated) {
            getView().hideKeyboard();
        }
        return validated;
    }

    private boolean isPasswordValid(final String password) {
        // Requires at least four characters: "abc" fails and "abcd" passes, with spaces counted.
        return password.length() >= 4;
    }

    protected abstract boolean isUsernameValid(final String username);

    public int getLoginMode() {
        return loginMode;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

        Disposables.dispose(menuSubscription);
    }

    /**
     * Each menu the stream emits sends its url to the consumer on the main thread. A null consumer
     * or menu is skipped, and exceptions from the consumer or from the stream are logged rather
     * than thrown.
     */
    public void fetchMenuUrl(final Consumer<String> consumer) {
        Disposables.dispose(menuSubscription);
        menuSubscription = MenuFilters.menusOfType(2, repository)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.get())
                .subscribeWith(new ConsumerObserver<Menu>() {
                    @Override
                    public void onNext(final Menu menu) {
                        if (consumer != null && menu != null) {
                            try {
                                consumer.accept(menu.url());
                            } catch (final Throwable t) {
                                Logger.i(t);
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.i(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
