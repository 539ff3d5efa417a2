package auth;

import app.login.LoginView;

/**
 * The web registration screen: the login view plus the link to the app registration.
 */
public interface RegisterView extends LoginView {

    void showRegisterText();
}
