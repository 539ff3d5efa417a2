/*
 * Screen contract the limits presenter drives with depot data, filtered limit lists, overview and
 * scope modes, the no-limits state and the deleted-limit notice.
 */
package app.limit;

import de.oblefen.net.common.data.model.JsonDepotOverview;
import de.oblefen.net.common.data.model.Limit;

import java.util.List;

import app.base.LoadingView;
import app.navigation3.DrawerView;

public interface LimitsView extends DrawerView, LoadingView {

    void showDepotOverview(JsonDepotOverview depotOverview);

    void showDepotId(long depotId);

    void showLimits(List<Limit> limits);

    void showOverviewType(int overviewType);

    void showInstrumentMode(int limitScope);

    void showNoLimits();

    void showDortaTix(Limit definition);
}
