package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorts the series of a group into stacks by their stacking tokens.
 */
class StackManager {

    private final Map<StackingToken, SeriesStack> stacks = new LinkedHashMap<StackingToken, SeriesStack>();

    /**
     * Builds the stacks again from {@code series}, in their order: a series without a token
     * stacks on its own.
     */
    void update(List<CartesianSeries<?>> series) {
        stacks.clear();
        for (CartesianSeries<?> s : series) {
            StackingToken token = s.stackingToken != null ? s.stackingToken : StackingToken.newOverlappingStackingToken();
            SeriesStack stack = stacks.get(token);
            if (stack == null) {
                stack = new SeriesStack(token, stacks.size());
                stacks.put(token, stack);
            }
            stack.add(s);
        }
    }

    Collection<SeriesStack> getStacks() {
        return new ArrayList<SeriesStack>(stacks.values());
    }

    SeriesStack getStack(StackingToken token) {
        return stacks.get(token);
    }

    int getStackCount() {
        return stacks.size();
    }

    SeriesStack getStackOf(CartesianSeries<?> series) {
        for (SeriesStack stack : stacks.values()) {
            if (stack.getSeries().contains(series)) {
                return stack;
            }
        }
        return null;
    }

    /**
     * The value the series' stack starts from.
     */
    double getStackValue(CartesianSeries<?> series) {
        SeriesStack stack = getStackOf(series);
        return stack == null ? 0 : stack.getToken().getStackValue(series, stack.getSeries());
    }
}
