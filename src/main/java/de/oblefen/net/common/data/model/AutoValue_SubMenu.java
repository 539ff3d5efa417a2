/*
 * Parcels a sub-menu entry's two nullable strings, method and then name. Each sits behind an int
 * marker that is 0 when the string follows and 1 when it is null, and createFromParcel reads them
 * back in the same order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SubMenu extends $AutoValue_SubMenu {

  public static final Parcelable.Creator<AutoValue_SubMenu> CREATOR = new Parcelable.Creator<AutoValue_SubMenu>() {
    @Override
    public AutoValue_SubMenu createFromParcel(Parcel in) {
      // Reads method first and then name, mirroring writeToParcel; swapping the order on either
      // side would exchange the two values.
      return new AutoValue_SubMenu(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_SubMenu[] newArray(int size) {
      return new AutoValue_SubMenu[size];
    }
  };

  AutoValue_SubMenu(
      String method,
      String name) {
    super(method, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (method() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(method());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
