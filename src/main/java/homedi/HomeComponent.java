package homedi;

import app.injection.UiInjector;

import cylelia.CyleLiaFragment;

import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.home.ui.focus.FocusFragment;

import home.HomeListFragment;

/**
 * Injection entry points of the home screen and its tabs; also a UiInjector for the shared screens.
 */
public interface HomeComponent extends UiInjector {

    void injectHomeActivity(HomeActivity activity);

    void injectFocusFragment(FocusFragment fragment);

    void inject(CyleLiaFragment fragment);

    void register(HomeListFragment fragment);
}
