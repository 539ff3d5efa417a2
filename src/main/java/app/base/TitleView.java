/*
 * Receiver for a text message; BasePresenter implements it, and BaseConfigFragment sends its
 * config id to it.
 */
package app.base;

public interface TitleView {
    void showMessage(CharSequence msg);
}
