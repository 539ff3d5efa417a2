/*
 * One getter, getThemeTabs, which returns an OverviewPager.
 */
package app.injection;

import app.notifications.OverviewPager;

public interface ThemeProvider {

    OverviewPager getThemeTabs();
}
