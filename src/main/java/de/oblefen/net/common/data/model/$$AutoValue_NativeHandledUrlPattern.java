/*
 * Holds one immutable record of a pattern string, an instrument type int and a news-pattern flag,
 * with accessors, value-based equals and hashCode, toString and a Builder. build() requires the
 * int and the flag and passes the three values, in declaration order, to the
 * AutoValue_NativeHandledUrlPattern constructor. toBuilder() seeds a Builder from an instance.
 * Each accessor carries a Gson SerializedName naming a capitalised JSON key.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_NativeHandledUrlPattern extends NativeHandledUrlPattern {

  private final int instrumentType;

  private final boolean isNewsPattern;

  private final String urlPattern;

  $$AutoValue_NativeHandledUrlPattern(
      int instrumentType,
      boolean isNewsPattern,
      String urlPattern) {
    this.instrumentType = instrumentType;
    this.isNewsPattern = isNewsPattern;
    this.urlPattern = urlPattern;
  }

  @SerializedName("InstrumentType")
  @Override
  public int instrumentType() {
    return instrumentType;
  }

  @SerializedName("IsNewsPattern")
  @Override
  public boolean isNewsPattern() {
    return isNewsPattern;
  }

  @SerializedName("UrlPattern")
  @Override
  public String urlPattern() {
    return urlPattern;
  }

  @Override
  public String toString() {
    return "NativeHandledUrlPattern{"
        + "instrumentType=" + instrumentType + ", "
        + "isNewsPattern=" + isNewsPattern + ", "
        + "urlPattern=" + urlPattern
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NativeHandledUrlPattern) {
      NativeHandledUrlPattern that = (NativeHandledUrlPattern) o;
      return this.instrumentType == that.instrumentType()
           && this.isNewsPattern == that.isNewsPattern()
           && ((this.urlPattern == null) ? (that.urlPattern() == null) : this.urlPattern.equals(that.urlPattern()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= instrumentType;
    h$ *= 1000003;
    // The flag hashes as 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= isNewsPattern ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (urlPattern == null) ? 0 : urlPattern.hashCode();
    return h$;
  }

  @Override
  public NativeHandledUrlPattern.Builder toBuilder() {
    return new $$AutoValue_NativeHandledUrlPattern.Builder(this);
  }

  static final class Builder extends NativeHandledUrlPattern.Builder {
    private Integer instrumentType;
    /**
     * Boxed Boolean so that null means unset. A plain boolean would default to false, and build()
     * could not tell that apart from an explicit false.
     */
    private Boolean isNewsPattern;
    private String urlPattern;
    Builder() {
    }
    private Builder(NativeHandledUrlPattern source) {
      this.instrumentType = source.instrumentType();
      this.isNewsPattern = source.isNewsPattern();
      this.urlPattern = source.urlPattern();
    }
    @Override
    public NativeHandledUrlPattern.Builder instrumentType(int instrumentType) {
      this.instrumentType = instrumentType;
      return this;
    }
    @Override
    public NativeHandledUrlPattern.Builder isNewsPattern(boolean isNewsPattern) {
      this.isNewsPattern = isNewsPattern;
      return this;
    }
    @Override
    public NativeHandledUrlPattern.Builder urlPattern(String urlPattern) {
      this.urlPattern = urlPattern;
      return this;
    }
    /**
     * Setting only urlPattern fails with "Missing required properties: instrumentType
     * isNewsPattern". urlPattern itself is unchecked and may be null.
     */
    @Override
    public NativeHandledUrlPattern build() {
      String missing = "";
      if (this.instrumentType == null) {
        missing += " instrumentType";
      }
      if (this.isNewsPattern == null) {
        missing += " isNewsPattern";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NativeHandledUrlPattern(
          this.instrumentType,
          this.isNewsPattern,
          this.urlPattern);
    }
  }

}
