/*
 * Builds, reuses and draws the tick marks of one axis for each layout pass. update recycles the
 * previous pass, then lays out custom or automatic ticks into currentMarks. Last pass's major
 * marks wait in previousMarks so a major tick with the same value gets its old TickMark back, and
 * every other mark goes onto the recycledMarks stack for newMark to pop. finishLayout and draw
 * then walk currentMarks, reusing markArray as the toArray target.
 */
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

final class TickMarkManager {

    private final List<TickMark> currentMarks;
    private final List<TickMark> previousMarks;
    private final Stack<TickMark> recycledMarks;
    private final TickCount tickCount;

    private TickMark[] markArray;
    private final Axis<?, ?> axis;
    private final TickMarkClipper clipper;

    /**
     * When set, the next update discards all marks instead of recycling them, so the following
     * layout allocates fresh TickMark objects.
     */
    boolean resetPending = false;

    /**
     * Mutable counter shared with the layout helpers; it counts clipped ticks, and the major tick
     * loops end when it reaches two.
     */
    private static class TickCount {
        public int count;
    }

    public TickMarkManager(Axis<?, ?> axis) {
        this.currentMarks = new ArrayList<>();
        this.previousMarks = new ArrayList<>();
        this.recycledMarks = new Stack<>();
        this.tickCount = new TickCount();
        this.markArray = new TickMark[0];
        this.axis = axis;
        this.clipper = axis.getTickMarkClipper();
    }

    /**
     * Doubles are matched with ==; a match is removed from previousMarks so it cannot be handed
     * out twice, and a miss falls back to newMark.
     */
    private TickMark takeMark(final double y, Axis.Layout layout) {
        TickMark tickMark = null;
        for (int i = 0, l = previousMarks.size(); i < l; i++) {
            tickMark = previousMarks.get(i);
            if (tickMark.value == y) {
                break;
            }
            // Not found
            tickMark = null;
        }
        if (tickMark == null) {
            tickMark = newMark(layout);
        } else {
            previousMarks.remove(tickMark);
        }
        tickMark.isMajor = true;
        tickMark.showTick = layout.showMajorTicks;
        return tickMark;
    }

    private TickMark createMinorMark(Axis.Layout layout) {
        TickMark tickMark = newMark(layout);
        tickMark.isMajor = false;
        tickMark.showTick = layout.showMinorTicks;
        return tickMark;
    }

    private TickMark newMark(Axis.Layout layout) {
        return recycledMarks.isEmpty() ? new TickMark(axis) : recycledMarks.pop();
    }

    private void layoutTicks(Axis.Layout layout) {
        if (axis.customTickValues != null) {
            layoutCustomTicks(axis.customTickValues, layout);
        } else {
            layoutAutoTicks(layout);
        }
    }

    private void layoutAutoTicks(Axis.Layout layout) {
        this.tickCount.count = 0;
        final double firstMajor = axis.firstMajorTickValue(layout.axisLength);
        final boolean firstMajorOutsideRange = axis.isOutOfRange(firstMajor);

        addAutoTicks(layout, tickCount, firstMajor, firstMajorOutsideRange);
        addGridTicks(layout, tickCount, firstMajor, firstMajorOutsideRange);
    }

    /**
     * Order matters: majors left unmatched from the last layout are recycled before previousMarks
     * is refilled with this pass's majors, and minor marks are always recycled since takeMark only
     * matches majors.
     */
    private void recycleMarks() {
        for (int i = 0, l = previousMarks.size(); i < l; i++) {
            TickMark tickMark = previousMarks.get(i);
            recycledMarks.push(tickMark);
        }
        previousMarks.clear();
        // toArray fills markArray when it is large enough and allocates a bigger one otherwise, so
        // loops are bounded by currentMarks.size(), not the array length.
        markArray = currentMarks.toArray(markArray);
        for (int i = 0, l = currentMarks.size(); i < l; i++) {
            TickMark tickMark = markArray[i];
            if (tickMark.isMajor) {
                previousMarks.add(tickMark);
            } else {
                recycledMarks.push(tickMark);
            }
        }
        currentMarks.clear();
    }

    public void update(Axis.Layout layout) {
        if (resetPending) {
            reset();
            resetPending = false;
        } else {
            recycleMarks();
        }

        // Either path above leaves currentMarks empty, so an early return here leaves nothing to
        // draw.
        if (Range.isNullOrInvalid(axis.displayRange)) {
            return;
        }

        if (!layout.showLabels && !layout.showMajorTicks && !layout.showMajorGridlines
                && !layout.showMinorGridlines && !layout.showMinorTicks) {
            // No point laying out ticks if we can't see them or labels!
            return;
        }
        layoutTicks(layout);
    }

    void reset() {
        currentMarks.clear();
        previousMarks.clear();
        recycledMarks.clear();
    }

    void finishLayout() {
        markArray = currentMarks.toArray(markArray);
        for (int i = 0, l = currentMarks.size(); i < l; i++) {
            TickMark tickMark = markArray[i];
            tickMark.completeLayout();
        }
    }

    private void layoutCustomTicks(final double[] customPositions, Axis.Layout layout) {
        final TickCount tickCount = this.tickCount;
        tickCount.count = 0;

        final int startPosIndex = indexAtOrAboveMin(customPositions);
        if (startPosIndex == -1) {
            // If no ticks are at or above the minimum value, no need to lay out.
            return;
        }

        addCustomTicks(layout, tickCount, startPosIndex, customPositions, false);
    }

    public void draw(Canvas canvas, Axis.Layout layout) {
        markArray = currentMarks.toArray(markArray);
        for (int i = 0, l = currentMarks.size(); i < l; i++) {
            TickMark tickMark = markArray[i];
            tickMark.draw(canvas, this, i, layout);
        }
    }

    /**
     * Custom values are taken in array order, each labelled when labels are shown, with isEven
     * alternating from false; the loop stops at the second clipped tick or the array's end.
     */
    private void addCustomTicks(Axis.Layout layout, final TickCount tickCount, int startPosIndex,
                                final double[] customPositions, boolean even) {
        for (int i = startPosIndex, l = customPositions.length; tickCount.count < 2 && i < l; i++,
                even = !even) {
            addTick(customPositions[i], layout, even, layout.showLabels, tickCount);
        }
    }

    /**
     * Minor ticks run from the first minor value up to and including displayRange.maxValue; they
     * bypass the clipper and never change tickCount.
     */
    private void addGridTicks(Axis.Layout layout, final TickCount tickCount, double tickOffset,
                              boolean even) {
        final boolean isCategoryAxis = axis.isCategoryAxis();
        axis.minorTickInterval();

        if (!axis.hasMinorTicks()) {
            return;
        }

        // minor ticks
        if (layout.showMinorTicks && axis.firstMinorTickValue(layout.axisLength) != Double.NaN) {
            for (double minorTick = axis.firstMinorTickValue(layout.axisLength);
                 minorTick <= axis.displayRange.maxValue; minorTick = axis
                    .nextTickValue(minorTick, false)) {
                addMinorTick(minorTick, layout, even, isCategoryAxis);
            }
        }
    }

    private int indexAtOrAboveMin(final double[] customPositions) {
        for (int i = 0; i < customPositions.length; i++) {
            if (customPositions[i] >= axis.displayRange.minValue) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Major ticks start at tickOffset and step with nextTickValue(…, true) until tickCount reaches
     * two.
     */
    private void addAutoTicks(Axis.Layout layout, final TickCount tickCount, double tickOffset,
                              boolean even) {

        final boolean isCategoryAxis = axis.isCategoryAxis();

        // Displays labels every (tickStep) ticks
        final double span = axis.majorTickInterval();
        int tickStep = computeStep(isCategoryAxis, span, layout);

        int labelIndex = isCategoryAxis ? 0 : axis.labelledTickIndex(layout.axisLength, tickStep);
        // counter cycles from 0 to tickStep - 1 and only labelIndex gets a label; with tickStep 3
        // and labelIndex 0, ticks 0, 3, 6 are labelled.
        int counter = 0;

        while (tickCount.count < 2) {
            addTick(tickOffset, layout, even, layout.showLabels && counter == labelIndex, tickCount);
            counter++;
            if (counter == tickStep) {
                counter = 0;
            }
            tickOffset = axis.nextTickValue(tickOffset, true);
            even = !even;
        }
    }

    /**
     * Category axes label every tick; otherwise the result is ceil(intervals × labelSize /
     * axisLength). Example: span 100 with interval 10 gives 10 intervals; axisLength 500 fits 5
     * labels of width 100, so 1 / (5 / 10) = 2 and every second tick is labelled.
     */
    private int computeStep(boolean isCategoryAxis, double span, Axis.Layout layout) {
        int tickStep;
        if (isCategoryAxis) {
            tickStep = 1;
        } else {
            tickStep = (int) Math.ceil(axis.displayRange.computeSpan() / span);
            if (axis.isHorizontal()) {
                tickStep = (int) Math.ceil(1.0f / (((layout.axisLength / layout.labelSize.x) /
                        tickStep)));
            } else {
                tickStep = (int) Math.ceil(1.0f / (((layout.axisLength / layout.labelSize.y) /
                        tickStep)));
            }
        }
        return tickStep;
    }

    /**
     * The major argument only sets showLabel; isMajor and showTick come from takeMark.
     */
    private void addTick(final double value, Axis.Layout layout, final boolean even,
                         final boolean major, final TickCount tickCount) {

        final TickMark tickMark = takeMark(value, layout);
        currentMarks.add(tickMark);

        tickMark.value = value;
        tickMark.isEven = even;
        tickMark.showLabel = major;

        double ordinate = axis.valueToPixel(value, layout.axisLength, layout.axisOffset);

        // Horizontal axes count only ticks past the maximum; vertical axes count ticks past either
        // bound. Each clipped tick adds one.
        final boolean isBeyondMax = clipper.isBeyondMax(tickMark, layout, axis, ordinate);
        if (axis.isHorizontal() && isBeyondMax) {
            tickCount.count++;
        }

        final boolean isBeyondMin = clipper.isBeyondMin(tickMark, layout, axis, ordinate);
        if (isBeyondMax || isBeyondMin) {
            if (!axis.isHorizontal()) {
                tickCount.count++;
            }
            // A clipped tick never shows a label, and its tick visibility is replaced by the
            // inverse of keepsTick.
            tickMark.showLabel = false;
            tickMark.showTick = !clipper.keepsTick(tickMark, layout, axis, isBeyondMax, isBeyondMin);
        }
    }

    /**
     * Minor marks never come from previousMarks; each pass pops or allocates them.
     */
    private void addMinorTick(final double value, Axis.Layout layout, final boolean even,
                              final boolean isCategoryAxis) {

        final TickMark tickMark = createMinorMark(layout);
        currentMarks.add(tickMark);

        tickMark.value = value;
        tickMark.isEven = even;
        tickMark.showLabel = false;
    }

    /**
     * Writes the centre of the nearest earlier major mark, or the clip rectangle's left-bottom
     * corner when there is none, and the centre of mark; both are clamped to at most
     * clipRect.right and at least clipRect.top.
     */
    void positionLabel(int index, PointF nearestMajorPosition, TickMark mark, PointF
            tickMarkPosition, Axis.Layout layout) {
        // The loop stops at 1, so index 0 is checked below; with marks [major, minor, minor] and
        // index 2 it walks to 0 and uses that mark.
        int lastMajor = index - 1;
        while (lastMajor > 0) {
            if (currentMarks.get(lastMajor).isMajor) {
                break;
            } else {
                lastMajor--;
            }
        }

        if (lastMajor >= 0 && currentMarks.get(lastMajor).isMajor) {
            nearestMajorPosition.x = currentMarks.get(lastMajor).tickBounds.exactCenterX();
            nearestMajorPosition.y = currentMarks.get(lastMajor).tickBounds.exactCenterY();
        } else {
            nearestMajorPosition.x = layout.clipRect.left;
            nearestMajorPosition.y = layout.clipRect.bottom;
        }
        tickMarkPosition.x = mark.tickBounds.exactCenterX();
        tickMarkPosition.y = mark.tickBounds.exactCenterY();

        if (tickMarkPosition.x > layout.clipRect.right) {tickMarkPosition.x = layout.clipRect.right;}
        if (tickMarkPosition.y < layout.clipRect.top) {tickMarkPosition.y = layout.clipRect.top;}

        if (nearestMajorPosition.x > layout.clipRect.right) {
            nearestMajorPosition.x = layout.clipRect.right;
        }
        if (nearestMajorPosition.y < layout.clipRect.top) {nearestMajorPosition.y = layout.clipRect.top;}
    }

    /**
     * previousMarks and recycledMarks keep their marks for the next update.
     */
    public void clearMarks() {
        currentMarks.clear();
    }
}
