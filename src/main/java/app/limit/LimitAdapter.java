/*
 * RecyclerView adapter that shows each limit as a row followed by one footer row, using layout
 * resource ids as view types. Binding first sets the holder's limit for row positions, then runs
 * each registered binder that accepts the holder. The click and action listeners are stored here
 * and exposed through getters for other code to read.
 */
package app.limit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Limit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.base.ViewHolderCallbacks;
import app.binders.LimitBaseBinder;
import app.binders.LimitsFooterBinder;

import ui.limits.BaseLimitViewHolder;
import ui.limits.LimitViewHolder;
import ui.limits.PlainLimitViewHolder;

/**
 * Adapter that shows the limits followed by a footer.
 */
public class LimitAdapter
  extends RecyclerView.Adapter<BaseLimitViewHolder> {

  private ClickListener clickListener;
  private ActionListener actionListener;
  private List<Limit> limits;
  private List<ViewHolderCallbacks> binders = new ArrayList<>();

  @Inject
  public LimitAdapter() {
    // Binders run in the order they are added here.
    binders.add(new LimitBaseBinder(this));
    binders.add(new LimitsFooterBinder());
  }

  @Override
  public void onBindViewHolder(final BaseLimitViewHolder holder, final int position) {

    // Set data
    if (limits != null && limits.size() > 0 && position < limits.size()) {
      // At the footer position nothing is assigned, so the holder's limit is left as it was.
      holder.limit = limits.get(position);
    }

    // Apply items
    for (ViewHolderCallbacks binder : binders) {
      if (binder.acceptsViewHolder(holder)) {
        binder.bindViewHolder(holder, position);
      }
    }
  }

  @Override
  public BaseLimitViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The view type is the layout id itself, so it is inflated directly. Any other type throws.
    if (type == R.layout.limit_overview_item) {
      return new LimitViewHolder(inflater.inflate(type, parent, false));
    } else if (type == R.layout.limit_overview_footer) {
      return new PlainLimitViewHolder(inflater.inflate(type, parent, false));
    }
    throw new UnsupportedOperationException();
  }

  public void removeLimit(Limit limit) {
    // Removes the limit by equals and refreshes even when nothing matched. Removing the last limit
    // drops the count to 0, so the footer disappears too.
    if (limits != null && limits.size() > 0) {
      this.limits.remove(limit);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int pos) {
    // With three limits, positions 0 to 2 are rows and position 3 is the footer.
    if (limits != null && pos < limits.size()) {
      return R.layout.limit_overview_item;
    }
    return R.layout.limit_overview_footer;
  }

  public ClickListener getClickListener() {
    return clickListener;
  }

  public ActionListener getActionListener() {
    return actionListener;
  }

  @Override
  public int getItemCount() {
    // Three limits give 4 items, counting the footer. A null or empty list gives 0, so no footer
    // is shown either.
    return limits != null && limits.size() > 0 ? limits.size() + 1 : 0;
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setLimits(List<Limit> limits) {
    // Does not notify the adapter, so callers call notifyDataSetChanged afterwards. The list is
    // kept by reference, and removeLimit removes from that same list.
    this.limits = limits;
  }

  public void setActionListener(ActionListener actionListener) {
    this.actionListener = actionListener;
  }

  public interface ActionListener {

    void onAction(View anchorView, Limit limit);

  }

  public interface ClickListener {
    void onClick(Limit limit);
  }

}
