/*
 * Binds rows of a dynamic table into recycler view holders. For each position it clears the row,
 * stripes its background, then inflates one label view and one value view per column from the
 * model's table data. It accepts only TableAdapter.TableViewHolder instances, so holders of other
 * types must be bound elsewhere.
 */
package app.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;
import compat.ColorCompat;
import de.oblefen.net.share.R;
import app.dynamictable.TableAdapter;
import java.util.List;

public class DynamicTableAdapter implements ViewHolderCallbacks {

  private final TableAdapter model;

  public DynamicTableAdapter(TableAdapter model) {
    this.model = model;
  }

  @Override
  public boolean acceptsViewHolder(RecyclerView.ViewHolder viewHolder) {
    return viewHolder instanceof TableAdapter.TableViewHolder;
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder receivedViewHolder, int position) {
    ViewGroup viewHolder = (ViewGroup) receivedViewHolder.itemView;
    // Holders are recycled, so the old label and value views are removed first; without this a
    // rebound row would pile up extra columns.
    viewHolder.removeAllViews();

    // Odd positions get the separator colour and even ones stay transparent: position 0 gives
    // (0+1)%2 = 1, transparent, while position 1 gives 0, shaded.
    int background = (position + 1) % 2 == 0 ? R.color.default_separator_line_color : android.R.color.transparent;
    viewHolder.setBackgroundColor(ColorCompat.getColor(viewHolder.getContext(), background));

    // Labels and rows are read by the same position, so both lists must have an entry for every
    // bound position.
    String label = model.getTableData().labels.get(position);
    List<String> values = model.getTableData().rows.get(position);

    LayoutInflater inflater = LayoutInflater.from(receivedViewHolder.itemView.getContext());

    View labelView = inflater.inflate(R.layout.dynamic_table_row_label, viewHolder, false);
    TextView tvLabel = labelView.findViewById(R.id.label);
    tvLabel.setText(label);
    viewHolder.addView(labelView);

    // Loops to the model's column count rather than the size of the row list, so each row must
    // hold at least that many values or get throws.
    for (int index = 0; index < model.getColumnCount(); index++) {
      String value = values.get(index);

      View column = inflater.inflate(R.layout.dynamic_table_row_col, viewHolder, false);
      TextView tvValue = column.findViewById(R.id.value);
      tvValue.setText(value);
      viewHolder.addView(column);
    }
  }

}
