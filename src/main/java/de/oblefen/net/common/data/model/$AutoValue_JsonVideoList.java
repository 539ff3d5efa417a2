/*
 * Holds the nine values of a JsonVideoList in final fields: a limit, a Date offset, the videos, an
 * ISIN string, a null-forbidden flag and four more strings. The accessors return the fields, and
 * equals, hashCode and toString read all nine in declaration order. The nested Builder collects
 * values in any order and builds through the AutoValue_JsonVideoList constructor. Unlike the
 * analysis list, it has no constructor that starts from an existing list.
 */
package de.oblefen.net.common.data.model;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_JsonVideoList extends JsonVideoList {

  private final int limit;

  private final Date offset;

  private final List<JsonVideo> videos;

  private final String isin;

  private final String signature;

  private final String locale;

  private final boolean isNullValueForbidden;

  private final String requestKey;

  private final String responseKey;

  /**
   * References are stored as received, without null checks or copies, so a videos list changed
   * after construction also changes what videos(), equals and hashCode see.
   */
  $AutoValue_JsonVideoList(
      int limit,
      Date offset,
      List<JsonVideo> videos,
      String isin,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.limit = limit;
    this.offset = offset;
    this.videos = videos;
    this.isin = isin;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
  }

  @Override
  public int limit() {
    return limit;
  }

  @Override
  public Date offset() {
    return offset;
  }

  @Override
  public List<JsonVideo> videos() {
    return videos;
  }

  @Override
  public String isin() {
    return isin;
  }

  @Override
  public String signature() {
    return signature;
  }

  @Override
  public String locale() {
    return locale;
  }

  @Override
  public boolean isNullValueForbidden() {
    return isNullValueForbidden;
  }

  @Override
  public String requestKey() {
    return requestKey;
  }

  @Override
  public String responseKey() {
    return responseKey;
  }

  /**
   * Null references print as null, and the fields appear in declaration order, ending with
   * responseKey and a closing brace.
   */
  @Override
  public String toString() {
    return "JsonVideoList{"
        + "limit=" + limit + ", "
        + "offset=" + offset + ", "
        + "videos=" + videos + ", "
        + "isin=" + isin + ", "
        + "signature=" + signature + ", "
        + "locale=" + locale + ", "
        + "isNullValueForbidden=" + isNullValueForbidden + ", "
        + "requestKey=" + requestKey + ", "
        + "responseKey=" + responseKey
        + "}";
  }

  /**
   * Compares against any JsonVideoList through its accessors. Reference fields match when both are
   * null or equals holds, and limit and the flag are compared with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonVideoList) {
      JsonVideoList that = (JsonVideoList) o;
      return (this.limit == that.limit())
           && (this.offset == null ? that.offset() == null : this.offset.equals(that.offset()))
           && (this.videos == null ? that.videos() == null : this.videos.equals(that.videos()))
           && (this.isin == null ? that.isin() == null : this.isin.equals(that.isin()))
           && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
           && (this.locale == null ? that.locale() == null : this.locale.equals(that.locale()))
           && (this.isNullValueForbidden == that.isNullValueForbidden())
           && (this.requestKey == null ? that.requestKey() == null : this.requestKey.equals(that.requestKey()))
           && (this.responseKey == null ? that.responseKey() == null : this.responseKey.equals(that.responseKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XORing in its hash, with int
    // overflow wrapping. For example, limit 10 gives 1000003 ^ 10 = 1000009 before offset is
    // added. Null fields contribute 0, which keeps this hash consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= limit;
    h$ *= 1000003;
    h$ ^= (offset == null) ? 0 : offset.hashCode();
    h$ *= 1000003;
    h$ ^= (videos == null) ? 0 : videos.hashCode();
    h$ *= 1000003;
    h$ ^= (isin == null) ? 0 : isin.hashCode();
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    // These are the values Boolean.hashCode gives for true and false.
    h$ ^= isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (requestKey == null) ? 0 : requestKey.hashCode();
    h$ *= 1000003;
    h$ ^= (responseKey == null) ? 0 : responseKey.hashCode();
    return h$;
  }

  /**
   * The boxed fields stay null until a setter runs, and build uses that to detect the required
   * properties that were never set.
   */
  static final class Builder extends JsonVideoList.Builder {
    private Integer limit;
    private Date offset;
    private List<JsonVideo> videos;
    private String isin;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    Builder() {
    }
    @Override
    public JsonVideoList.Builder videos(List<JsonVideo> videos) {
      this.videos = videos;
      return this;
    }
    @Override
    public JsonVideoList.Builder offset(Date offset) {
      this.offset = offset;
      return this;
    }
    @Override
    public JsonVideoList.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public JsonVideoList.Builder isin(String isin) {
      this.isin = isin;
      return this;
    }
    @Override
    public JsonVideoList.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonVideoList.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonVideoList.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonVideoList.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonVideoList.Builder isNullValueForbidden(boolean b) {
      this.isNullValueForbidden = b;
      return this;
    }
    @Override
    public JsonVideoList build() {
      // Only limit and isNullValueForbidden are required here; isin and the other references may
      // stay null. A builder given only videos throws with the message Missing required
      // properties: limit isNullValueForbidden.
      String missing = "";
      if (this.limit == null) {
        missing += " limit";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // limit and the flag are unboxed here, and the check above ensures that neither is null.
      return new AutoValue_JsonVideoList(
          this.limit,
          this.offset,
          this.videos,
          this.isin,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
