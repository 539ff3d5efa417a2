/*
 * Turns instruments into list rows: each row is a card that shows the instrument's name, its
 * identifier, a percentage and click targets. createItemViewHolder inflates the card layout, and
 * the InstrumentViewHolder looks up the card's views once. bindItem then fills those cached views
 * from the BaseData and Instrument it receives. The percentage comes from a "percent" entry in the
 * instrument's facts, and the click wiring depends on whether the layout has a chart image.
 */
package overview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.NumberFormatter;
import app.instrumentlist.InstrumentListAdapter2;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import java.util.List;

import javax.inject.Inject;

public class InstrumentListAdapter extends InstrumentListAdapter2<InstrumentListAdapter.InstrumentViewHolder> {

    @Inject
    public InstrumentListAdapter(RealtimeQuoteManager quoteManager, Activity activity) {
        super(quoteManager, activity);
    }

    @Override
    protected InstrumentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, while leaving the parent to add the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(de.oblefen.net.fond.R.layout.instrument_list_item_fond, parent, false);
        return new InstrumentViewHolder(v);
    }

    @Override
    protected void bindItem(InstrumentViewHolder holder, Instrument item, BaseData baseData, boolean pagerActive, int absoluteAdapterPosition) {
        holder.name.setText(baseData.name());
        applyNameColor(holder.name, pagerActive);
        applySelectionBackground(holder.container, absoluteAdapterPosition);
        holder.identifier.setText(baseData.identifier());

        // The percentage is taken from the first facts table of the instrument
        String percentage = null;
        // Each step is null-guarded, so a null item, null or empty facts, or a table without
        // values all leave percentage null and the field hidden. For example, if the first table
        // holds [{ident "volume", value "10"}, {ident "percent", value "+1.2%"}], the loop picks
        // "+1.2%".
        List<TableInfo> tableInfos = item != null ? item.facts() : null;
        TableInfo tableInfo = tableInfos != null && tableInfos.size() > 0 ? tableInfos.get(0) : null;
        List<KeyValue> keyValues = tableInfo != null ? tableInfo.values() : null;
        if(keyValues != null) {
            for (KeyValue keyValue : keyValues) {
                // Entries with a null ident are skipped, and the first "percent" entry wins even
                // if later ones exist.
                if (keyValue.ident() != null && keyValue.ident().equals("percent")) {
                    percentage = keyValue.value();
                    break;
                }
            }
        }

        // Both branches set the visibility, so a holder bound earlier to an item with a percentage
        // does not keep it visible. INVISIBLE rather than GONE keeps the field's space, so the row
        // layout stays the same either way.
        if(percentage != null) {
            holder.percentage.setVisibility(View.VISIBLE);
            holder.percentage.setText(percentage);
            NumberFormatter.setSignColor(holder.percentage);
        }
        else {
            holder.percentage.setVisibility(View.INVISIBLE);
        }

        // findViewById returns null when the layout has no iv_chart view, which is what selects
        // the branch below.
        ImageView chartImage = holder.chart;
        // With a chart present, taps on the chart go to the item listener and taps on the card go
        // to the action listener. Without one, the card takes the taps.
        if (chartImage != null) {
            bindClickable(pagerActive, chartImage, item, absoluteAdapterPosition);
            bindActionClick(pagerActive, holder.container, item);
        }
        else {
            bindClickable(pagerActive, holder.container, item, absoluteAdapterPosition);
        }
    }

    @Override
    protected void bindQuote(InstrumentViewHolder holder, IQuoteInfo quoteInfo, boolean pagerActive) {
    }

    /**
     * Each view is looked up once when the holder is created. A field is null if the inflated
     * layout lacks that id.
     */
    public static class InstrumentViewHolder extends app.instrumentlist.InstrumentViewHolder {
        public CardView container;
        public TextView name;
        public TextView identifier;
        public TextView percentage;
        public ImageView chart;

        public InstrumentViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.cv_container);
            name = itemView.findViewById(R.id.tv_name);
            identifier = itemView.findViewById(R.id.tv_identifier);
            percentage = itemView.findViewById(R.id.tv_percentage);
            chart = itemView.findViewById(R.id.iv_chart);
        }
    }
}
