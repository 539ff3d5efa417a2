package app.injection;

import app.notifications.PortfolioTabs;

/**
 * Exposes the portfolio tabs to whatever component needs them.
 */
public interface PortfolioProvider {

    PortfolioTabs getPortfolioTabs();
}
