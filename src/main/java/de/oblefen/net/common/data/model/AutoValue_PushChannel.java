/*
 * Makes a push channel record Parcelable: channel, description and teaser are nullable strings
 * behind an int marker, followed by a share flag stored as 1 or 0.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PushChannel extends $AutoValue_PushChannel {

    public static final Parcelable.Creator<AutoValue_PushChannel> CREATOR = new Parcelable.Creator<AutoValue_PushChannel>() {
        @Override
        public AutoValue_PushChannel createFromParcel(Parcel in) {
            // Reads the arguments in write order. Java evaluates them left to right, so each
            // marker is read before its string.
            return new AutoValue_PushChannel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_PushChannel[] newArray(int size) {
            return new AutoValue_PushChannel[size];
        }
    };

    AutoValue_PushChannel(final String channel, final String description, final String teaser, final boolean isShareChannel) {
        super(channel, description, teaser, isShareChannel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: channel "c", description null, teaser "t" and shared true write 0, "c", 1, 0,
        // "t", 1.
        if(channel() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(channel());
        }
        if(description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        if(teaser() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(teaser());
        }
        dest.writeInt(isShareChannel() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors.
        return 0;
    }
}
