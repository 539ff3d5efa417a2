package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.oblefen.net.common.data.model.IQuoteInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Formats and parses dates and quote times; the date twin of NumberFormatter. Dates are shown as
 * "dd.MM.yyyy" and times as "HH:mm". The setters taking a visibility apply it to the view when
 * there is nothing to show and make the view visible otherwise; Integer.MIN_VALUE leaves the
 * visibility as it is.
 */
public final class DateFormatter {

    private static final String DATE = "dd.MM.yyyy";
    private static final String TIME = "HH:mm";
    private static final String DATE_TIME = DATE + " " + TIME;
    private static final String REQUEST = "yyyy-MM-dd";

    /**
     * Tried in this order by parseDate: quote times, date and time, date, and the backend's
     * ISO forms.
     */
    private static final String[] PARSE_PATTERNS = {
            DateUtils.QUOTE_DATE, DATE_TIME, DATE,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", REQUEST};

    private DateFormatter() {
    }

    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Date and time, e.g. "24.12.2024 14:05"; null for no date (the first page of a paged request).
     */
    public static String format(Date date) {
        return date == null ? null : format(DATE_TIME, date);
    }

    public static String formatDate(Date date) {
        return format(DATE, date);
    }

    public static String formatDateForInput(Date date) {
        return format(DATE, date);
    }

    public static String formatDisplay(Date date) {
        return format(DATE, date);
    }

    /**
     * Date as sent in requests, e.g. "2024-12-24".
     */
    public static String formatRequest(Date date) {
        return format(REQUEST, date);
    }

    /**
     * Parses any of the known forms; null for null, empty or unparseable text.
     */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                return format.parse(text.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * Midnight of the date's day in the default time zone; null for null.
     */
    public static Date startOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date addTime(Date date, int amount, TimeUnit unit) {
        return new Date(date.getTime() + unit.toMillis(amount));
    }

    /**
     * Offset of the default time zone from UTC right now, e.g. "+01:00".
     */
    public static String getTimezoneUtcOffset() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /**
     * The quote's time for a quote of today, its date otherwise.
     */
    public static void setTimeText(TextView view, IQuoteInfo info, int emptyVisibility) {
        Date date = quoteDate(info);
        setText(view, date == null ? null : format(isToday(date) ? TIME : DATE, date), emptyVisibility);
    }

    /**
     * The quote's time of day.
     */
    public static void setTime(TextView view, IQuoteInfo info, int emptyVisibility) {
        Date date = quoteDate(info);
        setText(view, date == null ? null : format(TIME, date), emptyVisibility);
    }

    public static void setQuoteDateTime(TextView view, IQuoteInfo info, int emptyVisibility) {
        Date date = quoteDate(info);
        setText(view, date == null ? null : format(date), emptyVisibility);
    }

    public static void setOfficialQuoteDateTime(TextView view, IQuoteInfo info, int emptyVisibility) {
        Date date = info != null ? parseDate(info.officialQuoteDate()) : null;
        setText(view, date == null ? null : format(date), emptyVisibility);
    }

    /**
     * The maturity date; a maturity text that is no known date form is shown as it is.
     */
    public static void setDateValue(TextView view, IQuoteInfo info, int emptyVisibility) {
        String text = null;
        if (info != null) {
            Date date = info.maturityDateRaw() != null ? info.maturityDateRaw() : parseDate(info.maturityDate());
            text = date != null ? formatDate(date) : info.maturityDate();
        }
        setText(view, text, emptyVisibility);
    }

    /**
     * The quote's date and/or time: showDate adds the day and month, showYear the year to them,
     * showTime the time of day.
     */
    public static void setQuoteValue(TextView view, IQuoteInfo info, int emptyVisibility, boolean showDate,
                                     boolean showYear, boolean showTime) {
        Date date = quoteDate(info);
        String pattern = showDate ? (showYear ? DATE : "dd.MM.") : "";
        if (showTime) {
            pattern = pattern.isEmpty() ? TIME : pattern + " " + TIME;
        }
        setText(view, date == null || pattern.isEmpty() ? null : format(pattern, date), emptyVisibility);
    }

    private static Date quoteDate(IQuoteInfo info) {
        if (info == null) {
            return null;
        }
        return info.quoteDateRaw() != null ? info.quoteDateRaw() : parseDate(info.quoteDate());
    }

    private static boolean isToday(Date date) {
        return startOfDay(date).equals(startOfDay(new Date()));
    }

    private static void setText(TextView view, String text, int emptyVisibility) {
        if (view == null) {
            return;
        }
        boolean empty = TextUtils.isEmpty(text);
        view.setText(empty ? "" : text);
        if (emptyVisibility != Integer.MIN_VALUE) {
            view.setVisibility(empty ? emptyVisibility : View.VISIBLE);
        }
    }
}
