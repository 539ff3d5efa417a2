/*
 * Static setters for the sell activity's presenter and bus, kept in its package so they can reach
 * the package-private field.
 */
package de.oblefen.net.common.ui.depotentrysell;

import app.core.RxBus;
import app.favourite.FavouritesPresenter;

public final class DepotEntrySellInjector {

    public static void setPresenter(final DepotEntrySellActivity activity, final FavouritesPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectBus(final DepotEntrySellActivity activity, final RxBus bus) {
        activity.injectBus(bus);
    }
}
