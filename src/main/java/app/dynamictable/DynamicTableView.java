/*
 * Callbacks the presenter uses to draw headers and rows and to learn how many column spinners fit.
 */
package app.dynamictable;

import de.oblefen.net.common.data.local.DynamicTableData;

import java.util.List;

import app.base.PresenterView;

public interface DynamicTableView extends PresenterView {


  void showTableData(DynamicTableData data);

  void showHeaders(List<String> headers);

  int getSpinnerCount();
}
