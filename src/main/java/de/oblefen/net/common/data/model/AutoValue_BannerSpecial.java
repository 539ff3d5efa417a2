/*
 * Makes a banner value object with seven optional strings Parcelable, so Android can pass it
 * between components. writeToParcel emits each field in constructor order, and CREATOR reads that
 * same sequence back into the package-private constructor. Both sides must keep the same field
 * order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BannerSpecial extends $AutoValue_BannerSpecial {

  public static final Parcelable.Creator<AutoValue_BannerSpecial> CREATOR = new Parcelable.Creator<AutoValue_BannerSpecial>() {
    @Override
    public AutoValue_BannerSpecial createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each flag and string pair is read in the order
      // writeToParcel wrote it. Any flag other than 0 gives null and skips the string read, which
      // keeps the later fields aligned.
      return new AutoValue_BannerSpecial(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_BannerSpecial[] newArray(int size) {
      return new AutoValue_BannerSpecial[size];
    }
  };

  AutoValue_BannerSpecial(
      String analyticsTag,
      String bannerImageUrl,
      String openxUrl,
      String url,
      String bannerImageUrl2,
      String name,
      String logoImageUrl) {
    super(analyticsTag, bannerImageUrl, openxUrl, url, bannerImageUrl2, name, logoImageUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 marks null and nothing follows it; flag 0 is followed by the string. Example: a null
    // analyticsTag writes only 1, so the reader's next int is the flag for bannerImageUrl.
    if (analyticsTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(analyticsTag());
    }
    if (bannerImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bannerImageUrl());
    }
    if (openxUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(openxUrl());
    }
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
    if (bannerImageUrl2() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bannerImageUrl2());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (logoImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(logoImageUrl());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
