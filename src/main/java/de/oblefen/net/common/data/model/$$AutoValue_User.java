/*
 * Holds an immutable User value of twenty properties, with value-based equals and hashCode,
 * SerializedName key names on the accessors, and a nested Builder. Values are made through
 * Builder.build, which checks the four primitive-backed properties and then constructs
 * AutoValue_User. toBuilder copies an existing User back into a Builder, so one property can be
 * changed and a new value built. equals reads the other side through the User accessors, and
 * hashCode mixes the same properties in the same order, so equal values always hash alike.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_User extends User {
  /**
   * The primitive fields always hold a value; each boxed or object field may be null, and equals
   * and hashCode treat null as a value of its own.
   */
  private final boolean isAnonymous;
  private final int type;
  /**
   * Unlike type and userId, this is a boxed Integer, so it may be null and build() does not
   * require it.
   */
  private final Integer preferredBrokerId;
  private final int userId;
  private final String email;
  private final String password;
  private final String token;
  private final String anonymousToken;
  private final String date;
  private final String message;
  private final String hash;
  private final String signature;
  private final String locale;
  private final boolean isNullValueForbidden;
  private final String requestKey;
  private final String responseKey;
  /**
   * The constructor stores the given Date reference and dateRaw() returns that same reference, so
   * changing that Date object later changes what equals, hashCode and toString see.
   */
  private final Date dateRaw;
  private final String brokerageSuperSecret;
  private final String brokerageUserIdSecret;
  private final String brokerageUserHash;

  /**
   * Stores the arguments as given, in declaration order, with no checks; the required-property
   * checks run in Builder.build before this is reached.
   */
  $$AutoValue_User(boolean isAnonymous, int type, Integer preferredBrokerId, int userId,
      String email, String password, String token, String anonymousToken, String date,
      String message, String hash, String signature, String locale, boolean isNullValueForbidden,
      String requestKey, String responseKey, Date dateRaw, String brokerageSuperSecret,
      String brokerageUserIdSecret, String brokerageUserHash) {
    this.isAnonymous = isAnonymous;
    this.type = type;
    this.preferredBrokerId = preferredBrokerId;
    this.userId = userId;
    this.email = email;
    this.password = password;
    this.token = token;
    this.anonymousToken = anonymousToken;
    this.date = date;
    this.message = message;
    this.hash = hash;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
    this.dateRaw = dateRaw;
    this.brokerageSuperSecret = brokerageSuperSecret;
    this.brokerageUserIdSecret = brokerageUserIdSecret;
    this.brokerageUserHash = brokerageUserHash;
  }

  @Override
  public boolean equals(Object o) {
    // A value compared with itself returns true at once, without reading any property.
    if (o == this) {
      return true;
    }
    // The test is against User, not this class, so any User with the same property values compares
    // equal; a null argument fails instanceof and falls through to false.
    if (o instanceof User) {
      User that = (User) o;
      // Primitives compare with ==; each nullable property matches only when both are null or when
      // this side's equals accepts the other's. Dates compare by their millisecond time, as
      // Date.equals does.
      return (this.isAnonymous == that.isAnonymous())
          && (this.type == that.type())
          && ((this.preferredBrokerId == null)
          ? (that.preferredBrokerId() == null)
          : this.preferredBrokerId.equals(that.preferredBrokerId()))
          && (this.userId == that.userId())
          && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
          && ((this.password == null) ? (that.password() == null) : this.password
          .equals(that.password()))
          && ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
          && ((this.anonymousToken == null) ? (that.anonymousToken() == null)
          : this.anonymousToken.equals(that.anonymousToken()))
          && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
          && ((this.message == null) ? (that.message() == null) : this.message
          .equals(that.message()))
          && ((this.hash == null) ? (that.hash() == null) : this.hash.equals(that.hash()))
          && ((this.signature == null) ? (that.signature() == null) : this.signature
          .equals(that.signature()))
          && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
          && (this.isNullValueForbidden == that.isNullValueForbidden())
          && ((this.requestKey == null) ? (that.requestKey() == null) : this.requestKey
          .equals(that.requestKey()))
          && ((this.responseKey == null) ? (that.responseKey() == null) : this.responseKey
          .equals(that.responseKey()))
          && ((this.dateRaw == null) ? (that.dateRaw() == null) : this.dateRaw
          .equals(that.dateRaw()))
          && ((this.brokerageSuperSecret == null) ? (that.brokerageSuperSecret() == null)
          : this.brokerageSuperSecret.equals(that.brokerageSuperSecret()))
          && ((this.brokerageUserIdSecret == null) ? (that.brokerageUserIdSecret() == null)
          : this.brokerageUserIdSecret.equals(that.brokerageUserIdSecret()))
          && ((this.brokerageUserHash == null) ? (that.brokerageUserHash() == null)
          : this.brokerageUserHash.equals(that.brokerageUserHash()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash. For example, isAnonymous true gives 1 * 1000003 = 1000003, then
    // 1000003 ^ 1231 = 1001100. Later multiplications overflow and wrap around as int arithmetic
    // does, and the result stays deterministic.
    int h = 1;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same numbers Boolean.hashCode
    // uses.
    h ^= this.isAnonymous ? 1231 : 1237;
    h *= 1000003;
    // An int property is XORed in as is; a null object property contributes 0.
    h ^= this.type;
    h *= 1000003;
    h ^= (preferredBrokerId == null) ? 0 : this.preferredBrokerId.hashCode();
    h *= 1000003;
    h ^= this.userId;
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
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : this.locale.hashCode();
    h *= 1000003;
    h ^= this.isNullValueForbidden ? 1231 : 1237;
    h *= 1000003;
    h ^= (requestKey == null) ? 0 : this.requestKey.hashCode();
    h *= 1000003;
    h ^= (responseKey == null) ? 0 : this.responseKey.hashCode();
    h *= 1000003;
    h ^= (dateRaw == null) ? 0 : this.dateRaw.hashCode();
    h *= 1000003;
    h ^= (brokerageSuperSecret == null) ? 0 : this.brokerageSuperSecret.hashCode();
    h *= 1000003;
    h ^= (brokerageUserIdSecret == null) ? 0 : this.brokerageUserIdSecret.hashCode();
    h *= 1000003;
    h ^= (brokerageUserHash == null) ? 0 : this.brokerageUserHash.hashCode();
    return h;
  }

  /**
   * Each accessor's SerializedName gives that property's key name, which can differ from the Java
   * name, for example "EMail" for email and "UserID" for userId.
   */
  @Override
  @SerializedName("AnonymousToken")
  public String anonymousToken() {
    return anonymousToken;
  }

  @Override
  @SerializedName("BrokerageSuperSecret")
  public String brokerageSuperSecret() {
    return brokerageSuperSecret;
  }

  @Override
  @SerializedName("BrokerageUserHash")
  public String brokerageUserHash() {
    return brokerageUserHash;
  }

  @Override
  @SerializedName("BrokerageUserIdSecret")
  public String brokerageUserIdSecret() {
    return brokerageUserIdSecret;
  }

  @Override
  @SerializedName("Date")
  public String date() {
    return date;
  }

  @Override
  @SerializedName("DateRaw")
  public Date dateRaw() {
    return dateRaw;
  }

  @Override
  @SerializedName("EMail")
  public String email() {
    return email;
  }

  @Override
  @SerializedName("Hash")
  public String hash() {
    return hash;
  }

  @Override
  @SerializedName("IsAnonymous")
  public boolean isAnonymous() {
    return isAnonymous;
  }

  @Override
  @SerializedName("IsNullValueForbidden")
  public boolean isNullValueForbidden() {
    return isNullValueForbidden;
  }

  @Override
  @SerializedName("Locale")
  public String locale() {
    return locale;
  }

  @Override
  @SerializedName("Message")
  public String message() {
    return message;
  }

  @Override
  @SerializedName("Password")
  public String password() {
    return password;
  }

  @Override
  @SerializedName("PreferredBrokerId")
  public Integer preferredBrokerId() {
    return preferredBrokerId;
  }

  @Override
  @SerializedName("RequestKey")
  public String requestKey() {
    return requestKey;
  }

  @Override
  @SerializedName("ResponseKey")
  public String responseKey() {
    return responseKey;
  }

  @Override
  @SerializedName("Signature")
  public String signature() {
    return signature;
  }

  /**
   * The new Builder starts with every property of this value already set, so calling build() on it
   * unchanged gives a User equal to this one.
   */
  @Override
  public User.Builder toBuilder() {
    return new $$AutoValue_User.Builder(this);
  }

  @Override
  public String toString() {
    // Lists all twenty properties by name in declaration order; null values print as "null".
    return "User{isAnonymous=" + isAnonymous + ", type=" + type + ", preferredBrokerId="
        + preferredBrokerId + ", userId=" + userId + ", email=" + email + ", password=" + password
        + ", token=" + token + ", anonymousToken=" + anonymousToken + ", date=" + date
        + ", message=" + message + ", hash=" + hash + ", signature=" + signature + ", locale="
        + locale + ", isNullValueForbidden=" + isNullValueForbidden + ", requestKey=" + requestKey
        + ", responseKey=" + responseKey + ", dateRaw=" + dateRaw + ", brokerageSuperSecret="
        + brokerageSuperSecret + ", brokerageUserIdSecret=" + brokerageUserIdSecret
        + ", brokerageUserHash=" + brokerageUserHash + "}";
  }

  @Override
  @SerializedName("Token")
  public String token() {
    return token;
  }

  @Override
  @SerializedName("Type")
  public int type() {
    return type;
  }

  @Override
  @SerializedName("UserID")
  public int userId() {
    return userId;
  }

  /**
   * Keeps every property boxed, so null means "not yet set"; this is how build() tells which of
   * the four required properties were never given.
   */
  static final class Builder extends User.Builder {
    private Boolean isAnonymous;
    private Integer type;
    private Integer preferredBrokerId;
    private Integer userId;
    private String email;
    private String password;
    private String token;
    private String anonymousToken;
    private String date;
    private String message;
    private String hash;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    private Date dateRaw;
    private String brokerageSuperSecret;
    private String brokerageUserIdSecret;
    private String brokerageUserHash;
    /**
     * Leaves every property null, so build() throws until isAnonymous, type, userId and
     * isNullValueForbidden have been set.
     */
    Builder() {
    }
    /**
     * Copies all properties from any User; the four primitive ones are autoboxed here, so a
     * Builder made this way always passes the required checks.
     */
    private Builder(User source) {
      this.isAnonymous = source.isAnonymous();
      this.type = source.type();
      this.preferredBrokerId = source.preferredBrokerId();
      this.userId = source.userId();
      this.email = source.email();
      this.password = source.password();
      this.token = source.token();
      this.anonymousToken = source.anonymousToken();
      this.date = source.date();
      this.message = source.message();
      this.hash = source.hash();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
      this.dateRaw = source.dateRaw();
      this.brokerageSuperSecret = source.brokerageSuperSecret();
      this.brokerageUserIdSecret = source.brokerageUserIdSecret();
      this.brokerageUserHash = source.brokerageUserHash();
    }
    /**
     * Each setter overwrites any earlier value and returns this for chaining; the object setters
     * also accept null.
     */
    @Override
    public User.Builder isAnonymous(boolean isAnonymous) {
      this.isAnonymous = isAnonymous;
      return this;
    }
    @Override
    public User.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public User.Builder preferredBrokerId(Integer preferredBrokerId) {
      this.preferredBrokerId = preferredBrokerId;
      return this;
    }
    @Override
    public User.Builder userId(int userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public User.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public User.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public User.Builder token(String token) {
      this.token = token;
      return this;
    }
    @Override
    public User.Builder anonymousToken(String anonymousToken) {
      this.anonymousToken = anonymousToken;
      return this;
    }
    @Override
    public User.Builder date(String date) {
      this.date = date;
      return this;
    }
    @Override
    public User.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public User.Builder hash(String hash) {
      this.hash = hash;
      return this;
    }
    @Override
    public User.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public User.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public User.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public User.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public User.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public User.Builder dateRaw(Date dateRaw) {
      this.dateRaw = dateRaw;
      return this;
    }
    @Override
    public User.Builder brokerageSuperSecret(String brokerageSuperSecret) {
      this.brokerageSuperSecret = brokerageSuperSecret;
      return this;
    }
    @Override
    public User.Builder brokerageUserIdSecret(String brokerageUserIdSecret) {
      this.brokerageUserIdSecret = brokerageUserIdSecret;
      return this;
    }
    @Override
    public User.Builder brokerageUserHash(String brokerageUserHash) {
      this.brokerageUserHash = brokerageUserHash;
      return this;
    }
    @Override
    public User build() {
      // Each missing name is appended with a leading space. For example, if only type and userId
      // were never set, the message is "Missing required properties: type userId".
      String missing = "";
      if (this.isAnonymous == null) {
        missing += " isAnonymous";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      // All absent required properties are reported together in one exception, rather than
      // stopping at the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above mean the four required values are non-null at this point; the optional
      // object properties are passed on as they are, null included.
      return new AutoValue_User(
          this.isAnonymous,
          this.type,
          this.preferredBrokerId,
          this.userId,
          this.email,
          this.password,
          this.token,
          this.anonymousToken,
          this.date,
          this.message,
          this.hash,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey,
          this.dateRaw,
          this.brokerageSuperSecret,
          this.brokerageUserIdSecret,
          this.brokerageUserHash);
    }
  }

}
