/*
 * Immutable pair of two strings, first and second, fixed at construction and read through getters;
 * null values are stored as given.
 */
package app.holder;

public class StringPair {
  private final String first;
  private final String second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  public String getFirst() {
    return first;
  }

  public String getSecond() {
    return second;
  }
}
