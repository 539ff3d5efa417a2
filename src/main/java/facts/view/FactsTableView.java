/*
 * View contract the facts table presenter drives: clearFacts empties the screen and addTable
 * appends one titled table at a time.
 */
package facts.view;

import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import java.util.List;

import app.base.PresenterView;

public interface FactsTableView extends PresenterView {

    void clearFacts();

    void addTable(TableInfo tableInfo, List<KeyValue> values, String title, int columns, int[] span, int position);

}
