/*
 * Sets the fragment's package-private presenter field from code outside the class.
 */
package de.oblefen.net.home.ui.focus;

import focus.FocusPresenter;

public final class FocusFragmentInjector {
    public static void injectPresenter(FocusFragment fragment, FocusPresenter presenter) {
        fragment.presenter = presenter;
    }
}
