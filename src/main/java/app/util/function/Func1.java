/*
 * Function that maps one T value to an R result through call.
 */
package app.util.function;

public interface Func1<T, R> {
    R call(T t);
}
