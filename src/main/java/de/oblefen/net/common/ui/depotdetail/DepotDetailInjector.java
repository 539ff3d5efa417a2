/*
 * Writes the presenter and adapter straight into DepotDetailActivity's fields and passes the bus
 * through its injectBus method. Being in the same package lets these static setters reach those
 * fields.
 */
package de.oblefen.net.common.ui.depotdetail;

import app.core.RxBus;

public final class DepotDetailInjector {

    public static void setPresenter(final DepotDetailActivity target, final DepotDetailPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectAdapter(final DepotDetailActivity target, final DepotDetailAdapter adapter) {
        target.adapter = adapter;
    }

    public static void injectBus(final DepotDetailActivity target, final RxBus bus) {
        target.injectBus(bus);
    }
}
