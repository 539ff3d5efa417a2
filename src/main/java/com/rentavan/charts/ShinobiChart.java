package com.rentavan.charts;

import android.graphics.PointF;

import java.util.List;

/**
 * A chart: it holds series, the x and y axes they are drawn against, and a style.
 */
public interface ShinobiChart {

    /**
     * Told about the touch gestures on the chart's plot area. Points are in pixels of the plot
     * area.
     */
    interface OnGestureListener {

        void onSingleTouchDown(ShinobiChart chart, PointF position);

        void onSingleTouchUp(ShinobiChart chart, PointF position);

        void onDoubleTapDown(ShinobiChart chart, PointF position);

        void onDoubleTapUp(ShinobiChart chart, PointF position);

        void onLongTouchDown(ShinobiChart chart, PointF position);

        void onLongTouchUp(ShinobiChart chart, PointF position);

        void onSwipe(ShinobiChart chart, PointF startPosition, PointF currentPosition);

        void onSwipeEnd(ShinobiChart chart, PointF position, boolean flinging, PointF velocity);

        void onSecondTouchDown(ShinobiChart chart, PointF firstPosition, PointF secondPosition);

        void onSecondTouchUp(ShinobiChart chart, PointF firstPosition, PointF secondPosition);

        void onPinch(ShinobiChart chart, PointF centre, PointF currentCentre, PointF scale);

        void onPinchEnd(ShinobiChart chart, PointF centre, boolean flinging, PointF scale);
    }

    /**
     * Adds a series drawn against the chart's default x and y axes.
     */
    void addSeries(Series<?> series);

    /**
     * Adds a series drawn against the given axes, which must have been added to the chart.
     */
    void addSeries(Series<?> series, Axis<?, ?> xAxis, Axis<?, ?> yAxis);

    void removeSeries(Series<?> series);

    List<Series<?>> getSeries();

    ChartStyle getStyle();

    Axis<?, ?> getXAxis();

    Axis<?, ?> getYAxis();

    /**
     * Sets the default x axis, replacing the one before.
     */
    void setXAxis(Axis<?, ?> axis);

    /**
     * Sets the default y axis, replacing the one before.
     */
    void setYAxis(Axis<?, ?> axis);

    List<Axis<?, ?>> getAllXAxes();

    List<Axis<?, ?>> getAllYAxes();

    Crosshair getCrosshair();

    /**
     * Sets the listener told about gestures, replacing the one before.
     */
    void setOnGestureListener(OnGestureListener listener);

    /**
     * Redraws the chart after its series, axes or styles changed.
     */
    void redrawChart();
}
