/*
 * Supplies the navigation and fragment-factory implementations. Each method builds a new instance
 * per call, and the generated factories check that result for null.
 */
package app.inject;

import app.fragment.factory.TitledFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import app.ui.navigation.BondNavigator;
import app.ui.navigation.FactsFragmentProvider;

public class ProvidersModule {

    InstrumentIntentProvider provideFirst() {
        return new BondNavigator();
    }

    TitledFragmentFactory provideSecond() {
        return new FactsFragmentProvider();
    }
}
