/*
 * Holds an immutable pairing of a group name with a list of DepotInstrument entries, compared,
 * hashed and printed by both values. The nested Builder has no required properties, so build never
 * throws and either value may be null; toBuilder loads an existing group back into a builder.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_DepotInstrumentGroup extends DepotInstrumentGroup {

  private final String name;

  private final List<DepotInstrument> instruments;

  /**
   * The list reference is stored as received, not copied, so a caller that later changes that list
   * also changes what instruments, equals and hashCode see.
   */
  $$AutoValue_DepotInstrumentGroup(
      String name,
      List<DepotInstrument> instruments) {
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
  public List<DepotInstrument> instruments() {
    return instruments;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DepotInstrumentGroup) {
      DepotInstrumentGroup that = (DepotInstrumentGroup) o;
      // List equality goes element by element in order, so the same instruments in a different
      // order make two groups unequal.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.instruments == null) ? (that.instruments() == null) : this.instruments.equals(that.instruments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    // Uses the list's own hash, which the List contract derives from its elements in order; a null
    // list contributes 0.
    h ^= (instruments == null) ? 0 : this.instruments.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DepotInstrumentGroup{"
         + "name=" + name + ", "
         + "instruments=" + instruments
        + "}";
  }

  @Override
  public DepotInstrumentGroup.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends DepotInstrumentGroup.Builder {
    private String name;
    private List<DepotInstrument> instruments;
    Builder() {
    }
    private Builder(DepotInstrumentGroup source) {
      this.name = source.name();
      // The copy shares the source's list object rather than duplicating it.
      this.instruments = source.instruments();
    }
    @Override
    public DepotInstrumentGroup.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public DepotInstrumentGroup.Builder instruments(List<DepotInstrument> instruments) {
      this.instruments = instruments;
      return this;
    }
    @Override
    public DepotInstrumentGroup build() {
      return new AutoValue_DepotInstrumentGroup(
          this.name,
          this.instruments);
    }
  }

}
