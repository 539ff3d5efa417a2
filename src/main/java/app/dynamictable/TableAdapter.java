/*
 * Supplies table rows to the RecyclerView, one item per row of the current DynamicTableData.
 * Binding is handed to a list of callbacks, and each one is asked whether it accepts the holder.
 * The fragment sets the column count and table data, then notifies the change.
 */
package app.dynamictable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.local.DynamicTableData;
import de.oblefen.net.share.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.base.ViewHolderCallbacks;

import app.table.DynamicTableAdapter;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableViewHolder> {

  private final List<ViewHolderCallbacks> binders;
  private int columnCount;
  private DynamicTableData tableData;

  /**
   * create a TableAdapter.
   */
  @Inject
  public TableAdapter() {
    binders = new ArrayList<>();
    // The only binder is built with this adapter as its argument.
    binders.add(new DynamicTableAdapter(this));
  }

  @Override
  public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new TableViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_table_row, parent, false));
  }

  @Override
  public void onBindViewHolder(TableViewHolder holder, int position) {
    for (ViewHolderCallbacks cb : binders) {
      // Every binder that accepts the holder binds it, so more than one may act on a row.
      if (cb.acceptsViewHolder(holder)) {
        cb.bindViewHolder(holder, position);
      }
    }
  }

  @Override
  public int getItemCount() {
    // Reports zero rows while no table or row list has been set.
    return tableData != null && tableData.rows != null ? tableData.rows.size() : 0;
  }

  public int getColumnCount() {
    return columnCount;
  }

  public DynamicTableData getTableData() {
    return this.tableData;
  }

  /**
   * Viewholder for the table adapter.
   */
  public static class TableViewHolder extends RecyclerView.ViewHolder {

    public TableViewHolder(View itemView) {
      super(itemView);
    }
  }

  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }

  public void setTableData(DynamicTableData tableData) {
    this.tableData = tableData;
  }
}
