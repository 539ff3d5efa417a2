/*
 * Carries a search result through an Android Parcel: the search term, the matching instrument
 * groups and the shared request metadata. writeToParcel and CREATOR.createFromParcel handle the
 * fields in the same order. Nullable strings carry a 0/1 presence flag, and the boolean travels as
 * 1/0.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonSearch extends $AutoValue_JsonSearch {
  public static final Parcelable.Creator<AutoValue_JsonSearch> CREATOR = new Creator<AutoValue_JsonSearch>() {
    @Override
    public AutoValue_JsonSearch createFromParcel(Parcel in) {
      // Unlike the other parcels in this package, a flagged string comes first here (term),
      // followed by the InstrumentGroup list and then the metadata.
      return new AutoValue_JsonSearch(
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(InstrumentGroup.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_JsonSearch[] newArray(int size) {
      return new AutoValue_JsonSearch[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null term writes only the flag 1. writeList follows straight after, with nothing written
    // in between.
    if (term() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(term());
    }
    // The list has no presence flag of its own; readArrayList uses InstrumentGroup's class loader
    // for the elements.
    dest.writeList(results());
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
    // Written as 1 or 0 and restored with == 1.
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

  AutoValue_JsonSearch(
      final String term,
      final List<InstrumentGroup> results,
      final String signature,
      final String locale,
      final boolean isNullValueForbidden,
      final String requestKey,
      final String responseKey) {
    super(term, results, signature, locale, isNullValueForbidden, requestKey, responseKey);
  }
}
