/*
 * Holds one immutable set of four extra values (a notice text, an instrument id, an instrument
 * type and an exchange name), with accessors, value-based equals and hashCode, toString and a
 * Builder. Builder.build() requires both ints and passes the four values, in declaration order, to
 * the AutoValue_MobileExtras constructor; toBuilder() seeds a Builder from an instance. The Gson
 * SerializedName keys here are lowercase, carry a mobile_ prefix and differ from the accessor
 * names, so notice() maps to mobile_notice.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_MobileExtras extends MobileExtras {

  private final String notice;

  private final int instrumentId;

  private final int instrumentType;

  private final String exchangeName;

  $$AutoValue_MobileExtras(
      String notice,
      int instrumentId,
      int instrumentType,
      String exchangeName) {
    this.notice = notice;
    this.instrumentId = instrumentId;
    this.instrumentType = instrumentType;
    this.exchangeName = exchangeName;
  }

  @SerializedName("mobile_notice")
  @Override
  public String notice() {
    return notice;
  }

  @SerializedName("mobile_instrumentid")
  @Override
  public int instrumentId() {
    return instrumentId;
  }

  @SerializedName("mobile_instrumenttype")
  @Override
  public int instrumentType() {
    return instrumentType;
  }

  @SerializedName("mobile_exchangename")
  @Override
  public String exchangeName() {
    return exchangeName;
  }

  @Override
  public String toString() {
    return "MobileExtras{"
        + "notice=" + notice + ", "
        + "instrumentId=" + instrumentId + ", "
        + "instrumentType=" + instrumentType + ", "
        + "exchangeName=" + exchangeName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MobileExtras) {
      MobileExtras that = (MobileExtras) o;
      // A string matches when both sides are null or equals() agrees; the two ints must match
      // exactly.
      return ((this.notice == null) ? (that.notice() == null) : this.notice.equals(that.notice()))
           && this.instrumentId == that.instrumentId()
           && this.instrumentType == that.instrumentType()
           && ((this.exchangeName == null) ? (that.exchangeName() == null) : this.exchangeName.equals(that.exchangeName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field order matters, because the chain multiplies by 1000003 before each field. Swapping the
    // instrumentId and instrumentType values therefore generally changes the hash, even though
    // both are plain ints XORed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (notice == null) ? 0 : notice.hashCode();
    h$ *= 1000003;
    h$ ^= instrumentId;
    h$ *= 1000003;
    h$ ^= instrumentType;
    h$ *= 1000003;
    h$ ^= (exchangeName == null) ? 0 : exchangeName.hashCode();
    return h$;
  }

  @Override
  public MobileExtras.Builder toBuilder() {
    return new $$AutoValue_MobileExtras.Builder(this);
  }

  /**
   * Boxed Integer fields let build() tell an unset id or type (null) apart from one deliberately
   * set to 0.
   */
  static final class Builder extends MobileExtras.Builder {
    private String notice;
    private Integer instrumentId;
    private Integer instrumentType;
    private String exchangeName;
    Builder() {
    }
    private Builder(MobileExtras source) {
      this.notice = source.notice();
      this.instrumentId = source.instrumentId();
      this.instrumentType = source.instrumentType();
      this.exchangeName = source.exchangeName();
    }
    @Override
    public MobileExtras.Builder notice(String notice) {
      this.notice = notice;
      return this;
    }
    @Override
    public MobileExtras.Builder instrumentId(int instrumentId) {
      this.instrumentId = instrumentId;
      return this;
    }
    @Override
    public MobileExtras.Builder instrumentType(int instrumentType) {
      this.instrumentType = instrumentType;
      return this;
    }
    @Override
    public MobileExtras.Builder exchangeName(String exchangeName) {
      this.exchangeName = exchangeName;
      return this;
    }
    /**
     * With only instrumentId set, this throws "Missing required properties: instrumentType".
     * notice and exchangeName may be left null.
     */
    @Override
    public MobileExtras build() {
      String missing = "";
      if (this.instrumentId == null) {
        missing += " instrumentId";
      }
      if (this.instrumentType == null) {
        missing += " instrumentType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MobileExtras(
          this.notice,
          this.instrumentId,
          this.instrumentType,
          this.exchangeName);
    }
  }

}
