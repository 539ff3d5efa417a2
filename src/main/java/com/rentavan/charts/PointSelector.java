package com.rentavan.charts;

/**
 * Strategies for picking and combining data points, each with an inverted flag fixed by its
 * constructor. Each subclass chooses among its arguments in selectPoint and builds or returns a
 * point in combinePoint. Only InvertiblePointSelector reads the flagged argument.
 */
abstract class PointSelector {

    final boolean inverted;
    boolean flagged=false;

    /**
     * Private, so only the nested classes here can extend this class.
     */
    private PointSelector(boolean inverted) {
        this.inverted = inverted;
    }

    abstract DataPoint<?, ?> selectPoint(DataPoint<?, ?> selectionPoint, DataPoint<?, ?> top, DataPoint<?, ?> bottom, boolean flagged);

    abstract DataPoint<?, ?> combinePoint(DataPoint<?, ?> above, DataPoint<?, ?> below, DataPoint<?, ?> invertedAbove, boolean flagged);

    static class FirstPointSelector extends PointSelector {

        FirstPointSelector() {
            super(false);
        }

        @Override
        DataPoint<?, ?> selectPoint(DataPoint<?, ?> selectionPoint, DataPoint<?, ?> above, DataPoint<?, ?> below, boolean flagged) {
            // Every selector except the invertible one returns the second argument and ignores the
            // first and the flag.
            return above;
        }

        @Override
        DataPoint<?, ?> combinePoint(DataPoint<?, ?> selectionPoint, DataPoint<?, ?> above, DataPoint<?, ?> below, boolean flagged) {
            // Returns its first argument, the one the abstract signature calls above, unchanged.
            return selectionPoint;
        }
    }

    static class MixedPointSelector extends PointSelector {
        @Override
        DataPoint<?, ?> selectPoint(DataPoint<?, ?> selectionPoint, DataPoint<?, ?> above, DataPoint<?, ?> below, boolean flagged) {
            return above;
        }

        @Override
        DataPoint<?, ?> combinePoint(DataPoint<?, ?> above, DataPoint<?, ?> below, DataPoint<?, ?> invertedAbove, boolean flagged) {
            // Takes x from the first point and y from the second, so (2,5) and (3,9) give (2,9).
            return new DataPoint<>(above.getX(),below.getY());
        }

        MixedPointSelector() {
            super(false);
        }
    }

    static class MirroredPointSelector extends PointSelector {
        @Override
        DataPoint<?, ?> selectPoint(DataPoint<?, ?> selectionPoint, DataPoint<?, ?> above, DataPoint<?, ?> below, boolean flagged) {
            return above;
        }

        @Override
        DataPoint<?, ?> combinePoint(DataPoint<?, ?> above, DataPoint<?, ?> below, DataPoint<?, ?> invertedAbove, boolean flagged) {
            // The reverse mix: x from the second point and y from the first, so (2,5) and (3,9)
            // give (3,5).
            return new DataPoint<>(below.getX(),above.getY());
        }

        MirroredPointSelector() {
            super(false);
        }
    }

    static class InvertiblePointSelector extends PointSelector {

        InvertiblePointSelector() {
            super(true);
        }

        @Override
        DataPoint<?, ?> selectPoint(DataPoint<?, ?> invertedSelection, DataPoint<?, ?> above, DataPoint<?, ?> below, boolean flagged) {
            // With flagged set it chooses the third argument, otherwise the second.
            if (flagged) {
                return below;
            } else {
                return above;
            }
        }

        @Override
        DataPoint<?, ?> combinePoint(DataPoint<?, ?> above, DataPoint<?, ?> below, DataPoint<?, ?> invertedAbove, boolean flagged) {
            // With flagged set it returns invertedAbove, the third argument, otherwise below, the
            // second.
            if (flagged) {
                return invertedAbove;
            } else {
                return below;
            }
        }
    }
}
