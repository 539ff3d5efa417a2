package com.rentavan.charts;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * <p>
 * A series in which each data point is represented using a pair of values on a cartesian chart.
 * The first value represents the location of the data point along the primary axis, and the
 * second holds the open, high, low and close values for that point. An OHLC series is used to
 * display the range of price changes in a specified timeframe.
 * <p>
 * The style of an {@link OHLCSeries} is specified using an {@link OHLCSeriesStyle} and can be
 * changed by implementing a {@link SeriesStyleProvider} that can be set using
 * {@link #setSeriesStyleProvider(SeriesStyleProvider)}.
 * <p>
 * If not set, the default style provider returned by
 * {@link #createDefaultSeriesStyleProvider()} will be used.
 * </p>
 *
 * @see SeriesStyleProvider
 */
public class OHLCSeries extends BarColumnSeries<OHLCSeriesStyle> {

	/**
	 * Creates an OHLC series.
	 */
	public OHLCSeries() {
		this(new DefaultStyleFactory());
	}
	
	@Override
	NumberRange padRangeForBars(NumberRange range) {
		if (Range.isNullOrInvalid(range)) {
			return range;
		} else {
			// A new range is built from the min and max so that expanding it leaves the caller's
			// range untouched; a null or invalid range is returned as given.
			NumberRange paddedRange = new NumberRange(
					Double.valueOf(range.minValue),
					Double.valueOf(range.maxValue));
			// Pads the range by one percent
			paddedRange.expandBy(1.01);
			return paddedRange;
		}
	}

	@Override
	Drawable createDrawable(float strokeWidth) {
		// The selected style applies only while the series is selected and one has been set;
		// otherwise the normal style is used.
		SeriesStyle style = isSelected() && this.selectedStyle != null ? this.selectedStyle : this.style;
		// The cast requires the chosen style to be an OHLCSeriesStyle, or it throws
		// ClassCastException.
		OHLCSeriesStyle ohlcStyle = (OHLCSeriesStyle) style;
		return !ohlcStyle.isVisible() ?
				new FilledShapeDrawable() : new BorderedSymbolDrawable(ohlcStyle.getRisingColor(), ohlcStyle.getRisingColor(), strokeWidth);
	}
	
	@Override
	NumberRange calculateValueRange(Axis axis) {
		// The spacing is only used for the x axis; the y range is padded by a percentage instead.
		double pixelsPerValue = getBarSpacing(axis);
		if (axis.isXAxis()) {
			return expandRange(pixelsPerValue, getXDataRange());
		} else {
			return padRangeForBars(getYDataRange());
		}
	}

	/**
	 * A baseline does not apply to an OHLC series; only a warning is logged.
	 */
	@Override
	public void setBaseline(Object value) {
		// A local copy keeps the null check and the context lookup on the same reference.
		ViewGroup parentView = this.chart;
		if (parentView != null) {
			Logger.warning(parentView.getContext().getString(R.string.OHLCSeriesBaselineNotApplicable));
		} else {
			// Without a parent view there is no context for the string resource, so a fixed
			// message is logged.
			Logger.warning("Baseline not applicable for OHLCSeries.");
		}
	}

	@Override
	public void setCalculateBarColumnSpacingIndividually(boolean calculateSpacingIndividually) {
		super.setCalculateBarColumnSpacingIndividually(calculateSpacingIndividually);
	}

	@Override
	public void setNumberOfCornerEdges(int numberOfCornerEdges) {
		super.setNumberOfCornerEdges(numberOfCornerEdges);
	}

	@Override
	public void setSeriesStyleProvider(SeriesStyleProvider seriesStyleProvider) {
		super.setSeriesStyleProvider(seriesStyleProvider);
	}

	@Override
	public void setStackingToken(StackingToken stackingToken) {
		super.setStackingToken(stackingToken);
	}

	@Override
	SeriesStyle selectStyle(SeriesStyleSet seriesStyleSet, int pointIndex, boolean isSelected) {
		return getOHLCStyle(seriesStyleSet, pointIndex, isSelected);
	}

	@Override
	public SeriesStyleProvider createDefaultSeriesStyleProvider() {
		return super.createDefaultSeriesStyleProvider();
	}

	@Override
	public int getNumberOfCornerEdges() {
		return super.getNumberOfCornerEdges();
	}

	@Override
	public SeriesStyleProvider<OHLCSeriesStyle> getSeriesStyleProvider() {
		return super.getSeriesStyleProvider();
	}

	/**
	 * Accepts a {@link SeriesComponents} as the {@link Series} type. This is used internally to
	 * create different types of {@link OHLCSeries}.
	 * 
	 * @param seriesComponents
	 *            Holds components that differ between different types of {@link Series}.
	 */
	OHLCSeries(SeriesComponents<OHLCSeriesStyle> seriesComponents) {
		super(Series.Orientation.HORIZONTAL, seriesComponents);

		renderer = new OhlcRenderer(this);
		rangeCalculator = new OhlcPointsUpdater(this);

		setStyle(seriesComponents.getStyle());
		// The same style object serves as both the normal and the selected style.
		setSelectedStyle(seriesComponents.getStyle());

		entryAnimation = SeriesAnimation.createGrowVerticalAnimation();
		exitAnimation = SeriesAnimation.createGrowVerticalAnimation();
		// No style animation is pending right after construction.
	}

	@Override
	boolean isStackable() {
		// Stacking is not supported for this series.
		return false;
	}

	@Override
	PointSelector createPointBuilder() {
		return new PointSelector.FirstPointSelector();
	}

	/**
	 * returns the current primary orientation as being HORIZONTAL in the case of an OHLC series.
	 * 
	 * @return CartesianOrientation the orientation HORIZONTAL.
	 */
	@Override
	CartesianSeries.CartesianOrientation getPrimaryOrientation() {
		return CartesianSeries.CartesianOrientation.HORIZONTAL;
	}

	/**
	 * returns the current secondary orientation as being VERTICAL in the case of an OHLC
	 * series.
	 * 
	 * @return CartesianOrientation the orientation VERTICAL.
	 */
	@Override
	CartesianSeries.CartesianOrientation getSecondaryOrientation() {
		return CartesianSeries.CartesianOrientation.VERTICAL;
	}
	
	OHLCSeriesStyle getOHLCStyle(
			SeriesStyleSet seriesStyleSet,
			int pointIndex,
			boolean isSelected) {
		return seriesStyleSet.getOhlcStyle(pointIndex, isSelected);
	}
}
