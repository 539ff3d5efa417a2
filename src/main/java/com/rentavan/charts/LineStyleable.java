/*
 * Line colour above and below the baseline, and the width before scaling.
 */
package com.rentavan.charts;

interface LineStyleable
{
    int getLineColor();

    int getLineColorBelowBaseline();

    float getLineWidth();
}
