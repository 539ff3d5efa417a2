/*
 * Immutable wrapper around one boolean, fixed at construction and read through getFlag.
 */
package app.holder;

public class FinalFlagHolder {
  private final boolean flag;

  public FinalFlagHolder(boolean flag) {
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }
}
