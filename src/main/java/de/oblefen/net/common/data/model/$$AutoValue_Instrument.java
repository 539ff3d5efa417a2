/*
 * Holds one immutable Instrument record with six properties, and a mutable Builder that creates or
 * changes one. The constructor stores each value as given, and each accessor returns it under the
 * JSON key named in its @SerializedName. equals, hashCode and toString each cover all six
 * properties, so two instances with equal contents act as one key in hash collections. Values set
 * on the Builder flow into build(), which requires only isLoadFurtherItems before calling the
 * AutoValue_Instrument constructor. toBuilder() seeds a Builder from an existing instance.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Instrument extends Instrument {

  private final BaseData baseData;

  private final List<TableInfo> facts;

  private final List<InstrumentGroup> list;

  private final List<BannerTag> integrationTags;

  private final BannerTag bannerTag;

  private final boolean isLoadFurtherItems;

  /**
   * Stores each argument by reference, with no null check or copy here, so a caller that later
   * changes a passed list changes what this instance reports.
   */
  $$AutoValue_Instrument(
      BaseData baseData,
      List<TableInfo> facts,
      List<InstrumentGroup> list,
      List<BannerTag> integrationTags,
      BannerTag bannerTag,
      boolean isLoadFurtherItems) {
    this.baseData = baseData;
    this.facts = facts;
    this.list = list;
    this.integrationTags = integrationTags;
    this.bannerTag = bannerTag;
    this.isLoadFurtherItems = isLoadFurtherItems;
  }

  /**
   * The JSON key is the accessor name with a capital first letter, and every other accessor here
   * follows the same pattern.
   */
  @SerializedName("BaseData")
  @Override
  public BaseData baseData() {
    return baseData;
  }

  @SerializedName("Facts")
  @Override
  public List<TableInfo> facts() {
    return facts;
  }

  @SerializedName("List")
  @Override
  public List<InstrumentGroup> list() {
    return list;
  }

  @SerializedName("IntegrationTags")
  @Override
  public List<BannerTag> integrationTags() {
    return integrationTags;
  }

  @SerializedName("BannerTag")
  @Override
  public BannerTag bannerTag() {
    return bannerTag;
  }

  @SerializedName("IsLoadFurtherItems")
  @Override
  public boolean isLoadFurtherItems() {
    return isLoadFurtherItems;
  }

  @Override
  public String toString() {
    return "Instrument{"
        + "baseData=" + baseData + ", "
        + "facts=" + facts + ", "
        + "list=" + list + ", "
        + "integrationTags=" + integrationTags + ", "
        + "bannerTag=" + bannerTag + ", "
        + "isLoadFurtherItems=" + isLoadFurtherItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut; a null o fails the instanceof test below, so equals(null) returns false.
    if (o == this) {
      return true;
    }
    if (o instanceof Instrument) {
      // The other side is read through its accessors, not its fields, so any Instrument
      // implementation with matching property values compares equal.
      Instrument that = (Instrument) o;
      // Each property is compared null-aware: a null only matches a null, so two instances whose
      // facts are both null and whose other properties are equal are equal.
      return ((this.baseData == null) ? (that.baseData() == null) : this.baseData.equals(that.baseData()))
          && ((this.facts == null) ? (that.facts() == null) : this.facts.equals(that.facts()))
          && ((this.list == null) ? (that.list() == null) : this.list.equals(that.list()))
          && ((this.integrationTags == null) ? (that.integrationTags() == null) : this.integrationTags.equals(that.integrationTags()))
          && ((this.bannerTag == null) ? (that.bannerTag() == null) : this.bannerTag.equals(that.bannerTag()))
          && (this.isLoadFurtherItems == that.isLoadFurtherItems());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
    // letting int overflow wrap; a null property contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (baseData == null) ? 0 : baseData.hashCode();
    h$ *= 1000003;
    h$ ^= (facts == null) ? 0 : facts.hashCode();
    h$ *= 1000003;
    h$ ^= (list == null) ? 0 : list.hashCode();
    h$ *= 1000003;
    h$ ^= (integrationTags == null) ? 0 : integrationTags.hashCode();
    h$ *= 1000003;
    h$ ^= (bannerTag == null) ? 0 : bannerTag.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false, so this matches hashing
    // the boxed flag.
    h$ ^= isLoadFurtherItems ? 1231 : 1237;
    return h$;
  }

  @Override
  public Instrument.Builder toBuilder() {
    // The new Builder starts from this instance's values, and because the fields are final, later
    // Builder calls never alter this instance.
    return new Builder(this);
  }

  static final class Builder extends Instrument.Builder {
    private BaseData baseData;
    private List<TableInfo> facts;
    private List<InstrumentGroup> list;
    private List<BannerTag> integrationTags;
    private BannerTag bannerTag;
    /**
     * Boxed so that null can mean "never set", which build() checks; the other Builder fields have
     * no such check and may stay null.
     */
    private Boolean isLoadFurtherItems;
    Builder() {
    }
    private Builder(Instrument source) {
      // References are copied, so the Builder and the source share the same list objects.
      this.baseData = source.baseData();
      this.facts = source.facts();
      this.list = source.list();
      this.integrationTags = source.integrationTags();
      this.bannerTag = source.bannerTag();
      this.isLoadFurtherItems = source.isLoadFurtherItems();
    }
    @Override
    public Instrument.Builder baseData(BaseData baseData) {
      this.baseData = baseData;
      return this;
    }
    @Override
    public Instrument.Builder facts(List<TableInfo> facts) {
      this.facts = facts;
      return this;
    }
    @Override
    public Instrument.Builder list(List<InstrumentGroup> list) {
      this.list = list;
      return this;
    }
    @Override
    public Instrument.Builder integrationTags(List<BannerTag> integrationTags) {
      this.integrationTags = integrationTags;
      return this;
    }
    @Override
    public Instrument.Builder bannerTag(BannerTag bannerTag) {
      this.bannerTag = bannerTag;
      return this;
    }
    @Override
    public Instrument.Builder isLoadFurtherItems(boolean isLoadFurtherItems) {
      this.isLoadFurtherItems = isLoadFurtherItems;
      return this;
    }
    @Override
    public Instrument build() {
      String missing = "";
      // This flag is the only required property; a Builder with everything else set but this fails
      // with "Missing required properties: isLoadFurtherItems".
      if (this.isLoadFurtherItems == null) {
        missing += " isLoadFurtherItems";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing isLoadFurtherItems here cannot meet null, because the check above has already
      // thrown in that case.
      return new AutoValue_Instrument(
          this.baseData,
          this.facts,
          this.list,
          this.integrationTags,
          this.bannerTag,
          this.isLoadFurtherItems);
    }
  }

}
