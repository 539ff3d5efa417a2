package com.rentavan.charts;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Keeps sets of handlers per {@link HandlerSet.HandlerKey} and passes them to registered {@link HandlerSet}s.
 */
class ListenerRegistry {

    private final HashMap<HandlerSet.HandlerKey, HashSet<HandlerSet.Handler2>> listenerSets =
            new HashMap<HandlerSet.HandlerKey, HashSet<HandlerSet.Handler2>>();

    /**
     * Subscribe to events for the associated {@code key}.
     * @return the {@link Subscription} to unsubscribe from events.
     */
    Subscription subscribe(HandlerSet.HandlerKey key, HandlerSet.Handler2 handler) {
        // Sets are created lazily per key and stay in the map even after every handler
        // unsubscribes, so later subscribers reuse the same set.
        HashSet<HandlerSet.Handler2> listenerSet = listenerSets.get(key);
        if (listenerSet == null) {
            listenerSet = new HashSet<HandlerSet.Handler2>();
            listenerSets.put(key, listenerSet);
        }
        return addListener(listenerSet, handler);
    }

    /**
     * Register the {@link HandlerSet} to receive events from existing subscribers.
     * @param handlerSet the {@code HandlerSet} to register.
     */
    void register(HandlerSet<?> handlerSet) {
        attachListeners(handlerSet.getKey(), handlerSet);
    }

    /**
     * The subscription captures this exact set, so unsubscribe needs no map lookup; adding an
     * equal handler twice stores it once.
     */
    private Subscription addListener(final HashSet<HandlerSet.Handler2> listeners, final HandlerSet.Handler2 handler) {
        listeners.add(handler);
        return new Subscription() {
            @Override
            public void unsubscribe() {
                listeners.remove(handler);
            }
        };
    }

    private void attachListeners(HandlerSet.HandlerKey key, HandlerSet<?> handlerSet) {
        final HashSet<HandlerSet.Handler2> listenerSet = listenerSets.get(key);
        // Registering a key with no subscribers, or whose handlers all unsubscribed, passes
        // nothing.
        if (listenerSet != null && listenerSet.size() > 0) {
            handlerSet.handleAll(listenerSet);
        }
    }

}
