/*
 * Immutable holder that bundles an axis label's TextView with its SymbolView layout info, the
 * series it belongs to and an index, handing the view and layout info back to callers.
 */
package com.rentavan.charts;

import android.widget.TextView;

class AxisLabelHolder {
    public AxisLabelHolder(TextView labelView, SymbolView layoutInfo, Series<?> series, int index) {
        this.labelView = labelView;
        this.layoutInfo = layoutInfo;
        this.series = series;
        this.index = index;
    }

    TextView getLabelView() {
        return labelView;
    }

    SymbolView getLayoutInfo() {
        return layoutInfo;
    }

    private final TextView labelView;
    private final SymbolView layoutInfo;
    private final Series<?> series;
    private final int index;

}
