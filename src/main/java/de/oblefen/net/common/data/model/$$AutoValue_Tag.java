/*
 * Holds one tagging configuration of nine values (a section, two ad unit IDs, a content ad URL, an
 * IVW tag, a page ID and three lists of banner, format and special entries), each accessor
 * annotated with the capitalized JSON key it pairs with. Instances are built either directly
 * through the constructor or through the nested Builder, whose build() passes every stored value
 * unchanged to AutoValue_Tag. equals and hashCode both cover all nine properties in the same
 * order, so equal instances hash alike. No property is required, and null is accepted for each
 * one.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Tag extends Tag {
  private final String section;

  private final String adUnitId1;

  private final String adUnitId2;

  private final List<BannerTag> bannerTags;

  private final String contentAdUrl;

  private final String ivwTag;

  private final List<SmartAdFormat> smartAdFormats;

  private final String smartAdPageId;

  private final List<BannerSpecial> specials;

  $$AutoValue_Tag(
      String section,
      String adUnitId1,
      String adUnitId2,
      List<BannerTag> bannerTags,
      String contentAdUrl,
      String ivwTag,
      List<SmartAdFormat> smartAdFormats,
      String smartAdPageId,
      List<BannerSpecial> specials) {
    // Each argument is stored as given, with no null check and no copy, so the lists are the same
    // objects the caller passed in and later changes to them show through this instance.
    this.section = section;
    this.adUnitId1 = adUnitId1;
    this.adUnitId2 = adUnitId2;
    this.bannerTags = bannerTags;
    this.contentAdUrl = contentAdUrl;
    this.ivwTag = ivwTag;
    this.smartAdFormats = smartAdFormats;
    this.smartAdPageId = smartAdPageId;
    this.specials = specials;
  }

  @SerializedName("AdUnitID1")
  @Override
  public String adUnitId1() {
    return adUnitId1;
  }

  @SerializedName("AdUnitID2")
  @Override
  public String adUnitId2() {
    return adUnitId2;
  }

  @SerializedName("BannerTags")
  @Override
  public List<BannerTag> bannerTags() {
    return bannerTags;
  }

  @SerializedName("ContentAdUrl")
  @Override
  public String contentAdUrl() {
    return contentAdUrl;
  }

  @SerializedName("IvwTag")
  @Override
  public String ivwTag() {
    return ivwTag;
  }

  @SerializedName("Section")
  @Override
  public String section() {
    return section;
  }

  @SerializedName("SmartAdFormats")
  @Override
  public List<SmartAdFormat> smartAdFormats() {
    return smartAdFormats;
  }

  @SerializedName("SmartAdPageId")
  @Override
  public String smartAdPageId() {
    return smartAdPageId;
  }

  @SerializedName("Specials")
  @Override
  public List<BannerSpecial> specials() {
    return specials;
  }

  @Override
  public String toString() {
    // Fields print in constructor order rather than accessor order, and a null field prints as
    // "null".
    return "Tag{"
        + "section=" + section + ", "
        + "adUnitId1=" + adUnitId1 + ", "
        + "adUnitId2=" + adUnitId2 + ", "
        + "bannerTags=" + bannerTags + ", "
        + "contentAdUrl=" + contentAdUrl + ", "
        + "ivwTag=" + ivwTag + ", "
        + "smartAdFormats=" + smartAdFormats + ", "
        + "smartAdPageId=" + smartAdPageId + ", "
        + "specials=" + specials
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Tag) {
      Tag that = (Tag) o;
      // Any Tag can match, not just this class, because the other side is read through its
      // accessors. A null field matches only null, and lists go through List.equals, so the same
      // entries in a different order are not equal.
      return (this.section == null ? that.section() == null : this.section.equals(that.section()))
           && (this.adUnitId1 == null ? that.adUnitId1() == null : this.adUnitId1.equals(that.adUnitId1()))
           && (this.adUnitId2 == null ? that.adUnitId2() == null : this.adUnitId2.equals(that.adUnitId2()))
           && (this.bannerTags == null ? that.bannerTags() == null : this.bannerTags.equals(that.bannerTags()))
           && (this.contentAdUrl == null ? that.contentAdUrl() == null : this.contentAdUrl.equals(that.contentAdUrl()))
           && (this.ivwTag == null ? that.ivwTag() == null : this.ivwTag.equals(that.ivwTag()))
           && (this.smartAdFormats == null ? that.smartAdFormats() == null : this.smartAdFormats.equals(that.smartAdFormats()))
           && (this.smartAdPageId == null ? that.smartAdPageId() == null : this.smartAdPageId.equals(that.smartAdPageId()))
           && (this.specials == null ? that.specials() == null : this.specials.equals(that.specials()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each property in equals order multiplies the running value by 1000003 and
    // then XORs in its hash, with null counting as 0. For example, section "a" (hash 97) gives
    // 1000003 ^ 97 = 999970 after the first step, and int overflow simply wraps in later steps.
    int h = 1;
    h *= 1000003;
    h ^= (section == null) ? 0 : this.section.hashCode();
    h *= 1000003;
    h ^= (adUnitId1 == null) ? 0 : this.adUnitId1.hashCode();
    h *= 1000003;
    h ^= (adUnitId2 == null) ? 0 : this.adUnitId2.hashCode();
    h *= 1000003;
    h ^= (bannerTags == null) ? 0 : this.bannerTags.hashCode();
    h *= 1000003;
    h ^= (contentAdUrl == null) ? 0 : this.contentAdUrl.hashCode();
    h *= 1000003;
    h ^= (ivwTag == null) ? 0 : this.ivwTag.hashCode();
    h *= 1000003;
    h ^= (smartAdFormats == null) ? 0 : this.smartAdFormats.hashCode();
    h *= 1000003;
    h ^= (smartAdPageId == null) ? 0 : this.smartAdPageId.hashCode();
    h *= 1000003;
    h ^= (specials == null) ? 0 : this.specials.hashCode();
    return h;
  }

  @Override
  public Tag.Builder toBuilder() {
    // The builder gets the current values, so calling setters on it never alters this instance;
    // only build() yields a changed copy.
    return new Builder(this);
  }

  /**
   * A mutable holder for the nine properties; every setter returns the same builder, so calls can
   * be chained.
   */
  static final class Builder extends Tag.Builder {
    private String section;
    private String adUnitId1;
    private String adUnitId2;
    private List<BannerTag> bannerTags;
    private String contentAdUrl;
    private String ivwTag;
    private List<SmartAdFormat> smartAdFormats;
    private String smartAdPageId;
    private List<BannerSpecial> specials;
    /**
     * Starts with every property null, which build() accepts as is.
     */
    Builder() {
    }
    /**
     * Copies by reference, so the copied lists are shared with the source Tag.
     */
    private Builder(Tag source) {
      this.section = source.section();
      this.adUnitId1 = source.adUnitId1();
      this.adUnitId2 = source.adUnitId2();
      this.bannerTags = source.bannerTags();
      this.contentAdUrl = source.contentAdUrl();
      this.ivwTag = source.ivwTag();
      this.smartAdFormats = source.smartAdFormats();
      this.smartAdPageId = source.smartAdPageId();
      this.specials = source.specials();
    }
    @Override
    public Tag.Builder section(String section) {
      this.section = section;
      return this;
    }
    @Override
    public Tag.Builder adUnitId1(String adUnitId1) {
      this.adUnitId1 = adUnitId1;
      return this;
    }
    @Override
    public Tag.Builder adUnitId2(String adUnitId2) {
      this.adUnitId2 = adUnitId2;
      return this;
    }
    @Override
    public Tag.Builder bannerTags(List<BannerTag> bannerTags) {
      this.bannerTags = bannerTags;
      return this;
    }
    @Override
    public Tag.Builder contentAdUrl(String contentAdUrl) {
      this.contentAdUrl = contentAdUrl;
      return this;
    }
    @Override
    public Tag.Builder ivwTag(String ivwTag) {
      this.ivwTag = ivwTag;
      return this;
    }
    @Override
    public Tag.Builder smartAdFormats(List<SmartAdFormat> smartAdFormats) {
      this.smartAdFormats = smartAdFormats;
      return this;
    }
    @Override
    public Tag.Builder smartAdPageId(String smartAdPageId) {
      this.smartAdPageId = smartAdPageId;
      return this;
    }
    @Override
    public Tag.Builder specials(List<BannerSpecial> specials) {
      this.specials = specials;
      return this;
    }
    @Override
    public Tag build() {
      // There is no required-property check, so any property never set stays null in the result,
      // and each call makes a fresh instance from the current builder state.
      return new AutoValue_Tag(
          this.section,
          this.adUnitId1,
          this.adUnitId2,
          this.bannerTags,
          this.contentAdUrl,
          this.ivwTag,
          this.smartAdFormats,
          this.smartAdPageId,
          this.specials);
    }
  }

}
