/*
 * Screen contract extending the drawer view with showing an instrument's limits and messages.
 */
package app.view;

import de.oblefen.net.common.data.model.Instrument;

import java.util.List;

import app.navigation3.DrawerView;

public interface IssuerLandingView extends DrawerView {
    void showLimits(Instrument instrument, List<Integer> relatedEntities);
    void showMessage(String message);
}
