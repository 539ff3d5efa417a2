/*
 * Lays out the chart as three stacked children: a background view that draws the plot fill and
 * axes, the rendered plot area, and an overlay for tooltips, gestures and annotations in front of
 * the data. Measuring sizes the axis titles, stacks axis offsets and derives the four insets;
 * layout then turns those insets into plotBounds, which the children, axes, series and crosshair
 * all draw within. createChildViews must run before measure, layout or styling, since those use
 * the child views without null checks.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
/* package */ class ChartLayout extends ViewGroup {

    /* package */ final ChartContext chart;

    /* package */ int leftInset;
    /* package */ int rightInset;
    /* package */ int topInset;
    /* package */ int bottomInset;

    /* package */ int plotWidth;
    /* package */ int plotHeight;

    /**
     * Plot rectangle in this view's coordinates, the full size minus the four insets; empty when
     * the insets leave no room.
     */
    final Rect plotBounds = new Rect();

    private ChartRenderView plotArea;
    private PlotAreaView2 backgroundLayer;
    private PlotAreaView overlay;

    /* package */ ChartLayout(Context context, ChartContext chart) {
        super(context);
        this.chart = chart;
    }

    private void measureAxisView(Axis<?, ?> axis, int widthMeasureSpec, int heightMeasureSpec) {
        TextView titleView = axis.getTitleView();

        if (titleView != null && titleView.getVisibility() != GONE) {
            measureChildWithMargins(titleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These locals shadow the fields and hold the full measured size, which the axes and
        // layers are sized to; only the stored fields subtract the insets.
        int plotWidth = getMeasuredWidth();
        int plotHeight = getMeasuredHeight();

        // measureAxes sets the insets, so it must run before the plot size fields are computed;
        // for example 800 wide with 60 left and 20 right gives plotWidth 720.
        measureAxes(plotWidth, plotHeight);

        this.plotWidth = plotWidth - leftInset - rightInset;
        this.plotHeight = plotHeight - topInset - bottomInset;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(plotWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(plotHeight, MeasureSpec.EXACTLY);
        // Both layers are measured to the whole view, not the inset plot area; the plot area view
        // is not measured here and is placed directly in plotBounds during onLayout.
        overlay.measure(widthMeasureSpec, heightMeasureSpec);
        backgroundLayer.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Inverted bounds give no valid frame, so nothing is laid out.
        if (l > r || t > b) {
            return;
        }

        plotBounds.set(0, 0, r - l, b - t);
        plotBounds.left += leftInset;
        plotBounds.top += topInset;
        plotBounds.right -= rightInset;
        plotBounds.bottom -= bottomInset;

        // When the insets consume the whole view, layout stops here and dispatchDraw also draws
        // nothing.
        if (plotBounds.isEmpty()) {
            return;
        }

        refreshCrosshair();

        backgroundLayer.layout(0, 0, r - l, b - t);
        ViewLayoutUtils.layoutInRect(plotArea.getView(), plotBounds);

        overlay.setTranslateX(-leftInset);
        overlay.setTranslateY(-topInset);

        // Axis content is laid out only when the chart reports it needs it, while the plot area is
        // updated on every layout that gets this far.
        if (chart.needsAxisLayout()) {
            layoutAxesContent(l, t, r, b);
        }

        layoutPlotArea();

        overlay.layout(0, 0, r - l, b - t);
    }

    private void layoutAxesContent(int l, int t, int r, int b) {
        // Here plotWidth and plotHeight are the whole view size, not the inset plot size stored in
        // the fields.
        int plotWidth = r - l;
        int plotHeight = b - t;

        for (int i = 0; i < chart.xAxisCollection.axes.length; ++i) {
            chart.xAxisCollection.axes[i].layoutInPlotArea(plotBounds, plotWidth, plotHeight);
        }

        for (int i = 0; i < chart.yAxisCollection.axes.length; ++i) {
            chart.yAxisCollection.axes[i].layoutInPlotArea(plotBounds, plotWidth, plotHeight);
        }
    }

    @Override
    public void invalidate() {
        // Also invalidates the background and overlay layers, each skipped when not yet created.
        super.invalidate();
        invalidateBackground();
        invalidateOverlay();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Nothing to draw when the insets leave no plot area.
        if (plotBounds.isEmpty()) {
            return;
        }

        super.dispatchDraw(canvas);
    }

    /**
     * Draws all of the axes.
     */
    /* package */ void drawAxes(Canvas canvas) {
        // Called from the background layer's onDraw; each axis draws relative to plotBounds.
        for (int i = 0; i < chart.xAxisCollection.axes.length; ++i) {
            chart.xAxisCollection.axes[i].draw(canvas, plotBounds);
        }

        for (int i = 0; i < chart.yAxisCollection.axes.length; ++i) {
            chart.yAxisCollection.axes[i].draw(canvas, plotBounds);
        }
    }

    /* package */ void createChildViews() {
        // Create views for plot area in a hierarchy.
        ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Children are added back to front, background then plot area then overlay, so the
        // overlay's tooltips and annotations draw over the data.
        backgroundLayer = new PlotAreaView2(getContext(), this);
        backgroundLayer.setLayoutParams(params);
        this.addView(backgroundLayer);

        plotArea = createPlotArea();
        params = new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        plotArea.setLayoutParams(params);
        this.addView(plotArea.getView());

        overlay = new PlotAreaView(getContext(), this);
        overlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(overlay);
    }

    /* package */ void updateLayoutIfChanged() {
        // Acts only when the chart has pending redraw or axis layout work; otherwise the call does
        // nothing.
        if (chart.needsRedraw() || chart.needsAxisLayout()) {
            this.invalidate();
            requestLayout();

            Crosshair crosshair = chart.crosshair;

            if (crosshair != null && crosshair.isActive()) {
                crosshair.forceLayout();
            }

            // Annotations are forced to re-layout on every such update, the crosshair only when
            // present and active.
            chart.annotationsManager.forceLayout();
        }
    }

    /* package */ void addTooltip(Tooltip tooltip) {
        overlay.addView(tooltip);
    }

    /* package */ void removeTooltip(Tooltip tooltip) {
        overlay.removeView(tooltip);
    }

    /* package */ void invalidateBackground() {
        if (backgroundLayer != null) {
            backgroundLayer.invalidate();
        }
    }

    /* package */ void invalidateOverlay() {
        if (overlay != null) {
            overlay.invalidate();
        }
    }

    /* package */ void requestOverlayLayout() {
        if (overlay != null) {
            overlay.forceLayout();
        }
    }

    /* package */ void requestBackgroundLayout() {
        if (backgroundLayer != null) {
            backgroundLayer.forceLayout();
        }
    }

    /* package */ void computeAxisInsets() {
        // X axes in NORMAL position feed the bottom inset and REVERSE the top; Y axes in NORMAL
        // feed the left and REVERSE the right.
        bottomInset = AxisInsetCalculator.calculateInset(chart.xAxisCollection, Axis.Position.NORMAL);
        topInset = AxisInsetCalculator.calculateInset(chart.xAxisCollection, Axis.Position.REVERSE);
        leftInset = AxisInsetCalculator.calculateInset(chart.yAxisCollection, Axis.Position.NORMAL);
        rightInset = AxisInsetCalculator.calculateInset(chart.yAxisCollection, Axis.Position.REVERSE);
    }

    private void measureAxes(int measuredWidth, int measuredHeight) {
        // AT_MOST lets each axis title size itself up to the full chart size.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST);

        // A zero width skips measuring X axes and leaves their lengths as they were, though
        // offsets and insets are still recomputed below.
        if (measuredWidth > 0) {
            for (int i = 0; i < chart.xAxisCollection.axes.length; ++i) {
                Axis<?, ?> axis = chart.xAxisCollection.axes[i];
                measureAxisView(axis, widthMeasureSpec, heightMeasureSpec);
                axis.setAxisLength(measuredWidth);
                axis.setNeedsLayout(true);
            }
        }

        if (measuredHeight > 0) {
            for (int i = 0; i < chart.yAxisCollection.axes.length; ++i) {
                Axis<?, ?> axis = chart.yAxisCollection.axes[i];
                measureAxisView(axis, widthMeasureSpec, heightMeasureSpec);
                axis.setAxisLength(measuredHeight);
                axis.setNeedsLayout(true);
            }
        }

        layoutAxes(chart.xAxisCollection);
        layoutAxes(chart.yAxisCollection);
        computeAxisInsets();
    }

    /**
     * Stacks the offsets of all axes after the first, separately for each side.
     */
    private static void layoutAxes(AxisCollection axes) {
        if (!axes.hasAxes()) {
            return;
        }

        // The first axis's offset is not set here; its thickness only seeds the running edges that
        // the other axes stack from.
        Axis<?, ?> firstAxis = axes.getFirstAxis();
        int bottom, top;

        // Example: a first NORMAL axis of thickness 40 followed by NORMAL axes of 30 and 25 gives
        // them offsets 40 and 70; a REVERSE axis after that NORMAL first gets offset 0, and the
        // next REVERSE gets minus the previous one's thickness.
        if (firstAxis.position == Axis.Position.REVERSE) {
            bottom = 0 - firstAxis.thickness;
            top = 0;
        } else {
            bottom = 0;
            top = bottom + firstAxis.thickness;
        }
        for (int i = 1; i < axes.axes.length; i++) {
            Axis<?, ?> axis = axes.axes[i];

            if (axis.position == Axis.Position.REVERSE) {
                axis.offset = bottom;
                bottom -= axis.thickness;
            } else {
                axis.offset = top;
                top += axis.thickness;
            }
        }
    }

    /* package */ void applyStyle(ChartStyle style) {
        // This view and the overlay get a null background via ChartViewFactory, leaving the canvas
        // colour to the background layer alone.
        backgroundLayer.setBackgroundColor(style.getCanvasBackgroundColor());
        ChartViewFactory.setViewBackground(this, null);
        ChartViewFactory.setViewBackground(overlay, null);

        plotArea.setBackgroundColor(style.getPlotAreaBackgroundColor());
        plotArea.setBorderColor(style.getGridlineColor());
        plotArea.setOpacity(style.getGridlineWidth());

        for (Axis<?, ?> xaxis : chart.getAllXAxes()) {
            xaxis.refreshStyle();
        }

        for (Axis<?, ?> yaxis : chart.getAllYAxes()) {
            yaxis.refreshStyle();
        }
    }

    /* package */ void updateOverlay() {
        overlay.resetTouch();
    }

    /* package */ void addGestureListener(ShinobiChart.OnGestureListener listener) {
        overlay.addGestureListener(listener);
    }

    /* package */ void removeGestureListener(ShinobiChart.OnGestureListener listener) {
        overlay.removeGestureListener(listener);
    }

    /* package */ void addAnnotationView(View view, Annotation.Position position) {
        // BEHIND_DATA annotations go in the background layer, under the plot area; every other
        // position goes in the overlay, above it.
        if (position == Annotation.Position.BEHIND_DATA) {
            backgroundLayer.addView(view);
        } else {
            overlay.addView(view);
        }
    }

    /* package */ void removeAnnotationView(View view, Annotation.Position position) {
        if (position == Annotation.Position.BEHIND_DATA) {
            backgroundLayer.removeView(view);
        } else {
            overlay.removeView(view);
        }
    }

    /* package */ void addOverlayGestureListener(ShinobiChart.OnGestureListener listener) {
        overlay.setGestureListener(listener);
    }

    /* package */ void removeOverlayGestureListener(ShinobiChart.OnGestureListener listener) {
        overlay.setGestureListener(null);
    }

    /* package */ void releaseResources() {
        plotArea.takeSnapshot();
    }

    /* package */ void drawSeries(Canvas canvas) {
        // Canvas drawing path for series, skipping any that are not VISIBLE; each draws within
        // plotBounds.
        for (Series<?> s: chart.seriesList) {
            if (s.getVisibility() == VISIBLE) {
                s.drawOnCanvas(canvas, plotBounds);
            }
        }
    }

    private ChartRenderView createPlotArea() {
        return ChartViewFactory.createRenderView(getContext(), chart);
    }

    public void setSnapshot(Bitmap snapshot) {
        // The background layer draws this bitmap over plotBounds on its next draw and then drops
        // it, so it shows for that one draw.
        backgroundLayer.setPendingBitmap(snapshot);
    }

    public void requestRender() {
        plotArea.requestRender();
    }

    void onPause() {
        plotArea.onPause();
    }

    void onResume() {
        plotArea.onResume();
    }

    void drawCrosshair(Canvas canvas) {
        Crosshair crosshair = chart.crosshair;

        // The crosshair is skipped while the chart still needs a redraw and is drawn only in the
        // SHOWN state.
        if (crosshair != null && !chart.needsRedraw()) {
            if (crosshair.displayState == Crosshair.DisplayState.SHOWN) {
                crosshair.draw(canvas, plotBounds);
            }
        }
    }

    private void refreshCrosshair() {
        // Refresh the crosshair from the current axes.
        Crosshair crosshair = chart.crosshair;

        if (crosshair != null && crosshair.isActive()) {
            crosshair.refresh();
        }
    }

    void layoutPlotArea() {
        plotArea.updateLayout();
    }
}
