package observers;

import io.reactivex.observers.DisposableObserver;

/**
 * Disposable observer whose callbacks do nothing unless overridden. Each item goes to onItem, so
 * a subclass overrides either onNext or onItem.
 */
public abstract class ConsumerObserver<T> extends DisposableObserver<T> implements j8.b_2 {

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
