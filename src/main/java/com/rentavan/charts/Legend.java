package com.rentavan.charts;

/**
 * The chart's legend: where it is shown, and how its symbols sit beside the series titles.
 */
public class Legend {

    /**
     * The corner or edge of the plot area the legend is placed at.
     */
    public enum Position {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        MIDDLE_LEFT,
        MIDDLE_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_CENTER,
        BOTTOM_RIGHT
    }

    /**
     * Whether the legend sits outside the plot area, on its border, or inside it.
     */
    public enum Placement {
        OUTSIDE_PLOT_AREA,
        ON_PLOT_AREA_BORDER,
        INSIDE_PLOT_AREA
    }

    /**
     * Which side of a title its series symbol is drawn on.
     */
    public enum SymbolAlignment {
        LEFT,
        RIGHT
    }

    private Position position = Position.TOP_RIGHT;
    private Placement placement = Placement.OUTSIDE_PLOT_AREA;

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public Placement getPlacement() {
        return placement;
    }
}
