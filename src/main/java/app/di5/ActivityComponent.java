package app.di5;

import app.alerts.AlertsFragment;
import app.index.IndexInstrumentsFragment;
import app.injection.UiInjector;

import de.oblefen.net.index.ui.detail.IndexDetailActivity;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;

/**
 * Injection entry points for the index screens; also a UiInjector for the shared screens.
 */
public interface ActivityComponent extends UiInjector {

    void injectIndexOverviewActivity(IndexOverviewActivity activity);

    void injectIndexDetailActivity(IndexDetailActivity activity);

    void register(IndexInstrumentsFragment fragment);

    void register(AlertsFragment fragment);
}
