package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Renders the background (non-interactive) part of the plot
 * area, including the axes.
 */
@SuppressLint("ViewConstructor")
class PlotAreaView2 extends ViewGroup {

    /** Parent layout holding the plot bounds and the chart. */
    /* package */ final ChartLayout chartLayout;

    /** Snapshot drawn over the plot area on the next draw, then cleared. */
    private Bitmap pendingBitmap;

    private final Paint paint = new Paint();

    /* package */ PlotAreaView2(Context context, ChartLayout chartLayout) {
        super(context);

        // ViewGroup skips onDraw by default. Without this flag the plot background and the axes
        // would never be drawn.
        setWillNotDraw(false);
        this.chartLayout = chartLayout;
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs onDraw and then draws the children. The snapshot below therefore lands
        // on top of the background, the axes and the behind-data annotations.
        super.draw(canvas);

        Bitmap pendingBitmap = this.pendingBitmap;
        if (pendingBitmap != null) {
            // A null source rect scales the whole bitmap into plotBounds, whatever the bitmap's
            // size.
            canvas.drawBitmap(pendingBitmap, null, chartLayout.plotBounds, paint);
            // The field is cleared so a snapshot is shown on one draw only. Later draws show the
            // live layers again.
            this.pendingBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(chartLayout.chart.getStyle().getPlotAreaBackgroundColor());
        canvas.drawRect(chartLayout.plotBounds, paint);

        chartLayout.drawAxes(canvas);
        // The clip is applied after the axes so they stay whole. Drawing that follows on this
        // canvas, such as the annotation children, is kept inside the plot bounds.
        canvas.clipRect(chartLayout.plotBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The given sizes become AT_MOST limits. Annotations may measure smaller than this view
        // but never larger.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST);
        AnnotationsManager annotationsManager = chartLayout.chart.annotationsManager;
        annotationsManager.measureAnnotations(widthMeasureSpec, heightMeasureSpec, Annotation.Position.BEHIND_DATA);
    }

    /**
     * Sets a snapshot bitmap to be drawn over the plot area on the next draw.
     */
    /* package */ void setPendingBitmap(Bitmap bitmap) {
        this.pendingBitmap = bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ChartLayout chartLayout = this.chartLayout;
        AnnotationsManager annotationsManager = chartLayout.chart.annotationsManager;
        Rect plotBounds = chartLayout.plotBounds;
        // Annotations are placed against the plot bounds, not against l, t, r, b. This view itself
        // spans the whole chart layout.
        annotationsManager.layoutAnnotations(plotBounds.left, plotBounds.top, plotBounds.right, plotBounds.bottom, Annotation.Position.BEHIND_DATA);
    }
}
