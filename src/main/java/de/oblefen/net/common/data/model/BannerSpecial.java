/*
 * Describes a banner special of seven strings, mapped from JSON by the SerializedName keys and
 * built through an AutoValue builder. clone() copies every property into a fresh builder, and
 * compareTo() orders specials field by field with the comparator from AnalysisDetailView.
 * typeAdapter() hands Gson a generated adapter wrapped with nullSafe(), so a JSON null reads as a
 * null reference and a null reference writes as a JSON null.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import core.AnalysisDetailView;

@AutoValue
public abstract class BannerSpecial implements Parcelable, Cloneable, Comparable<BannerSpecial> {

  /**
   * Builds a new instance from all seven accessors instead of calling Object.clone. Nothing in
   * this body throws CloneNotSupportedException.
   */
  @Override
  public BannerSpecial clone() throws CloneNotSupportedException {
    return BannerSpecial.builder()
        .analyticsTag(analyticsTag())
        .bannerImageUrl(bannerImageUrl())
        .openxUrl(openxUrl())
        .url(url())
        .bannerImageUrl2(bannerImageUrl2())
        .name(name())
        .logoImageUrl(logoImageUrl())
        .build();
  }

  @Override
  public int compareTo(BannerSpecial another) {
    // A null argument returns -1, which places every non-null special before null.
    if (another == null) {
      return -1;
    }
    AnalysisDetailView.ValueComparator valueComparator = AnalysisDetailView.valueComparator();
    // Ties fall through in this order: bannerImageUrl, analyticsTag, openxUrl, url,
    // bannerImageUrl2, name, logoImageUrl. The first non-zero result decides.
    int compare = valueComparator.compare(bannerImageUrl(), another.bannerImageUrl());
    if (compare == 0) {
      compare = valueComparator.compare(analyticsTag(), another.analyticsTag());
    }
    if (compare == 0) {
      compare = valueComparator.compare(openxUrl(), another.openxUrl());
    }
    if (compare == 0) {
      compare = valueComparator.compare(url(), another.url());
    }
    if (compare == 0) {
      compare = valueComparator.compare(bannerImageUrl2(), another.bannerImageUrl2());
    }
    if (compare == 0) {
      compare = valueComparator.compare(name(), another.name());
    }
    if (compare == 0) {
      compare = valueComparator.compare(logoImageUrl(), another.logoImageUrl());
    }
    return compare;
  }

  @SerializedName("BannerImageUrl")
  public abstract String bannerImageUrl();

  @SerializedName("AnalyticsTag")
  public abstract String analyticsTag();

  @SerializedName("OpenxUrl")
  public abstract String openxUrl();

  @SerializedName("Url")
  public abstract String url();

  /**
   * The JSON key here is Url5g, not a name derived from the accessor.
   */
  @SerializedName("Url5g")
  public abstract String bannerImageUrl2();

  @SerializedName("Name")
  public abstract String name();

  @SerializedName("LogoImageUrl")
  public abstract String logoImageUrl();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new $$AutoValue_BannerSpecial.Builder();
  }

  public static TypeAdapter<BannerSpecial> typeAdapter(Gson gson) {
    return new $AutoValue_BannerSpecial.GsonTypeAdapter(gson).nullSafe();
  }

  /**
   * Generated by AutoValue. Setters return the builder for chaining, and build() creates the
   * immutable value.
   */
  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder bannerImageUrl(String bannerImageUrl);

    public abstract Builder analyticsTag(String analyticsTag);

    public abstract Builder openxUrl(String openxUrl);

    public abstract Builder url(String url);

    public abstract Builder bannerImageUrl2(String bannerImageUrl2);

    public abstract Builder name(String name);

    public abstract Builder logoImageUrl(String logoImageUrl);

    public abstract BannerSpecial build();
  }
}
