package portfoliochart;

import app.core.RxBus;

/**
 * Marks a view that UiInjector.injectPicker accepts. No portfolio chart exists in this app, so
 * nothing implements it yet.
 */
public interface PortfolioChartInjectable {

    void setRepository(PortfolioChartRepository repository);

    void injectBus(RxBus bus);
}
