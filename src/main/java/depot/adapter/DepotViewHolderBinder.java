/*
 * Binds depot rows of the depot overview list: it sets the name, shows the watch icon for the
 * selected depot, colours the background by depot type and installs a click handler. The handler
 * asks the adapter for its listeners at click time, sending depots of type Integer.MAX_VALUE or
 * MIN_VALUE to the dialog listener and all others to the depot click listener.
 */
package depot.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import depot.DepotOverviewAdapter;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;

import app.base.ViewHolderCallbacks;

import app.depot.ui.DepotViewHolder;

import compat.ColorCompat;

public class DepotViewHolderBinder implements ViewHolderCallbacks {

    private final DepotOverviewAdapter callback;

    public DepotViewHolderBinder(DepotOverviewAdapter adapter) {
        callback = adapter;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int callback1) {

        // The cast expects acceptsViewHolder to have matched this holder; any other holder type
        // throws ClassCastException.
        DepotViewHolder vh = (DepotViewHolder) viewHolder;
        final Depot depot = vh.depot;

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DepotOverviewAdapter.DialogListener dialogListener = callback.getDialogListener();
                // With no dialog listener, these types fall through to the click branch, so a
                // MAX_VALUE depot is then passed to onDepotSelected.
                if (depot.type() == Integer.MAX_VALUE && dialogListener != null) {
                    dialogListener.onDialogAction(true);
                } else if (depot.type() == Integer.MIN_VALUE && dialogListener != null) {
                    dialogListener.onDialogAction(false);
                } else {
                    DepotOverviewAdapter.DepotClickListener clickListener = callback.getClickListener();
                    if (clickListener != null) {
                        clickListener.onDepotSelected(depot);
                    }
                }
            }
        });

        vh.depotName.setText(depot.name());
        // Shown when the depot id equals the adapter's getSelectedPosition value, e.g. id 7 with 7
        // selected; otherwise GONE, taking no space.
        vh.watchIcon.setVisibility(depot.id() == callback.getSelectedPosition() ? View.VISIBLE : View.GONE);

        // depot types 4 and 2 use the watchlist background
        int backgroundColorId = depot.type() == 4 || depot.type() == 2
                ? R.color.fragment_depot_overview_watchlist_background_color
                : R.color.fragment_depot_overview_depot_background_color;
        vh.itemView.setBackgroundColor(ColorCompat.getColor(vh.itemView.getContext(), backgroundColorId));
    }

    @Override
    public boolean acceptsViewHolder(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof DepotViewHolder;
    }
}
