/*
 * Declares three entry points, on top of the UiInjector contract, taking the overview activity,
 * the detail activity and an instrument list fragment.
 */
package app.di8;

import app.injection.UiInjector;

import de.oblefen.net.fond.ui.detail.FondDetailActivity;
import de.oblefen.net.fond.ui.overview.FondOverviewActivity;

import overview.InstrumentListFragment;

public interface FondNavigator extends UiInjector {

    void showOverview(FondOverviewActivity activity);

    void showDetail(FondDetailActivity activity);

    void inject(InstrumentListFragment fragment);
}
