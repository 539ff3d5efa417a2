package com.rentavan.charts;

/**
 * Describes whether an Element is currently animating.
 */
enum AnimationState {
    /**
     * Marks an element that is mid-animation.
     */
    ANIMATING,
    NOT_ANIMATING
}
