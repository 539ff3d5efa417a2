/*
 * Makes an identifier of four optional strings (id type, id, exchange id, currency id) parcelable.
 * Each string is written as a flag int, either 0 followed by the string or 1 alone for null.
 * createFromParcel reads the four pairs back in the same order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Identifier extends $AutoValue_Identifier {
    public static final Parcelable.Creator<AutoValue_Identifier> CREATOR = new Parcelable.Creator<AutoValue_Identifier>() {
        @Override
        public AutoValue_Identifier createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each readInt flag is consumed just before
            // its string. Reordering the constructor parameters would need the same reorder in
            // writeToParcel.
            return new AutoValue_Identifier(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Identifier[] newArray(int size) {
            return new AutoValue_Identifier[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (idType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(idType());
        }
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        if (exchangeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(exchangeId());
        }
        if (currencyId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(currencyId());
        }
    }

    AutoValue_Identifier(String idType, String id, String exchangeId, String currencyId) {
        super(idType, id, exchangeId, currencyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
