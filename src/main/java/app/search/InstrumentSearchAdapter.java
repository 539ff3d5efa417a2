/*
 * Binds rows of instrument search results, showing a name and a secondary identifier on each row.
 * It plugs into InstrumentListAdapter2 by supplying the row view holder and the item binding. Its
 * quote binding leaves the row unchanged, so live quote updates from RealtimeQuoteManager never
 * alter these rows. Each header recomputation also resets the selected position to -1.
 */
package app.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.instrumentlist.InstrumentListAdapter2;
import app.instrumentlist.InstrumentViewHolder;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;

import javax.inject.Inject;

public class InstrumentSearchAdapter extends InstrumentListAdapter2<InstrumentSearchAdapter.SearchViewHolder> {

    /**
     * Clears the selection whenever headers are recomputed, because a stored position may no
     * longer point at the same row once the list is rebuilt.
     */
    @Override
    protected void recomputeHeaders() {
        super.recomputeHeaders();
        selectedPosition = -1;
    }

    @Override
    protected SearchViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_list_item_search, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * Search rows show no price, so incoming quotes are deliberately ignored.
     */
    @Override
    protected void bindQuote(SearchViewHolder holder, IQuoteInfo value, boolean topFiveRelated) {
        // do nothing
    }

    @Override
    protected void bindItem(SearchViewHolder holder, Instrument group, BaseData instrument, boolean topFiveRelated, int position) {
        String name = instrument.name();
        String identifier = instrument.identifier();
        String isin = instrument.isin();
        // fall back to the ISIN when the identifier is missing or just repeats the name
        if (TextUtils.isEmpty(identifier) || identifier.equals(name)) {
            // When the identifier equals the name and the ISIN is empty, the identifier line is
            // set to an empty string.
            identifier = !TextUtils.isEmpty(isin) ? isin : "";
        }
        holder.nameText.setText(name);
        applyNameColor(holder.nameText, topFiveRelated);
        holder.identifierText.setText(identifier);
        // The base adapter decides clickability from topFiveRelated and keeps group and position
        // for the click.
        bindClickable(topFiveRelated, holder.container, group, position);
    }

    @Inject
    public InstrumentSearchAdapter(RealtimeQuoteManager mRealtimeQuoteManager, Activity activity) {
        super(mRealtimeQuoteManager, activity);
    }

    /**
     * Looks up the row's container and both text views once per inflated row. The casts require
     * those ids in instrument_list_item_search to be a RelativeLayout and two TextViews.
     */
    class SearchViewHolder extends InstrumentViewHolder {

        public RelativeLayout container;

        public TextView nameText;
        public TextView identifierText;

        public SearchViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.cv_container);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            identifierText = (TextView) itemView.findViewById(R.id.tv_identifier);
        }
    }
}
