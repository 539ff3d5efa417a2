/*
 * Turns a line series' internal points into flat float buffers for drawing. One buffer is built
 * from the visible points and the other from the current points. For a series on its own, refresh
 * copies each point's display x and y into the buffers. For a stack, invalidateStacks runs through
 * the bottom series' updater. Every higher series gets one vertex per data step, placed at its
 * running stacked total, while the bottom series is shifted by its baseline and copied point by
 * point. computeStackedValue supplies those totals both for the vertices and for the range passes.
 */
package com.rentavan.charts;

import java.util.List;

class LineSeriesBufferUpdater extends CartesianRangeCalculator
{
    /**
     * Filled from PointSource.VISIBLE_POINTS; the secondary buffer is filled from
     * PointSource.CURRENT_POINTS.
     */
    private final PointBuffer primaryBuffer;
    private final PointBuffer secondaryBuffer;

    LineSeriesBufferUpdater(LineSeries lineSeries, PointBuffer primaryBuffer, PointBuffer secondaryBuffer)
    {
        super(true, lineSeries);

        this.primaryBuffer = primaryBuffer;
        this.secondaryBuffer = secondaryBuffer;
    }

    /**
     * The order matters: offsetPoints sets the display coordinates before fillPoints copies them,
     * and the buffer is sized from the synced cache before it is filled. For an unstacked series
     * the baseline is stored in the buffer but not added to the points.
     */
    private void updateBuffer(PointBuffer buffer, PointSource pointSource)
    {
        setBaseline(series, buffer);
        offsetPoints(false, buffer.baseline, pointSource);
        resizeBuffers(buffer, pointSource);
        fillPoints(buffer, pointSource);
    }

    private void resizeBuffers(PointBuffer buffer, PointSource pointSource)
    {
        // Syncing before reading the array makes the buffer size match the points that fillPoints
        // copies next.
        series.pointCache.syncChanges(); // ensure data is in sync
        InternalDataPoint[] points = pointSource.getPoints(series);
        int n = points.length;

        // two floats (x and y) for each data point
        buffer.allocatePoints(n * 2);
        // Reserves one index slot per point; this class writes no index values.
        buffer.allocateIndices(n);
    }

    /**
     * Writes each point's display x and then its display y, so pointCount ends at twice the number
     * of points; for example, 3 points give a pointCount of 6.
     */
    private void fillPoints(PointBuffer buffer, PointSource pointSource)
    {
        int index = 0;
        InternalDataPoint[] points = pointSource.getPoints(series);
        for (InternalDataPoint dataPoint : points) {
            buffer.points[index] = (float) dataPoint.displayX;
            buffer.points[index + 1] = (float) dataPoint.displayY;
            index += 2;
        }
        buffer.pointCount = index;
    }

    @Override
    public void refresh()
    {
        updateBuffer(primaryBuffer, PointSource.VISIBLE_POINTS);
        updateBuffer(secondaryBuffer, PointSource.CURRENT_POINTS);
    }

    @Override
    public void invalidateStacks(List<CartesianSeries<?>> stackedSeries)
    {
        // The first entry is the bottom of the stack, and its updater does the head-series work.
        // The same six steps run twice: for the primary buffer with visible points, then for the
        // secondary buffer with current points.
        LineSeries headSeriesOfStack = (LineSeries) stackedSeries.get(0);
        LineSeriesBufferUpdater headUpdater = (LineSeriesBufferUpdater) headSeriesOfStack.rangeCalculator;

        headUpdater.setBaseline(headSeriesOfStack, headSeriesOfStack.primaryBuffer);
        // The upper series' buffers must be sized and emptied before fillSegments appends to them.
        fillBuffers(stackedSeries, PointSource.VISIBLE_POINTS, BufferSelector.PRIMARY);
        fillSegments(stackedSeries, PointSource.VISIBLE_POINTS, BufferSelector.PRIMARY);
        // Unlike refresh, this shifts the bottom series by its baseline. For example, a horizontal
        // series with y 3 and baseline 10 gets displayY 13.
        headUpdater.offsetPoints(true, headSeriesOfStack.primaryBuffer.baseline, PointSource.VISIBLE_POINTS);
        headUpdater.resizeBuffers(headSeriesOfStack.primaryBuffer, PointSource.VISIBLE_POINTS);
        headUpdater.fillPoints(headSeriesOfStack.primaryBuffer, PointSource.VISIBLE_POINTS);

        headUpdater.setBaseline(headSeriesOfStack, headSeriesOfStack.secondaryBuffer);
        fillBuffers(stackedSeries, PointSource.CURRENT_POINTS, BufferSelector.SECONDARY);
        fillSegments(stackedSeries, PointSource.CURRENT_POINTS, BufferSelector.SECONDARY);
        headUpdater.offsetPoints(true, headSeriesOfStack.secondaryBuffer.baseline, PointSource.CURRENT_POINTS);
        headUpdater.resizeBuffers(headSeriesOfStack.secondaryBuffer, PointSource.CURRENT_POINTS);
        headUpdater.fillPoints(headSeriesOfStack.secondaryBuffer, PointSource.CURRENT_POINTS);
    }

    private void setBaseline(CartesianSeries<?> series, PointBuffer pointBuffer)
    {
        pointBuffer.baseline = (float) series.baselineProvider.getBaseline(series);
    }

    /**
     * Sets only the display coordinate the orientation offsets: displayX for vertical series,
     * displayY otherwise. The value is the raw coordinate plus the baseline, or plus 0 when
     * shouldStagger is false.
     */
    private void offsetPoints(
            boolean shouldStagger,
            float baseline,
            PointSource pointSource)
    {
        baseline = shouldStagger ? baseline : 0;

        InternalDataPoint[] points = pointSource.getPoints(series);
        for (InternalDataPoint dataPoint : points) {
            if (series.orientation == Series.Orientation.VERTICAL) {
                dataPoint.displayX = dataPoint.x + baseline;
            } else {
                dataPoint.displayY = dataPoint.y + baseline;
            }
        }
    }

    /**
     * For each data step across the visible stacked series, appends one vertex per upper series.
     * It skips the bottom series at index 0 and any series whose x range does not cover the step.
     * A series that covers every step therefore ends with one vertex per step, which is the
     * capacity fillBuffers allocated.
     */
    private static void fillSegments(
            List<CartesianSeries<?>> stackedSeries,
            PointSource pointSource,
            BufferSelector bufferSelector)
    {
        SeriesDataIterator iterator = SeriesDataIterator.visibleOnly(
                stackedSeries, pointSource);

        while (iterator.hasNext()) {
            SeriesDataIterator.DataStep dataStep = iterator.advance();
            // invariant: building geometry from the top series down to the bottom.
            for (int i = stackedSeries.size() - 1; i > 0; i--) {
                LineSeries topSeries = (LineSeries) stackedSeries.get(i);
                LineSeries bottomSeries = (LineSeries) stackedSeries.get(i - 1);
                SeriesDataIterator.SeriesPointLookup lookup = dataStep.lookup(topSeries);
                if (isInRange(lookup, dataStep.lastValue, pointSource)) {
                    final InternalDataPoint dataPoint = pointSource.getPoints(topSeries)[lookup.index];
                    final PointBuffer pointBuffer = bufferSelector.getBuffer(topSeries);
                    final LineSeriesGlRenderer builder = (LineSeriesGlRenderer) topSeries.renderer;

                    // writeSegmentPoints uses this value as the lower edge when it is given no
                    // series below.
                    builder.glScale = (float) topSeries.baselineProvider.getBaseline(topSeries);
                    ((LineSeriesBufferUpdater) topSeries.rangeCalculator).writeSegmentPoints(
                            builder,
                            dataPoint,
                            dataStep,
                            bottomSeries,
                            pointBuffer,
                            pointSource, stackedSeries, i);
                }
            }
        }
    }

    private static void fillBuffers(
            List<CartesianSeries<?>> stackedSeries,
            PointSource pointSource,
            BufferSelector bufferSelector)
    {
        // The step count is computed once and used as the vertex capacity for every upper series.
        // Index 0 is left alone because its buffer is rebuilt later from its own points.
        final int segmentSeriesCount = countPoints(stackedSeries, pointSource);

        // invariant: building geometry from the top series down to the bottom.
        for (int i = stackedSeries.size() - 1; i >= 1; --i) {
            LineSeries series = (LineSeries) stackedSeries.get(i);
            series.pointCache.syncChanges(); // ensure data is in sync
            ((LineSeriesBufferUpdater) series.rangeCalculator).resetBuffer(series, segmentSeriesCount, bufferSelector);
        }
    }

    private static int countPoints(List<CartesianSeries<?>> stackedSeries, PointSource pointSource)
    {
        SeriesDataIterator iterator = SeriesDataIterator.visibleOnly(stackedSeries, pointSource);
        int segmentSeriesCount = 0;
        while (iterator.hasNext()) {
            iterator.advance();
            ++segmentSeriesCount;
        }
        return segmentSeriesCount;
    }

    /**
     * The arrays keep their old contents when the size is unchanged, so pointCount and writeCursor
     * are zeroed to make the next writes start from the front. Clearing stackedPoints stops marker
     * points from piling up across passes.
     */
    private void resetBuffer(LineSeries lineSeries, int segmentSeriesCount, BufferSelector bufferSelector)
    {
        final PointBuffer pointBuffer = bufferSelector.getBuffer(lineSeries);
        pointBuffer.allocatePoints(2 * segmentSeriesCount);
        pointBuffer.allocateSecondaryPoints(2 * segmentSeriesCount);
        pointBuffer.allocateIndices(segmentSeriesCount);
        pointBuffer.pointCount = 0;
        pointBuffer.writeCursor = 0;
        lineSeries.stackedPoints.clear();
    }


    @Override
    void accumulateStackStep(List<CartesianSeries<?>> stackedSeries,
                             SeriesDataIterator.DataStep dataStep,
                             NumberRange range,
                             PointSource pointSource)
    {
        // Walks every series from the top down to and including the bottom one, adding to the
        // range the stacked total of each series that covers this step. The do-while reads the
        // last index before any check, so the list must not be empty.
        int i = stackedSeries.size() - 1;
        do {
            CartesianSeries<?> series = stackedSeries.get(i);
            SeriesDataIterator.SeriesPointLookup lookup = dataStep.lookup(series);
            if (isInRange(lookup, dataStep.lastValue, pointSource)) {
                double value = computeStackedValue(series, dataStep, pointSource, stackedSeries, i);
                range.includeValue(value);
            }
        } while (--i >= 0);
    }

    private void writeSegmentPoints(LineSeriesGlRenderer builder,
                                    InternalDataPoint p,
                                    SeriesDataIterator.DataStep dataStep,
                                    LineSeries bottomStackedSeries,
                                    PointBuffer pointBuffer,
                                    PointSource pointSource,
                                    List<CartesianSeries<?>> stackedSeries, int i)
    {
        // The vertex x is the step value, not the point's own x, so all series in the stack share
        // one x per step.
        final float baseX = (float) dataStep.lastValue;
        final float baseYTop;
        final float baseYBottom;
        // When the point lies exactly on the step, its displayY becomes the stacked total and the
        // lower edge is that total minus the point's own y. Between points, the top edge is this
        // series' interpolated total and the lower edge is the total of the series below.
        if (p.x == dataStep.lastValue) {
            double stackedValue = computeStackedValue(series, dataStep, pointSource, stackedSeries, i);
            p.displayY = stackedValue;
            baseYTop = (float) stackedValue;
            baseYBottom = (float) (stackedValue - p.y);
        } else {
            baseYTop = (float) computeStackedValue(series, dataStep, pointSource, stackedSeries, i);
            baseYBottom = bottomStackedSeries != null
                    ? (float) computeStackedValue(bottomStackedSeries, dataStep, pointSource, stackedSeries, i - 1)
                    : builder.glScale;
        }

        // take the new x and y and repackage as vertices
        pointBuffer.points[pointBuffer.writeCursor] = baseX;
        pointBuffer.points[pointBuffer.writeCursor + 1] = baseYTop;
        // For horizontal series the secondary vertices hold the fill's lower edge; for vertical
        // series they repeat the top edge.
        if (series.orientation == Series.Orientation.VERTICAL) {
            pointBuffer.secondaryPoints[pointBuffer.writeCursor] = baseX;
            pointBuffer.secondaryPoints[pointBuffer.writeCursor + 1] = baseYTop;
        } else {
            pointBuffer.secondaryPoints[pointBuffer.writeCursor] = baseX;
            pointBuffer.secondaryPoints[pointBuffer.writeCursor + 1] = baseYBottom;
        }
        pointBuffer.writeCursor += 2; // ...and advance
        // pointCount counts floats written, so after k appended steps it is 2k.
        pointBuffer.pointCount = pointBuffer.writeCursor;

        LineSeries lineSeries = (LineSeries) series;
        // keep the stacked position of each point when the series tracks them
        if (lineSeries.shouldTrackStackedPoints()) {
            // Between data points the tracked marker sits at the interpolated stacked top edge
            // rather than at a raw data point.
            final InternalDataPoint markerPoint = (p.x == dataStep.lastValue) ?
                    new InternalDataPoint(p) :
                    new InternalDataPoint(baseX, baseYTop);
            lineSeries.stackedPoints.add(markerPoint);
        }
    }

    /**
     * Interpolates linearly along the independent axis: horizontal series interpolate y by x, and
     * other series interpolate x by y. For example, lower (0, 2), upper (2, 4) and x 1 give 2 + 2
     * * 1 / 2 = 3. If the two points share the independent coordinate, the double division gives
     * an infinite or NaN result.
     */
    private static double interpolateValue(
            InternalDataPoint lowerPoint,
            InternalDataPoint upperPoint,
            double independentValue,
            Series.Orientation orientation)
    {
        if (orientation == Series.Orientation.HORIZONTAL) {
            return lowerPoint.y + (upperPoint.y - lowerPoint.y) * (independentValue - lowerPoint.x) / (upperPoint.x - lowerPoint.x);
        } else {
            return lowerPoint.x + (upperPoint.x - lowerPoint.x) * (independentValue - lowerPoint.y) / (upperPoint.y - lowerPoint.y);
        }
    }

    /**
     * Sums recursively from the bottom. Index 0 starts from its own baseline, and each series from
     * 0 to i that covers the step adds its value there, either exact or interpolated. For example,
     * with baseline 0, series 0 interpolating to 3 and series 1 having y 5 at the step, the total
     * for i = 1 is 8. The recursion depth grows with i.
     */
    private static double computeStackedValue(CartesianSeries<?> series, SeriesDataIterator.DataStep dataStep, PointSource pointSource, List<CartesianSeries<?>> stackedSeries, int i)
    {
        double value = 0;

        CartesianSeries<?> underneathSeries = null;
        int underneathSeriesIndex = i - 1;
        if (underneathSeriesIndex >= 0) {
            underneathSeries = stackedSeries.get(underneathSeriesIndex);
        }

        if (underneathSeries == null) {
            value = series.baselineProvider.getBaseline(series);
        } else {
            value = computeStackedValue(underneathSeries, dataStep, pointSource, stackedSeries, underneathSeriesIndex);
        }

        SeriesDataIterator.SeriesPointLookup lookup = dataStep.lookup(series);
        if (isInRange(lookup, dataStep.lastValue, pointSource)) {
            InternalDataPoint[] dataPoints = pointSource.getPoints(series);
            InternalDataPoint p = dataPoints[lookup.index];
            double primaryValue = (series.orientation == Series.Orientation.HORIZONTAL) ? p.x : p.y;
            double secondaryValue = (series.orientation == Series.Orientation.HORIZONTAL) ? p.y : p.x;
            if (primaryValue == dataStep.lastValue) {
                value += secondaryValue;
            } else {
                // Off a data point, the lookup index is taken as the point above the step. It must
                // therefore be at least 1 for the lower neighbour to exist.
                InternalDataPoint upperPoint = dataPoints[lookup.index];
                InternalDataPoint lowerPoint = dataPoints[lookup.index - 1];
                value += interpolateValue(lowerPoint, upperPoint, dataStep.lastValue, series.orientation);
            }
        }

        return value;
    }

    /**
     * Does the same walk as accumulateStackStep, so both range passes include the same stacked
     * totals.
     */
    @Override
    void accumulateStep(List<CartesianSeries<?>> stackedSeries, SeriesDataIterator.DataStep dataStep, NumberRange range, PointSource pointSource)
    {
        int i = stackedSeries.size() - 1;
        do {
            CartesianSeries<?> series = stackedSeries.get(i);
            SeriesDataIterator.SeriesPointLookup lookup = dataStep.lookup(series);
            if (isInRange(lookup, dataStep.lastValue, pointSource)) {
                double value = computeStackedValue(series, dataStep, pointSource, stackedSeries, i);
                range.includeValue(value);
            }
        } while (--i >= 0);
    }

    /**
     * A series covers a step when its lookup is active and the step lies between the x of its
     * first and last points, inclusive. An active series must have at least one point, since
     * points[0] is read.
     */
    private static boolean isInRange(SeriesDataIterator.SeriesPointLookup lookup,
                                     double axisValue,
                                     PointSource data)
    {
        if (!lookup.isActive()) {
            return false;
        }
        InternalDataPoint[] points = data.getPoints(lookup.series);
        return points[0].x <= axisValue && points[points.length - 1].x >= axisValue;
    }

    /**
     * A mutable holder for one pass's output. Each array is replaced only when the requested
     * length differs, so a pass of the same size reuses and overwrites the old arrays.
     */
    static class PointBuffer
    {
        float[] points;
        float[] secondaryPoints;
        int[] indices;
        /**
         * Number of floats written to the points buffer.
         */
        int pointCount = 0;
        /**
         * Used only whilst writing the points buffer, this serves as the index at which we're currently writing a point
         */
        int writeCursor;
        /**
         * Set from the series' baseline provider before each fill. It is added to the points only
         * for the bottom series of a stack.
         */
        float baseline;

        void allocateSecondaryPoints(int points)
        {
            if (this.secondaryPoints == null || this.secondaryPoints.length != points) {
                this.secondaryPoints = new float[points];
            }
        }

        void allocateIndices(int indexCount)
        {
            if (this.indices == null || this.indices.length != indexCount) {
                this.indices = new int[indexCount];
            }
        }

        void allocatePoints(int pointCountIncludingPrimaryAndSecary)
        {
            if (this.points == null || this.points.length != pointCountIncludingPrimaryAndSecary) {
                this.points = new float[pointCountIncludingPrimaryAndSecary];
            }
        }
    }

}
