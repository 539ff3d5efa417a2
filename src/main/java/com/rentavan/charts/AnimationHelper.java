/*
 * Cancels the given animation runner, doing nothing when it is null.
 */
package com.rentavan.charts;

class AnimationHelper {

    static void cancelAnimation(AnimationRunner<?> animationRunner) {
        if (animationRunner != null) {
            animationRunner.cancel();
        }
    }

}
