package com.rentavan.charts;

import android.graphics.Color;

/**
 * The style of the stripes drawn between an axis' major ticks.
 */
public class GridStripeStyle {

    final ValueHolder<Boolean> stripesShown = new ValueHolder<Boolean>(false);
    final ValueHolder<Integer> stripeColor = new ValueHolder<Integer>(Color.TRANSPARENT);
    final ValueHolder<Integer> alternateStripeColor = new ValueHolder<Integer>(Color.TRANSPARENT);
}
