/*
 * Injection component for derivative screens that extends UiInjector with entry points taking the
 * overview fragment, the overview activity and the detail activity to inject.
 */
package app.di;

import app.injection.UiInjector;

import de.oblefen.net.derivative.ui.detail.FenriViaActivity;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity;

import derivative.DerivativeOverviewFragment;

public interface DerivativeComponent extends UiInjector {

    void register(DerivativeOverviewFragment fragment);

    void injectOverviewActivity(DerivativeOverviewActivity activity);

    void injectDetailActivity(FenriViaActivity activity);
}
