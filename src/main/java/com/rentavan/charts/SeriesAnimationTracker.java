/*
 * Tracks the animation state of a set of series runners and tells listeners when the whole set
 * starts or ends. Runners join only through markNotAnimating, and start or end events from runners
 * not yet tracked are ignored. Listeners get onAnimationStart once every tracked runner is
 * animating, and onAnimationEnd once none is.
 */
package com.rentavan.charts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SeriesAnimationTracker implements SeriesAnimationRunner.SeriesRunnerListener {

    private final Map<SeriesAnimationRunner, AnimationState> map;
    private final List<SeriesAnimator.Listener> listeners;
    private final SeriesAnimator seriesAnimator;

    public SeriesAnimationTracker(SeriesAnimator seriesAnimator, List<SeriesAnimator.Listener> listeners) {
        map = new HashMap<>();
        this.seriesAnimator = seriesAnimator;
        this.listeners = listeners;
    }

    /**
     * Returns true for an empty map, but the start and end callbacks reach this only after a put,
     * so the map then holds at least one runner.
     */
    private boolean allInState(AnimationState state) {
        for (Map.Entry<SeriesAnimationRunner, AnimationState> entry : map.entrySet()) {
            if (entry.getValue() != state) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRunnerStart(SeriesAnimationRunner runner) {
        if (!map.containsKey(runner)) {
            return;
        }

        map.put(runner, AnimationState.ANIMATING);
        // Example: with runners A and B tracked, A starting leaves B not animating, so nothing
        // fires; B starting then fires onAnimationStart once.
        if (isAllAnimating()) {
            for (SeriesAnimator.Listener listener : listeners) {
                listener.onAnimationStart(seriesAnimator);
            }
        }
    }

    @Override
    public void onRunnerEnd(SeriesAnimationRunner runner) {
        if (!map.containsKey(runner)) {
            return;
        }

        map.put(runner, AnimationState.NOT_ANIMATING);
        if (isAllNotAnimating()) {
            for (SeriesAnimator.Listener listener : listeners) {
                listener.onAnimationEnd(seriesAnimator);
            }
        }
    }

    @Override
    public void onRunnerCancel(SeriesAnimationRunner runner) {
        if (!map.containsKey(runner)) {
            return;
        }

        // Cancelling one runner resets every tracked runner without notifying listeners. Putting
        // existing keys does not change the key set, so this loop can keep iterating it.
        for (SeriesAnimationRunner r : map.keySet()) {
            map.put(r, AnimationState.NOT_ANIMATING);
        }

    }

    private boolean isAllAnimating() {
        return allInState(AnimationState.ANIMATING);
    }

    private boolean isAllNotAnimating() {
        return allInState(AnimationState.NOT_ANIMATING);
    }

    void markNotAnimating(SeriesAnimationRunner runner) {
        map.put(runner, AnimationState.NOT_ANIMATING);
    }

}
