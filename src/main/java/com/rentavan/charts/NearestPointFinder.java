/*
 * Finds the point on a series' polyline nearest to a touch along one axis. It keeps each
 * consecutive pair of data points whose span on the main axis covers the touch coordinate, and
 * interpolates a point on each pair at that coordinate. The candidate closest on the cross axis
 * wins, and when no pair covers the touch it falls back to the given last point. The working
 * points and the result are reused fields, so the returned point is overwritten by the next call.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class NearestPointFinder {

    private static class Segment {
        double startX;
        double startY;
        double endX;
        double endY;

        static Segment fromPoints(DoublePoint points, DoublePoint point) {
            final Segment us = new Segment();
            us.startX = points.x;
            us.startY = points.y;
            us.endX = point.x;
            us.endY = point.y;
            return us;
        }
    }

    private final DoublePoint segmentStart = new DoublePoint();
    private final DoublePoint segmentEnd = new DoublePoint();
    private final List<Segment> segments = new ArrayList<Segment>();

    private final DoublePoint nearest = new DoublePoint();

    /**
     * Swaps the endpoints so the start has the smaller main-axis coordinate, which lets
     * collectSegments test coverage with a single start ≤ x ≤ end check.
     */
    private void orderSegment(boolean horizontal) {
        final boolean startGreater = horizontal ? (segmentStart.x > segmentEnd.x)
                : (segmentStart.y > segmentEnd.y);

        if (startGreater) {
            final double swapX = segmentStart.x, swapY = segmentStart.y;
            segmentStart.x = segmentEnd.x;
            segmentStart.y = segmentEnd.y;
            segmentEnd.x = swapX;
            segmentEnd.y = swapY;
        }
    }

    private void reset() {
        segmentStart.x = 0;
        segmentStart.y = 0;
        segmentEnd.x = 0;
        segmentEnd.y = 0;
        segments.clear();
        nearest.x = 0;
        nearest.y = 0;
    }

    DoublePoint findNearest(InternalDataPoint last, DoublePoint touchPoint,
                            InternalDataPoint[] dataPoints,
                            boolean horizontal) {
        reset();

        double x, y;
        // For a vertical layout the touch coordinates are swapped, so x always holds the main-axis
        // coordinate and y the cross-axis one.
        if (horizontal) {
            x = touchPoint.x;
            y = touchPoint.y;
        } else {
            x = touchPoint.y;
            y = touchPoint.x;
        }


        collectSegments(dataPoints, x, horizontal);
        boolean success = findClosest(horizontal, x, y);
        if (!success) {
            setNearest(last);
        }
        return nearest;
    }

    private void setNearest(InternalDataPoint last) {
        nearest.x = last.x;
        nearest.y = last.y;
    }

    /**
     * Example: a horizontal layout with points at x 0, 10 and 20 and a touch at x 15 skips the
     * pair (0,10) and keeps (10,20). A touch at exactly 10 matches both pairs. With fewer than two
     * points nothing is collected.
     */
    private void collectSegments(InternalDataPoint[] dataPoints, double x, boolean horizontal) {
        final int toStopAt = dataPoints.length - 1;
        for (int i = 0; i < toStopAt; ) {
            segmentStart.x = dataPoints[i].x;
            segmentStart.y = dataPoints[i].y;
            // The index advances here through ++i, so each pass reads points i and i+1 and the
            // loop ends after the last pair.
            segmentEnd.x = dataPoints[++i].x;
            segmentEnd.y = dataPoints[i].y;

            this.orderSegment(horizontal);

            final double startPosition = horizontal ? segmentStart.x : segmentStart.y,
                    endPosition = horizontal ? segmentEnd.x : segmentEnd.y;
            if (x >= startPosition && x <= endPosition) {
                // fromPoints copies the coordinates, which matters because segmentStart and
                // segmentEnd are overwritten on the next pass.
                segments.add(Segment.fromPoints(segmentStart, segmentEnd));
            }
        }
    }

    private boolean findClosest(boolean horizontal, double x, double y) {
        double closestDistance = Double.MAX_VALUE;
        double pointX, pointY, mu, distance;

        boolean success = false;

        for (Object o : segments.toArray()) {
            Segment s = (Segment) o;

            // Example: a segment from x 10 to 20 with x 15 gives mu 0.5, so the interpolated point
            // lies midway between the two data points.
            mu = fractionAlong(s, horizontal, x);

            pointX = s.startX + (s.endX - s.startX) * mu;
            pointY = s.startY + (s.endY - s.startY) * mu;

            // Only the cross-axis gap counts. For example, an interpolated y of 4 against a touch
            // y of 7 gives a distance of 3.
            if (horizontal) {
                distance = Math.abs(y - pointY);
            } else {
                distance = Math.abs(y - pointX);
            }

            // Strict less-than keeps the first of several equally close segments.
            if (distance < closestDistance) {
                nearest.x = pointX;
                nearest.y = pointY;
                closestDistance = distance;
                success = true;
            }
        }
        return success;
    }

    private double fractionAlong(Segment s, boolean horizontal, double p) {
        double s1, s2; //start and end of the segment
        s1 = horizontal ? s.startX : s.startY;
        s2 = horizontal ? s.endX : s.endY;
        // A segment with zero length on the main axis gives fraction 1, placing the result at its
        // end point instead of dividing by zero.
        return (s2 != s1) ? Math.abs((p - s1) / (s2 - s1)) : 1.0;
    }
}
