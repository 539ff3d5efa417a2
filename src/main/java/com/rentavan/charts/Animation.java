package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that changes as the animation progresses from 0 to 1: the curve maps the progress to
 * a proportion, and the evaluator turns that into the value.
 *
 * @param <T> the type of the animated value
 */
public class Animation<T> {

    /**
     * Told as the animation starts, moves on and ends.
     */
    public interface Listener<T> {

        void onInitiated(Animation<T> animation);

        void onProgressChanged(Animation<T> animation);

        void onTerminatedWithProgressZero(Animation<T> animation);

        void onTerminatedWithProgressOne(Animation<T> animation);
    }

    /** How long an animation runs, in seconds, unless set otherwise. */
    static final float DEFAULT_DURATION = 0.4f;

    private final AnimationCurve curve;
    final Evaluator<T> evaluator;
    private final List<Listener<T>> listeners = new ArrayList<Listener<T>>();
    private float progress;
    private float duration = DEFAULT_DURATION;

    public Animation(AnimationCurve curve, Evaluator<T> evaluator) {
        this.curve = curve;
        this.evaluator = evaluator;
    }

    public void addListener(Listener<T> listener) {
        listeners.add(listener);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The value at the current progress.
     */
    public T getAnimatedValue() {
        return evaluator.evaluate(curve.proportionAtProgress(progress));
    }

    /**
     * How long the animation runs, in seconds.
     */
    public float getDuration() {
        return duration;
    }

    /**
     * Puts the animation back at its start and tells the listeners.
     */
    void reset() {
        progress = 0f;
        for (Listener<T> listener : new ArrayList<Listener<T>>(listeners)) {
            listener.onInitiated(this);
        }
    }

    void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        for (Listener<T> listener : new ArrayList<Listener<T>>(listeners)) {
            listener.onProgressChanged(this);
        }
    }

    /**
     * Ends the animation where it is: at progress 1, at 0, or (cancelled) in between, which
     * counts as ending at 0.
     */
    void terminate() {
        for (Listener<T> listener : new ArrayList<Listener<T>>(listeners)) {
            if (progress >= 1f) {
                listener.onTerminatedWithProgressOne(this);
            } else {
                listener.onTerminatedWithProgressZero(this);
            }
        }
    }
}
