package r8;

import io.reactivex.observers.DisposableObserver;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.observers.DisposableObserver (onNext under the short name b).
public abstract class a_2<T> extends DisposableObserver<T> implements j8.b_2 {
    public abstract void b(T value);

    @Override
    public final void onNext(T value) {
        b(value);
    }
}
