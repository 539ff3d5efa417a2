/*
 * One getter, getPortfolioTabs, which returns a ChartTabs instance.
 */
package app.injection;

import app.notifications.ChartTabs;

public interface PortfolioProvider {

    ChartTabs getPortfolioTabs();
}
