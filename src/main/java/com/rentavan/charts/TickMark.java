/*
 * Lays out and draws one tick of an axis. completeLayout maps the value to a pixel and stores the
 * tick rectangle, label text and label baseline from the axis layout, tick style and label font.
 * draw paints from those stored results, so completeLayout must run after the value, flags, style
 * or layout change and before draw.
 */
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * One tick mark of an axis: its value, its tick line, its label and its gridline.
 */
class TickMark {

    /**
     * Which way a tick label's text runs.
     */
    enum Orientation {
        HORIZONTAL,
        DIAGONAL,
        VERTICAL
    }

    /**
     * What of a tick mark stays when its label would reach past the end of the axis.
     */
    enum ClippingMode {
        NEITHER_PERSIST,
        TICKS_PERSIST,
        TICKS_AND_LABELS_PERSIST
    }

    private final Axis<?, ?> axis;
    double value;
    boolean isMajor;
    boolean isEven;
    boolean showLabel;
    boolean showTick;
    /** The tick line's bounds in pixels. */
    final Rect tickBounds = new Rect();
    private String label = "";
    private float labelX;
    private float labelY;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TickMark(Axis<?, ?> axis) {
        this.axis = axis;
    }

    /**
     * Works out where the tick line and the label go, from the value and the axis' layout.
     */
    void completeLayout() {
        Axis.Layout layout = axis.layout;
        TickStyle tickStyle = axis.style.getTickStyle();
        float density = axis.getDensity();
        int pixel = (int) Math.round(axis.valueToPixel(value, layout.axisLength, layout.axisOffset));
        // Minor ticks get half the style's line length: a length of 10 at density 2 gives a 20 px
        // major tick and a 10 px minor one.
        int length = (int) Math.ceil((isMajor ? tickStyle.getLineLength() : tickStyle.getLineLength() / 2) * density);
        int gap = (int) Math.ceil(tickStyle.getTickGap() * density);
        // At least one pixel wide, so a thin style line still shows after scaling by density.
        int width = Math.max(1, (int) Math.ceil(tickStyle.getLineWidth() * density));
        boolean normal = axis.position == Axis.Position.NORMAL;
        // The label is left empty when it is not shown, and draw skips empty labels.
        label = showLabel ? axis.formatValue(value).toString() : "";
        Paint paint = axis.labelPaint;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        if (axis.isHorizontal()) {
            int edge = (int) (normal ? layout.clipRect.bottom : layout.clipRect.top);
            // The width is split around the pixel so odd and even widths both come out exact:
            // width 3 at pixel 100 spans 99 to 102, width 4 spans 98 to 102. In NORMAL position
            // the tick hangs below the clip rect's bottom edge, otherwise it rises above its top
            // edge.
            tickBounds.set(pixel - width / 2, normal ? edge : edge - length, pixel + (width + 1) / 2, normal ? edge + length : edge);
            labelX = pixel - paint.measureText(label) / 2;
            // metrics.top is negative, so subtracting it puts the text's top just past the tick
            // and gap; above the axis, subtracting metrics.bottom keeps the text's lowest point
            // clear of the tick.
            labelY = normal ? edge + length + gap - metrics.top : edge - length - gap - metrics.bottom;
        } else {
            int edge = (int) (normal ? layout.clipRect.left : layout.clipRect.right);
            tickBounds.set(normal ? edge - length : edge, pixel - width / 2, normal ? edge : edge + length, pixel + (width + 1) / 2);
            float textWidth = paint.measureText(label);
            labelX = normal ? edge - length - gap - textWidth : edge + length + gap;
            // ascent is negative and descent positive, so this baseline centres the text
            // vertically on the tick pixel.
            labelY = pixel - (metrics.ascent + metrics.descent) / 2;
        }
    }

    /**
     * Draws the gridline, the tick line and the label that the filter does not hide.
     */
    void draw(Canvas canvas, TickMarkManager manager, int index, Axis.Layout layout) {
        TickStyle tickStyle = axis.style.getTickStyle();
        double pixel = axis.valueToPixel(value, layout.axisLength, layout.axisOffset);
        // Gridlines are drawn only for major ticks whose value the axis does not report as out of
        // range.
        if (isMajor && layout.showMajorGridlines && !axis.isOutOfRange(value)) {
            drawGridline(canvas, layout, (float) pixel);
        }
        if (showTick && !axis.tickMarkFilter.shouldHideTick(this, axis.internalProperties, axis, pixel)) {
            Paint paint = axis.linePaint;
            // linePaint belongs to the axis, so its colour is saved and put back around the tick.
            int color = paint.getColor();
            paint.setColor(tickStyle.getLineColor());
            canvas.drawRect(tickBounds, paint);
            paint.setColor(color);
        }
        if (showLabel && label.length() > 0 && !axis.tickMarkFilter.shouldHideLabel(this, axis.internalProperties, axis, pixel)) {
            canvas.drawText(label, labelX, labelY, axis.labelPaint);
        }
    }

    private void drawGridline(Canvas canvas, Axis.Layout layout, float pixel) {
        GridlineStyle gridlineStyle = axis.style.getGridlineStyle();
        gridPaint.setColor(gridlineStyle.getLineColor());
        gridPaint.setStrokeWidth(gridlineStyle.getLineWidth() * axis.getDensity());
        // gridPaint is reused from tick to tick, so the path effect is cleared when the style is
        // not dashed.
        gridPaint.setPathEffect(gridlineStyle.isDashed() ? new DashPathEffect(gridlineStyle.getDashPattern(), 0) : null);
        android.graphics.RectF clip = layout.clipRect;
        if (axis.isHorizontal()) {
            canvas.drawLine(pixel, clip.top, pixel, clip.bottom, gridPaint);
        } else {
            canvas.drawLine(clip.left, pixel, clip.right, pixel, gridPaint);
        }
    }
}
