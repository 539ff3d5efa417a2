/*
 * View contract for the navigation drawer screen: it supplies the web depot login and logout
 * labels and takes menu sections plus the enabled and spinning state of the refresh control.
 */
package app.navigation3;

import de.oblefen.net.common.data.model.MenuSection;

import java.util.List;

import app.base.PresenterView;

public interface DrawerView extends PresenterView {

    String getWebDepotLoginLabel();

    String getWebDepotLogoutLabel();

    void setMenuSections(final List<MenuSection> menuSections);

    void setRefreshEnabled(final boolean enabled);

    void setRefreshing(final boolean refreshing);
}
