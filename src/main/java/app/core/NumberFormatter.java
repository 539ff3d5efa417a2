/*
 * Formats and parses doubles for Android text views, remote views and plain strings, choosing
 * decimal places from an integer type code and coloring values by their sign. Many display paths
 * first render the value with String.format in the default locale and parse that text back into a
 * rounded double. They then either show that text or reprint the rounded value through one shared
 * DecimalFormat, whose fraction digits are set again right before each use. Locales, the user
 * number format and resolved colors are static fields, filled lazily or by setLocale and then
 * reused. The parsing helpers strip the locale's grouping separator and return NaN when parsing
 * throws.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;
import compat.ColorCompat;

public class NumberFormatter {
    /**
     * Format for the locale passed to setLocale; it stays null until setLocale runs and is read
     * only by parseLocaleFormat.
     */
    private static NumberFormat localeFormat;

    private static Locale locale;
    /**
     * Filled from the app component on first use by getUserLocale and then kept; setLocale does
     * not change it.
     */
    private static Locale userLocale;
    /**
     * Resolved colors are cached per process; zero means the resource has not been loaded yet, so
     * the first caller that needs a color resolves it.
     */
    private static int redColor;
    private static int greenColor;
    /**
     * Shared by every method that formats through it; setFractionDigits changes its digits, so
     * each user sets them immediately before formatting.
     */
    private static DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
    private static NumberFormat defaultFormat = NumberFormat.getInstance(Locale.getDefault());
    private static NumberFormat userFormat;

    static {
        // Rounding half up means 0.125 at two digits prints as 0.13, not the half-even 0.12.
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    public static void setTextThreeDecimals( TextView textView, double val )
    {
        String text = String.format(Locale.getDefault(), "%.3f", val);
        textView.setText( text );
    }

    /**
     * Setting both minimum and maximum gives exactly this many decimals, padding with zeros, so
     * 1.5 at two digits prints 1.50.
     */
    private static void setFractionDigits(int digits) {
        decimalFormat.setMinimumFractionDigits(digits);
        decimalFormat.setMaximumFractionDigits(digits);
    }

    /**
     * Must run before parseLocaleFormat, which reads both fields set here.
     */
    public static void setLocale(Locale locale) {
        NumberFormatter.locale = locale;
        localeFormat = NumberFormat.getInstance(locale);
    }

    /**
     * Prefixes the text with "+" unless it is zero or already starts
     * with a sign.
     */
    public static void prefixPlusSign(TextView view) {
        String text = view.getText().toString();
        // Only the zero check ignores percent signs and surrounding spaces; the sign check below
        // runs on the full text.
        String number = text.replace("%", "");
        number = number.trim();

        // Matches only a bare zero, optionally followed by one character and then zeros; the
        // unescaped dot accepts any separator, so "0", "0.00" and "0,00" stay unsigned while
        // "0.50" gets a plus.
        Pattern pattern = Pattern.compile("^(?=0(.0*)?$)");
        Matcher matcher = pattern.matcher(number);
        if (matcher.find()) {
            return;
        }

        // Text that already starts with "+" or with the default locale's minus symbol is left
        // unchanged.
        String minus = Character.toString(DecimalFormatSymbols.getInstance(Locale.getDefault()).getMinusSign());

        if (!text.startsWith("+") && !text.startsWith(minus)) {
            text = "+".concat(text);
            view.setText(text);
        }
    }

    /**
     * Set color to +/- numbers, so positive values become green,
     * and negative numbers become red.
     */
    public static void setSignColor(TextView view) {
        String text = view.getText() != null ? view.getText().toString() : null;

        if (text == null) {
            return;
        }

        // Spaces are removed only for the digit check, so "- 5" still counts as signed, while a
        // lone "-" does not.
        String compact = text.replace(" ", "");
        Boolean isPositive = null;

        // A leading "+" sets the flag to false, which picks the green color below; a leading "-"
        // followed by a digit sets it to true, which picks red.
        if (text.startsWith("+")) {
            isPositive = false;
        } else if (text.startsWith("-") && compact.length() > 1 && Character.isDigit(compact.charAt(1))) {
            isPositive = true;
        }

        // The view's own text colors are stored as a tag under a color resource id, so repeated
        // calls restore those first colors rather than a sign color applied earlier.
        Object savedDefault = view.getTag(R.color.realtime_push_color_green_end);
        ColorStateList defaultTextColor = savedDefault instanceof ColorStateList
                ? (ColorStateList) savedDefault : view.getTextColors();

        if (isPositive != null) {
            view.setTag(R.color.realtime_push_color_green_end, defaultTextColor);
            if (greenColor == 0) {
                greenColor = ColorCompat.getColor(view.getContext(),
                        R.color.realtime_push_color_green_end);
            }
            if (redColor == 0) {
                redColor = ColorCompat.getColor(view.getContext(),
                        R.color.realtime_push_color_red_end);
            }

            view.setTextColor(isPositive ? redColor : greenColor);
        } else {
            // Unsigned text gets back the colors saved by an earlier colored call, or keeps its
            // current ones.
            view.setTextColor(defaultTextColor);
        }
    }

    /**
     * Rounds the value through its own text: it formats in the default locale and parses that
     * string back, so the number matches what is shown. For example, type 4 with 1.23456 gives
     * "1.2346" and 1.2346; text that cannot be parsed gives NaN.
     */
    private static Pair2<String, Double> formatParsed(int digits, double value, boolean narrow, String prefix) {
        String newValue = formatWithDefaultLocale(digits, value, narrow, prefix);
        try {
            return new Pair2<>(newValue, defaultFormat.parse(newValue).doubleValue());
        } catch (ParseException e) {
            return new Pair2<>(newValue, Double.NaN);
        }
    }

    /**
     * The single-argument URLEncoder.encode uses the platform default charset; any exception is
     * logged and null is returned.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value);
        } catch (Exception e) {
            Logger.log(e);
        }

        return null;
    }

    /**
     * Parse string and give a number as result.
     *
     * @param value String value formatted with default locale
     * @return Double value, or NaN if the string cannot be parsed
     */
    public static double parseDefaultLocale(String value) {
        final NumberFormat format = defaultFormat;
        final char grouping = DecimalFormatSymbols.getInstance(Locale.getDefault()).getGroupingSeparator();
        // Grouping separators are stripped first, so a German default turns "1.234,5" into
        // "1234,5", which parses to 1234.5. NumberFormat reads the leading number and ignores
        // trailing text, and text it cannot start on yields NaN.
        value = value.replace(Character.toString(grouping), "");
        try {
            return format.parse(value).doubleValue();
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    public static double parseUserLocale(final String value) {
        // Uses the lazily cached user locale and format, so the first call may reach the app
        // component.
        final NumberFormat format = getUserFormat();
        final char grouping = DecimalFormatSymbols.getInstance(getUserLocale()).getGroupingSeparator();
        String newValue = value.replace(Character.toString(grouping), "");
        try {
            return format.parse(newValue).doubleValue();
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    public static double parseLocaleFormat(final String value) {
        final NumberFormat format = localeFormat;
        // Relies on setLocale having stored both the locale and its format.
        final char grouping = DecimalFormatSymbols.getInstance(NumberFormatter.locale).getGroupingSeparator();
        String newValue = value.replace(Character.toString(grouping), "");
        try {
            return format.parse(newValue).doubleValue();
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    /**
     * Text and color come from formatValuePair, which uses the type's non-narrow pattern and
     * colors by the sign of the rounded value.
     */
    public static void setRemoteViewValue( RemoteViews pRemoteViews, int pId, int pType, double pVal )
    {
        Pair2<String,Integer> strColor = formatValuePair(pType, pVal);
        pRemoteViews.setTextViewText( pId, strColor.getFirst() );
        pRemoteViews.setTextColor( pId, strColor.getSecond() );
    }

    public static void setTextValue(TextView pTextView, int pType, double pVal) {
        Pair2<String, Integer> strColor = formatValuePair(pType, pVal);
        pTextView.setText(strColor.getFirst());
        pTextView.setTextColor(strColor.getSecond());
    }

    /**
     * Rounds with the non-narrow pattern, then reprints the rounded number through the shared
     * DecimalFormat, whose digits follow the flag: true uses getWideDigits, false uses
     * getNarrowDigits. For type 8 with the flag true, 1.23456 becomes "1.235", then 1.235, and
     * prints as 1.235; Integer.MIN_VALUE means two decimals throughout.
     */
    private static Pair2<String, Integer> formatValueColor(int type, double value, boolean narrow) {
        Pair2<String, Double> res = formatParsed(type, value, false, null);
        if (type != Integer.MIN_VALUE) {
            setDigitsFor(type, narrow);
        } else {
            setDefaultDigits();
        }

        // A NaN from a failed parse is colored black, since it is neither below nor above zero.
        return new Pair2<>(decimalFormat.format(res.getSecond()), colorForValue(res.getSecond()));
    }

    public static void setValueTextAndColor(TextView pTextView, int pType, boolean pIsExtended, double pValue, boolean pIsSetColor) {
        Pair2<String, Integer> strColor = formatValueColor(pType, pValue, pIsExtended);
        if (pIsSetColor) {
            pTextView.setTextColor(strColor.getSecond());
        }
        pTextView.setText(strColor.getFirst());
    }

    public static void setTextWithUnit(TextView pTextView, int pType, double pValue, String pUnit, boolean pIsSetColor) {
        Pair2<String, Double> res = formatParsed(pType, pValue, false, "");

        if (pType != Integer.MIN_VALUE) {
            setDigitsFor(pType, false);
        } else {
            setDefaultDigits();
        }

        if (pIsSetColor) {
            pTextView.setTextColor(colorForValue(res.getSecond()));
        }

        // Joins the number and the unit with one space, so type Integer.MIN_VALUE with 12.5 and
        // "kg" shows "12.50 kg".
        String textWithUnit = String.format("%s%s", res.getFirst(), String.format(" %s", pUnit));
        pTextView.setText(textWithUnit);
    }

    /**
     * A non-empty prefix becomes the whole format pattern and overrides the type. Otherwise
     * Integer.MIN_VALUE means "%.2f", and other types go through patternFor with the narrow flag.
     */
    private static String formatWithLocale(int type, double value, Locale locale, boolean narrow, String prefix) {
        String pattern;
        if (TextUtils.isEmpty(prefix)) {
            pattern = type == Integer.MIN_VALUE
                    ? "%.2f"
                    : patternFor(type, narrow);
        } else {
            pattern = prefix;
        }

        // drop the minus sign of a negative zero
        return String.format(locale, pattern, value).replaceAll("^-(?=0(.0*)?$)", "");
    }

    /**
     * Keeps the String.format text as it is and colors it by the parsed number; percent displays
     * call it with the narrow flag and plain values without it.
     */
    private static Pair2<String,Integer> formatPercentColor( int type, double value, boolean narrow ) {
        Pair2<String, Double> res = formatParsed(type, value, narrow, null);

        int color = colorForValue(res.getSecond());

        return new Pair2<>(res.getFirst(), color);
    }

    private static Pair2<String, Integer> formatValuePair(int pType, double pVal) {
        return formatPercentColor(pType, pVal, false);
    }

    public static void setRemotePercent( RemoteViews pRemoteViews, int pId, int pType, double pVal )
    {
        Pair2<String,Integer> strColor = formatPercentColor(pType, pVal, true);
        pRemoteViews.setTextColor(pId, strColor.getSecond());
        // The percent sign is appended directly here, whereas setPercentText goes through a string
        // resource.
        pRemoteViews.setTextViewText(pId, strColor.getFirst() + "%");
    }

    public static void setPercentText(TextView pTextView, int pType, double pVal, boolean pIsSetColor) {
        Pair2<String, Integer> strColor = formatPercentColor(pType, pVal, true);
        if (pIsSetColor) {
            pTextView.setTextColor(strColor.getSecond());
        }
        ApplicationBase application = ApplicationBase.getInstance(ApplicationBase.getAppContext());
        // The formatted number is passed as the argument of the percent string resource.
        pTextView.setText(application.getString(R.string.text_with_symbol_percent, strColor.getFirst()));
    }

    /**
     * Always rounds with the narrow flag set. Without a prefix, the shared DecimalFormat reprints
     * the rounded number with digits chosen by pIsWide; type 8 with pIsWide true turns 1.23456
     * into "1.23" and then "1.230". With a prefix, the pattern's own text is shown, and pIsSuffix
     * routes either text through the percent resource.
     */
    public static void setValueFull(TextView pTextView, int pType, boolean pIsWide, double pVal, boolean pIsSetColor, String pPrefix, boolean pIsSuffix) {
        Pair2<String, Double> res = formatParsed(pType, pVal, true, pPrefix);

        if (pType != Integer.MIN_VALUE) {
            setDigitsFor(pType, pIsWide);
        } else {
            setDefaultDigits();
        }

        if (pIsSetColor) {
            pTextView.setTextColor(colorForValue(res.getSecond()));
        }

        if (TextUtils.isEmpty(pPrefix)) {
            if (pIsSuffix) {
                ApplicationBase application = ApplicationBase.getInstance(ApplicationBase.getAppContext());
                pTextView.setText(application.getString(R.string.text_with_symbol_percent, decimalFormat.format(res.getSecond())));
            } else {
                pTextView.setText(decimalFormat.format(res.getSecond()));
            }
        } else {
            if (pIsSuffix) {
                ApplicationBase application = ApplicationBase.getInstance(ApplicationBase.getAppContext());
                pTextView.setText(application.getString(R.string.text_with_symbol_percent, res.getFirst()));
            } else {
                pTextView.setText(res.getFirst());
            }
        }
    }

    /**
     * The argument is used as a type code for getNarrowDigits: 4 gives four decimals and any other
     * value two, so formatWithDigits(3, 1.5) returns "1.50".
     */
    public static String formatWithDigits(int digits, double value) {
        setDigitsForType(digits);
        return decimalFormat.format(value);
    }

    /**
     * String.format output has no grouping separators, unlike the DecimalFormat-based methods.
     */
    public static String format4Decimals(double value) {
        return String.format(Locale.getDefault(), "%.4f", value);
    }

    public static String format2Decimals(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    public static void setEditTextValue(EditText editText, double value) {
        editText.setText(format2Decimals(value));
    }

    public static void setTextTwoDecimals(TextView textView, double value) {
        textView.setText(format2Decimals(value));
    }

    /**
     * Builds the format once from the user locale and caches it in the static field, so later
     * calls get the same instance.
     */
    private static NumberFormat getUserFormat() {
        NumberFormat userFormat = NumberFormatter.userFormat;

        if (userFormat == null) {
            userFormat = NumberFormat.getInstance(getUserLocale());
        }

        NumberFormatter.userFormat = userFormat;

        return userFormat;
    }

    /**
     * The app component is asked only while the cache is empty; the first result is kept for every
     * later call in the process.
     */
    private static Locale getUserLocale() {
        Locale current = userLocale;
        if (current == null) {
            current = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getLocale();
        }

        userLocale = current;

        return current;
    }

    /**
     * Negative values use the framework red, positive ones the green resource loaded on first
     * need, and zero or NaN black.
     */
    private static int colorForValue( double pVal )
    {
        if( pVal < 0 )
            return Color.RED;
        else if( pVal > 0 )
        {
            if (greenColor == 0) {
                greenColor = ColorCompat.getColor(ApplicationBase.getAppContext(),
                        R.color.realtime_push_color_green_end);
            }
            return greenColor;
        }
        else
            return Color.BLACK;
    }


    /**
     * A true flag gives two decimals for types 8 and 4; false gives three for 8 and four for 4;
     * every other type gets two.
     */
    private static String patternFor( int pType, boolean isWide )
    {
        String temp = "%.2f";
        switch( pType )
        {
            case 8:
                temp = isWide ? "%.2f" : "%.3f";
                break;
            case 4:
                temp = isWide ? "%.2f" : "%.4f";
                break;
        }

        return temp;
    }

    /**
     * Wide digits differ from two only for type 8 (three) and narrow digits only for type 4
     * (four), so type 4 on the wide path and type 8 on the narrow path both use two.
     */
    private static int getWideDigits( int pType )
    {
        int digitsInt = 2;
        switch( pType )
        {
            case 8:
                digitsInt = 3;
                break;
        }

        return digitsInt;
    }
    private static int getNarrowDigits( int pType )
    {
        int digitsInt = 2;
        switch( pType )
        {
            case 4:
                digitsInt = 4;
                break;
        }
        return digitsInt;
    }

    /**
     * Passing 2 to getNarrowDigits always yields two decimals; used for Integer.MIN_VALUE.
     */
    private static void setDefaultDigits() {
        setFractionDigits(getNarrowDigits(2));
    }

    private static void setDigitsFor( int pType, boolean isWide )
    {
        setFractionDigits(isWide ? getWideDigits(pType) : getNarrowDigits(pType));
    }

    private static void setDigitsForType( int pType )
    {
        setFractionDigits(getNarrowDigits(pType));
    }

    /**
     * Two-decimal formatting via formatValueColor, so 1234.5 prints with DecimalFormat grouping,
     * e.g. "1,234.50" under a US default locale.
     */
    public static String formatValue( double pVal )
    {
        return formatValueWithColor(Integer.MIN_VALUE, pVal).getFirst();
    }

    public static Pair2<String,Integer> formatValueWithColor( int pType, double pVal )
    {
        return formatValueColor(pType, pVal, false);
    }

    public static void setPlainValue(TextView textView, double value) {
        setValueTextAndColor(textView, Integer.MIN_VALUE, false, value, false);
    }

    public static void setValueWithFlag(TextView valueTextView, double amount, boolean isWideFormat) {
        // The boolean is passed as the color switch, not as a width option; the text is always two
        // decimals.
        setValueTextAndColor(valueTextView, Integer.MIN_VALUE, false, amount, isWideFormat);
    }

    /**
     * Same pattern rules as formatWithLocale with no narrow flag and no prefix, in the default
     * locale; formatWithUserLocale differs only in its locale.
     */
    public static String formatDefaultLocale(int type, double value) {
        return formatWithDefaultLocale(type, value, false, null);
    }

    private static String formatWithDefaultLocale(int type, double value, boolean narrow, String prefix) {
        return formatWithLocale(type, value, Locale.getDefault(), narrow, prefix);
    }

    public static String formatWithUserLocale(final int type, double value) {
        return formatWithUserLocaleFull(type, value, false, null);
    }

    private static String formatWithUserLocaleFull(final int type, double value, boolean narrow, String prefix) {
        return formatWithLocale(type, value, getUserLocale(), narrow, prefix);
    }

    public static void setPercentTextColored(TextView pTextView, int pType, double pVal) {
        setPercentText(pTextView, pType, pVal, true);
    }

    public static void setPercentTextFlag(TextView pTextView, int pType, double pVal, boolean pIsWide) {
        // Forwards pIsWide to setValueFull as the digit choice, with no color and with the percent
        // suffix.
        setValueWithSuffix(pTextView, pType, pVal, pIsWide, null);
    }

    public static void setValueWithSuffix(TextView textView, int type, double value, boolean isWide, String prefix) {
        // A non-empty prefix is used as the format pattern, as described for setValueFull.
        setValueFull(textView, type, isWide, value, false, prefix, true);
    }
}
