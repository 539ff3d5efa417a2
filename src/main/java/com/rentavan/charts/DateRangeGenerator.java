package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Generates a set of Date ranges according to the specified RepeatedTimePeriod.
 */
class DateRangeGenerator {
    /** Range used for last query. */
    Range<Date> range;

    /** Cached calendar instance. */
    private final Calendar calendar = new GregorianCalendar();

    /** Default construct that ensures calendar is cleared. */
    DateRangeGenerator() {
        // GregorianCalendar starts at the current time; clearing resets every field.
        calendar.clear();
    }

    /**
     * Finds the start of the first period that contains data. i.e. greatest period starting at period start plus a
     * multiple of the period frequency that is no later that the range minimum.
     */
    private Date firstPeriodStart(final RepeatedTimePeriod period, final Range<Date> range) {
        final Date periodStart = period.getStart();
        final Date rangeMin = range.getMinimum();

        // align the periods to the data
        final DateFrequency frequency = period.getFrequency();
        // Both loops step on this shared calendar and leave the last result in it, so getTime
        // equals start.
        calendar.clear();
        calendar.setTime(periodStart);
        Date start = periodStart;
        // First overshoots past rangeMin, then backs up until start is not after it.
        while (start.before(rangeMin)) {
            start = stepForward(start, frequency);
        }
        while (start.after(rangeMin)) {
            start = stepBack(start, frequency);
        }

        return calendar.getTime();
    }

    List<Range<Date>> generateRanges(final RepeatedTimePeriod period, final Range<Date> range) {
        // Stored before the validity check, so an invalid range is recorded too.
        this.range = range;
        final List<Range<Date>> ranges = new ArrayList<Range<Date>>();

        if (Range.isNullOrInvalid(range)) {
            return ranges;
        }

        // generate a range for each period
        Date periodStart = firstPeriodStart(period, range);
        final Date rangeMax = range.getMaximum();

        final DateFrequency windowLength = period.windowLength;
        final DateFrequency frequency = period.repeatFrequency;

        // Each window starts a frequency step after the last and lasts windowLength; windows
        // overlap if windowLength is longer. With weekly steps from Jan 1, a two-day window and a
        // range of Jan 10 to Jan 20: Jan 8 to 10, then Jan 15 to 17; Jan 22 is past the maximum.
        while (periodStart.before(rangeMax)) {
            final Date periodEnd = stepForward(periodStart, windowLength);
            final Range<Date> periodRange = new DateRange(periodStart, periodEnd);

            ranges.add(periodRange);
            periodStart = stepForward(periodStart, frequency);
        }

        return ranges;
    }

    /**
     * Checks whether the last used range does not already contain the given range.
     */
    boolean needsUpdate(final Range<Date> range) {
        // True when nothing has been recorded yet, or the new range reaches outside the recorded
        // one.
        return this.range == null || !this.range.containsRange(range);
    }

    private Date stepBack(final Date date, final DateFrequency frequency) {
        return step(date, frequency, false);
    }

    private Date stepForward(final Date date, final DateFrequency frequency) {
        return step(date, frequency, true);
    }

    /**
     * Mutates the shared calendar; the calendar is left holding the returned date.
     */
    private Date step(Date date, final DateFrequency frequency, final boolean forwards) {
        int multiplier = forwards ? frequency.amount : - frequency.amount;
        calendar.setTime(date);
        calendar.add(frequency.unit.value, multiplier);
        return calendar.getTime();
    }
}
