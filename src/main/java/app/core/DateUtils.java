package app.core;

import java.util.Date;

public final class DateUtils {

    /**
     * Form of the quote time texts (IQuoteInfo.quoteDate), e.g. "24.12.2024 14:05:30".
     */
    static final String QUOTE_DATE = "dd.MM.yyyy HH:mm:ss";

    private DateUtils() {
    }

    public static String formatQuoteDate(Date date) {
        return DateFormatter.format(QUOTE_DATE, date);
    }
}
