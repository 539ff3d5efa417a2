/*
 * Returns zero for an empty collection and the given value otherwise.
 */
package com.rentavan.charts;

import java.util.Collection;

class CollectionUtils {
    public static long valueIfNotEmpty(final long nonZeroValue, final Collection<?> collection) {
        return collection.size() == 0 ? 0 : nonZeroValue;
    }
}
