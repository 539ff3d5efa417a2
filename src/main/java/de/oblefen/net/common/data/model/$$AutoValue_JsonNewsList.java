/*
 * Holds one immutable set of fourteen news-list values and gives it value semantics. The
 * constructor stores each argument as is, and each getter returns its field and names its JSON key
 * through @SerializedName. The equals, hashCode and toString methods read all fourteen fields. The
 * nested Builder starts empty or copies an existing JsonNewsList through toBuilder. Its build
 * method checks that every primitive property was set, then hands the values to
 * AutoValue_JsonNewsList; reference properties are not checked, so they may stay null.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Declared abstract, so instances come only from a concrete subclass; Builder.build creates
 * AutoValue_JsonNewsList.
 */
abstract class $$AutoValue_JsonNewsList extends JsonNewsList {

  private final int instrumentType;
  private final int id;
  private final int limit;
  private final boolean multipleRanks;
  private final int tag;
  private final Date offset;
  private final List<NewsInfo> news;
  private final boolean hasTeaser;
  /**
   * category is the only numeric property held boxed, so unlike id or limit it can be null and
   * build does not require it.
   */
  private final Integer category;
  private final String signature;
  private final String locale;
  private final boolean isNullValueForbidden;
  private final String requestKey;
  private final String responseKey;

  /**
   * Performs no null checks: offset, news, category and the String values may be null, and equals
   * and hashCode below treat null as a value of its own. The list and date references are stored
   * as given, not copied.
   */
  $$AutoValue_JsonNewsList(
      int instrumentType,
      int id,
      int limit,
      boolean multipleRanks,
      int tag,
      Date offset,
      List<NewsInfo> news,
      boolean hasTeaser,
      Integer category,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.instrumentType = instrumentType;
    this.id = id;
    this.limit = limit;
    this.multipleRanks = multipleRanks;
    this.tag = tag;
    this.offset = offset;
    this.news = news;
    this.hasTeaser = hasTeaser;
    this.category = category;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
  }

  @SerializedName("InstrumentType")
  @Override
  public int instrumentType() {
    return instrumentType;
  }

  @SerializedName("ID")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("Limit")
  @Override
  public int limit() {
    return limit;
  }

  @SerializedName("MultipleRanks")
  @Override
  public boolean multipleRanks() {
    return multipleRanks;
  }

  @SerializedName("Tag")
  @Override
  public int tag() {
    return tag;
  }

  @SerializedName("Offset")
  @Override
  public Date offset() {
    return offset;
  }

  @SerializedName("News")
  @Override
  public List<NewsInfo> news() {
    return news;
  }

  @SerializedName("HasTeaser")
  @Override
  public boolean hasTeaser() {
    return hasTeaser;
  }

  @SerializedName("Category")
  @Override
  public Integer category() {
    return category;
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
    // Lists all fourteen fields in declaration order; a null reference prints as "null" through
    // string concatenation.
    return "JsonNewsList{"
        + "instrumentType=" + instrumentType + ", "
        + "id=" + id + ", "
        + "limit=" + limit + ", "
        + "multipleRanks=" + multipleRanks + ", "
        + "tag=" + tag + ", "
        + "offset=" + offset + ", "
        + "news=" + news + ", "
        + "hasTeaser=" + hasTeaser + ", "
        + "category=" + category + ", "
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
    // The other side is read through its accessors, not its fields, so any JsonNewsList
    // implementation compares equal when all fourteen values match.
    if (o instanceof JsonNewsList) {
      JsonNewsList that = (JsonNewsList) o;
      // Primitives compare with ==, and each reference compares null-safely with equals. Two
      // distinct Integer objects holding category 1000 therefore still count as equal, while a
      // null offset matches only another null offset.
      return (this.instrumentType == that.instrumentType())
          && (this.id == that.id())
          && (this.limit == that.limit())
          && (this.multipleRanks == that.multipleRanks())
          && (this.tag == that.tag())
          && ((this.offset == null) ? (that.offset() == null) : this.offset.equals(that.offset()))
          && ((this.news == null) ? (that.news() == null) : this.news.equals(that.news()))
          && (this.hasTeaser == that.hasTeaser())
          && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()))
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
    // Folds each field in declaration order: multiply by 1000003, then XOR in the field's hash,
    // letting int overflow wrap. Objects that are equal get equal hashes because the same fields
    // are read.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.instrumentType;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= this.limit;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= this.multipleRanks ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.tag;
    h$ *= 1000003;
    // A null reference contributes 0, consistent with equals treating two nulls as equal.
    h$ ^= (this.offset == null) ? 0 : this.offset.hashCode();
    h$ *= 1000003;
    h$ ^= (this.news == null) ? 0 : this.news.hashCode();
    h$ *= 1000003;
    h$ ^= this.hasTeaser ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (this.category == null) ? 0 : this.category.hashCode();
    h$ *= 1000003;
    h$ ^= (this.signature == null) ? 0 : this.signature.hashCode();
    h$ *= 1000003;
    h$ ^= (this.locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= this.isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (this.requestKey == null) ? 0 : this.requestKey.hashCode();
    h$ *= 1000003;
    h$ ^= (this.responseKey == null) ? 0 : this.responseKey.hashCode();
    return h$;
  }

  @Override
  public JsonNewsList.Builder toBuilder() {
    // Returns a Builder pre-filled with this object's values. Changing the builder does not affect
    // this instance, but the news list reference is shared.
    return new Builder(this);
  }

  /**
   * Primitive properties are kept boxed so that null can mean "never set", which build checks.
   */
  static final class Builder extends JsonNewsList.Builder {
    private Integer instrumentType;
    private Integer id;
    private Integer limit;
    private Boolean multipleRanks;
    private Integer tag;
    private Date offset;
    private List<NewsInfo> news;
    private Boolean hasTeaser;
    private Integer category;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    Builder() {
    }
    /**
     * Copies through the source's accessors, so every boxed field ends up non-null and a builder
     * from toBuilder passes the required checks in build.
     */
    private Builder(JsonNewsList source) {
      this.instrumentType = source.instrumentType();
      this.id = source.id();
      this.limit = source.limit();
      this.multipleRanks = source.multipleRanks();
      this.tag = source.tag();
      this.offset = source.offset();
      this.news = source.news();
      this.hasTeaser = source.hasTeaser();
      this.category = source.category();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
    }
    /**
     * Each setter overwrites the stored value and returns this for chaining; primitive arguments
     * are boxed, and reference arguments may be null.
     */
    @Override
    public JsonNewsList.Builder instrumentType(int instrumentType) {
      this.instrumentType = instrumentType;
      return this;
    }
    @Override
    public JsonNewsList.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public JsonNewsList.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public JsonNewsList.Builder multipleRanks(boolean multipleRanks) {
      this.multipleRanks = multipleRanks;
      return this;
    }
    @Override
    public JsonNewsList.Builder tag(int tag) {
      this.tag = tag;
      return this;
    }
    @Override
    public JsonNewsList.Builder offset(Date offset) {
      this.offset = offset;
      return this;
    }
    @Override
    public JsonNewsList.Builder news(List<NewsInfo> news) {
      this.news = news;
      return this;
    }
    @Override
    public JsonNewsList.Builder hasTeaser(boolean hasTeaser) {
      this.hasTeaser = hasTeaser;
      return this;
    }
    @Override
    public JsonNewsList.Builder category(Integer category) {
      this.category = category;
      return this;
    }
    @Override
    public JsonNewsList.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonNewsList.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonNewsList.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonNewsList.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonNewsList.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonNewsList build() {
      // Collects every unset required name before failing, each with a leading space, so one
      // exception reports them all. A builder with only id set throws "Missing required
      // properties: instrumentType limit multipleRanks tag hasTeaser isNullValueForbidden".
      String missing = "";
      if (this.instrumentType == null) {
        missing += " instrumentType";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.limit == null) {
        missing += " limit";
      }
      if (this.multipleRanks == null) {
        missing += " multipleRanks";
      }
      if (this.tag == null) {
        missing += " tag";
      }
      if (this.hasTeaser == null) {
        missing += " hasTeaser";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values unbox here, which cannot throw because the checks above rejected null for
      // each. The builder keeps its state, so build can be called again.
      return new AutoValue_JsonNewsList(
          this.instrumentType,
          this.id,
          this.limit,
          this.multipleRanks,
          this.tag,
          this.offset,
          this.news,
          this.hasTeaser,
          this.category,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
