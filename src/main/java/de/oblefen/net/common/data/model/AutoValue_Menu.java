/*
 * Parcels a menu entry together with its list of sub-entries. writeToParcel and
 * CREATOR.createFromParcel handle the same eight fields in the same order. Ints are written
 * directly, nullable strings sit behind a 0/1 marker, and the sub-menu list goes through writeList
 * and readArrayList.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Menu extends $AutoValue_Menu {

  public static final Parcelable.Creator<AutoValue_Menu> CREATOR = new Parcelable.Creator<AutoValue_Menu>() {
    @Override
    public AutoValue_Menu createFromParcel(Parcel in) {
      // readArrayList rebuilds each element with SubMenu's class loader, which lets the Parcel
      // resolve the elements' classes; the unchecked cast restores the list type.
      return new AutoValue_Menu(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          (List<SubMenu>) in.readArrayList(SubMenu.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_Menu[] newArray(int size) {
      return new AutoValue_Menu[size];
    }
  };

  AutoValue_Menu(
      int htmlContentType,
      String icon,
      String method,
      String name,
      int ressortId,
      int sort,
      List<SubMenu> subMenu,
      String url) {
    super(htmlContentType, icon, method, name, ressortId, sort, subMenu, url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(htmlContentType());
    if (icon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon());
    }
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
    dest.writeInt(ressortId());
    dest.writeInt(sort());
    // The list needs no marker, because Parcel.writeList stores a null list as length -1, which
    // readArrayList turns back into null. Each element is written through its own writeToParcel.
    dest.writeList(subMenu());
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
