/*
 * Drawer presenter for the integration screen that passes all its injected collaborators unchanged
 * to MainMenuPresenter. It only supplies its tracking identity, which is a fixed name and no
 * tracking screen.
 */
package integration;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

import app.core.RxBus;

import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

public class IntegrationActivityPresenter extends MainMenuPresenter<DrawerView> {

    /**
     * Built by the injection framework; the observable of selected exchange ids is forwarded as
     * is.
     */
    @Inject
    public IntegrationActivityPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker compositeTracker, RxBus rxBus, Observable<List<Integer>> selectedStocksExchangesIdsObservable) {
        super(userSessionManager, marketRepository, compositeTracker, rxBus, selectedStocksExchangesIdsObservable);
    }

    @Override
    public String getTrackingName() {
        return "IntegrationActivity";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // No screen object is provided, so callers of getTrackingScreen get null here.
        return null;
    }
}
