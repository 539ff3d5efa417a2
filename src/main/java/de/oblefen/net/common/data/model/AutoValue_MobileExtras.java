/*
 * Makes a four-field record Parcelable: notice and exchangeName are nullable strings behind a
 * marker, with two ints between them.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MobileExtras extends $AutoValue_MobileExtras {

    public static final Parcelable.Creator<AutoValue_MobileExtras> CREATOR = new Parcelable.Creator<AutoValue_MobileExtras>() {
        @Override
        public AutoValue_MobileExtras createFromParcel(Parcel in) {
            // Reads notice, instrumentId, instrumentType and exchangeName in write order; the two
            // ints have no marker.
            return new AutoValue_MobileExtras(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_MobileExtras[] newArray(int size) {
            return new AutoValue_MobileExtras[size];
        }
    };

    AutoValue_MobileExtras(final String notice, final int instrumentId, final int instrumentType, final String exchangeName) {
        super(notice, instrumentId, instrumentType, exchangeName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 stands for null, and 0 comes before the string. Example: notice null, ids 7 and
        // 2, and exchangeName "E" give 1, 7, 2, 0, "E".
        if(notice() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(notice());
        }
        dest.writeInt(instrumentId());
        dest.writeInt(instrumentType());
        if(exchangeName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(exchangeName());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors.
        return 0;
    }
}
