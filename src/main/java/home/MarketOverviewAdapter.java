/*
 * Extends the instrument card adapter with group header rows that show the group's name and a
 * "more" view. findGroupForPosition maps an adapter position to a pair whose first element indexes
 * groups, and both header binding and clicks resolve their group that way. A click on the more
 * view is passed to the registered OnGroupClickListener.
 */
package home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.instrumentlist.InstrumentCardAdapter;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.home.R;

import javax.inject.Inject;

public class MarketOverviewAdapter extends InstrumentCardAdapter {

    public interface OnGroupClickListener {

        void onGroupClick(InstrumentGroup group);

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView moreView;

        public HeaderViewHolder(View rootView) {
            super(rootView);

            titleView = rootView.findViewById(R.id.tv_header);

            moreView = rootView.findViewById(R.id.tv_more);
        }

    }

    private OnGroupClickListener listener;

    /**
     * The position is read at click time rather than captured at bind time, so the group stays
     * correct after rows above shift; with no listener the click is ignored.
     */
    private void onMoreClicked(HeaderViewHolder item, View view) {
        if (listener != null) {
            int pos = item.getAdapterPosition();
            InstrumentGroup group = groups.get(findGroupForPosition(pos).getFirst());

            listener.onGroupClick(group);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(View headerView) {
        return new HeaderViewHolder(headerView);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        setFullSpan(headerHolder);

        InstrumentGroup group = groups.get(findGroupForPosition(position).getFirst().intValue());

        headerHolder.titleView.setText(group.name());

        // A new listener is set on each bind, replacing the one left from the holder's previous
        // row.
        headerHolder.moreView.setOnClickListener((view) -> {
            onMoreClicked(headerHolder, view);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type, headers included, first ensures the ad view controller from the
        // parent's context.
        ensureAdViewController(parent.getContext());

        // view type 1 is the group header
        if (viewType == 1) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View headerView = layoutInflater.inflate(R.layout.instrument_list_header_marketoverview, parent, false);

            return createHeaderViewHolder(headerView);
        }

        // Any other view type is built by the base adapter's createItemViewHolder.
        return createItemViewHolder(parent, viewType);
    }

    @Inject
    public MarketOverviewAdapter(RealtimeQuoteManager quoteManager, Activity activity) {
        super(quoteManager, activity);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

}
