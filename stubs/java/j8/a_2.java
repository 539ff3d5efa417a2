package j8;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.disposables.CompositeDisposable (final there, so wrapped).
public final class a_2 implements b_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean d(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean b(Disposable disposable) {
        return disposables.remove(disposable);
    }

    public void e() {
        disposables.clear();
    }

    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
