/*
 * Declares the injection entry points for the interest-rates fragment and the bond-detail and
 * ValmeMex activities, on top of UiInjector.
 */
package app.injection2;

import app.injection.UiInjector;

import de.oblefen.net.bond.ui.detail.BondDetailActivity;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;

import interestrates.InterestRatesFragment;

/**
 * Bond injector
 */

public interface BondNavigator extends UiInjector {
    void injectInterestRatesFragment(InterestRatesFragment interestRatesFragment);

    void openBondDetail(BondDetailActivity bondDetailActivity);

    void openValmeMex(ValmeMexActivity valmeMexActivity);
}
