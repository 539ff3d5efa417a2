/*
 * Fills a LimitViewHolder from the Limit already stored on it. It sets the name, a comparison text
 * built from the comparator and the threshold, an optional state badge, and two click handlers.
 */
package app.binders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.Limit;

import app.base.ViewHolderCallbacks;
import app.core.NumberFormatter;
import app.limit.LimitAdapter;
import app.limits.LimitsManager;
import compat.ColorCompat;

import java.util.Collections;

import ui.limits.LimitViewHolder;

/**
 * Binds one limit row: name, comparison with the threshold, state badge, and the row and
 * settings clicks that go to the adapter's listeners.
 */
public class LimitBaseBinder implements ViewHolderCallbacks {

    private final LimitAdapter adapter;

    public LimitBaseBinder(LimitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds only for holders that acceptsViewHolder accepts; any other holder throws
        // ClassCastException.
        final LimitViewHolder holder = (LimitViewHolder) viewHolder;
        final Limit limit = holder.limit;
        // With no limit the holder is left untouched, so a recycled row keeps the texts and
        // listeners from its previous binding.
        if (limit == null) {
            return;
        }
        holder.limitName.setText(limit.name());
        // Only "lessThan" gives "< "; any other comparator, null included, gives "> ".
        String sign = "lessThan".equals(limit.comparator()) ? "< " : "> ";
        holder.compareText.setText(sign + NumberFormatter.format2Decimals(limit.threshold()));

        int badge = LimitsManager.badgeFor(Collections.singletonList(limit));
        // A badge of -1 means none; INVISIBLE rather than GONE keeps the icon's space in the
        // layout.
        if (badge != -1) {
            holder.stateIcon.setImageDrawable(ColorCompat.getTintedDrawable(holder.stateIcon.getContext(), badge));
            holder.stateIcon.setVisibility(View.VISIBLE);
        } else {
            holder.stateIcon.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Listeners are fetched at click time, not at bind time, so one set after binding
            // still takes effect and a missing one makes the click do nothing.
            LimitAdapter.ClickListener listener = adapter.getClickListener();
            if (listener != null) {
                listener.onClick(limit);
            }
        });
        holder.settingsIcon.setOnClickListener(v -> {
            LimitAdapter.ActionListener listener = adapter.getActionListener();
            if (listener != null) {
                listener.onAction(v, limit);
            }
        });
    }

    @Override
    public boolean acceptsViewHolder(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof LimitViewHolder;
    }
}
