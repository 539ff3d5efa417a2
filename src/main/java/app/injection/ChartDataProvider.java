/*
 * One getter, returning the CryptoTabs instance.
 */
package app.injection;

import app.notifications.CryptoTabs;

public interface ChartDataProvider {

    CryptoTabs getCryptoTabs();
}
