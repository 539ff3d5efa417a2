/*
 * Makes a three-field URL pattern record Parcelable: an int instrument type, a boolean news flag
 * stored as 1 or 0, and a nullable pattern string behind a marker.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NativeHandledUrlPattern extends $AutoValue_NativeHandledUrlPattern {

    public static final Parcelable.Creator<AutoValue_NativeHandledUrlPattern> CREATOR = new Parcelable.Creator<AutoValue_NativeHandledUrlPattern>() {
        @Override
        public AutoValue_NativeHandledUrlPattern createFromParcel(Parcel in) {
            // Reads in the same order as writeToParcel: type, then flag, then the optional string.
            return new AutoValue_NativeHandledUrlPattern(
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_NativeHandledUrlPattern[] newArray(int size) {
            return new AutoValue_NativeHandledUrlPattern[size];
        }
    };

    AutoValue_NativeHandledUrlPattern(final int instrumentType, final boolean isNewsPattern, final String urlPattern) {
        super(instrumentType, isNewsPattern, urlPattern);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(instrumentType());
        // true becomes 1 and false becomes 0; the CREATOR treats only 1 as true.
        dest.writeInt(isNewsPattern() ? 1 : 0);
        // A null pattern writes only the marker 1.
        if(urlPattern() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(urlPattern());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
