/*
 * Reports whether the point at an index is selected; PointStyleSelector and SelectedStyleProvider
 * use it to choose between selected and normal styles.
 */
package com.rentavan.charts;

interface PointSelectionSource {

    boolean isPointSelected(int index);

}
