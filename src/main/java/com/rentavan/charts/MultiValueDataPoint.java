package com.rentavan.charts;

/**
 * A data point with low and high values (for band series) or open, high, low and close values
 * (for OHLC and candlestick series). Its y value is the close, or the high when there is no close.
 *
 * @param <Tx> the type of the x value
 * @param <Ty> the type of the y values
 */
public class MultiValueDataPoint<Tx, Ty> extends DataPoint<Tx, Ty> implements MultiValueData<Ty> {

    private final Ty open;
    private final Ty high;
    private final Ty low;
    private final Ty close;

    public MultiValueDataPoint(Tx x, Ty low, Ty high, boolean selected) {
        this(x, low, high, null, null, selected);
    }

    public MultiValueDataPoint(Tx x, Ty low, Ty high, Ty open, Ty close, boolean selected) {
        super(x, close != null ? close : high, selected);
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
    }

    @Override
    public Ty getOpen() {
        return open;
    }

    @Override
    public Ty getHigh() {
        return high;
    }

    @Override
    public Ty getLow() {
        return low;
    }

    @Override
    public Ty getClose() {
        return close;
    }
}
