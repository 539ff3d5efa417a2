/*
 * Makes a depot summary parcelable: its name, id, type and currency, counts of positive, neutral
 * and negative products, and today and overall figures. writeToParcel and the CREATOR must walk
 * the thirteen values in the same order, because a Parcel keeps no field names. Adding or moving a
 * field means changing both sides together.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Depot extends $AutoValue_Depot {
    public static final Parcelable.Creator<AutoValue_Depot> CREATOR = new Parcelable.Creator<AutoValue_Depot>() {
        @Override
        public AutoValue_Depot createFromParcel(Parcel in) {
            // Each nullable string comes after a flag int: 0 means the string follows, and 1 means
            // null with nothing else written. For example, a null name writes just 1, so the next
            // readInt is the id.
            return new AutoValue_Depot(in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt(), in.readInt(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        }

        @Override
        public AutoValue_Depot[] newArray(int size) {
            return new AutoValue_Depot[size];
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
        dest.writeInt(id());
        dest.writeInt(type());
        if (depotCurrency() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(depotCurrency());
        }
        dest.writeInt(productsPositive());
        dest.writeInt(productsNeutral());
        dest.writeInt(productsNegative());
        // The six doubles are written as plain values with no null flag, since primitives can't be
        // null.
        dest.writeDouble(todayPercent());
        dest.writeDouble(todayAbsolute());
        dest.writeDouble(allPercent());
        dest.writeDouble(allAbsolute());
        dest.writeDouble(allValue());
        dest.writeDouble(buyingPrice());
    }

    AutoValue_Depot(String name, int id, int type, String depotCurrency, int productsPositive, int productsNeutral, int productsNegative, double todayPercent, double todayAbsolute, double allPercent, double allAbsolute, double allValue, double buyingPrice) {
        super(name, id, type, depotCurrency, productsPositive, productsNeutral, productsNegative, todayPercent, todayAbsolute, allPercent, allAbsolute, allValue, buyingPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
