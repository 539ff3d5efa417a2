package auth;

import app.navigation3.DrawerView;

/**
 * The app (anonymous) registration screen.
 */
public interface AppRegisterView extends DrawerView {

    void onRegistrationSucceeded();

    void showRegisterError();
}
