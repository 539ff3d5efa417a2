/*
 * Adapts HandlerSet dispatch to action callbacks: handlers are keyed by the single DEFAULT_ACTION
 * key, and dispatch casts each one to ActionListener and calls onAction.
 */
package com.rentavan.charts;

class ActionDispatcher extends HandlerSet {

    interface ActionListener extends HandlerSet.Handler2  {
        void onAction();
    }

    static final HandlerSet.HandlerKey DEFAULT_ACTION = new HandlerSet.HandlerKey();

    @Override
    HandlerKey getKey() {
        return DEFAULT_ACTION;
    }

    @Override
    void dispatch(HandlerSet.Handler2 handler) {
        handle((ActionListener) handler);
    }

    void handle(ActionListener handler) {
        handler.onAction();
    }
}
