/*
 * Static helpers for measuring and placing child views: they compute sizes that include margins,
 * shrink bounds by margins, lay a view out in an int or float rectangle, and scale values to ints
 * with rounding.
 */
package com.rentavan.charts;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

class ViewLayoutUtils {

    static int getMeasuredHeightWithMargins(View view) {
        // Null or GONE views take no space, so they add 0 to a layout sum.
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }

        // Views passed here must carry MarginLayoutParams, since any other params type makes this
        // cast throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();

        return view.getMeasuredHeight()
                + params.topMargin
                + params.bottomMargin;
    }

    static int getMeasuredWidthWithMargins(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();

        return view.getMeasuredWidth()
                + params.leftMargin
                + params.rightMargin;
    }

    static void applyMargins(View view, Rect bounds) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();

        bounds.left += params.leftMargin;
        bounds.top += params.topMargin;

        bounds.right -= params.rightMargin;
        bounds.bottom -= params.bottomMargin;
    }

    static void layoutInRect(View view, Rect rect) {
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }
    
    static void layoutAt(View view, MutableRect rect) {
    	view.layout(
    			(int) Math.round(rect.left),
    			(int) Math.round(rect.top),
    			(int) Math.round(rect.right),
    			(int) Math.round(rect.bottom));
    }

    static int computeOffset(float scale, int origin, float value) {
        // Adding 0.51 before truncating rounds positive results to the nearest int; for example,
        // origin 10, value 3 and scale 1.5 give 14.5 + 0.51 = 15.01, so 15. Negative totals
        // truncate toward zero instead.
        return (int)(origin + value * scale + 0.51f);
    }

    static int scaleToInt(float value, float scale) {
        return (int)((value * scale) + 0.51f);
    }

}
