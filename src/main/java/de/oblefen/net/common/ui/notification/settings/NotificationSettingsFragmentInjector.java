/*
 * Static helper that assigns NotificationSettingsFragment's presenter field from outside the
 * class.
 */
package de.oblefen.net.common.ui.notification.settings;

import settings.NotificationSettingsPresenter;

public final class NotificationSettingsFragmentInjector {
    public static void injectPresenter(NotificationSettingsFragment instance, NotificationSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
