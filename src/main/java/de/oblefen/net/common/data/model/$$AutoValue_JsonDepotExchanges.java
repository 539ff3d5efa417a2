/*
 * Defines an immutable value holder for a request or response about an instrument's exchange
 * listings, together with user credentials, tokens, a date, a message, a hash and a depot user id.
 * Twelve properties are fixed in the constructor and exposed through accessors tagged with
 * capitalized JSON key names. These accessors also drive equals, hashCode and toString. The nested
 * Builder gathers values through chained setters, and build() requires only instrumentType and
 * isNullValueForbidden before it constructs AutoValue_JsonDepotExchanges. toBuilder() seeds a
 * Builder from an existing instance so that a copy can be made with some fields changed.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_JsonDepotExchanges extends JsonDepotExchanges {

  private final String instrumentIsin;
  private final int instrumentType;
  /**
   * The list reference is kept as given and handed back unchanged by listings(), so the caller and
   * this object share the same list.
   */
  private final List<Listing> listings;
  private final String email;
  private final String password;
  private final String token;
  private final String anonymousToken;
  private final String date;
  private final String message;
  private final String hash;
  /**
   * Unlike instrumentType, this id is a boxed Integer, so null is a valid value. The Builder
   * therefore does not treat it as required.
   */
  private final Integer depotUserId;
  private final boolean isNullValueForbidden;

  /**
   * References are stored without null checks. Only the int and the boolean are guaranteed to hold
   * a value.
   */
  $$AutoValue_JsonDepotExchanges(
      String instrumentIsin,
      int instrumentType,
      List<Listing> listings,
      String email,
      String password,
      String token,
      String anonymousToken,
      String date,
      String message,
      String hash,
      Integer depotUserId,
      boolean isNullValueForbidden) {
    this.instrumentIsin = instrumentIsin;
    this.instrumentType = instrumentType;
    this.listings = listings;
    this.email = email;
    this.password = password;
    this.token = token;
    this.anonymousToken = anonymousToken;
    this.date = date;
    this.message = message;
    this.hash = hash;
    this.depotUserId = depotUserId;
    this.isNullValueForbidden = isNullValueForbidden;
  }

  @SerializedName("InstrumentISIN")
  @Override
  public String instrumentIsin() {
    return instrumentIsin;
  }

  @SerializedName("InstrumentType")
  @Override
  public int instrumentType() {
    return instrumentType;
  }

  @SerializedName("Listings")
  @Override
  public List<Listing> listings() {
    return listings;
  }

  /**
   * The JSON key is "EMail", with a capital M, not "Email".
   */
  @SerializedName("EMail")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("Password")
  @Override
  public String password() {
    return password;
  }

  @SerializedName("Token")
  @Override
  public String token() {
    return token;
  }

  @SerializedName("AnonymousToken")
  @Override
  public String anonymousToken() {
    return anonymousToken;
  }

  @SerializedName("Date")
  @Override
  public String date() {
    return date;
  }

  @SerializedName("Message")
  @Override
  public String message() {
    return message;
  }

  @SerializedName("Hash")
  @Override
  public String hash() {
    return hash;
  }

  /**
   * The key spelling "DepotUserId" differs in case from "InstrumentISIN" above, so each name has
   * to match the JSON exactly as written.
   */
  @SerializedName("DepotUserId")
  @Override
  public Integer depotUserId() {
    return depotUserId;
  }

  @SerializedName("IsNullValueForbidden")
  @Override
  public boolean isNullValueForbidden() {
    return isNullValueForbidden;
  }

  @Override
  public String toString() {
    // Every property is printed, with null references shown as "null".
    return "JsonDepotExchanges{"
         + "instrumentIsin=" + instrumentIsin + ", "
         + "instrumentType=" + instrumentType + ", "
         + "listings=" + listings + ", "
         + "email=" + email + ", "
         + "password=" + password + ", "
         + "token=" + token + ", "
         + "anonymousToken=" + anonymousToken + ", "
         + "date=" + date + ", "
         + "message=" + message + ", "
         + "hash=" + hash + ", "
         + "depotUserId=" + depotUserId + ", "
         + "isNullValueForbidden=" + isNullValueForbidden
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other object through its accessors, so equality holds across any
    // JsonDepotExchanges implementation that has the same values.
    if (o instanceof JsonDepotExchanges) {
      JsonDepotExchanges that = (JsonDepotExchanges) o;
      // Each reference property, including depotUserId, matches only when both sides are null or
      // when equals returns true. The two primitives are compared with ==.
      return ((this.instrumentIsin == null) ? (that.instrumentIsin() == null) : this.instrumentIsin.equals(that.instrumentIsin()))
           && (this.instrumentType == that.instrumentType())
           && ((this.listings == null) ? (that.listings() == null) : this.listings.equals(that.listings()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
           && ((this.anonymousToken == null) ? (that.anonymousToken() == null) : this.anonymousToken.equals(that.anonymousToken()))
           && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && ((this.hash == null) ? (that.hash() == null) : this.hash.equals(that.hash()))
           && ((this.depotUserId == null) ? (that.depotUserId() == null) : this.depotUserId.equals(that.depotUserId()))
           && (this.isNullValueForbidden == that.isNullValueForbidden());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is a running product: it is multiplied by 1000003, then the next property's hash is
    // XORed in, for all twelve properties in declaration order. Overflow wraps without error. For
    // example, if instrumentIsin is null, the value after the first step is 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (instrumentIsin == null) ? 0 : this.instrumentIsin.hashCode();
    h *= 1000003;
    h ^= instrumentType;
    h *= 1000003;
    h ^= (listings == null) ? 0 : this.listings.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    h ^= (token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= (anonymousToken == null) ? 0 : this.anonymousToken.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (hash == null) ? 0 : this.hash.hashCode();
    h *= 1000003;
    // A null depotUserId contributes 0, the same as a null string property.
    h ^= (depotUserId == null) ? 0 : this.depotUserId.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= isNullValueForbidden ? 1231 : 1237;
    return h;
  }

  @Override
  public JsonDepotExchanges.Builder toBuilder() {
    return new $$AutoValue_JsonDepotExchanges.Builder(this);
  }

  /**
   * instrumentType and isNullValueForbidden are boxed here so that an unset value stays null until
   * build() checks it. depotUserId is already boxed in the value class, so null is simply passed
   * through.
   */
  static final class Builder extends JsonDepotExchanges.Builder {
    private String instrumentIsin;
    private Integer instrumentType;
    private List<Listing> listings;
    private String email;
    private String password;
    private String token;
    private String anonymousToken;
    private String date;
    private String message;
    private String hash;
    private Integer depotUserId;
    private Boolean isNullValueForbidden;
    Builder() {
    }
    /**
     * Auto-boxing the source's int and boolean means a Builder from toBuilder() starts with both
     * required values present.
     */
    private Builder(JsonDepotExchanges source) {
      this.instrumentIsin = source.instrumentIsin();
      this.instrumentType = source.instrumentType();
      this.listings = source.listings();
      this.email = source.email();
      this.password = source.password();
      this.token = source.token();
      this.anonymousToken = source.anonymousToken();
      this.date = source.date();
      this.message = source.message();
      this.hash = source.hash();
      this.depotUserId = source.depotUserId();
      this.isNullValueForbidden = source.isNullValueForbidden();
    }
    @Override
    public JsonDepotExchanges.Builder instrumentIsin(String instrumentIsin) {
      this.instrumentIsin = instrumentIsin;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder instrumentType(int instrumentType) {
      this.instrumentType = instrumentType;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder listings(List<Listing> listings) {
      this.listings = listings;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder token(String token) {
      this.token = token;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder anonymousToken(String anonymousToken) {
      this.anonymousToken = anonymousToken;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder date(String date) {
      this.date = date;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder hash(String hash) {
      this.hash = hash;
      return this;
    }
    /**
     * Passing null is allowed, and the built object keeps it as null.
     */
    @Override
    public JsonDepotExchanges.Builder depotUserId(Integer depotUserId) {
      this.depotUserId = depotUserId;
      return this;
    }
    @Override
    public JsonDepotExchanges.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonDepotExchanges build() {
      // Only two properties are checked. A Builder with nothing but instrumentType set throws
      // "Missing required properties: isNullValueForbidden", while all ten other properties may be
      // left null.
      String missing = "";
      if (this.instrumentType == null) {
        missing += " instrumentType";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing instrumentType and isNullValueForbidden here cannot fail, because the check above
      // throws first if either is null.
      return new AutoValue_JsonDepotExchanges(
          this.instrumentIsin,
          this.instrumentType,
          this.listings,
          this.email,
          this.password,
          this.token,
          this.anonymousToken,
          this.date,
          this.message,
          this.hash,
          this.depotUserId,
          this.isNullValueForbidden);
    }
  }

}
