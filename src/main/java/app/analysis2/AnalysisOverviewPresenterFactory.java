/*
 * Builds an AnalysisOverviewPresenter through its protected constructor from the event bus, market
 * repository and tracker.
 */
package app.analysis2;

import app.core.RxBus;

import app.market2.MarketRepository;

public final class AnalysisOverviewPresenterFactory {
    public static AnalysisOverviewPresenter create(RxBus analysisRepository, MarketRepository repository, de.oblefen.net.common.util.tracking.CompositeTracker tracker) {
        return new AnalysisOverviewPresenter(analysisRepository, repository, tracker);
    }
}
