/*
 * Carries one ad format record of two strings and a type, and lets Android pass it between
 * components as a Parcelable. writeToParcel and createFromParcel must handle the three values in
 * the same order and with the same null markers.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SmartAdFormat extends $AutoValue_SmartAdFormat {

  public static final Parcelable.Creator<AutoValue_SmartAdFormat> CREATOR = new Parcelable.Creator<AutoValue_SmartAdFormat>() {
    @Override
    public AutoValue_SmartAdFormat createFromParcel(Parcel in) {
      return new AutoValue_SmartAdFormat(
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? SmartAdFormatType.valueOf(in.readString()) : null);
    }

    @Override
    public AutoValue_SmartAdFormat[] newArray(int size) {
      return new AutoValue_SmartAdFormat[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each nullable field starts with a flag int: 0 followed by the value, or 1 alone.
    // createFromParcel checks this flag before reading a string.
    if (formatId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(formatId());
    }
    if (overridePageId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(overridePageId());
    }
    if (smartAdFormatType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Stored by constant name and rebuilt with valueOf, which throws if the name is no longer in
      // the enum.
      dest.writeString(smartAdFormatType().name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  AutoValue_SmartAdFormat(
      String formatId,
      String overridePageId,
      SmartAdFormatType smartAdFormatType) {
    super(formatId, overridePageId, smartAdFormatType);
  }

}
