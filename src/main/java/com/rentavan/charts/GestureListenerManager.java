/*
 * Fans each plot-area gesture out to several listeners. The listener set with setGestureListener
 * goes first, then the added listeners in insertion order; the double-tap listener runs last, and
 * only for the two double-tap events. Every event builds a fresh target list, so adding or
 * removing listeners inside a callback does not disturb the loop in progress and takes effect from
 * the next event. Each callback receives the chart passed with the event.
 */
package com.rentavan.charts;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the gestures on the plot area on to the chart's gesture listeners: the one set with
 * {@link #setGestureListener}, the ones added, and for double taps the double-tap listener.
 */
class GestureListenerManager implements ShinobiChart.OnGestureListener {

    private final ChartContext chart;
    /**
     * Holds no nulls and no duplicates, as judged by equals.
     */
    private final List<ShinobiChart.OnGestureListener> listeners = new ArrayList<ShinobiChart.OnGestureListener>();
    private ShinobiChart.OnGestureListener gestureListener;
    private ShinobiChart.OnGestureListener doubleTapListener;

    GestureListenerManager(ChartContext chart) {
        this.chart = chart;
    }

    void addGestureListener(ShinobiChart.OnGestureListener listener) {
        // Null and duplicate listeners are ignored. A listener that is both set as the gesture
        // listener and added here is still called twice per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeGestureListener(ShinobiChart.OnGestureListener listener) {
        // Removing a listener that is not in the list does nothing, and it never clears the set
        // gesture listener.
        listeners.remove(listener);
    }

    void setGestureListener(ShinobiChart.OnGestureListener listener) {
        // Replaces any earlier gesture listener; null removes it.
        gestureListener = listener;
    }

    void setDoubleTapListener(ShinobiChart.OnGestureListener listener) {
        doubleTapListener = listener;
    }

    private List<ShinobiChart.OnGestureListener> targets() {
        // The list is a snapshot, with room for the set listener ahead of the added ones.
        List<ShinobiChart.OnGestureListener> targets = new ArrayList<ShinobiChart.OnGestureListener>(listeners.size() + 1);
        if (gestureListener != null) {
            targets.add(gestureListener);
        }
        targets.addAll(listeners);
        return targets;
    }

    @Override
    public void onSingleTouchDown(ShinobiChart chart, PointF position) {
        // Iterates the snapshot from targets(); the other events below follow the same pattern.
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onSingleTouchDown(chart, position);
        }
    }

    @Override
    public void onSingleTouchUp(ShinobiChart chart, PointF position) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onSingleTouchUp(chart, position);
        }
    }

    @Override
    public void onDoubleTapDown(ShinobiChart chart, PointF position) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onDoubleTapDown(chart, position);
        }
        // The double-tap listener hears only double-tap down and up, after all the general
        // listeners.
        if (doubleTapListener != null) {
            doubleTapListener.onDoubleTapDown(chart, position);
        }
    }

    @Override
    public void onDoubleTapUp(ShinobiChart chart, PointF position) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onDoubleTapUp(chart, position);
        }
        // Null means only the general listeners receive the double tap.
        if (doubleTapListener != null) {
            doubleTapListener.onDoubleTapUp(chart, position);
        }
    }

    @Override
    public void onLongTouchDown(ShinobiChart chart, PointF position) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onLongTouchDown(chart, position);
        }
    }

    @Override
    public void onLongTouchUp(ShinobiChart chart, PointF position) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onLongTouchUp(chart, position);
        }
    }

    @Override
    public void onSwipe(ShinobiChart chart, PointF startPosition, PointF currentPosition) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onSwipe(chart, startPosition, currentPosition);
        }
    }

    @Override
    public void onSwipeEnd(ShinobiChart chart, PointF position, boolean flinging, PointF velocity) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onSwipeEnd(chart, position, flinging, velocity);
        }
    }

    @Override
    public void onSecondTouchDown(ShinobiChart chart, PointF firstPosition, PointF secondPosition) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onSecondTouchDown(chart, firstPosition, secondPosition);
        }
    }

    @Override
    public void onSecondTouchUp(ShinobiChart chart, PointF firstPosition, PointF secondPosition) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onSecondTouchUp(chart, firstPosition, secondPosition);
        }
    }

    @Override
    public void onPinch(ShinobiChart chart, PointF centre, PointF currentCentre, PointF scale) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onPinch(chart, centre, currentCentre, scale);
        }
    }

    @Override
    public void onPinchEnd(ShinobiChart chart, PointF centre, boolean flinging, PointF scale) {
        for (ShinobiChart.OnGestureListener listener : targets()) {
            listener.onPinchEnd(chart, centre, flinging, scale);
        }
    }
}
