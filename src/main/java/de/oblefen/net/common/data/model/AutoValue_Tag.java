/*
 * Carries ad tagging data, six strings and three lists of banner tags, formats and specials, as a
 * Parcelable. writeToParcel and createFromParcel process the nine values in the same interleaved
 * order, which must also match the constructor's parameter order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Tag extends $AutoValue_Tag {

  public static final Parcelable.Creator<AutoValue_Tag> CREATOR = new Parcelable.Creator<AutoValue_Tag>() {
    @Override
    public AutoValue_Tag createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, which is what makes each read consume the next
      // value in write order. Each list is rebuilt with its element class's loader.
      return new AutoValue_Tag(
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          (List<BannerTag>) in.readArrayList(BannerTag.class.getClassLoader()), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          (List<SmartAdFormat>) in.readArrayList(SmartAdFormat.class.getClassLoader()), 
          in.readInt() == 0 ? in.readString() : null, 
          (List<BannerSpecial>) in.readArrayList(BannerSpecial.class.getClassLoader()));
    }

    @Override
    public AutoValue_Tag[] newArray(int size) {
      return new AutoValue_Tag[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null string becomes a single 1, and a present string becomes 0 followed by the text,
    // matching the flag checks in createFromParcel.
    if (section() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(section());
    }
    if (adUnitId1() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adUnitId1());
    }
    if (adUnitId2() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adUnitId2());
    }
    // Lists carry no flag of their own: writeList records the size and each element. The matching
    // readArrayList call sits at the same position in createFromParcel.
    dest.writeList(bannerTags());
    if (contentAdUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(contentAdUrl());
    }
    if (ivwTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(ivwTag());
    }
    dest.writeList(smartAdFormats());
    if (smartAdPageId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(smartAdPageId());
    }
    dest.writeList(specials());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  AutoValue_Tag(
      String section,
      String adUnitId1,
      String adUnitId2,
      List<BannerTag> bannerTags,
      String contentAdUrl,
      String ivwTag,
      List<SmartAdFormat> smartAdFormats,
      String smartAdPageId,
      List<BannerSpecial> specials) {
    super(section, adUnitId1, adUnitId2, bannerTags, contentAdUrl, ivwTag, smartAdFormats, smartAdPageId, specials);
  }

}
