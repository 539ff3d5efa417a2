/*
 * Static helpers that route injection through LoginActivity's own package-visible methods, so the
 * presenter passes through injectPresenter and the bus lands in actionDispatcher.
 */
package de.oblefen.net.common.ui.login;

import app.core.RxBus;
import app.login.LoginPresenter;

public final class LoginActivityMembersInjector {
    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.injectPresenter(presenter);
    }

    public static void injectDependency(LoginActivity instance, RxBus bus) {
        instance.injectDependency(bus);
    }
}
