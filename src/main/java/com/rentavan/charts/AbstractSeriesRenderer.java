/*
 * Holds the series being drawn and a dirty flag. The flag starts true, markNeedsUpdate sets it,
 * clearNeedsUpdate resets it, and needsUpdate reports its current value to callers.
 */
package com.rentavan.charts;

abstract class AbstractSeriesRenderer<S extends SeriesStyle, T extends Series<S>> implements UpdatableRenderer {

    protected final T series;
    protected SeriesPointCache renderData;

    protected final float[] unitCorners = new float[] {1, 1, 0, 0, -1, -1};

    private boolean needsUpdate = true;

    AbstractSeriesRenderer(T series) {
        this.series = series;
    }

    @Override
    public void markNeedsUpdate() {
        this.needsUpdate = true;
    }

    @Override
    public boolean needsUpdate() {
        return needsUpdate;
    }

    @Override
    public void clearNeedsUpdate() {
        this.needsUpdate = false;
    }

}
