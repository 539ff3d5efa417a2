/*
 * Static helpers that assign NotificationSettingsHolderActivity's NotificationSettingsStore field
 * and forward an RxBus to its injectEventBus method, so injection code can reach these
 * package-private members.
 */
package de.oblefen.net.common.ui.notification.settings;

import app.core.RxBus;

import settings.NotificationSettingsStore;

public final class NotificationSettingsHolderInjector {
    public static void injectPresenter(NotificationSettingsHolderActivity instance, NotificationSettingsStore presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventBus(NotificationSettingsHolderActivity instance, RxBus eventBus) {
        instance.injectEventBus(eventBus);
    }
}
