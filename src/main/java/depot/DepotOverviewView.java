/*
 * Methods the presenter calls to hand depot lists and the selected row position to the screen.
 */
package depot;

import de.oblefen.net.common.data.model.Depot;

import java.util.List;

import app.base.PresenterView;

public interface DepotOverviewView extends PresenterView {

    void showAppDepots(List<Depot> list);

    void showWebDepots(List<Depot> list);

    void onPositionSelected(int position);
}
