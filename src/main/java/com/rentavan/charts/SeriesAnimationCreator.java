package com.rentavan.charts;

/**
 * Makes the animations that bring a series onto the chart and take it off.
 *
 * @param <T> the type of the entry animation's value
 * @param <U> the type of the exit animation's value
 */
public interface SeriesAnimationCreator<T, U> {

    Animation<T> createEntryAnimation(Series<?> series);

    Animation<U> createExitAnimation(Series<?> series);
}
