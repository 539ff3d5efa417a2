/*
 * Computes value ranges and stacked plot positions for bar or column series, with the list ordered
 * from bottom (index 0) to top. computeStackedValue gives a series' cumulative top at one data
 * step by recursing down to the bottom series' baseline. invalidateStacks sizes each renderer's
 * buffers, then walks every step, hidden series included, and writes stacked coordinates and bar
 * sums into the renderers and the points' plot positions. refresh fills only this calculator's own
 * series, copying plot coordinates without stacking.
 */
package com.rentavan.charts;

import java.util.List;

class StackedSeriesCalculator extends CartesianRangeCalculator
{
	@Override
	void accumulateStep(
			List<CartesianSeries<?>> seriesList, SeriesDataIterator.DataStep step, NumberRange range, PointSource source)
	{
		// Start with the topmost series and work our way down.
		for (int i = seriesList.size() - 1; i >= 0; i--)
		{
			CartesianSeries series = seriesList.get(i);

			if (step.lookup(series).isActive())
				range.includeValue(computeStackedValue(series, step, seriesList, i) * 1.01);
		}

		// Take the stack's baseline from the bottom series.
		CartesianSeries series = seriesList.get(0);
		// The baseline is taken from the bottom series only and added without the margin. An empty
		// list makes get(0) throw.
		range.includeValue(series.baselineProvider.getBaseline(series));
	}

	@Override
	void refresh()
	{
		CartesianSeries series = this.series;
		BarColumnRenderer renderer = (BarColumnRenderer)series.renderer;
		renderer.glScale = (float)series.baselineProvider.getBaseline(series);
		renderer.dataPointCount = 0;
		// The capacity is two floats per visible point, and dataPointCount counts floats written,
		// so it ends at twice the point count.
		renderer.ensurePointsCapacity(this.series.pointCache.visiblePoints.length * 2);
		renderer.barSums = null;

		// Unstacked: copy each point's plot coordinates as they are.
		for (InternalDataPoint pt : this.series.pointCache.visiblePoints)
		{
			renderer.points[renderer.dataPointCount++] = (float)pt.plotX;
			renderer.points[renderer.dataPointCount++] = (float)pt.plotY;
		}
	}

	@Override
	void accumulateStackStep(
			List<CartesianSeries<?>> seriesList, SeriesDataIterator.DataStep step, NumberRange range, PointSource source)
	{
		// Consider only those series which have points at this step.
		for (int i = seriesList.size() - 1; i >= 0; i--)
		{
			CartesianSeries series = seriesList.get(i);

			if (step.lookup(series).isActive())
				range.includeValue(computeStackedValue(series, step, seriesList, i));
		}

		range.includeValue(seriesList.get(0).baselineProvider.getBaseline(seriesList.get(0)));
	}

	@Override
	void invalidateStacks(List<CartesianSeries<?>> seriesList)
	{
		// Buffers must be sized and every dataPointCount reset to 0 before buildStackedPoints
		// starts appending.
		initializeBuffers(seriesList);
		buildStackedPoints(seriesList);
	}

	private static void initializeBuffers(List<CartesianSeries<?>> seriesList)
	{
		for (CartesianSeries<?> series : seriesList)
		{
			BarColumnRenderer renderer = (BarColumnRenderer)series.renderer;
			renderer.glScale = (float)series.baselineProvider.getBaseline(series);

			renderer.ensurePointsCapacity(series.pointCache.visiblePoints.length * 2);
			renderer.ensureBarSumsCapacity(series.pointCache.visiblePoints.length);

			renderer.dataPointCount = 0;
		}
	}

	private static void buildStackedPoints(List<CartesianSeries<?>> seriesList)
	{
		// A series adds to a step only when its lookup is active, checked per series below.
		SeriesDataIterator iterator = SeriesDataIterator.includingHidden(seriesList, PointSource.VISIBLE_POINTS);
		while (iterator.hasNext())
		{
			SeriesDataIterator.DataStep step = iterator.advance();
			for (int i = seriesList.size() - 1; i >= 0; i--)
			{
				CartesianSeries series = seriesList.get(i);

				SeriesDataIterator.SeriesPointLookup lookup = step.lookup(series);
				if (lookup.isActive())
				{
					BarColumnRenderer renderer = (BarColumnRenderer)series.renderer;
					InternalDataPoint pt = series.pointCache.visiblePoints[lookup.index];
					double primary = (series.orientation == Series.Orientation.HORIZONTAL) ? pt.x : pt.y;
					// An exact double comparison means only points lying precisely on the step's
					// value are written at this step.
					if (primary == step.lastValue)
					{
						double secondaryStacked = computeStackedValue(series, step, seriesList, i);
						if (series.orientation == Series.Orientation.HORIZONTAL)
						{
							renderer.points[renderer.dataPointCount++] = (float)pt.plotX;
							renderer.points[renderer.dataPointCount++] = (float)secondaryStacked;
							// barSums holds the stacked top minus the point's own value, which is
							// the stack beneath it. For example, with baseline 0, a lower value of
							// 4 and this value of 3, the top is 7 and barSums is 4.
							renderer.barSums[lookup.index] = (float)(secondaryStacked - pt.y);
							// Overwrites the point's plot position with the stacked value, so
							// later reads of plotY see stacked positions. Vertical series do the
							// same with plotX.
							pt.plotY = secondaryStacked;
						}
						else
						{
							renderer.points[renderer.dataPointCount++] = (float)secondaryStacked;
							renderer.points[renderer.dataPointCount++] = (float)pt.plotY;
							renderer.barSums[lookup.index] = (float)(secondaryStacked - pt.x);
							pt.plotX = secondaryStacked;
						}
					}
				}
			}
		}
	}

	private static double computeStackedValue(CartesianSeries<?> seriesToStack, SeriesDataIterator.DataStep step, List<CartesianSeries<?>> seriesList, final int index)
	{
		CartesianSeries below = (index - 1 >= 0) ? seriesList.get(index - 1) : null;
		// Each call recurses one index down until index 0, where the series' own baseline starts
		// the sum. For three aligned series with values 2, 3 and 5 and baseline 0, index 2 returns
		// 10.
		double stackSumBelow = (below == null) ? seriesToStack.baselineProvider.getBaseline(seriesToStack) : computeStackedValue(below, step, seriesList, index - 1);

		SeriesDataIterator.SeriesPointLookup lookup = step.lookup(seriesToStack);
		if (lookup.isActive())
		{
			InternalDataPoint pt = seriesToStack.pointCache.visiblePoints[lookup.index];

			// Add this series' value only when its point lies at the current step.
			boolean alignedAtStep = seriesToStack.orientation == Series.Orientation.HORIZONTAL ? (pt.x == step.lastValue) : (pt.y == step.lastValue);
			// A series whose point is not at this step adds nothing, but it still passes the sum
			// from below up the stack.
			if (alignedAtStep)
			{
				double adjacentValue = (seriesToStack.orientation == Series.Orientation.HORIZONTAL) ? pt.y : pt.x;
				stackSumBelow += adjacentValue;
			}
		}

		return stackSumBelow;
	}

	StackedSeriesCalculator(BarColumnSeries<?> primarySeriesToCalculate)
	{
		super(true, primarySeriesToCalculate);
	}
}
