/*
 * Holds one immutable analysis record of nineteen properties (a date, strings, ints, doubles and a
 * flag), plus a Builder that creates or edits one. The constructor keeps each argument as given,
 * each accessor names its JSON key through @SerializedName, and equals, hashCode and toString walk
 * every property in the same order. The Builder keeps primitive values boxed so build() can tell
 * which were never set. It throws if any of the six primitive properties is missing, while the
 * thirteen reference properties may stay null. toBuilder() seeds a Builder from an existing
 * instance, so a copy with a few changed properties can be made.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_JsonAnalysis extends JsonAnalysis {

  /**
   * Held and returned as the same Date object that was passed to the constructor.
   */
  private final Date date;

  private final String name;

  private final String rating;

  private final String previousRating;

  private final String analyst;

  private final int id;

  private final String content;

  /**
   * The three double fields are compared and hashed by their bit patterns; see equals and
   * hashCode.
   */
  private final double baseCourse;

  private final double courseTarget;

  private final double averageCourseTarget;

  private final String currency;

  private final String ratingInternal;

  private final int instrumentId;

  private final String signature;

  private final String locale;

  private final boolean isNullValueForbidden;

  private final String requestKey;

  private final String responseKey;

  private final String contentAdUrl;

  /**
   * Parameters are in the same order as the fields, and the call in Builder.build() passes them
   * positionally, so reordering here means reordering there too.
   */
  $$AutoValue_JsonAnalysis(
      Date date,
      String name,
      String rating,
      String previousRating,
      String analyst,
      int id,
      String content,
      double baseCourse,
      double courseTarget,
      double averageCourseTarget,
      String currency,
      String ratingInternal,
      int instrumentId,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey,
      String contentAdUrl) {
    this.date = date;
    this.name = name;
    this.rating = rating;
    this.previousRating = previousRating;
    this.analyst = analyst;
    this.id = id;
    this.content = content;
    this.baseCourse = baseCourse;
    this.courseTarget = courseTarget;
    this.averageCourseTarget = averageCourseTarget;
    this.currency = currency;
    this.ratingInternal = ratingInternal;
    this.instrumentId = instrumentId;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
    this.contentAdUrl = contentAdUrl;
  }

  /**
   * Keys are the accessor names with a capital first letter, for example "Date" for date().
   */
  @SerializedName("Date")
  @Override
  public Date date() {
    return date;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("Rating")
  @Override
  public String rating() {
    return rating;
  }

  @SerializedName("PreviousRating")
  @Override
  public String previousRating() {
    return previousRating;
  }

  @SerializedName("Analyst")
  @Override
  public String analyst() {
    return analyst;
  }

  @SerializedName("Id")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("Content")
  @Override
  public String content() {
    return content;
  }

  @SerializedName("BaseCourse")
  @Override
  public double baseCourse() {
    return baseCourse;
  }

  @SerializedName("CourseTarget")
  @Override
  public double courseTarget() {
    return courseTarget;
  }

  @SerializedName("AverageCourseTarget")
  @Override
  public double averageCourseTarget() {
    return averageCourseTarget;
  }

  @SerializedName("Currency")
  @Override
  public String currency() {
    return currency;
  }

  @SerializedName("RatingInternal")
  @Override
  public String ratingInternal() {
    return ratingInternal;
  }

  @SerializedName("InstrumentId")
  @Override
  public int instrumentId() {
    return instrumentId;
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

  @SerializedName("ContentAdUrl")
  @Override
  public String contentAdUrl() {
    return contentAdUrl;
  }

  @Override
  public String toString() {
    // Built by string concatenation, so a null property prints as "null" and the date prints
    // through Date.toString.
    return "JsonAnalysis{"
        + "date=" + date + ", "
        + "name=" + name + ", "
        + "rating=" + rating + ", "
        + "previousRating=" + previousRating + ", "
        + "analyst=" + analyst + ", "
        + "id=" + id + ", "
        + "content=" + content + ", "
        + "baseCourse=" + baseCourse + ", "
        + "courseTarget=" + courseTarget + ", "
        + "averageCourseTarget=" + averageCourseTarget + ", "
        + "currency=" + currency + ", "
        + "ratingInternal=" + ratingInternal + ", "
        + "instrumentId=" + instrumentId + ", "
        + "signature=" + signature + ", "
        + "locale=" + locale + ", "
        + "isNullValueForbidden=" + isNullValueForbidden + ", "
        + "requestKey=" + requestKey + ", "
        + "responseKey=" + responseKey + ", "
        + "contentAdUrl=" + contentAdUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null o fails this test, so equals(null) is false.
    if (o instanceof JsonAnalysis) {
      JsonAnalysis that = (JsonAnalysis) o;
      // Reference properties are compared null-aware, ints and the flag with ==, and the doubles
      // by doubleToLongBits. That makes NaN equal NaN and keeps 0.0 and -0.0 apart, which matches
      // hashCode, so equal objects still hash equally. The other side is read through its
      // accessors, so any JsonAnalysis implementation can match.
      return ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.rating == null) ? (that.rating() == null) : this.rating.equals(that.rating()))
          && ((this.previousRating == null) ? (that.previousRating() == null) : this.previousRating.equals(that.previousRating()))
          && ((this.analyst == null) ? (that.analyst() == null) : this.analyst.equals(that.analyst()))
          && (this.id == that.id())
          && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
          && (Double.doubleToLongBits(this.baseCourse) == Double.doubleToLongBits(that.baseCourse()))
          && (Double.doubleToLongBits(this.courseTarget) == Double.doubleToLongBits(that.courseTarget()))
          && (Double.doubleToLongBits(this.averageCourseTarget) == Double.doubleToLongBits(that.averageCourseTarget()))
          && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
          && ((this.ratingInternal == null) ? (that.ratingInternal() == null) : this.ratingInternal.equals(that.ratingInternal()))
          && (this.instrumentId == that.instrumentId())
          && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
          && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
          && (this.isNullValueForbidden == that.isNullValueForbidden())
          && ((this.requestKey == null) ? (that.requestKey() == null) : this.requestKey.equals(that.requestKey()))
          && ((this.responseKey == null) ? (that.responseKey() == null) : this.responseKey.equals(that.responseKey()))
          && ((this.contentAdUrl == null) ? (that.contentAdUrl() == null) : this.contentAdUrl.equals(that.contentAdUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each of the nineteen properties in order: multiply by 1000003, then XOR in that
    // property's hash, with int overflow wrapping and null contributing 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : date.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (rating == null) ? 0 : rating.hashCode();
    h$ *= 1000003;
    h$ ^= (previousRating == null) ? 0 : previousRating.hashCode();
    h$ *= 1000003;
    h$ ^= (analyst == null) ? 0 : analyst.hashCode();
    h$ *= 1000003;
    // An int contributes its own value, the same as Integer.hashCode.
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= (content == null) ? 0 : content.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, as Double.hashCode
    // does; for 1.0 the pattern 0x3FF0000000000000 gives 0x3FF00000, which is 1072693248.
    h$ ^= (int) ((Double.doubleToLongBits(baseCourse) >>> 32) ^ Double.doubleToLongBits(baseCourse));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(courseTarget) >>> 32) ^ Double.doubleToLongBits(courseTarget));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(averageCourseTarget) >>> 32) ^ Double.doubleToLongBits(averageCourseTarget));
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : currency.hashCode();
    h$ *= 1000003;
    h$ ^= (ratingInternal == null) ? 0 : ratingInternal.hashCode();
    h$ *= 1000003;
    h$ ^= instrumentId;
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h$ ^= isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (requestKey == null) ? 0 : requestKey.hashCode();
    h$ *= 1000003;
    h$ ^= (responseKey == null) ? 0 : responseKey.hashCode();
    h$ *= 1000003;
    h$ ^= (contentAdUrl == null) ? 0 : contentAdUrl.hashCode();
    return h$;
  }

  @Override
  public JsonAnalysis.Builder toBuilder() {
    // A Builder from this method already passes build()'s checks, because every primitive is
    // copied in from this instance.
    return new Builder(this);
  }

  static final class Builder extends JsonAnalysis.Builder {
    private Date date;
    private String name;
    private String rating;
    private String previousRating;
    private String analyst;
    /**
     * Integer, Double and Boolean are boxed so that null records an unset value; the no-argument
     * constructor leaves all of them null.
     */
    private Integer id;
    private String content;
    private Double baseCourse;
    private Double courseTarget;
    private Double averageCourseTarget;
    private String currency;
    private String ratingInternal;
    private Integer instrumentId;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    private String contentAdUrl;
    Builder() {
    }
    private Builder(JsonAnalysis source) {
      // References are copied, so the Date object is shared with the source, while primitives are
      // boxed on assignment.
      this.date = source.date();
      this.name = source.name();
      this.rating = source.rating();
      this.previousRating = source.previousRating();
      this.analyst = source.analyst();
      this.id = source.id();
      this.content = source.content();
      this.baseCourse = source.baseCourse();
      this.courseTarget = source.courseTarget();
      this.averageCourseTarget = source.averageCourseTarget();
      this.currency = source.currency();
      this.ratingInternal = source.ratingInternal();
      this.instrumentId = source.instrumentId();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
      this.contentAdUrl = source.contentAdUrl();
    }
    @Override
    public JsonAnalysis.Builder date(Date date) {
      this.date = date;
      return this;
    }
    @Override
    public JsonAnalysis.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public JsonAnalysis.Builder rating(String rating) {
      this.rating = rating;
      return this;
    }
    @Override
    public JsonAnalysis.Builder previousRating(String previousRating) {
      this.previousRating = previousRating;
      return this;
    }
    @Override
    public JsonAnalysis.Builder analyst(String analyst) {
      this.analyst = analyst;
      return this;
    }
    /**
     * Boxes id, so after this call the id check in build() passes.
     */
    @Override
    public JsonAnalysis.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public JsonAnalysis.Builder content(String content) {
      this.content = content;
      return this;
    }
    /**
     * Any double is accepted, including NaN and the infinities; no range check is made.
     */
    @Override
    public JsonAnalysis.Builder baseCourse(double baseCourse) {
      this.baseCourse = baseCourse;
      return this;
    }
    @Override
    public JsonAnalysis.Builder courseTarget(double courseTarget) {
      this.courseTarget = courseTarget;
      return this;
    }
    @Override
    public JsonAnalysis.Builder averageCourseTarget(double averageCourseTarget) {
      this.averageCourseTarget = averageCourseTarget;
      return this;
    }
    @Override
    public JsonAnalysis.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public JsonAnalysis.Builder ratingInternal(String ratingInternal) {
      this.ratingInternal = ratingInternal;
      return this;
    }
    @Override
    public JsonAnalysis.Builder instrumentId(int instrumentId) {
      this.instrumentId = instrumentId;
      return this;
    }
    @Override
    public JsonAnalysis.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonAnalysis.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonAnalysis.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonAnalysis.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonAnalysis.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonAnalysis.Builder contentAdUrl(String contentAdUrl) {
      this.contentAdUrl = contentAdUrl;
      return this;
    }
    @Override
    public JsonAnalysis build() {
      // Collects every missing name before throwing, so one exception reports all of them. For
      // example, a fresh Builder given only id and instrumentId fails with "Missing required
      // properties: baseCourse courseTarget averageCourseTarget isNullValueForbidden".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.baseCourse == null) {
        missing += " baseCourse";
      }
      if (this.courseTarget == null) {
        missing += " courseTarget";
      }
      if (this.averageCourseTarget == null) {
        missing += " averageCourseTarget";
      }
      if (this.instrumentId == null) {
        missing += " instrumentId";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The six boxed values are unboxed only after each was checked non-null, and the argument
      // order must match the constructor's parameter order.
      return new AutoValue_JsonAnalysis(
          this.date,
          this.name,
          this.rating,
          this.previousRating,
          this.analyst,
          this.id,
          this.content,
          this.baseCourse,
          this.courseTarget,
          this.averageCourseTarget,
          this.currency,
          this.ratingInternal,
          this.instrumentId,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey,
          this.contentAdUrl);
    }
  }

}
