package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The style shared by pie and donut series: the slices' colours (flavour) and rims (crust),
 * their labels, how far a selected slice sticks out, and the starting rotation.
 */
public abstract class PieDonutSeriesStyle extends SeriesStyle {

    final ValueHolder<int[]> flavorColors = new ValueHolder<int[]>(new int[]{Color.GRAY});
    final ValueHolder<Boolean> flavorShown = new ValueHolder<Boolean>(true);
    final ValueHolder<int[]> crustColors = new ValueHolder<int[]>(new int[]{Color.WHITE});
    final ValueHolder<Boolean> crustShown = new ValueHolder<Boolean>(true);
    final ValueHolder<Float> crustThickness = new ValueHolder<Float>(1f);
    final ValueHolder<Boolean> labelsShown = new ValueHolder<Boolean>(true);
    final ValueHolder<Integer> labelTextColor = new ValueHolder<Integer>(Color.BLACK);
    final ValueHolder<Float> labelTextSize = new ValueHolder<Float>(16f);
    final ValueHolder<Typeface> labelTypeface = new ValueHolder<Typeface>(Typeface.DEFAULT);
    final ValueHolder<Integer> labelBackgroundColor = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Float> protrusion = new ValueHolder<Float>(0.1f);
    final ValueHolder<Float> initialRotation = new ValueHolder<Float>(0f);
    final ValueHolder<PieDonutSeries.RadialEffect> radialEffect = new ValueHolder<PieDonutSeries.RadialEffect>(PieDonutSeries.RadialEffect.DEFAULT);

    public void setFlavorColors(int[] colors) {
        flavorColors.setValueMarkChanged(colors);
        notifyStyleChanged();
    }

    public void setCrustColors(int[] colors) {
        crustColors.setValueMarkChanged(colors);
        notifyStyleChanged();
    }

    /**
     * How far a selected slice sticks out, as a share of the radius.
     */
    public float getProtrusion() {
        return protrusion.value;
    }
}
