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
import g8.g_2;

import java.util.List;

import javax.inject.Inject;

import l8.e_2;

/**
 * Registers the anonymous app user (by the hash the session creates) for app depots and
 * watchlists.
 */
public class AppRegisterPresenter extends MainMenuPresenter<AppRegisterView> {

    private int loginMode;
    private j8.b_2 registerSubscription;
    private j8.b_2 urlSubscription;

    @Inject
    public AppRegisterPresenter(final UserSessionManager userSession,
                                final MarketRepository repository,
                                final CompositeTracker tracker,
                                final RxBus eventBus,
                                final g_2<List<Integer>> layoutSections) {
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
        Disposables.dispose(registerSubscription);
        registerSubscription = repository2.getRefreshResults()
                .W(i8.a_2.a())
                .d0(this::onRegisterResult);
        repository2.refreshUser(true);
    }

    private void onRegisterResult(final g8.f_2<User> result) {
        if (getView() == null) {
            return;
        }
        User user = result.h() ? result.e() : null;
        Disposables.dispose(registerSubscription);
        if (user != null && !TextUtils.isEmpty(user.anonymousToken())) {
            getView().onRegistrationSucceeded();
        } else {
            getView().showRegisterError();
        }
    }

    /**
     * Hands the URL of the privacy policy menu entry to the consumer.
     */
    public void loadPrivacyPolicyUrl(final e_2<String> consumer) {
        Disposables.dispose(urlSubscription);
        urlSubscription = MenuFilters.menusOfType(2, repository)
                .W(i8.a_2.a())
                .e0(menu -> consumer.accept(menu.url()), k9.a_2::i);
    }

    @Override
    public void unsubscribe() {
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
        return null;
    }
}
