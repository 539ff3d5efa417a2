/*
 * Supplies the normal and the selected point style, between which PointStyleSelector chooses.
 */
package com.rentavan.charts;

interface PointStyleProvider {

    PointStyle getPointStyle();

    PointStyle getSelectedPointStyle();

}
