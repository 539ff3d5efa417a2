/*
 * Binds depot title rows: bindViewHolder copies the holder's depot name into its title view, and
 * acceptsViewHolder claims just DepotTitleViewHolder instances, which that cast relies on.
 */
package depot.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;

import app.depot.ui.DepotTitleViewHolder;

public class NameViewHolderBinder implements ViewHolderCallbacks {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int callback) {
        DepotTitleViewHolder vh = (DepotTitleViewHolder) viewHolder;
        vh.depotTitle.setText(vh.depot.name());
    }

    @Override
    public boolean acceptsViewHolder(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof DepotTitleViewHolder;
    }
}
