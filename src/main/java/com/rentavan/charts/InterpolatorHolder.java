/*
 * Holds an interpolator that hands back the input list itself, neither copied nor changed, for
 * display.
 */
package com.rentavan.charts;

import java.util.List;

class InterpolatorHolder {

    final static DataValueInterpolator IDENTITY = new DataValueInterpolator() {
        @Override
        public List<Data> getDataValuesForDisplay(List dataPoints) {
            return dataPoints;
        }
    };
}
