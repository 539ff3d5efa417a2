/*
 * Holds the views of one analyst row: the card root and five text views, all looked up by id once
 * at construction so binding code can set them directly.
 */
package analyst;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.share.R;

public class AnalystRowHolder extends TableHolder {

    public CardView card;
    public TextView analyst, date, price, rating, absolute;

    public AnalystRowHolder(View itemView) {
        super(itemView);

        // The row's root view must itself be a CardView, or this cast throws.
        card = (CardView) itemView;

        analyst = itemView.findViewById(R.id.tv_analyst);
        date = itemView.findViewById(R.id.tv_date);
        price = itemView.findViewById(R.id.tv_price);
        rating  = itemView.findViewById(R.id.tv_rating);
        absolute = itemView.findViewById(R.id.tv_absolute);
    }
}
