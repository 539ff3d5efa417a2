/*
 * Converts JsonHome values to and from a JSON object. The object holds top instruments, a single
 * top news item, recent news, chart boxes, instrument groups, several specials strings, and
 * signature, locale and key fields. The abstract class forwards its fourteen constructor arguments
 * unchanged to its superclass. The nested GsonTypeAdapter fetches seven delegate adapters from one
 * Gson instance. write passes every field under a fixed key, and read collects keys in any order
 * into locals, keeps defaults for missing or null ones, skips unknown ones and then builds an
 * AutoValue_JsonHome.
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

abstract class $AutoValue_JsonHome extends $$AutoValue_JsonHome {

    /**
     * Arguments are positional and must match both the superclass constructor and the call at the
     * end of read. Nine adjacent String parameters would swap silently if reordered.
     */
    $AutoValue_JsonHome(
            List<Instrument> topItems,
            NewsInfo topNewsItem,
            List<NewsInfo> recentNewsItems,
            List<ChartBox> charts,
            List<InstrumentGroup> instrumentGroups,
            String specialsUrl,
            String specialsBannerUrl,
            String specialsAnalyticsTag,
            String specialsOpenxUrl,
            String signature,
            String locale,
            boolean isNullValueForbidden,
            String requestKey,
            String responseKey) {
        super(topItems, topNewsItem, recentNewsItems, charts, instrumentGroups, specialsUrl, specialsBannerUrl, specialsAnalyticsTag, specialsOpenxUrl, signature, locale, isNullValueForbidden, requestKey, responseKey);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JsonHome> {
        private final TypeAdapter<List<Instrument>> list__instrument_adapter;
        /**
         * newsInfo_adapter handles the single TopNewsItem object, while list__newsInfo_adapter
         * handles the RecentNewsItems array; both rely on the adapter Gson has for NewsInfo.
         */
        private final TypeAdapter<NewsInfo> newsInfo_adapter;
        private final TypeAdapter<List<NewsInfo>> list__newsInfo_adapter;
        private final TypeAdapter<List<ChartBox>> list__chartBox_adapter;
        private final TypeAdapter<List<InstrumentGroup>> list__instrumentGroup_adapter;
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Boolean> boolean__adapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            // Each list adapter is built from a TypeToken carrying its element type, so Gson
            // converts every element with that type's adapter. The casts are unchecked because
            // these lookups return a wildcard-typed adapter.
            this.list__instrument_adapter = (TypeAdapter<List<Instrument>>) gson.getAdapter(TypeToken.getParameterized(List.class, Instrument.class));
            this.newsInfo_adapter = gson.getAdapter(NewsInfo.class);
            this.list__newsInfo_adapter = (TypeAdapter<List<NewsInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, NewsInfo.class));
            this.list__chartBox_adapter = (TypeAdapter<List<ChartBox>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChartBox.class));
            this.list__instrumentGroup_adapter = (TypeAdapter<List<InstrumentGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, InstrumentGroup.class));
            this.string_adapter = gson.getAdapter(String.class);
            this.boolean__adapter = gson.getAdapter(Boolean.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, JsonHome model) throws IOException {
            // A null model is written as a JSON null, which read maps back to null.
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("TopItems");
            list__instrument_adapter.write(out, model.topItems());
            out.name("TopNewsItem");
            newsInfo_adapter.write(out, model.topNewsItem());
            out.name("RecentNewsItems");
            list__newsInfo_adapter.write(out, model.recentNewsItems());
            out.name("Charts");
            list__chartBox_adapter.write(out, model.charts());
            // The instrument groups are written under the key List, taking their value from the
            // accessor list(). read maps that same key back into the instrumentGroups constructor
            // argument, so changing the key on only one side breaks the round trip.
            out.name("List");
            list__instrumentGroup_adapter.write(out, model.list());
            out.name("SpecialsUrl");
            // Each of the four specials strings and the signature, locale and key fields shares
            // the one String adapter.
            string_adapter.write(out, model.specialsUrl());
            out.name("SpecialsBannerUrl");
            string_adapter.write(out, model.specialsBannerUrl());
            out.name("SpecialsAnalyticsTag");
            string_adapter.write(out, model.specialsAnalyticsTag());
            out.name("SpecialsOpenxUrl");
            string_adapter.write(out, model.specialsOpenxUrl());
            out.name("Signature");
            string_adapter.write(out, model.signature());
            out.name("Locale");
            string_adapter.write(out, model.locale());
            out.name("IsNullValueForbidden");
            boolean__adapter.write(out, model.isNullValueForbidden());
            out.name("RequestKey");
            string_adapter.write(out, model.requestKey());
            out.name("ResponseKey");
            string_adapter.write(out, model.responseKey());
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public JsonHome read(JsonReader in) throws IOException {
            // A top-level JSON null yields null. A token that is not an object makes beginObject
            // throw.
            JsonToken peeked = in.peek();
            if (peeked == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every local starts at null, or at false for the flag, and keeps that value when its
            // key is missing. {} therefore builds a JsonHome with null lists and a null top news
            // item.
            List<Instrument> topItems = null;
            NewsInfo topNewsItem = null;
            List<NewsInfo> recentNewsItems = null;
            List<ChartBox> charts = null;
            List<InstrumentGroup> instrumentGroups = null;
            String specialsUrl = null;
            String specialsBannerUrl = null;
            String specialsAnalyticsTag = null;
            String specialsOpenxUrl = null;
            String signature = null;
            String locale = null;
            boolean isNullValueForbidden = false;
            String requestKey = null;
            String responseKey = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null under any key is consumed and skipped. For example, {"TopNewsItem":
                // null} leaves topNewsItem null, and {"IsNullValueForbidden": null} leaves the
                // flag false instead of failing while unboxing.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Names match case-sensitively. When a key repeats, the later value wins, because
                // each case overwrites its local.
                switch (_name) {
                    case "TopItems": {
                        topItems = list__instrument_adapter.read(in);
                        break;
                    }
                    case "TopNewsItem": {
                        topNewsItem = newsInfo_adapter.read(in);
                        break;
                    }
                    case "RecentNewsItems": {
                        recentNewsItems = list__newsInfo_adapter.read(in);
                        break;
                    }
                    case "Charts": {
                        charts = list__chartBox_adapter.read(in);
                        break;
                    }
                    // This JSON key feeds instrumentGroups, not a field named list, matching what
                    // write emits from list().
                    case "List": {
                        instrumentGroups = list__instrumentGroup_adapter.read(in);
                        break;
                    }
                    case "SpecialsUrl": {
                        specialsUrl = string_adapter.read(in);
                        break;
                    }
                    case "SpecialsBannerUrl": {
                        specialsBannerUrl = string_adapter.read(in);
                        break;
                    }
                    case "SpecialsAnalyticsTag": {
                        specialsAnalyticsTag = string_adapter.read(in);
                        break;
                    }
                    case "SpecialsOpenxUrl": {
                        specialsOpenxUrl = string_adapter.read(in);
                        break;
                    }
                    case "Signature": {
                        signature = string_adapter.read(in);
                        break;
                    }
                    case "Locale": {
                        locale = string_adapter.read(in);
                        break;
                    }
                    case "IsNullValueForbidden": {
                        isNullValueForbidden = boolean__adapter.read(in);
                        break;
                    }
                    case "RequestKey": {
                        requestKey = string_adapter.read(in);
                        break;
                    }
                    case "ResponseKey": {
                        responseKey = string_adapter.read(in);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped with their whole nested value, so extra
                        // fields in the input are tolerated.
                        in.skipValue();
                    }
                }
            }
            // Consuming the closing brace leaves the reader after this object, so an enclosing
            // adapter can continue from there.
            in.endObject();
            // Arguments follow the constructor's positional order, with instrumentGroups in fifth
            // place where the key List was read.
            return new AutoValue_JsonHome(
                    topItems,
                    topNewsItem,
                    recentNewsItems,
                    charts,
                    instrumentGroups,
                    specialsUrl,
                    specialsBannerUrl,
                    specialsAnalyticsTag,
                    specialsOpenxUrl,
                    signature,
                    locale,
                    isNullValueForbidden,
                    requestKey,
                    responseKey);
        }
    }
}
