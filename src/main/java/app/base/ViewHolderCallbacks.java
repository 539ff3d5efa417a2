/*
 * Accepts or rejects a RecyclerView holder and binds it at a position.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderCallbacks {
    void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position);
    boolean acceptsViewHolder(RecyclerView.ViewHolder holder);
}
