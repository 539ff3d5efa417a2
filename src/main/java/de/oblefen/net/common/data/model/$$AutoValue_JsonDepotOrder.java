/*
 * Holds one depot order record as an immutable value. Each accessor is tagged with the capitalised
 * JSON key for its property through Gson's @SerializedName, such as DepotID or InstrumentISIN.
 * Instances come from the nested Builder, whose setters fill boxed fields. Its build() rejects the
 * object if any of the eight primitive-typed properties was never set, then passes all twenty-one
 * values to AutoValue_JsonDepotOrder. toBuilder() goes the other way, seeding a Builder from an
 * existing order so that a copy with a few changed properties can be built. equals and hashCode
 * cover every property, so two orders match only when all twenty-one values agree.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Being abstract, this class is never instantiated directly; build() creates an
 * AutoValue_JsonDepotOrder instead.
 */
abstract class $$AutoValue_JsonDepotOrder extends JsonDepotOrder {

  private final int depotId;

  private final int depotInstrumentId;

  private final double price;

  private final double orderQuote;

  private final double quantity;

  /**
   * The primitive fields always hold a value, but this and the other String fields may be null,
   * because neither the constructor nor the builder checks them.
   */
  private final String orderDate;

  private final String exchangeSymbol;

  private final String instrumentIsin;

  private final int instrumentType;

  private final String orderType;

  private final boolean isSuccess;

  private final String instrumentName;

  private final String email;

  private final String password;

  private final String token;

  private final String anonymousToken;

  private final String date;

  private final String message;

  private final String hash;

  private final boolean isNullValueForbidden;

  private final String depotUserId;

  $$AutoValue_JsonDepotOrder(
      int depotId,
      int depotInstrumentId,
      double price,
      double orderQuote,
      double quantity,
      String orderDate,
      String exchangeSymbol,
      String instrumentIsin,
      int instrumentType,
      String orderType,
      boolean isSuccess,
      String instrumentName,
      String email,
      String password,
      String token,
      String anonymousToken,
      String date,
      String message,
      String hash,
      boolean isNullValueForbidden,
      String depotUserId) {
    // Stores each argument exactly as given with no validation; the only required-property check
    // is in Builder.build().
    this.depotId = depotId;
    this.depotInstrumentId = depotInstrumentId;
    this.price = price;
    this.orderQuote = orderQuote;
    this.quantity = quantity;
    this.orderDate = orderDate;
    this.exchangeSymbol = exchangeSymbol;
    this.instrumentIsin = instrumentIsin;
    this.instrumentType = instrumentType;
    this.orderType = orderType;
    this.isSuccess = isSuccess;
    this.instrumentName = instrumentName;
    this.email = email;
    this.password = password;
    this.token = token;
    this.anonymousToken = anonymousToken;
    this.date = date;
    this.message = message;
    this.hash = hash;
    this.isNullValueForbidden = isNullValueForbidden;
    this.depotUserId = depotUserId;
  }

  /**
   * The annotation gives the JSON key for the property, not the method name, so renaming an
   * accessor leaves the key alone; for example email pairs with EMail and instrumentIsin with
   * InstrumentISIN.
   */
  @SerializedName("DepotID")
  @Override
  public int depotId() {
    return depotId;
  }

  @SerializedName("DepotInstrumentID")
  @Override
  public int depotInstrumentId() {
    return depotInstrumentId;
  }

  @SerializedName("Price")
  @Override
  public double price() {
    return price;
  }

  @SerializedName("OrderQuote")
  @Override
  public double orderQuote() {
    return orderQuote;
  }

  @SerializedName("Quantity")
  @Override
  public double quantity() {
    return quantity;
  }

  @SerializedName("OrderDate")
  @Override
  public String orderDate() {
    return orderDate;
  }

  @SerializedName("ExchangeSymbol")
  @Override
  public String exchangeSymbol() {
    return exchangeSymbol;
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

  @SerializedName("OrderType")
  @Override
  public String orderType() {
    return orderType;
  }

  @SerializedName("IsSuccess")
  @Override
  public boolean isSuccess() {
    return isSuccess;
  }

  @SerializedName("InstrumentName")
  @Override
  public String instrumentName() {
    return instrumentName;
  }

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

  @SerializedName("IsNullValueForbidden")
  @Override
  public boolean isNullValueForbidden() {
    return isNullValueForbidden;
  }

  @SerializedName("DepotUserId")
  @Override
  public String depotUserId() {
    return depotUserId;
  }

  @Override
  public String toString() {
    // Lists all twenty-one properties in declaration order, and a null String prints as the text
    // null.
    return "JsonDepotOrder{"
        + "depotId=" + depotId + ", "
        + "depotInstrumentId=" + depotInstrumentId + ", "
        + "price=" + price + ", "
        + "orderQuote=" + orderQuote + ", "
        + "quantity=" + quantity + ", "
        + "orderDate=" + orderDate + ", "
        + "exchangeSymbol=" + exchangeSymbol + ", "
        + "instrumentIsin=" + instrumentIsin + ", "
        + "instrumentType=" + instrumentType + ", "
        + "orderType=" + orderType + ", "
        + "isSuccess=" + isSuccess + ", "
        + "instrumentName=" + instrumentName + ", "
        + "email=" + email + ", "
        + "password=" + password + ", "
        + "token=" + token + ", "
        + "anonymousToken=" + anonymousToken + ", "
        + "date=" + date + ", "
        + "message=" + message + ", "
        + "hash=" + hash + ", "
        + "isNullValueForbidden=" + isNullValueForbidden + ", "
        + "depotUserId=" + depotUserId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any JsonDepotOrder, not just this class, and reads the other side only through its
    // accessors.
    if (o instanceof JsonDepotOrder) {
      JsonDepotOrder that = (JsonDepotOrder) o;
      return (this.depotId == that.depotId())
          && (this.depotInstrumentId == that.depotInstrumentId())
          && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()))
          && (Double.doubleToLongBits(this.orderQuote) == Double.doubleToLongBits(that.orderQuote()))
          && (Double.doubleToLongBits(this.quantity) == Double.doubleToLongBits(that.quantity()))
          && (this.orderDate == null ? that.orderDate() == null : this.orderDate.equals(that.orderDate()))
          && (this.exchangeSymbol == null ? that.exchangeSymbol() == null : this.exchangeSymbol.equals(that.exchangeSymbol()))
          && (this.instrumentIsin == null ? that.instrumentIsin() == null : this.instrumentIsin.equals(that.instrumentIsin()))
          && (this.instrumentType == that.instrumentType())
          && (this.orderType == null ? that.orderType() == null : this.orderType.equals(that.orderType()))
          && (this.isSuccess == that.isSuccess())
          && (this.instrumentName == null ? that.instrumentName() == null : this.instrumentName.equals(that.instrumentName()))
          && (this.email == null ? that.email() == null : this.email.equals(that.email()))
          && (this.password == null ? that.password() == null : this.password.equals(that.password()))
          && (this.token == null ? that.token() == null : this.token.equals(that.token()))
          && (this.anonymousToken == null ? that.anonymousToken() == null : this.anonymousToken.equals(that.anonymousToken()))
          && (this.date == null ? that.date() == null : this.date.equals(that.date()))
          && (this.message == null ? that.message() == null : this.message.equals(that.message()))
          && (this.hash == null ? that.hash() == null : this.hash.equals(that.hash()))
          && (this.isNullValueForbidden == that.isNullValueForbidden())
          && (this.depotUserId == null ? that.depotUserId() == null : this.depotUserId.equals(that.depotUserId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the same order as equals, multiplies by 1000003 and
    // then XORs in that property's hash; int overflow simply wraps. With depotId 5 the first step
    // gives 1*1000003 = 1000003, and 1000003 ^ 5 = 1000006 since the low three bits go from 011 to
    // 110. Reordering the steps changes every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= depotId;
    h$ *= 1000003;
    h$ ^= depotInstrumentId;
    h$ *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XORing its high half into its low half; the
    // compound assignment keeps only the low 32 bits. For price 1.0 the bits are
    // 0x3FF0000000000000, the shift gives 0x3FF00000, and the XOR leaves 0x3FF00000 in the low
    // word.
    h$ ^= (Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(orderQuote) >>> 32) ^ Double.doubleToLongBits(orderQuote);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(quantity) >>> 32) ^ Double.doubleToLongBits(quantity);
    h$ *= 1000003;
    // A null String contributes 0, so nulls still pass through the multiply step and keep their
    // position in the hash.
    h$ ^= (orderDate == null) ? 0 : orderDate.hashCode();
    h$ *= 1000003;
    h$ ^= (exchangeSymbol == null) ? 0 : exchangeSymbol.hashCode();
    h$ *= 1000003;
    h$ ^= (instrumentIsin == null) ? 0 : instrumentIsin.hashCode();
    h$ *= 1000003;
    h$ ^= instrumentType;
    h$ *= 1000003;
    h$ ^= (orderType == null) ? 0 : orderType.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h$ ^= isSuccess ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (instrumentName == null) ? 0 : instrumentName.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : password.hashCode();
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : token.hashCode();
    h$ *= 1000003;
    h$ ^= (anonymousToken == null) ? 0 : anonymousToken.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : date.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    h$ *= 1000003;
    h$ ^= (hash == null) ? 0 : hash.hashCode();
    h$ *= 1000003;
    h$ ^= isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (depotUserId == null) ? 0 : depotUserId.hashCode();
    return h$;
  }

  @Override
  public JsonDepotOrder.Builder toBuilder() {
    // Returns a builder preloaded with every property of this order, so build() succeeds at once
    // unless a setter is changed.
    return new $$AutoValue_JsonDepotOrder.Builder(this);
  }

  /**
   * Boxed wrapper fields let null mean "not set yet", which tells an unset property apart from a
   * real 0, 0.0 or false.
   */
  static final class Builder extends JsonDepotOrder.Builder {
    private Integer depotId;
    private Integer depotInstrumentId;
    private Double price;
    private Double orderQuote;
    private Double quantity;
    private String orderDate;
    private String exchangeSymbol;
    private String instrumentIsin;
    private Integer instrumentType;
    private String orderType;
    private Boolean isSuccess;
    private String instrumentName;
    private String email;
    private String password;
    private String token;
    private String anonymousToken;
    private String date;
    private String message;
    private String hash;
    private Boolean isNullValueForbidden;
    private String depotUserId;
    /**
     * Leaves every field null, so all eight primitive-typed properties must be set before build().
     */
    Builder() {
    }
    /**
     * Copies every property, autoboxing the primitives, so a builder made here passes build() as
     * it stands.
     */
    private Builder(JsonDepotOrder source) {
      this.depotId = source.depotId();
      this.depotInstrumentId = source.depotInstrumentId();
      this.price = source.price();
      this.orderQuote = source.orderQuote();
      this.quantity = source.quantity();
      this.orderDate = source.orderDate();
      this.exchangeSymbol = source.exchangeSymbol();
      this.instrumentIsin = source.instrumentIsin();
      this.instrumentType = source.instrumentType();
      this.orderType = source.orderType();
      this.isSuccess = source.isSuccess();
      this.instrumentName = source.instrumentName();
      this.email = source.email();
      this.password = source.password();
      this.token = source.token();
      this.anonymousToken = source.anonymousToken();
      this.date = source.date();
      this.message = source.message();
      this.hash = source.hash();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.depotUserId = source.depotUserId();
    }
    /**
     * Each setter overwrites any earlier value and returns this for chaining; because primitive
     * setters cannot take null, a required property that has been set can never be unset again.
     */
    @Override
    public JsonDepotOrder.Builder depotId(int depotId) {
      this.depotId = depotId;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder depotInstrumentId(int depotInstrumentId) {
      this.depotInstrumentId = depotInstrumentId;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder price(double price) {
      this.price = price;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder orderQuote(double orderQuote) {
      this.orderQuote = orderQuote;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder quantity(double quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder orderDate(String orderDate) {
      this.orderDate = orderDate;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder exchangeSymbol(String exchangeSymbol) {
      this.exchangeSymbol = exchangeSymbol;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder instrumentIsin(String instrumentIsin) {
      this.instrumentIsin = instrumentIsin;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder instrumentType(int instrumentType) {
      this.instrumentType = instrumentType;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder orderType(String orderType) {
      this.orderType = orderType;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder isSuccess(boolean isSuccess) {
      this.isSuccess = isSuccess;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder instrumentName(String instrumentName) {
      this.instrumentName = instrumentName;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder token(String token) {
      this.token = token;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder anonymousToken(String anonymousToken) {
      this.anonymousToken = anonymousToken;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder date(String date) {
      this.date = date;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder hash(String hash) {
      this.hash = hash;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonDepotOrder.Builder depotUserId(String depotUserId) {
      this.depotUserId = depotUserId;
      return this;
    }
    @Override
    public JsonDepotOrder build() {
      // Collects the names of unset required properties, each preceded by a space; if only price
      // and isSuccess are unset, the text becomes " price isSuccess".
      String missing = "";
      if (this.depotId == null) {
        missing += " depotId";
      }
      if (this.depotInstrumentId == null) {
        missing += " depotInstrumentId";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.orderQuote == null) {
        missing += " orderQuote";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      // The String properties between the checks are never tested, so they may reach the order as
      // null.
      if (this.instrumentType == null) {
        missing += " instrumentType";
      }
      if (this.isSuccess == null) {
        missing += " isSuccess";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      // Throws only after every check has run, so the message names all missing properties at
      // once, e.g. "Missing required properties: price isSuccess".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all eight boxed required fields are non-null.
      return new AutoValue_JsonDepotOrder(
          this.depotId,
          this.depotInstrumentId,
          this.price,
          this.orderQuote,
          this.quantity,
          this.orderDate,
          this.exchangeSymbol,
          this.instrumentIsin,
          this.instrumentType,
          this.orderType,
          this.isSuccess,
          this.instrumentName,
          this.email,
          this.password,
          this.token,
          this.anonymousToken,
          this.date,
          this.message,
          this.hash,
          this.isNullValueForbidden,
          this.depotUserId);
    }
  }

}
