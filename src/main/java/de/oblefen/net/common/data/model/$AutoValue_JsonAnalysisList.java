/*
 * Holds the nine values of a JsonAnalysisList in final fields: a limit, a Date offset, the
 * analyses, an index id, a null-forbidden flag and four strings. The accessors return the stored
 * fields, and equals, hashCode and toString each read all nine fields in declaration order.
 * Instances come from the constructor or from the nested Builder, whose build checks the three
 * primitive properties before calling the AutoValue_JsonAnalysisList constructor. toBuilder works
 * the other way: it seeds a Builder from an existing list so a changed copy can be built.
 */
package de.oblefen.net.common.data.model;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_JsonAnalysisList extends JsonAnalysisList {

  private final int limit;

  private final Date offset;

  private final List<JsonAnalysis> analyses;

  private final int indexId;

  private final String signature;

  private final String locale;

  private final boolean isNullValueForbidden;

  private final String requestKey;

  private final String responseKey;

  /**
   * Each argument is stored as received, without null checks or copies, so a list passed in and
   * later changed also changes what analyses(), equals and hashCode see.
   */
  $AutoValue_JsonAnalysisList(
      int limit,
      Date offset,
      List<JsonAnalysis> analyses,
      int indexId,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.limit = limit;
    this.offset = offset;
    this.analyses = analyses;
    this.indexId = indexId;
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
  public List<JsonAnalysis> analyses() {
    return analyses;
  }

  @Override
  public int indexId() {
    return indexId;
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
   * Null references print as the word null, so a list with limit 5 and nothing else set starts
   * JsonAnalysisList{limit=5, offset=null.
   */
  @Override
  public String toString() {
    return "JsonAnalysisList{"
        + "limit=" + limit + ", "
        + "offset=" + offset + ", "
        + "analyses=" + analyses + ", "
        + "indexId=" + indexId + ", "
        + "signature=" + signature + ", "
        + "locale=" + locale + ", "
        + "isNullValueForbidden=" + isNullValueForbidden + ", "
        + "requestKey=" + requestKey + ", "
        + "responseKey=" + responseKey
        + "}";
  }

  /**
   * Accepts any JsonAnalysisList, not only this class, and reads the other side through its
   * accessors. A reference field matches when both sides are null or equals holds, and primitives
   * are compared with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonAnalysisList) {
      JsonAnalysisList that = (JsonAnalysisList) o;
      return (this.limit == that.limit())
           && (this.offset == null ? that.offset() == null : this.offset.equals(that.offset()))
           && (this.analyses == null ? that.analyses() == null : this.analyses.equals(that.analyses()))
           && (this.indexId == that.indexId())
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
    // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in that
    // field's hash, letting int overflow wrap. For example, limit 5 gives 1*1000003 = 1000003,
    // then 1000003 ^ 5 = 1000006, before offset is mixed in. Null references contribute 0, which
    // matches equals treating two nulls as equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= limit;
    h$ *= 1000003;
    h$ ^= (offset == null) ? 0 : offset.hashCode();
    h$ *= 1000003;
    h$ ^= (analyses == null) ? 0 : analyses.hashCode();
    h$ *= 1000003;
    h$ ^= indexId;
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (requestKey == null) ? 0 : requestKey.hashCode();
    h$ *= 1000003;
    h$ ^= (responseKey == null) ? 0 : responseKey.hashCode();
    return h$;
  }

  @Override
  public JsonAnalysisList.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * The boxed Integer and Boolean fields let null mean a property that has not been set yet, which
   * build relies on.
   */
  static final class Builder extends JsonAnalysisList.Builder {
    private Integer limit;
    private Date offset;
    private List<JsonAnalysis> analyses;
    private Integer indexId;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    Builder() {
    }
    /**
     * Reads all nine values from any JsonAnalysisList through its accessors. The int and boolean
     * results are autoboxed, so all three required properties count as set afterwards.
     */
    private Builder(JsonAnalysisList source) {
      this.limit = source.limit();
      this.offset = source.offset();
      this.analyses = source.analyses();
      this.indexId = source.indexId();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
    }
    @Override
    public JsonAnalysisList.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder offset(Date offset) {
      this.offset = offset;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder analyses(List<JsonAnalysis> analyses) {
      this.analyses = analyses;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder indexId(int indexId) {
      this.indexId = indexId;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonAnalysisList.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonAnalysisList build() {
      // Collects the name of every unset required property before failing. A builder with only
      // limit set throws with the message Missing required properties: indexId
      // isNullValueForbidden. The other six properties are optional and pass through as null.
      String missing = "";
      if (this.limit == null) {
        missing += " limit";
      }
      if (this.indexId == null) {
        missing += " indexId";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Boolean fields are unboxed here, and the checks above keep that from
      // meeting null.
      return new AutoValue_JsonAnalysisList(
          this.limit,
          this.offset,
          this.analyses,
          this.indexId,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
