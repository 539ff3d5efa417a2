/*
 * Makes an instrument parcelable: its base data, lists of facts, groups and integration tags, a
 * single banner tag and a flag for loading more items. Nested parcelables and lists are written
 * through writeParcelable and writeList. They are read back with each element type's class loader
 * so Parcel can rebuild them.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Instrument extends $AutoValue_Instrument {
    public static final Parcelable.Creator<AutoValue_Instrument> CREATOR = new Parcelable.Creator<AutoValue_Instrument>() {
        @Override
        public AutoValue_Instrument createFromParcel(Parcel in) {
            return new AutoValue_Instrument(in.readParcelable(BaseData.class.getClassLoader()), in.readArrayList(TableInfo.class.getClassLoader()), in.readArrayList(InstrumentGroup.class.getClassLoader()), in.readArrayList(BannerTag.class.getClassLoader()), in.readParcelable(BannerTag.class.getClassLoader()), in.readInt() == 1);
        }

        @Override
        public AutoValue_Instrument[] newArray(int size) {
            return new AutoValue_Instrument[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(baseData(), flags);
        dest.writeList(facts());
        dest.writeList(list());
        dest.writeList(integrationTags());
        dest.writeParcelable(bannerTag(), flags);
        // The boolean is stored as an int, 1 for true and 0 for false. createFromParcel treats
        // only 1 as true.
        dest.writeInt(isLoadFurtherItems() ? 1 : 0);
    }

    AutoValue_Instrument(BaseData baseData, List<TableInfo> facts, List<InstrumentGroup> list, List<BannerTag> integrationTags, BannerTag bannerTag, boolean isLoadFurtherItems) {
        super(baseData, facts, list, integrationTags, bannerTag, isLoadFurtherItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
