package com.rentavan.charts;

/**
 * Allows lifecycle control over an animation.
 */
interface AnimationClock {
    /**
     * Advances the clock.
     */
    void advance(long elapsedTimeMs);

    /**
     * Restores clock to initial state.
     */
    void reset();
}
