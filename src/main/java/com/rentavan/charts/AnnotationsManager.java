package com.rentavan.charts;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chart's annotations, and measures and lays out their views on the plot area.
 */
class AnnotationsManager {

    private final List<Annotation> annotations = new ArrayList<Annotation>();

    void forceLayout() {
        for (Annotation annotation : annotations) {
            annotation.getView().forceLayout();
        }
    }

    void measureAnnotations(int widthMeasureSpec, int heightMeasureSpec, Annotation.Position position) {
        for (Annotation annotation : annotations) {
            if (annotation.position == position) {
                annotation.getView().measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Centres each annotation's view on its data position in the plot area (left, top, right,
     * bottom); an annotation whose axes have no range yet is not placed.
     */
    void layoutAnnotations(int left, int top, int right, int bottom, Annotation.Position position) {
        for (Annotation annotation : annotations) {
            if (annotation.position != position || Range.isNullOrInvalid(annotation.xAxis.displayRange)
                    || Range.isNullOrInvalid(annotation.yAxis.displayRange)) {
                continue;
            }
            View view = annotation.getView();
            double x = annotation.xAxis.valueToPixel(annotation.xAxis.convertPoint(annotation.xValue), right - left, left);
            double y = annotation.yAxis.valueToPixel(annotation.yAxis.convertPoint(annotation.yValue), bottom - top, top);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int viewLeft = (int) Math.round(x - width / 2.0);
            int viewTop = (int) Math.round(y - height / 2.0);
            view.layout(viewLeft, viewTop, viewLeft + width, viewTop + height);
        }
    }
}
