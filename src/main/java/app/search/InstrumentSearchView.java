/*
 * Callbacks the search presenter uses to show search results, hotstuff groups, or an error for
 * either.
 */
package app.search;

import de.oblefen.net.common.data.model.InstrumentGroup;

import java.util.List;

import app.navigation3.DrawerView;

public interface InstrumentSearchView extends DrawerView {

    void showSearchResults(List<InstrumentGroup> groups);
    void showSearchError();

    void showHotstuffGroups(java.util.List<InstrumentGroup> groups);
    void showHotstuffError();


}
