/*
 * Carries one ranking entry of two int ids and three strings as a Parcelable. writeToParcel and
 * createFromParcel keep the same field order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TopRankingGroupItem extends $AutoValue_TopRankingGroupItem {

  public static final Parcelable.Creator<AutoValue_TopRankingGroupItem> CREATOR = new Parcelable.Creator<AutoValue_TopRankingGroupItem>() {
    @Override
    public AutoValue_TopRankingGroupItem createFromParcel(Parcel in) {
      // Reads the two ints directly. Then, for each string, a flag of 0 means a string follows and
      // any other value means null.
      return new AutoValue_TopRankingGroupItem(
          in.readInt(), 
          in.readInt(), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_TopRankingGroupItem[] newArray(int size) {
      return new AutoValue_TopRankingGroupItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id and newsId are primitives, so they are written with no null flag. Changing their order
    // would make createFromParcel swap them.
    dest.writeInt(id());
    dest.writeInt(newsId());
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (teaser() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(teaser());
    }
    if (imageUri() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageUri());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  AutoValue_TopRankingGroupItem(
      int id,
      int newsId,
      String title,
      String teaser,
      String imageUri) {
    super(id, newsId, title, teaser, imageUri);
  }

}
