package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * Animations that run together: the set's progress is passed on to each of them.
 *
 * @param <T> the type of the animated values
 */
public class AnimationSet<T> extends Animation<T> {

    private final List<Animation<?>> animations = new ArrayList<Animation<?>>();

    public AnimationSet() {
        super(new LinearAnimationCurve(), null);
    }

    public void add(Animation<?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /**
     * The longest duration of the animations in the set.
     */
    @Override
    public float getDuration() {
        float duration = 0f;
        for (Animation<?> animation : animations) {
            duration = Math.max(duration, animation.getDuration());
        }
        return duration;
    }

    @Override
    public T getAnimatedValue() {
        return null;
    }

    @Override
    void reset() {
        for (Animation<?> animation : animations) {
            animation.reset();
        }
        super.reset();
    }

    @Override
    void setProgress(float progress) {
        for (Animation<?> animation : animations) {
            animation.setProgress(progress);
        }
        super.setProgress(progress);
    }

    @Override
    void terminate() {
        for (Animation<?> animation : animations) {
            animation.terminate();
        }
        super.terminate();
    }
}
