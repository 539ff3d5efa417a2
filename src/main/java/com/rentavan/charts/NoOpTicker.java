package com.rentavan.charts;

/**
 * @exclude
 *
 * A ticker that does nothing.
 */
final class NoOpTicker implements AnimationClock
{
    /**
     * Holds no state, so ticks and resets have no effect.
     */
    @Override
    public void advance(long tickTime)
    {
    }

    @Override
    public void reset()
    {
    }
}
