/*
 * Wraps a list of Limit objects in a final field assigned at construction.
 */
package app.holder;

import de.oblefen.net.common.data.model.Limit;

import java.util.List;

public class LimitList {
  private final List<Limit> limits;

  public LimitList(List<Limit> limits) {
    this.limits = limits;
  }
}
