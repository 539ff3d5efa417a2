package com.rentavan.charts;

/**
 * The settings of a title (of the chart or of an axis).
 */
public final class Title {

    private Title() {
    }

    /**
     * Which way the title's text runs.
     */
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Where the title sits along its edge.
     */
    public enum Position {
        TOP_OR_LEFT,
        CENTER,
        BOTTOM_OR_RIGHT
    }

    /**
     * What the title is centred on.
     */
    public enum CentersOn {
        CHART,
        PLOTTING_AREA
    }
}
