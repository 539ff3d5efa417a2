package com.rentavan.charts;

import java.util.Date;

/**
 * A window of time that repeats, such as a weekend that comes every week: it starts at
 * {@code start}, lasts {@code windowLength} and comes again every {@code repeatFrequency}.
 */
public class RepeatedTimePeriod {

    private final Date start;
    final DateFrequency windowLength;
    final DateFrequency repeatFrequency;

    public RepeatedTimePeriod(Date start, DateFrequency windowLength, DateFrequency repeatFrequency) {
        this.start = new Date(start.getTime());
        this.windowLength = windowLength;
        this.repeatFrequency = repeatFrequency;
    }

    public Date getStart() {
        return new Date(start.getTime());
    }

    public DateFrequency getFrequency() {
        return repeatFrequency;
    }
}
