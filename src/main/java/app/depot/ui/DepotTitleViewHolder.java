package app.depot.ui;

import android.view.View;
import android.widget.TextView;

import de.oblefen.net.common.R;

/**
 * The title row of a group of the depot overview.
 */
public class DepotTitleViewHolder extends DepotBaseViewHolder {

    public final TextView depotTitle;

    public DepotTitleViewHolder(View itemView) {
        super(itemView);
        depotTitle = itemView.findViewById(R.id.tv_depot_title);
    }
}
