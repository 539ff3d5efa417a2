/*
 * Adds login success and the web depot toggle that LoginPresenter reads and sets.
 */
package app.login;

public interface LoginWebDepotView extends LoginView {
    void showLoginSuccess();

    boolean isWebDepotEnabled();

    void setWebDepotEnabled(boolean enabled);
}
