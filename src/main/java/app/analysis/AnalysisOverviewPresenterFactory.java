package app.analysis;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import g8.g_2;

import java.util.List;

/**
 * create builds a new presenter on every call from the given dependencies; nothing is cached.
 */
public final class AnalysisOverviewPresenterFactory {

    public static AnalysisOverviewPresenter create(UserSessionManager userSessionManager, MarketRepository repository,
                                                   CompositeTracker compositeTracker, RxBus actionDispatcher, g_2<List<Integer>> observable) {
        return new AnalysisOverviewPresenter(userSessionManager, repository, compositeTracker, actionDispatcher, observable);
    }
}
