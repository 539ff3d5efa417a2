/*
 * Builds a tooltip of nine text labels: a centred title above a grid of two rows and four columns,
 * whose columns alternate right-aligned and left-aligned text. The constructor creates and adds
 * the labels first, then attaches RelativeLayout rules that name the labels by their numeric view
 * ids. Either setText overload fills only the title and collapses the eight grid labels, which
 * leaves a title-only tooltip.
 */
package com.rentavan.charts;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Tooltip view made of a title label above two rows of further labels.
 */
public class DefaultTooltipView extends RelativeLayout {
    TextView label1;
    TextView label2;
    TextView label3;
    TextView label4;
    TextView label5;
    TextView label6;
    TextView label7;
    TextView label8;
    TextView label9;

    public DefaultTooltipView(Context context) {
        super(context);

        createLabels(context);
        layoutLabels();
    }

    /**
     * Must run before layoutLabels, because addView gives each label the
     * RelativeLayout.LayoutParams that the layout methods cast and add rules to.
     */
    private void createLabels(Context context) {
        label1 = new TextView(context);
        // The BELOW and RIGHT_OF rules name ids 1 to 9, so changing an id means changing every
        // rule that refers to it.
        label1.setId(1);
        label2 = new TextView(context);
        label2.setId(2);
        label3 = new TextView(context);
        label3.setId(3);
        label4 = new TextView(context);
        label4.setId(4);
        label5 = new TextView(context);
        label5.setId(5);
        label6 = new TextView(context);
        label6.setId(6);
        label7 = new TextView(context);
        label7.setId(7);
        label8 = new TextView(context);
        label8.setId(8);
        label9 = new TextView(context);
        label9.setId(9);

        // Adding in field order makes child index i hold label i+1, which the gravity loops and
        // hideLabels rely on.
        addView(label1);
        addView(label2);
        addView(label3);
        addView(label4);
        addView(label5);
        addView(label6);
        addView(label7);
        addView(label8);
        addView(label9);


        // Indices 0 to 4 are label1 to label5: the title plus the first and third grid columns.
        // Indices 5 to 8 are the second and fourth columns.
        for (int i=0; i<5; ++i) {
            final TextView label = (TextView) getChildAt(i);
            label.setGravity(Gravity.RIGHT);
        }
        for (int i=5; i<9; ++i) {
            final TextView label = (TextView) getChildAt(i);
            label.setGravity(Gravity.LEFT);
        }
        // Replaces the right gravity just set on label1, so the title text is centred.
        final TextView centerView = (TextView) getChildAt(0);
        centerView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * The resulting grid, left to right, is label2, label6, label3, label7 in the first row and
     * label4, label8, label5, label9 in the second, with each row chained by RIGHT_OF.
     */
    private void layoutLabels() {
        anchorFirstLabel();
        arrangeSecondRow();
        arrangeThirdRow();
        arrangeFourthRow();
        arrangeFifthRow();
    }

    /**
     * Anchor the first label at the top, centred horizontally.
     */
    private void anchorFirstLabel() {
        RelativeLayout.LayoutParams labelAttrs = (RelativeLayout.LayoutParams)label1.getLayoutParams();
        labelAttrs.addRule(ALIGN_PARENT_TOP);
        labelAttrs.addRule(CENTER_HORIZONTAL);
    }

    /**
     * Place labels 2 and 6 below the first label, label 6 right of label 2.
     */
    private void arrangeSecondRow() {
        RelativeLayout.LayoutParams label4Attrs = (RelativeLayout.LayoutParams)label2.getLayoutParams();
        label4Attrs.addRule(BELOW, 1);

        RelativeLayout.LayoutParams label5Attrs = (RelativeLayout.LayoutParams)label6.getLayoutParams();
        label5Attrs.addRule(BELOW, 1);
        label5Attrs.addRule(RIGHT_OF, 2);
    }

    /**
     * Place labels 3 and 7 below the first label, to the right of label 6.
     */
    private void arrangeThirdRow() {
        RelativeLayout.LayoutParams label2Attrs = (RelativeLayout.LayoutParams)label3.getLayoutParams();
        label2Attrs.addRule(BELOW, 1);
        label2Attrs.addRule(RIGHT_OF, 6);

        RelativeLayout.LayoutParams label3Attrs = (RelativeLayout.LayoutParams)label7.getLayoutParams();
        label3Attrs.addRule(BELOW, 1);
        label3Attrs.addRule(RIGHT_OF, 3);
    }

    /**
     * Place labels 4 and 8 below labels 2 and 6.
     */
    private void arrangeFourthRow() {
        RelativeLayout.LayoutParams label6Attrs = (RelativeLayout.LayoutParams)label4.getLayoutParams();
        label6Attrs.addRule(BELOW, 2);

        RelativeLayout.LayoutParams label7Attrs = (RelativeLayout.LayoutParams)label8.getLayoutParams();
        label7Attrs.addRule(BELOW, 6);
        label7Attrs.addRule(RIGHT_OF, 4);
    }

    /**
     * Place labels 5 and 9 below labels 3 and 7.
     */
    private void arrangeFifthRow() {
        RelativeLayout.LayoutParams label8Attrs = (RelativeLayout.LayoutParams)label5.getLayoutParams();
        label8Attrs.addRule(BELOW, 3);
        label8Attrs.addRule(RIGHT_OF, 8);

        RelativeLayout.LayoutParams label9Attrs = (RelativeLayout.LayoutParams)label9.getLayoutParams();
        label9Attrs.addRule(BELOW, 7);
        label9Attrs.addRule(RIGHT_OF, 5);
    }

    public final void setText(CharSequence character) {
        label1.setText(character);

        hideLabels();
    }

    public final void setText(int resId) {
        label1.setText(resId);

        hideLabels();
    }

    /**
     * Uses GONE rather than INVISIBLE so hidden labels take no space. No method of this class
     * makes them visible again.
     */
    private void hideLabels() {
        for (int i=1; i<9; ++i) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }
}
