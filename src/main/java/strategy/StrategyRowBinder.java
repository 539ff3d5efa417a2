/*
 * Fills a strategy row's three text views from the TableInfo held by the row's view holder,
 * looking up the keys "strategy", "signal" and "date". acceptsViewHolder accepts only
 * StrategyViewHolder, and bindViewHolder casts the holder on that basis.
 */
package strategy;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;
import app.core.NumberFormatter;
import strategylist.StrategyViewHolder;
import app.market.KeyValueLookup;

import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

public class StrategyRowBinder implements ViewHolderCallbacks {

    private void bindText(TextView tv, TableInfo info, String key) {
        KeyValue pair = KeyValueLookup.findValue(info, key);
        // When the key is missing, the view keeps whatever text it had before. A present but empty
        // value clears the view instead.
        if(pair != null) {
            String txt = pair.value();
            if(!TextUtils.isEmpty(txt))  {
                tv.setText(txt);
                NumberFormatter.setSignColor(tv);
            }
            else {
                tv.setText("");
            }
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        StrategyViewHolder strategyHolder = (StrategyViewHolder) holder;
        TableInfo info = strategyHolder.tableInfo;
        // With no TableInfo, none of the three views is touched.
        if(info != null) {
            bindText(strategyHolder.strategyView, info, "strategy");
            bindText(strategyHolder.signalView, info, "signal");
            bindText(strategyHolder.dateView, info, "date");
        }
    }

    @Override
    public boolean acceptsViewHolder(RecyclerView.ViewHolder holder) {
        return holder instanceof StrategyViewHolder;
    }
}
