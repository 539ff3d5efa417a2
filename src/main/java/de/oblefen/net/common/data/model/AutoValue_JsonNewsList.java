/*
 * Carries a paged news list and its request parameters through an Android Parcel. writeToParcel
 * writes fourteen fields in a fixed order, and CREATOR.createFromParcel reads them back in that
 * order into the constructor. Nullable values have a presence flag in front: 0 means a value
 * follows, 1 means null. This covers the Date offset, the Integer category and the strings.
 * Booleans travel as 1/0 ints.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_JsonNewsList extends $AutoValue_JsonNewsList {
  public static final Parcelable.Creator<AutoValue_JsonNewsList> CREATOR = new Creator<AutoValue_JsonNewsList>() {
    @Override
    public AutoValue_JsonNewsList createFromParcel(Parcel in) {
      // The first five values are instrumentType, id, limit, multipleRanks and tag. They have no
      // flags because they are primitives.
      return new AutoValue_JsonNewsList(
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt() == 1,
          in.readInt(),
          in.readInt() == 0 ? (java.util.Date) in.readSerializable() : null,
          in.readArrayList(NewsInfo.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_JsonNewsList[] newArray(int size) {
      return new AutoValue_JsonNewsList[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(instrumentType());
    dest.writeInt(id());
    dest.writeInt(limit());
    dest.writeInt(multipleRanks() ? 1 : 0);
    dest.writeInt(tag());
    // Example: a null offset writes only 1. A non-null offset writes 0 followed by the serialized
    // Date.
    if (offset() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(offset());
    }
    // news is read back with NewsInfo's class loader.
    dest.writeList(news());
    dest.writeInt(hasTeaser() ? 1 : 0);
    // A category of 5 writes 0 then 5. A null category writes 1 alone.
    if (category() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(category());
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

  AutoValue_JsonNewsList(
      final int instrumentType, final int id, final int limit,
      final boolean multipleRanks,
      final int tag, final Date offset,
      final List<NewsInfo> news,
      final boolean hasTeaser,
      final Integer category,
      final String signature,
      final String locale,
      final boolean isNullValueForbidden,
      final String requestKey,
      final String responseKey) {
    super(instrumentType, id, limit, multipleRanks, tag, offset, news, hasTeaser, category,
        signature,
        locale, isNullValueForbidden, requestKey, responseKey);
  }
}
