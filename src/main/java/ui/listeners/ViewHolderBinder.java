package ui.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderBinder {

  /**
   *
   * @param holder Holder to be bound.
   * @param parent Holder's parent ViewGroup.
   * @param data Data associated with this holder.
   */
  void bind(RecyclerView.ViewHolder holder, ViewGroup parent, Object data, boolean isScrolling);

}
