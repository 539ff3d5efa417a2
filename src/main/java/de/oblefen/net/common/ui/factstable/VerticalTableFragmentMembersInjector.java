/*
 * Static helper that assigns the presenter field of a VerticalTableFragment directly, using
 * same-package access.
 */
package de.oblefen.net.common.ui.factstable;

import facts.view.RelevantFactsPresenter;

public final class VerticalTableFragmentMembersInjector {
    public static void injectPresenter(VerticalTableFragment instance, RelevantFactsPresenter presenter) {
        instance.presenter = presenter;
    }
}
