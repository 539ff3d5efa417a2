package app.signals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.TableInfo;

/**
 * Row of the signal table; the adapter sets the table row it shows.
 */
public abstract class SignalViewHolder extends RecyclerView.ViewHolder {

    public TableInfo tableInfo;

    public SignalViewHolder(View itemView) {
        super(itemView);
    }
}
