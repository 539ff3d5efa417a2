/*
 * Holds a list of Limit objects in a final field that the constructor assigns.
 */
package app.holder;

import de.oblefen.net.common.data.model.Limit;

import java.util.List;

public class LimitListHolder {

  private final List<Limit> limits;

  public LimitListHolder(List<Limit> limits) {
    this.limits = limits;
  }
}
