package portfoliochart;

/**
 * Marks a view that UiInjector.injectPicker accepts. No portfolio chart exists in this app, so
 * nothing implements it yet.
 */
public interface PortfolioChartInjectable {
}
