/*
 * Callable whose call declares no checked exception, so callers need no catch.
 */
package app.util.function;

import java.util.concurrent.Callable;

public interface ResultAction<R> extends Callable<R> {
    @Override
    R call();
}
