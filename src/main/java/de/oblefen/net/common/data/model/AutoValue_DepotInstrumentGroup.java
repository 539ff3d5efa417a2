/*
 * Makes a named group of depot instruments parcelable by writing the optional name and then the
 * instrument list, and reads them back in that same order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DepotInstrumentGroup extends $AutoValue_DepotInstrumentGroup {
    public static final Parcelable.Creator<AutoValue_DepotInstrumentGroup> CREATOR = new Parcelable.Creator<AutoValue_DepotInstrumentGroup>() {
        @Override
        public AutoValue_DepotInstrumentGroup createFromParcel(Parcel in) {
            // The list is read with DepotInstrument's class loader so its elements can be rebuilt.
            // readArrayList returns a raw ArrayList, which is passed on as List<DepotInstrument>.
            return new AutoValue_DepotInstrumentGroup(in.readInt() == 0 ? in.readString() : null, in.readArrayList(DepotInstrument.class.getClassLoader()));
        }

        @Override
        public AutoValue_DepotInstrumentGroup[] newArray(int size) {
            return new AutoValue_DepotInstrumentGroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        dest.writeList(instruments());
    }

    AutoValue_DepotInstrumentGroup(String name, List<DepotInstrument> instruments) {
        super(name, instruments);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
