/*
 * Pairs an ISIN string with a list of Arbitrage records as an immutable value, plus a Builder for
 * creating or editing one; both fields may be null and are compared, hashed and printed in the
 * same order.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_Arbitrages extends Arbitrages {

  private final String isin;
  private final List<Arbitrage> list;

  $AutoValue_Arbitrages(
      String isin,
      List<Arbitrage> list) {
    this.isin = isin;
    this.list = list;
  }

  @SerializedName("Isin")
  @Override
  public String isin() {
    return isin;
  }

  @SerializedName("List")
  @Override
  public List<Arbitrage> list() {
    return list;
  }

  @Override
  public String toString() {
    return "Arbitrages{"
        + "isin=" + isin + ", "
        + "list=" + list
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Arbitrages) {
      Arbitrages that = (Arbitrages) o;
      // Compares against any Arbitrages through its accessors; list equality delegates to
      // List.equals, so both the order and each element's equals matter.
      return ((this.isin == null) ? (that.isin() == null) : this.isin.equals(that.isin()))
           && ((this.list == null) ? (that.list() == null) : this.list.equals(that.list()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked example: with both fields null, h$ goes from 1 to 1000003, then to 1000003 squared
    // wrapped into a signed int, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (isin == null) ? 0 : this.isin.hashCode();
    h$ *= 1000003;
    h$ ^= (list == null) ? 0 : this.list.hashCode();
    return h$;
  }

  @Override
  public Arbitrages.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Arbitrages.Builder {
    private String isin;
    private List<Arbitrage> list;
    Builder() {
    }
    /**
     * Takes the source's references through its accessors; the list itself is shared here, not
     * duplicated.
     */
    private Builder(Arbitrages source) {
      this.isin = source.isin();
      this.list = source.list();
    }
    @Override
    public Arbitrages.Builder isin(String isin) {
      this.isin = isin;
      return this;
    }
    @Override
    public Arbitrages.Builder list(List<Arbitrage> list) {
      this.list = list;
      return this;
    }
    @Override
    public Arbitrages build() {
      return new AutoValue_Arbitrages(
          this.isin,
          this.list);
    }
  }

}
