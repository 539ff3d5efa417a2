/*
 * Lists the view calls a login presenter makes for loading state, field errors and the keyboard.
 */
package app.login;

import app.navigation3.DrawerView;

public interface LoginView extends DrawerView {
    void showLoading();

    void hideLoading();

    void showUsernameError();

    void showPasswordError();

    void hideKeyboard();
}
