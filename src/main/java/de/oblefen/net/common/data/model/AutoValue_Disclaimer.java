/*
 * Lets a disclaimer made of an optional header and footer travel through an Android Parcel.
 * writeToParcel and CREATOR both handle header first and footer second.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Disclaimer extends $AutoValue_Disclaimer {

  public static final Parcelable.Creator<AutoValue_Disclaimer> CREATOR = new Parcelable.Creator<AutoValue_Disclaimer>() {
    @Override
    public AutoValue_Disclaimer createFromParcel(Parcel in) {
      return new AutoValue_Disclaimer(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_Disclaimer[] newArray(int size) {
      return new AutoValue_Disclaimer[size];
    }
  };

  AutoValue_Disclaimer(
      String header,
      String footer) {
    super(header, footer);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing 1 alone for null means the reader never calls readString for a missing header.
    if (header() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(header());
    }
    if (footer() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(footer());
    }
  }

  @Override
  public int describeContents() {
    // Nothing here is a file descriptor, so no content flags are set.
    return 0;
  }
}
