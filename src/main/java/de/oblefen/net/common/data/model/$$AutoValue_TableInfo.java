/*
 * Holds an immutable table description: two int settings, three strings and a list of KeyValue
 * entries, each bound by Gson to a capitalized JSON key. equals and hashCode cover all six fields
 * and compare the list through its own equals and hashCode. The Builder copies or collects fields,
 * and build requires both ints to have been set, while the strings and the list may stay null.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_TableInfo extends TableInfo {

  private final int styleMode;

  private final int mod;

  private final String ident;

  private final String headline;

  /**
   * Keeps the list reference exactly as passed in, so later changes to that list show through
   * values(), equals and hashCode.
   */
  private final List<KeyValue> values;

  private final String adId;

  $$AutoValue_TableInfo(
      int styleMode,
      int mod,
      String ident,
      String headline,
      List<KeyValue> values,
      String adId) {
    this.styleMode = styleMode;
    this.mod = mod;
    this.ident = ident;
    this.headline = headline;
    this.values = values;
    this.adId = adId;
  }

  @SerializedName(value = "StyleMode")
  @Override
  public int styleMode() {
    return styleMode;
  }

  @SerializedName(value = "Mod")
  @Override
  public int mod() {
    return mod;
  }

  @SerializedName(value = "Ident")
  @Override
  public String ident() {
    return ident;
  }

  @SerializedName(value = "Headline")
  @Override
  public String headline() {
    return headline;
  }

  @SerializedName(value = "Values")
  @Override
  public List<KeyValue> values() {
    return values;
  }

  @SerializedName(value = "AdId")
  @Override
  public String adId() {
    return adId;
  }

  @Override
  public String toString() {
    return "TableInfo{"
        + "styleMode=" + styleMode + ", "
        + "mod=" + mod + ", "
        + "ident=" + ident + ", "
        + "headline=" + headline + ", "
        + "values=" + values + ", "
        + "adId=" + adId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TableInfo) {
      TableInfo that = (TableInfo) o;
      // A null list equals only a null list, never an empty one, so the two count as different
      // values.
      return (this.styleMode == that.styleMode())
           && (this.mod == that.mod())
           && (this.ident == null ? that.ident() == null : this.ident.equals(that.ident()))
           && (this.headline == null ? that.headline() == null : this.headline.equals(that.headline()))
           && (this.values == null ? that.values() == null : this.values.equals(that.values()))
           && (this.adId == null ? that.adId() == null : this.adId.equals(that.adId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Ints are XORed in directly; for styleMode 2 this step turns 1000003 into 1000001.
    h$ ^= styleMode;
    h$ *= 1000003;
    h$ ^= mod;
    h$ *= 1000003;
    h$ ^= (ident == null) ? 0 : ident.hashCode();
    h$ *= 1000003;
    h$ ^= (headline == null) ? 0 : headline.hashCode();
    h$ *= 1000003;
    // List.hashCode depends on element order, so the same entries in another order usually hash
    // differently and never compare equal.
    h$ ^= (values == null) ? 0 : values.hashCode();
    h$ *= 1000003;
    h$ ^= (adId == null) ? 0 : adId.hashCode();
    return h$;
  }

  @Override
  public TableInfo.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TableInfo.Builder {
    /**
     * Boxed Integers let build tell an unset int apart from an explicit 0.
     */
    private Integer styleMode;
    private Integer mod;
    private String ident;
    private String headline;
    private List<KeyValue> values;
    private String adId;
    Builder() {
    }
    private Builder(TableInfo source) {
      this.styleMode = source.styleMode();
      this.mod = source.mod();
      this.ident = source.ident();
      this.headline = source.headline();
      // The builder takes the source's list reference, so a value rebuilt from it shares that same
      // list.
      this.values = source.values();
      this.adId = source.adId();
    }
    @Override
    public TableInfo.Builder styleMode(int styleMode) {
      this.styleMode = styleMode;
      return this;
    }
    @Override
    public TableInfo.Builder mod(int mod) {
      this.mod = mod;
      return this;
    }
    @Override
    public TableInfo.Builder ident(String ident) {
      this.ident = ident;
      return this;
    }
    @Override
    public TableInfo.Builder headline(String headline) {
      this.headline = headline;
      return this;
    }
    @Override
    public TableInfo.Builder values(List<KeyValue> values) {
      this.values = values;
      return this;
    }
    @Override
    public TableInfo.Builder adId(String adId) {
      this.adId = adId;
      return this;
    }
    @Override
    public TableInfo build() {
      // Checks both ints before failing, so one exception names every gap; with neither set the
      // message reads "Missing required properties: styleMode mod".
      String missing = "";
      if (this.styleMode == null) {
        missing += " styleMode";
      }
      if (this.mod == null) {
        missing += " mod";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TableInfo(
          this.styleMode,
          this.mod,
          this.ident,
          this.headline,
          this.values,
          this.adId);
    }
  }

}
