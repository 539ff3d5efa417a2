/*
 * Base holder for notification rows: it looks up the date text and the menu button by id at
 * construction and carries the NotificationObject the row represents.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NotificationObject;

public abstract class NotificationViewHolder extends RecyclerView.ViewHolder {

    public TextView date;
    public ImageView menuButton;
    /**
     * Public slot for the row's data, null until binding code sets it.
     */
    public NotificationObject notification;

    public NotificationViewHolder(View itemView){
        super(itemView);
        date = itemView.findViewById(R.id.date);
        menuButton = itemView.findViewById(R.id.btn_menu);
    }
}
