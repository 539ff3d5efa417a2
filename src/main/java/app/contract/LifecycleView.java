/*
 * Lifecycle callbacks a view is driven through by its owner.
 */
package app.contract;

public interface LifecycleView {
    void start();
    void destroy();
    void pause();
    void resume();
}
