/*
 * Presenter view that can also switch a loading indicator on or off.
 */
package app.base;

public interface LoadingView extends PresenterView {
    void setLoading(boolean loading);
}
