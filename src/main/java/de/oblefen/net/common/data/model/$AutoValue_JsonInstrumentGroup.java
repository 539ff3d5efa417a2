/*
 * Holds the thirteen properties of a JsonInstrumentGroup as final fields, set once by the
 * constructor and exposed through accessors tagged with capitalised JSON key names. equals,
 * hashCode and toString all work over the same thirteen values, so instances with equal fields
 * behave as the same key in sets and maps. New values come from the nested Builder: toBuilder
 * seeds a Builder from an existing instance, setters overwrite single properties, and build checks
 * the five primitive properties before handing every value to the AutoValue_JsonInstrumentGroup
 * constructor.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_JsonInstrumentGroup extends JsonInstrumentGroup {

  private final String disclaimer;

  private final String locale;

  private final boolean isNullValueForbidden;

  private final String signature;

  private final String requestKey;

  private final String responseKey;

  private final String key;

  private final int ident;

  private final int offset;

  private final List<InstrumentGroup> instrumentGroups;

  private final int period;

  private final int mergeMode;

  private final BannerTag bannerTag;

  /**
   * Stores each argument as given, with no null checks, so every reference-typed property may be
   * null. The instrumentGroups list is kept by reference, so later changes to the caller's list
   * show through instrumentGroups().
   */
  $AutoValue_JsonInstrumentGroup(
      String disclaimer,
      String locale,
      boolean isNullValueForbidden,
      String signature,
      String requestKey,
      String responseKey,
      String key,
      int ident,
      int offset,
      List<InstrumentGroup> instrumentGroups,
      int period,
      int mergeMode,
      BannerTag bannerTag) {
    this.disclaimer = disclaimer;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.signature = signature;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
    this.key = key;
    this.ident = ident;
    this.offset = offset;
    this.instrumentGroups = instrumentGroups;
    this.period = period;
    this.mergeMode = mergeMode;
    this.bannerTag = bannerTag;
  }

  @SerializedName("Disclaimer")
  @Override
  public String disclaimer() {
    return disclaimer;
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

  @SerializedName("Signature")
  @Override
  public String signature() {
    return signature;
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

  @SerializedName("Key")
  @Override
  public String key() {
    return key;
  }

  @SerializedName("Ident")
  @Override
  public int ident() {
    return ident;
  }

  @SerializedName("Offset")
  @Override
  public int offset() {
    return offset;
  }

  @SerializedName("InstrumentGroups")
  @Override
  public List<InstrumentGroup> instrumentGroups() {
    return instrumentGroups;
  }

  @SerializedName("Period")
  @Override
  public int period() {
    return period;
  }

  @SerializedName("MergeMode")
  @Override
  public int mergeMode() {
    return mergeMode;
  }

  @SerializedName("BannerTag")
  @Override
  public BannerTag bannerTag() {
    return bannerTag;
  }

  /**
   * Lists every property in declaration order. Null references print as the text null through
   * string concatenation, and the list appears through its own toString.
   */
  @Override
  public String toString() {
    return "JsonInstrumentGroup{"
        + "disclaimer=" + disclaimer + ", "
        + "locale=" + locale + ", "
        + "isNullValueForbidden=" + isNullValueForbidden + ", "
        + "signature=" + signature + ", "
        + "requestKey=" + requestKey + ", "
        + "responseKey=" + responseKey + ", "
        + "key=" + key + ", "
        + "ident=" + ident + ", "
        + "offset=" + offset + ", "
        + "instrumentGroups=" + instrumentGroups + ", "
        + "period=" + period + ", "
        + "mergeMode=" + mergeMode + ", "
        + "bannerTag=" + bannerTag
        + "}";
  }

  /**
   * Accepts any JsonInstrumentGroup, not only this class, and reads the other side through its
   * accessors, so a different implementation holding the same values compares equal. Reference
   * properties match when both are null or when equals holds; primitives compare with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonInstrumentGroup) {
      JsonInstrumentGroup that = (JsonInstrumentGroup) o;
      return ((this.disclaimer == null) ? (that.disclaimer() == null) : this.disclaimer.equals(that.disclaimer()))
           && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
           && (this.isNullValueForbidden == that.isNullValueForbidden())
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.requestKey == null) ? (that.requestKey() == null) : this.requestKey.equals(that.requestKey()))
           && ((this.responseKey == null) ? (that.responseKey() == null) : this.responseKey.equals(that.responseKey()))
           && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
           && (this.ident == that.ident())
           && (this.offset == that.offset())
           && ((this.instrumentGroups == null) ? (that.instrumentGroups() == null) : this.instrumentGroups.equals(that.instrumentGroups()))
           && (this.period == that.period())
           && (this.mergeMode == that.mergeMode())
           && ((this.bannerTag == null) ? (that.bannerTag() == null) : this.bannerTag.equals(that.bannerTag()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies the running value by the
    // same constant and XORs in that property's hash. The order of properties therefore changes
    // the result, and int overflow simply wraps. Nulls contribute 0, which keeps hashCode in line
    // with equals treating two nulls as equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (disclaimer == null) ? 0 : disclaimer.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    // Uses the same values as Boolean.hashCode: true folds in 1231 and false folds in 1237.
    h$ ^= isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= (requestKey == null) ? 0 : requestKey.hashCode();
    h$ *= 1000003;
    h$ ^= (responseKey == null) ? 0 : responseKey.hashCode();
    h$ *= 1000003;
    h$ ^= (key == null) ? 0 : key.hashCode();
    h$ *= 1000003;
    // int properties are XORed in directly as their own hash.
    h$ ^= ident;
    h$ *= 1000003;
    h$ ^= offset;
    h$ *= 1000003;
    h$ ^= (instrumentGroups == null) ? 0 : instrumentGroups.hashCode();
    h$ *= 1000003;
    h$ ^= period;
    h$ *= 1000003;
    h$ ^= mergeMode;
    h$ *= 1000003;
    h$ ^= (bannerTag == null) ? 0 : bannerTag.hashCode();
    return h$;
  }

  /**
   * Returns a new Builder filled from this instance, so edits made through it never alter this
   * object, and build yields a separate instance.
   */
  @Override
  public JsonInstrumentGroup.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable holder for one value under construction. Primitive properties are held boxed so that
   * null can mean "never set", which build needs in order to report them.
   */
  static final class Builder extends JsonInstrumentGroup.Builder {
    private String disclaimer;
    private String locale;
    private Boolean isNullValueForbidden;
    private String signature;
    private String requestKey;
    private String responseKey;
    private String key;
    private Integer ident;
    private Integer offset;
    private List<InstrumentGroup> instrumentGroups;
    private Integer period;
    private Integer mergeMode;
    private BannerTag bannerTag;
    /**
     * Starts with every property null, so all five primitive properties must be set before build
     * succeeds.
     */
    Builder() {
    }
    /**
     * Copies every property from source through its accessors. Primitives arrive boxed and
     * non-null, so build reports nothing missing for a builder made this way. The list reference
     * is shared with source, not copied.
     */
    private Builder(JsonInstrumentGroup source) {
      this.disclaimer = source.disclaimer();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.signature = source.signature();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
      this.key = source.key();
      this.ident = source.ident();
      this.offset = source.offset();
      this.instrumentGroups = source.instrumentGroups();
      this.period = source.period();
      this.mergeMode = source.mergeMode();
      this.bannerTag = source.bannerTag();
    }
    /**
     * Each setter overwrites one property and returns this builder so calls can be chained.
     * Setting a property twice keeps the last value.
     */
    @Override
    public JsonInstrumentGroup.Builder disclaimer(String disclaimer) {
      this.disclaimer = disclaimer;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder key(String key) {
      this.key = key;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder ident(int ident) {
      this.ident = ident;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder offset(int offset) {
      this.offset = offset;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder instrumentGroups(List<InstrumentGroup> instrumentGroups) {
      this.instrumentGroups = instrumentGroups;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder period(int period) {
      this.period = period;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder mergeMode(int mergeMode) {
      this.mergeMode = mergeMode;
      return this;
    }
    @Override
    public JsonInstrumentGroup.Builder bannerTag(BannerTag bannerTag) {
      this.bannerTag = bannerTag;
      return this;
    }
    @Override
    public JsonInstrumentGroup build() {
      // Collects, in a fixed order and each with a leading space, the names of primitive
      // properties never set. For example, with ident and period unset the message is "Missing
      // required properties: ident period". Reference properties are not checked and may stay
      // null.
      String missing = "";
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (this.ident == null) {
        missing += " ident";
      }
      if (this.offset == null) {
        missing += " offset";
      }
      if (this.period == null) {
        missing += " period";
      }
      if (this.mergeMode == null) {
        missing += " mergeMode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the builder's current values. The boxed primitives unbox here, and the checks above
      // ensure none of them is null at this point.
      return new AutoValue_JsonInstrumentGroup(
          this.disclaimer,
          this.locale,
          this.isNullValueForbidden,
          this.signature,
          this.requestKey,
          this.responseKey,
          this.key,
          this.ident,
          this.offset,
          this.instrumentGroups,
          this.period,
          this.mergeMode,
          this.bannerTag);
    }
  }

}
