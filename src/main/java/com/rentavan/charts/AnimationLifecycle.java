package com.rentavan.charts;

/**
 * Operations which are performed around steps in an animation lifecycle.
 */
interface AnimationLifecycle {
    /**
     * prepare is called both before exit animations and after entry animations end.
     */
    void prepare();

    void finish();
}
