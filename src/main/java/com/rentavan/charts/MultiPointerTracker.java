/*
 * Keeps one PointerTracker per pointer id across touch events, plus a list of those currently
 * down. Each event first records every pointer's position, creating trackers on first sight and
 * adding them to the active list. It then passes the action to the tracker of the pointer that
 * caused it, dropping that tracker from the active list once it reports inactive. All trackers
 * share one velocity tracker holder.
 */
package com.rentavan.charts;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayList;

class MultiPointerTracker {

    /**
     * Trackers stay in this map after their pointer lifts, so a reused id gets its old tracker
     * back. reset clears their points but keeps the map entries.
     */
    private final SparseArray<PointerTracker> trackers;

    /**
     * Kept in the order the pointers were first added, so index 0 is the earliest pointer still
     * active.
     */
    private final ArrayList<PointerTracker> activeTrackers;

    private final VelocityTrackerHolder velocityTracker;

    MultiPointerTracker(int maxExpectedPointers, final VelocityTrackerHolder velocityTracker) {
        this.trackers = new SparseArray<>(maxExpectedPointers);
        this.activeTrackers = new ArrayList<>(maxExpectedPointers);
        this.velocityTracker = velocityTracker;
    }

    private PointerTracker getTracker(int pointerIndex, MotionEvent event) {
        int id = event.getPointerId(pointerIndex);
        PointerTracker tracker = trackers.get(id);
        if (tracker == null) {
            tracker = new PointerTracker(id, velocityTracker);
            trackers.put(id, tracker);
        }
        return tracker;
    }

    private void recordMoves(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        for (int index = 0; index < pointerCount; index++) {
            PointerTracker tracker = getTracker(index, event);
            tracker.addPoint(new TimedPoint(event.getX(index), event.getY(index)));
            if (!activeTrackers.contains(tracker)) {
                activeTrackers.add(tracker);
            }
        }
    }

    private void handleAction(MotionEvent event) {
        int pointerId = event.getPointerId(event.getActionIndex());
        // Looked up without creation, because recordMoves has just run on this event and so every
        // pointer in it already has a tracker.
        PointerTracker tracker = trackers.get(pointerId);
        tracker.onActionChanged(event.getActionMasked());
        if (!tracker.isActive()) {
            activeTrackers.remove(tracker);
        }
    }

    PointerTracker getActiveTracker(int index) {
        // An out-of-range index gives null instead of throwing.
        return (index >= 0 && index < activeTrackers.size()) ? activeTrackers.get(index) : null;
    }

    void onTouchEvent(MotionEvent event) {
        recordMoves(event);
        handleAction(event);
    }

    void reset() {
        for (int i = 0, size = trackers.size(); i < size; i++) {
            PointerTracker tracker = trackers.valueAt(i);
            if (tracker != null) {
                tracker.reset();
            }
        }
        activeTrackers.clear();
    }

    int size() {
        return activeTrackers.size();
    }
}
