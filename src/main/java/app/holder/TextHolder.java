/*
 * Holds one String field, text, which getText returns exactly as stored.
 */
package app.holder;

public class TextHolder {

  private String text;

  public String getText() {
    return text;
  }
}
