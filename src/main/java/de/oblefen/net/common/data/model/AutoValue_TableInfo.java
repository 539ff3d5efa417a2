/*
 * Carries a table record of two ints, three strings and a list of KeyValue entries as a
 * Parcelable. Fields go into the parcel in constructor order, and createFromParcel reads them back
 * in that same order. Reordering either side shifts every later value.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TableInfo extends $AutoValue_TableInfo {

  public static final Parcelable.Creator<AutoValue_TableInfo> CREATOR = new Parcelable.Creator<AutoValue_TableInfo>() {
    @Override
    public AutoValue_TableInfo createFromParcel(Parcel in) {
      return new AutoValue_TableInfo(
          in.readInt(), 
          in.readInt(), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          (List<KeyValue>) in.readArrayList(KeyValue.class.getClassLoader()), 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_TableInfo[] newArray(int size) {
      return new AutoValue_TableInfo[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The two ints are never null, so they are written without the 0/1 flag that the string fields
    // use.
    dest.writeInt(styleMode());
    dest.writeInt(mod());
    if (ident() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(ident());
    }
    if (headline() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(headline());
    }
    // writeList stores the list elements itself. readArrayList rebuilds them with KeyValue's class
    // loader, and the unchecked cast restores the element type.
    dest.writeList(values());
    if (adId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  AutoValue_TableInfo(
      int styleMode,
      int mod,
      String ident,
      String headline,
      List<KeyValue> values,
      String adId) {
    super(styleMode, mod, ident, headline, values, adId);
  }

}
