package app.di3;

import app.injection.UiInjector;

import de.oblefen.ch.ui.issuerlanding.IssuerLandingActivity;

/**
 * Injection entry point for the issuer landing screen; also a UiInjector for the shared screens.
 */
public interface ActivityComponent extends UiInjector {

    void inject(IssuerLandingActivity activity);
}
