/*
 * Supplies OHLC defaults: colours chosen by direction, the shared trunk and arm width providers,
 * and a fresh OHLCSeriesStyle on every getStyle call.
 */
package com.rentavan.charts;

class DefaultStyleFactory extends SeriesDefaults
{
    @Override
    public ColorSelectorFactory getDataCache()
    {
        return ColorSelectorFactory.COLORS_BY_DIRECTION;
    }

    @Override
    public TrunkWidthFunctionProvider getLayout()
    {
        return TrunkWidthFunctionProvider.trunkWidthProvider;
    }

    @Override
    public ArmWidthFunctionProvider getLabelProvider()
    {
        return ArmWidthFunctionProvider.armWidthProvider;
    }

    @Override
    public SeriesStyle getStyle()
    {
        // Delegates to createStyle, so each caller receives a new style object rather than a
        // shared one.
        return createStyle();
    }


    public OHLCSeriesStyle createStyle()
    {
        return new OHLCSeriesStyle();
    }
}
