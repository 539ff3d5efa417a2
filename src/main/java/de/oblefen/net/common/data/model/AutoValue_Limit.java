/*
 * Makes a fifteen-field limit record Parcelable, covering strings, two nested Parcelable objects,
 * a double, two booleans and a Date. Each field type has its own encoding: strings and the Date
 * carry a leading null marker, nested objects go through writeParcelable, booleans become 1 or 0,
 * and the double is written raw. The CREATOR reads back the same sequence, so a field that is
 * added or reordered must change on both sides together.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_Limit extends $AutoValue_Limit {

    public static final Parcelable.Creator<AutoValue_Limit> CREATOR = new Parcelable.Creator<AutoValue_Limit>() {
        @Override
        public AutoValue_Limit createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, which reads each marker ahead of its value
            // and follows the write order exactly.
            return new AutoValue_Limit(
                    in.readInt() == 0 ? in.readString() : null,
                    (Identifier) in.readParcelable(Identifier.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readDouble(),
                    in.readInt() == 0 ? in.readString() : null,
                    (Owner) in.readParcelable(Owner.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_Limit[] newArray(int size) {
            return new AutoValue_Limit[size];
        }
    };

    /**
     * Package-private; the values go to the superclass in this order.
     */
    AutoValue_Limit(final String id, final Identifier identifier, final String compareMode, final String compareOn, final String comparator, final double threshold, final String expire, final Owner owner, final String passthrough, final boolean expired, final boolean hit, final Date hitDateTime, final String created, final String updated, final String name) {
        super(id, identifier, compareMode, compareOn, comparator, threshold, expire, owner, passthrough, expired, hit, hitDateTime, created, updated, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        // Passing flags through gives the nested object the same write flags as this one.
        dest.writeParcelable(identifier(), flags);
        if(compareMode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(compareMode());
        }
        if(compareOn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(compareOn());
        }
        if(comparator() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(comparator());
        }
        // threshold is written as a full 8-byte double, so values such as 0.5 or NaN come back
        // unchanged.
        dest.writeDouble(threshold());
        if(expire() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(expire());
        }
        dest.writeParcelable(owner(), flags);
        if(passthrough() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(passthrough());
        }
        // Each boolean takes one int, 1 or 0. hit follows expired, which is the order the CREATOR
        // reads them.
        dest.writeInt(expired() ? 1 : 0);
        dest.writeInt(hit() ? 1 : 0);
        // Date is Serializable, so it goes through writeSerializable behind the usual marker: 1
        // for null, or 0 followed by the serialized date.
        if(hitDateTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(hitDateTime());
        }
        if(created() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(created());
        }
        if(updated() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(updated());
        }
        if(name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are contained.
        return 0;
    }
}
