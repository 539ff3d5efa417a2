/*
 * Writes a ranking slide's four nullable strings and its rank into a Parcel and rebuilds the slide
 * from one, with both sides using the same field order. Each string is preceded by 0 when present
 * or 1 when null.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TopRankingSlide extends $AutoValue_TopRankingSlide {

  public static final Parcelable.Creator<AutoValue_TopRankingSlide> CREATOR = new Parcelable.Creator<AutoValue_TopRankingSlide>() {
    @Override
    public AutoValue_TopRankingSlide createFromParcel(Parcel in) {
      // The four marker-guarded strings are read first and the bare rank int last, the same order
      // writeToParcel uses.
      return new AutoValue_TopRankingSlide(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt());
    }

    @Override
    public AutoValue_TopRankingSlide[] newArray(int size) {
      return new AutoValue_TopRankingSlide[size];
    }
  };

  AutoValue_TopRankingSlide(
      String name,
      String text,
      String imageSource,
      String imageUri,
      int rank) {
    super(name, text, imageSource, imageUri, rank);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (text() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(text());
    }
    if (imageSource() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageSource());
    }
    if (imageUri() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageUri());
    }
    // rank is a plain int, so it is written with no null marker.
    dest.writeInt(rank());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
