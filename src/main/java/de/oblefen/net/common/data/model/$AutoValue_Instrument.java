/*
 * Converts an instrument detail record between its value type and JSON through Gson. The record
 * holds base data, fact tables, instrument groups, integration banner tags, one banner tag and a
 * load-further-items flag. The nested adapter resolves one Gson adapter per property type when it
 * is built and delegates each nested value to it. Instrument holds a list of InstrumentGroup, and
 * InstrumentGroup holds a list of Instrument, so reading walks as deep as the JSON nests. write()
 * emits six fixed keys; read() fills the fields from those keys in any order, skipping unknown
 * ones.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Only forwards its six constructor values to the superclass and carries the nested adapter.
 */
abstract class $AutoValue_Instrument extends $$AutoValue_Instrument {

    $AutoValue_Instrument(
            final BaseData baseData,
            final List<TableInfo> facts,
            final List<InstrumentGroup> list,
            final List<BannerTag> integrationTags,
            final BannerTag bannerTag,
            final boolean isLoadFurtherItems
    ) {
        super(
                baseData,
                facts,
                list,
                integrationTags,
                bannerTag,
                isLoadFurtherItems
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Instrument> {

        /**
         * Looked up from the given Gson, so how BaseData is read and written depends on the
         * adapter registered there.
         */
        private final TypeAdapter<BaseData> baseDataAdapter;
        /**
         * The three list adapters come from parameterized TypeTokens, since generic list types
         * have no class literal. Each needs an unchecked cast from the wildcard adapter Gson
         * returns.
         */
        private final TypeAdapter<List<TableInfo>> tableInfoListAdapter;
        /**
         * Each InstrumentGroup element contains Instrument values again, so this adapter recurses
         * back into Instrument adapters for nested items.
         */
        private final TypeAdapter<List<InstrumentGroup>> instrumentGroupListAdapter;
        private final TypeAdapter<List<BannerTag>> bannerTagListAdapter;
        /**
         * Holds a single BannerTag, separate from the list adapter, because "BannerTag" is one
         * object while "IntegrationTags" is an array of them.
         */
        private final TypeAdapter<BannerTag> bannerTagAdapter;
        private final TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.baseDataAdapter = gson.getAdapter(BaseData.class);
            this.tableInfoListAdapter = (TypeAdapter<List<TableInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TableInfo.class));
            this.instrumentGroupListAdapter = (TypeAdapter<List<InstrumentGroup>>) gson
                    .getAdapter(TypeToken.getParameterized(List.class, InstrumentGroup.class));
            this.bannerTagListAdapter = (TypeAdapter<List<BannerTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, BannerTag.class));
            this.bannerTagAdapter = gson.getAdapter(BannerTag.class);
            this.booleanAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Instrument instrument) throws IOException {
            // A null instrument is written as JSON null, which read() turns back into null.
            if (instrument == null) {
                jsonWriter.nullValue();
                return;
            }
            // Object-valued properties that are null are passed to their adapters as null. The
            // boolean is boxed before writing.
            jsonWriter.beginObject();
            jsonWriter.name("BaseData");
            this.baseDataAdapter.write(jsonWriter, instrument.baseData());
            jsonWriter.name("Facts");
            this.tableInfoListAdapter.write(jsonWriter, instrument.facts());
            jsonWriter.name("List");
            this.instrumentGroupListAdapter.write(jsonWriter, instrument.list());
            jsonWriter.name("IntegrationTags");
            this.bannerTagListAdapter.write(jsonWriter, instrument.integrationTags());
            jsonWriter.name("BannerTag");
            this.bannerTagAdapter.write(jsonWriter, instrument.bannerTag());
            jsonWriter.name("IsLoadFurtherItems");
            this.booleanAdapter.write(jsonWriter, instrument.isLoadFurtherItems());
            jsonWriter.endObject();
        }

        @Override
        public Instrument read(final JsonReader jsonReader) throws IOException {
            // Consumes a top-level JSON null and returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The reference fields default to null and the flag to false. For example, input
            // {"BaseData":{...}} yields null facts, list, integrationTags and bannerTag, with
            // isLoadFurtherItems false.
            BaseData baseData = null;
            List<TableInfo> facts = null;
            List<InstrumentGroup> list = null;
            List<BannerTag> integrationTags = null;
            BannerTag bannerTag = null;
            boolean isLoadFurtherItems = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON nulls here is what lets booleanValue() below unbox without a null,
                // and it leaves each field at its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "BaseData": {
                        baseData = this.baseDataAdapter.read(jsonReader);
                        break;
                    }
                    case "Facts": {
                        // An empty "Facts" array gives an empty list, while an absent or null key
                        // leaves facts null; callers can see either.
                        facts = this.tableInfoListAdapter.read(jsonReader);
                        break;
                    }
                    case "List": {
                        list = this.instrumentGroupListAdapter.read(jsonReader);
                        break;
                    }
                    case "IntegrationTags": {
                        integrationTags = this.bannerTagListAdapter.read(jsonReader);
                        break;
                    }
                    case "BannerTag": {
                        bannerTag = this.bannerTagAdapter.read(jsonReader);
                        break;
                    }
                    case "IsLoadFurtherItems": {
                        // Unboxed to the primitive the constructor expects; the null check above
                        // keeps this from receiving JSON null.
                        isLoadFurtherItems = this.booleanAdapter.read(jsonReader).booleanValue();
                        break;
                    }
                    default: {
                        // Unknown keys are consumed whole, including nested arrays or objects, so
                        // the next nextName() lines up.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The three list arguments are all List types, so swapping two of them would fail to
            // compile only if their element types differ. The order must match the constructor.
            return new AutoValue_Instrument(
                    baseData,
                    facts,
                    list,
                    integrationTags,
                    bannerTag,
                    isLoadFurtherItems
            );
        }
    }
}
