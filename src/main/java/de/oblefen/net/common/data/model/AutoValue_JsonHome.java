/*
 * Carries the home-screen payload through a Parcel: top instruments, a single top news item,
 * recent news, charts, instrument groups, four specials strings and the shared request metadata.
 * writeToParcel and CREATOR.createFromParcel must list the fields in the same order, because a
 * Parcel holds no field names. Lists go through writeList/readArrayList with the element class's
 * loader, and the single NewsInfo goes through writeParcelable/readParcelable. Nullable strings
 * use a 0/1 presence flag in front of the value.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonHome extends $AutoValue_JsonHome {
  public static final Parcelable.Creator<AutoValue_JsonHome> CREATOR = new Creator<AutoValue_JsonHome>() {
    @Override
    public AutoValue_JsonHome createFromParcel(Parcel in) {
      // The reads follow exactly the order of writeToParcel: five list or parcelable fields, then
      // six flagged strings, then the boolean, then two more flagged strings. readParcelable
      // returns a Parcelable, so the NewsInfo cast relies on writeToParcel having put a NewsInfo
      // in that slot.
      return new AutoValue_JsonHome(
          in.readArrayList(Instrument.class.getClassLoader()),
          (NewsInfo) in.readParcelable(NewsInfo.class.getClassLoader()),
          in.readArrayList(NewsInfo.class.getClassLoader()),
          in.readArrayList(ChartBox.class.getClassLoader()),
          in.readArrayList(InstrumentGroup.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_JsonHome[] newArray(int size) {
      return new AutoValue_JsonHome[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(topItems());
    // flags is passed on unchanged so the nested NewsInfo is written with the same flags as this
    // object.
    dest.writeParcelable(topNewsItem(), flags);
    dest.writeList(recentNewsItems());
    dest.writeList(charts());
    // list() is read back with the InstrumentGroup class loader, which matches its
    // List<InstrumentGroup> constructor parameter.
    dest.writeList(list());
    // Example: with specialsUrl null and specialsBannerUrl "x", the sequence written is 1, 0, "x".
    // The reader takes 1 as null without reading a string, then 0 and "x" for the banner URL.
    if (specialsUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsUrl());
    }
    if (specialsBannerUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsBannerUrl());
    }
    if (specialsAnalyticsTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsAnalyticsTag());
    }
    if (specialsOpenxUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsOpenxUrl());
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
    // The only boolean here. It sits between the locale and requestKey flags in both write and
    // read.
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

  AutoValue_JsonHome(
      List<Instrument> topItems,
      final NewsInfo topNewsItem,
      final List<NewsInfo> recentNewsItems,
      final List<ChartBox> charts,
      final List<InstrumentGroup> list,
      final String specialsUrl,
      final String specialsBannerUrl,
      final String specialsAnalyticsTag,
      final String specialsOpenxUrl,
      final String signature,
      final String locale,
      final boolean isNullValueForbidden,
      final String requestKey,
      final String responseKey) {
    super(topItems, topNewsItem, recentNewsItems, charts, list, specialsUrl, specialsBannerUrl,
        specialsAnalyticsTag, specialsOpenxUrl, signature, locale, isNullValueForbidden, requestKey,
        responseKey);
  }
}
