package app.injection;

import app.notifications.RangeTabs;

/**
 * Exposes the range tabs to whatever component needs them.
 */
public interface RangeProvider {

    RangeTabs getRangeTabs();
}
