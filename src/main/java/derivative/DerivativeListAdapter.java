/*
 * Renders derivative instruments as cards in an instrument list. Each row shows the name, an
 * issuer and one performance-style figure taken from the instrument's first facts table, and gets
 * click handling that depends on whether the layout has a chart view. The base
 * InstrumentListAdapter2 drives binding: it calls createItemViewHolder to build rows and bindItem
 * with the instrument, its base data and a realtime flag. Group headers are switched off in the
 * constructor.
 */
package derivative;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.instrumentlist.InstrumentListAdapter2;
import app.instrumentlist.InstrumentViewHolder;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.derivative.R;

import java.util.List;

import javax.inject.Inject;

public class DerivativeListAdapter extends InstrumentListAdapter2<DerivativeListAdapter.DerivativeViewHolder> {

    /**
     * Holds the views of one derivative card; chartView is null when the inflated layout has no
     * iv_chart, which bindItem checks before binding clicks.
     */
    public static class DerivativeViewHolder extends InstrumentViewHolder {

        public CardView container;

        public TextView nameView;
        public TextView issuerView;
        public TextView performanceView;

        public ImageView chartView;

        public DerivativeViewHolder(View rootView) {
            super(rootView);

            container = rootView.findViewById(R.id.cv_container);

            nameView = rootView.findViewById(R.id.tv_name);
            issuerView = rootView.findViewById(R.id.tv_issuer);
            performanceView = rootView.findViewById(R.id.tv_performance);
            chartView = rootView.findViewById(R.id.iv_chart);
        }

    }

    @Inject
    public DerivativeListAdapter(RealtimeQuoteManager quoteManager, Activity activity) {
        super(quoteManager, activity);

        // Hides group headers in this list.
        headersHidden = true;
    }

    @Override
    protected DerivativeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        View rootView = layoutInflater.inflate(R.layout.instrument_list_item_derivative, parent, false);

        return new DerivativeViewHolder(rootView);
    }

    @Override
    protected void bindItem(DerivativeViewHolder holder, Instrument instrument, BaseData data, boolean realtime, int position) {
        holder.nameView.setText(data.name());
        // Name colour and selection background are set on every bind because a recycled holder
        // keeps whatever state its previous row left behind.
        applyNameColor(holder.nameView, realtime);
        applySelectionBackground(holder.container, position);

        // Both stay null unless the table supplies them; a null or empty value hides its view
        // below.
        String issuer = null;
        String performance = null;

        List<TableInfo> facts = null;
        List<KeyValue> tableValues = null;

        if (instrument != null) {
            facts = instrument.facts();
        }

        // Only the first facts table is read; an instrument with no facts, or with an empty list,
        // takes the hidden branch.
        if (facts != null && facts.size() > 0) {
            tableValues = facts.get(0).values();
        }

        // Without a table, the issuer and performance views are hidden.
        if (tableValues != null) {
            for (KeyValue item : tableValues) {
                String ident = item.ident();

                if (ident == null) {
                    continue;
                }

                if (ident.equals("issuer")) {
                    issuer = item.value();
                }
                else if (ident.equals("performance") || ident.equals("revenue") || ident.equals("volume")) {
                    // Performance, revenue and volume all fill the same view, and a later match
                    // overwrites an earlier one: for values [performance=+2%, volume=1200] the
                    // view shows 1200.
                    performance = item.value();
                }
            }

            if (!TextUtils.isEmpty(issuer)) {
                holder.issuerView.setVisibility(View.VISIBLE);
                holder.issuerView.setText(issuer);
            }
            else {
                // INVISIBLE rather than GONE keeps the view's space, so rows keep the same layout
                // whether or not a value exists.
                holder.issuerView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(performance)) {
                holder.performanceView.setVisibility(View.VISIBLE);
                holder.performanceView.setText(performance);
            }
            else {
                holder.performanceView.setVisibility(View.INVISIBLE);
            }
        }
        else {
            holder.issuerView.setVisibility(View.INVISIBLE);
            holder.performanceView.setVisibility(View.INVISIBLE);
        }

        ImageView chartView = holder.chartView;

        // With a chart view, the chart takes clicks and the card takes action clicks. Without one,
        // the whole card takes clicks.
        if (chartView != null) {
            bindClickable(realtime, chartView, instrument, position);

            bindActionClick(realtime, holder.container, instrument);
        }
        else {
            bindClickable(realtime, holder.container, instrument, position);
        }
    }

    @Override
    protected void bindQuote(DerivativeViewHolder holder, IQuoteInfo info, boolean withRealtime) {
    }

}
