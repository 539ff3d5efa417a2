/*
 * Records one pointer's path as timed points and answers questions about it: movement between
 * recorded points, running displacement against a threshold, duration, and velocity from the
 * shared velocity tracker. Down actions mark it active. Up and cancel mark it inactive and keep
 * the last point as the end of the touch for getDuration. An anchor index marks the point from
 * which getAnchorVector measures, and clear moves it back to the first point.
 */
package com.rentavan.charts;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.ArrayList;

class PointerTracker {

    private final int id;

    private final VelocityTrackerHolder velocityTracker;

    private final ArrayList<TimedPoint> points = new ArrayList<>();

    private boolean active;

    /**
     * getAnchorPoint reads this index directly, so it throws while no points are recorded.
     * setAnchorToLast on an empty list sets it to -1.
     */
    private int anchorIndex;

    private TimedPoint lastTouch;

    PointerTracker(int id, VelocityTrackerHolder velocityTracker) {
        this.id = id;
        this.velocityTracker = velocityTracker;
    }

    void onActionChanged(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                active = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouch = getLastPoint();
                active = false;
                break;
        }
    }

    boolean addPoint(TimedPoint point) {
        // a point equal to the last recorded one is skipped
        if ((!points.isEmpty()) && point.equals(getLastPoint())) {
            return false;
        }
        points.add(point);
        return true;
    }

    void clear() {
        anchorIndex = 0;
        points.clear();
        // Checked for null before use, as getVelocity also does.
        if (velocityTracker.peekVelocityTracker() != null) {
            velocityTracker.peekVelocityTracker().clear();
        }
    }

    long getDuration() {
        // Measures from the first recorded point to the point saved at up or cancel, in
        // milliseconds; it is 0 until such an action has set lastTouch.
        return lastTouch != null ? lastTouch.timeSince(getFirstPoint()) : 0;
    }

    VectorF getVelocity() {
        float xVelocity = 0f, yVelocity = 0f;
        VelocityTracker velocityTracker = this.velocityTracker.peekVelocityTracker();
        if (velocityTracker != null) {
            // A unit of 1000 gives velocity in pixels per second. The values are read for this
            // pointer's id because the tracker is shared with other pointers.
            velocityTracker.computeCurrentVelocity(1000);
            xVelocity = velocityTracker.getXVelocity(id);
            yVelocity = velocityTracker.getYVelocity(id);
        }

        return new VectorF(xVelocity, yVelocity);
    }

    TimedPoint getPoint(int index) {
        return points.get(index);
    }

    TimedPoint getAnchorPoint() {
        return getPoint(anchorIndex);
    }

    VectorF getAnchorVector() {
        return getVectorBetween(anchorIndex, points.size() - 1);
    }

    TimedPoint getLastPoint() {
        return points.isEmpty() ? null : getPoint(points.size() - 1);
    }

    TimedPoint getFirstPoint() {
        return getPoint(0);
    }

    VectorF getVectorBetween(int from, int to) {
        final int size = points.size();
        // Needs from < to with both inside the list; otherwise a zero vector is returned,
        // including when from equals to.
        if (from < to && from >= 0 && size > to) {
            final PointF fromPoint = points.get(from).position;
            final PointF toPoint = points.get(to).position;
            return VectorF.between(fromPoint, toPoint);
        }

        return new VectorF(0, 0);
    }

    void setAnchorToLast() {
        this.anchorIndex = points.size() - 1;
    }

    boolean isActive() {
        return active;
    }

    boolean exceedsThreshold(float threshold) {
        PointF diff;
        float totalX, totalY;
        totalX = totalY = 0;

        // Sums consecutive moves, so the running totals equal net displacement from the first
        // point. It returns true as soon as either axis's total exceeds threshold in absolute
        // value. Example: x moves of +6 then -4 with threshold 5 return true at the first move.
        for (int i = 0; i < points.size() - 1; i++) {
            diff = getVectorBetween(i, i + 1).toPointF();
            totalX += diff.x;
            totalY += diff.y;
            if (Math.abs(totalX) > threshold || Math.abs(totalY) > threshold) {
                return true;
            }
        }
        return false;
    }

    void reset() {
        // lastTouch is cleared as well, so getDuration returns 0 until the next up or cancel.
        lastTouch = null;
        clear();
    }
}
