/*
 * Produces the SeriesAnimationSelector rules that the series animation runners use to decide which
 * series animate and how the chart is updated afterwards. Visibility codes 0, 1 and 2 map to one
 * selector each, while adding and removing series get selectors bound to a chart. Every selector
 * builds new lists rather than changing its inputs, and its resetSeries applies the final state
 * once an exit animation has ended (see StrategyApplyListener). The selectors for showing and
 * adding pair a filtering union with a plain copy for intersect; those for hiding, gone and
 * removing swap the two.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class AnimationStrategyFactory {

    /**
     * Any code other than 0, 1 or 2 throws IllegalArgumentException, so the caller must pass one
     * of those three visibility constants.
     */
    SeriesAnimator.SeriesAnimationSelector createVisibilityStrategy(int toVisibility) {
        switch (toVisibility) {
            case 0: // VISIBLE
                return new VisibleVisibilityStrategy();
            case 1: // INVISIBLE
                return new InvisibleVisibilityStrategy();
            case 2: // GONE
                return new GoneVisibilityStrategy();
            default:
                throw new IllegalArgumentException("Invalid visibility value: must be one of VISIBLE, INVISIBLE or GONE.");
        }
    }

    SeriesAnimator.SeriesAnimationSelector createAddStrategy(ShinobiChart chart, Axis<? extends Comparable<?>, ?> xAxis, Axis<? extends Comparable<?>, ?> yAxis) {
        return new ChartAdditionStrategy(chart, xAxis, yAxis);
    }

    SeriesAnimator.SeriesAnimationSelector createRemoveStrategy(ShinobiChart chart) {
        return new ChartRemovalStrategy(chart);
    }

    /**
     * Rules for making series visible: a series is a candidate only while its visibility code is
     * not 0.
     */
    static class VisibleVisibilityStrategy implements SeriesAnimator.SeriesAnimationSelector {

        /**
         * Private, yet the enclosing factory can still call it, because Java lets an outer class
         * reach the private members of its nested classes.
         */
        private VisibleVisibilityStrategy() {
        }

        @Override
        public List<Series<?>> union(List<Series<?>> original, List<Series<?>> requested) {
            // Returns original minus every element equal to one in requested; removeAll drops each
            // occurrence, so original [A, B, C] with requested [B] gives [A, C].
            List<Series<?>> result = new ArrayList<Series<?>>(original);
            result.removeAll(requested);
            return result;
        }

        @Override
        public List<Series<?>> intersect(List<Series<?>> original, List<Series<?>> requested) {
            // Returns a new list equal to original whatever requested holds, so later changes to
            // the result leave original untouched.
            return new ArrayList<Series<?>>(original);
        }

        @Override
        public boolean isAnimatable(Series<?> series) {
            return series.getVisibility() != 0;
        }

        @Override
        public void resetSeries(List<Series<?>> series) {
            // Sets every given series to code 0 (VISIBLE); this is the step that runs when the
            // exit animation ends.
            for (Series<?> s : series) s.setVisibility(0);
        }
    }

    /**
     * Hiding rules mirror the visible ones: union keeps original whole, while intersect filters
     * out requested.
     */
    static class InvisibleVisibilityStrategy implements SeriesAnimator.SeriesAnimationSelector {

        private InvisibleVisibilityStrategy() {
        }

        @Override
        public List<Series<?>> union(List<Series<?>> original, List<Series<?>> requested) {
            return new ArrayList<Series<?>>(original);
        }

        @Override
        public List<Series<?>> intersect(List<Series<?>> original, List<Series<?>> requested) {
            List<Series<?>> result = new ArrayList<Series<?>>(original);
            result.removeAll(requested);
            return result;
        }

        @Override
        public boolean isAnimatable(Series<?> series) {
            // A series counts as animatable while it is not already at code 1.
            return series.getVisibility() != 1;
        }

        @Override
        public void resetSeries(List<Series<?>> series) {
            for (Series<?> s : series) s.setVisibility(1);
        }
    }

    /**
     * Same list rules as the invisible strategy, but the target code is 2 (GONE).
     */
    static class GoneVisibilityStrategy implements SeriesAnimator.SeriesAnimationSelector {

        private GoneVisibilityStrategy() {
        }

        @Override
        public List<Series<?>> union(List<Series<?>> original, List<Series<?>> requested) {
            return new ArrayList<Series<?>>(original);
        }

        @Override
        public List<Series<?>> intersect(List<Series<?>> original, List<Series<?>> requested) {
            List<Series<?>> result = new ArrayList<Series<?>>(original);
            result.removeAll(requested);
            return result;
        }

        @Override
        public boolean isAnimatable(Series<?> series) {
            return series.getVisibility() != 2;
        }

        @Override
        public void resetSeries(List<Series<?>> series) {
            for (Series<?> s : series) s.setVisibility(2);
        }
    }

    /**
     * Treats adding to a chart like showing: a series is animatable only while the chart's series
     * list does not contain it, and resetSeries adds each series to the chart.
     */
    static class ChartAdditionStrategy implements SeriesAnimator.SeriesAnimationSelector {
        private final ShinobiChart chart;
        private final Axis<? extends Comparable<?>, ?> xAxis;
        private final Axis<? extends Comparable<?>, ?> yAxis;

        private ChartAdditionStrategy(ShinobiChart chart, Axis<? extends Comparable<?>, ?> xAxis, Axis<? extends Comparable<?>, ?> yAxis) {
            this.chart = chart;
            this.xAxis = xAxis;
            this.yAxis = yAxis;
        }

        @Override
        public List<Series<?>> union(List<Series<?>> original, List<Series<?>> requested) {
            List<Series<?>> result = new ArrayList<Series<?>>(original);
            result.removeAll(requested);
            return result;
        }

        @Override
        public List<Series<?>> intersect(List<Series<?>> original, List<Series<?>> requested) {
            return new ArrayList<Series<?>>(original);
        }

        @Override
        public boolean isAnimatable(Series<?> series) {
            return !chart.getSeries().contains(series);
        }

        @Override
        public void resetSeries(List<Series<?>> series) {
            // Uses the axes captured at construction, so every series in one call lands on the
            // same x and y axis pair.
            for (Series<?> s : series) chart.addSeries(s, xAxis, yAxis);
        }
    }

    /**
     * Treats removal like hiding: a series is animatable only while the chart contains it, and
     * resetSeries removes each one from the chart.
     */
    static class ChartRemovalStrategy implements SeriesAnimator.SeriesAnimationSelector {
        private final ShinobiChart chart;

        private ChartRemovalStrategy(ShinobiChart chart) {
            this.chart = chart;
        }

        @Override
        public List<Series<?>> union(List<Series<?>> original, List<Series<?>> requested) {
            return new ArrayList<Series<?>>(original);
        }

        @Override
        public List<Series<?>> intersect(List<Series<?>> original, List<Series<?>> requested) {
            List<Series<?>> result = new ArrayList<Series<?>>(original);
            result.removeAll(requested);
            return result;
        }

        @Override
        public boolean isAnimatable(Series<?> series) {
            return chart.getSeries().contains(series);
        }

        @Override
        public void resetSeries(List<Series<?>> series) {
            for (Series<?> s : series) chart.removeSeries(s);
        }
    }
}
