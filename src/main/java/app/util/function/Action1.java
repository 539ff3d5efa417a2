/*
 * Callback that receives one value of type T and returns nothing.
 */
package app.util.function;

public interface Action1<T> {
    void call(T t);
}
