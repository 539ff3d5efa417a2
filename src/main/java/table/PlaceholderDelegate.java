/*
 * Claims AnalystPlaceholderHolder rows and binds nothing, so these rows show their layout exactly
 * as inflated.
 */
package table;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;

import analyst.AnalystPlaceholderHolder;

public class PlaceholderDelegate implements ViewHolderCallbacks {

    /**
     * No state is touched here, so recycled placeholder views are left as they are.
     */
    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

    }


    @Override
    public boolean acceptsViewHolder(final RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof AnalystPlaceholderHolder;
    }
}
