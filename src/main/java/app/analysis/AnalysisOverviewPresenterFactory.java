/*
 * Builds an AnalysisOverviewPresenter from its five dependencies. It sits in the same package, so
 * it can reach the protected constructor for callers outside that package.
 */
package app.analysis;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

public final class AnalysisOverviewPresenterFactory {

    public static AnalysisOverviewPresenter create(UserSessionManager userSessionManager, MarketRepository repository,
                                                   CompositeTracker compositeTracker, RxBus actionDispatcher, Observable<List<Integer>> observable) {
        return new AnalysisOverviewPresenter(userSessionManager, repository, compositeTracker, actionDispatcher, observable);
    }
}
