/*
 * Holds an immutable named group of Instrument values, with equals, hashCode and toString built
 * from the name and the instrument list, and a Builder that creates or edits one. build() checks
 * nothing, so either property may be null in the result.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_InstrumentGroup extends InstrumentGroup {

  private final String name;

  private final List<Instrument> instruments;

  $$AutoValue_InstrumentGroup(
      String name,
      List<Instrument> instruments) {
    this.name = name;
    this.instruments = instruments;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("Instruments")
  @Override
  public List<Instrument> instruments() {
    return instruments;
  }

  @Override
  public String toString() {
    return "InstrumentGroup{"
        + "name=" + name + ", "
        + "instruments=" + instruments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstrumentGroup) {
      InstrumentGroup that = (InstrumentGroup) o;
      // Both parts are null-aware, and the second is decided by the instrument list's own equals.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.instruments == null) ? (that.instruments() == null) : this.instruments.equals(that.instruments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both properties null, the result is 1000003 squared wrapped to int: 1000006000009 mod
    // 2^32 is 3573587337, which as a signed int is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (instruments == null) ? 0 : instruments.hashCode();
    return h$;
  }

  @Override
  public InstrumentGroup.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends InstrumentGroup.Builder {
    private String name;
    private List<Instrument> instruments;
    Builder() {
    }
    private Builder(InstrumentGroup source) {
      // References are copied, so the Builder shares the source's list object.
      this.name = source.name();
      this.instruments = source.instruments();
    }
    @Override
    public InstrumentGroup.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public InstrumentGroup.Builder instruments(List<Instrument> instruments) {
      this.instruments = instruments;
      return this;
    }
    @Override
    public InstrumentGroup build() {
      return new AutoValue_InstrumentGroup(
          this.name,
          this.instruments);
    }
  }

}
