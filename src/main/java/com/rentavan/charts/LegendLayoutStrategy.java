/*
 * Sets the legend's share of the chart layout. forLegend maps a legend's position and placement to
 * one of several shared, stateless strategy instances. The caller then uses that strategy to
 * measure the legend along and across the plot, shrink an inset rectangle by padding, and shift
 * legends that sit on the plot border. Outside placements take the whole available size on one
 * axis and pad only the other axis. Border placements size themselves from half the available size
 * minus half the legend and a tick offset, and inside placements and missing legends take no
 * extent.
 */
package com.rentavan.charts;

import android.graphics.Rect;
import android.view.ViewGroup.MarginLayoutParams;

import com.rentavan.charts.Axis.Position;

abstract class LegendLayoutStrategy {

    /**
     * For a legend drawn inside the plot: it reserves no extent, shrinks every side of the inset
     * by its padding, and needs no cross padding.
     */
    private static LegendLayoutStrategy insidePlotAreaLayout = new LegendLayoutStrategy() {
        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            // Positive values move each edge inward: left and top grow while right and bottom
            // shrink.
            inset.left += left;
            inset.top += top;
            inset.right -= right;
            inset.bottom -= bottom;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            // Do nothing
        }
    };

    /**
     * For a legend outside on the left: it spans the full available cross size, padding touches
     * only top and bottom, and the cross padding pushes the left edge right.
     */
    private static LegendLayoutStrategy leftOutsideLayout = new LegendLayoutStrategy() {
        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.top += top;
            inset.bottom -= bottom;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return availableSize;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            // The left and right strategies use the second cross-padding argument; the top and
            // bottom ones use the third.
            inset.left += top;
        }
    };

    /**
     * For a legend straddling the left plot border: it pads every side and measures its cross
     * extent from half the available size.
     */
    private static LegendLayoutStrategy leftBorderLayout = new LegendLayoutStrategy() {
        @Override
        void offsetAnchor(Rect bounds, MarginLayoutParams margins, int axisSize, int primarySize, float secondarySize) {
            // Shifts the bounds left by the margin plus half the axis size plus half the legend
            // size. For example, margin 10, axis 41 (41/2 = 20 by int division) and legend 30 give
            // a 45 px shift left.
            int xMargin = (int) (margins.leftMargin + axisSize / 2 + secondarySize / 2);
            bounds.offset(-xMargin, 0);
        }

        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.left += left;
            inset.top += top;
            inset.right -= right;
            inset.bottom -= bottom;
        }

        @Override
        int offsetFor(Axis.Position axisPosition, int offset) {
            // The tick length counts only when the axis position is NORMAL.
            return (axisPosition == Axis.Position.NORMAL) ? offset : 0;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            // Computes the room left between the plot middle and the legend. For example,
            // available 401 gives 200 by int division, a legend of 60 leaves 170, a tick of 8
            // leaves 162, and a left margin of 12 leaves 150; both steps clamp at 0.
            int halfPrimarySize = availableSize / 2;
            float axisSize = Math.max(0, halfPrimarySize - legendSize / 2 - offsetFor(axisPosition, midTickLength));
            return (int) Math.max(0, axisSize - legend.leftMargin);
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            inset.left += top;
        }
    };

    /**
     * For a legend outside at the top centre: it takes the full available main-axis size, pads
     * only left and right, and its cross padding lowers the top edge.
     */
    private static LegendLayoutStrategy topOutsideLayout = new LegendLayoutStrategy() {
        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.left += left;
            inset.right -= right;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return availableSize;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            inset.top += bottom;
        }
    };

    private static LegendLayoutStrategy topBorderLayout = new LegendLayoutStrategy() {
        @Override
        void offsetAnchor(Rect bounds, MarginLayoutParams margins, int axisSize, int primarySize, float secondarySize) {
            // Uses primarySize rather than axisSize, and moves the bounds up by the result.
            int yMargin = (int) (margins.topMargin + primarySize / 2 + secondarySize / 2);
            bounds.offset(0, -yMargin);
        }

        @Override
        int offsetFor(Axis.Position axisPosition, int offset) {
            // The tick length counts only for a REVERSE axis position.
            return (axisPosition == Axis.Position.REVERSE) ? offset : 0;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            int halfPrimarySize = availableSize / 2;
            float axisSize = Math.max(0, halfPrimarySize - legendSize / 2 - offsetFor(axisPosition, midTickLength));
            // Uses the same half-size formula as leftBorderLayout, less the top margin.
            return (int) Math.max(0, axisSize - legend.topMargin);
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.left += left;
            inset.top += top;
            inset.right -= right;
            inset.bottom -= bottom;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            inset.top += bottom;
        }
    };

    /**
     * For a legend outside on the right: it works like leftOutsideLayout, except that the cross
     * padding pulls the right edge left.
     */
    private static LegendLayoutStrategy rightOutsideLayout = new LegendLayoutStrategy() {
        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.top += top;
            inset.bottom -= bottom;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return availableSize;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            inset.right -= top;
        }
    };

    /**
     * Used when there is no legend, or the legend lacks a position or placement: every measure is
     * 0 and padding changes nothing.
     */
    private static LegendLayoutStrategy noLegendLayout = new LegendLayoutStrategy() {
        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        int offsetFor(Axis.Position axisPosition, int offset) {
            return 0;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Axis.Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            // Do nothing
        }
    };

    /**
     * For a legend straddling the right plot border: it sizes like leftBorderLayout, except that
     * REVERSE decides the tick offset and the right margin is subtracted.
     */
    private static LegendLayoutStrategy rightBorderLayout = new LegendLayoutStrategy() {
        @Override
        void offsetAnchor(Rect bounds, MarginLayoutParams margins, int axisSize, int primarySize, float secondarySize) {
            int xMargin = (int) (margins.rightMargin + axisSize / 2 + secondarySize / 2);
            // A positive x offset moves the bounds right by the margin plus half the axis and
            // legend sizes.
            bounds.offset(xMargin, 0);
        }

        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.left += left;
            inset.top += top;
            inset.right -= right;
            inset.bottom -= bottom;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        int offsetFor(Axis.Position axisPosition, int offset) {
            return (axisPosition == Axis.Position.REVERSE) ? offset : 0;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            int halfPrimarySize = availableSize / 2;
            float axisSize = Math.max(0, halfPrimarySize - legendSize / 2 - offsetFor(axisPosition, midTickLength));
            return (int) Math.max(0, axisSize - legend.rightMargin);
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            inset.right -= top;
        }
    };
    /**
     * For a legend outside at the bottom centre: it takes the full available main-axis size, pads
     * only left and right, and its cross padding raises the bottom edge.
     */
    private static LegendLayoutStrategy bottomCenterOutsideLayout = new LegendLayoutStrategy() {
        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return availableSize;
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Axis.Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.left += left;
            inset.right -= right;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            inset.bottom -= bottom;
        }

    };

    /**
     * For a legend straddling the bottom border: like topBorderLayout, but it shifts down,
     * subtracts the bottom margin and counts the tick for NORMAL.
     */
    private static LegendLayoutStrategy bottomCenterBorderLayout = new LegendLayoutStrategy() {
        @Override
        void offsetAnchor(Rect bounds, MarginLayoutParams margins, int axisSize, int primarySize, float secondarySize) {
            int yOffset = (int) (margins.bottomMargin + primarySize / 2 + secondarySize / 2);
            bounds.offset(0, yOffset);
        }

        @Override
        int offsetFor(Axis.Position axisPosition, int offset) {
            return (axisPosition == Axis.Position.NORMAL) ? offset : 0;
        }

        @Override
        int measureExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            int halfPrimarySize = availableSize / 2;
            float axisSize = Math.max(0, halfPrimarySize - legendSize / 2 - offsetFor(axisPosition, midTickLength));
            return (int) Math.max(0, axisSize - legend.bottomMargin);
        }

        @Override
        int measureCrossExtent(int availableSize, float legendSize, Position axisPosition, int midTickLength, MarginLayoutParams legend) {
            return 0;
        }

        @Override
        void applyPadding(Rect inset, int left, int top, int right, int bottom) {
            inset.left += left;
            inset.top += top;
            inset.right -= right;
            inset.bottom -= bottom;
        }

        @Override
        void applyCrossPadding(Rect inset, int top, int bottom) {
            inset.bottom -= bottom;
        }
    };

    static LegendLayoutStrategy forLegend(Legend legend) {
        // Any missing piece yields noLegendLayout rather than an exception.
        if (legend == null || legend.getPosition() == null || legend.getPlacement() == null) {
            return noLegendLayout;
        }

        LegendLayoutStrategy legendStrategy;
        // The three left positions share one strategy set, as do the three right positions;
        // TOP_CENTER and BOTTOM_CENTER each get their own set. Any other position or placement
        // value throws AssertionError.
        switch (legend.getPosition()) {
        case TOP_LEFT:
        case MIDDLE_LEFT:
        case BOTTOM_LEFT:
            switch (legend.getPlacement()) {
            case OUTSIDE_PLOT_AREA:
                legendStrategy = leftOutsideLayout;
                break;
            case ON_PLOT_AREA_BORDER:
                legendStrategy = leftBorderLayout;
                break;
            // Inside placement ignores the position: every handled position maps to the same
            // instance.
            case INSIDE_PLOT_AREA:
                legendStrategy = insidePlotAreaLayout;
                break;
            default:
                throw new AssertionError("Legend Placement invalid:" + legend.getPlacement());
            }
            break;
        case TOP_RIGHT:
        case MIDDLE_RIGHT:
        case BOTTOM_RIGHT:
            switch (legend.getPlacement()) {
            case OUTSIDE_PLOT_AREA:
                legendStrategy = rightOutsideLayout;
                break;
            case ON_PLOT_AREA_BORDER:
                legendStrategy = rightBorderLayout;
                break;
            case INSIDE_PLOT_AREA:
                legendStrategy = insidePlotAreaLayout;
                break;
            default:
                throw new AssertionError("Legend Placement invalid:" + legend.getPlacement());
            }
            break;
        case TOP_CENTER:
            switch (legend.getPlacement()) {
            case OUTSIDE_PLOT_AREA:
                legendStrategy = topOutsideLayout;
                break;
            case ON_PLOT_AREA_BORDER:
                legendStrategy = topBorderLayout;
                break;
            case INSIDE_PLOT_AREA:
                legendStrategy = insidePlotAreaLayout;
                break;
            default:
                throw new AssertionError("Legend Placement invalid:" + legend.getPlacement());
            }
            break;
        case BOTTOM_CENTER:
            switch (legend.getPlacement()) {
            case OUTSIDE_PLOT_AREA:
                legendStrategy = bottomCenterOutsideLayout;
                break;
            case ON_PLOT_AREA_BORDER:
                legendStrategy = bottomCenterBorderLayout;
                break;
            case INSIDE_PLOT_AREA:
                legendStrategy = insidePlotAreaLayout;
                break;
            default:
                throw new AssertionError("Legend Placement invalid:" + legend.getPlacement());
            }
            break;
        default:
            throw new AssertionError("Legend Position invalid:" + legend.getPosition());
        }

        return legendStrategy;
    }

    /**
     * By default the bounds do not move; only the border strategies override this.
     */
    void offsetAnchor(Rect bounds, MarginLayoutParams margins, int axisSize, int primarySize, float secondarySize) {
        // Do nothing
    }

    /**
     * By default no tick offset is added; each border strategy returns the offset for one axis
     * position.
     */
    int offsetFor(Axis.Position axisPosition, int offset) {
        return 0;
    }

    /**
     * Shrinks toPad by the given edge amounts; which edges are touched depends on the strategy.
     */
    abstract void applyPadding(Rect toPad, int left, int top, int right, int bottom);

    /**
     * Returns the legend's extent along the main axis; only the top and bottom outside and border
     * strategies can return nonzero.
     */
    abstract int measureExtent(int available, float legendExtent, Position visualPosition, int start, MarginLayoutParams margins);

    /**
     * Returns the extent across the axis; only the left and right outside and border strategies
     * can return nonzero.
     */
    abstract int measureCrossExtent(int available, float legendExtent, Position visualPosition, int start, MarginLayoutParams margins);

    /**
     * Moves one edge of toPad inward by one of the two amounts, as each strategy chooses; the
     * inside and no-legend strategies ignore both.
     */
    abstract void applyCrossPadding(Rect toPad, int left, int right);
}
