package de.oblefen.net.common.ui.integrationdialog;

import app.core.RxBus;
import app.fragment.factory.FragmentFactory;
import integration.IntegrationActivityPresenter;

public final class IntegrationActivityMembersInjector {
    public static void injectPresenter(IntegrationActivity instance, IntegrationActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The fields are set directly, but actionDispatcher goes through injectDependency because that method
     * does the assignment.
     */
    public static void injectFragmentFactory( IntegrationActivity instance, FragmentFactory fragmentFactory) {
        instance.fragmentFactory = fragmentFactory;
    }

    public static void injectDependency(IntegrationActivity instance, RxBus bus) {
        instance.injectDependency(bus);
    }
}
