package com.rentavan.charts;

import java.util.List;
import java.util.Set;

/**
 * Calculates tick values for a list of ranges.
 *
 * @param <T> the type held by the calculator
 */
interface TickCalculator<T extends Comparable<T>> {

    /**
     * Calculate the tick values for the given {@code viewports}.
     *
     * @param viewports the {@link com.rentavan.charts.Range}s to generate tick values for.
     * @return The {@link Set} of {@link LabelledValue}s.
     */
    Set<LabelledValue> calculateTicks(List<Range<T>> viewports);

}
