/*
 * Supplies the share-feature implementations: a ShareNavigator as the InstrumentIntentProvider and
 * a ShareFragmentFactory as the MainFragmentFactory.
 */
package di.providers;

import app.fragment.factory.MainFragmentFactory;
import app.navigation.InstrumentIntentProvider;

import share.nav.ShareFragmentFactory;
import share.nav.ShareNavigator;

public class CoreModule {

    InstrumentIntentProvider provideStore() {
        return new ShareNavigator();
    }

    MainFragmentFactory provideRepository(){
        return new ShareFragmentFactory();
    }
}
