/*
 * Defines an immutable value holder for depot detail data: nine properties are set once through
 * the constructor, exposed through accessors tagged with JSON key names, and used for value-based
 * equals, hashCode and toString. Instances are built either directly or through the nested
 * Builder, which collects values one setter at a time. The Builder's build() checks that the three
 * primitive properties were set before it constructs the concrete subclass
 * AutoValue_JsonDepotDetail. toBuilder() starts a Builder prefilled from an existing instance, so
 * a changed copy can be made without touching the original.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_JsonDepotDetail extends JsonDepotDetail {

  private final Depot depot;
  private final int id;
  private final int type;
  /**
   * The list reference is stored exactly as passed and returned as is by instrumentGroups(), so
   * later changes made through that reference show up in this object.
   */
  private final List<DepotInstrumentGroup> instrumentGroups;
  private final String signature;
  private final String locale;
  private final boolean isNullValueForbidden;
  private final String requestKey;
  private final String responseKey;

  /**
   * Nothing here rejects nulls: every reference property may be null, while id, type and
   * isNullValueForbidden are primitives and always hold a value.
   */
  $$AutoValue_JsonDepotDetail(
      Depot depot,
      int id,
      int type,
      List<DepotInstrumentGroup> instrumentGroups,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.depot = depot;
    this.id = id;
    this.type = type;
    this.instrumentGroups = instrumentGroups;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
  }

  /**
   * Each accessor carries the capitalized key name for its property, such as "ID" for id and
   * "Depot" for depot.
   */
  @SerializedName("Depot")
  @Override
  public Depot depot() {
    return depot;
  }

  @SerializedName("ID")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("Type")
  @Override
  public int type() {
    return type;
  }

  @SerializedName("InstrumentGroups")
  @Override
  public List<DepotInstrumentGroup> instrumentGroups() {
    return instrumentGroups;
  }

  @SerializedName("Signature")
  @Override
  public String signature() {
    return signature;
  }

  @SerializedName("Locale")
  @Override
  public String locale() {
    return locale;
  }

  @SerializedName("IsNullValueForbidden")
  @Override
  public boolean isNullValueForbidden() {
    return isNullValueForbidden;
  }

  @SerializedName("RequestKey")
  @Override
  public String requestKey() {
    return requestKey;
  }

  @SerializedName("ResponseKey")
  @Override
  public String responseKey() {
    return responseKey;
  }

  @Override
  public String toString() {
    // Null references print as "null", and the list prints through its own toString.
    return "JsonDepotDetail{"
         + "depot=" + depot + ", "
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "instrumentGroups=" + instrumentGroups + ", "
         + "signature=" + signature + ", "
         + "locale=" + locale + ", "
         + "isNullValueForbidden=" + isNullValueForbidden + ", "
         + "requestKey=" + requestKey + ", "
         + "responseKey=" + responseKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object's values are read through its accessors, so any JsonDepotDetail, not just
    // this class, can compare equal.
    if (o instanceof JsonDepotDetail) {
      JsonDepotDetail that = (JsonDepotDetail) o;
      // A null property matches only a null property; a non-null one uses its own equals.
      return ((this.depot == null) ? (that.depot() == null) : this.depot.equals(that.depot()))
           && (this.id == that.id())
           && (this.type == that.type())
           && ((this.instrumentGroups == null) ? (that.instrumentGroups() == null) : this.instrumentGroups.equals(that.instrumentGroups()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
           && (this.isNullValueForbidden == that.isNullValueForbidden())
           && ((this.requestKey == null) ? (that.requestKey() == null) : this.requestKey.equals(that.requestKey()))
           && ((this.responseKey == null) ? (that.responseKey() == null) : this.responseKey.equals(that.responseKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one property's hash, so field order matters
    // and int overflow simply wraps. For example, with every reference null and id 5, the value is
    // 1000003 before id is mixed in, and 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= (depot == null) ? 0 : this.depot.hashCode();
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= (instrumentGroups == null) ? 0 : this.instrumentGroups.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : this.locale.hashCode();
    h *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h ^= isNullValueForbidden ? 1231 : 1237;
    h *= 1000003;
    h ^= (requestKey == null) ? 0 : this.requestKey.hashCode();
    h *= 1000003;
    h ^= (responseKey == null) ? 0 : this.responseKey.hashCode();
    return h;
  }

  @Override
  public JsonDepotDetail.Builder toBuilder() {
    return new $$AutoValue_JsonDepotDetail.Builder(this);
  }

  /**
   * Boxed Integer and Boolean fields let build() tell an unset required value (null) apart from a
   * real 0 or false.
   */
  static final class Builder extends JsonDepotDetail.Builder {
    private Depot depot;
    private Integer id;
    private Integer type;
    private List<DepotInstrumentGroup> instrumentGroups;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    Builder() {
    }
    /**
     * Because the source's primitives are boxed here, a Builder made by toBuilder() always passes
     * the required-property check.
     */
    private Builder(JsonDepotDetail source) {
      this.depot = source.depot();
      this.id = source.id();
      this.type = source.type();
      this.instrumentGroups = source.instrumentGroups();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
    }
    @Override
    public JsonDepotDetail.Builder depot(Depot depot) {
      this.depot = depot;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder instrumentGroups(List<DepotInstrumentGroup> instrumentGroups) {
      this.instrumentGroups = instrumentGroups;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonDepotDetail.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonDepotDetail build() {
      // Names of unset required properties are appended with a leading space. If only id and
      // isNullValueForbidden are unset, the message becomes "Missing required properties: id
      // isNullValueForbidden".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id, type and isNullValueForbidden here cannot throw, because the check above has
      // already ruled out null.
      return new AutoValue_JsonDepotDetail(
          this.depot,
          this.id,
          this.type,
          this.instrumentGroups,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
