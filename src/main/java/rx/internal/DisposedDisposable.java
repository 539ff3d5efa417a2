package rx.internal;

import a9.j_2;

/**
 * The single marker value for a disposed slot. AtomicDisposable compares against it by identity.
 */
public enum DisposedDisposable implements j_2 {
    INSTANCE;

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public void f() {
        // already disposed, nothing to release
    }

}
