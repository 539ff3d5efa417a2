/*
 * Holds reusable rectangles for a layout pass. The working rect can be set and shifted, the
 * scratch rect is cleared before use, and commit copies either one into the output rect.
 */
package com.rentavan.charts;

import android.graphics.Rect;

class LayoutRects {

    final Rect outputRect = new Rect();
    final Rect scratchRect = new Rect();

    private final Rect workingRect = new Rect();

    Rect resetScratchRect() {
        scratchRect.setEmpty();
        return scratchRect;
    }

    void setWorkingRect(int left, int top, int right, int bottom) {
        workingRect.set(left, top, right, bottom);
    }

    void commitWorkingRect() {
        outputRect.set(workingRect);
    }

    void commitScratchRect() {
        outputRect.set(scratchRect);
    }

    void offsetWorkingTop(int offset) {
        // Moves only the top edge, so a positive offset shrinks the working rect from above.
        workingRect.top += offset;
    }

}
