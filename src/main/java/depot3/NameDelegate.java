/*
 * Binds a name row by writing the name of the holder's type into its name view; only
 * NameViewHolder instances are accepted, and the cast in bindViewHolder relies on that check.
 */
package depot3;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;

import viewholder.NameViewHolder;

public class NameDelegate implements ViewHolderCallbacks {

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            NameViewHolder holder = ((NameViewHolder) viewHolder);
            holder.nameView.setText(holder.type.name());
        }

        @Override
        public boolean acceptsViewHolder(RecyclerView.ViewHolder viewHolder) {
            return viewHolder instanceof NameViewHolder;
        }
}
