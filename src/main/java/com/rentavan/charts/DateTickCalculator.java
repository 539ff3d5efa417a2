package com.rentavan.charts;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Calculates the positions of ticks on a Date Axis.
 */
class DateTickCalculator {
    /** The DateTimeAxis for which this calculator is generating ticks. */
    private final DateTimeAxis axis;

    /** The calendar used to generate ticks. */
    private final GregorianCalendar calendar;

    /** Cache used by the lower tick. */
    private final CachedTick lowerCache = new CachedTick();

    /** Cache used by the upper tick. */
    private final CachedTick upperCache = new CachedTick();

    /** When set, a cache is only reused for the interval it was calculated with. */
    boolean ignoreCache = false;

    /** Default construct that ensures calendar is cleared. */
    DateTickCalculator(final DateTimeAxis axis) {
        // The calendar is shared by every step call, so this class is not for concurrent use.
        this.axis = axis;
        this.calendar = new GregorianCalendar();
        calendar.clear();
    }

    /**
     * The cast truncates fractional internal values toward zero.
     */
    long stepDown(final double value, final DateFrequency frequency) {
        return shiftTick((long) value, frequency, /* forwards */ false);
    }

    long stepUp(final double value, final DateFrequency frequency) {
        return shiftTick((long) value, frequency, /* forwards */ true);
    }

    /**
     * Walks from the cached or origin tick to value, flipping the flag on each step. Each step
     * flips parity, so ticks an even number of steps from the cached one share its flag.
     */
    boolean isAligned(final double value, final DateFrequency frequency) {
        long currentTick = getCachedValue(frequency, lowerCache);
        boolean aligned = lowerCache.adjusted;
        if (currentTick < value) {
            // tick is below the range. Step up.
            while (currentTick < value) {
                currentTick = stepUp(currentTick, frequency);
                aligned = !aligned;
            }
        } else if (currentTick > value) {
            // tick is above the range. step down.
            while (currentTick > value) {
                currentTick = stepDown(currentTick, frequency);
                aligned = !aligned;
            }
        }
        return aligned;
    }

    /** Invalidates the cached ticks. */
    void invalidate() {
        lowerCache.reset();
        upperCache.reset();
    }

    /** Computes the tick using the lower cache, resetting the cache if it cannot be reused. */
    double lowerTick(final DateFrequency frequency) {
        // With ignoreCache off, a cache is reused even after the interval changes.
        if (!isCacheValid(frequency, lowerCache)) {
            lowerCache.reset();
        }
        return computeTick(frequency, lowerCache);
    }

    /** Computes the tick using the upper cache, resetting the cache if it cannot be reused. */
    double upperTick(final DateFrequency frequency) {
        if (!isCacheValid(frequency, upperCache)) {
            upperCache.reset();
        }
        return computeTick(frequency, upperCache);
    }

    /**
     * The value becomes a user Date, is shifted by the calendar, and is converted back to an
     * internal value.
     */
    private long shiftTick(final long value, final DateFrequency frequency, final boolean forwards) {
        // compute tick for the value
        final Date date = axis.transformInternalValueToUser(value);
        calendar.setTime(date);
        final int step = forwards ? frequency.amount : - frequency.amount;
        // Calendar add already accounts for the BC era, so the step keeps its sign.
        final boolean isBc = calendar.get(GregorianCalendar.ERA) == GregorianCalendar.BC;

        int actualStep;
        if(!isBc) {
            actualStep = step;
        } else {
            actualStep = step;
        }
        calendar.add(frequency.unit.value, actualStep);
        final Date newDate = calendar.getTime();
        final long newValue = (long) axis.transformUserValueToInternal(newDate);

        // If the round trip loses the step, it is redone from the labelled value's time so the
        // result still moves.
        return (newValue != value) ? newValue : addToDate(newDate, frequency.unit.value, actualStep);
    }

    /** Looks up the labelled value for the specified date. */
    private LabelledValue toInternalRange(final Date date) {
        return axis.dateConverter.findRange(date.getTime());
    }

    /** Checks whether the specified cache is reusable for the given step and unit. */
    private boolean isCacheValid(final DateFrequency frequency, CachedTick cache) {
        // Only ignoreCache makes an interval change invalidate the cache.
        return !ignoreCache || !differsFrom(frequency, cache);
    }

    /** Returns the cached tick or, if nothing is cached, the axis' initial tick. */
    private long getCachedValue(final DateFrequency frequency, final CachedTick cache) {
        // Long.MAX_VALUE marks an empty cache, as set by reset.
        long tickValue = cache.value;
        if (tickValue != Long.MAX_VALUE) {
            return tickValue;
        }

        // The tick is not yet cached.
        tickValue = (long) axis.getTickOrigin();
        return tickValue;
    }

    /** Adds or subtracts a TimeUnit to a internal Value of the axis. */
    private long addToDate(final Date date, final int unit, final int step) {
        final LabelledValue range = toInternalRange(date);
        calendar.setTimeInMillis((long) range.value);
        calendar.add(unit, step);
        final Date result = calendar.getTime();
        return (long) axis.transformUserValueToInternal(result);
    }

    /**
     * Computes the boundary tick value. Moves along the range until it finds one within the visible range.
     */
    private long computeTick(final DateFrequency frequency, final CachedTick cache) {
        // start from the cached tick
        long currentTick = getCachedValue(frequency, cache);
        boolean aligned = cache.adjusted;

        // Internal values are truncated to long before comparing.
        long min = (long) axis.displayRange.minValue;
        long max = stepUp(min, frequency);

        while (currentTick < min) {
            currentTick = stepUp(currentTick, frequency);
            aligned = !aligned;
        }
        while (currentTick > max) {
            currentTick = stepDown(currentTick, frequency);
            aligned = !aligned;
        }

        // cache it
        cache.value = currentTick;
        cache.adjusted = aligned;
        cache.cachedStep = frequency.amount;
        cache.cachedUnit = frequency.unit.value;

        return currentTick;
    }

    /** Checks whether the ticks interval has changed. */
    private boolean differsFrom(final DateFrequency frequency, final CachedTick cache) {
        return frequency.amount != cache.cachedStep || frequency.unit.value != cache.cachedUnit;
    }

    /** Caches the last value for the Cached Tick and the interval it was calculated with. */
    private static class CachedTick {
        long value;
        int cachedStep;
        int cachedUnit;
        boolean adjusted;

        CachedTick() {
            reset();
        }

        void reset() {
            value = Long.MAX_VALUE;
            adjusted = false;
        }
    }
}
