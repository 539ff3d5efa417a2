/*
 * Fills one analyst row of a RecyclerView. acceptsViewHolder claims AnalystRowHolder instances,
 * and bindViewHolder looks up five values by fixed keys in the holder's TableInfo and copies them
 * into the matching text views.
 */
package table;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import app.core.NumberFormatter;

import app.base.ViewHolderCallbacks;

import app.market.KeyValueLookup;

import analyst.AnalystRowHolder;

public class AnalystRatingDelegate implements ViewHolderCallbacks {

    /**
     * A value of 0 leaves the row's default styling; any other colour is applied to the analyst
     * cell in bindViewHolder, and the card foreground is removed.
     */
    private int textColor;


    public AnalystRatingDelegate(int textColor) {
        this.textColor = textColor;
    }


    /**
     * A missing key leaves the cell as it was, so a recycled view can keep earlier text. An empty
     * value clears the cell, and a non-empty one is set and then coloured by NumberFormatter
     * according to its sign.
     */
    private void bindCell(TextView cellView, final TableInfo tableInfo, final String key) {
        KeyValue value = KeyValueLookup.findValue(tableInfo, key);

        if (value != null) {
            String text = value.value();

            if (!TextUtils.isEmpty(text)) {
                cellView.setText(text);
                NumberFormatter.setSignColor(cellView);
            } else {
                cellView.setText("");
            }
        }
    }


    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final AnalystRowHolder analystRowHolder = (AnalystRowHolder) viewHolder;
        final TableInfo row = analystRowHolder.tableInfo;

        // Without a TableInfo nothing is bound, and the views keep their previous content.
        if (row != null) {
            if (textColor != 0) {
                analystRowHolder.analyst.setTextColor(textColor);
                analystRowHolder.card.setForeground(null);
            }

            bindCell(analystRowHolder.analyst, row, "analyst");
            bindCell(analystRowHolder.price, row, "price");
            bindCell(analystRowHolder.rating, row, "rating");
            bindCell(analystRowHolder.absolute, row, "absolute");
            bindCell(analystRowHolder.date, row, "date");
        }
    }


    @Override
    public boolean acceptsViewHolder(final RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof AnalystRowHolder;
    }
}
