/*
 * Accessor contract for a quote snapshot: bid, ask, changes, dates as text and as Date, maturity
 * and currency. The official-quote figures, multiplier and divider are boxed Double, so
 * implementers may return null.
 */
package de.oblefen.net.common.data.model;

import java.util.Date;

public interface IQuoteInfo {
    String identifier();

    double bid();

    double ask();

    double previousDayQuote();

    double percent();

    double absolute();

    double absoluteToPreviousQuote();

    String quoteDate();

    String pushIdentifier();

    Date quoteDateRaw();

    String currency();

    Date maturityDateRaw();

    String maturityDate();

    int instrumentType();

    Double officialQuotePercent();

    Double officialQuoteAbsolute();

    Double officialQuoteValue();

    String officialQuoteDate();

    Double valueMultiplier();

    Double valueDivider();
}
