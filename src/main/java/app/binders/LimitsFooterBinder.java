package app.binders;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;

import ui.limits.PlainLimitViewHolder;

/**
 * The footer below the limits is an empty spacer that keeps the last row clear of the add
 * button, so it takes no click and shows no limit.
 */
public class LimitsFooterBinder implements ViewHolderCallbacks {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.itemView.setOnClickListener(null);
    }

    @Override
    public boolean acceptsViewHolder(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof PlainLimitViewHolder;
    }
}
