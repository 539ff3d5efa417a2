/*
 * Moves a single news entry (an int id, one NewsInfo and the shared request metadata) through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in the same fixed
 * order. Nullable strings carry a 0/1 presence flag in front of them, and the boolean travels as
 * 1/0.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JsonNews extends $AutoValue_JsonNews {
  public static final Parcelable.Creator<AutoValue_JsonNews> CREATOR = new Creator<AutoValue_JsonNews>() {
    @Override
    public AutoValue_JsonNews createFromParcel(Parcel in) {
      // Order: id, then the NewsInfo parcelable, then signature, locale, the boolean, requestKey
      // and responseKey, exactly as written below.
      return new AutoValue_JsonNews(
          in.readInt(),
          (NewsInfo) in.readParcelable(NewsInfo.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_JsonNews[] newArray(int size) {
      return new AutoValue_JsonNews[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    // The NewsInfo goes through writeParcelable with no extra flag int of its own, and
    // readParcelable with NewsInfo's class loader reads it back.
    dest.writeParcelable(news(), flags);
    // A null signature writes only 1, so the reader skips readString and moves on to the locale
    // flag.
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
  }

  AutoValue_JsonNews(
      final int id,
      final NewsInfo news,
      final String signature,
      final String locale,
      final boolean isNullValueForbidden,
      final String requestKey,
      final String responseKey) {
    super(id, news, signature, locale, isNullValueForbidden, requestKey, responseKey);
  }
}
