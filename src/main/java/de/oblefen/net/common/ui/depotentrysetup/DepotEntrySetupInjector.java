/*
 * Static setters that put the presenter, the date picker factory and the bus into a
 * DepotEntrySetupActivity. They sit in the activity's package so they can reach its
 * package-private fields and the protected injectBus.
 */
package de.oblefen.net.common.ui.depotentrysetup;

import app.core.RxBus;
import app.fragment.factory.FragmentFactory;
import depot.view.DepotTradePresenter;

public final class DepotEntrySetupInjector {

    public static void setDatePickerFactory(final DepotEntrySetupActivity activity, final FragmentFactory factory) {
        activity.datePickerFactory = factory;
    }

    public static void setPresenter(final DepotEntrySetupActivity activity, final DepotTradePresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectBus(final DepotEntrySetupActivity activity, final RxBus bus) {
        activity.injectBus(bus);
    }
}
