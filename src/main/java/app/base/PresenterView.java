/*
 * Contract for a presenter's view: refresh itself and expose its lifecycle proxy.
 */
package app.base;

public interface PresenterView {
    void refresh();
    ActivityStateProxy getActivityStateProxy();
}
