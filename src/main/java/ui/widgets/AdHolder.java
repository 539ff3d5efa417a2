/*
 * Abstract row holder that resolves an ad_holder frame and an integration_holder linear layout
 * once, so subclasses and binders can fill them.
 */
package ui.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.R;

public abstract class AdHolder extends RecyclerView.ViewHolder {

  public FrameLayout adHolder;
  public LinearLayout integrationHolder;

  public AdHolder(View itemView) {
    super(itemView);
    adHolder = (FrameLayout) itemView.findViewById(R.id.ad_holder);
    integrationHolder = (LinearLayout) itemView.findViewById(R.id.integration_holder);
  }

}
