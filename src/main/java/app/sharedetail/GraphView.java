/*
 * Draws a bar chart from plain views. setColumnData clears the row, finds the largest parsed
 * value, then adds one equally weighted cell per entry holding the value text, a bar scaled to
 * that maximum, and the key text. Values are parsed leniently, so unreadable text gives a
 * zero-height bar rather than an error.
 */
package app.sharedetail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.share.R;

import java.util.List;

/**
 * Column graph: one bar per entry, its height relative to the largest value, with the value above
 * and the key below the bar.
 */
public class GraphView extends LinearLayout {

    /**
     * Height in dp of the bar for the largest value. It is multiplied by the display density to
     * get pixels.
     */
    private static final int MAX_BAR_HEIGHT_DP = 120;

    public GraphView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static double parseValue(String value) {
        try {
            // A comma is taken as the decimal separator, so " 2,5 " parses to 2.5. Null or
            // unparsable text counts as 0.
            return value != null ? Double.parseDouble(value.replace(',', '.').trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Replaces the shown columns with one column per entry, in list order.
     */
    public void setColumnData(List<KeyValue> columns) {
        removeAllViews();
        // Because max starts at 0, if no value is above 0 every bar gets height 0 instead of
        // dividing by zero. The list and its entries must not be null.
        double max = 0;
        for (KeyValue column : columns) {
            max = Math.max(max, parseValue(column.value()));
        }
        float density = getResources().getDisplayMetrics().density;
        for (KeyValue column : columns) {
            double value = parseValue(column.value());
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

            TextView valueView = new TextView(getContext());
            valueView.setText(column.value());
            valueView.setGravity(Gravity.CENTER);
            cell.addView(valueView);

            View bar = new View(getContext());
            // Example: values 2 and 8 at density 2 give a max of 8 and bars of (int)(2/8*120*2) =
            // 60 px and 240 px.
            int height = max > 0 ? (int) (value / max * MAX_BAR_HEIGHT_DP * density) : 0;
            bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            cell.addView(bar, new LayoutParams((int) (24 * density), height));

            TextView keyView = new TextView(getContext());
            keyView.setText(column.key());
            keyView.setGravity(Gravity.CENTER);
            cell.addView(keyView);

            // Width 0 with weight 1 splits the row width equally among the cells.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
