/*
 * Injector contract for the exchange-rate screens. It extends UiInjector with one method each for
 * the overview activity, the overview fragment and the detail activity.
 */
package app.di6;

import app.injection.UiInjector;
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailActivity;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;
import ui.exchangerate.ExchangeRateOverviewFragment;

public interface ExchangeRateNavigator extends UiInjector {

	void openOverview(ExchangeRateOverviewActivity exchangeRateOverviewActivity);

	void inject(ExchangeRateOverviewFragment exchangeRateOverviewFragment);

	void openDetail(ExchangeRateDetailActivity exchangeRateDetailActivity);

}
