/*
 * Drives an Animation with an Android ValueAnimator on the UI thread. start resets the animation,
 * then feeds each frame's animated fraction to setProgress, flipped when the run is reversed. On a
 * normal end it sets the final progress, terminates the animation and tells the listeners. On a
 * cancel it terminates the animation and reports only the cancel; the cancelled flag keeps the end
 * callback that follows from also reporting an end.
 */
package com.rentavan.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an animation over time on the UI thread, moving its progress from 0 to 1 (or from 1 to 0
 * when reversed).
 *
 * @param <T> the type of the animated value
 */
class AnimationRunner<T> {

    /**
     * Told as the run starts, ends or is cancelled.
     */
    interface Listener<T> {

        void onAnimationStart(Animation<T> animation);

        void onAnimationEnd(Animation<T> animation);

        void onAnimationCancel(Animation<T> animation);
    }

    private final Animation<T> animation;
    private final long durationMs;
    private final boolean reverse;
    private final List<Listener<T>> listeners = new ArrayList<Listener<T>>();
    private ValueAnimator animator;
    private boolean cancelled;

    AnimationRunner(Animation<T> animation, long durationMs) {
        this(animation, durationMs, false);
    }

    /**
     * @param durationSeconds how long the run takes, in seconds
     * @param reverse         whether the progress runs from 1 down to 0
     */
    AnimationRunner(Animation<T> animation, float durationSeconds, boolean reverse) {
        // The cast truncates, so 0.25f seconds gives 250 ms and fractions of a millisecond are
        // dropped.
        this(animation, (long) (durationSeconds * 1000f), reverse);
    }

    private AnimationRunner(Animation<T> animation, long durationMs, boolean reverse) {
        this.animation = animation;
        // A negative duration becomes 0.
        this.durationMs = Math.max(0L, durationMs);
        this.reverse = reverse;
    }

    void addListener(Listener<T> listener) {
        listeners.add(listener);
    }

    void start() {
        // Cleared so that a run started again after a cancel still reports its end.
        cancelled = false;
        animation.reset();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();
                // A reversed run moves progress the other way: fraction 0.3 gives progress 0.7.
                animation.setProgress(reverse ? 1f - fraction : fraction);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Listeners are copied first, so a listener that adds another while being told
                // does not disturb the loop.
                for (Listener<T> listener : new ArrayList<Listener<T>>(listeners)) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
                animation.terminate();
                for (Listener<T> listener : new ArrayList<Listener<T>>(listeners)) {
                    listener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator.cancel calls onAnimationEnd after onAnimationCancel, so a
                // cancelled run returns here instead of being reported as ended.
                if (cancelled) {
                    return;
                }
                // Pins the progress exactly to its end value, whatever the last update delivered.
                animation.setProgress(reverse ? 0f : 1f);
                animation.terminate();
                for (Listener<T> listener : new ArrayList<Listener<T>>(listeners)) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }

    void cancel() {
        // Before the first start there is no animator, and cancelling does nothing.
        if (animator != null) {
            animator.cancel();
        }
    }
}
