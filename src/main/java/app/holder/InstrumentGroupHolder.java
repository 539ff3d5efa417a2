/*
 * Holds either a list of InstrumentGroup or a single JsonInstrumentGroup, depending on which
 * constructor is used; the field that was not passed in stays null, so callers must know which
 * getter applies.
 */
package app.holder;

import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import java.util.List;

public class InstrumentGroupHolder {

  private JsonInstrumentGroup jsonGroup;
  private List<InstrumentGroup> groups;

  public InstrumentGroupHolder(List<InstrumentGroup> groups) {
    this.groups = groups;
  }

  public InstrumentGroupHolder(JsonInstrumentGroup jsonGroup) {
    this.jsonGroup = jsonGroup;
  }

  public List<InstrumentGroup> getGroups() {
    return groups;
  }

  public JsonInstrumentGroup getJsonGroup() {
    return jsonGroup;
  }
}
