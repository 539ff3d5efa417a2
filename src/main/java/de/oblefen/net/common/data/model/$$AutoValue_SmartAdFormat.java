/*
 * Holds an immutable ad format entry: two string ids and a SmartAdFormatType, each read by an
 * accessor that Gson binds to a capitalized JSON key. equals and hashCode cover all three fields
 * with null-aware comparison. The Builder has no required properties, so build always succeeds and
 * any field left unset stays null.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SmartAdFormat extends SmartAdFormat {

  private final String formatId;

  private final String overridePageId;

  private final SmartAdFormatType smartAdFormatType;

  $$AutoValue_SmartAdFormat(
      String formatId,
      String overridePageId,
      SmartAdFormatType smartAdFormatType) {
    this.formatId = formatId;
    this.overridePageId = overridePageId;
    this.smartAdFormatType = smartAdFormatType;
  }

  @SerializedName(value = "FormatId")
  @Override
  public String formatId() {
    return formatId;
  }

  @SerializedName(value = "OverridePageId")
  @Override
  public String overridePageId() {
    return overridePageId;
  }

  @SerializedName(value = "SmartAdFormatType")
  @Override
  public SmartAdFormatType smartAdFormatType() {
    return smartAdFormatType;
  }

  @Override
  public String toString() {
    return "SmartAdFormat{"
        + "formatId=" + formatId + ", "
        + "overridePageId=" + overridePageId + ", "
        + "smartAdFormatType=" + smartAdFormatType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SmartAdFormat through its accessors; two objects whose fields are all null are
    // equal.
    if (o instanceof SmartAdFormat) {
      SmartAdFormat that = (SmartAdFormat) o;
      return (this.formatId == null ? that.formatId() == null : this.formatId.equals(that.formatId()))
           && (this.overridePageId == null ? that.overridePageId() == null : this.overridePageId.equals(that.overridePageId()))
           && (this.smartAdFormatType == null ? that.smartAdFormatType() == null : this.smartAdFormatType.equals(that.smartAdFormatType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all fields null, h$ is 1 multiplied by 1000003 three times with 0 XORed in at each
    // step; int overflow along the way is expected and harmless for hashing.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (formatId == null) ? 0 : formatId.hashCode();
    h$ *= 1000003;
    h$ ^= (overridePageId == null) ? 0 : overridePageId.hashCode();
    h$ *= 1000003;
    h$ ^= (smartAdFormatType == null) ? 0 : smartAdFormatType.hashCode();
    return h$;
  }

  @Override
  public SmartAdFormat.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends SmartAdFormat.Builder {
    private String formatId;
    private String overridePageId;
    /**
     * All fields are object types, so null already marks an unset field and no boxing is needed.
     */
    private SmartAdFormatType smartAdFormatType;
    Builder() {
    }
    private Builder(SmartAdFormat source) {
      this.formatId = source.formatId();
      this.overridePageId = source.overridePageId();
      this.smartAdFormatType = source.smartAdFormatType();
    }
    @Override
    public SmartAdFormat.Builder formatId(String formatId) {
      this.formatId = formatId;
      return this;
    }
    @Override
    public SmartAdFormat.Builder overridePageId(String overridePageId) {
      this.overridePageId = overridePageId;
      return this;
    }
    @Override
    public SmartAdFormat.Builder smartAdFormatType(SmartAdFormatType smartAdFormatType) {
      this.smartAdFormatType = smartAdFormatType;
      return this;
    }
    /**
     * There is no missing-property check, so an empty builder yields a value whose three fields
     * are null.
     */
    @Override
    public SmartAdFormat build() {
      return new AutoValue_SmartAdFormat(
          this.formatId,
          this.overridePageId,
          this.smartAdFormatType);
    }
  }

}
