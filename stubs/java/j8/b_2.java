package j8;

import io.reactivex.disposables.Disposable;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.disposables.Disposable.
public interface b_2 extends Disposable {
    default boolean c() {
        return isDisposed();
    }

    default void g() {
        dispose();
    }

    /** Views a plain Disposable under this name. */
    static b_2 a(Disposable disposable) {
        if (disposable instanceof b_2) {
            return (b_2) disposable;
        }
        return new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
