/*
 * Tracks which series are animating. A series is added to animationState when its animation starts
 * and removed when it ends, and isAnimating reports whether it is in there.
 */
package com.rentavan.charts;

class SeriesAnimationController implements SeriesAnimationListener
{
    private final MarkerSet animationState = new MarkerSet();

    @Override
    public void onAnimationStarted(Series<?> series)
    {
        animationState.add(series);
    }

    @Override
    public void onAnimationEnded(Series<?> series)
    {
        animationState.remove(series);
    }

    @Override
    public boolean isAnimating(Series<?> series)
    {
        return animationState.contains(series);
    }
}
