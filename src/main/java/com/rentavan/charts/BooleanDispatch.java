/*
 * Holds one enabled flag under the shared TYPE key, and on dispatch hands that flag to a
 * BooleanListener through setEnabled.
 */
package com.rentavan.charts;

class BooleanDispatch extends HandlerSet {

    static final HandlerSet.HandlerKey TYPE = new HandlerSet.HandlerKey();

    private final boolean enabled;

    BooleanDispatch(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    void dispatch(HandlerSet.Handler2 handler) {
        // Throws ClassCastException if the handler does not implement BooleanListener.
        handle((BooleanListener) handler);
    }

    void handle(BooleanListener handler) {
        handler.setEnabled(enabled);
    }

    @Override
    HandlerSet.HandlerKey getKey() {
        return TYPE;
    }

    interface BooleanListener extends HandlerSet.Handler2 {
        void setEnabled(boolean enabled);
    }
}
