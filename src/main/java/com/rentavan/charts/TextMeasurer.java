package com.rentavan.charts;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

/**
 * Reusable helper to measure text, caching the last result. Adds a buffer of two pixels
 * to the measured width.
 */
class TextMeasurer {

    /**
     * One Paint is reused for every call; it always holds the size and typeface of the last
     * uncached measurement.
     */
    private final Paint paint = new Paint();

    private String cachedText;
    private float cachedTextSize;
    private Typeface cachedTypeface;
    private float cachedWidth, cachedHeight;

    /**
     * Updates the given {@link PointF} with the text's width and height.
     * If called subsequently without any text, textSize or Typeface changes, it simply returns
     * the already cached values instead of updating paint and measuring text.
     * @param out the {@link PointF} instance whose x and y values need to be updated.
     * @param text the piece of text to measure.
     * @param textSize the text size.
     * @param typeface the typeface of the text.
     * @param chartContext the {@link ChartContext} to obtain dimension info from.
     */
    void measure(PointF out, String text, float textSize, Typeface typeface, ChartContext chartContext) {
        // A cache hit needs text, size and typeface all unchanged. Only one entry is kept, so
        // alternating texts re-measure each time.
        if (text.equals(cachedText) && textSize == cachedTextSize && typeface.equals(cachedTypeface)) {
            out.x = cachedWidth;
            out.y = cachedHeight;
            return;
        }
        final DisplayMetrics displayMetrics = chartContext.getResources().getDisplayMetrics();
        // textSize is in scaled pixels; multiplying by scaledDensity gives pixels, e.g. 12 at a
        // density of 2.0 gives 24.
        paint.setTextSize(textSize * displayMetrics.scaledDensity);
        paint.setTypeface(typeface);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        out.x = measureTextWidth(text, paint);
        // Height is one line's top-to-bottom font extent, rounded up.
        out.y = (float)Math.ceil(fontMetrics.bottom - fontMetrics.top);

        cachedText = text;
        cachedTextSize = textSize;
        cachedTypeface = typeface;
        cachedWidth = out.x;
        cachedHeight = out.y;
    }

    /**
     * Updates the given {@link PointF} with the text's width and height; inspects for multiple lines.
     * If called subsequently without any text, textSize or Typeface changes, it simply returns
     * the already cached values instead of updating paint and measuring text.
     * @param out the {@link PointF} instance whose x and y values need to be updated.
     * @param text the piece of text to measure.
     * @param textSize the text size.
     * @param typeface the typeface of the text.
     * @param chartContext the {@link ChartContext} to obtain dimension info from.
     */
    void measureMultiLine(PointF out, String text, float textSize, Typeface typeface, ChartContext chartContext) {
        measure(out, text, textSize, typeface, chartContext);
        // Single-line height times the line count; empty text gives a height of 0.
        out.y *= countLines(text);
    }

    private int countLines(String text) {
        String[] lineStrings = null;
        if (text != null && text.length() > 0) {
            // A limit of -1 keeps trailing empty strings, so a trailing newline counts as an extra
            // line.
            lineStrings = text.split("\n", -1);
        }
        return lineStrings != null ? lineStrings.length : 0;
    }

    /**
     * Width is the widest line plus 2, rounded up: lines of 10.3 and 8 give 13.
     */
    private float measureTextWidth(String text, Paint paint) {
        float textWidth;
        // only split the text when it has more than one line
        if (text.contains("\n")) {
            // This split drops trailing empty lines, which have no width anyway.
            String[] lineStrings = text.split("\n");
            textWidth = 0;
            for (String lineString : lineStrings) {
                if (paint.measureText(lineString) > textWidth) {
                    textWidth = paint.measureText(lineString);
                }
            }
        } else {
            textWidth = paint.measureText(text);
        }
        // adds a buffer of two pixels and rounds up
        return (float)Math.ceil(textWidth + 2);
    }

}
