package com.rentavan.charts;

/**
 * The PieSeries class is another concrete subclass of PieDonutSeries, which provides a way
 * of plotting data points in a series represented on a standard pie chart.
 *
 * @see PieDonutSeries
 */
public class PieSeries extends PieDonutSeries<PieSeriesStyle>
{
    public PieSeries()
    {
        this(new PieSeriesStyleFactory());
    }

    PieSeries(SeriesComponents<PieSeriesStyle> pieSeriesContext)
    {
        super(pieSeriesContext);
        // The helper is created only after the superclass constructor has run, so the base class
        // does not see it during its own setup.
        pieHelper = new PieSeriesStyleHolder(this);
        // Set the initial state of the style and selected style.
        setStyle(pieSeriesContext.getStyle());
        // Selected points start with the same style as unselected ones.
        setSelectedStyle(pieSeriesContext.getStyle());
    }

    /**
     * Returns the pie style of the given point, taken from the style set.
     */
    @Override
    SeriesStyle selectStyle(SeriesStyleSet styleSet, int pointIndex, boolean selected){
        return getPieStyle(styleSet, pointIndex, selected);
    }

    @Override
    public SeriesStyleProvider<PieSeriesStyle> createDefaultSeriesStyleProvider(){
        return super.createDefaultSeriesStyleProvider();
    }

    @Override
    float getExplodeRadius(float pointRadius){
        // Slices in this series never move out from the centre, whatever the point radius.
        return 0.0f;
    }

    PieSeriesStyle getPieStyle(SeriesStyleSet styleSet, int pointIndex, boolean selected) {
        return styleSet.getPieStyle(pointIndex, selected);
    }
}
