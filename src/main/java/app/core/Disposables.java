/*
 * Disposes an RxJava Disposable only when it is non-null and still live, so callers may pass null
 * or repeat the call.
 */
package app.core;

import io.reactivex.disposables.Disposable;

public class Disposables {
    public static void dispose(Disposable disposable) {
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
