package com.rentavan.charts;

import java.util.Calendar;

/**
 * A span of calendar time: an amount of a calendar unit, such as 3 months.
 */
public class DateFrequency {

    /**
     * A calendar unit; {@code value} is its {@link Calendar} field.
     */
    public enum Denomination {
        SECONDS(Calendar.SECOND, 1000L),
        MINUTES(Calendar.MINUTE, 60L * 1000L),
        HOURS(Calendar.HOUR_OF_DAY, 60L * 60L * 1000L),
        DAYS(Calendar.DAY_OF_MONTH, 24L * 60L * 60L * 1000L),
        WEEKS(Calendar.WEEK_OF_YEAR, 7L * 24L * 60L * 60L * 1000L),
        MONTHS(Calendar.MONTH, 30L * 24L * 60L * 60L * 1000L),
        YEARS(Calendar.YEAR, 365L * 24L * 60L * 60L * 1000L);

        final int value;
        /** The unit's length in milliseconds (months and years approximately). */
        final long millis;

        Denomination(int value, long millis) {
            this.value = value;
            this.millis = millis;
        }
    }

    final int amount;
    final Denomination unit;

    public DateFrequency(int amount, Denomination unit) {
        this.amount = amount;
        this.unit = unit;
    }

    /**
     * The length in milliseconds (approximate for months and years).
     */
    long approximateMillis() {
        return amount * unit.millis;
    }
}
