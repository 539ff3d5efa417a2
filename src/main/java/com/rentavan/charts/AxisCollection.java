/*
 * Keeps an ordered array of axes and replaces the whole array on every change instead of editing
 * it in place. Prepending or appending an axis first drops any entry that is the same object, so
 * that axis ends up at one end exactly once. hasAxes and getFirstAxis only read the current array.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * An internal ordered collection of axes without duplicates.
 */
class AxisCollection {

    Axis<?, ?>[] axes = new Axis<?, ?>[]{};
    private final String name;

    /**
     * Creates an AxisCollection with the given name.
     */
    AxisCollection(String collectionName) {
        this.name = collectionName;
    }

    /**
     * Copies every entry that is not the same object as excludedAxis into result, in array order;
     * equals is never consulted.
     */
    private void collectAxesExcept(List<Axis<?, ?>> result, Axis<?, ?> excludedAxis) {
        for (int i = 0; i < axes.length; i++) {
            if (excludedAxis != axes[i]) {
                result.add(axes[i]);
            }
        }
    }

    Axis<?, ?> getFirstAxis() {
        if (axes.length == 0) {
            return null;
        }
        return axes[0];
    }

    /**
     * An axis already held is moved to the front, so [A, B, C] with C prepended becomes [C, A, B].
     */
    void prependAxis(Axis<?, ?> axisToPrepend) {
        List<Axis<?, ?>> axesList = new ArrayList<Axis<?, ?>>();
        axesList.add(axisToPrepend);
        collectAxesExcept(axesList, axisToPrepend);
        axes = axesList.toArray(new Axis<?, ?>[]{});
    }
    
    /**
     * An axis already held is moved to the end, so [A, B, C] with A appended becomes [B, C, A].
     */
    void appendAxis(Axis<?, ?> axisToAdd) {
        List<Axis<?, ?>> axesList = new ArrayList<Axis<?, ?>>();
        collectAxesExcept(axesList, axisToAdd);
        axesList.add(axisToAdd);
        axes = axesList.toArray(new Axis<?, ?>[]{});
    }
    
    /**
     * Removing an axis that is not held leaves the same order in a fresh array.
     */
    void removeAxis(Axis<?, ?> axisToRemove) {
        List<Axis<?, ?>> axesList = new ArrayList<Axis<?, ?>>();
        collectAxesExcept(axesList, axisToRemove);
        axes = axesList.toArray(new Axis<?, ?>[]{});
    }
    
    boolean hasAxes() {
        return axes.length > 0;
    }

}
