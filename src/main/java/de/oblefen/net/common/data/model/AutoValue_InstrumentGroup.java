/*
 * Makes a named list of instruments parcelable. The optional name goes first behind a null flag,
 * then the list, and createFromParcel reads them in that order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_InstrumentGroup extends $AutoValue_InstrumentGroup {
    public static final Parcelable.Creator<AutoValue_InstrumentGroup> CREATOR = new Parcelable.Creator<AutoValue_InstrumentGroup>() {
        @Override
        public AutoValue_InstrumentGroup createFromParcel(Parcel in) {
            // An Instrument in this list can itself hold InstrumentGroup lists, so reading the
            // list with Instrument's class loader rebuilds that nesting recursively.
            return new AutoValue_InstrumentGroup(in.readInt() == 0 ? in.readString() : null, in.readArrayList(Instrument.class.getClassLoader()));
        }

        @Override
        public AutoValue_InstrumentGroup[] newArray(int size) {
            return new AutoValue_InstrumentGroup[size];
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

    AutoValue_InstrumentGroup(String name, List<Instrument> instruments) {
        super(name, instruments);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
