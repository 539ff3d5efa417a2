/*
 * Supplies the instrument intent provider as a new CommodityNavigator and the ranged fragment
 * factory as a new FragmentFactory on each call.
 */
package di2;

import app.fragment.factory.RangedFragmentFactory;
import app.navigation.InstrumentIntentProvider;

import commodity.CommodityNavigator;
import commodity.FragmentFactory;

public class ServiceModule {

    InstrumentIntentProvider provideStore() {
        return new CommodityNavigator();
    }

    RangedFragmentFactory provideSettings() {
        return new FragmentFactory();
    }
}
