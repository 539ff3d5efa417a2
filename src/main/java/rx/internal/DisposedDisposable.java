/*
 * Single-constant enum used as the disposed marker: it reports unsubscribed unconditionally,
 * unsubscribe does nothing, and AtomicDisposable detects it by identity.
 */
package rx.internal;

import rx.Subscription;

public enum DisposedDisposable implements Subscription {
    INSTANCE;

    @Override
    public boolean isUnsubscribed() {
        return true;
    }

    @Override
    public void unsubscribe() {
        // already disposed, nothing to release
    }

}
