/*
 * Immutable value for a banner special with seven string fields, among them an analytics tag,
 * image, logo and target URLs, and a name. The Gson @SerializedName on each accessor maps it to a
 * JSON key. toBuilder copies every field into a Builder so that single fields can be changed and a
 * new instance built. build() creates the concrete AutoValue_BannerSpecial subclass. Any field may
 * be null, and equals, hashCode and toString handle null the same way for each field.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_BannerSpecial extends BannerSpecial {

  private final String analyticsTag;
  private final String bannerImageUrl;
  private final String openxUrl;
  private final String url;
  private final String bannerImageUrl2;
  private final String name;
  private final String logoImageUrl;

  $$AutoValue_BannerSpecial(
      String analyticsTag,
      String bannerImageUrl,
      String openxUrl,
      String url,
      String bannerImageUrl2,
      String name,
      String logoImageUrl) {
    this.analyticsTag = analyticsTag;
    this.bannerImageUrl = bannerImageUrl;
    this.openxUrl = openxUrl;
    this.url = url;
    this.bannerImageUrl2 = bannerImageUrl2;
    this.name = name;
    this.logoImageUrl = logoImageUrl;
  }

  @SerializedName("AnalyticsTag")
  @Override
  public String analyticsTag() {
    return analyticsTag;
  }

  @SerializedName("BannerImageUrl")
  @Override
  public String bannerImageUrl() {
    return bannerImageUrl;
  }

  @SerializedName("OpenxUrl")
  @Override
  public String openxUrl() {
    return openxUrl;
  }

  @SerializedName("Url")
  @Override
  public String url() {
    return url;
  }

  /**
   * This field reads the JSON key Url5g, so its JSON name does not follow the accessor name; keep
   * the annotation when renaming.
   */
  @SerializedName("Url5g")
  @Override
  public String bannerImageUrl2() {
    return bannerImageUrl2;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("LogoImageUrl")
  @Override
  public String logoImageUrl() {
    return logoImageUrl;
  }

  @Override
  public String toString() {
    return "BannerSpecial{"
        + "analyticsTag=" + analyticsTag
        + ", bannerImageUrl=" + bannerImageUrl
        + ", openxUrl=" + openxUrl
        + ", url=" + url
        + ", bannerImageUrl2=" + bannerImageUrl2
        + ", name=" + name
        + ", logoImageUrl=" + logoImageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any BannerSpecial with the same seven
    // values is equal, whatever its concrete class.
    if (o instanceof BannerSpecial) {
      BannerSpecial that = (BannerSpecial) o;
      return
          (this.analyticsTag == null ? that.analyticsTag() == null : this.analyticsTag.equals(that.analyticsTag()))
          && (this.bannerImageUrl == null ? that.bannerImageUrl() == null : this.bannerImageUrl.equals(that.bannerImageUrl()))
          && (this.openxUrl == null ? that.openxUrl() == null : this.openxUrl.equals(that.openxUrl()))
          && (this.url == null ? that.url() == null : this.url.equals(that.url()))
          && (this.bannerImageUrl2 == null ? that.bannerImageUrl2() == null : this.bannerImageUrl2.equals(that.bannerImageUrl2()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.logoImageUrl == null ? that.logoImageUrl() == null : this.logoImageUrl.equals(that.logoImageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all fields null, h is 1 multiplied by 1000003 seven times with int wraparound; each
    // non-null field XORs its hash in after its multiply, so swapping two field values changes the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= (analyticsTag == null) ? 0 : this.analyticsTag.hashCode();
    h *= 1000003;
    h ^= (bannerImageUrl == null) ? 0 : this.bannerImageUrl.hashCode();
    h *= 1000003;
    h ^= (openxUrl == null) ? 0 : this.openxUrl.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (bannerImageUrl2 == null) ? 0 : this.bannerImageUrl2.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (logoImageUrl == null) ? 0 : this.logoImageUrl.hashCode();
    return h;
  }

  @Override
  public BannerSpecial.Builder toBuilder() {
    // The builder starts as a copy of this instance; later changes to it leave this object
    // untouched.
    return new Builder(this);
  }

  static final class Builder extends BannerSpecial.Builder {
    private String analyticsTag;
    private String bannerImageUrl;
    private String openxUrl;
    private String url;
    private String bannerImageUrl2;
    private String name;
    private String logoImageUrl;
    /**
     * A builder made this way starts with every field null.
     */
    Builder() {
    }
    /**
     * Reads through the accessors, so it can copy from any BannerSpecial implementation.
     */
    private Builder(BannerSpecial source) {
      this.analyticsTag = source.analyticsTag();
      this.bannerImageUrl = source.bannerImageUrl();
      this.openxUrl = source.openxUrl();
      this.url = source.url();
      this.bannerImageUrl2 = source.bannerImageUrl2();
      this.name = source.name();
      this.logoImageUrl = source.logoImageUrl();
    }
    @Override
    public BannerSpecial.Builder analyticsTag(String analyticsTag) {
      this.analyticsTag = analyticsTag;
      return this;
    }
    @Override
    public BannerSpecial.Builder bannerImageUrl(String bannerImageUrl) {
      this.bannerImageUrl = bannerImageUrl;
      return this;
    }
    @Override
    public BannerSpecial.Builder openxUrl(String openxUrl) {
      this.openxUrl = openxUrl;
      return this;
    }
    @Override
    public BannerSpecial.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public BannerSpecial.Builder bannerImageUrl2(String bannerImageUrl2) {
      this.bannerImageUrl2 = bannerImageUrl2;
      return this;
    }
    @Override
    public BannerSpecial.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public BannerSpecial.Builder logoImageUrl(String logoImageUrl) {
      this.logoImageUrl = logoImageUrl;
      return this;
    }
    @Override
    public BannerSpecial build() {
      return new AutoValue_BannerSpecial(
          this.analyticsTag,
          this.bannerImageUrl,
          this.openxUrl,
          this.url,
          this.bannerImageUrl2,
          this.name,
          this.logoImageUrl);
    }
  }

}
