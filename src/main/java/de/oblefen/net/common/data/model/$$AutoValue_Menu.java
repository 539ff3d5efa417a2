/*
 * Holds one immutable menu entry of three ints, four strings and a list of SubMenu children, with
 * accessors, value-based equals and hashCode, toString and a Builder. A Builder is either fresh or
 * seeded from an instance by toBuilder(). Its build() checks the three ints before passing all
 * eight values, in declaration order, to the AutoValue_Menu constructor. Each accessor carries a
 * Gson SerializedName naming a capitalised JSON key.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Menu extends Menu {

  private final int htmlContentType;

  private final String icon;

  private final String method;

  private final String name;

  private final int ressortId;

  private final int sort;

  private final List<SubMenu> subMenu;

  private final String url;

  /**
   * The subMenu list is kept as the very reference the caller passed, so later changes to that
   * list show through subMenu() and change what equals and hashCode return.
   */
  $$AutoValue_Menu(
      int htmlContentType,
      String icon,
      String method,
      String name,
      int ressortId,
      int sort,
      List<SubMenu> subMenu,
      String url) {
    this.htmlContentType = htmlContentType;
    this.icon = icon;
    this.method = method;
    this.name = name;
    this.ressortId = ressortId;
    this.sort = sort;
    this.subMenu = subMenu;
    this.url = url;
  }

  @SerializedName("HtmlContentType")
  @Override
  public int htmlContentType() {
    return htmlContentType;
  }

  @SerializedName("Icon")
  @Override
  public String icon() {
    return icon;
  }

  @SerializedName("Method")
  @Override
  public String method() {
    return method;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("RessortId")
  @Override
  public int ressortId() {
    return ressortId;
  }

  @SerializedName("Sort")
  @Override
  public int sort() {
    return sort;
  }

  @SerializedName("SubMenu")
  @Override
  public List<SubMenu> subMenu() {
    return subMenu;
  }

  @SerializedName("Url")
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "Menu{"
        + "htmlContentType=" + htmlContentType + ", "
        + "icon=" + icon + ", "
        + "method=" + method + ", "
        + "name=" + name + ", "
        + "ressortId=" + ressortId + ", "
        + "sort=" + sort + ", "
        + "subMenu=" + subMenu + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The int fields are compared with ==. subMenu goes through List.equals, so the same children
    // in a different order make two menus unequal.
    if (o instanceof Menu) {
      Menu that = (Menu) o;
      return this.htmlContentType == that.htmlContentType()
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.method == null) ? (that.method() == null) : this.method.equals(that.method()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && this.ressortId == that.ressortId()
           && this.sort == that.sort()
           && ((this.subMenu == null) ? (that.subMenu() == null) : this.subMenu.equals(that.subMenu()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR chain as the sibling records. Each int field is
   * XORed in directly as its own hash, and a null icon, method, name, subMenu or url contributes
   * 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= htmlContentType;
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : icon.hashCode();
    h$ *= 1000003;
    h$ ^= (method == null) ? 0 : method.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= ressortId;
    h$ *= 1000003;
    h$ ^= sort;
    h$ *= 1000003;
    h$ ^= (subMenu == null) ? 0 : subMenu.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    return h$;
  }

  @Override
  public Menu.Builder toBuilder() {
    return new $$AutoValue_Menu.Builder(this);
  }

  /**
   * The three int properties are held as Integer so that null marks them as unset until their
   * setter runs.
   */
  static final class Builder extends Menu.Builder {
    private Integer htmlContentType;
    private String icon;
    private String method;
    private String name;
    private Integer ressortId;
    private Integer sort;
    private List<SubMenu> subMenu;
    private String url;
    Builder() {
    }
    private Builder(Menu source) {
      this.htmlContentType = source.htmlContentType();
      this.icon = source.icon();
      this.method = source.method();
      this.name = source.name();
      this.ressortId = source.ressortId();
      this.sort = source.sort();
      this.subMenu = source.subMenu();
      this.url = source.url();
    }
    @Override
    public Menu.Builder htmlContentType(int htmlContentType) {
      this.htmlContentType = htmlContentType;
      return this;
    }
    @Override
    public Menu.Builder icon(String icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public Menu.Builder method(String method) {
      this.method = method;
      return this;
    }
    @Override
    public Menu.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Menu.Builder ressortId(int ressortId) {
      this.ressortId = ressortId;
      return this;
    }
    @Override
    public Menu.Builder sort(int sort) {
      this.sort = sort;
      return this;
    }
    @Override
    public Menu.Builder subMenu(List<SubMenu> subMenu) {
      this.subMenu = subMenu;
      return this;
    }
    @Override
    public Menu.Builder url(String url) {
      this.url = url;
      return this;
    }
    /**
     * Only htmlContentType, ressortId and sort are required. A builder given just sort fails with
     * "Missing required properties: htmlContentType ressortId", while a null subMenu or url passes
     * through.
     */
    @Override
    public Menu build() {
      String missing = "";
      if (this.htmlContentType == null) {
        missing += " htmlContentType";
      }
      if (this.ressortId == null) {
        missing += " ressortId";
      }
      if (this.sort == null) {
        missing += " sort";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Menu(
          this.htmlContentType,
          this.icon,
          this.method,
          this.name,
          this.ressortId,
          this.sort,
          this.subMenu,
          this.url);
    }
  }

}
