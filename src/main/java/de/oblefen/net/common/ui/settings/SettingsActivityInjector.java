package de.oblefen.net.common.ui.settings;

import app.core.RxBus;

import settings.ui.SettingsPresenter;

/**
 * Static setters for the settings activity's presenter and event bus.
 */
public final class SettingsActivityInjector {
    public static void setPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectBus(SettingsActivity instance, RxBus bus) {
        instance.injectBus(bus);
    }
}
