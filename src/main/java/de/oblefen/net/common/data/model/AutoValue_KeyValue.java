/*
 * Makes a six-string key-value record Parcelable for Android, so it can be passed in Bundles and
 * Intents. writeToParcel and the CREATOR must agree on the field order and on the null marker
 * written before each string.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_KeyValue extends $AutoValue_KeyValue {

    public static final Parcelable.Creator<AutoValue_KeyValue> CREATOR = new Parcelable.Creator<AutoValue_KeyValue>() {
        @Override
        public AutoValue_KeyValue createFromParcel(Parcel in) {
            // Reads the six fields in the order writeToParcel wrote them. A marker of 0 means a
            // string follows, and any other value means null. Java evaluates arguments left to
            // right, which guarantees each marker is read before its string.
            return new AutoValue_KeyValue(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_KeyValue[] newArray(int size) {
            // Android uses this to allocate arrays when unparceling several of these objects;
            // every slot starts as null.
            return new AutoValue_KeyValue[size];
        }
    };

    AutoValue_KeyValue(final String extra, final String extra2, final String extraValue, final String ident, final String key, final String value) {
        super(extra, extra2, extraValue, ident, key, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 means null and no string follows; 0 is followed by the string. Example: extra
        // null and extra2 "a" write 1, then 0 and "a".
        if(extra() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(extra());
        }
        if(extra2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(extra2());
        }
        if(extraValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(extraValue());
        }
        if(ident() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ident());
        }
        if(key() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(key());
        }
        if(value() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
