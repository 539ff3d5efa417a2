/*
 * Predicate over series; ALL accepts every series and serves as the default delegate for the
 * filters here.
 */
package com.rentavan.charts;

interface SeriesFilter {

    public static SeriesFilter ALL = new SeriesFilter() {

        @Override
        public boolean accepts(Series<?> series) {
            return true;
        }
    };

    public boolean accepts(Series<?> series);
}
