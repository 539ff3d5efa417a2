/*
 * Drawer presenter of the push settings holder screen that hands all its dependencies to
 * MainMenuPresenter, reports the tracking name "NotificationSettings" and offers no tracking
 * screen.
 */
package settings;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

/**
 * Drawer presenter of the push settings holder screen; the switches themselves are handled by
 * NotificationSettingsPresenter.
 */
public class NotificationSettingsStore extends MainMenuPresenter<DrawerView> {

    @Inject
    public NotificationSettingsStore(UserSessionManager session, MarketRepository prefs,
                                     CompositeTracker tracker, RxBus bus, Observable<List<Integer>> visibleSections) {
        // Dependencies go to MainMenuPresenter unchanged and in its declared order.
        super(session, prefs, tracker, bus, visibleSections);
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // No TrackingInfoProvider is offered for this screen, so callers get null.
        return null;
    }

    @Override
    public String getTrackingName() {
        return "NotificationSettings";
    }
}
