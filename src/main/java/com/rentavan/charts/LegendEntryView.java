/*
 * Lays out one legend column as two vertical stacks, symbols and labels, side by side. addItem
 * fills both stacks in pairs. applyStyle then sizes, spaces and styles the rows, and only after
 * that attaches the stacks to this view in the order the alignment asks, so it must run after the
 * items are added. onMeasure gives each symbol the height of one text line, centres it against its
 * label, and reports the two stacks' combined width and the label stack's height.
 */
package com.rentavan.charts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class LegendEntryView extends LinearLayout {

    /**
     * Holds one symbol view per item, in the same order as labelColumn; onMeasure pairs the two
     * stacks by index.
     */
    private final LinearLayout symbolColumn;
    private final LinearLayout labelColumn;
    private final float density = getResources().getDisplayMetrics().density;

    public LegendEntryView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);

        // Neither stack is added to this view here; arrangeColumns attaches them when a style is
        // applied.
        symbolColumn = new LinearLayout(context);
        symbolColumn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        symbolColumn.setOrientation(LinearLayout.VERTICAL);

        labelColumn = new LinearLayout(context);
        labelColumn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        labelColumn.setOrientation(LinearLayout.VERTICAL);
    }

    void addItem(AxisLabelHolder item) {
        View symbol = item.getLayoutInfo();
        // The symbol stays zero-sized until styled: applyStyle sets its width, and onMeasure sets
        // its height and margins.
        symbol.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        symbolColumn.addView(symbol);

        TextView label = item.getLabelView();
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        labelColumn.addView(label);
    }

    void applyStyle(LegendStyle style) {
        setSymbolsVisible(style.areSymbolsShown());

        // Half the row margin goes on each side of a row boundary, so neighbouring rows end up one
        // full margin apart, while the first row gets no top margin and the last row no bottom
        // margin.
        final int rowInset = ViewLayoutUtils.scaleToInt(density, style.getRowVerticalMargin() / 2f);
        setSymbolMargins(style.getSymbolAlignment(), style.getSymbolLabelGap());

        final int symbolWidth = ViewLayoutUtils.scaleToInt(density, style.getSymbolWidth());
        int childCount = symbolColumn.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = symbolColumn.getChildAt(i);
            // The corner radius goes straight to the drawable without density scaling.
            setSymbolCornerRadius(view, style.getSymbolCornerRadius());
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) view.getLayoutParams());
            params.width = symbolWidth;
            params.topMargin = (i > 0) ? rowInset : 0;
            params.bottomMargin = (i < childCount - 1) ? rowInset : 0;
        }

        childCount = labelColumn.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = labelColumn.getChildAt(i);
            styleLabel(view, style.getTypeface(), style.getTextSize(),
                    style.getTextColor(), style.getTextAlignment());
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) view.getLayoutParams());
            params.gravity = style.getTextAlignment();
            params.topMargin = (i > 0) ? rowInset : 0;
            params.bottomMargin = (i < childCount - 1) ? rowInset : 0;
        }

        arrangeColumns(style.getSymbolAlignment());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The label stack is measured first because its children's measured heights drive the
        // symbol margins below.
        labelColumn.measure(widthMeasureSpec, heightMeasureSpec);
        // With no labels there is nothing to align against, so normal LinearLayout measuring is
        // used.
        if (labelColumn.getChildAt(0) == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final Paint.FontMetrics fontMetrics = ((TextView) labelColumn.getChildAt(0)).getPaint().getFontMetrics();
        // Takes one text line's height from the first label's font. For example, top -20.1 and
        // bottom 5.2 give ceil(25.3) = 26, and 2 px of padding top and bottom makes 30; every
        // symbol gets this height.
        int height = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top) + ((TextView) labelColumn.getChildAt(0)).getPaddingTop()
            + ((TextView) labelColumn.getChildAt(0)).getPaddingBottom();

        int symbolColumnWidth = 0;
        if (symbolColumn.getVisibility() == View.VISIBLE) {

            // Ensure that the symbol heights match the text layout
            for (int i = 0; i < symbolColumn.getChildCount(); i++) {
                // Relies on each symbol having a label at the same index, which addItem keeps.
                final MarginLayoutParams symbolLayoutParams = (MarginLayoutParams) symbolColumn.getChildAt(i).getLayoutParams();
                symbolLayoutParams.height = height;

                // Some padding is added to the symbol to centre it against the text height
                final MarginLayoutParams labelLayoutParams = (MarginLayoutParams) labelColumn.getChildAt(i).getLayoutParams();
                // Splits the label's extra height around the symbol: a measured label height of 35
                // against a line height of 30 gives 2.5, so 2 px goes above and 3 px below.
                double textPaddingHalf = (labelColumn.getChildAt(i).getMeasuredHeight() - height) / 2d;
                int topPadding = (int) Math.floor(textPaddingHalf);
                int bottomPadding = (int) Math.ceil(textPaddingHalf);

                // Add the label's margins
                topPadding += labelLayoutParams.topMargin;
                bottomPadding += labelLayoutParams.bottomMargin;

                // Clamped because a label shorter than the line height, with small margins, would
                // otherwise give negative margins.
                if (topPadding < 0)	{
                    topPadding = 0;
                }
                if (bottomPadding < 0) {
                    bottomPadding = 0;
                }

                symbolLayoutParams.topMargin = topPadding;
                symbolLayoutParams.bottomMargin = bottomPadding;
            }

            symbolColumn.measure(widthMeasureSpec, heightMeasureSpec);
            symbolColumnWidth = ViewLayoutUtils.getMeasuredWidthWithMargins(symbolColumn);
        }

        // The width is both stacks plus their margins, and the symbol stack counts only when
        // visible; the height comes from the label stack alone.
        int viewWidth = symbolColumnWidth + ViewLayoutUtils.getMeasuredWidthWithMargins(labelColumn);
        setMeasuredDimension(resolveSize(viewWidth, widthMeasureSpec),
                             resolveSize(ViewLayoutUtils.getMeasuredHeightWithMargins(labelColumn), heightMeasureSpec));
    }

    private void setSymbolMargins(Legend.SymbolAlignment alignment, float symbolLabelGap) {
        // Half the gap goes on each stack's facing side, so the two halves meet to form the full
        // gap whichever side the symbols are on.
        int gapHalf = ViewLayoutUtils.scaleToInt(density, symbolLabelGap / 2);
        if (alignment == Legend.SymbolAlignment.LEFT) {
            ((LinearLayout.LayoutParams) symbolColumn.getLayoutParams()).setMargins(0, 0, gapHalf, 0);
            ((LinearLayout.LayoutParams) labelColumn.getLayoutParams()).setMargins(gapHalf, 0, 0, 0);

        } else {
            ((LinearLayout.LayoutParams) labelColumn.getLayoutParams()).setMargins(0, 0, gapHalf, 0);
            ((LinearLayout.LayoutParams) symbolColumn.getLayoutParams()).setMargins(gapHalf, 0, 0, 0);
        }
    }

    private void styleLabel(View view, Typeface typeface, float textSize, int textColor, int alignment) {
        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            textView.setTypeface(typeface);
            // The size is read as scaled pixels, so it follows the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(textColor);
            textView.setGravity(alignment);
        }
    }

    private void setSymbolCornerRadius(View view, float cornerRadius) {
        if (view instanceof SymbolView) {
            final Drawable background = ((SymbolView)view).getBackgroundDrawable();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius(cornerRadius);
            }
        }
    }

    private void arrangeColumns(Legend.SymbolAlignment alignment) {
        // Cleared first so that repeated applyStyle calls re-add the stacks; adding a view that
        // still has a parent would throw IllegalStateException.
        removeAllViews();
        // When symbols are hidden, only the label stack is attached.
        if (symbolColumn.getVisibility() != View.VISIBLE) {
            addView(labelColumn);
        } else if (alignment == Legend.SymbolAlignment.LEFT) {
            addView(symbolColumn);
            addView(labelColumn);
        } else {
            addView(labelColumn);
            addView(symbolColumn);
        }
    }

    private void setSymbolsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden stack takes no space and onMeasure skips it.
        int visibility = (visible) ? View.VISIBLE : View.GONE;
        symbolColumn.setVisibility(visibility);
    }
}
