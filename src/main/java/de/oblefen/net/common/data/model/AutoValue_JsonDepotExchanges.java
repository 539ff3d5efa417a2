/*
 * Makes an instrument's exchange listings parcelable together with account and request fields.
 * These are the ISIN, instrument type, a Listing list, e-mail, password, tokens, a date string, a
 * message, a hash, an optional depot user id and a null-forbidden flag. writeToParcel writes them
 * in a fixed order and createFromParcel reads them back in that same order. A flag int of 0 or 1
 * comes before each value that may be null.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonDepotExchanges extends $AutoValue_JsonDepotExchanges {
    public static final Parcelable.Creator<AutoValue_JsonDepotExchanges> CREATOR = new Parcelable.Creator<AutoValue_JsonDepotExchanges>() {
        @Override
        public AutoValue_JsonDepotExchanges createFromParcel(Parcel in) {
            // The depot user id is an Integer, so it gets the same flag as the strings: 0 followed
            // by an int, or 1 meaning null. The conditional mixes an int with null, so the int
            // that is read is boxed to Integer.
            return new AutoValue_JsonDepotExchanges(in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readArrayList(Listing.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readInt() : null, in.readInt() == 1);
        }

        @Override
        public AutoValue_JsonDepotExchanges[] newArray(int size) {
            return new AutoValue_JsonDepotExchanges[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (instrumentIsin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(instrumentIsin());
        }
        dest.writeInt(instrumentType());
        dest.writeList(listings());
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
        if (password() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(password());
        }
        if (token() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(token());
        }
        if (anonymousToken() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(anonymousToken());
        }
        // The date here is a String, not a Date, and goes through writeString like the other text
        // fields.
        if (date() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(date());
        }
        if (message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message());
        }
        if (hash() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(hash());
        }
        if (depotUserId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(depotUserId());
        }
        // Last value written. createFromParcel reads it last and treats only 1 as true.
        dest.writeInt(isNullValueForbidden() ? 1 : 0);
    }

    AutoValue_JsonDepotExchanges(String instrumentIsin, int instrumentType, List<Listing> listings, String email, String password, String token, String anonymousToken, String date, String message, String hash, Integer depotUserId, boolean isNullValueForbidden) {
        super(instrumentIsin, instrumentType, listings, email, password, token, anonymousToken, date, message, hash, depotUserId, isNullValueForbidden);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
