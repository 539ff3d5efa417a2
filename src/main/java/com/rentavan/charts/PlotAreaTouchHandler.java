/*
 * Sorts each plot-area MotionEvent into gesture callbacks on the listener manager. Every event
 * first goes to a shared velocity tracker and a two-pointer tracker. Two-finger input then goes to
 * a PinchGestureHandler, and one-finger input follows a path of its own. On that path, down starts
 * a long-touch timer on the main looper, moves past the slop become swipes, and up ends a swipe,
 * long touch, double tap or single tap. The state is kept in fields from event to event, and reset
 * clears it after each up or cancel.
 */
package com.rentavan.charts;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Turns the touches on the plot area into gestures for the chart's gesture listeners: taps,
 * double taps, long touches and swipes with one finger, and pinches with two.
 */
class PlotAreaTouchHandler {

    private final ChartContext chart;
    private final GestureListenerManager listener;
    private final VelocityTrackerHolder velocityTracker = new VelocityTrackerHolder();
    private final MultiPointerTracker pointers = new MultiPointerTracker(2, velocityTracker);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TouchConfiguration config;
    private PinchGestureHandler pinchHandler;
    private int previousPointerCount;
    private boolean swiping;
    private boolean longTouch;
    private boolean multiTouch;
    private long lastTapUpTime;
    private final PointF downPosition = new PointF();

    /**
     * The callback is posted on down and removed on a move past the slop, up, cancel, multi-touch
     * or reset. If it runs first, the touch becomes a long touch and up reports onLongTouchUp.
     */
    private final Runnable longTouchCallback = new Runnable() {
        @Override
        public void run() {
            longTouch = true;
            listener.onLongTouchDown(chart, new PointF(downPosition.x, downPosition.y));
        }
    };

    PlotAreaTouchHandler(ChartContext chart, GestureListenerManager listener) {
        this.chart = chart;
        this.listener = listener;
    }

    /**
     * The configuration is built on the first event together with the pinch handler that needs it,
     * so onTouchEvent calls this before it touches pinchHandler.
     */
    private TouchConfiguration config() {
        if (config == null) {
            config = new TouchConfiguration(chart);
            pinchHandler = new PinchGestureHandler(chart, listener, config);
        }
        return config;
    }

    boolean onTouchEvent(MotionEvent event) {
        TouchConfiguration config = config();
        velocityTracker.getOrObtainVelocityTracker().addMovement(event);
        pointers.onTouchEvent(event);
        int pointerCount = pointers.size();
        int action = event.getActionMasked();
        PointF position = new PointF(event.getX(), event.getY());

        // Once a second finger is seen, multiTouch keeps every later event on the pinch path until
        // reset, even after a finger lifts, so one-finger gestures don't fire in the middle of a
        // pinch.
        if (pointerCount >= 2 || previousPointerCount >= 2 || multiTouch) {
            if (!multiTouch) {
                multiTouch = true;
                handler.removeCallbacks(longTouchCallback);
            }
            PointerTracker primary = pointers.getActiveTracker(0);
            PointerTracker secondary = pointers.getActiveTracker(1);
            if (primary != null && secondary != null) {
                pinchHandler.handleTouches(previousPointerCount, pointerCount, primary, secondary);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            downPosition.set(position);
            swiping = false;
            longTouch = false;
            listener.onSingleTouchDown(chart, position);
            // A down within the double-tap timeout of the last single-tap up starts a double tap
            // and posts no long-touch timer.
            if (SystemClock.uptimeMillis() - lastTapUpTime <= config.doubleTapTimeout) {
                listener.onDoubleTapDown(chart, position);
            } else {
                handler.postDelayed(longTouchCallback, config.longPressTimeout);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dx = position.x - downPosition.x;
            float dy = position.y - downPosition.y;
            // Once the finger has left the slop circle, every later move is reported as a swipe
            // from the down point, even if the finger comes back inside.
            if (swiping || Math.sqrt(dx * dx + dy * dy) > config.getActiveSlop()) {
                swiping = true;
                handler.removeCallbacks(longTouchCallback);
                listener.onSwipe(chart, new PointF(downPosition.x, downPosition.y), position);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(longTouchCallback);
            if (swiping) {
                PointerTracker tracker = pointers.getActiveTracker(0);
                VectorF velocity = tracker != null ? tracker.getVelocity() : new VectorF(0, 0);
                // A swipe ends as a fling only when the first active pointer's speed is above the
                // minimum fling velocity; with no tracker the velocity counts as zero.
                boolean flinging = velocity.length() > config.minFlingVelocity;
                listener.onSwipeEnd(chart, position, flinging, velocity);
            } else if (longTouch) {
                listener.onLongTouchUp(chart, position);
            } else if (SystemClock.uptimeMillis() - lastTapUpTime <= config.doubleTapTimeout) {
                listener.onDoubleTapUp(chart, position);
                // Zeroing the time after a double tap keeps a third quick tap from counting as
                // another double tap.
                lastTapUpTime = 0;
            } else {
                listener.onSingleTouchUp(chart, position);
                // Only a single tap's up time is recorded, so the double-tap window always starts
                // from a single tap.
                lastTapUpTime = SystemClock.uptimeMillis();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(longTouchCallback);
        }

        // The count is kept for the next event, where a drop from two pointers to one still goes
        // down the pinch path.
        previousPointerCount = pointerCount;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        return true;
    }

    /**
     * Clears the timer, trackers and flags so that the next down starts fresh. lastTapUpTime is
     * left as it is so that a double tap can span two gestures.
     */
    void reset() {
        handler.removeCallbacks(longTouchCallback);
        pointers.reset();
        velocityTracker.recycle();
        previousPointerCount = 0;
        swiping = false;
        longTouch = false;
        multiTouch = false;
    }
}
