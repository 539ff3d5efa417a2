/*
 * Makes a notification record Parcelable, with two ints, four nullable strings, a read flag, a
 * Date and one more nullable string. Strings and the Date each sit behind an int marker (0 when a
 * value is present, 1 for null), the flag is 1 or 0, and the ints are written raw. The CREATOR
 * reads in the exact write order, so a change on one side needs the same change on the other.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_NotificationObject extends $AutoValue_NotificationObject {

    public static final Parcelable.Creator<AutoValue_NotificationObject> CREATOR = new Parcelable.Creator<AutoValue_NotificationObject>() {
        @Override
        public AutoValue_NotificationObject createFromParcel(Parcel in) {
            return new AutoValue_NotificationObject(
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_NotificationObject[] newArray(int size) {
            return new AutoValue_NotificationObject[size];
        }
    };

    AutoValue_NotificationObject(final int id, final int type, final String kind, final String link, final String title, final String topRankingId, final boolean flagRead, final Date date, final String externalNewsUrl) {
        super(id, type, kind, link, title, topRankingId, flagRead, date, externalNewsUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 5, type 3 and kind null write 5, 3, 1, followed by the marker for link.
        dest.writeInt(id());
        dest.writeInt(type());
        if(kind() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(kind());
        }
        if(link() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(link());
        }
        if(title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        if(topRankingId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(topRankingId());
        }
        // The read flag goes between topRankingId and date, the same position where the CREATOR
        // reads it.
        dest.writeInt(flagRead() ? 1 : 0);
        if(date() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(date());
        }
        if(externalNewsUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(externalNewsUrl());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are contained.
        return 0;
    }
}
