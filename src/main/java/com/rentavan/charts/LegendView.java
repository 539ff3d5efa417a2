/*
 * Spreads legend items over a row of LegendEntryView columns. populate rebuilds the columns and
 * deals the items out round-robin. applyStyle, which must follow populate, styles each column and
 * spaces the columns apart.
 */
package com.rentavan.charts;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

class LegendView extends LinearLayout {

    private final float density = getResources().getDisplayMetrics().density;

    public LegendView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private void createColumns(int numColumns) {
        for (int i = 0; i < numColumns; i++) {
            final LinearLayout layout = new LegendEntryView(getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(layout);
        }
    }

    void populate(List<AxisLabelHolder> allLabels, int numColumns) {
        removeAllViews();

        // Returning here also keeps the modulo below from dividing by zero.
        if (numColumns == 0) {
            return;
        }

        // There are never more columns than items. For example, 5 items in 2 columns put items 0,
        // 2 and 4 in column 0 and items 1 and 3 in column 1.
        int actualNumColumns = Math.min(allLabels.size(), numColumns);
        createColumns(actualNumColumns);

        for (int elementCount = 0; elementCount < allLabels.size(); elementCount++) {
            AxisLabelHolder newLabel = allLabels.get(elementCount);
            View column = getChildAt(elementCount % actualNumColumns);
            if (column instanceof LegendEntryView) {
                ((LegendEntryView) column).addItem(newLabel);
            }
        }
    }

    void applyStyle(LegendStyle style) {
        // Half the symbol-label gap goes on each inner side, so neighbouring columns sit one full
        // gap apart and the outer edges get none.
        final int columnGap = ViewLayoutUtils.scaleToInt(density, style.getSymbolLabelGap() / 2);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof LegendEntryView) {
                LegendEntryView column = (LegendEntryView) view;
                column.applyStyle(style);
                int leftMargin = (i > 0) ? columnGap : 0;
                int rightMargin = (i < getChildCount() - 1) ? columnGap : 0;
                setColumnMargins(column, leftMargin, rightMargin);
            }
        }
    }

    private void setColumnMargins(LegendEntryView column, int left, int right) {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) column.getLayoutParams();
        params.leftMargin = left;
        params.rightMargin = right;
    }

}
