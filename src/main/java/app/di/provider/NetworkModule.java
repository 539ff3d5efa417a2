/*
 * Supplies two navigation dependencies: createFirstService returns a new HomeNavigator as the
 * intent provider, and createSecondService returns a new FragmentFactory.
 */
package app.di.provider;

import app.fragment.factory.DetailFragmentFactory;
import app.navigation.InstrumentIntentProvider;
import navigation.FragmentFactory;
import navigation.HomeNavigator;

public class NetworkModule {

    InstrumentIntentProvider createFirstService() {
        return new HomeNavigator();
    }

    DetailFragmentFactory createSecondService() {
        return new FragmentFactory();
    }

}
