package com.rentavan.charts;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of a group that share a stacking token, bottom first, and the range they take
 * together.
 */
class SeriesStack {

    private final StackingToken token;
    private final int index;
    private final List<CartesianSeries<?>> series = new ArrayList<CartesianSeries<?>>();

    SeriesStack(StackingToken token, int index) {
        this.token = token;
        this.index = index;
    }

    void add(CartesianSeries<?> cartesianSeries) {
        series.add(cartesianSeries);
    }

    List<CartesianSeries<?>> getSeries() {
        return series;
    }

    /**
     * The stack's position among the stacks of its group.
     */
    int getIndex() {
        return index;
    }

    StackingToken getToken() {
        return token;
    }

    boolean hasVisibleSeries() {
        for (CartesianSeries<?> s : series) {
            if (s.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The range the stack's series take along {@code axis}.
     */
    NumberRange calculateRange(Axis<?, ?> axis) {
        return accumulate(series, axis);
    }

    /**
     * The range the stack's visible series take along {@code axis}.
     */
    NumberRange calculateVisibleRange(Axis<?, ?> axis) {
        List<CartesianSeries<?>> visible = new ArrayList<CartesianSeries<?>>();
        for (CartesianSeries<?> s : series) {
            if (s.getVisibility() == View.VISIBLE) {
                visible.add(s);
            }
        }
        return accumulate(visible, axis);
    }

    private NumberRange accumulate(List<CartesianSeries<?>> stack, Axis<?, ?> axis) {
        NumberRange range = new NumberRange();
        token.accumulateRange(range, stack, axis);
        token.accumulateBounds(range, stack, axis);
        return range;
    }

    /**
     * Works out the stacked positions of the stack's points again. Series that build their
     * geometry in their renderer (those without a range calculator) have nothing to stack.
     */
    void refresh() {
        for (CartesianSeries<?> s : series) {
            if (s.rangeCalculator == null) {
                return;
            }
        }
        token.applyStacking(series);
    }
}
