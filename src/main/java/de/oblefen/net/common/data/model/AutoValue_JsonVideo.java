/*
 * Converts a video record to and from an Android Parcel. writeToParcel walks the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order as the
 * constructor's arguments, so both sides must change together. Nullable fields carry a leading
 * int, 0 when a value follows and 1 for null. The date travels through Java serialization, while
 * the strings, the int video number and the boolean flag are written directly.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_JsonVideo extends $AutoValue_JsonVideo {

  public static final Parcelable.Creator<AutoValue_JsonVideo> CREATOR = new Parcelable.Creator<AutoValue_JsonVideo>() {
    @Override
    public AutoValue_JsonVideo createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, matching the write order. The first read is the
      // date's marker, and only a 0 leads on to readSerializable and the cast back to Date.
      return new AutoValue_JsonVideo(
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_JsonVideo[] newArray(int size) {
      return new AutoValue_JsonVideo[size];
    }
  };

  AutoValue_JsonVideo(
      Date date,
      String title,
      String topic,
      String isin,
      int videoNr,
      String videoUrl,
      String imageUrl,
      String fileName,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey,
      String adId) {
    // Hands all fourteen values, in this order, to the superclass constructor; writeToParcel reads
    // them back through the accessors.
    super(date, title, topic, isin, videoNr, videoUrl, imageUrl, fileName, signature, locale, isNullValueForbidden, requestKey, responseKey, adId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Date has no Parcel writer of its own, so it goes through writeSerializable; the marker keeps
    // null out of that path.
    if (date() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(date());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (topic() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(topic());
    }
    if (isin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(isin());
    }
    dest.writeInt(videoNr());
    if (videoUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(videoUrl());
    }
    if (imageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageUrl());
    }
    if (fileName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fileName());
    }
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
    // The flag is written as 1 or 0 between locale and requestKey, and the reader's == 1 test
    // restores it.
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
    if (adId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adId());
    }
  }

  /**
   * Returning 0 tells the framework the flattened form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
