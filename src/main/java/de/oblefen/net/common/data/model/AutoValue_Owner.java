/*
 * Makes an owner record Parcelable: provider and id are nullable strings behind an int marker,
 * followed by two portfolio ids as longs.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Owner extends $AutoValue_Owner {

    public static final Parcelable.Creator<AutoValue_Owner> CREATOR = new Parcelable.Creator<AutoValue_Owner>() {
        @Override
        public AutoValue_Owner createFromParcel(Parcel in) {
            // Reads provider, id, then the two longs. Each long must be read with readLong so it
            // takes 8 bytes, matching writeLong.
            return new AutoValue_Owner(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readLong()
            );
        }

        @Override
        public AutoValue_Owner[] newArray(int size) {
            return new AutoValue_Owner[size];
        }
    };

    AutoValue_Owner(final String provider, final String id, final long ownerPortfolioId, final long ownerPortfolioEntryId) {
        super(provider, id, ownerPortfolioId, ownerPortfolioEntryId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(provider() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(provider());
        }
        if(id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        // The portfolio ids are primitives, so they are written raw with no null marker.
        dest.writeLong(ownerPortfolioId());
        dest.writeLong(ownerPortfolioEntryId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
