/*
 * Holds an immutable pair of strings, a method and a name, which Gson binds to the "Method" and
 * "Name" JSON keys. equals and hashCode compare both fields, treating null as a value. The Builder
 * may set either field or neither, and build performs no required-property check.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SubMenu extends SubMenu {

  private final String method;

  private final String name;

  $$AutoValue_SubMenu(
      String method,
      String name) {
    this.method = method;
    this.name = name;
  }

  @SerializedName(value = "Method")
  @Override
  public String method() {
    return method;
  }

  @SerializedName(value = "Name")
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "SubMenu{"
        + "method=" + method + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubMenu) {
      SubMenu that = (SubMenu) o;
      // A null field equals only a null field, so two SubMenus with both fields null are equal.
      return (this.method == null ? that.method() == null : this.method.equals(that.method()))
           && (this.name == null ? that.name() == null : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (method == null) ? 0 : method.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    return h$;
  }

  @Override
  public SubMenu.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends SubMenu.Builder {
    private String method;
    private String name;
    Builder() {
    }
    private Builder(SubMenu source) {
      this.method = source.method();
      this.name = source.name();
    }
    @Override
    public SubMenu.Builder method(String method) {
      this.method = method;
      return this;
    }
    @Override
    public SubMenu.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public SubMenu build() {
      // Unset fields pass through as null, because nothing here is validated.
      return new AutoValue_SubMenu(
          this.method,
          this.name);
    }
  }

}
