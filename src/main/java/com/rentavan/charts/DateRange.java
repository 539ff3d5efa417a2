/*
 * Holds a date range as epoch-millisecond doubles in the base Range. Dates become milliseconds
 * when the range is built, and each read returns a new Date truncated to whole milliseconds.
 */
package com.rentavan.charts;

import java.util.Date;

/**
 * A range of dates, held as milliseconds since the epoch.
 */
public class DateRange extends Range<Date> {

    public DateRange(Date minimum, Date maximum) {
        super(minimum.getTime(), maximum.getTime());
    }

    DateRange(double minimum, double maximum) {
        super(minimum, maximum);
    }

    @Override
    DateRange copy() {
        // Copies the raw double bounds, so nothing is lost by a round trip through Date.
        return new DateRange(minValue, maxValue);
    }

    @Override
    public Date getMaximum() {
        return new Date((long) maxValue);
    }

    @Override
    public Date getMinimum() {
        return new Date((long) minValue);
    }
}
