/*
 * Immutable value holding the home and definitions parts of the app start data. Its Builder sets
 * the two fields in any order, and build() creates the concrete AutoValue_AppStartData subclass.
 * Either field may be null, and equals, hashCode and toString treat null as an ordinary value.
 */
package de.oblefen.net.common.data.model;

abstract class $$AutoValue_AppStartData extends AppStartData {

  private final JsonHome home;
  private final JsonDefinition definitions;

  $$AutoValue_AppStartData(
      JsonHome home,
      JsonDefinition definitions) {
    this.home = home;
    this.definitions = definitions;
  }

  @Override
  public JsonHome home() {
    return home;
  }

  @Override
  public JsonDefinition definitions() {
    return definitions;
  }

  @Override
  public String toString() {
    return "AppStartData{"
        + "home=" + home
        + ", definitions=" + definitions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any AppStartData with equal fields is
    // equal, whatever its concrete class.
    if (o instanceof AppStartData) {
      AppStartData that = (AppStartData) o;
      return
          (this.home == null ? that.home() == null : this.home.equals(that.home()))
          && (this.definitions == null ? that.definitions() == null : this.definitions.equals(that.definitions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
    // counting as 0; with both fields null the result is 1000003 squared, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (home == null) ? 0 : this.home.hashCode();
    h *= 1000003;
    h ^= (definitions == null) ? 0 : this.definitions.hashCode();
    return h;
  }

  static final class Builder extends AppStartData.Builder {
    private JsonHome home;
    private JsonDefinition definitions;
    Builder() {
    }
    @Override
    public AppStartData.Builder home(JsonHome home) {
      this.home = home;
      return this;
    }
    @Override
    public AppStartData.Builder definitions(JsonDefinition definitions) {
      this.definitions = definitions;
      return this;
    }
    @Override
    public AppStartData build() {
      return new AutoValue_AppStartData(
          this.home,
          this.definitions);
    }
  }

}
