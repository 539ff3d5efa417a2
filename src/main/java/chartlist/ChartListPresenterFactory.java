/*
 * Builds a `ChartListPresenter` from its two repositories, passing them in the constructor's
 * order.
 */
package chartlist;

import app.market2.MarketRepository;
import ui.widgets.InstrumentGroupStore;

public final class ChartListPresenterFactory {
    public static ChartListPresenter create(InstrumentGroupStore chartRepository, MarketRepository instrumentsRepository) {

        return new ChartListPresenter(chartRepository, instrumentsRepository);
    }
}
