/*
 * Holder for a full limit row. It resolves the card, the limit name, the comparison text, the
 * state icon and the settings icon once, so binding code can set them directly. Each field is null
 * if the inflated layout lacks that id.
 */
package ui.limits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.common.R;

public class LimitViewHolder extends BaseLimitViewHolder {

  public TextView limitName;
  public TextView compareText;
  public ImageView stateIcon;
  public ImageView settingsIcon;
  public CardView container;

  public LimitViewHolder(View itemView) {
    super(itemView);

    container = (CardView) itemView.findViewById(R.id.cv_container);
    limitName = (TextView) itemView.findViewById(R.id.tv_limit_name);
    compareText = (TextView) itemView.findViewById(R.id.tv_compare);
    stateIcon = (ImageView) itemView.findViewById(R.id.iv_limit_state);
    settingsIcon = (ImageView) itemView.findViewById(R.id.iv_settings);
  }

}
