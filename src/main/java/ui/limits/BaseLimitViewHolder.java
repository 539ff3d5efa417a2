/*
 * Base holder for limit rows, giving each one a public slot for its Limit object.
 */
package ui.limits;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.Limit;

public abstract class BaseLimitViewHolder extends RecyclerView.ViewHolder {

  public Limit limit;

  public BaseLimitViewHolder(View itemView) {
    super(itemView);
  }

}
