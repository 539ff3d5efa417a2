/*
 * One getter, getChartData, which returns a FilterableTabs instance.
 */
package app.injection;

import app.notifications.FilterableTabs;

public interface ChartProvider {

    FilterableTabs getChartData();
}
