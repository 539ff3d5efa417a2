/*
 * View contract for showing instrument groups, with a refresh flag.
 */
package app.contract;

import de.oblefen.net.common.data.model.InstrumentGroup;

import java.util.List;

public interface InstrumentGroupView {
    void showInstrumentGroups(List<InstrumentGroup> groups, boolean refresh);
}
