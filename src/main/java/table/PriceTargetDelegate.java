/*
 * Binds the price-target block. bindViewHolder passes the holder's TableInfo values to bindRows,
 * which writes each entry either into one of four label/value row pairs or into the header. The
 * choice depends on the entry's list position and on which of key, value and extra are set. The
 * header text comes from a string resource formatted with the extra.
 */
package table;

import static de.oblefen.net.common.ApplicationBase.getAppContext;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.share.R;

import java.util.List;
import java.util.Locale;

import app.base.ViewHolderCallbacks;

import analyst.PriceTargetHolder;

/**
 * <p/>
 * Delegate for <b>price_target</b> only.
 * The first four entries with key and value fill the rows, an entry without
 * key or value but with an extra fills the header.
 */
public class PriceTargetDelegate implements ViewHolderCallbacks {

    /**
     * The application instance, used only to format the header string.
     */
    private Context context = ApplicationBase.getInstance(getAppContext());


    /**
     * The switch uses the entry's index in the whole list, not a count of row entries, so null or
     * header entries shift the rows. For [header, a, b, c, d], entry a lands in the median-target
     * row, and d, at index 4, matches no case and is dropped.
     */
    private void bindRows(final List<KeyValue> values, PriceTargetHolder priceTargetHolder) {
        for (int col = 0; col < values.size(); col++) {
            final KeyValue value = values.get(col);
            if (value != null) {
                final String key = value.key();
                final String number = value.value();
                final String currency = value.extra();
                // The displayed value is the number followed by a space and the extra when there
                // is one. "12.5" with "EUR" gives "12.5 EUR", and with no extra just "12.5"; no
                // number gives "" whatever the extra.
                final String val = TextUtils.isEmpty(number) ? ""
                        : number + (TextUtils.isEmpty(value.extra()) ? "" : " " + value.extra());
                // An entry needs both a key and a displayable value to fill a row; failing that, a
                // non-empty extra makes it the header, so an entry with a key and an extra but no
                // number still sets the header.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                    switch (col) {
                        case 0: {
                            priceTargetHolder.labelBrokers.setText(key);
                            priceTargetHolder.valueBrokers.setText(val);
                            break;
                        }
                        case 1: {
                            priceTargetHolder.labelMedianTarget.setText(key);
                            priceTargetHolder.valueMedianTarget.setText(val);

                            break;
                        }
                        case 2: {
                            priceTargetHolder.labelHighestTarget.setText(key);
                            priceTargetHolder.valueHighestTarget.setText(val);

                            break;
                        }
                        case 3: {
                            priceTargetHolder.labelLowestTarget.setText(key);
                            priceTargetHolder.valueLowestTarget.setText(val);

                            break;
                        }
                    }
                } else if (!TextUtils.isEmpty(currency)) {
                    // When several header entries exist, the last one wins, since each overwrites
                    // the label; the text is upper-cased in the device's default locale.
                    priceTargetHolder.labelHeader.setText(context.getString(
                            R.string.activity_share_detail_price_target_summary_label, currency
                    ).toUpperCase(Locale.getDefault()));
                }
            }
        }
    }


    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final PriceTargetHolder priceTargetHolder = (PriceTargetHolder) viewHolder;
        final TableInfo row = priceTargetHolder.tableInfo;

        // Null or empty values bind nothing, and fields not written in bindRows keep whatever a
        // recycled holder showed.
        if (row != null && row.values() != null && row.values().size() > 0) {
            bindRows(row.values(), priceTargetHolder);
        }
    }


    @Override
    public boolean acceptsViewHolder(final RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof PriceTargetHolder;
    }
}
