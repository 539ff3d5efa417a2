/*
 * Creates IssuerLandingPresenter instances by forwarding the five dependencies unchanged to its
 * protected constructor, which is reachable here because both classes share a package.
 */
package de.oblefen.ch.ui.issuerlanding;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

public final class IssuerLandingPresenterFactory {
    public static IssuerLandingPresenter create(UserSessionManager pUserSessionManager, MarketRepository pMarketRepository, CompositeTracker pTracker, RxBus pActionDispatcher, Observable<List<Integer>> pReloadConfigurationSubject) {
        return new IssuerLandingPresenter(pUserSessionManager, pMarketRepository, pTracker, pActionDispatcher, pReloadConfigurationSubject);
    }
}
