/*
 * A touch position stamped with the uptime clock when created. Two points are equal only if both
 * position and millisecond time match, and hashCode combines the same two fields so it stays
 * consistent with equals. timeSince gives milliseconds and is negative if the argument is the
 * later point.
 */
package com.rentavan.charts;

import android.graphics.PointF;
import android.os.SystemClock;

class TimedPoint {
    final PointF position;
    final long time;

    TimedPoint(float x, float y) {
        position = new PointF(x, y);
        time = SystemClock.uptimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedPoint)) {
            return false;
        }
        TimedPoint that = (TimedPoint) o;
        return (this.time == that.time) && position.equals(that.position);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + position.hashCode();
        return result;
    }

    long timeSince(TimedPoint earlier) {
        return time - earlier.time;
    }

}
