/*
 * Extends UiInjector with three calls that take the ETF overview activity, the ETF detail activity
 * and the ETF overview fragment.
 */
package app.di4;

import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivity;

import app.injection.UiInjector;
import etf.overview.EtfOverviewFragment;

public interface EtfNavigator extends UiInjector {

    void openEtfOverview(EtfOverviewActivity activity);

    void openEtfDetail(EtfDetailActivity activity);

    void inject(EtfOverviewFragment fragment);
}
