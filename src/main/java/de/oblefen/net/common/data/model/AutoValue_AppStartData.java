/*
 * Adds Android Parcel support to the app-start model, which holds a home object and a definitions
 * object. writeToParcel stores both as nested Parcelables, and CREATOR reads them back in the same
 * order to rebuild the instance.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AppStartData extends $AutoValue_AppStartData {

    AutoValue_AppStartData(
            JsonHome home,
            JsonDefinition definitions) {
        super(home, definitions);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read strictly in sequence with no field names, so this write order must
        // match the read order in createFromParcel.
        dest.writeParcelable(home(), flags);
        dest.writeParcelable(definitions(), flags);
    }

    public static final Parcelable.Creator<AutoValue_AppStartData> CREATOR
            = new Parcelable.Creator<AutoValue_AppStartData>() {
        @Override
        public AutoValue_AppStartData createFromParcel(Parcel in) {
            // Each object is read with its own class's loader so that Android can locate its
            // CREATOR. A value written as null reads back as null.
            return new AutoValue_AppStartData(
                    in.<JsonHome>readParcelable(JsonHome.class.getClassLoader()),
                    in.<JsonDefinition>readParcelable(JsonDefinition.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_AppStartData[] newArray(int size) {
            // Required by the Parcelable contract for building typed arrays. The slots start as
            // null.
            return new AutoValue_AppStartData[size];
        }
    };

}
