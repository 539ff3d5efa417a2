/*
 * Adds Android Parcel support to a chart instrument that wraps a single BaseData value. That value
 * is written and read back as one nested Parcelable.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChartInstrument extends $AutoValue_ChartInstrument {

  AutoValue_ChartInstrument(
      BaseData baseData) {
    super(baseData);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable also records the class name, so readParcelable can find the matching CREATOR
    // through the BaseData class loader. A null baseData comes back as null.
    dest.writeParcelable(baseData(), flags);
  }

  public static final Parcelable.Creator<AutoValue_ChartInstrument> CREATOR = new Parcelable.Creator<AutoValue_ChartInstrument>() {
    @Override
    public AutoValue_ChartInstrument createFromParcel(Parcel in) {
      return new AutoValue_ChartInstrument(
          in.<BaseData>readParcelable(BaseData.class.getClassLoader()));
    }

    @Override
    public AutoValue_ChartInstrument[] newArray(int size) {
      return new AutoValue_ChartInstrument[size];
    }
  };

}
