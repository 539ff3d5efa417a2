package com.rentavan.charts;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A data point as the chart holds it: the user's x and y converted to the axes' internal double
 * values, the position it is drawn at, and for multi-value points the named extra values
 * ("Open", "High", "Low", "Close").
 */
class InternalDataPoint {

    static final Comparator<InternalDataPoint> X_COMPARATOR = new Comparator<InternalDataPoint>() {
        @Override
        public int compare(InternalDataPoint a, InternalDataPoint b) {
            return Double.compare(a.x, b.x);
        }
    };

    static final Comparator<InternalDataPoint> Y_COMPARATOR = new Comparator<InternalDataPoint>() {
        @Override
        public int compare(InternalDataPoint a, InternalDataPoint b) {
            return Double.compare(a.y, b.y);
        }
    };

    double x;
    double y;
    double displayX;
    double displayY;
    double plotX;
    double plotY;
    int index;
    boolean isMultiValue;
    final Map<String, Double> values = new HashMap<String, Double>();

    InternalDataPoint() {
    }

    InternalDataPoint(double x, double y) {
        this.x = this.displayX = this.plotX = x;
        this.y = this.displayY = this.plotY = y;
    }

    InternalDataPoint(InternalDataPoint other) {
        x = other.x;
        y = other.y;
        displayX = other.displayX;
        displayY = other.displayY;
        plotX = other.plotX;
        plotY = other.plotY;
        index = other.index;
        isMultiValue = other.isMultiValue;
        values.putAll(other.values);
    }

    /**
     * Stores low and high; the point's y is the high.
     */
    void setLowHigh(double low, double high) {
        isMultiValue = true;
        values.put("Low", low);
        values.put("High", high);
        y = displayY = plotY = high;
    }

    /**
     * Stores open, high, low and close; the point's y is the close.
     */
    void setOhlcValues(double open, double high, double low, double close) {
        isMultiValue = true;
        values.put("Open", open);
        values.put("High", high);
        values.put("Low", low);
        values.put("Close", close);
        y = displayY = plotY = close;
    }

    /**
     * Whether the close is at or above the open.
     */
    boolean isRising() {
        Double open = values.get("Open");
        Double close = values.get("Close");
        return open == null || close == null || close >= open;
    }
}
