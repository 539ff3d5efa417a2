/*
 * Maps a series' fill flag and fill style to the LineStrokeStyle used to stroke its line. The two
 * shared strategies differ in whether the fill style is consulted at all.
 */
package com.rentavan.charts;

interface FillStrategySelector
{
    /**
     * Chooses the stroke style from whether the series is filled and its fill style.
     */
    LineStrokeStyle selectFillStrategy(boolean shouldFill, SeriesStyle.FillStyle fillStyle);

    FillStrategySelector FILL_ON_FLAG = new FillStrategySelector()
    {
        @Override
        public LineStrokeStyle selectFillStrategy(boolean shouldFill, SeriesStyle.FillStyle fillStyle)
        {
            return shouldFill ? LineStrokeStyle.DOUBLE_WIDTH : LineStrokeStyle.NO_STROKE;
        }
    };

    FillStrategySelector FILL_BY_STYLE = new FillStrategySelector()
    {
        @Override
        public LineStrokeStyle selectFillStrategy(boolean isFilled, SeriesStyle.FillStyle fillStyle)
        {
            // An unfilled series returns NO_STROKE before the switch, so fillStyle is never read
            // in that case.
            if (!isFilled) {
                return LineStrokeStyle.NO_STROKE;
            }
            // Gradient and flat fills stroke with the area line's own width and colours. NONE
            // falls back to the plain line at single width.
            switch (fillStyle) {
                case GRADIENT:
                case FLAT:
                    return LineStrokeStyle.AREA_LINE;
                case NONE:
                    return LineStrokeStyle.SINGLE_WIDTH;
                default:
                    throw new IllegalArgumentException("Unrecognized FillStyle.");
            }
        }
    };
}
