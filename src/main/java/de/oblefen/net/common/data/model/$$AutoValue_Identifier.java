/*
 * Holds an immutable set of four optional strings, idType, id, exchangeId and currencyId, with
 * equality, hashing and text form over all four. Unlike the capitalised keys in the other model
 * types here, the JSON keys on these accessors match the property names exactly. The Builder has
 * no required properties, so build never fails, and toBuilder loads an existing identifier into a
 * builder so that one field can be changed in a copy.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Identifier extends Identifier {

  private final String idType;

  private final String id;

  private final String exchangeId;

  private final String currencyId;

  $$AutoValue_Identifier(
      String idType,
      String id,
      String exchangeId,
      String currencyId) {
    this.idType = idType;
    this.id = id;
    this.exchangeId = exchangeId;
    this.currencyId = currencyId;
  }

  @SerializedName("idType")
  @Override
  public String idType() {
    return idType;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("exchangeId")
  @Override
  public String exchangeId() {
    return exchangeId;
  }

  @SerializedName("currencyId")
  @Override
  public String currencyId() {
    return currencyId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Identifier) {
      Identifier that = (Identifier) o;
      // Two identifiers are equal only when all four strings match, each compared null-safely, so
      // ones with the same id but a different exchangeId or currencyId are unequal.
      return ((this.idType == null) ? (that.idType() == null) : this.idType.equals(that.idType()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.exchangeId == null) ? (that.exchangeId() == null) : this.exchangeId.equals(that.exchangeId()))
           && ((this.currencyId == null) ? (that.currencyId() == null) : this.currencyId.equals(that.currencyId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Strings are mixed in declaration order, each preceded by a multiply by 1000003 that wraps on
    // overflow; a null string contributes 0.
    h ^= (idType == null) ? 0 : this.idType.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (exchangeId == null) ? 0 : this.exchangeId.hashCode();
    h *= 1000003;
    h ^= (currencyId == null) ? 0 : this.currencyId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as null, so this text cannot tell a null field from one holding the word
    // null.
    return "Identifier{"
         + "idType=" + idType + ", "
         + "id=" + id + ", "
         + "exchangeId=" + exchangeId + ", "
         + "currencyId=" + currencyId
        + "}";
  }

  @Override
  public Identifier.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Identifier.Builder {
    private String idType;
    private String id;
    private String exchangeId;
    private String currencyId;
    Builder() {
    }
    private Builder(Identifier source) {
      this.idType = source.idType();
      this.id = source.id();
      this.exchangeId = source.exchangeId();
      this.currencyId = source.currencyId();
    }
    @Override
    public Identifier.Builder idType(String idType) {
      this.idType = idType;
      return this;
    }
    @Override
    public Identifier.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Identifier.Builder exchangeId(String exchangeId) {
      this.exchangeId = exchangeId;
      return this;
    }
    @Override
    public Identifier.Builder currencyId(String currencyId) {
      this.currencyId = currencyId;
      return this;
    }
    @Override
    public Identifier build() {
      // No property is checked, so a fresh builder with nothing set builds an identifier whose
      // four fields are all null.
      return new AutoValue_Identifier(
          this.idType,
          this.id,
          this.exchangeId,
          this.currencyId);
    }
  }

}
