package com.rentavan.charts;

/**
 * The kinds of change that a series animation shows.
 */
final class SeriesAnimations {

    private SeriesAnimations() {
    }

    /**
     * What happens to the series being animated.
     */
    enum AnimatorFactory {
        ADD,
        REMOVE,
        SHOW,
        HIDE
    }
}
