/*
 * Notification row holder adding a card container and the tv_left and tv_right text views to the
 * date and menu views the base class finds.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.common.R;

public class LeftRightTextHolder extends NotificationViewHolder {

    public CardView cardContainer;
    public TextView left;
    public TextView right;

    public LeftRightTextHolder(View itemView) {
        super(itemView);

        cardContainer = itemView.findViewById(R.id.cv_container);
        left = itemView.findViewById(R.id.tv_left);
        right = itemView.findViewById(R.id.tv_right);
    }
}
