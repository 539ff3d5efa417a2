/*
 * Mutable pair of an int index and a boolean, both exposed as public fields.
 */
package app.holder;

public class IndexedFlag {
  public int index;
  public boolean flag;

  public IndexedFlag(int index, boolean flag) {
    this.index = index;
    this.flag = flag;
  }
}
