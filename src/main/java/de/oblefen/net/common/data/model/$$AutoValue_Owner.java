/*
 * Holds an immutable owner record of two strings and two long ids, read through accessors that
 * Gson binds to the JSON keys named in their annotations. equals and hashCode use all four fields,
 * so equal values hash alike and can serve as map keys. The nested Builder collects fields, either
 * from scratch or copied from an existing value by toBuilder, and build checks that both ids were
 * set before creating an AutoValue_Owner.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Owner extends Owner {

  private final String provider;

  private final String id;

  private final long ownerPortfolioId;

  private final long ownerPortfolioEntryId;

  /**
   * Stores the arguments as given with no null checks; only the Builder enforces the required ids.
   */
  $$AutoValue_Owner(
      String provider,
      String id,
      long ownerPortfolioId,
      long ownerPortfolioEntryId) {
    this.provider = provider;
    this.id = id;
    this.ownerPortfolioId = ownerPortfolioId;
    this.ownerPortfolioEntryId = ownerPortfolioEntryId;
  }

  @SerializedName(value = "provider")
  @Override
  public String provider() {
    return provider;
  }

  @SerializedName(value = "id")
  @Override
  public String id() {
    return id;
  }

  /**
   * Gson reads and writes this field under the annotation's key "ownerPortofolioId", not the
   * accessor name, so JSON must use that exact spelling.
   */
  @SerializedName(value = "ownerPortofolioId")
  @Override
  public long ownerPortfolioId() {
    return ownerPortfolioId;
  }

  @SerializedName(value = "ownerPortofolioEntryId")
  @Override
  public long ownerPortfolioEntryId() {
    return ownerPortfolioEntryId;
  }

  @Override
  public String toString() {
    return "Owner{"
        + "provider=" + provider + ", "
        + "id=" + id + ", "
        + "ownerPortfolioId=" + ownerPortfolioId + ", "
        + "ownerPortfolioEntryId=" + ownerPortfolioEntryId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Owner and compares through its accessors, so another implementation holding the
    // same values is equal.
    if (o instanceof Owner) {
      Owner that = (Owner) o;
      return (this.provider == null ? that.provider() == null : this.provider.equals(that.provider()))
           && (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.ownerPortfolioId == that.ownerPortfolioId())
           && (this.ownerPortfolioEntryId == that.ownerPortfolioEntryId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (provider == null) ? 0 : provider.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits, and the compound assignment keeps only the low int bits.
    // For id 5, (5 >>> 32) ^ 5 is 5, so 5 is XORed in.
    h$ ^= (ownerPortfolioId >>> 32) ^ ownerPortfolioId;
    h$ *= 1000003;
    h$ ^= (ownerPortfolioEntryId >>> 32) ^ ownerPortfolioEntryId;
    return h$;
  }

  @Override
  public Owner.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Owner.Builder {
    private String provider;
    private String id;
    /**
     * Boxed so null marks an id never set, because a primitive long would default to 0 and hide
     * the omission.
     */
    private Long ownerPortfolioId;
    private Long ownerPortfolioEntryId;
    Builder() {
    }
    private Builder(Owner source) {
      this.provider = source.provider();
      this.id = source.id();
      this.ownerPortfolioId = source.ownerPortfolioId();
      this.ownerPortfolioEntryId = source.ownerPortfolioEntryId();
    }
    @Override
    public Owner.Builder provider(String provider) {
      this.provider = provider;
      return this;
    }
    @Override
    public Owner.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Owner.Builder ownerPortfolioId(long ownerPortfolioId) {
      this.ownerPortfolioId = ownerPortfolioId;
      return this;
    }
    @Override
    public Owner.Builder ownerPortfolioEntryId(long ownerPortfolioEntryId) {
      this.ownerPortfolioEntryId = ownerPortfolioEntryId;
      return this;
    }
    @Override
    public Owner build() {
      // Collects every unset id before failing, so with neither set the message is "Missing
      // required properties: ownerPortfolioId ownerPortfolioEntryId"; provider and id may stay
      // null.
      String missing = "";
      if (this.ownerPortfolioId == null) {
        missing += " ownerPortfolioId";
      }
      if (this.ownerPortfolioEntryId == null) {
        missing += " ownerPortfolioEntryId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Owner(
          this.provider,
          this.id,
          this.ownerPortfolioId,
          this.ownerPortfolioEntryId);
    }
  }

}
