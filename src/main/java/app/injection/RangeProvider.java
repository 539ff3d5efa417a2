/*
 * One getter, getRangeTabs, which returns the ChartPeriodTabs instance.
 */
package app.injection;

import app.notifications.ChartPeriodTabs;

public interface RangeProvider {

    ChartPeriodTabs getRangeTabs();
}
