/*
 * Contract for the depot screen: it renders the depot detail and single instruments, totals,
 * profit, cost, change, percentage and price, tabs, hints, messages and the empty and error
 * states, and can drop an instrument from view. These add to the drawer and loading behaviour of
 * the interfaces it extends.
 */
package depot2;

import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.JsonDepotDetail;

import app.navigation3.DrawerView;

import app.base.LoadingView;

public interface DepotView extends DrawerView, LoadingView {
    void showDepot(JsonDepotDetail depot, String fromDate);
    void showInstrument(DepotInstrument instrument);

    void showEmptyState();
    void showTab(int id);
    void showTabAt(int index);

    void showTotalValue(double value);
    void showTotalProfit(double value);
    void showTotalCost(double value);
    void showChange(double change);
    void showPercentage(double change);
    void showPrice(double price);

    void showMessage(String message);

    void hideLoading();

    void showDepot();
    void showHint(int hint);
    void showError();
    void setAllPercent(double percent);
    void setDepotCurrency(String currency);
    void removeInstrument(DepotInstrument instrument);
    /**
     * Takes the badge drawable of the depot's limits, or -1 for none.
     */
    void setLimitCount(Integer badge);
}
