/*
 * Limit holder with no views of its own, only the inherited Limit.
 */
package ui.limits;

import android.view.View;

public class PlainLimitViewHolder extends BaseLimitViewHolder {

  public PlainLimitViewHolder(View itemView) {
    super(itemView);
  }
}
