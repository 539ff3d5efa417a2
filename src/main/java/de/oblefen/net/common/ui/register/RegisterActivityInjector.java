/*
 * Static helpers that hand an RxBus and a RegisterPresenter to a RegisterActivity, both through
 * the activity's own injection methods.
 */
package de.oblefen.net.common.ui.register;

import auth.RegisterPresenter;

import app.core.RxBus;

public final class RegisterActivityInjector {

    public static void injectTracker(final RegisterActivity target, final RxBus tracker) {
        target.injectTracker(tracker);
    }

    public static void setPresenter(final RegisterActivity target,
        final RegisterPresenter presenter) {
        target.setPresenter(presenter);
    }
}
