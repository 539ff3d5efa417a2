/*
 * Reads two-finger touch input for a chart. From the pointer counts before and after each event it
 * reports a second finger landing, pinch movement or the pinch ending, and sends each report to
 * both the chart and the gesture listener. A pinch starts only once either finger's movement from
 * its anchor passes the pan slop, and it continues until a finger lifts. Each move moves the
 * trackers' anchors forward, so the scale reported is the change since the previous move.
 */
package com.rentavan.charts;

import android.graphics.PointF;

class PinchGestureHandler {

    private final ChartContext chart;
    private final ShinobiChart.OnGestureListener gestureListener;
    private final TouchConfiguration config;
    /**
     * Holds the scale from the latest pinch move. handlePinchEnd reports it, and nothing here sets
     * it back to 1.
     */
    private VectorF scale = new VectorF(1f, 1f);
    /**
     * Set once the slop is passed, then kept true through later moves until handlePinchEnd clears
     * it.
     */
    private boolean pinching = false;

    PinchGestureHandler(final ChartContext chart, final ShinobiChart.OnGestureListener gestureListener, final TouchConfiguration touchConfiguration) {
        this.chart = chart;
        this.gestureListener = gestureListener;
        this.config = touchConfiguration;
    }

    private void handlePinchMove(final PointerTracker primaryTracker, final PointerTracker secondaryTracker) {
        final boolean wasPinching = pinching;
        // The arguments are the distances each finger has moved from its anchor. Once pinching is
        // true, exceedsSlop returns true whatever they are.
        pinching = exceedsSlop(primaryTracker.getAnchorVector().length(), secondaryTracker.getAnchorVector().length());
        if (pinching) {
            // Different start point depending on whether pinch is starting or continuing
            final PointF startPrimary = wasPinching ? primaryTracker.getAnchorPoint().position : primaryTracker.getFirstPoint().position;
            final PointF startSecondary = wasPinching ? secondaryTracker.getAnchorPoint().position : secondaryTracker.getFirstPoint().position;
            // On the move that first passes the slop the baseline is the touch-down points. Later
            // moves measure from the anchors set on the previous move.
            final PointF startCentre = midpoint(startPrimary, startSecondary);

            // Move the anchors to the latest points
            primaryTracker.setAnchorToLast();
            secondaryTracker.setAnchorToLast();

            final PointF currentPoint = midpoint(primaryTracker.getLastPoint().position, secondaryTracker.getLastPoint().position);
            // The scale on each axis is the new finger spacing divided by the old one, using
            // absolute differences. For example, fingers 100 px apart in x that move to 150 px
            // apart give x = 1.5.
            scale = computeScale(VectorF.between(startPrimary, startSecondary).abs(), VectorF.between(primaryTracker.getLastPoint().position, secondaryTracker.getLastPoint().position).abs());
            chart.handlePinch(startCentre, currentPoint, scale);
            gestureListener.onPinch(chart, startCentre, currentPoint, scale);
        }
    }

    private boolean exceedsSlop(final float primarySpeed, final float secondarySpeed) {
        // A finger that has moved exactly panSlop does not count. An ongoing pinch keeps going
        // even when both fingers pause.
        return pinching || primarySpeed > config.panSlop || secondarySpeed > config.panSlop;
    }

    /**
     * Pointer counts map as: one before and two now goes to second-touch-down; two and two is a
     * move; two before and one now ends it. Any other pair returns false for the caller to handle.
     */
    boolean handleTouches(final int previousPointers, final int currentPointers, final PointerTracker primaryTracker, final PointerTracker secondaryTracker) {
        if (previousPointers == 1 && currentPointers == 2) {
            handleSecondTouchDown(primaryTracker, secondaryTracker);
            return true;
        } else if (previousPointers == 2 && currentPointers == 2) {
            handlePinchMove(primaryTracker, secondaryTracker);
            return true;
        } else if (previousPointers == 2 && currentPointers == 1) {
            handlePinchEnd(primaryTracker, secondaryTracker);
            return true;
        }
        return false;
    }

    private void handlePinchEnd(final PointerTracker primaryTracker, final PointerTracker secondaryTracker) {
        pinching = false;
        final float panSlop = config.panSlop;
        // If either finger has passed the slop, the lift ends a pinch. Otherwise it is reported as
        // a second touch up, like a two-finger tap.
        if (primaryTracker.exceedsThreshold(panSlop) || secondaryTracker.exceedsThreshold(panSlop)) {
            final VectorF primaryVelocity = primaryTracker.getVelocity();
            final VectorF secondaryVelocity = secondaryTracker.getVelocity();
            // It is a fling if either finger's velocity length is strictly greater than
            // minFlingVelocity.
            final boolean flinging = primaryVelocity.length() > config.minFlingVelocity || secondaryVelocity.length() > config.minFlingVelocity;

            PointF centre = midpoint(primaryTracker.getLastPoint().position, secondaryTracker.getLastPoint().position);
            chart.handlePinchEnd(centre, flinging, scale);
            gestureListener.onPinchEnd(chart, centre, flinging, scale);
        } else {
            chart.handleSecondTouchUp(primaryTracker.getLastPoint().position, secondaryTracker.getLastPoint().position);
            gestureListener.onSecondTouchUp(chart, primaryTracker.getLastPoint().position, secondaryTracker.getLastPoint().position);
        }
        // The trackers are cleared only after the positions above have been read from them.
        primaryTracker.clear();
        secondaryTracker.clear();
    }

    private void handleSecondTouchDown(final PointerTracker primaryTracker, final PointerTracker secondaryTracker) {
        chart.handleSecondTouchDown(primaryTracker.getFirstPoint().position, secondaryTracker.getFirstPoint().position);
        gestureListener.onSecondTouchDown(chart, primaryTracker.getFirstPoint().position, secondaryTracker.getFirstPoint().position);
    }

    private VectorF computeScale(final VectorF startVector, final VectorF endVector) {
        // Check zoom slop if necessary
        float x = 1f;
        float y = 1f;
        final int zoomSlop = config.zoomSlop;
        // An axis scales only when both spacings exceed zoomSlop, otherwise it stays at 1. With
        // zoomSlop at zero or more, this also keeps the divisor positive. For example, a y spacing
        // of 2 px with a slop of 10 leaves y at 1.
        if (startVector.x > zoomSlop && endVector.x > zoomSlop) {
            x = endVector.x / startVector.x;
        }
        if (startVector.y > zoomSlop && endVector.y > zoomSlop) {
            y = endVector.y / startVector.y;
        }
        return new VectorF(x, y);
    }

    private PointF midpoint(final PointF p1, final PointF p2) {
        return new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }
}
