package com.rentavan.charts;

/**
 * DonutSeries is a circular series with an inner and outer radius.
 */
public class DonutSeries extends PieDonutSeries<DonutSeriesStyle> {

	/**
	 * Creates a DonutSeries
	 */
	public DonutSeries() {
		this(new DonutStyleFactory());
	}

	/**
	 * Sets the inner radius of the series.
	 * @param innerRadius - The inner radius of the series.
	 */
	public void setInnerRadius(final float innerRadius) {
		// Taking ChartGLRenderer.lock keeps the value change and the update request together
		// relative to other holders of that lock.
		synchronized (ChartGLRenderer.lock) {
			innerRadiusValue.setValueMarkChanged(innerRadius);
			requestUpdate(false);
		}
	}


    @Override
    float transformRadius(final float ratio) {
        // The ratio is returned unchanged, so the radius scales linearly with it.
        return ratio;
    }

	@Override
	public float getInnerRadius() {
		return super.getInnerRadius();
	}

    @Override
	public SeriesStyleProvider<DonutSeriesStyle> createDefaultSeriesStyleProvider() {
        return super.createDefaultSeriesStyleProvider();
    }

	/**
	 * @hide
	 */
	DonutSeries(final SeriesComponents<DonutSeriesStyle> context) {
		super(context);

		donutWrapper = new DonutSeriesWrapper(this);

		// The same style from the context is used for both the normal and the selected state.
		setStyle(context.getStyle());
		setSelectedStyle(context.getStyle());
	}

    @Override
    SeriesStyle selectStyle(SeriesStyleSet styleSet, int specIndex, boolean selected) {
        // The style is taken from the set's donut styles by spec index and selection state.
        return selectDonutStyle(styleSet, specIndex, selected);
    }

    DonutSeriesStyle selectDonutStyle(SeriesStyleSet styleSet, int specIndex, boolean selected) {
        return styleSet.getDonutStyle(specIndex, selected);
    }
}
