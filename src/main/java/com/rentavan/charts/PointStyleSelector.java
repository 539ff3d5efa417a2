/*
 * Picks a point's style: the selected style when the source marks the index selected, otherwise
 * the normal one. DEFAULT asks the source once per call and reads only the chosen style from the
 * provider.
 */
package com.rentavan.charts;

interface PointStyleSelector {

    PointStyleSelector DEFAULT = new PointStyleSelector() {
        @Override
        public PointStyle selectPointStyle(int pointIndex, PointSelectionSource source,
                                           PointStyleProvider provider) {
            return source.isPointSelected(pointIndex) ? provider.getSelectedPointStyle()
                    : provider.getPointStyle();
        }
    };

    PointStyle selectPointStyle(int pointIndex, PointSelectionSource source,
                                PointStyleProvider provider);
}
