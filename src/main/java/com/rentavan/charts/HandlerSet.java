/*
 * Groups one kind of handler under a key and dispatches each given handler to the subclass.
 * Instances are equal when they have the same class and equal keys, so they can serve as set or
 * map keys.
 */
package com.rentavan.charts;

import java.util.Set;

abstract class HandlerSet<THandler extends HandlerSet.Handler2> {

    interface Handler2 {
    }

    abstract HandlerKey getKey();
    abstract void dispatch(THandler handler);

    @SuppressWarnings("unchecked")
    THandler castHandler(final Handler2 handler) {
        // Erasure makes this cast unchecked, so any non-null handler comes back non-null and only
        // a null handler is skipped by handle.
        return (THandler) handler;
    }

    void handleAll(final Set<? extends Handler2> handlers) {
        for (final Handler2 handler : handlers) {
            handle(handler);
        }
    }

    void handle(final Handler2 handler) {
        final THandler specificHandler = castHandler(handler);
        if (specificHandler != null) {
            dispatch(specificHandler);
        }
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public boolean equals(final Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // Requires the exact same class, so a subclass with an equal key is not equal.
        if (object.getClass() == getClass()) {
            final HandlerSet that = (HandlerSet) object;
            return that.getKey().equals(this.getKey());
        }
        return false;
    }

    static class HandlerKey {

    }
}
