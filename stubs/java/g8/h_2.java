package g8;

import io.reactivex.ObservableEmitter;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.ObservableEmitter; hands each call on to it.
public final class h_2<T> {
    private final ObservableEmitter<T> emitter;

    h_2(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void b(T value) {
        emitter.onNext(value);
    }

    public boolean c() {
        return emitter.isDisposed();
    }
}
