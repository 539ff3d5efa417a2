/*
 * Picks one of a line series' two point buffers. This lets the stacking code in
 * LineSeriesBufferUpdater run the same pass over either the primary or the secondary buffer.
 */
package com.rentavan.charts;

interface BufferSelector
{
    BufferSelector PRIMARY = new BufferSelector()
    {
        @Override
        public LineSeriesBufferUpdater.PointBuffer getBuffer(LineSeries series)
        {
            return series.primaryBuffer;
        }
    };

    BufferSelector SECONDARY = new BufferSelector()
    {
        @Override
        public LineSeriesBufferUpdater.PointBuffer getBuffer(LineSeries series)
        {
            return series.secondaryBuffer;
        }
    };

    LineSeriesBufferUpdater.PointBuffer getBuffer(LineSeries series);
}
