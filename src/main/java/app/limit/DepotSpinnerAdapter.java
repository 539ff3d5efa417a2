/*
 * Spinner adapter that shows depot names. It keeps the depot list and a parallel label list in
 * step, so a selected position maps back to its Depot through getDepot. setDepots replaces both
 * lists and the adapter's own items together, and getItem reads from labels.
 */
package app.limit;

import android.content.Context;
import android.widget.ArrayAdapter;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;

import java.util.ArrayList;
import java.util.List;

public class DepotSpinnerAdapter extends ArrayAdapter<String>{

    private List<Depot> depots;
    private List<String> labels = new ArrayList<>();

    public DepotSpinnerAdapter(Context context) {
        super(context, R.layout.limit_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public Depot getDepot(int position) {
        // Returns null when no depots are set or the position is at or past the end. For example,
        // position 3 with three depots gives null.
        if (depots != null && position < depots.size()) {
            return depots.get(position);
        }
        return null;
    }

    public void setDepots(List<Depot> depots) {
        // A null list is ignored, so the previous depots and labels stay in place.
        if (depots != null) {
            this.depots = depots;
            clear();
            labels.clear();
            for (Depot d: this.depots) {
                labels.add(d.name());
                add(d.name());
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public String getItem(int position) {
        return labels.get(position);
    }
}
