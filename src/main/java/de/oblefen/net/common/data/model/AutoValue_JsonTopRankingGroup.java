/*
 * Parcels a group of top rankings: a list of TopRankingGroupItem, a nullable key and two ints.
 * writeToParcel and CREATOR.createFromParcel share one field order, and only the key carries a 0/1
 * presence flag.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonTopRankingGroup extends $AutoValue_JsonTopRankingGroup {
  public static final Parcelable.Creator<AutoValue_JsonTopRankingGroup> CREATOR = new Creator<AutoValue_JsonTopRankingGroup>() {
    @Override
    public AutoValue_JsonTopRankingGroup createFromParcel(Parcel in) {
      // The reads follow writeToParcel: the list first, then the flagged key, then ident and
      // offset.
      return new AutoValue_JsonTopRankingGroup(
          in.readArrayList(TopRankingGroupItem.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_JsonTopRankingGroup[] newArray(int size) {
      return new AutoValue_JsonTopRankingGroup[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(topRankings());
    if (key() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(key());
    }
    // ident and offset are primitives written without flags, so they always take exactly one int
    // each in the parcel.
    dest.writeInt(ident());
    dest.writeInt(offset());
  }

  AutoValue_JsonTopRankingGroup(
      final List<TopRankingGroupItem> topRankings,
      final String key,
      final int ident,
      final int offset) {
    super(topRankings, key, ident, offset);
  }
}
