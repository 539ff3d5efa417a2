/*
 * Removes, in place, each series whose visibility Series.isHidden reports as hidden.
 */
package com.rentavan.charts;

import java.util.List;
import java.util.ListIterator;

class SeriesFilter2 {
    static void removeHiddenSeries(List<Series<?>> seriesList) {
        ListIterator<Series<?>> seriesListIterator = seriesList.listIterator();
        while (seriesListIterator.hasNext()) {
            if (Series.isHidden(seriesListIterator.next().getVisibility())) {
                // Removing through the iterator keeps iteration valid; the list must support
                // removal.
                seriesListIterator.remove();
            }
        }
    }

}
