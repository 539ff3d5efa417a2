package rx.internal;

import a9.j_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one j_2 slot. Once it is set to DisposedDisposable.INSTANCE it stays there, and anything
 * put in later has f() called on it right away.
 */
public final class AtomicDisposable extends AtomicReference<j_2> implements j_2 {
    private static final long serialVersionUID = 995205034283130269L;

    // Swaps in the given subscription and releases the previous one; releases the new one if already disposed.
    public boolean replace(j_2 d) {
        j_2 o;
        do {
            o = get();
            // Identity check against the shared marker. Once disposed, d gets f() called and is
            // not stored.
            if (o == DisposedDisposable.INSTANCE) {
                if (d != null) {
                    d.f();
                }
                return false;
            }
        } while (!compareAndSet(o, d));

        // f() runs outside the loop, only on the value that was actually swapped out, so it runs
        // once.
        if (o != null) {
            o.f();
        }
        return true;
    }

    @Override
    public void f() {
        j_2 current = get();
        if (current != DisposedDisposable.INSTANCE) {
            // getAndSet makes sure only one caller gets back the previous value and calls f() on
            // it.
            current = getAndSet(DisposedDisposable.INSTANCE);
            if (current != DisposedDisposable.INSTANCE && current != null) {
                current.f();
            }
        }
    }

    @Override
    public boolean e() {
        return get() == DisposedDisposable.INSTANCE;
    }
}
