/*
 * Builds a chart's default styles from an Android theme in two steps. readAttributes reads every
 * color, size and flag from a TypedArray into static fields, falling back to library resource
 * values. applyDefaults then copies those fields into a SeriesStyleSet through small per-part
 * styling methods. Each package entry point calls readAttributes first and applyDefaults second,
 * because the styling methods read nothing but the static fields. Most values are written with
 * setValueIfUnchanged; where a default goes through a setter instead, the code clears the field's
 * changed flag right after, so guarded fields keep any value a caller marked changed. Series
 * colors come from a six-slot palette chosen by series index modulo 6.
 */
package com.rentavan.charts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * All state lives in static fields, so every caller shares one set of theme values: each factory
 * call overwrites every field in readAttributes before applyDefaults reads them.
 */
class ChartThemeLoader {
	
	/* private static values representing the defaults in the theme */
	private static int chartTitleColor;
	private static int axisTitleColor;
	private static float axisTitleTextSize;
	private static float titlePadding;
	private static float titleMargin;
	private static int defaultTickLineColor;
	private static int tickLabelColor;
	private static int defaultGridStripeColor;
	private static int alternateGridStripeColor;
	private static int axisLineColor;
	/**
	 * Color used for selected series lines, selected area lines and selected point markers in
	 * place of the palette color.
	 */
	private static int defaultSelectedSeriesColor;
	private static int chartBackgroundColor;
	/**
	 * Used both as the plot area background and as the inner color of every point marker, so by
	 * default marker centers share the plot background color.
	 */
	private static int plotAreaColor;
	/**
	 * Read only from a library resource, never from the theme attributes. applyDefaults uses it as
	 * the chart's gridline color, not as a border color.
	 */
	private static int plotAreaBorderColor;
	private static int legendTextColor;
	private static int legendBorderColor;
	private static int legendBackgroundColor;
	private static float defaultLineWidth;
	private static float columnLineWidth;
	private static float barLineWidth;
	private static float donutCrustThickness;
	/**
	 * Six palette slots, each with a line color, an area fill, a gradient color and a gradient end
	 * color. The ForIndex methods pick slot (index % 6) + 1, and readAttributes refills all of
	 * them on every call.
	 */
	private static int seriesLineColor1;
	private static int seriesAreaColor1;
	private static int seriesAreaGradientColor1;
	private static int seriesAreaGradientTransparentColor1;
	private static int seriesLineColor2;
	private static int seriesAreaColor2;
	private static int seriesAreaGradientColor2;
	private static int seriesAreaGradientTransparentColor2;
	private static int seriesLineColor3;
	private static int seriesAreaColor3;
	private static int seriesAreaGradientColor3;
	private static int seriesAreaGradientTransparentColor3;
	private static int seriesLineColor4;
	private static int seriesAreaColor4;
	private static int seriesAreaGradientColor4;
	private static int seriesAreaGradientTransparentColor4;
	private static int seriesLineColor5;
	private static int seriesAreaColor5;
	private static int seriesAreaGradientColor5;
	private static int seriesAreaGradientTransparentColor5;
	private static int seriesLineColor6;
	private static int seriesAreaColor6;
	private static int seriesAreaGradientColor6;
	private static int seriesAreaGradientTransparentColor6;
	/**
	 * Six flavor colors that stylePieSeries, styleDonutSeries and their selected variants copy, in
	 * this order, into any pie or donut style whose flavor colors are unchanged.
	 */
	private static int pieDonutFlavorColor1;
	private static int pieDonutFlavorColor2;
	private static int pieDonutFlavorColor3;
	private static int pieDonutFlavorColor4;
	private static int pieDonutFlavorColor5;
	private static int pieDonutFlavorColor6;
	/**
	 * The BLACK initializer lasts only until the first readAttributes call, which overwrites it
	 * with the theme value or the resource fallback.
	 */
	private static int defaultCrustColor = Color.BLACK;
	private static int financialRisingColor;
	private static int financialFallingColor;
	private static int bandSeriesHighColor;
	private static int bandSeriesLowColor;
	private static int bandSeriesAreaColor;
	private static int bandSeriesAreaInvertedColor;
	private static boolean showGridLines;
	private static int gridLineColor;
	private static boolean dashedGridLines;
	/**
	 * Not read from the theme: readAttributes assigns a new {10, 10} array on every call, and that
	 * one array is passed to the gridline styles of both axes.
	 */
	private static float[] dashPattern;
	private static boolean showGridStripes;
	private static int pieDonutLabelColor;
	
	/**
	 * Crosshair and annotation values that styleCrosshair and styleAnnotation copy as they are;
	 * each comes from the theme or a library resource.
	 */
	private static float crosshairLineWidth;
	private static float crosshairPadding;
	private static int crosshairLineColor;
	private static int crosshairTooltipTextColor;
	private static float crosshairTooltipTextSize;
	private static int crosshairTooltipLabelBackgroundColor;
	private static int crosshairTooltipBackgroundColor;
	private static float crosshairTooltipCornerRadius;
	private static float crosshairTooltipBorderWidth;
	private static int crosshairTooltipBorderColor;
	private static int annotationBackgroundColor;
	private static int annotationTextColor;
	private static float annotationTextSize;
	
	
	/**
	 * The default Typeface used on the ChartTheme.
	 */
	private final static Typeface defaultTypeface = Typeface.create((String) null, Typeface.NORMAL);

	/**
	 * Returns a line color glick-able by series index.
	 * 
	 * @param seriesIndex
	 *            Uncapped series index.
	 * @return line color to be used with the given series index.
	 */
	private static int lineColorForIndex(int seriesIndex) {
		// Java's % keeps the sign of the dividend. Index 7 gives 1 and the second color, while
		// index -1 gives -1, matches no case and falls to default, the sixth color.
		switch (seriesIndex % 6) {
		case 0:
			return seriesLineColor1;
		case 1:
			return seriesLineColor2;
		case 2:
			return seriesLineColor3;
		case 3:
			return seriesLineColor4;
		case 4:
			return seriesLineColor5;
		default:
			return seriesLineColor6;
		}
	}
	
	/**
	 * Returns an area color glick-able by series index.
	 * 
	 * @param seriesIndex
	 *            Uncapped series index.
	 * @return area color to be used with the given series index.
	 */
	private static int areaColorForIndex(int seriesIndex) {
		// Same slot rule as lineColorForIndex: index 6 wraps to case 0 and the first area color,
		// index 11 to the default and the sixth.
		switch (seriesIndex % 6) {
		case 0:
			return seriesAreaColor1;
		case 1:
			return seriesAreaColor2;
		case 2:
			return seriesAreaColor3;
		case 3:
			return seriesAreaColor4;
		case 4:
			return seriesAreaColor5;
		default:
			return seriesAreaColor6;
		}
	}
	
	/**
	 * Returns a color suitable for the last pixel column of the area gradient under a series,
	 * also called "gradient transparent color" , glick-able by series index.
	 * 
	 * @param seriesIndex
	 *            Uncapped series index.
	 * @return gradient color to be used with the given series index.
	 */
	private static int gradientTransparentColorForIndex(int seriesIndex) {
		// styleLineSeries uses this as the gradient color of the area fill, writing it to both
		// areaColorGradient and areaColorGradientBelow.
		switch (seriesIndex % 6) {
		case 0:
			return seriesAreaGradientTransparentColor1;
		case 1:
			return seriesAreaGradientTransparentColor2;
		case 2:
			return seriesAreaGradientTransparentColor3;
		case 3:
			return seriesAreaGradientTransparentColor4;
		case 4:
			return seriesAreaGradientTransparentColor5;
		default:
			return seriesAreaGradientTransparentColor6;
		}
	}
	
	/**
	 * Returns a color suitable for the first pixel column of the area gradient under a series,
	 * glick-able by series index.
	 * 
	 * @param seriesIndex
	 *            Uncapped series index.
	 * @return gradient color to be used with the given series index.
	 */
	private static int gradientColorForIndex(int seriesIndex) {
		// Column and bar styles use this as their area gradient color; line styles use it for
		// lineColorGradient instead, with the transparent color going to the area.
		switch (seriesIndex % 6) {
		case 0:
			return seriesAreaGradientColor1;
		case 1:
			return seriesAreaGradientColor2;
		case 2:
			return seriesAreaGradientColor3;
		case 3:
			return seriesAreaGradientColor4;
		case 4:
			return seriesAreaGradientColor5;
		default:
			return seriesAreaGradientColor6;
		}
	}

	/**
	 * Creates a new style set with default values read from the given attributes.
	 */
	static SeriesStyleSet fromAttributes(Context context, AttributeSet attrs) {
		// Reading must come first, because createDefaultStyles builds blank styles and
		// applyDefaults fills them only from the static fields this call has just set. Passing 0
		// as the resource makes readAttributes read from attrs.
		readAttributes(context, attrs, 0);
		return applyDefaults(createDefaultStyles());
	}

	/**
	 * Same marker defaults as stylePoint except an outer radius of 7.5 instead of 5.0 and both
	 * marker colors taken from defaultSelectedSeriesColor.
	 */
	private static PointStyle styleSelectedPoint(PointStyle pointStyle, int color) {
		pointStyle.color.setValueIfUnchanged(defaultSelectedSeriesColor);
		pointStyle.colorBelow.setValueIfUnchanged(defaultSelectedSeriesColor);
		pointStyle.pointsShown.setValueIfUnchanged(false);
		// The setter is reached only when the caller left the thickness alone, so a thickness the
		// caller set is never replaced by 0.
		if (!pointStyle.outlineThickness.changed) {
			pointStyle.setOutlineThickness(0.0f);
			// so that it's not considered
			// changed: it's a default
			pointStyle.outlineThickness.changed = false;
		}
		// Inner colors and the inner radius of 3 match stylePoint, so selected and unselected
		// markers differ in outer radius and color only.
		pointStyle.innerColor.setValueIfUnchanged(plotAreaColor);
		pointStyle.innerColorBelow.setValueIfUnchanged(plotAreaColor);
		pointStyle.innerRadius.setValueIfUnchanged(3.0f);
		pointStyle.radius.setValueIfUnchanged(7.5f);
		pointStyle.texture.setValueIfUnchanged(null);
		return pointStyle;
	}
	
	/**
	 * Runs the shared title defaults first, then sets a vertical orientation. styleVerticalAxis
	 * calls this again on the same object.
	 */
	private static void styleVerticalAxisTitle(AxisTitleStyle axisTitleStyle) {
		styleAxisTitle(axisTitleStyle);
		axisTitleStyle.orientation.setValueIfUnchanged(Title.Orientation.VERTICAL);
	}

	/**
	 * Shared by both axes. Every value is a theme field or a fixed number written only when
	 * unchanged, so a second call on the same title, as applyDefaults and the axis stylers make,
	 * writes the same values again.
	 */
	private static void styleAxisTitle(AxisTitleStyle axisTitleStyle) {
		axisTitleStyle.position.setValueIfUnchanged(Title.Position.CENTER);
		axisTitleStyle.typeface.setValueIfUnchanged(defaultTypeface);
		axisTitleStyle.textSize.setValueIfUnchanged(axisTitleTextSize);
		// A color int of 0 has all channels zero, which is Color.TRANSPARENT, so axis titles start
		// with no background.
		axisTitleStyle.backgroundColor.setValueIfUnchanged(0);
		axisTitleStyle.titleSpacing.setValueIfUnchanged(16f);
		axisTitleStyle.textColor.setValueIfUnchanged(axisTitleColor);
		axisTitleStyle.padding.setValueIfUnchanged(titlePadding);
		axisTitleStyle.margin.setValueIfUnchanged(titleMargin);
	}

	@SuppressWarnings("boxing")
	private static SeriesStyleSet createDefaultStyles() {
		// Builds blank style objects for applyDefaults to fill: six unselected and six selected
		// line, column and bar styles, one pie, donut, band, candlestick and OHLC style per
		// selection state, two axes, and the chart, title, legend, annotation and crosshair
		// styles.
		SeriesStyleSet styleSet = new SeriesStyleSet();
		styleSet.setChartStyle(new ChartStyle());
		styleSet.setMainTitleStyle(new MainTitleStyle());
		styleSet.setLegendStyle(new LegendStyle());
		
		// Six rounds match the six palette slots, so in applyDefaults list index i gets palette
		// slot i. A true argument marks the selected style, read back there with getLineStyle(i,
		// true) and the like.
		for (int i = 0; i < 6; i++) {
			LineSeriesStyle unselected = new LineSeriesStyle();
			// applyDefaults reads both point styles back from each line style and styles them, so
			// they are attached here before the set is returned.
			unselected.setPointStyle(new PointStyle());
			unselected.setSelectedPointStyle(new PointStyle());
			styleSet.addLineStyle(unselected, false);
			
			LineSeriesStyle selected = new LineSeriesStyle();
			selected.setPointStyle(new PointStyle());
			selected.setSelectedPointStyle(new PointStyle());
			styleSet.addLineStyle(selected, true);
			
			styleSet.addColumnStyle(new ColumnSeriesStyle(), false);
			styleSet.addColumnStyle(new ColumnSeriesStyle(), true);
			
			styleSet.addBarStyle(new BarSeriesStyle(), false);
			styleSet.addBarStyle(new BarSeriesStyle(), true);
		}
		
		styleSet.addPieStyle(new PieSeriesStyle(), false);
		styleSet.addPieStyle(new PieSeriesStyle(), true);
		
		styleSet.addDonutStyle(new DonutSeriesStyle(), false);
		styleSet.addDonutStyle(new DonutSeriesStyle(), true);
		
		styleSet.setAnnotationStyle(new AnnotationStyle());
		
		// Primary is the horizontal axis and secondary the vertical one: applyDefaults gives
		// getPrimaryAxisStyle the horizontal title and padding defaults.
		AxisStyle horizontalAxisStyle = new AxisStyle();
		horizontalAxisStyle.setTitleStyle(new AxisTitleStyle());
		horizontalAxisStyle.setTickStyle(new TickStyle());
		horizontalAxisStyle.setGridlineStyle(new GridlineStyle());
		horizontalAxisStyle.setGridStripeStyle(new GridStripeStyle());
		styleSet.setPrimaryAxisStyle(horizontalAxisStyle);
		
		AxisStyle verticalAxisStyle = new AxisStyle();
		verticalAxisStyle.setTitleStyle(new AxisTitleStyle());
		verticalAxisStyle.setTickStyle(new TickStyle());
		verticalAxisStyle.setGridlineStyle(new GridlineStyle());
		verticalAxisStyle.setGridStripeStyle(new GridStripeStyle());
		styleSet.setSecondaryAxisStyle(verticalAxisStyle);
		
		// Band, candlestick and OHLC series get one style per selection state, and applyDefaults
		// reads each of them at index 0.
		BandSeriesStyle bandUnselectedStyle = new BandSeriesStyle();
		bandUnselectedStyle.setPointStyle(new PointStyle());
		bandUnselectedStyle.setSelectedPointStyle(new PointStyle());
		styleSet.addBandStyle(bandUnselectedStyle, false);
		styleSet.addBandStyle(new BandSeriesStyle(), true);
		styleSet.addCandlestickStyle(new CandlestickSeriesStyle(), false);
		styleSet.addCandlestickStyle(new CandlestickSeriesStyle(), true);
		styleSet.addOhlcStyle(new OHLCSeriesStyle(), false);
		styleSet.addOhlcStyle(new OHLCSeriesStyle(), true);
		
		styleSet.setCrosshairStyle(new CrosshairStyle());
		
		return styleSet;
	}

	@SuppressWarnings("boxing")
	private static void setGridStripeStyle(GridStripeStyle gridStripeStyle) {
		// Both axes call this, so by default they share one stripe look. Stripe colors and the
		// shown flag come from the theme or resource fallbacks.
		gridStripeStyle.stripeColor.setValueIfUnchanged(defaultGridStripeColor);
		gridStripeStyle.alternateStripeColor.setValueIfUnchanged(alternateGridStripeColor);
		gridStripeStyle.stripesShown.setValueIfUnchanged(showGridStripes);
	}
	
	@SuppressWarnings("boxing")
	private static void setGridlineStyle(GridlineStyle gridlineStyle) {
		// Both axes receive the same dashPattern array held in the static field. Dashing and
		// visibility come from theme booleans with resource fallbacks.
		gridlineStyle.dashed.setValueIfUnchanged(dashedGridLines);
		gridlineStyle.dashPattern.setValueIfUnchanged(dashPattern);
		gridlineStyle.lineColor.setValueIfUnchanged(gridLineColor);
		gridlineStyle.gridlinesShown.setValueIfUnchanged(showGridLines);
	}
	
	@SuppressWarnings("boxing")
	private static void setTickStyle(TickStyle tickStyle) {
		// Apart from the two colors, tick defaults have no theme input: gap 5, length 10, label
		// size 16 and line width 1 are fixed, and minor ticks start hidden.
		tickStyle.labelsShown.setValueIfUnchanged(true);
		tickStyle.majorTicksShown.setValueIfUnchanged(true);
		tickStyle.minorTicksShown.setValueIfUnchanged(false);
		tickStyle.labelOrientation.setValueIfUnchanged(TickMark.Orientation.HORIZONTAL);
		tickStyle.tickGap.setValueIfUnchanged(5f);
		tickStyle.tickLength.setValueIfUnchanged(10f);
		tickStyle.labelTypeface.setValueIfUnchanged(defaultTypeface);
		tickStyle.labelTextSize.setValueIfUnchanged(16f);
		tickStyle.tickLabelColor.setValueIfUnchanged(tickLabelColor);
		tickStyle.tickLabelBackgroundColor.setValueIfUnchanged(0);
		tickStyle.lineColor.setValueIfUnchanged(defaultTickLineColor);
		tickStyle.lineWidth.setValueIfUnchanged(1.0f);
	}

	static SeriesStyleSet fromStyleResource(Context context, int styleResource) {
		// A nonzero styleResource makes readAttributes read through the context theme. A 0 here
		// takes the AttributeSet branch with a null set instead.
		readAttributes(context, null, styleResource);
		return applyDefaults(createDefaultStyles());
	}
	
	static SeriesStyleSet applyStyleResource(Context context, SeriesStyleSet styleSet, int styleResource) {
		// Restyles the caller's own set and returns that same object. The set must already hold
		// what createDefaultStyles adds, since applyDefaults reads index 0 of the pie, donut,
		// band, candlestick and OHLC styles and the parts of both axes.
		readAttributes(context, null, styleResource);
		return applyDefaults(styleSet);
	}

	@SuppressWarnings("boxing")
	private static SeriesStyleSet applyDefaults(SeriesStyleSet styleSet) {
		// Fills the chart, main title and legend, then line, bar and column series, pie and donut,
		// both axes, band, candlestick and OHLC, annotation and crosshair. Every block reads only
		// static fields, so readAttributes must have run before this.
		ChartStyle chartStyle = styleSet.getChartStyle();
		chartStyle.backgroundColor.setValueIfUnchanged(chartBackgroundColor);
		// The plot-area border takes the chart background color, while the plotAreaBorderColor
		// field goes to gridlineColor below.
		chartStyle.plotAreaBorderColor.setValueIfUnchanged(chartBackgroundColor);
		chartStyle.borderColor.setValueIfUnchanged(Color.TRANSPARENT);
		chartStyle.borderWidth.setValueIfUnchanged(1.0f);
		chartStyle.canvasBackgroundColor.setValueIfUnchanged(Color.TRANSPARENT);
		chartStyle.plotAreaBackgroundColor.setValueIfUnchanged(plotAreaColor);
		chartStyle.gridlineColor.setValueIfUnchanged(plotAreaBorderColor);
		chartStyle.gridlineWidth.setValueIfUnchanged(1.6f);

		MainTitleStyle mainTitleStyle = styleSet.getMainTitleStyle();
		mainTitleStyle.typeface.setValueIfUnchanged(defaultTypeface);
		mainTitleStyle.textColor.setValueIfUnchanged(chartTitleColor);
		mainTitleStyle.backgroundColor.setValueIfUnchanged(0);
		mainTitleStyle.textSize.setValueIfUnchanged(16f);
		mainTitleStyle.titleSpacing.setValueIfUnchanged(16f);
		mainTitleStyle.overlapsChart.setValueIfUnchanged(false);
		mainTitleStyle.centersOn.setValueIfUnchanged(Title.CentersOn.PLOTTING_AREA);
		mainTitleStyle.padding.setValueIfUnchanged(titlePadding);
		mainTitleStyle.margin.setValueIfUnchanged(titleMargin);

		LegendStyle legendStyle = styleSet.getLegendStyle();
		legendStyle.backgroundColor.setValueIfUnchanged(legendBackgroundColor);
		legendStyle.borderColor.setValueIfUnchanged(legendBorderColor);
		legendStyle.borderWidth.setValueIfUnchanged(1.0f);
		legendStyle.cornerRadius.setValueIfUnchanged(0f);
		legendStyle.textTypeface.setValueIfUnchanged(defaultTypeface);
		legendStyle.textColor.setValueIfUnchanged(legendTextColor);
		legendStyle.textSize.setValueIfUnchanged(16f);
		legendStyle.padding.setValueIfUnchanged(20f);
		legendStyle.symbolWidth.setValueIfUnchanged(15f);
		legendStyle.symbolAlignment.setValueIfUnchanged(Legend.SymbolAlignment.LEFT);
		legendStyle.symbolCornerRadius.setValueIfUnchanged(0f);
		legendStyle.rowVerticalMargin.setValueIfUnchanged(15f);
		legendStyle.symbolsShown.setValueIfUnchanged(true);
		legendStyle.labelGap.setValueIfUnchanged(32f);
		legendStyle.textAlignment.setValueIfUnchanged(17);
		legendStyle.titleTypeface.setValueIfUnchanged(defaultTypeface);
		legendStyle.titleTextColor.setValueIfUnchanged(legendTextColor);
		legendStyle.titleTextSize.setValueIfUnchanged(16f);
		legendStyle.titleStyle.margin.setValueIfUnchanged(titleMargin);
		legendStyle.titleStyle.padding.setValueIfUnchanged(titlePadding);

		// The loop runs to the list size rather than to 6, so extra line styles still get palette
		// colors: index 8 uses 8 % 6 = 2, the third slot.
		for (int i = 0; i < styleSet.lineStyles.size(); i++) {
			LineSeriesStyle lineStyle = styleSet.getLineStyle(i, false);
			// Java evaluates these arguments first, so the unselected point style meets stylePoint
			// with lineColorForIndex(i) before styleLineSeries passes it to stylePoint again with
			// the area color.
			styleLineSeries(
				// PointStyle
				stylePoint(
					lineStyle.getPointStyle(),
					lineColorForIndex(i)),
				// selected PointStyle
				styleSelectedPoint(
					lineStyle.getSelectedPointStyle(),
					lineColorForIndex(i)),
				lineStyle,
				// line color
				lineColorForIndex(i),
				// area color
				areaColorForIndex(i),
				// Gradient transparent color
				gradientTransparentColorForIndex(i),
				// Gradient color
				gradientColorForIndex(i),
				defaultLineWidth);
		}
		
		// Selected lines reuse slot i for area and gradient colors but draw the line in
		// defaultSelectedSeriesColor at four times the width: a theme line width of 2 gives 8.
		for (int i = 0; i < styleSet.altLineStyles.size(); i++) {
			LineSeriesStyle lineStyle = styleSet.getLineStyle(i, true);
			styleLineSeries(
				// PointStyle
				stylePoint(
					lineStyle.getPointStyle(),
					lineColorForIndex(i)),
				// selected PointStyle, passed on unstyled
				lineStyle.getSelectedPointStyle(),
				lineStyle,
				// line color
				defaultSelectedSeriesColor,
				// area color
				areaColorForIndex(i),
				// Gradient transparent color
				gradientTransparentColorForIndex(i),
				// Gradient color
				gradientColorForIndex(i),
				defaultLineWidth * 4);
		}
		
		// Unselected bars take line, area and gradient colors from palette slot i, and
		// styleBarSeries adds the barLineWidth field as their width.
		for (int i = 0; i < styleSet.barStyles.size(); i++) {
			BarSeriesStyle barStyle = styleSet.getBarStyle(i, false);
			styleBarSeries(
				barStyle,
				lineColorForIndex(i),
				areaColorForIndex(i),
				gradientColorForIndex(i));
		}
		
		// Selected bars keep the palette fill and gradient of slot i, while styleSelectedBarSeries
		// sets the line colors to the selected color.
		for (int i = 0; i < styleSet.altBarStyles.size(); i++) {
			BarSeriesStyle barStyle = styleSet.getBarStyle(i, true);
			styleSelectedBarSeries(
				barStyle,
				lineColorForIndex(i),
				areaColorForIndex(i),
				gradientColorForIndex(i));
		}
		
		// Columns follow the bar pattern with columnLineWidth as their width; the selected loop
		// below uses styleSelectedColumnSeries.
		for (int i = 0; i < styleSet.columnStyles.size(); i++) {
			ColumnSeriesStyle columnStyle = styleSet.getColumnStyle(i, false);
			styleColumnSeries(
				columnStyle,
				lineColorForIndex(i),
				areaColorForIndex(i),
				gradientColorForIndex(i));
		}
		
		for (int i = 0; i < styleSet.altColumnStyles.size(); i++) {
			ColumnSeriesStyle columnStyle = styleSet.getColumnStyle(i, true);
			styleSelectedColumnSeries(
				columnStyle,
				lineColorForIndex(i),
				areaColorForIndex(i),
				gradientColorForIndex(i));
		}
		
		// Pie and donut styles are read only at index 0. Their colors come from the
		// pieDonutFlavorColor fields rather than from the series palette.
		PieSeriesStyle pieStyle = styleSet.getPieStyle(0, false);
		stylePieSeries(pieStyle);
		styleSelectedPieSeries(
			styleSet.getPieStyle(0, true));
		
		DonutSeriesStyle donutStyle = styleSet.getDonutStyle(0, false);
		styleDonutSeries(donutStyle);
		styleSelectedDonutSeries(
			styleSet.getDonutStyle(0, true));

		// The title and tick styles are styled here and again inside styleHorizontalAxis. The
		// second pass writes the same values and then re-attaches the objects with the axis
		// setters.
		AxisStyle horizontalAxisStyle = styleSet.getPrimaryAxisStyle();

		AxisTitleStyle horizontalAxisTitleStyle = horizontalAxisStyle.getTitleStyle();
		styleHorizontalAxisTitle(horizontalAxisTitleStyle);

		TickStyle horizontalAxisTickStyle = horizontalAxisStyle.getTickStyle();
		setTickStyle(horizontalAxisTickStyle);
		setGridlineStyle(horizontalAxisStyle.getGridlineStyle());
		setGridStripeStyle(horizontalAxisStyle.getGridStripeStyle());
		styleHorizontalAxis(horizontalAxisStyle, horizontalAxisTitleStyle,
				horizontalAxisTickStyle);

		// The vertical axis follows the same steps, with a vertical title and the padding defaults
		// of styleVerticalAxis.
		AxisStyle verticalAxisStyle = styleSet.getSecondaryAxisStyle();

		AxisTitleStyle verticalAxisTitleStyle = verticalAxisStyle.getTitleStyle();
		styleVerticalAxisTitle(verticalAxisTitleStyle);

		TickStyle verticalAxisTickStyle = verticalAxisStyle.getTickStyle();
		setTickStyle(verticalAxisTickStyle);
		setGridlineStyle(verticalAxisStyle.getGridlineStyle());
		setGridStripeStyle(verticalAxisStyle.getGridStripeStyle());
		styleVerticalAxis(verticalAxisStyle, verticalAxisTitleStyle, verticalAxisTickStyle);
		
		// Both band styles go through the same method with the same values, so selected and
		// unselected bands get identical defaults.
		BandSeriesStyle bandSeriesStyle = styleSet.getBandStyle(0, false);
		styleBandSeries(bandSeriesStyle, bandSeriesStyle.getPointStyle(), bandSeriesStyle.getSelectedPointStyle());
		BandSeriesStyle selectedBandSeriesStyle = styleSet.getBandStyle(0, true);
		styleBandSeries(selectedBandSeriesStyle, selectedBandSeriesStyle.getPointStyle(),
				selectedBandSeriesStyle.getSelectedPointStyle());
		// Candlestick and OHLC styles also use one method for both selection states, so their
		// defaults do not mark selection either.
		styleCandlestickSeries(styleSet.getCandlestickStyle(0, false));
		styleCandlestickSeries(styleSet.getCandlestickStyle(0, true));
		OHLCSeriesStyle ohlcSeriesStyleUnselected = styleSet.getOhlcStyle(0, false);
		styleOhlcSeries(ohlcSeriesStyleUnselected);
		OHLCSeriesStyle ohlcSeriesStyleSelected = styleSet.getOhlcStyle(0, true);
		styleOhlcSeries(ohlcSeriesStyleSelected);
		// Annotation and crosshair styles exist once per set, with no selected variant.
		AnnotationStyle annotationStyle = styleSet.getAnnotationStyle();
		styleAnnotation(annotationStyle);
		CrosshairStyle crosshairStyle = styleSet.getCrosshairStyle();
		styleCrosshair(crosshairStyle);
		
		return styleSet;
	}

	/**
	 * The line width is four times the theme's column line width. Line and area-line colors come
	 * from the selected-series color, not the palette.
	 */
	@SuppressWarnings("boxing")
	private static ColumnSeriesStyle styleSelectedColumnSeries(ColumnSeriesStyle columnSeriesStyle, int lineColor, int fillColor, int gradientColor) {
		columnSeriesStyle.areaLineShown.setValueIfUnchanged(true);
		columnSeriesStyle.fillStyle.setValueIfUnchanged(SeriesStyle.FillStyle.GRADIENT);
		columnSeriesStyle.areaColor.setValueIfUnchanged(fillColor);
		columnSeriesStyle.areaColorGradient.setValueIfUnchanged(gradientColor);
		columnSeriesStyle.areaColorBelow.setValueIfUnchanged(fillColor);
		columnSeriesStyle.areaColorGradientBelow.setValueIfUnchanged(gradientColor);
		// Visibility is forced to false only when the caller never set it, and the flag is cleared
		// so the hidden state still counts as a default for later passes.
		if(!columnSeriesStyle.visible.changed) {
			columnSeriesStyle.setVisible(false);
			columnSeriesStyle.visible.changed = false;
		}
		columnSeriesStyle.lineColor.setValueIfUnchanged(defaultSelectedSeriesColor);
		// Example: a theme columnLineWidth of 1.5 gives selected columns a line width of 6.0.
		columnSeriesStyle.lineWidth.setValueIfUnchanged(ChartThemeLoader.columnLineWidth * 4);
		columnSeriesStyle.areaLineColor.setValueIfUnchanged(defaultSelectedSeriesColor);
		return columnSeriesStyle;
	}
	
	/**
	 * Follows styleSelectedColumnSeries: the selected color, four times the theme's bar width, a
	 * gradient fill from the palette slot, and hidden unless visibility was set.
	 */
	@SuppressWarnings("boxing")
	private static void styleSelectedBarSeries(BarSeriesStyle barSeriesStyle, int lineColor, int fillColor, int gradientColor) {
		barSeriesStyle.lineColor.setValueIfUnchanged(defaultSelectedSeriesColor);
		barSeriesStyle.lineWidth.setValueIfUnchanged(ChartThemeLoader.barLineWidth * 4);
		barSeriesStyle.areaLineColor.setValueIfUnchanged(defaultSelectedSeriesColor);
		barSeriesStyle.areaLineShown.setValueIfUnchanged(true);
		barSeriesStyle.fillStyle.setValueIfUnchanged(SeriesStyle.FillStyle.GRADIENT);
		barSeriesStyle.areaColor.setValueIfUnchanged(fillColor);
		barSeriesStyle.areaColorGradient.setValueIfUnchanged(gradientColor);
		barSeriesStyle.areaColorBelow.setValueIfUnchanged(fillColor);
		barSeriesStyle.areaColorGradientBelow.setValueIfUnchanged(gradientColor);
		// The same hidden-by-default rule as the unselected bar styler, applied with a setter and
		// a cleared flag.
		if(!barSeriesStyle.visible.changed) {
			barSeriesStyle.setVisible(false);
			barSeriesStyle.visible.changed = false;
		}
	}
	
	@SuppressWarnings("boxing")
	private static void styleSelectedPieSeries(PieSeriesStyle pieStyle) {
		// Builds a new six-element array on each call, in palette order one to six, from the
		// flavor fields read by readAttributes.
		if (!pieStyle.flavorColors.changed) {
			pieStyle.setFlavorColors(new int[] {
					pieDonutFlavorColor1, pieDonutFlavorColor2,
					pieDonutFlavorColor3, pieDonutFlavorColor4,
					pieDonutFlavorColor5, pieDonutFlavorColor6 });
			// so that it's not considered
			// changed: it's a default
			pieStyle.flavorColors.changed = false;
		}
		// The crust list holds a single color, defaultCrustColor from the theme.
		if (!pieStyle.crustColors.changed) {
			pieStyle.setCrustColors(new int[] { defaultCrustColor });
			// so that it's not considered
			// changed: it's a default
			pieStyle.crustColors.changed = false;
		}
		pieStyle.crustShown.setValueIfUnchanged(true);
		pieStyle.flavorShown.setValueIfUnchanged(true);
		pieStyle.labelsShown.setValueIfUnchanged(true);
		pieStyle.radialEffect.setValueIfUnchanged(PieDonutSeries.RadialEffect.DEFAULT);
		pieStyle.initialRotation.setValueIfUnchanged(0f);
		pieStyle.crustThickness.setValueIfUnchanged(donutCrustThickness);
		// Protrusion is the only default that differs from stylePieSeries, which uses 0: selected
		// pies default to 0.1.
		pieStyle.protrusion.setValueIfUnchanged(0.1f);
		pieStyle.labelTypeface.setValueIfUnchanged(defaultTypeface);
		pieStyle.labelTextSize.setValueIfUnchanged(16f);
		pieStyle.labelTextColor.setValueIfUnchanged(pieDonutLabelColor);
		pieStyle.labelBackgroundColor.setValueIfUnchanged(0);
	}
	
	@SuppressWarnings("boxing")
	private static void styleSelectedDonutSeries(DonutSeriesStyle donutStyle) {
		// Same flavor and crust handling as the pie methods, applied to the donut style.
		if (!donutStyle.flavorColors.changed) {
			donutStyle.setFlavorColors(new int[] {
					pieDonutFlavorColor1, pieDonutFlavorColor2,
					pieDonutFlavorColor3, pieDonutFlavorColor4,
					pieDonutFlavorColor5, pieDonutFlavorColor6 });
			// so that it's not considered
			// changed: it's a default
			donutStyle.flavorColors.changed = false;
		}
		if (!donutStyle.crustColors.changed) {
			donutStyle.setCrustColors(new int[] { defaultCrustColor });
			// so that it's not considered
			// changed: it's a default
			donutStyle.crustColors.changed = false;
		}
		donutStyle.crustShown.setValueIfUnchanged(true);
		donutStyle.flavorShown.setValueIfUnchanged(true);
		donutStyle.labelsShown.setValueIfUnchanged(true);
		donutStyle.radialEffect.setValueIfUnchanged(PieDonutSeries.RadialEffect.DEFAULT);
		donutStyle.initialRotation.setValueIfUnchanged(0f);
		donutStyle.crustThickness.setValueIfUnchanged(donutCrustThickness);
		// As with pies, the selected donut differs from styleDonutSeries only in this protrusion
		// of 0.1 instead of 0.
		donutStyle.protrusion.setValueIfUnchanged(0.1f);
		donutStyle.labelTypeface.setValueIfUnchanged(defaultTypeface);
		donutStyle.labelTextSize.setValueIfUnchanged(16f);
		donutStyle.labelTextColor.setValueIfUnchanged(pieDonutLabelColor);
		donutStyle.labelBackgroundColor.setValueIfUnchanged(0);
	}

	@SuppressWarnings("boxing")
	private static void styleVerticalAxis(AxisStyle verticalAxisStyle,
			AxisTitleStyle verticalAxisTitleStyle,
			TickStyle verticalAxisTickStyle) {
		// Repeats the title and tick styling that applyDefaults already did on these same objects,
		// then attaches them to the axis; both passes write the same values.
		styleVerticalAxisTitle(verticalAxisTitleStyle);
		verticalAxisStyle.setTitleStyle(verticalAxisTitleStyle);

		setTickStyle(verticalAxisTickStyle);
		verticalAxisStyle.setTickStyle(verticalAxisTickStyle);

		verticalAxisStyle.lineWidth.setValueIfUnchanged(1.6f);
		verticalAxisStyle.lineColor.setValueIfUnchanged(axisLineColor);

		// Padding between series defaults to 0 only when unchanged. Padding between series sets is
		// set to 0.2 by the setter on every call, which replaces any earlier value, and is then
		// reported as unchanged.
		verticalAxisStyle.interSeriesPadding.setValueIfUnchanged(0.0f);
		verticalAxisStyle.setInterSeriesSetPadding(0.2f);
		verticalAxisStyle.interSeriesSetPadding.changed = false;
	}

	private static void styleHorizontalAxisTitle(
			AxisTitleStyle horizontalAxisTitleStyle) {
		// The shared title defaults run first, so only the orientation separates horizontal from
		// vertical axis titles.
		styleAxisTitle(horizontalAxisTitleStyle);

		horizontalAxisTitleStyle.orientation.setValueIfUnchanged(Title.Orientation.HORIZONTAL);
	}

	@SuppressWarnings("boxing")
	private static void styleCrosshair(final CrosshairStyle crosshairStyle) {
		// Every crosshair value comes from a theme field except the typeface, which is the shared
		// default typeface.
		crosshairStyle.lineColor.setValueIfUnchanged(crosshairLineColor);
		crosshairStyle.lineWidth.setValueIfUnchanged(crosshairLineWidth);
		crosshairStyle.crosshairPadding.setValueIfUnchanged(crosshairPadding);
		crosshairStyle.tooltipTypeface.setValueIfUnchanged(defaultTypeface);
		crosshairStyle.tooltipTextSize.setValueIfUnchanged(crosshairTooltipTextSize);
		crosshairStyle.tooltipTextColor.setValueIfUnchanged(crosshairTooltipTextColor);
		crosshairStyle.tooltipLabelBackgroundColor.setValueIfUnchanged(crosshairTooltipLabelBackgroundColor);
		crosshairStyle.tooltipBackgroundColor.setValueIfUnchanged(crosshairTooltipBackgroundColor);
		crosshairStyle.tooltipCornerRadius.setValueIfUnchanged(crosshairTooltipCornerRadius);
		crosshairStyle.tooltipBorderWidth.setValueIfUnchanged(crosshairTooltipBorderWidth);
		crosshairStyle.tooltipBorderColor.setValueIfUnchanged(crosshairTooltipBorderColor);
	}
	
	@SuppressWarnings("boxing")
	private static void styleAnnotation(final AnnotationStyle annotationStyle) {
		// Annotation colors and size come from the theme; the typeface is the shared default.
		annotationStyle.backgroundColor.setValueIfUnchanged(annotationBackgroundColor);
		annotationStyle.textColor.setValueIfUnchanged(annotationTextColor);
		annotationStyle.textSize.setValueIfUnchanged(annotationTextSize);
		annotationStyle.typeface.setValueIfUnchanged(defaultTypeface);
	}
	
	@SuppressWarnings("boxing")
	private static void styleOhlcSeries(OHLCSeriesStyle ohlcSeriesStyle) {
		// Rising and falling colors fill both the plain and the gradient slot, so each OHLC
		// gradient starts and ends in the same color by default.
		ohlcSeriesStyle.risingColor.setValueIfUnchanged(financialRisingColor);
		ohlcSeriesStyle.fallingColor.setValueIfUnchanged(financialFallingColor);
		ohlcSeriesStyle.risingColorGradient.setValueIfUnchanged(financialRisingColor);
		ohlcSeriesStyle.fallingColorGradient.setValueIfUnchanged(financialFallingColor);
		// Arm and trunk widths are fixed at 2 with no theme attribute.
		ohlcSeriesStyle.armWidth.setValueIfUnchanged(2.0f);
		ohlcSeriesStyle.trunkWidth.setValueIfUnchanged(2.0f);
	}
	
	@SuppressWarnings("boxing")
	private static void styleCandlestickSeries(CandlestickSeriesStyle candlestickSeriesStyle) {
		// Same color rule as styleOhlcSeries: each gradient slot repeats its plain color.
		candlestickSeriesStyle.risingColor.setValueIfUnchanged(financialRisingColor);
		candlestickSeriesStyle.fallingColor.setValueIfUnchanged(financialFallingColor);
		candlestickSeriesStyle.risingColorGradient.setValueIfUnchanged(financialRisingColor);
		candlestickSeriesStyle.fallingColorGradient.setValueIfUnchanged(financialFallingColor);
		candlestickSeriesStyle.stickWidth.setValueIfUnchanged(2.0f);
		candlestickSeriesStyle.outlineWidth.setValueIfUnchanged(2.0f);
	}
	
	@SuppressWarnings("boxing")
	private static void styleBandSeries(BandSeriesStyle bandSeriesStyle, PointStyle unselectedPointStyle, PointStyle selectedPointStyle) {
		
		// Band lines and areas take dedicated theme colors, with fallbacks that give high and low
		// one color and normal and inverted one color.
		bandSeriesStyle.areaFillShown.setValueIfUnchanged(true);
		bandSeriesStyle.lineColorHigh.setValueIfUnchanged(bandSeriesHighColor);
		bandSeriesStyle.lineColorLow.setValueIfUnchanged(bandSeriesLowColor);
		bandSeriesStyle.lineWidth.setValueIfUnchanged(2.0f);
		bandSeriesStyle.areaColorNormal.setValueIfUnchanged(bandSeriesAreaColor);
		bandSeriesStyle.areaColorInverted.setValueIfUnchanged(bandSeriesAreaInvertedColor);
		
		// Markers take the area color of palette slot 0, and the styled point styles are set back
		// on the band style in the same order styleLineSeries uses.
		stylePoint(unselectedPointStyle, areaColorForIndex(0));
		bandSeriesStyle.setPointStyle(unselectedPointStyle);
		styleSelectedPoint(selectedPointStyle, areaColorForIndex(0));
		bandSeriesStyle.setSelectedPointStyle(selectedPointStyle);
	}
	
	@SuppressWarnings("boxing")
	private static void styleLineSeries(PointStyle unselectedPointStyle,
			PointStyle selectedPointStyle, LineSeriesStyle lineSeriesStyle,
			int lineColor, int areaColor, int transparent, int gradient,
			float lineWidth) {
		
		// The transparent argument goes to both area gradient fields and gradient to both line
		// gradient fields, so callers must pass gradientTransparentColorForIndex before
		// gradientColorForIndex.
		lineSeriesStyle.areaLineShown.setValueIfUnchanged(true);

		lineSeriesStyle.lineWidth.setValueIfUnchanged(lineWidth);
		lineSeriesStyle.lineColor.setValueIfUnchanged(lineColor);

		// Point styles are styled here with areaColor; styleSelectedPoint takes its colors from
		// defaultSelectedSeriesColor.
		stylePoint(unselectedPointStyle, areaColor);
		lineSeriesStyle.setPointStyle(unselectedPointStyle);
		styleSelectedPoint(selectedPointStyle, areaColor);
		lineSeriesStyle.setSelectedPointStyle(selectedPointStyle);

		lineSeriesStyle.areaColor.setValueIfUnchanged(areaColor);
		lineSeriesStyle.areaColorBelow.setValueIfUnchanged(areaColor);
		lineSeriesStyle.areaColorGradient.setValueIfUnchanged(transparent);
		lineSeriesStyle.areaColorGradientBelow.setValueIfUnchanged(transparent);
		lineSeriesStyle.lineColorGradient.setValueIfUnchanged(gradient);
		lineSeriesStyle.lineColorGradientBelow.setValueIfUnchanged(gradient);

		// The area line shares the series line width, so selected lines get the four-times width
		// on both.
		lineSeriesStyle.areaLineWidth.setValueIfUnchanged(lineWidth);

		// Line series default to no fill, while columns and bars default to GRADIENT.
		lineSeriesStyle.fillStyle.setValueIfUnchanged(SeriesStyle.FillStyle.NONE);
		lineSeriesStyle.areaLineColor.setValueIfUnchanged(lineColor);
		
		// Here visible goes through setValueIfUnchanged, while the column and bar stylers use
		// setVisible and clear the flag afterwards.
		lineSeriesStyle.visible.setValueIfUnchanged(false);
	}

	@SuppressWarnings("boxing")
	private static PointStyle stylePoint(PointStyle pointStyle, int color) {
		// Marker defaults: points hidden, no outline, radius 5 around an inner radius of 3 in the
		// plot area color. The color argument sets both the above and the below marker color.
		pointStyle.color.setValueIfUnchanged(color);
		pointStyle.colorBelow.setValueIfUnchanged(color);
		pointStyle.pointsShown.setValueIfUnchanged(false);
		if (!pointStyle.outlineThickness.changed) {
			pointStyle.setOutlineThickness(0.0f);
			// so that it's not considered
			// changed: it's a default
			pointStyle.outlineThickness.changed = false;
		}
		pointStyle.innerColor.setValueIfUnchanged(plotAreaColor);
		pointStyle.innerColorBelow.setValueIfUnchanged(plotAreaColor);
		pointStyle.innerRadius.setValueIfUnchanged(3.0f);
		pointStyle.radius.setValueIfUnchanged(5.0f);
		pointStyle.texture.setValueIfUnchanged(null);
		return pointStyle;
	}

	@SuppressWarnings("boxing")
	private static ColumnSeriesStyle styleColumnSeries(ColumnSeriesStyle columnSeriesStyle, int lineColor, int fillColor, int gradientStart) {
		// fillColor goes to both area fields above and below, and gradientStart to both gradient
		// fields, so values above and below the baseline look alike by default.
		columnSeriesStyle.areaLineShown.setValueIfUnchanged(true);
		columnSeriesStyle.lineWidth.setValueIfUnchanged(ChartThemeLoader.columnLineWidth);
		columnSeriesStyle.lineColor.setValueIfUnchanged(lineColor);
		columnSeriesStyle.areaLineColor.setValueIfUnchanged(lineColor);
		columnSeriesStyle.fillStyle.setValueIfUnchanged(SeriesStyle.FillStyle.GRADIENT);
		columnSeriesStyle.areaColor.setValueIfUnchanged(fillColor);
		columnSeriesStyle.areaColorGradient.setValueIfUnchanged(gradientStart);
		columnSeriesStyle.areaColorBelow.setValueIfUnchanged(fillColor);
		columnSeriesStyle.areaColorGradientBelow.setValueIfUnchanged(gradientStart);
		if(!columnSeriesStyle.visible.changed) {
			columnSeriesStyle.setVisible(false);
			columnSeriesStyle.visible.changed = false;
		}

		return columnSeriesStyle;
	}
	
	@SuppressWarnings("boxing")
	private static void styleBarSeries(BarSeriesStyle barSeriesStyle, int lineColor, int fillColor, int gradientStart) {
		// Same layout as styleColumnSeries, with barLineWidth as the line width.
		barSeriesStyle.areaLineShown.setValueIfUnchanged(true);
		barSeriesStyle.lineWidth.setValueIfUnchanged(ChartThemeLoader.barLineWidth);
		barSeriesStyle.lineColor.setValueIfUnchanged(lineColor);
		barSeriesStyle.areaLineColor.setValueIfUnchanged(lineColor);
		barSeriesStyle.fillStyle.setValueIfUnchanged(SeriesStyle.FillStyle.GRADIENT);
		barSeriesStyle.areaColor.setValueIfUnchanged(fillColor);
		barSeriesStyle.areaColorGradient.setValueIfUnchanged(gradientStart);
		barSeriesStyle.areaColorBelow.setValueIfUnchanged(fillColor);
		barSeriesStyle.areaColorGradientBelow.setValueIfUnchanged(gradientStart);
		if(!barSeriesStyle.visible.changed) {
			barSeriesStyle.setVisible(false);
			barSeriesStyle.visible.changed = false;
		}
	}

	@SuppressWarnings("boxing")
	private static void stylePieSeries(PieSeriesStyle pieStyle) {
		// The flavor array is rebuilt only when the caller has not set one, so a custom palette
		// survives a theme change.
		if (!pieStyle.flavorColors.changed) {
			pieStyle.setFlavorColors(new int[] {
					pieDonutFlavorColor1, pieDonutFlavorColor2,
					pieDonutFlavorColor3, pieDonutFlavorColor4,
					pieDonutFlavorColor5, pieDonutFlavorColor6 });
			// so that it's not considered
			// changed: it's a default
			pieStyle.flavorColors.changed = false;
		}

		// Crust colors follow the same rule: a single-element array with the theme's crust color.
		if (!pieStyle.crustColors.changed) {
			pieStyle.setCrustColors(new int[] { defaultCrustColor });
			// so that it's not considered
			// changed: it's a default
			pieStyle.crustColors.changed = false;
		}

		pieStyle.crustShown.setValueIfUnchanged(true);
		pieStyle.flavorShown.setValueIfUnchanged(true);
		pieStyle.labelsShown.setValueIfUnchanged(true);
		pieStyle.radialEffect.setValueIfUnchanged(PieDonutSeries.RadialEffect.DEFAULT);
		pieStyle.initialRotation.setValueIfUnchanged(0f);
		pieStyle.crustThickness.setValueIfUnchanged(donutCrustThickness);
		pieStyle.protrusion.setValueIfUnchanged(0f);
		pieStyle.labelTypeface.setValueIfUnchanged(defaultTypeface);
		pieStyle.labelTextSize.setValueIfUnchanged(16f);
		pieStyle.labelTextColor.setValueIfUnchanged(pieDonutLabelColor);
		pieStyle.labelBackgroundColor.setValueIfUnchanged(0);
	}

	@SuppressWarnings("boxing")
	private static void styleDonutSeries(DonutSeriesStyle donutStyle) {
		// Same defaults as stylePieSeries, applied to the donut style, with protrusion 0.
		if (!donutStyle.flavorColors.changed) {
			donutStyle.setFlavorColors(new int[] {
					pieDonutFlavorColor1, pieDonutFlavorColor2,
					pieDonutFlavorColor3, pieDonutFlavorColor4,
					pieDonutFlavorColor5, pieDonutFlavorColor6 });
			// so that it's not considered
			// changed: it's a default
			donutStyle.flavorColors.changed = false;
		}

		if (!donutStyle.crustColors.changed) {
			donutStyle.setCrustColors(new int[] { defaultCrustColor });
			// so that it's not considered
			// changed: it's a default
			donutStyle.crustColors.changed = false;
		}

		donutStyle.crustShown.setValueIfUnchanged(true);
		donutStyle.flavorShown.setValueIfUnchanged(true);
		donutStyle.labelsShown.setValueIfUnchanged(true);
		donutStyle.radialEffect.setValueIfUnchanged(PieDonutSeries.RadialEffect.DEFAULT);
		donutStyle.initialRotation.setValueIfUnchanged(0f);
		donutStyle.crustThickness.setValueIfUnchanged(donutCrustThickness);
		donutStyle.protrusion.setValueIfUnchanged(0f);
		donutStyle.labelTypeface.setValueIfUnchanged(defaultTypeface);
		donutStyle.labelTextSize.setValueIfUnchanged(16f);
		donutStyle.labelTextColor.setValueIfUnchanged(pieDonutLabelColor);
		donutStyle.labelBackgroundColor.setValueIfUnchanged(0);
	}

	@SuppressWarnings("boxing")
	private static void styleHorizontalAxis(AxisStyle horizontalAxisStyle,
			AxisTitleStyle horizontalAxisTitleStyle,
			TickStyle horizontalAxisTickStyle) {
		// Repeats the title and tick styling done in applyDefaults on the same objects before
		// attaching them to the axis.
		styleHorizontalAxisTitle(horizontalAxisTitleStyle);
		horizontalAxisStyle.setTitleStyle(horizontalAxisTitleStyle);

		setTickStyle(horizontalAxisTickStyle);
		horizontalAxisStyle.setTickStyle(horizontalAxisTickStyle);

		horizontalAxisStyle.lineWidth.setValueIfUnchanged(1.6f);
		horizontalAxisStyle.lineColor.setValueIfUnchanged(axisLineColor);

		// Both paddings are written with setters on every call, so any earlier value becomes 0.2,
		// and the flags are cleared afterwards. Unlike most fields here, a value the caller set
		// does not survive this method.
		horizontalAxisStyle.setInterSeriesPadding(0.2f);
		// so that it's not considered changed
		horizontalAxisStyle.interSeriesPadding.changed = false;

		horizontalAxisStyle.setInterSeriesSetPadding(0.2f);
		// so that it's not considered changed
		horizontalAxisStyle.interSeriesSetPadding.changed = false;
	}

	private static void readAttributes(Context context, AttributeSet attrs, int styleResource) {
		TypedArray a;
		// A nonzero resource reads that style through the context theme. Otherwise the
		// AttributeSet is read, which fromAttributes supplies and the resource paths pass as null.
		if (styleResource != 0) {
			a = context.getTheme().obtainStyledAttributes(styleResource, R.styleable.ChartTheme);
		} else {
			a = context.obtainStyledAttributes(attrs, R.styleable.ChartTheme);
		}
		// Fallbacks come from the library resources: each TypedArray getter returns its fallback
		// when the theme leaves that attribute unset.
		Resources r = context.getResources();
		// One TypedValue is reused for every size fallback, so each r.getValue must come directly
		// before the a.getFloat that uses it; moving one would give the next field the wrong
		// fallback.
		TypedValue typedValue = new TypedValue();
		
		// Individual Colors
		chartTitleColor = a.getColor(R.styleable.ChartTheme_sc_chartTitleColor,
				r.getColor(R.color.sc_chartDefaultTitleColor));
		axisTitleColor = a.getColor(R.styleable.ChartTheme_sc_axisTitleColor,
				r.getColor(R.color.sc_axisDefaultTitleColor));
		// Sizes and widths are read with getFloat rather than as dimensions, so theme values are
		// taken as plain numbers with no unit scaling.
		r.getValue(R.dimen.sc_axisTitleTextSize, typedValue, true);
		axisTitleTextSize = a.getFloat(
				R.styleable.ChartTheme_sc_axisTitleTextSize,
				typedValue.getFloat());
		defaultTickLineColor = a.getColor(
				R.styleable.ChartTheme_sc_tickLineColor,
				r.getColor(R.color.sc_tickDefaultLineColor));
		tickLabelColor = a.getColor(R.styleable.ChartTheme_sc_tickLabelColor,
				r.getColor(R.color.sc_tickDefaultLabelColor));
		gridLineColor = a.getColor(R.styleable.ChartTheme_sc_gridLineColor,
				r.getColor(R.color.sc_gridDefaultLineColor));
		showGridLines = a.getBoolean(R.styleable.ChartTheme_sc_showGridLines,
				r.getBoolean(R.bool.sc_defaultShowGridLines));
		dashedGridLines = a.getBoolean(
				R.styleable.ChartTheme_sc_dashedGridLines,
				r.getBoolean(R.bool.sc_dashedGridLines));
		showGridStripes = a.getBoolean(
				R.styleable.ChartTheme_sc_showGridStripes,
				r.getBoolean(R.bool.sc_showGridStripes));
		defaultGridStripeColor = a.getColor(
				R.styleable.ChartTheme_sc_gridStripeColor,
				r.getColor(R.color.sc_defaultGridStripeColor));
		// A fixed {10, 10} array with no theme attribute, created anew on each read.
		dashPattern = new float[]{10, 10};
		alternateGridStripeColor = a.getColor(
				R.styleable.ChartTheme_sc_alternateGridStripeColor,
				r.getColor(R.color.sc_defaultAlternateGridStripeColor));
		axisLineColor = a.getColor(R.styleable.ChartTheme_sc_axisLineColor,
				r.getColor(R.color.sc_axisDefaultLineColor));
		defaultSelectedSeriesColor = a.getColor(
				R.styleable.ChartTheme_sc_defaultSelectedSeriesColor,
				r.getColor(R.color.sc_defaultSelectedSeriesColor));
		chartBackgroundColor = a.getColor(
				R.styleable.ChartTheme_sc_chartBackgroundColor,
				r.getColor(R.color.sc_chartDefaultBackgroundColor));
		plotAreaColor = a.getColor(R.styleable.ChartTheme_sc_plotAreaColor,
				r.getColor(R.color.sc_plotDefaultAreaColor));
		pieDonutLabelColor = a.getColor(R.styleable.ChartTheme_sc_pieDonutLabelColor,
				r.getColor(R.color.sc_pieDonutLabelDefaultColor));
		// No styleable attribute is read for this color, so no theme can change it.
		plotAreaBorderColor =  r.getColor(R.color.sc_plotDefaultAreaBorderColor);
		legendTextColor = a.getColor(R.styleable.ChartTheme_sc_legendTextColor,
				r.getColor(R.color.sc_legendDefaultTextColor));
		legendBorderColor = a.getColor(
				R.styleable.ChartTheme_sc_legendBorderColor,
				r.getColor(R.color.sc_legendDefaultBorderColor));
		legendBackgroundColor = a.getColor(
				R.styleable.ChartTheme_sc_legendBackgroundColor, 
				r.getColor(R.color.sc_legendDefaultBackgroundColor));
		crosshairLineColor = a.getColor(
				R.styleable.ChartTheme_sc_crosshairLineColor,
				r.getColor(R.color.sc_crosshairDefaultLineColor));
		crosshairTooltipTextColor = a.getColor(
				R.styleable.ChartTheme_sc_crosshairTooltipTextColor,
				r.getColor(R.color.sc_crosshairTooltipDefaultTextColor));
		crosshairTooltipLabelBackgroundColor = a.getColor(
				R.styleable.ChartTheme_sc_crosshairTooltipLabelBackgroundColor,
				r.getColor(R.color.sc_crosshairTooltipDefaultLabelBackgroundColor));
		crosshairTooltipBackgroundColor = a.getColor(
				R.styleable.ChartTheme_sc_crosshairTooltipBackgroundColor,
				r.getColor(R.color.sc_crosshairTooltipDefaultBackgroundColor));
		crosshairTooltipBorderColor = a.getColor(
				R.styleable.ChartTheme_sc_crosshairTooltipBorderColor,
				r.getColor(R.color.sc_crosshairTooltipDefaultBorderColor));
		
		// Individual Dimensions
		r.getValue(R.dimen.sc_defaultLineWidth, typedValue, true);
		defaultLineWidth = a.getFloat(R.styleable.ChartTheme_sc_lineWidth,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultColumnLineWidth, typedValue, true);
		columnLineWidth = a.getFloat(R.styleable.ChartTheme_sc_columnLineWidth,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultBarLineWidth, typedValue, true);
		barLineWidth = a.getFloat(R.styleable.ChartTheme_sc_barLineWidth,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultDonutCrustThickness, typedValue, true);
		donutCrustThickness = a.getFloat(
				R.styleable.ChartTheme_sc_donutCrustThickness,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultCrosshairLineWidth, typedValue, true);
		crosshairLineWidth = a.getFloat(
				R.styleable.ChartTheme_sc_crosshairLineWidth,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultCrosshairPadding, typedValue, true);
		crosshairPadding = a.getFloat(
				R.styleable.ChartTheme_sc_crosshairPadding,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultCrosshairTooltipTextSize, typedValue, true);
		crosshairTooltipTextSize = a.getFloat(
				R.styleable.ChartTheme_sc_crosshairTooltipTextSize,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultCrosshairTooltipCornerRadius, typedValue, true);
		crosshairTooltipCornerRadius = a.getFloat(
				R.styleable.ChartTheme_sc_crosshairTooltipCornerRadius,
				typedValue.getFloat());
		r.getValue(R.dimen.sc_defaultCrosshairTooltipBorderWidth, typedValue, true);
		crosshairTooltipBorderWidth = a.getFloat(
				R.styleable.ChartTheme_sc_crosshairTooltipBorderWidth,
				typedValue.getFloat());
		
		// series specific
		seriesLineColor1 = a.getColor(
				R.styleable.ChartTheme_sc_seriesLineColor1, r
						.getColor(R.color.sc_purpleDark));
		seriesAreaColor1 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaColor1, r
						.getColor(R.color.sc_purpleLightFill));
		seriesAreaGradientColor1 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientColor1,
				r.getColor(R.color.sc_purpleDarkFill));
		seriesAreaGradientTransparentColor1 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientTransparentColor1,
				r.getColor(R.color.sc_purpleDarkFillAlpha));

		// Slot 2 is case 1 in the ForIndex switches; slots 3 to 6 follow the same pattern with
		// their own four attributes.
		seriesLineColor2 = a.getColor(
				R.styleable.ChartTheme_sc_seriesLineColor2, r
						.getColor(R.color.sc_blueDark));
		seriesAreaColor2 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaColor2, r
						.getColor(R.color.sc_blueLightFill));
		seriesAreaGradientColor2 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientColor2,
				r.getColor(R.color.sc_blueDarkFill));
		seriesAreaGradientTransparentColor2 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientTransparentColor2,
				r.getColor(R.color.sc_blueDarkFillAlpha));

		seriesLineColor3 = a.getColor(
				R.styleable.ChartTheme_sc_seriesLineColor3, r
						.getColor(R.color.sc_orangeDark));
		seriesAreaColor3 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaColor3, r
						.getColor(R.color.sc_orangeLightFill));
		seriesAreaGradientColor3 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientColor3,
				r.getColor(R.color.sc_orangeDarkFill));
		seriesAreaGradientTransparentColor3 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientTransparentColor3,
				r.getColor(R.color.sc_orangeDarkFillAlpha));

		seriesLineColor4 = a.getColor(
				R.styleable.ChartTheme_sc_seriesLineColor4, r
						.getColor(R.color.sc_greenDark));
		seriesAreaColor4 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaColor4, r
						.getColor(R.color.sc_greenLightFill));
		seriesAreaGradientColor4 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientColor4,
				r.getColor(R.color.sc_greenDarkFill));
		seriesAreaGradientTransparentColor4 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientTransparentColor4,
				r.getColor(R.color.sc_greenDarkFillAlpha));

		seriesLineColor5 = a.getColor(
				R.styleable.ChartTheme_sc_seriesLineColor5, r
						.getColor(R.color.sc_yellowDark));
		seriesAreaColor5 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaColor5, r
						.getColor(R.color.sc_yellowLightFill));
		seriesAreaGradientColor5 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientColor5,
				r.getColor(R.color.sc_yellowDarkFill));
		seriesAreaGradientTransparentColor5 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientTransparentColor5,
				r.getColor(R.color.sc_yellowDarkFillAlpha));
		
		seriesLineColor6 = a.getColor(
				R.styleable.ChartTheme_sc_seriesLineColor6, r
						.getColor(R.color.sc_pinkDark));
		seriesAreaColor6 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaColor6, r
						.getColor(R.color.sc_pinkLightFill));
		seriesAreaGradientColor6 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientColor6,
				r.getColor(R.color.sc_pinkDarkFill));
		seriesAreaGradientTransparentColor6 = a.getColor(
				R.styleable.ChartTheme_sc_seriesAreaGradientTransparentColor6,
				r.getColor(R.color.sc_pinkDarkFillAlpha));
		
		// Pie and donut flavor colors have their own six attributes, separate from the series
		// palette.
		pieDonutFlavorColor1 = a.getColor(
				R.styleable.ChartTheme_sc_pieDonutFlavorColor1, r
						.getColor(R.color.sc_radialPurple));
		pieDonutFlavorColor2 = a.getColor(
				R.styleable.ChartTheme_sc_pieDonutFlavorColor2, r
						.getColor(R.color.sc_radialBlue));
		pieDonutFlavorColor3 = a.getColor(
				R.styleable.ChartTheme_sc_pieDonutFlavorColor3, r
						.getColor(R.color.sc_radialOrange));
		pieDonutFlavorColor4 = a.getColor(
				R.styleable.ChartTheme_sc_pieDonutFlavorColor4, r
						.getColor(R.color.sc_radialGreen));
		pieDonutFlavorColor5 = a.getColor(
				R.styleable.ChartTheme_sc_pieDonutFlavorColor5, r
						.getColor(R.color.sc_radialYellow));
		pieDonutFlavorColor6 = a.getColor(
				R.styleable.ChartTheme_sc_pieDonutFlavorColor6, r
						.getColor(R.color.sc_radialPink));
		// This replaces the BLACK initializer on every call.
		defaultCrustColor = a.getColor(
				R.styleable.ChartTheme_sc_defaultCrustColor, r
						.getColor(R.color.sc_crustColor));
		
		financialRisingColor = a.getColor(
				R.styleable.ChartTheme_sc_financialRisingColor,
				r.getColor(R.color.sc_financialGreen));
		financialFallingColor = a.getColor(
				R.styleable.ChartTheme_sc_financialFallingColor,
				r.getColor(R.color.sc_financialRed));
		// High and low band lines share one fallback color, as do the normal and inverted band
		// areas, so without theme values each pair gets one color.
		bandSeriesHighColor = a.getColor(
				R.styleable.ChartTheme_sc_bandSeriesHighColor,
				r.getColor(R.color.sc_financialBlue));
		bandSeriesLowColor = a.getColor(
				R.styleable.ChartTheme_sc_bandSeriesLowColor,
				r.getColor(R.color.sc_financialBlue));
		bandSeriesAreaColor = a.getColor(
				R.styleable.ChartTheme_sc_bandSeriesAreaColor,
				r.getColor(R.color.sc_financialBlueAlpha));
		bandSeriesAreaInvertedColor = a.getColor(
				R.styleable.ChartTheme_sc_bandSeriesAreaInvertedColor,
				r.getColor(R.color.sc_financialBlueAlpha));
		
		
		// Title specific
		r.getValue(R.dimen.sc_defaultTitlePadding, typedValue, true);
		// Title padding and margin feed the main title, both axis titles and the legend title.
		titlePadding = a.getFloat(R.styleable.ChartTheme_sc_titlePadding, typedValue.getFloat());
		
		r.getValue(R.dimen.sc_defaultTitleMargin, typedValue, true);
		titleMargin = a.getFloat(R.styleable.ChartTheme_sc_titleMargin, typedValue.getFloat());
		
		annotationBackgroundColor = a.getColor(R.styleable.ChartTheme_sc_annotationBackgroundColor,
				r.getColor(R.color.sc_annotationDefaultBackgroundColor));
		annotationTextColor = a.getColor(R.styleable.ChartTheme_sc_annotationTextColor,
				r.getColor(R.color.sc_annotationDefaultTextColor));
		// Annotation text size is read like the other sizes, with the shared TypedValue filled
		// just before.
		r.getValue(R.dimen.sc_defaultAnnotationTextSize, typedValue, true);
		annotationTextSize = a.getFloat(R.styleable.ChartTheme_sc_annotationTextSize,
				typedValue.getFloat());
		
		
		// Recycling comes last because every attribute has been read above, and the TypedArray
		// must not be used after this call.
		a.recycle();
	}
}
