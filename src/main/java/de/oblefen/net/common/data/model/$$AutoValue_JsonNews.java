/*
 * Holds an immutable news value made of a numeric id, a news item, and the signature, locale,
 * null-value flag and request and response keys. The constructor sets all seven properties once,
 * and accessors labelled with their JSON key names expose them. equals, hashCode and toString are
 * derived from the same seven properties. The nested Builder gathers values through chained
 * setters or copies them from an existing instance via toBuilder, and build requires both id and
 * isNullValueForbidden before calling the AutoValue_JsonNews constructor.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_JsonNews extends JsonNews {

  /**
   * Primitive, so an instance always holds some id; the Builder tracks it as an Integer so it can
   * tell when id was never set.
   */
  private final int id;
  private final NewsInfo news;
  private final String signature;
  private final String locale;
  private final boolean isNullValueForbidden;
  private final String requestKey;
  private final String responseKey;

  /**
   * Stores each argument as given with no null checks, so news and every String property may be
   * null.
   */
  $$AutoValue_JsonNews(
      int id,
      NewsInfo news,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.id = id;
    this.news = news;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
  }

  @SerializedName("ID")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("News")
  @Override
  public NewsInfo news() {
    return news;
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
    return "JsonNews{"
        + "id=" + id + ", "
        + "news=" + news + ", "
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
    if (o instanceof JsonNews) {
      JsonNews that = (JsonNews) o;
      // id and the flag are compared with ==, and the reference properties null-safely with
      // equals, against any JsonNews through its accessors.
      return (this.id == that.id())
           && ((this.news == null) ? (that.news() == null) : this.news.equals(that.news()))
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
    int h = 1;
    h *= 1000003;
    // The id itself is the hash contribution, so id 5 turns 1 * 1000003 into 1000003 ^ 5 =
    // 1000006.
    h ^= this.id;
    h *= 1000003;
    h ^= (news == null) ? 0 : this.news.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : this.locale.hashCode();
    h *= 1000003;
    // Same true/false hash values as Boolean.hashCode; as in equals, all seven properties feed in,
    // so equal instances hash alike.
    h ^= this.isNullValueForbidden ? 1231 : 1237;
    h *= 1000003;
    h ^= (requestKey == null) ? 0 : this.requestKey.hashCode();
    h *= 1000003;
    h ^= (responseKey == null) ? 0 : this.responseKey.hashCode();
    return h;
  }

  @Override
  public JsonNews.Builder toBuilder() {
    // Starts a Builder from this instance's values so a changed copy can be built without touching
    // this one.
    return new Builder(this);
  }

  static final class Builder extends JsonNews.Builder {
    /**
     * Boxed so that null marks an id that was never set.
     */
    private Integer id;
    private NewsInfo news;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    Builder() {
    }
    /**
     * Autoboxes both primitives from source, so a builder made through toBuilder always satisfies
     * build's checks.
     */
    private Builder(JsonNews source) {
      this.id = source.id();
      this.news = source.news();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
    }
    /**
     * Setters overwrite earlier values, accept null for the reference properties, and return this
     * for chaining.
     */
    @Override
    public JsonNews.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public JsonNews.Builder news(NewsInfo news) {
      this.news = news;
      return this;
    }
    @Override
    public JsonNews.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonNews.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonNews.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonNews.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonNews.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonNews build() {
      // Appends the name of each unset required property with a leading space, so a fresh builder
      // with nothing set fails with "Missing required properties: id isNullValueForbidden".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both unboxings are safe here because the null checks above passed; the builder keeps its
      // values, so it can build again.
      return new AutoValue_JsonNews(
          this.id,
          this.news,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
