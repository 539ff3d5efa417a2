/*
 * Callbacks marking the start and end of a series animation, plus a query for whether one is
 * running.
 */
package com.rentavan.charts;

/* package */ interface SeriesAnimationListener {

    public void onAnimationStarted(Series<?> series);

    public void onAnimationEnded(Series<?> series);

    public boolean isAnimating(Series<?> series);
}
