/*
 * Makes an analyst rating record parcelable. It holds a date, name, current and previous rating,
 * analyst, ids, text content, base course and course targets, currency, and request metadata such
 * as signature, locale, keys and an ad URL. writeToParcel emits the nineteen values in a fixed
 * sequence, and createFromParcel consumes them in exactly that sequence as constructor arguments,
 * so both must change together. Nullable values carry a leading flag int, 0 when a value follows
 * and 1 for null. The ints, doubles and boolean are written directly.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_JsonAnalysis extends $AutoValue_JsonAnalysis {
    public static final Parcelable.Creator<AutoValue_JsonAnalysis> CREATOR = new Parcelable.Creator<AutoValue_JsonAnalysis>() {
        @Override
        public AutoValue_JsonAnalysis createFromParcel(Parcel in) {
            // The date is read back with readSerializable and cast to Date, matching
            // writeSerializable in writeToParcel, so it must stay the first value read.
            return new AutoValue_JsonAnalysis(in.readInt() == 0 ? (Date) in.readSerializable() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readDouble(), in.readDouble(), in.readDouble(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 1, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_JsonAnalysis[] newArray(int size) {
            return new AutoValue_JsonAnalysis[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (date() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Date is Serializable, so it is written whole through writeSerializable rather than
            // as a string.
            dest.writeSerializable(date());
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (rating() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rating());
        }
        if (previousRating() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(previousRating());
        }
        if (analyst() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(analyst());
        }
        // id has no null flag because it is a primitive int. When the analyst flag is 1, the
        // reader moves straight on to this int.
        dest.writeInt(id());
        if (content() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(content());
        }
        // The three course doubles are written back to back. With a base of 100.0 and a target of
        // 120.0, the reader gets 100.0, then 120.0, then the average, in that order.
        dest.writeDouble(baseCourse());
        dest.writeDouble(courseTarget());
        dest.writeDouble(averageCourseTarget());
        if (currency() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(currency());
        }
        if (ratingInternal() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ratingInternal());
        }
        dest.writeInt(instrumentId());
        if (signature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(signature());
        }
        if (locale() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(locale());
        }
        // Stored as 1 for true and 0 for false. The reader compares with 1, so any other int would
        // come back as false.
        dest.writeInt(isNullValueForbidden() ? 1 : 0);
        if (requestKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(requestKey());
        }
        if (responseKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(responseKey());
        }
        // The ad URL is the last value, so createFromParcel ends with its flag and string.
        if (contentAdUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentAdUrl());
        }
    }

    AutoValue_JsonAnalysis(Date date, String name, String rating, String previousRating, String analyst, int id, String content, double baseCourse, double courseTarget, double averageCourseTarget, String currency, String ratingInternal, int instrumentId, String signature, String locale, boolean isNullValueForbidden, String requestKey, String responseKey, String contentAdUrl) {
        super(date, name, rating, previousRating, analyst, id, content, baseCourse, courseTarget, averageCourseTarget, currency, ratingInternal, instrumentId, signature, locale, isNullValueForbidden, requestKey, responseKey, contentAdUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
