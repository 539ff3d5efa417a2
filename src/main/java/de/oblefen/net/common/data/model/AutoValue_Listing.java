/*
 * Makes an eight-field exchange listing record Parcelable. Nullable strings and a Date sit behind
 * an int null marker, and two doubles are written raw. The CREATOR reads in the same order that
 * writeToParcel writes, so the two must change together.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_Listing extends $AutoValue_Listing {

    public static final Parcelable.Creator<AutoValue_Listing> CREATOR = new Parcelable.Creator<AutoValue_Listing>() {
        @Override
        public AutoValue_Listing createFromParcel(Parcel in) {
            // The order is exchange, exchangeSymbol, quote, exchangeRate, quoteDate, currency,
            // exchangeLogo, quoteDateRaw. A marker of 0 means a value follows.
            return new AutoValue_Listing(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readDouble(),
                    in.readDouble(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null
            );
        }

        @Override
        public AutoValue_Listing[] newArray(int size) {
            return new AutoValue_Listing[size];
        }
    };

    AutoValue_Listing(final String exchange, final String exchangeSymbol, final double quote, final double exchangeRate, final String quoteDate, final String currency, final String exchangeLogo, final Date quoteDateRaw) {
        super(exchange, exchangeSymbol, quote, exchangeRate, quoteDate, currency, exchangeLogo, quoteDateRaw);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: exchange "X" and exchangeSymbol null write 0 and "X", then 1 with nothing after
        // it.
        if(exchange() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(exchange());
        }
        if(exchangeSymbol() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(exchangeSymbol());
        }
        dest.writeDouble(quote());
        dest.writeDouble(exchangeRate());
        if(quoteDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(quoteDate());
        }
        if(currency() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(currency());
        }
        if(exchangeLogo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(exchangeLogo());
        }
        // The raw quote date is the only field sent through Java serialization. It comes after the
        // string field quoteDate.
        if(quoteDateRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(quoteDateRaw());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are contained.
        return 0;
    }
}
