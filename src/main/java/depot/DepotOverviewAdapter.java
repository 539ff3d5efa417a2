/*
 * Shows app depots followed by web depots as one RecyclerView list. The setters insert a title
 * item at the head of each list, and when a list has nothing else they also add a registration
 * caption item, so every non-null list spans at least two rows. Positions below the app list size
 * map to app depots, and the rest, offset by that size, map to web depots. The first row of each
 * list uses the header layout. Binding sets the holder's depot and then hands the holder to each
 * delegate binder that accepts it.
 */
package depot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;

import app.depot.ui.DepotBaseViewHolder;
import app.depot.ui.DepotTitleViewHolder;
import app.depot.ui.DepotViewHolder;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;

import depot.adapter.DepotViewHolderBinder;
import depot.adapter.NameViewHolderBinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DepotOverviewAdapter extends RecyclerView.Adapter<DepotBaseViewHolder> {

    /**
     * -1 means no row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private List<Depot> appDepots;
    private List<Depot> webDepots;
    private final List<ViewHolderCallbacks> delegates = new ArrayList<>();
    private DialogListener dialogListener;
    private DepotClickListener clickListener;

    @Inject
    public DepotOverviewAdapter() {
        // Binders run in insertion order, and the depot binder receives this adapter.
        delegates.add(new DepotViewHolderBinder(this));
        delegates.add(new NameViewHolderBinder());
    }

    /**
     * Example: with 3 app depots and 2 web depots, position 4 gives web position 1. A position
     * past both lists, or past the app list when there are no web depots, throws.
     */
    private Depot getDepotAt(int position) {
        if (appDepots != null && position < appDepots.size()) {
            return appDepots.get(position);
        } else if (webDepots != null) {
            int webPosition = position - (appDepots != null ? appDepots.size() : 0);
            if (webPosition < webDepots.size()) {
                return webDepots.get(webPosition);
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(DepotBaseViewHolder holder, int position) {
        // The depot is stored on the holder before any delegate binds it.
        holder.depot = getDepotAt(position);

        for (ViewHolderCallbacks delegate : delegates) {
            if (delegate.acceptsViewHolder(holder)) {
                delegate.bindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        int appDepotCount = appDepots != null ? appDepots.size() : 0;
        int webDepotCount = webDepots != null ? webDepots.size() : 0;

        return appDepotCount + webDepotCount;
    }

    @Override
    public int getItemViewType(int type) {
        int position = type;
        if (appDepots != null && position < appDepots.size()) {
            return type == 0 ? R.layout.depot_overview_list_header : R.layout.depot_overview_list_item;
        } else if (webDepots != null) {
            position = position - (appDepots != null ? appDepots.size() : 0);
            return position == 0 ? R.layout.depot_overview_list_header : R.layout.depot_overview_list_item;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public DepotBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // The layout resource id doubles as the view type, so it is inflated directly.
        if (viewType == R.layout.depot_overview_list_item) {
            return new DepotViewHolder(inflater.inflate(viewType, viewGroup, false));
        } else if (viewType == R.layout.depot_overview_list_header) {
            return new DepotTitleViewHolder(inflater.inflate(viewType, viewGroup, false));
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public void setAppDepots(Context context, List<Depot> depots) {

        // The caller's list is changed in place, with the title going to index 0. After that
        // insert, a size of 1 means an empty list was passed, and the registration caption is
        // added. A null list leaves this section out of the item count.
        if (depots != null) {
            depots.add(0, Depot.builder()
                    .type(Integer.MAX_VALUE)
                    .name(context.getString(R.string.fragment_depot_overview_app_depot_category_title))
                    .build());

            if (depots.size() == 1) {
                depots.add(Depot.builder()
                        .type(Integer.MIN_VALUE)
                        .name(context.getString(R.string.fragment_depot_overview_app_depot_registration_item_caption))
                        .build());
            }
        }

        this.appDepots = depots;
    }

    public void setWebDepots(Context context, List<Depot> depots) {

        // The web section follows the same scheme with its own title and caption strings, and it
        // is counted after the app section.
        if (depots != null) {
            depots.add(0, Depot.builder()
                    .type(Integer.MAX_VALUE)
                    .name(context.getString(R.string.fragment_depot_overview_web_depot_category_title))
                    .build());

            if (depots.size() == 1) {
                depots.add(Depot.builder()
                        .type(Integer.MAX_VALUE)
                        .name(context.getString(R.string.fragment_depot_overview_web_depot_registration_item_caption))
                        .build());
            }
        }

        this.webDepots = depots;
    }

    public DepotClickListener getClickListener() {
        return clickListener;
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setClickListener(DepotClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface DepotClickListener {
        void onDepotSelected(Depot depot);
    }

    public interface DialogListener {
        void onDialogAction(boolean goToLogin);
    }
}
