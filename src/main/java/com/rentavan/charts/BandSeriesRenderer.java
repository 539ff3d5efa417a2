/*
 * Draws a band series through the GL drawer as a filled area between a high and a low line, then
 * both lines, then the data points. drawSeries first runs applyStyle, which loads the selected or
 * normal style into colour, width and radius fields and takes the series' point cache as render
 * data. It then issues the draw calls with those fields. The coordinate arrays and the two point
 * counts are package-visible fields that drawSeries reads but this class never fills.
 * ensureBufferCapacity only sizes them.
 */
package com.rentavan.charts;

import android.graphics.Color;

class BandSeriesRenderer extends CartesianSeriesGLRenderer<BandSeriesStyle, BandSeries>
{
	/**
	 * Coordinate arrays are interleaved x,y pairs, so n points take 2n floats.
	 */
	float[] highLinePoints;
	float[] lowLinePoints;
	float[] normalPoints;
	float[] normalPointsBelowBaseline;
	float[] selectedPoints;
	float[] selectedPointsBelowBaseline;
	private float[] highValueBuffer;
	private float[] lowValueBuffer;
	private float[] pointSizeBuffer;
	/**
	 * Counts are in points, and drawSeries passes count * 2 as the float count. A
	 * selectedPointCount above zero switches point drawing from the whole line arrays to the
	 * separate normal and selected subsets.
	 */
	int normalPointCount;
	int selectedPointCount;
	private int[] normalPointIndices;
	private int[] allPointIndices;
	private int[] selectedPointIndices;
	private int highLineColor;
	private int lowLineColor;
	private int areaColor;
	private int invertedAreaColor;
	private int pointColor;
	private int pointColorBelowBaseline;
	private int selectedPointColor;
	private int selectedPointColorBelowBaseline;

	private float scaledLineWidth;
	private float pointRadius;
	private float selectedPointRadius;
	private boolean pointsShown;
	private boolean selectedPointsShown;

    /**
     * A four-element index array handed to every draw call. This class never writes to it.
     */
    private final int[] fillIndices = new int[4];

	public BandSeriesRenderer(BandSeries series)
	{
		super(series);
	}

	@Override
	void drawSeries(SChartGLDrawer drawer, float[] mtxPVM, float scale)
	{
		// When the series should not be drawn, applyStyle is skipped too, so the style fields keep
		// whatever the last drawn frame set.
		if(!series.shouldBeDrawn())
			return;

		// Must run before any draw call, because it sets renderData, which every vertex count
		// below reads, and all the colours, widths and radii passed to the drawer.
		applyStyle(series, scale);

		// The float count is visiblePoints.length * 2, one x,y pair per visible point, matching
		// the layout of the line arrays. The last two orientation arguments are the orientation's
		// GL value and its complement, 1 minus that value.
		drawer.drawFillWithVariableBaseline(series.getDrawId(),
											 this.highLinePoints,
											 series,
											 this.lowLinePoints,
											 fillIndices,
											 renderData.visiblePoints.length * 2,
											 areaColor, invertedAreaColor, areaColor, invertedAreaColor,
								   			 0, EMPTY_INT_ARRAY, EMPTY_FLOAT_ARRAY,
								   			 series.orientation.getGlValue(), 1-series.orientation.getGlValue(), mtxPVM);

		// The low and high lines are drawn after the fill, each with its own colour passed in both
		// colour slots and the scaled width from applyStyle.
		drawer.drawLineStrip(series.getDrawId(), this.lowLinePoints,
				             series,
				             fillIndices,
				             renderData.visiblePoints.length * 2,
				             lowLineColor,
				             lowLineColor,
				             scaledLineWidth,
				             glScale,
							 EMPTY_FLOAT_ARRAY_2,
							 EMPTY_FLOAT_ARRAY_2.length,
				             series.orientation.getGlValue(),
				             mtxPVM);

		drawer.drawLineStrip(series.getDrawId(), this.highLinePoints,
							 series,
							 fillIndices,
							 renderData.visiblePoints.length * 2,
							 highLineColor,
							 highLineColor,
							 scaledLineWidth,
							 glScale,
							 EMPTY_FLOAT_ARRAY_2,
							 EMPTY_FLOAT_ARRAY_2.length,
							 series.orientation.getGlValue(),
							 mtxPVM);

		// With any selected points, the normal and selected subsets are drawn from their own
		// arrays and index lists. Otherwise every visible point is drawn straight from the two
		// line arrays.
		if (selectedPointCount > 0)
		{
			// Each subset draws its below-baseline array first, then its regular array, using the
			// same index list and radius for both passes.
			if (shouldDrawNormalPoints())
			{
				// Normal points in their below-baseline colour.
				drawer.drawDataPoints(series.getDrawId(),
									  normalPointsBelowBaseline,
									  series,
									  fillIndices,
									  normalPointIndices,
									  normalPointCount * 2,
									  pointColorBelowBaseline,
									  pointColorBelowBaseline,
									  pointRadius,
									  glScale,
									  series.orientation.getGlValue(),
									  mtxPVM);
				// Normal points in their colour.
				drawer.drawDataPoints(series.getDrawId(),
									  normalPoints,
									  series,
									  fillIndices,
									  normalPointIndices,
									  normalPointCount * 2,
									  pointColor,
									  pointColor,
									  pointRadius,
									  glScale,
									  series.orientation.getGlValue(),
									  mtxPVM);
			}
			// Selected points use their own radius and colours, both taken from the style's
			// selected point style.
			if (shouldDrawSelectedPoints())
			{
				// Selected points in their below-baseline colour.
				drawer.drawDataPoints(series.getDrawId(),
									  selectedPointsBelowBaseline,
									  series,
									  fillIndices,
									  selectedPointIndices,
									  selectedPointCount * 2,
									  selectedPointColorBelowBaseline,
									  selectedPointColorBelowBaseline,
									  selectedPointRadius,
									  glScale,
									  series.orientation.getGlValue(),
									  mtxPVM);
				// Selected points in their colour.
				drawer.drawDataPoints(series.getDrawId(),
									  selectedPoints,
									  series,
									  fillIndices,
									  selectedPointIndices,
									  selectedPointCount * 2,
									  selectedPointColor,
									  selectedPointColor,
									  selectedPointRadius,
									  glScale,
									  series.orientation.getGlValue(),
									  mtxPVM);
			}
		}
		else
		{
			// With no selection, low-line points take the below-baseline colour and high-line
			// points the normal point colour, and both use allPointIndices across all visible
			// points.
			if (shouldDrawNormalPoints())
			{
				// Low line points in the below-baseline colour.
				drawer.drawDataPoints(series.getDrawId(),
									  lowLinePoints,
									  series,
									  fillIndices,
									  allPointIndices,
									  renderData.visiblePoints.length * 2,
									  pointColorBelowBaseline,
									  pointColorBelowBaseline,
									  pointRadius,
									  glScale,
									  series.orientation.getGlValue(),
									  mtxPVM);
				// High line points in the point colour.
				drawer.drawDataPoints(series.getDrawId(),
									  highLinePoints,
									  series,
									  fillIndices,
									  allPointIndices,
									  renderData.visiblePoints.length * 2,
									  pointColor,
									  pointColor,
									  pointRadius,
									  glScale,
									  series.orientation.getGlValue(),
									  mtxPVM);
			}
		}
	}

	private boolean shouldDrawNormalPoints()
	{
		// For example, if points are shown but normalPointCount is 0, this returns false and no
		// normal-point draw is issued.
		return pointsShown && normalPointCount > 0;
	}

	private boolean shouldDrawSelectedPoints()
	{
		return selectedPointsShown && selectedPointCount > 0;
	}

	/**
	 * Reallocates any array whose length differs from the requested size, so arrays shrink as well
	 * as grow, and a reallocated array loses its contents. For capacity 5, the coordinate arrays
	 * get 10 floats and the value, size and index arrays get 5 elements.
	 */
	void ensureBufferCapacity(int capacity)
	{
		if (highLinePoints == null || highLinePoints.length != capacity * 2)
			highLinePoints = new float[capacity * 2];
		if (lowLinePoints == null || lowLinePoints.length != capacity * 2)
			lowLinePoints = new float[capacity * 2];
		if (highValueBuffer == null || highValueBuffer.length != capacity)
			highValueBuffer = new float[capacity];
		if (allPointIndices == null || allPointIndices.length != capacity)
			allPointIndices = new int[capacity];

		if (normalPoints == null || normalPoints.length != capacity * 2)
			normalPoints = new float[capacity * 2];
		if (normalPointsBelowBaseline == null || normalPointsBelowBaseline.length != capacity * 2)
			normalPointsBelowBaseline = new float[capacity * 2];
		if (lowValueBuffer == null || lowValueBuffer.length != capacity)
			lowValueBuffer = new float[capacity];
		if (normalPointIndices == null || normalPointIndices.length != capacity)
			normalPointIndices = new int[capacity];

		if (selectedPoints == null || selectedPoints.length != capacity * 2)
			selectedPoints = new float[capacity * 2];
		if (selectedPointsBelowBaseline == null || selectedPointsBelowBaseline.length != capacity * 2)
			selectedPointsBelowBaseline = new float[capacity * 2];
		if (pointSizeBuffer == null || pointSizeBuffer.length != capacity)
			pointSizeBuffer = new float[capacity];
		if (selectedPointIndices == null || selectedPointIndices.length != capacity)
			selectedPointIndices = new int[capacity];
	}

	/**
	 * scale multiplies the style's line width and both point radii. For example, a width of 2 at
	 * scale 1.5 gives 3.
	 */
	private void applyStyle(BandSeries series, double glScale)
	{
		// Current style to use.
		BandSeriesStyle style = series.selected ? series.selectedStyle : series.style;

		// Render data.
		this.renderData = series.pointCache;

		// Options.
		this.pointsShown = style.getPointStyle().arePointsShown();
		this.selectedPointsShown = style.getSelectedPointStyle().arePointsShown();

		// Line colors.
		this.highLineColor = style.getLineColorHigh();
		this.lowLineColor = style.getLineColorLow();

		// Area color.
		this.areaColor = style.isFillShown() ? style.getAreaColorNormal() : Color.TRANSPARENT;
		// With the fill hidden, both area colours become Color.TRANSPARENT. The fill draw call
		// still runs, but with transparent colours.
		this.invertedAreaColor = style.isFillShown() ? style.getAreaColorInverted() : Color.TRANSPARENT;

		// Line width.
		this.scaledLineWidth = style.getLineWidth() * (float)glScale;

		// Point colors.
		this.pointColor = style.getPointStyle().arePointsShown() ? style.getPointStyle().getColor() : Color.TRANSPARENT;
		// Point colours fall back to transparent when the point style hides points, while the
		// radius is scaled either way.
		this.pointColorBelowBaseline = style.getPointStyle().arePointsShown() ? style.getPointStyle().getColorBelowBaseline() : Color.TRANSPARENT;
		this.pointRadius = style.getPointStyle().getRadius() * (float)glScale;
		// The selected-point colours follow the same rule, driven by the selected point style's
		// own shown flag.
		this.selectedPointColor = style.getSelectedPointStyle().arePointsShown() ? style.getSelectedPointStyle().getColor() : Color.TRANSPARENT;
		this.selectedPointColorBelowBaseline = style.getSelectedPointStyle().arePointsShown() ? style.getSelectedPointStyle().getColorBelowBaseline() : Color.TRANSPARENT;
		this.selectedPointRadius = style.getSelectedPointStyle().getRadius() * (float)glScale;
	}

}
