/*
 * Keeps the chart's series, its x and y axis collections and any per-series axis bindings, and
 * after each change regroups stacked series, refreshes axis data ranges and invalidates the
 * affected series before asking the layout to redraw. The series list, axis maps and stacking
 * groups are changed while holding ChartGLRenderer.lock, while data reloads and redrawChart run
 * after that lock is released. A series with no explicit axis resolves to the first axis of the
 * matching collection at each lookup, so replacing that axis carries such series along.
 * redrawChart sets both dirty flags and onLayout clears them.
 */
package com.rentavan.charts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view that is a {@link ShinobiChart}: it holds the series and axes, keeps the axes' ranges
 * up to date with the series' data, and lays out and draws the chart through its
 * {@link ChartLayout}.
 */
class ChartContext extends ViewGroup implements ShinobiChart {

    /**
     * Series in the order they were added; getSeries hands out copies, while Crosshair.refresh
     * reads this list directly.
     */
    final List<Series<?>> seriesList = new ArrayList<Series<?>>();
    final AxisCollection xAxisCollection = new AxisCollection("x");
    final AxisCollection yAxisCollection = new AxisCollection("y");
    final AnnotationsManager annotationsManager = new AnnotationsManager();
    final Crosshair crosshair;
    final ChartLayout chartView;
    private final ChartStyle style = new ChartStyle();
    private final List<StackedSeriesGroup> stackedSeriesGroups = new ArrayList<StackedSeriesGroup>();
    /**
     * Hold only axes passed explicitly to addSeries; a series missing here resolves to the current
     * first axis through getXAxisForSeries and getYAxisForSeries.
     */
    private final Map<Series<?>, Axis<?, ?>> seriesXAxes = new HashMap<Series<?>, Axis<?, ?>>();
    private final Map<Series<?>, Axis<?, ?>> seriesYAxes = new HashMap<Series<?>, Axis<?, ?>>();
    /**
     * Both flags start set, are set again by every redrawChart and are cleared only by onLayout.
     */
    private boolean needsRedraw = true;
    private boolean needsAxisLayout = true;
    private boolean systemTouchSlop;

    ChartContext(Activity activity) {
        this(activity, null, 0);
    }

    ChartContext(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        crosshair = new Crosshair(this);
        chartView = new ChartLayout(context, this);
        // The chart layout fills this view; its child views exist before it is added and styled.
        chartView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        chartView.createChildViews();
        addView(chartView);
        chartView.applyStyle(style);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure fixes this view's size first, then the chart layout is measured to
        // exactly that size, so the two always match.
        chartView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child is placed at this view's origin: with l = 10 and r = 410 it spans 0 to 400.
        chartView.layout(0, 0, r - l, b - t);
        // A layout pass counts as the redraw and axis layout that redrawChart asked for.
        needsAxisLayout = false;
        needsRedraw = false;
    }

    // ---- series ----

    @Override
    public void addSeries(Series<?> series) {
        addSeries(series, null, null);
    }

    @Override
    public void addSeries(Series<?> series, Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        // A null series throws, and adding a series already in the chart does nothing, so it is
        // neither bound twice nor reloaded.
        if (series == null) {
            throw new IllegalArgumentException("Series must not be null.");
        }
        if (seriesList.contains(series)) {
            return;
        }
        // Axis bindings are stored before addToStackedGroup, which matches groups by the axes the
        // series resolves to.
        synchronized (ChartGLRenderer.lock) {
            if (xAxis != null) {
                seriesXAxes.put(series, xAxis);
            }
            if (yAxis != null) {
                seriesYAxes.put(series, yAxis);
            }
            seriesList.add(series);
            series.chart = this;
            addToStackedGroup(series);
        }
        // Loading and the axis refresh happen outside the lock, once the series is fully
        // registered.
        series.onDataChanged();
        onSeriesDataChanged(series);
    }

    @Override
    public void removeSeries(Series<?> series) {
        // Removing a series that is not in the chart does nothing.
        if (!seriesList.contains(series)) {
            return;
        }
        // Axes are looked up while the bindings still exist; afterwards the lookup would return
        // the default axes, and the series' own axes would keep ranges that include its data.
        Axis<?, ?> xAxis = getXAxisForSeries(series);
        Axis<?, ?> yAxis = getYAxisForSeries(series);
        synchronized (ChartGLRenderer.lock) {
            seriesList.remove(series);
            seriesXAxes.remove(series);
            seriesYAxes.remove(series);
            if (series.stackedSeriesGroup != null && series instanceof CartesianSeries) {
                StackedSeriesGroup group = series.stackedSeriesGroup;
                group.removeSeries((CartesianSeries<?>) series);
                // An emptied group is dropped so later series cannot join it.
                if (group.getSeriesCount() == 0) {
                    stackedSeriesGroups.remove(group);
                }
            }
            series.chart = null;
        }
        // Refreshing after removal lets the ranges be recomputed without the removed series.
        refreshAxes(xAxis, yAxis);
    }

    private void addToStackedGroup(Series<?> series) {
        // Non-cartesian series never join a group. A cartesian series joins the first group whose
        // matchesGroup accepts it with its resolved axes, or else starts a new group of its own.
        if (!(series instanceof CartesianSeries)) {
            return;
        }
        CartesianSeries<?> cartesianSeries = (CartesianSeries<?>) series;
        Axis<?, ?> xAxis = getXAxisForSeries(series);
        Axis<?, ?> yAxis = getYAxisForSeries(series);
        for (StackedSeriesGroup group : stackedSeriesGroups) {
            if (group.matchesGroup(cartesianSeries, xAxis, yAxis)) {
                group.addSeries(cartesianSeries);
                return;
            }
        }
        stackedSeriesGroups.add(new StackedSeriesGroup(xAxis, yAxis, cartesianSeries));
    }

    @Override
    public List<Series<?>> getSeries() {
        // A copy, so callers cannot change the chart's list.
        return new ArrayList<Series<?>>(seriesList);
    }

    List<Series<?>> getSeriesForAxis(Axis<?, ?> axis) {
        List<Series<?>> result = new ArrayList<Series<?>>();
        for (Series<?> series : seriesList) {
            // Uses resolved axes, so series on a default axis are found too; a series whose x and
            // y axes are both this axis is added once.
            if (getXAxisForSeries(series) == axis || getYAxisForSeries(series) == axis) {
                result.add(series);
            }
        }
        return result;
    }

    List<StackedSeriesGroup> getStackedSeriesGroups() {
        return stackedSeriesGroups;
    }

    /**
     * After a series loaded its data or changed its visibility: the ranges of its axes are
     * worked out again, and the chart is laid out and drawn again.
     */
    void onSeriesDataChanged(Series<?> series) {
        refreshAxes(getXAxisForSeries(series), getYAxisForSeries(series));
    }

    private void refreshAxes(Axis<?, ?> xAxis, Axis<?, ?> yAxis) {
        synchronized (ChartGLRenderer.lock) {
            // All groups are refreshed first, whatever the axes, before any axis range is
            // recomputed.
            for (StackedSeriesGroup group : stackedSeriesGroups) {
                group.refresh();
            }
            for (Axis<?, ?> axis : new Axis<?, ?>[]{xAxis, yAxis}) {
                if (axis == null) {
                    continue;
                }
                // Each axis gets its data range recomputed before anything built on it is
                // invalidated, so groups and series rebuild against the new range.
                axis.refreshDataRange();
                for (StackedSeriesGroup group : stackedSeriesGroups) {
                    if (group.ownsAxis(axis)) {
                        group.invalidateAxis(axis);
                    }
                }
                // Grouped series are invalidated through their group above; only ungrouped
                // cartesian series are invalidated here.
                for (Series<?> s : getSeriesForAxis(axis)) {
                    if (s instanceof CartesianSeries && s.stackedSeriesGroup == null) {
                        ((CartesianSeries<?>) s).invalidateAxis(axis);
                    }
                }
            }
        }
        redrawChart();
    }

    void onSeriesAnimationFinished(Series<?> series) {
        redrawChart();
    }

    // ---- axes ----

    @Override
    public Axis<?, ?> getXAxis() {
        return xAxisCollection.getFirstAxis();
    }

    @Override
    public Axis<?, ?> getYAxis() {
        return yAxisCollection.getFirstAxis();
    }

    @Override
    public void setXAxis(Axis<?, ?> axis) {
        replaceDefaultAxis(xAxisCollection, axis, true);
    }

    @Override
    public void setYAxis(Axis<?, ?> axis) {
        replaceDefaultAxis(yAxisCollection, axis, false);
    }

    /**
     * Makes {@code axis} the first axis of the collection in place of the one before; series on
     * the old axis move to the new one and load their data against it.
     */
    private void replaceDefaultAxis(AxisCollection collection, Axis<?, ?> axis, boolean isXAxis) {
        Axis<?, ?> old = collection.getFirstAxis();
        // Setting the axis already in place, including null over null, changes nothing.
        if (old == axis) {
            return;
        }
        synchronized (ChartGLRenderer.lock) {
            Map<Series<?>, Axis<?, ?>> explicit = isXAxis ? seriesXAxes : seriesYAxes;
            // Explicit bindings to the old axis move to the new one; unbound series follow it
            // because they resolve to the first axis.
            for (Map.Entry<Series<?>, Axis<?, ?>> entry : explicit.entrySet()) {
                if (entry.getValue() == old) {
                    entry.setValue(axis);
                }
            }
            if (old != null) {
                collection.removeAxis(old);
                // The old axis is taken out of the collection and loses its chart link.
                old.chart = null;
            }
            if (axis != null) {
                // Prepending makes the new axis the one getFirstAxis returns; with a null axis the
                // old one is only removed.
                axis.setChart(this, isXAxis);
                collection.prependAxis(axis);
            }
            // Every group is discarded and each series is grouped again from scratch, because
            // group membership depends on the axes a series resolves to, which just changed.
            for (StackedSeriesGroup group : new ArrayList<StackedSeriesGroup>(stackedSeriesGroups)) {
                stackedSeriesGroups.remove(group);
            }
            for (Series<?> series : seriesList) {
                series.stackedSeriesGroup = null;
                addToStackedGroup(series);
            }
        }
        // Series reload against the new axis outside the lock, iterating a copy of the list.
        for (Series<?> series : new ArrayList<Series<?>>(seriesList)) {
            series.onDataChanged();
        }
        if (axis != null) {
            axis.refreshDataRange();
        }
        redrawChart();
    }

    @Override
    public List<Axis<?, ?>> getAllXAxes() {
        // New lists built from the collections' arrays, so changing them does not touch the
        // chart's axes.
        return new ArrayList<Axis<?, ?>>(Arrays.asList(xAxisCollection.axes));
    }

    @Override
    public List<Axis<?, ?>> getAllYAxes() {
        return new ArrayList<Axis<?, ?>>(Arrays.asList(yAxisCollection.axes));
    }

    Axis<?, ?> getXAxisForSeries(Series<?> series) {
        // An explicit binding wins; otherwise the series follows the first x axis.
        Axis<?, ?> axis = seriesXAxes.get(series);
        return axis != null ? axis : getXAxis();
    }

    Axis<?, ?> getYAxisForSeries(Series<?> series) {
        Axis<?, ?> axis = seriesYAxes.get(series);
        return axis != null ? axis : getYAxis();
    }

    // ---- style, drawing ----

    @Override
    public ChartStyle getStyle() {
        return style;
    }

    @Override
    public Crosshair getCrosshair() {
        return crosshair;
    }

    @Override
    public void redrawChart() {
        // Reached after adding or removing a series and after replacing an axis: flags the chart
        // dirty, reapplies the whole style, updates the layout if it changed and asks for a new
        // frame.
        needsRedraw = true;
        needsAxisLayout = true;
        chartView.applyStyle(style);
        chartView.updateLayoutIfChanged();
        chartView.requestRender();
    }

    boolean needsRedraw() {
        return needsRedraw;
    }

    boolean needsAxisLayout() {
        return needsAxisLayout;
    }

    /**
     * The GL view took a picture of the plot area; it is shown while the GL view is paused.
     */
    void onSnapshotCaptured(final Bitmap snapshot) {
        // post runs the runnable on this view's UI thread, so the snapshot is set and the
        // background invalidated there whatever thread captured it.
        post(new Runnable() {
            @Override
            public void run() {
                chartView.setSnapshot(snapshot);
                chartView.invalidateBackground();
            }
        });
    }

    // ---- gestures ----

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        chartView.addOverlayGestureListener(listener);
    }

    boolean usesSystemTouchSlop() {
        return systemTouchSlop;
    }

    /**
     * The chart's own reactions to gestures. Its axes neither pan nor zoom, so a gesture only
     * goes to the gesture listeners.
     */
    void handleSecondTouchDown(PointF firstPosition, PointF secondPosition) {
    }

    void handleSecondTouchUp(PointF firstPosition, PointF secondPosition) {
    }

    void handlePinch(PointF centre, PointF currentCentre, VectorF scale) {
    }

    void handlePinchEnd(PointF centre, boolean flinging, VectorF scale) {
    }

    // ---- lifecycle ----

    void onCreate(Bundle savedInstanceState) {
        // The saved state is not read; creation only forces a redraw.
        redrawChart();
    }

    void onResume() {
        // The layout resumes before the redraw so its render request comes after the resume.
        chartView.onResume();
        redrawChart();
    }

    void onPause() {
        // Pausing releases the layout's resources and then pauses it; no redraw is requested until
        // onResume.
        chartView.releaseResources();
        chartView.onPause();
    }

    void onDestroy() {
        synchronized (ChartGLRenderer.lock) {
            // Each series is detached from its data adapter, so later notifyDataChanged calls no
            // longer reach it; the series stay in the chart's list.
            for (Series<?> series : seriesList) {
                if (series.dataAdapter != null) {
                    series.dataAdapter.removeSeries(series);
                }
            }
        }
    }
}
