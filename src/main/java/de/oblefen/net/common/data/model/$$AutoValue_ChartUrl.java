/*
 * Holds one immutable pair of a whole-number period and a URL string, compared, hashed and printed
 * by both values. New instances come from the nested Builder, whose build hands both values to
 * AutoValue_ChartUrl, and toBuilder loads an existing instance back into a builder so a changed
 * copy can be made.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ChartUrl extends ChartUrl {

  private final int period;

  private final String url;

  $$AutoValue_ChartUrl(
      int period,
      String url) {
    this.period = period;
    this.url = url;
  }

  @SerializedName("Period")
  @Override
  public int period() {
    return period;
  }

  @SerializedName("Url")
  @Override
  public String url() {
    return url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChartUrl qualifies, not only this class; the other side is read through its accessors,
    // and two null urls count as equal.
    if (o instanceof ChartUrl) {
      ChartUrl that = (ChartUrl) o;
      return (this.period == that.period())
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With period 5, h here becomes 1000003 ^ 5 = 1000006 before the next multiply, which wraps
    // silently on int overflow.
    h ^= this.period;
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ChartUrl{"
         + "period=" + period + ", "
         + "url=" + url
        + "}";
  }

  @Override
  public ChartUrl.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ChartUrl.Builder {
    /**
     * Boxed so that a period never set stays null and build can tell it apart from a period set to
     * 0.
     */
    private Integer period;
    private String url;
    Builder() {
    }
    private Builder(ChartUrl source) {
      this.period = source.period();
      this.url = source.url();
    }
    @Override
    public ChartUrl.Builder period(int period) {
      this.period = period;
      return this;
    }
    @Override
    public ChartUrl.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public ChartUrl build() {
      String missing = "";
      if (this.period == null) {
        missing += " period";
      }
      // Only period is checked, so a builder with just period set builds with a null url, while an
      // unset period throws with the message "Missing required properties: period".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChartUrl(
          this.period,
          this.url);
    }
  }

}
