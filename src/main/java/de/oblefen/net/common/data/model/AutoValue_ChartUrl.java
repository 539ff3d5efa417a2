/*
 * Holds a chart entry made of an int period and an optional URL string, and lets Android pass it
 * between components inside a Parcel.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChartUrl extends $AutoValue_ChartUrl {
    public static final Parcelable.Creator<AutoValue_ChartUrl> CREATOR = new Parcelable.Creator<AutoValue_ChartUrl>() {
        @Override
        public AutoValue_ChartUrl createFromParcel(Parcel in) {
            // Reads values in the order writeToParcel wrote them: first the period, then a flag
            // int. A flag of 0 means a URL string follows, and any other value gives null with
            // nothing more to read.
            return new AutoValue_ChartUrl(in.readInt(), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ChartUrl[] newArray(int size) {
            return new AutoValue_ChartUrl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(period());
        if (url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }
    }

    AutoValue_ChartUrl(int period, String url) {
        super(period, url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
