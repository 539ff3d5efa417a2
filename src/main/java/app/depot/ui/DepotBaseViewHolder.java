package app.depot.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.Depot;

/**
 * A row of the depot overview, holding the depot it shows.
 */
public abstract class DepotBaseViewHolder extends RecyclerView.ViewHolder {

    public Depot depot;

    protected DepotBaseViewHolder(View itemView) {
        super(itemView);
    }
}
