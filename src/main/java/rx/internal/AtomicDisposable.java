package rx.internal;

import java.util.concurrent.atomic.AtomicReference;
import rx.Subscription;

/**
 * Holds one Subscription slot. Once it is set to DisposedDisposable.INSTANCE it stays there, and anything
 * put in later has unsubscribe() called on it right away.
 */
public final class AtomicDisposable extends AtomicReference<Subscription> implements Subscription {
    private static final long serialVersionUID = 995205034283130269L;

    // Swaps in the given subscription and releases the previous one; releases the new one if already disposed.
    public boolean replace(Subscription d) {
        Subscription o;
        do {
            o = get();
            // Identity check against the shared marker. Once disposed, d gets unsubscribe() called and is
            // not stored.
            if (o == DisposedDisposable.INSTANCE) {
                if (d != null) {
                    d.unsubscribe();
                }
                return false;
            }
        } while (!compareAndSet(o, d));

        // unsubscribe() runs outside the loop, only on the value that was actually swapped out, so it runs
        // once.
        if (o != null) {
            o.unsubscribe();
        }
        return true;
    }

    @Override
    public void unsubscribe() {
        Subscription current = get();
        if (current != DisposedDisposable.INSTANCE) {
            // getAndSet makes sure only one caller gets back the previous value and calls unsubscribe() on
            // it.
            current = getAndSet(DisposedDisposable.INSTANCE);
            if (current != DisposedDisposable.INSTANCE && current != null) {
                current.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return get() == DisposedDisposable.INSTANCE;
    }
}
