/*
 * Callback through which a presenter hands the fragment new instrument groups and a realtime flag.
 */
package app.instrumentlist;

import app.base.PresenterView;
import de.oblefen.net.common.data.model.InstrumentGroup;

import java.util.List;

public interface InstrumentListView extends PresenterView {
    void onGroupsUpdated(List<InstrumentGroup> list, boolean realtime);
}
