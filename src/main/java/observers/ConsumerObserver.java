package observers;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Disposable observer whose callbacks do nothing unless overridden. Each item goes to onItem, so
 * a subclass overrides either onNext or onItem.
 */
public abstract class ConsumerObserver<T> extends DisposableObserver<T> implements Disposable {

    @Override
    public void onNext(T value) {
        onItem(value);
    }

    public void onItem(T value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
