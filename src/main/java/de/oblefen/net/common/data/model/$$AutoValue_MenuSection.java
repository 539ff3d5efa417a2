/*
 * Holds one immutable menu section made of an icon, a name, a sort int and a list of Menu items.
 * It supplies accessors, value-based equals and hashCode, toString and a Builder whose build()
 * requires only sort. toBuilder() seeds a Builder from an existing section, so a copy can be built
 * with some values changed.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_MenuSection extends MenuSection {

  private final String icon;

  private final List<Menu> items;

  private final String name;

  private final int sort;

  $$AutoValue_MenuSection(
      String icon,
      List<Menu> items,
      String name,
      int sort) {
    this.icon = icon;
    this.items = items;
    this.name = name;
    this.sort = sort;
  }

  @SerializedName("Icon")
  @Override
  public String icon() {
    return icon;
  }

  @SerializedName("Items")
  @Override
  public List<Menu> items() {
    return items;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("Sort")
  @Override
  public int sort() {
    return sort;
  }

  @Override
  public String toString() {
    return "MenuSection{"
        + "icon=" + icon + ", "
        + "items=" + items + ", "
        + "name=" + name + ", "
        + "sort=" + sort
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MenuSection) {
      MenuSection that = (MenuSection) o;
      // items is compared through List.equals and hashed through List.hashCode, so the same Menus
      // in another order give an unequal section.
      return ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.items == null) ? (that.items() == null) : this.items.equals(that.items()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && this.sort == that.sort();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : icon.hashCode();
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : items.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= sort;
    return h$;
  }

  @Override
  public MenuSection.Builder toBuilder() {
    return new $$AutoValue_MenuSection.Builder(this);
  }

  static final class Builder extends MenuSection.Builder {
    private String icon;
    private List<Menu> items;
    private String name;
    /**
     * Held as Integer rather than int so that null means sort was never set. build() rejects that
     * case with "Missing required properties: sort".
     */
    private Integer sort;
    Builder() {
    }
    private Builder(MenuSection source) {
      this.icon = source.icon();
      this.items = source.items();
      this.name = source.name();
      this.sort = source.sort();
    }
    @Override
    public MenuSection.Builder icon(String icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public MenuSection.Builder items(List<Menu> items) {
      this.items = items;
      return this;
    }
    @Override
    public MenuSection.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public MenuSection.Builder sort(int sort) {
      this.sort = sort;
      return this;
    }
    /**
     * icon, items and name are not checked and may reach the new section as null.
     */
    @Override
    public MenuSection build() {
      String missing = "";
      if (this.sort == null) {
        missing += " sort";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MenuSection(
          this.icon,
          this.items,
          this.name,
          this.sort);
    }
  }

}
