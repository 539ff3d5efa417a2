/*
 * Static helpers that assign NotificationOverviewActivity's presenter field and forward an RxBus
 * to its injectEventBus method, so injection code can fill them from outside the class.
 */
package de.oblefen.net.common.ui.notification.overview;

import app.core.RxBus;

import notification.NotificationOverviewPresenter;

public final class NotificationOverviewInjector {
    public static void injectPresenter(NotificationOverviewActivity instance, NotificationOverviewPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventBus(NotificationOverviewActivity instance, RxBus eventBus) {
        instance.injectEventBus(eventBus);
    }
}
