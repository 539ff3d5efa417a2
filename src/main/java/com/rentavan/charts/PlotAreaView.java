/*
 * A ViewGroup that draws the chart's series and crosshair clipped to the plot bounds. It measures
 * and lays out the crosshair and in-front annotations, and routes touches to a
 * PlotAreaTouchHandler after shifting them by the stored translation. When DefaultFactories
 * reports defaults enabled, an overlay view is laid out in the plot bounds and drawn centered on
 * top of the children.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * <i>Internal API. Do not use directly in your application code.</i>
 * <p>
 * Forms the plot area for the chart, within which the user can interact with the data.
 */
@SuppressLint("ViewConstructor")
class PlotAreaView extends ViewGroup {

    final ChartLayout renderer;
    private final GestureListenerManager gestureDetector;
    private final PlotAreaTouchHandler touchHandler;
    private float translateX = 0.0f;
    /**
     * Offsets added to every touch event's location in onTouchEvent; set through setTranslateX and
     * setTranslateY.
     */
    private float translateY = 0.0f;
    private final PlotAreaOverlay overlayView;

    PlotAreaView(Context context, ChartLayout renderer) {
        super(context);
        // A ViewGroup skips onDraw by default; clearing this flag makes onDraw run so the series
        // and crosshair are painted.
        setWillNotDraw(false);
        this.renderer = renderer;
        this.gestureDetector = new GestureListenerManager(renderer.chart);
        this.touchHandler = new PlotAreaTouchHandler(renderer.chart, gestureDetector);

        // The overlay exists only when defaults are enabled, and dispatchDraw and onLayout check
        // the same flag before using it.
        overlayView = DefaultFactories.isDefaultEnabled() ? new PlotAreaOverlay(context) : null;
    }

    void addGestureListener(ShinobiChart.OnGestureListener listener) {
        gestureDetector.addGestureListener(listener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the overlay lands on top of them.
        super.dispatchDraw(canvas);

        if (DefaultFactories.isDefaultEnabled()) {
            drawOverlay(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping keeps all series and crosshair drawing inside the plot bounds; the crosshair is
        // drawn after the series.
        canvas.clipRect(renderer.plotBounds);

        renderer.drawSeries(canvas);
        renderer.drawCrosshair(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The crosshair is optional. Annotations are always laid out, using the renderer's plot
        // bounds rather than the l, t, r and b this view received.
        if (renderer.chart.crosshair != null) {
            renderer.chart.crosshair.layout(
                    renderer.plotBounds.left, renderer.plotBounds.top,
                    renderer.plotBounds.right, renderer.plotBounds.bottom);
        }

        renderer.chart.annotationsManager.layoutAnnotations(renderer.plotBounds.left,
                renderer.plotBounds.top,
                renderer.plotBounds.right,
                renderer.plotBounds.bottom,
                Annotation.Position.IN_FRONT_OF_DATA
        );

		if (DefaultFactories.isDefaultEnabled()) {
			overlayView.layoutIn(renderer.plotBounds.left, renderer.plotBounds.top, renderer.plotBounds.right, renderer.plotBounds.bottom);
		}
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children get AT_MOST specs with the full size given to this view, so they may measure
        // smaller but not larger.
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int overallWidthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST);
        final int overallHeightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST);

        if (renderer.chart.crosshair != null) {
            renderer.chart.crosshair.measure(overallWidthSpec, overallHeightSpec);
        }

        renderer.chart.annotationsManager.measureAnnotations(overallWidthSpec, overallHeightSpec, Annotation.Position.IN_FRONT_OF_DATA);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // offsetLocation changes the caller's event itself. If the touch handler does not consume
        // it, the default ViewGroup handling runs.
        event.offsetLocation(translateX, translateY);
        return touchHandler.onTouchEvent(event) || super.onTouchEvent(event);
    }

    void removeGestureListener(ShinobiChart.OnGestureListener listener) {
        gestureDetector.removeGestureListener(listener);
    }

    void resetTouch() {
        touchHandler.reset();
    }

    void setGestureListener(ShinobiChart.OnGestureListener listener) {
        gestureDetector.setGestureListener(listener);
    }

    void setDoubleTapListener(ShinobiChart.OnGestureListener doubleTapListener) {
        gestureDetector.setDoubleTapListener(doubleTapListener);
    }

    void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    private void drawOverlay(Canvas canvas) {
        Rect plotAreaBounds = this.renderer.plotBounds;

        int plotAreaWidth = plotAreaBounds.width();
        int plotAreaHeight = plotAreaBounds.height();
        // Example: bounds with left 10 and width 200 give centerX 110, so an overlay 50 wide is
        // drawn starting at x 85.
        int centerX = plotAreaBounds.left + plotAreaWidth/2;
        int centerY = plotAreaBounds.top + plotAreaHeight/2;

        int offsetX = centerX - overlayView.getWidth()/2;
        int offsetY = centerY - overlayView.getHeight()/2;

        // save and restore undo the translation so later drawing on this canvas is not shifted.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        overlayView.draw(canvas);
        canvas.restore();
    }

}
