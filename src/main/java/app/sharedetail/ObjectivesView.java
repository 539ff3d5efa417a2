/*
 * PresenterView that also accepts a list of TableInfo rows to show.
 */
package app.sharedetail;

import app.base.PresenterView;

import de.oblefen.net.common.data.model.TableInfo;

import java.util.List;

public interface ObjectivesView extends PresenterView {

    void showObjectives(List<TableInfo> facts);
}
