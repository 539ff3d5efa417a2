/*
 * Notification row holder adding a card container and one text view to the base class's date and
 * menu views.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.common.R;

public class SingleTextHolder extends NotificationViewHolder {

    public CardView cardContainer;
    public TextView text;

    public SingleTextHolder(View itemView) {
        super(itemView);

        cardContainer = itemView.findViewById(R.id.cv_container);
        text = itemView.findViewById(R.id.tv_text);
    }
}
