/*
 * Makes a depot detail parcelable: a nested Depot, its id and type, the list of depot instrument
 * groups, and request metadata (signature, locale, a null-forbidden flag, and request and response
 * keys). writeToParcel and createFromParcel walk these nine values in one shared order, because a
 * Parcel stores only values in sequence and no field names.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonDepotDetail extends $AutoValue_JsonDepotDetail {
    public static final Parcelable.Creator<AutoValue_JsonDepotDetail> CREATOR = new Parcelable.Creator<AutoValue_JsonDepotDetail>() {
        @Override
        public AutoValue_JsonDepotDetail createFromParcel(Parcel in) {
            // The nested Depot is read with Depot's class loader through readParcelable, which
            // pairs with writeParcelable. Parcel itself records a null depot, so no flag int comes
            // before it.
            return new AutoValue_JsonDepotDetail(in.readParcelable(Depot.class.getClassLoader()), in.readInt(), in.readInt(), in.readArrayList(DepotInstrumentGroup.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 1, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_JsonDepotDetail[] newArray(int size) {
            return new AutoValue_JsonDepotDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(depot(), flags);
        dest.writeInt(id());
        dest.writeInt(type());
        // writeList records each group so readArrayList can rebuild them as DepotInstrumentGroup
        // items.
        dest.writeList(instrumentGroups());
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
        // Stored as 1 or 0, and only 1 reads back as true.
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

    AutoValue_JsonDepotDetail(Depot depot, int id, int type, List<DepotInstrumentGroup> instrumentGroups, String signature, String locale, boolean isNullValueForbidden, String requestKey, String responseKey) {
        super(depot, id, type, instrumentGroups, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
