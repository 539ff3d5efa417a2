/*
 * Before a series' data is updated, resets the range of its x and y axes, skipping whichever axis
 * is null.
 */
package com.rentavan.charts;

class AxisResetPreUpdateCallback implements InternalDataSeriesUpdater.PreUpdateCallback
{

    @Override
    public void preAction(Series<?> series)
    {
        final Axis<?, ?> containingXAxis = series.getXAxis();
        final Axis<?, ?> containingYAxis = series.getYAxis();

        if(null != containingXAxis)
        {
            containingXAxis.resetRange();
        }

        if(null != containingYAxis)
        {
            containingYAxis.resetRange();
        }
    }
}
