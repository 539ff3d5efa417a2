/*
 * A style provider that returns a new donut style on each call.
 */
package com.rentavan.charts;

class DonutStyleFactory extends StyledSeriesBehaviour {

    @Override
    public SeriesStyle getStyle() {
        return createDonutStyle();
    }

    public DonutSeriesStyle createDonutStyle(){
        return new DonutSeriesStyle();
    }
}
