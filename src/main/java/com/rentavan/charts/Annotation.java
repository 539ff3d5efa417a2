package com.rentavan.charts;

import android.view.View;

/**
 * A view placed on the plot area at a data position, in front of the series or behind them.
 */
public class Annotation {

    /**
     * Whether the annotation is drawn in front of the series or behind them.
     */
    public enum Position {
        BEHIND_DATA,
        IN_FRONT_OF_DATA
    }

    private final View view;
    private final AnnotationStyle style = new AnnotationStyle();
    final Object xValue;
    final Object yValue;
    final Axis<?, ?> xAxis;
    final Axis<?, ?> yAxis;
    final Position position;

    Annotation(Object xValue, Object yValue, Axis<?, ?> xAxis, Axis<?, ?> yAxis, View view, Position position) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.view = view;
        this.position = position;
    }

    public AnnotationStyle getStyle() {
        return style;
    }

    public View getView() {
        return view;
    }
}
