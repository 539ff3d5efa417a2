/*
 * Header row of a depot group. It caches its text view once, and its type field carries the group
 * last assigned from outside, null until then.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.DepotInstrumentGroup;

/**
 * Header row of a group of depot positions.
 */
public class NameViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public DepotInstrumentGroup type;

    public NameViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_header);
    }
}
