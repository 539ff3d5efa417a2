/*
 * Function that combines a T and a U value into an R result.
 */
package app.util.function;

public interface Func2<T, U, R> {
    R apply(T t, U u);
}
