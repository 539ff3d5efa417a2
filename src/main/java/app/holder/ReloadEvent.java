package app.holder;

/**
 * Asks the notification lists to reload. A list reloads when the scope is 1 or the type is the one
 * it shows.
 */
public class ReloadEvent {

  private int id;

  private int type;

  private int scope;

  public ReloadEvent(int id, int type, int scope) {
    this.id = id;
    this.type = type;
    this.scope = scope;
  }

  public int getType() {
    return type;
  }

  public int getScope() {
    return scope;
  }
}
