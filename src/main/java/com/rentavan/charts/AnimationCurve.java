package com.rentavan.charts;

/**
 * Maps the progress of an animation (0 to 1) to the proportion of the change shown at that
 * point.
 */
public abstract class AnimationCurve {

    public abstract float proportionAtProgress(float progress);

    /**
     * @deprecated use {@link #proportionAtProgress(float)}
     */
    @Deprecated
    public float valueAtTime(float progress) {
        return proportionAtProgress(progress);
    }

    /**
     * A bounce: the proportion rises to 1 and rebounds three times, each lower than the one
     * before.
     */
    protected float bounce(float progress) {
        final float n = 7.5625f;
        final float d = 2.75f;
        if (progress < 1f / d) {
            return n * progress * progress;
        } else if (progress < 2f / d) {
            progress -= 1.5f / d;
            return n * progress * progress + 0.75f;
        } else if (progress < 2.5f / d) {
            progress -= 2.25f / d;
            return n * progress * progress + 0.9375f;
        } else {
            progress -= 2.625f / d;
            return n * progress * progress + 0.984375f;
        }
    }
}
