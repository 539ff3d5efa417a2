/*
 * Finds an internal point by its index using a binary search, reusing one probe object and a
 * comparator over the index field. The array must be sorted by ascending index, and null is
 * returned when no point has the key.
 */
package com.rentavan.charts;

import java.util.Arrays;
import java.util.Comparator;

class PointLookup {

    private static class KeyComparator implements Comparator<InternalDataPoint> {

        @Override
        public int compare(InternalDataPoint p1, InternalDataPoint p2) {
            return compareKeys(p1, p2);
        }

        public int compareKeys(InternalDataPoint p1, InternalDataPoint p2) {
            return p1.index - p2.index;
        }

    }

    private final InternalDataPoint searchKey = new InternalDataPoint();

    private final Comparator<InternalDataPoint> keyComparator = new KeyComparator();

    InternalDataPoint findByKey(int key, InternalDataPoint[] points) {
        InternalDataPoint point = null;
        // The shared probe means one instance must not serve two lookups at once.
        searchKey.index = key;
        int index = Arrays.binarySearch(points, searchKey, keyComparator);
        // binarySearch returns a negative insertion hint when the key is absent; for example, key
        // 5 in indexes 2, 4, 7 gives -3.
        if (index >= 0) {
            point = points[index];
        }
        return point;
    }

}
