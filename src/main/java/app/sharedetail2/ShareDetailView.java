/*
 * The view contract for the share detail screen, adding delivery of fact rows to PresenterView.
 */
package app.sharedetail2;

import app.base.PresenterView;

import de.oblefen.net.common.data.model.TableInfo;

import java.util.List;

public interface ShareDetailView extends PresenterView {

    void showInstruments(List<TableInfo> items);
}
