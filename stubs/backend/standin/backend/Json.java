/*
 * Formats of the stand-in backend (StandInBackend): the date format the app's Gson reads
 * ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", in the app's own zone: its Gson reads the 'Z' as a plain letter), German number texts for table cells, and the date offsets of paged requests.
 */
package standin.backend;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class Json {
	private static final String[] OFFSET_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
			"dd.MM.yyyy HH:mm:ss", "dd.MM.yyyy HH:mm", "yyyy-MM-dd", "dd.MM.yyyy"};

	/** The zone the app reads those dates in (AppModule's time zone, which it makes the default). */
	private static final TimeZone APP_ZONE = TimeZone.getTimeZone("Europe/Berlin");

	private Json() {
	}

	static String date(Date date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
		f.setTimeZone(APP_ZONE);
		return f.format(date);
	}

	static Date parseDay(String day) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day);
		} catch (ParseException e) {
			throw new IllegalArgumentException("bad date " + day);
		}
	}

	/** A paging offset: null or empty means now; otherwise a date in one of the usual forms or epoch millis. */
	static Date offset(String value) {
		if (value == null || value.trim().isEmpty() || value.equals("null")) {
			return new Date();
		}
		String v = value.trim();
		if (v.matches("\\d{10,}")) {
			return new Date(Long.parseLong(v));
		}
		for (String pattern : OFFSET_FORMATS) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
				if (pattern.endsWith("'Z'")) {
					f.setTimeZone(APP_ZONE);
				}
				f.setLenient(false);
				return f.parse(v);
			} catch (ParseException ignored) {
				// next pattern
			}
		}
		throw new IllegalArgumentException("offset is no date: " + value);
	}

	static String number(double value, int decimals) {
		NumberFormat f = NumberFormat.getNumberInstance(Locale.GERMANY);
		f.setMinimumFractionDigits(decimals);
		f.setMaximumFractionDigits(decimals);
		return f.format(value);
	}

	static String percent(double value) {
		return (value > 0 ? "+" : "") + number(value, 2) + " %";
	}
}
