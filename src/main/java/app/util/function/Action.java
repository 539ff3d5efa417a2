/*
 * Callback that takes no arguments and returns nothing, run through call.
 */
package app.util.function;

public interface Action {
    void call();
}
