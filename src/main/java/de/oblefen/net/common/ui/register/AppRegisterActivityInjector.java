/*
 * Static helpers that set the presenter and the RxBus on an AppRegisterActivity: the presenter is
 * written straight into its package-private field, and the tracker goes through the activity's
 * injectTracker method.
 */
package de.oblefen.net.common.ui.register;

import auth.AppRegisterPresenter;

import app.core.RxBus;

public final class AppRegisterActivityInjector {

    public static void setPresenter(final AppRegisterActivity target,
        final AppRegisterPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectTracker(final AppRegisterActivity target, final RxBus tracker) {
        target.injectTracker(tracker);
    }
}
