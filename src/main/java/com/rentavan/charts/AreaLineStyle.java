/*
 * Extends the line style with area outline width and above/below-baseline colours.
 */
package com.rentavan.charts;

interface AreaLineStyle extends LineStyleable {

    float getAreaLineWidth();

    public int getAreaLineColor();

    public int getAreaLineColorBelowBaseline();
}
