/*
 * Moves a news item through an Android Parcel and back. writeToParcel emits the twenty-two fields
 * in constructor order, and CREATOR.createFromParcel reads them in the same order as constructor
 * arguments, so the two sequences form one contract and must be edited together. Nullable strings
 * and the two Date fields are prefixed with 0 when a value follows or 1 for null. The
 * instrument-group list is handled by writeList and readArrayList, and the trailing ints and
 * boolean are written bare.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_NewsInfo extends $AutoValue_NewsInfo {

  public static final Parcelable.Creator<AutoValue_NewsInfo> CREATOR = new Parcelable.Creator<AutoValue_NewsInfo>() {
    @Override
    public AutoValue_NewsInfo createFromParcel(Parcel in) {
      // Left-to-right argument evaluation makes this a sequential read. It takes the leading id,
      // seven marker-guarded strings, rank, then the publishFrom marker and date, and so on, each
      // step consuming what writeToParcel wrote at the same position.
      return new AutoValue_NewsInfo(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          (List<InstrumentGroup>) in.readArrayList(InstrumentGroup.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_NewsInfo[] newArray(int size) {
      return new AutoValue_NewsInfo[size];
    }
  };

  /**
   * The date parameter is a String while publishFrom and dateRaw are Dates, so the first travels
   * as a string and the other two through serialization.
   */
  AutoValue_NewsInfo(
      int id,
      String date,
      String category,
      String headline,
      String subHeadline,
      String imageUrl,
      String teaser,
      String text,
      int rank,
      Date publishFrom,
      List<InstrumentGroup> list,
      String deepLink,
      String specialUrl,
      String trackingSpecialUrl,
      String analyticsSpecialUrl,
      String externalUrl,
      Date dateRaw,
      String author,
      String adId,
      int ressort,
      int topRankingId,
      boolean isTopNews) {
    super(id, date, category, headline, subHeadline, imageUrl, teaser, text, rank, publishFrom, list, deepLink, specialUrl, trackingSpecialUrl, analyticsSpecialUrl, externalUrl, dateRaw, author, adId, ressort, topRankingId, isTopNews);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    if (date() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(date());
    }
    if (category() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(category());
    }
    if (headline() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(headline());
    }
    if (subHeadline() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(subHeadline());
    }
    if (imageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageUrl());
    }
    if (teaser() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(teaser());
    }
    if (text() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(text());
    }
    dest.writeInt(rank());
    // publishFrom is a Date and goes through writeSerializable; after seeing marker 0, the read
    // side casts readSerializable back to Date.
    if (publishFrom() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(publishFrom());
    }
    // There is no null marker here: writeList records a null list as -1, and readArrayList, with
    // the InstrumentGroup class loader, returns null for it or rebuilds each element.
    dest.writeList(list());
    if (deepLink() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(deepLink());
    }
    if (specialUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialUrl());
    }
    if (trackingSpecialUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(trackingSpecialUrl());
    }
    if (analyticsSpecialUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(analyticsSpecialUrl());
    }
    if (externalUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(externalUrl());
    }
    if (dateRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(dateRaw());
    }
    if (author() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(author());
    }
    if (adId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adId());
    }
    dest.writeInt(ressort());
    dest.writeInt(topRankingId());
    // The boolean is last in the layout: true writes 1 and false writes 0, and the reader maps
    // exactly 1 to true.
    dest.writeInt(isTopNews() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcel holds no file descriptors.
    return 0;
  }
}
