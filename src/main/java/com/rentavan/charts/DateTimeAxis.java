/*
 * Maps Dates to epoch milliseconds for the Axis base and picks calendar-aligned tick spacings from
 * a fixed ladder. A layout first runs calculateTickIntervals, which picks the major spacing from
 * the visible span and the axis length and sets the minor spacing one rung shorter. The tick-value
 * methods then ask the DateTickCalculator to find and step ticks in calendar units for those
 * spacings. Labels use the set format, or otherwise a pattern chosen from the major unit. The one
 * GregorianCalendar is reused, and getTickOrigin changes its fields on every call.
 */
package com.rentavan.charts;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * An axis of dates. Its ticks fall on calendar boundaries: whole minutes, hours, days, months or
 * years.
 */
public class DateTimeAxis extends Axis<Date, DateFrequency> {

    /** The tick spacings the axis chooses from, shortest first. */
    private static final DateFrequency[] FREQUENCIES = {
            new DateFrequency(1, DateFrequency.Denomination.MINUTES),
            new DateFrequency(5, DateFrequency.Denomination.MINUTES),
            new DateFrequency(15, DateFrequency.Denomination.MINUTES),
            new DateFrequency(30, DateFrequency.Denomination.MINUTES),
            new DateFrequency(1, DateFrequency.Denomination.HOURS),
            new DateFrequency(3, DateFrequency.Denomination.HOURS),
            new DateFrequency(6, DateFrequency.Denomination.HOURS),
            new DateFrequency(12, DateFrequency.Denomination.HOURS),
            new DateFrequency(1, DateFrequency.Denomination.DAYS),
            new DateFrequency(2, DateFrequency.Denomination.DAYS),
            new DateFrequency(1, DateFrequency.Denomination.WEEKS),
            new DateFrequency(1, DateFrequency.Denomination.MONTHS),
            new DateFrequency(3, DateFrequency.Denomination.MONTHS),
            new DateFrequency(6, DateFrequency.Denomination.MONTHS),
            new DateFrequency(1, DateFrequency.Denomination.YEARS),
            new DateFrequency(2, DateFrequency.Denomination.YEARS),
            new DateFrequency(5, DateFrequency.Denomination.YEARS),
            new DateFrequency(10, DateFrequency.Denomination.YEARS)
    };

    final PiecewiseMapping dateConverter = PiecewiseMapping.createIdentity();
    /**
     * The calculator is invalidated whenever the major spacing or the caching setting changes, so
     * that its first tick is found again.
     */
    private final DateTickCalculator tickCalculator = new DateTickCalculator(this);
    /**
     * The no-argument GregorianCalendar uses the default time zone and locale, so midnight, the
     * first of the month and the first day of the week follow the device's settings.
     */
    private final Calendar calendar = new GregorianCalendar();
    /**
     * FREQUENCIES[8] is one day and FREQUENCIES[4] is one hour; these hold until the first layout
     * picks new spacings.
     */
    private DateFrequency majorFrequency = FREQUENCIES[8];
    private DateFrequency minorFrequency = FREQUENCIES[4];
    /**
     * Null means defaultFormat picks a pattern from the major unit for each label.
     */
    private DateFormat labelFormat;

    public DateTimeAxis() {
    }

    public DateTimeAxis(DateRange defaultRange) {
        setDefaultRange(defaultRange);
    }

    public void setLabelFormat(DateFormat format) {
        labelFormat = format;
        requestRedraw();
    }

    /**
     * With caching disabled, the first tick is worked out again whenever the tick spacing
     * changes, rather than stepped from the tick of the last layout.
     */
    public void disableTickMarkCaching(boolean disable) {
        tickCalculator.ignoreCache = disable;
        // Invalidating makes the next layout find the first tick under the new setting.
        tickCalculator.invalidate();
    }

    @Override
    double convertPoint(Object userValue) {
        return transformUserValueToInternal((Date) userValue);
    }

    double transformUserValueToInternal(Date date) {
        // A double holds whole milliseconds exactly up to 2^53, about 285,000 years either side of
        // the epoch, so ordinary dates convert without loss.
        return date.getTime();
    }

    @Override
    Date transformInternalValueToUser(double internalValue) {
        // The cast truncates toward zero, dropping any fraction of a millisecond.
        return new Date((long) internalValue);
    }

    @Override
    boolean isDataValid(Object value) {
        return value instanceof Date;
    }

    @Override
    CharSequence formatValue(double value) {
        // Without a set format, a new SimpleDateFormat is built for each label.
        DateFormat format = labelFormat != null ? labelFormat : defaultFormat();
        return format.format(transformInternalValueToUser(value));
    }

    private DateFormat defaultFormat() {
        // For example, a 6-hour major spacing gives "HH:mm", 3 months gives "MM.yy", and YEARS
        // reaches the default case, "yyyy".
        switch (majorFrequency.unit) {
            case SECONDS:
            case MINUTES:
            case HOURS:
                return new SimpleDateFormat("HH:mm", Locale.getDefault());
            case DAYS:
            case WEEKS:
                return new SimpleDateFormat("dd.MM", Locale.getDefault());
            case MONTHS:
                return new SimpleDateFormat("MM.yy", Locale.getDefault());
            default:
                return new SimpleDateFormat("yyyy", Locale.getDefault());
        }
    }

    @Override
    Range<Date> createUserRange(double minimum, double maximum) {
        return new DateRange(minimum, maximum);
    }

    @Override
    double transformExternalFrequencyToInternal(DateFrequency frequency) {
        return frequency.approximateMillis();
    }

    @Override
    Date getDefaultBaseline() {
        return transformInternalValueToUser(getInternalMinimum());
    }

    @Override
    double getDefaultInterval() {
        // One day, 86,400,000 ms.
        return DateFrequency.Denomination.DAYS.millis;
    }

    /**
     * Picks the shortest calendar spacing that gives no more than one tick per 80 dp of axis;
     * minor ticks use the next shorter spacing.
     */
    @Override
    void calculateTickIntervals(double axisLength) {
        double span = displayRange.computeSpan();
        // The tick count is clamped to 2..10; for example, an axis length of 800 at density 2
        // gives 800 / 160 = 5.
        int count = (int) Math.max(2, Math.min(10, axisLength / (80 * getDensity())));
        int chosen = FREQUENCIES.length - 1;
        // Takes the first spacing whose tick count fits. For example, a 7-day span with count 5
        // skips 1 day (7 ticks) and takes 2 days (3.5), index 9. If none fits, 10 years stays.
        for (int i = 0; i < FREQUENCIES.length; i++) {
            if (span / FREQUENCIES[i].approximateMillis() <= count) {
                chosen = i;
                break;
            }
        }
        // Comparing references works because majorFrequency is only ever assigned entries of
        // FREQUENCIES; the calculator is invalidated only on a real change, so its cached first
        // tick survives otherwise.
        if (FREQUENCIES[chosen] != majorFrequency) {
            majorFrequency = FREQUENCIES[chosen];
            tickCalculator.invalidate();
        }
        minorTickInterval();
    }

    @Override
    void minorTickInterval() {
        int index = 0;
        // majorFrequency is always an array entry, so this finds its index; index 0 is only the
        // fallback.
        for (int i = 0; i < FREQUENCIES.length; i++) {
            if (FREQUENCIES[i] == majorFrequency) {
                index = i;
            }
        }
        // For example, a 2-day major spacing gives 1-day minor ticks. A 1-minute major spacing
        // keeps 1 minute, because Math.max stops at index 0.
        minorFrequency = FREQUENCIES[Math.max(0, index - 1)];
    }

    @Override
    double majorTickInterval() {
        return majorFrequency.approximateMillis();
    }

    @Override
    double firstMajorTickValue(double axisLength) {
        return tickCalculator.lowerTick(majorFrequency);
    }

    @Override
    double firstMinorTickValue(double axisLength) {
        double tick = firstMajorTickValue(axisLength);
        // Walks down from the first major tick in minor steps while the ticks stay at or above the
        // visible minimum. The previous < tick test ends the loop if a step does not move down.
        double previous = tickCalculator.stepDown(tick, minorFrequency);
        while (previous >= displayRange.minValue && previous < tick) {
            tick = previous;
            previous = tickCalculator.stepDown(tick, minorFrequency);
        }
        return tick;
    }

    @Override
    double nextTickValue(double value, boolean major) {
        // The flag picks which spacing the calendar step uses.
        return tickCalculator.stepUp(value, major ? majorFrequency : minorFrequency);
    }

    /**
     * The start of the calendar unit of the major tick spacing that holds the lowest value
     * shown: ticks are stepped from there.
     */
    double getTickOrigin() {
        // The cases fall through on purpose: each unit clears its own field and every finer one.
        // For example, MONTHS sets day 1, hour 0, minute 0, second 0 and millisecond 0, while
        // SECONDS clears only the milliseconds.
        calendar.setTimeInMillis((long) displayRange.minValue);
        switch (majorFrequency.unit) {
            case YEARS:
                calendar.set(Calendar.MONTH, Calendar.JANUARY);
            case MONTHS:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
            case WEEKS:
            case DAYS:
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            case HOURS:
                calendar.set(Calendar.MINUTE, 0);
            case MINUTES:
                calendar.set(Calendar.SECOND, 0);
            default:
                calendar.set(Calendar.MILLISECOND, 0);
        }
        if (majorFrequency.unit == DateFrequency.Denomination.WEEKS) {
            // After truncating to midnight, a weekly spacing moves the date to the calendar's
            // first day of the week.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        }
        // Truncation only moves the time earlier, so the first stepped tick may fall below the
        // visible minimum.
        return calendar.getTimeInMillis();
    }
}
