/*
 * Holds an immutable value of fourteen properties: lists of instruments, news items, chart boxes
 * and instrument groups, a single top news item, four specials strings, and the signature, locale,
 * null-value flag and request and response keys. The constructor sets each property once, and an
 * accessor carrying its JSON key name reads it back. equals, hashCode and toString are all
 * computed from these same fourteen properties. The nested Builder collects values through chained
 * setters, or starts from an existing instance via toBuilder, and build checks the one required
 * property before passing everything to the AutoValue_JsonHome constructor.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract, so callers get instances from a concrete subclass such as the AutoValue_JsonHome that
 * Builder.build creates.
 */
abstract class $$AutoValue_JsonHome extends JsonHome {

  /**
   * All fields are final and assigned only in the constructor, so an instance never changes after
   * construction, though the list fields hold whatever list references were passed in.
   */
  private final List<Instrument> topItems;
  private final NewsInfo topNewsItem;
  private final List<NewsInfo> recentNewsItems;
  private final List<ChartBox> charts;
  private final List<InstrumentGroup> list;
  private final String specialsUrl;
  private final String specialsBannerUrl;
  private final String specialsAnalyticsTag;
  private final String specialsOpenxUrl;
  private final String signature;
  private final String locale;
  /**
   * The only primitive property, so it can never be null on an instance; the Builder keeps it as a
   * Boolean to tell "not set" apart from false.
   */
  private final boolean isNullValueForbidden;
  private final String requestKey;
  private final String responseKey;

  /**
   * Package-private and stores each argument as given, with no null checks and no copies of the
   * lists, so every reference property may be null.
   */
  $$AutoValue_JsonHome(
      List<Instrument> topItems,
      NewsInfo topNewsItem,
      List<NewsInfo> recentNewsItems,
      List<ChartBox> charts,
      List<InstrumentGroup> list,
      String specialsUrl,
      String specialsBannerUrl,
      String specialsAnalyticsTag,
      String specialsOpenxUrl,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.topItems = topItems;
    this.topNewsItem = topNewsItem;
    this.recentNewsItems = recentNewsItems;
    this.charts = charts;
    this.list = list;
    this.specialsUrl = specialsUrl;
    this.specialsBannerUrl = specialsBannerUrl;
    this.specialsAnalyticsTag = specialsAnalyticsTag;
    this.specialsOpenxUrl = specialsOpenxUrl;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
  }

  @SerializedName("TopItems")
  @Override
  public List<Instrument> topItems() {
    return topItems;
  }

  @SerializedName("TopNewsItem")
  @Override
  public NewsInfo topNewsItem() {
    return topNewsItem;
  }

  @SerializedName("RecentNewsItems")
  @Override
  public List<NewsInfo> recentNewsItems() {
    return recentNewsItems;
  }

  @SerializedName("Charts")
  @Override
  public List<ChartBox> charts() {
    return charts;
  }

  /**
   * The JSON key is List while the Java property is named list.
   */
  @SerializedName("List")
  @Override
  public List<InstrumentGroup> list() {
    return list;
  }

  @SerializedName("SpecialsUrl")
  @Override
  public String specialsUrl() {
    return specialsUrl;
  }

  @SerializedName("SpecialsBannerUrl")
  @Override
  public String specialsBannerUrl() {
    return specialsBannerUrl;
  }

  @SerializedName("SpecialsAnalyticsTag")
  @Override
  public String specialsAnalyticsTag() {
    return specialsAnalyticsTag;
  }

  @SerializedName("SpecialsOpenxUrl")
  @Override
  public String specialsOpenxUrl() {
    return specialsOpenxUrl;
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

  /**
   * Returns the primitive, so callers never see null for this flag.
   */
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
    // Prints every property in declaration order, and null ones appear as the text null, for
    // example JsonHome{topItems=null, topNewsItem=null, ...}.
    return "JsonHome{"
        + "topItems=" + topItems + ", "
        + "topNewsItem=" + topNewsItem + ", "
        + "recentNewsItems=" + recentNewsItems + ", "
        + "charts=" + charts + ", "
        + "list=" + list + ", "
        + "specialsUrl=" + specialsUrl + ", "
        + "specialsBannerUrl=" + specialsBannerUrl + ", "
        + "specialsAnalyticsTag=" + specialsAnalyticsTag + ", "
        + "specialsOpenxUrl=" + specialsOpenxUrl + ", "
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
    // Accepts any JsonHome rather than only this class and reads the other side through its
    // accessors, so two instances built by different subclasses still compare by value.
    if (o instanceof JsonHome) {
      JsonHome that = (JsonHome) o;
      // Each reference property is compared null-safely: two nulls match, a null and a non-null do
      // not, and otherwise the stored value's equals decides, so the list properties must hold
      // equal elements in the same order.
      return ((this.topItems == null) ? (that.topItems() == null) : this.topItems.equals(that.topItems()))
           && ((this.topNewsItem == null) ? (that.topNewsItem() == null) : this.topNewsItem.equals(that.topNewsItem()))
           && ((this.recentNewsItems == null) ? (that.recentNewsItems() == null) : this.recentNewsItems.equals(that.recentNewsItems()))
           && ((this.charts == null) ? (that.charts() == null) : this.charts.equals(that.charts()))
           && ((this.list == null) ? (that.list() == null) : this.list.equals(that.list()))
           && ((this.specialsUrl == null) ? (that.specialsUrl() == null) : this.specialsUrl.equals(that.specialsUrl()))
           && ((this.specialsBannerUrl == null) ? (that.specialsBannerUrl() == null) : this.specialsBannerUrl.equals(that.specialsBannerUrl()))
           && ((this.specialsAnalyticsTag == null) ? (that.specialsAnalyticsTag() == null) : this.specialsAnalyticsTag.equals(that.specialsAnalyticsTag()))
           && ((this.specialsOpenxUrl == null) ? (that.specialsOpenxUrl() == null) : this.specialsOpenxUrl.equals(that.specialsOpenxUrl()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
           && (this.isNullValueForbidden == that.isNullValueForbidden())
           && ((this.requestKey == null) ? (that.requestKey() == null) : this.requestKey.equals(that.requestKey()))
           && ((this.responseKey == null) ? (that.responseKey() == null) : this.responseKey.equals(that.responseKey()));
    }
    // Reached for null as well, since instanceof is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in one property per step by multiplying by 1000003 and then XOR-ing that property's
    // hash, with null counting as 0; with topItems null the first step gives 1 * 1000003 ^ 0 =
    // 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (topItems == null) ? 0 : this.topItems.hashCode();
    h *= 1000003;
    h ^= (topNewsItem == null) ? 0 : this.topNewsItem.hashCode();
    h *= 1000003;
    h ^= (recentNewsItems == null) ? 0 : this.recentNewsItems.hashCode();
    h *= 1000003;
    h ^= (charts == null) ? 0 : this.charts.hashCode();
    h *= 1000003;
    h ^= (list == null) ? 0 : this.list.hashCode();
    h *= 1000003;
    h ^= (specialsUrl == null) ? 0 : this.specialsUrl.hashCode();
    h *= 1000003;
    h ^= (specialsBannerUrl == null) ? 0 : this.specialsBannerUrl.hashCode();
    h *= 1000003;
    h ^= (specialsAnalyticsTag == null) ? 0 : this.specialsAnalyticsTag.hashCode();
    h *= 1000003;
    h ^= (specialsOpenxUrl == null) ? 0 : this.specialsOpenxUrl.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : this.locale.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.isNullValueForbidden ? 1231 : 1237;
    h *= 1000003;
    h ^= (requestKey == null) ? 0 : this.requestKey.hashCode();
    h *= 1000003;
    h ^= (responseKey == null) ? 0 : this.responseKey.hashCode();
    // Uses the same fourteen properties as equals, so equal instances always produce equal hashes;
    // int overflow in the multiplications simply wraps around.
    return h;
  }

  @Override
  public JsonHome.Builder toBuilder() {
    // The new Builder starts from this instance's values; changing it and calling build yields a
    // new instance and leaves this one untouched.
    return new Builder(this);
  }

  /**
   * Mutable counterpart used to assemble a JsonHome one property at a time before build freezes
   * the values.
   */
  static final class Builder extends JsonHome.Builder {
    private List<Instrument> topItems;
    private NewsInfo topNewsItem;
    private List<NewsInfo> recentNewsItems;
    private List<ChartBox> charts;
    private List<InstrumentGroup> list;
    private String specialsUrl;
    private String specialsBannerUrl;
    private String specialsAnalyticsTag;
    private String specialsOpenxUrl;
    private String signature;
    private String locale;
    /**
     * Boxed so that null means "never set", which is what build checks.
     */
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    /**
     * Starts with every property null, and only isNullValueForbidden must be set before build
     * succeeds.
     */
    Builder() {
    }
    /**
     * Copies every property from source; the boolean is autoboxed, so a builder made this way
     * always passes the required-property check.
     */
    private Builder(JsonHome source) {
      this.topItems = source.topItems();
      this.topNewsItem = source.topNewsItem();
      this.recentNewsItems = source.recentNewsItems();
      this.charts = source.charts();
      this.list = source.list();
      this.specialsUrl = source.specialsUrl();
      this.specialsBannerUrl = source.specialsBannerUrl();
      this.specialsAnalyticsTag = source.specialsAnalyticsTag();
      this.specialsOpenxUrl = source.specialsOpenxUrl();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
    }
    /**
     * Each setter overwrites any earlier value, accepts null, and returns this so calls can be
     * chained.
     */
    @Override
    public JsonHome.Builder topItems(List<Instrument> topItems) {
      this.topItems = topItems;
      return this;
    }
    @Override
    public JsonHome.Builder topNewsItem(NewsInfo topNewsItem) {
      this.topNewsItem = topNewsItem;
      return this;
    }
    @Override
    public JsonHome.Builder recentNewsItems(List<NewsInfo> recentNewsItems) {
      this.recentNewsItems = recentNewsItems;
      return this;
    }
    @Override
    public JsonHome.Builder charts(List<ChartBox> charts) {
      this.charts = charts;
      return this;
    }
    @Override
    public JsonHome.Builder list(List<InstrumentGroup> list) {
      this.list = list;
      return this;
    }
    @Override
    public JsonHome.Builder specialsUrl(String specialsUrl) {
      this.specialsUrl = specialsUrl;
      return this;
    }
    @Override
    public JsonHome.Builder specialsBannerUrl(String specialsBannerUrl) {
      this.specialsBannerUrl = specialsBannerUrl;
      return this;
    }
    @Override
    public JsonHome.Builder specialsAnalyticsTag(String specialsAnalyticsTag) {
      this.specialsAnalyticsTag = specialsAnalyticsTag;
      return this;
    }
    @Override
    public JsonHome.Builder specialsOpenxUrl(String specialsOpenxUrl) {
      this.specialsOpenxUrl = specialsOpenxUrl;
      return this;
    }
    @Override
    public JsonHome.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonHome.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonHome.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonHome.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonHome.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonHome build() {
      // Collects the names of unset required properties, each with a leading space, so an unset
      // flag gives the message "Missing required properties: isNullValueForbidden".
      String missing = "";
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every other property may still be null here, and unboxing the flag cannot fail because the
      // check above passed; the builder is not reset, so repeated calls make new instances from
      // its current values.
      return new AutoValue_JsonHome(
          this.topItems,
          this.topNewsItem,
          this.recentNewsItems,
          this.charts,
          this.list,
          this.specialsUrl,
          this.specialsBannerUrl,
          this.specialsAnalyticsTag,
          this.specialsOpenxUrl,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
