/*
 * Parcels a top-ranking entry made of an int id, a nullable name and a list of TopRankingSlide.
 * The request metadata carried by the other types in this package is absent. writeToParcel and
 * createFromParcel use the same three-field order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonTopRanking extends $AutoValue_JsonTopRanking {
  public static final Parcelable.Creator<AutoValue_JsonTopRanking> CREATOR = new Creator<AutoValue_JsonTopRanking>() {
    @Override
    public AutoValue_JsonTopRanking createFromParcel(Parcel in) {
      // The order is id, the name flag and string, then the slides list with TopRankingSlide's
      // class loader.
      return new AutoValue_JsonTopRanking(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(TopRankingSlide.class.getClassLoader()));
    }

    @Override
    public AutoValue_JsonTopRanking[] newArray(int size) {
      return new AutoValue_JsonTopRanking[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    // A null name writes only 1, so the reader skips readString and goes straight to the slides
    // list.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    dest.writeList(slides());
  }

  AutoValue_JsonTopRanking(
      int id,
      String name,
      List<TopRankingSlide> slides) {
    super(id, name, slides);
  }
}
