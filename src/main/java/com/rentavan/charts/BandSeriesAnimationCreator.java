/*
 * Chooses the entry and exit animations for a band series by its orientation. A VERTICAL series
 * goes to the vertical creator, and any other orientation goes to the horizontal one. The default
 * constructor builds both creators, and the second constructor lets callers supply them.
 */
package com.rentavan.charts;

class BandSeriesAnimationCreator implements SeriesAnimationCreator<Float, Float>
{
    private final VerticalTelevisionAnimationCreator verticalAnimationCreator;
    private final HorizontalTelevisionAnimationCreator horizontalAnimationCreator;

    BandSeriesAnimationCreator()
    {
        this(new VerticalTelevisionAnimationCreator(), new HorizontalTelevisionAnimationCreator());
    }

    BandSeriesAnimationCreator(VerticalTelevisionAnimationCreator verticalAnimationCreator,
                               HorizontalTelevisionAnimationCreator horizontalAnimationCreator)
    {
        this.verticalAnimationCreator = verticalAnimationCreator;
        this.horizontalAnimationCreator = horizontalAnimationCreator;
    }

    @Override
    public Animation<Float> createEntryAnimation(Series<?> series)
    {
        // The cast assumes the series is a BandSeries, so passing any other series type throws
        // ClassCastException. The same check is repeated for exit animations.
        return (((BandSeries) series).orientation == Series.Orientation.VERTICAL)
                ? verticalAnimationCreator.createEntryAnimation(series)
                : horizontalAnimationCreator.createEntryAnimation(series);
    }

    @Override
    public Animation<Float> createExitAnimation(Series<?> series)
    {
        return (((BandSeries) series).orientation == Series.Orientation.VERTICAL)
                ? verticalAnimationCreator.createExitAnimation(series)
                : horizontalAnimationCreator.createExitAnimation(series);
    }
}
