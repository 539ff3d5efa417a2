/*
 * Row holder that finds the depot name text and the watch icon once, in the constructor, so
 * binding code reuses these views for each recycled row.
 */
package app.depot.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.oblefen.net.common.R;

/**
 * A depot or watchlist row of the depot overview.
 */
public class DepotViewHolder extends DepotBaseViewHolder {

    public final TextView depotName;
    public final ImageView watchIcon;

    public DepotViewHolder(View itemView) {
        super(itemView);
        depotName = itemView.findViewById(R.id.tv_depot_name);
        watchIcon = itemView.findViewById(R.id.iv_watch_icon);
    }
}
