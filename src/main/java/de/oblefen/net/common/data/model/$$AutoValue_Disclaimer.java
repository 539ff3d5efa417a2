/*
 * Holds an immutable header and footer text pair, compared, hashed and printed by both strings,
 * with a Builder to assemble one and toBuilder to copy one back for editing.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Disclaimer extends Disclaimer {

  private final String header;

  private final String footer;

  $$AutoValue_Disclaimer(
      String header,
      String footer) {
    this.header = header;
    this.footer = footer;
  }

  @SerializedName("Header")
  @Override
  public String header() {
    return header;
  }

  @SerializedName("Footer")
  @Override
  public String footer() {
    return footer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Disclaimer) {
      Disclaimer that = (Disclaimer) o;
      // Accepts any Disclaimer; two null headers, or two null footers, count as equal.
      return ((this.header == null) ? (that.header() == null) : this.header.equals(that.header()))
           && ((this.footer == null) ? (that.footer() == null) : this.footer.equals(that.footer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The header is mixed in before the footer, so swapping the two texts generally changes the
    // hash; a null text contributes 0.
    h ^= (header == null) ? 0 : this.header.hashCode();
    h *= 1000003;
    h ^= (footer == null) ? 0 : this.footer.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Disclaimer{"
         + "header=" + header + ", "
         + "footer=" + footer
        + "}";
  }

  @Override
  public Disclaimer.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Disclaimer.Builder {
    private String header;
    private String footer;
    Builder() {
    }
    private Builder(Disclaimer source) {
      this.header = source.header();
      this.footer = source.footer();
    }
    @Override
    public Disclaimer.Builder header(String header) {
      this.header = header;
      return this;
    }
    @Override
    public Disclaimer.Builder footer(String footer) {
      this.footer = footer;
      return this;
    }
    @Override
    public Disclaimer build() {
      // Neither property is required, so build never throws, and a builder with nothing set yields
      // a disclaimer with both texts null.
      return new AutoValue_Disclaimer(
          this.header,
          this.footer);
    }
  }

}
