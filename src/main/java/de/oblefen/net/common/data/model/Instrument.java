/*
 * Models an instrument as an immutable AutoValue value: base data, named groups of further
 * instruments, fact tables, a banner tag, integration tags and the IsLoadFurtherItems flag, read
 * from JSON by the Gson adapter from typeAdapter. clone makes a deep copy by cloning nested
 * values, recursing through InstrumentGroup.clone for grouped instruments. compareTo orders
 * instruments by base data, then facts, then groups. putDataMapRequest flattens an instrument's
 * base data into a Wear Data Layer request.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import core.AnalysisDetailView;

import wear.WearKeys;

@AutoValue
public abstract class Instrument implements IDataObject, Parcelable, Cloneable, Comparable<Instrument> {

    @SerializedName("BaseData")
    public abstract BaseData baseData();

    @SerializedName("List")
    public abstract List<InstrumentGroup> list();

    @SerializedName("Facts")
    @Nullable
    public abstract List<TableInfo> facts();

    @SerializedName("BannerTag")
    @Nullable
    public abstract BannerTag bannerTag();

    @SerializedName("IntegrationTags")
    @Nullable
    public abstract List<BannerTag> integrationTags();

    @SerializedName("IsLoadFurtherItems")
    public abstract boolean isLoadFurtherItems();

    public static Builder builder() {
        return new AutoValue_Instrument.Builder().isLoadFurtherItems(false);
    }

    /**
     * Reading a Parcelable back from a Parcel or Bundle needs a class loader that can resolve the
     * concrete AutoValue_Instrument class. This method returns that loader.
     */
    public static ClassLoader getAutoValueClassLoader() {
        return AutoValue_Instrument.class.getClassLoader();
    }

    public static TypeAdapter<Instrument> typeAdapter(Gson gson) {
        return new AutoValue_Instrument.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder baseData(BaseData baseData);

        public abstract Builder list(List<InstrumentGroup> list);

        public abstract Builder facts(List<TableInfo> facts);

        public abstract Builder bannerTag(BannerTag bannerTag);

        public abstract Builder integrationTags(List<BannerTag> integrationTags);

        public abstract Builder isLoadFurtherItems(boolean isLoadFurtherItems);

        public abstract Instrument build();
    }

    /**
     * baseData, each fact, each group and each integration tag are cloned, but bannerTag is passed
     * on as the same object, so the copy shares it with the original.
     */
    @Override
    public Instrument clone() throws CloneNotSupportedException {
        Builder builder = builder()
                .isLoadFurtherItems(this.isLoadFurtherItems());

        if (this.bannerTag() != null) {
            builder.bannerTag(this.bannerTag());
        }

        if (this.baseData() != null) {
            builder.baseData(this.baseData().clone());
        }

        if (this.facts() != null) {
            List<TableInfo> clonedFacts = new ArrayList<>();
            for (TableInfo fact : this.facts()) {
                clonedFacts.add(fact.clone());
            }
            builder.facts(clonedFacts);
        }

        // Each InstrumentGroup.clone in turn clones its Instruments, so the copy recurses through
        // every level of nested groups.
        if (this.list() != null) {
            List<InstrumentGroup> clonedInstrumentGroups = new ArrayList<>();
            for (InstrumentGroup instrumentGroup : this.list()) {
                clonedInstrumentGroups.add(instrumentGroup.clone());
            }
            builder.list(clonedInstrumentGroups);
        }

        if (this.integrationTags() != null) {
            List<BannerTag> clonedIntegrationTags = new ArrayList<>();
            for (BannerTag integrationTag : this.integrationTags()) {
                clonedIntegrationTags.add(integrationTag.clone());
            }
            builder.integrationTags(clonedIntegrationTags);
        }

        return builder.build();
    }

    public abstract Builder toBuilder();

    /**
     * Each later step runs only when the previous one ties. bannerTag, integrationTags and
     * isLoadFurtherItems play no part in the order.
     */
    @Override
    public int compareTo(Instrument another) {
        if (another == null) {
            return 1;
        }

        final AnalysisDetailView.ListComparator facts = AnalysisDetailView.listComparator(TableInfo.class);
        final AnalysisDetailView.ListComparator list = AnalysisDetailView.listComparator(InstrumentGroup.class);

        int result = 0;

        // If only this side lacks base data it sorts first (-1). If both lack it, the result stays
        // 0 and the facts decide.
        if (this.baseData() != null) {
            result = this.baseData().compareTo(another.baseData());
        } else if (another.baseData() != null) {
            result = -1;
        }

        if (result == 0) {
            result = facts.compare(this.facts(), another.facts());
        }

        if (result == 0) {
            result = list.compare(this.list(), another.list());
        }
        return result;
    }

    /**
     * Builds a wear data map request from the base data of the given instrument.
     *
     * @param isTopInstrument whether the request goes to the top instruments path
     * @param instrument      the instrument to be sent
     * @return the request, or null if the instrument has no base data
     */
    public PutDataMapRequest putDataMapRequest(boolean isTopInstrument, Instrument instrument) {
        PutDataMapRequest putDataMapRequest = null;
        // Every value comes from the instrument argument, not from this object.
        BaseData data = instrument.baseData();
        if (data != null) {
            // WearKeys.buildKey combines the top-instruments or instruments prefix with the id and
            // instrument type. In the Wear Data Layer, putting to an existing path replaces that
            // item's data.
            final String key = WearKeys.buildKey(isTopInstrument ? "/topinstruments" : "/instruments", data.id(), data.instrumentType());
            putDataMapRequest = PutDataMapRequest.create(key);

            final DataMap map = putDataMapRequest.getDataMap();
            // The receiving side must look up these fixed key strings, so renaming one here means
            // that value is no longer found under the old key.
            map.putInt("de.oblefen.net.data.BaseData.ID_SAVE_KEY", data.id());
            map.putInt("de.oblefen.net.data.BaseData.TYPE_SAVE_KEY", data.instrumentType());
            map.putString("de.oblefen.net.data.BaseData.NAME_SAVE_KEY", data.name());
            map.putString("de.oblefen.net.data.BaseData.IDENTIFIER_SAVE_KEY", data.identifier());
            map.putString("de.oblefen.net.data.BaseData.ISIN_SAVE_KEY", data.isin());
            map.putString("de.oblefen.net.data.BaseData.QUOTEDATE_SAVE_KEY", data.quoteDate());
            map.putDouble("de.oblefen.net.data.BaseData.BID_SAVE_KEY", data.bid());
            map.putDouble("de.oblefen.net.data.BaseData.ASK_SAVE_KEY", data.ask());
            map.putDouble("de.oblefen.net.data.BaseData.PERCENT_SAVE_KEY", data.percent());
            map.putDouble("de.oblefen.net.data.BaseData.ABSOLUTE_SAVE_KEY", data.absolute());
            map.putString("de.oblefen.net.data.BaseData.EXCHANGE_SAVE_KEY", data.exchange());
            map.putString("de.oblefen.net.data.BaseData.EXCHANGE_FULL_NAME_SAVE_KEY", data.exchangeFullName());
            map.putString("de.oblefen.net.data.BaseData.CURRENCY_SAVE_KEY", data.currency());
            map.putString("de.oblefen.net.data.BaseData.WKN_SAVE_KEY", data.wkn());
        }
        return putDataMapRequest;
    }
}
