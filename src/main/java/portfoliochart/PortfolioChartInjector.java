/*
 * Static helpers that give a PortfolioChartInjectable its repository and event bus through the
 * target's own setters.
 */
package portfoliochart;

import app.core.RxBus;

public final class PortfolioChartInjector {

    public static void injectRepository(final PortfolioChartInjectable target,
        final PortfolioChartRepository repository) {
        target.setRepository(repository);
    }

    public static void injectBus(final PortfolioChartInjectable target, final RxBus bus) {
        target.injectBus(bus);
    }
}
