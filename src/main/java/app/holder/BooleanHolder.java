/*
 * Wraps a single boolean, set in the constructor and read through getFlag.
 */
package app.holder;

public class BooleanHolder {
  private boolean flag;

  public BooleanHolder(boolean flag) {
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }
}
