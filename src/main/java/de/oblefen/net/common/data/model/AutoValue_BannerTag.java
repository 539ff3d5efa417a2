/*
 * Adds Android Parcel support to a banner model with twenty-four fields: strings, ints, booleans,
 * two lists, two dates and an optional fallback banner of the same type. writeToParcel writes each
 * field in constructor order, and CREATOR reads them back in exactly that order to call the
 * constructor. The two methods must therefore change together. Nullable strings and dates carry a
 * leading flag int, while primitives are written bare.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_BannerTag extends $AutoValue_BannerTag {

  AutoValue_BannerTag(
      String analyticsTag,
      String arivalIdsForInstruments,
      int dealerLinkPlatform,
      int dealerLinkType,
      String displayForInstrumentIds,
      BannerTag fallbackBanner,
      String imageUrl,
      String imageUrl2,
      boolean isDefaultBanner,
      String ivwTag,
      boolean openExternal,
      String openxTag,
      int sectionNumber,
      String targetUrl,
      String title,
      List<String> titles,
      List<Integer> whiteListInstrumentIds,
      String rgbColor,
      String hexColor,
      Date validDate,
      Date cancelDate,
      int id,
      int dismissCounter,
      String infoText) {
    super(analyticsTag, arivalIdsForInstruments, dealerLinkPlatform, dealerLinkType, displayForInstrumentIds, fallbackBanner, imageUrl, imageUrl2, isDefaultBanner, ivwTag, openExternal, openxTag, sectionNumber, targetUrl, title, titles, whiteListInstrumentIds, rgbColor, hexColor, validDate, cancelDate, id, dismissCounter, infoText);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A flag int comes before each nullable string: 1 means null and nothing follows, 0 means a
    // string follows. A null analyticsTag therefore writes only 1 and reads back as null without
    // consuming a string.
    if (analyticsTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(analyticsTag());
    }
    if (arivalIdsForInstruments() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(arivalIdsForInstruments());
    }
    // Ints are written bare, with no flag, because primitives can't be null.
    dest.writeInt(dealerLinkPlatform());
    dest.writeInt(dealerLinkType());
    if (displayForInstrumentIds() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(displayForInstrumentIds());
    }
    // The fallback is itself a BannerTag written as a nested Parcelable, so a chain of fallbacks
    // is written recursively. A null fallback reads back as null.
    dest.writeParcelable(fallbackBanner(), flags);
    if (imageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageUrl());
    }
    if (imageUrl2() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageUrl2());
    }
    // Booleans become 1 or 0 and are read back as value == 1.
    dest.writeInt(isDefaultBanner() ? 1 : 0);
    if (ivwTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(ivwTag());
    }
    dest.writeInt(openExternal() ? 1 : 0);
    if (openxTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(openxTag());
    }
    dest.writeInt(sectionNumber());
    if (targetUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(targetUrl());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    // writeList marks a null list distinctly, so readArrayList returns null for it and an
    // ArrayList otherwise.
    dest.writeList(titles());
    dest.writeList(whiteListInstrumentIds());
    if (rgbColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(rgbColor());
    }
    if (hexColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(hexColor());
    }
    // Dates follow the same null flag and then go through Java serialization. They are cast back
    // to Date on read.
    if (validDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(validDate());
    }
    if (cancelDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(cancelDate());
    }
    dest.writeInt(id());
    dest.writeInt(dismissCounter());
    if (infoText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(infoText());
    }
  }

  public static final Parcelable.Creator<AutoValue_BannerTag> CREATOR = new Parcelable.Creator<AutoValue_BannerTag>() {
    @Override
    public AutoValue_BannerTag createFromParcel(Parcel in) {
      // Arguments are read in exactly the order writeToParcel wrote them. Moving, adding or
      // removing a field on only one side shifts every later read and corrupts the rest of the
      // object. For example, dropping the title flag here would read the title string's bytes as
      // the titles list.
      return new AutoValue_BannerTag(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.<BannerTag>readParcelable(BannerTag.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(String.class.getClassLoader()),
          in.readArrayList(Integer.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_BannerTag[] newArray(int size) {
      return new AutoValue_BannerTag[size];
    }
  };

}
