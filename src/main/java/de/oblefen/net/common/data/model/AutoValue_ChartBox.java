/*
 * Adds Android Parcel support to a titled box holding a list of chart instruments. The title is
 * written behind a null flag and the list with writeList, and CREATOR reads both back in that
 * order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ChartBox extends $AutoValue_ChartBox {

  AutoValue_ChartBox(
      String title,
      List<ChartInstrument> chartInstruments) {
    super(title, chartInstruments);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 marks a null title with no string after it. Flag 0 is followed by the title.
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    // The list is written as a whole, so a null list stays distinct from an empty one when read
    // back.
    dest.writeList(chartInstruments());
  }

  public static final Parcelable.Creator<AutoValue_ChartBox> CREATOR = new Parcelable.Creator<AutoValue_ChartBox>() {
    @Override
    public AutoValue_ChartBox createFromParcel(Parcel in) {
      return new AutoValue_ChartBox(
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(ChartInstrument.class.getClassLoader()));
    }

    @Override
    public AutoValue_ChartBox[] newArray(int size) {
      return new AutoValue_ChartBox[size];
    }
  };

}
