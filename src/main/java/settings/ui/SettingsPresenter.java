/*
 * Main-menu presenter for the settings screen, driving a DrawerView: the injected constructor only
 * forwards its five dependencies to the superclass, tracking reports the name "Settings", and
 * getTrackingScreen returns null, so no screen info object is supplied.
 */
package settings.ui;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.core.RxBus;

import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

public class SettingsPresenter extends MainMenuPresenter<DrawerView> {

    @Inject
    protected SettingsPresenter(UserSessionManager session, MarketRepository prefs,
                                CompositeTracker tracker, RxBus bus, Observable<List<Integer>> visibleSections) {
        super(session, prefs, tracker, bus, visibleSections);
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return null;
    }

    @Override
    public String getTrackingName() {
        return "Settings";
    }
}
