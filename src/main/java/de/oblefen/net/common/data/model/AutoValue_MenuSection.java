/*
 * Makes a menu section (icon, list of menu items, name, sort key) Parcelable. Nullable strings sit
 * behind an int marker, and the items list is written as one whole list.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MenuSection extends $AutoValue_MenuSection {

    public static final Parcelable.Creator<AutoValue_MenuSection> CREATOR = new Parcelable.Creator<AutoValue_MenuSection>() {
        @Override
        public AutoValue_MenuSection createFromParcel(Parcel in) {
            return new AutoValue_MenuSection(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Menu.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt()
            );
        }

        @Override
        public AutoValue_MenuSection[] newArray(int size) {
            return new AutoValue_MenuSection[size];
        }
    };

    AutoValue_MenuSection(final String icon, final List<Menu> items, final String name, final int sort) {
        super(icon, items, name, sort);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(icon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon());
        }
        // writeList encodes each element by its own type, so Menu items must be of a type the
        // Parcel can write.
        dest.writeList(items());
        if(name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        // sort is a primitive int and is written without a marker.
        dest.writeInt(sort());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
