package com.rentavan.charts;

/**
 * Provides access to unsubscribe from events.
 */
interface Subscription {

    /**
     * Unsubscribe from events.
     */
    void unsubscribe();

}
