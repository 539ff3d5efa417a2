package portfoliochart;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

/**
 * What UiInjector.injectPicker hands a portfolio chart. No portfolio chart exists in this app, so
 * nothing reads it yet.
 */
public class PortfolioChartRepository {

    @Inject
    public PortfolioChartRepository(final UserSessionManager userSession,
                                    final MarketRepository repository,
                                    final CompositeTracker tracker,
                                    final RxBus eventBus,
                                    final Observable<List<Integer>> layoutSections) {
    }
}
