package com.rentavan.charts;

/**
 * A data point with an x and a y value, which may start out selected.
 *
 * @param <Tx> the type of the x value
 * @param <Ty> the type of the y value
 */
public class DataPoint<Tx, Ty> implements Data<Tx, Ty>, SelectableData {

    private final Tx x;
    private final Ty y;
    private final boolean selected;

    public DataPoint(Tx x, Ty y) {
        this(x, y, false);
    }

    public DataPoint(Tx x, Ty y, boolean selected) {
        this.x = x;
        this.y = y;
        this.selected = selected;
    }

    @Override
    public Tx getX() {
        return x;
    }

    @Override
    public Ty getY() {
        return y;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
