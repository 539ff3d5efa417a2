/*
 * Static helper that assigns the presenter field of a ChildHorizontalTableFragment directly, using
 * same-package access.
 */
package de.oblefen.net.common.ui.factstable;

import facts.view.InstrumentFactsPresenter;

public final class ChildHorizontalTableFragmentMembersInjector {
    public static void injectPresenter(ChildHorizontalTableFragment instance, InstrumentFactsPresenter presenter) {
        instance.presenter = presenter;
    }
}
