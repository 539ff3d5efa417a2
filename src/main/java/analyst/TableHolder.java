/*
 * Base for the analyst table's row holders, carrying a public tableInfo slot that stays null until
 * binding code assigns it.
 */
package analyst;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.TableInfo;

public abstract class TableHolder extends RecyclerView.ViewHolder {

    public TableInfo tableInfo;

    public TableHolder(View itemView) {
        super(itemView);
    }
}
