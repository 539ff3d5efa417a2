package com.rentavan.charts;

/**
 * A series drawn as slices of a circle, one per data point, each as large as its share of the
 * total.
 *
 * @param <T> the type of the series' style
 */
public abstract class PieDonutSeries<T extends PieDonutSeriesStyle> extends Series<T> {

    /**
     * Which way the slices follow each other round the circle.
     */
    public enum DrawDirection {
        CLOCKWISE,
        ANTICLOCKWISE
    }

    /**
     * The shading of the slices.
     */
    public enum RadialEffect {
        DEFAULT,
        FLAT
    }

    /** The size of the hole in the middle, as a share of the radius. */
    final ValueHolder<Float> innerRadiusValue = new ValueHolder<Float>(0f);
    private final NumberRange yRange = new NumberRange();
    PieSeriesStyleHolder pieHelper;
    DonutSeriesWrapper donutWrapper;

    PieDonutSeries(SeriesComponents<T> components) {
        super(Orientation.HORIZONTAL, components);
    }

    /**
     * The range of the slices' values.
     */
    NumberRange getYRange() {
        return yRange;
    }

    public float getInnerRadius() {
        return transformRadius(innerRadiusValue.value);
    }

    /**
     * The share of the radius the hole takes, from the one set: a pie has no hole.
     */
    float transformRadius(float ratio) {
        return 0f;
    }

    /**
     * How far a slice of {@code pointRadius} sticks out when selected.
     */
    float getExplodeRadius(float pointRadius) {
        return style == null ? 0f : pointRadius * style.getProtrusion();
    }

    /**
     * The style the theme's {@code styleSet} gives the series at {@code index}.
     */
    abstract SeriesStyle selectStyle(SeriesStyleSet styleSet, int index, boolean selected);

    /**
     * Works the slices out again and, with {@code redraw}, draws the chart again.
     */
    void requestUpdate(boolean redraw) {
        onDataChanged();
        if (redraw) {
            redraw();
        }
    }
}
