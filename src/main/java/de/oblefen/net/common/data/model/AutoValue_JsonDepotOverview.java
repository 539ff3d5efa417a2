/*
 * Lets an immutable depot overview (a list of Depot plus request metadata) travel in an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order and passes them to the constructor. Each nullable String is
 * preceded by a flag int, where 0 means a string follows and 1 means null with nothing after it.
 * Booleans travel as ints 1 and 0.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonDepotOverview extends $AutoValue_JsonDepotOverview {
  public static final Parcelable.Creator<AutoValue_JsonDepotOverview> CREATOR = new Creator<AutoValue_JsonDepotOverview>() {
    @Override
    public AutoValue_JsonDepotOverview createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each readInt flag is consumed just before the
      // string it guards. This argument list must mirror writeToParcel field for field; swapping
      // or adding one field on only one side shifts every later read onto the wrong bytes.
      return new AutoValue_JsonDepotOverview(
          in.readArrayList(Depot.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_JsonDepotOverview[] newArray(int size) {
      return new AutoValue_JsonDepotOverview[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(depots());
    dest.writeInt(withCalculation() ? 1 : 0);
    // For a null signature only the flag 1 is written. The reader's ternary then skips readString,
    // and its next readInt reads the locale flag.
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
    // Written as 1 or 0 and read back with == 1, so the round trip restores the same boolean.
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

  AutoValue_JsonDepotOverview(
      final List<Depot> depots, final boolean withCalculation, final String signature,
      final String locale, final boolean isNullValueForbidden, final String requestKey,
      final String responseKey) {
    super(depots, withCalculation, signature, locale, isNullValueForbidden, requestKey, responseKey);
  }
}
