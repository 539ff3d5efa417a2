/*
 * Notification row holder adding a card container and top and bottom text views to the date and
 * menu views found by the base class.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.common.R;

public class TopBottomTextHolder extends NotificationViewHolder {

    public CardView cardContainer;
    public TextView top;
    public TextView bottom;

    public TopBottomTextHolder(View itemView) {
        super(itemView);

        cardContainer = itemView.findViewById(R.id.cv_container);
        top = itemView.findViewById(R.id.tv_text_top);
        bottom = itemView.findViewById(R.id.tv_text_bottom);
    }
}
