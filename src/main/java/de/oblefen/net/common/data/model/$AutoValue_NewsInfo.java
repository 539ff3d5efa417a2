/*
 * Converts news items between their JSON object form and NewsInfo values through Gson. The
 * abstract class only forwards its twenty-two constructor arguments to its superclass. The nested
 * GsonTypeAdapter does the JSON work: its constructor fetches one delegate adapter per property
 * type from a Gson instance, read walks a JSON object key by key into local variables and builds
 * an AutoValue_NewsInfo from them, and write emits each accessor's value under the same key that
 * read expects. Because both directions use the same key names, a value written by write can be
 * read back property for property by read.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Holds no state or behaviour of its own; it hosts the nested adapter and passes construction
 * through to $$AutoValue_NewsInfo.
 */
abstract class $AutoValue_NewsInfo extends $$AutoValue_NewsInfo {

    /**
     * Forwards every argument unchanged to the superclass constructor, so the parameter order here
     * must match both the superclass and the constructor call at the end of read.
     */
    @SuppressWarnings("unused")
    $AutoValue_NewsInfo(
            int id,
            String date,
            String category,
            String headline,
            String subHeadline,
            String imageUrl,
            String teaser,
            String text,
            int rank,
            Date publishFrom,
            List<InstrumentGroup> list,
            String deepLink,
            String specialUrl,
            String trackingSpecialUrl,
            String analyticsSpecialUrl,
            String externalUrl,
            Date dateRaw,
            String author,
            String adId,
            int ressort,
            int topRankingId,
            boolean isTopNews
    ) {
        super(
                id,
                date,
                category,
                headline,
                subHeadline,
                imageUrl,
                teaser,
                text,
                rank,
                publishFrom,
                list,
                deepLink,
                specialUrl,
                trackingSpecialUrl,
                analyticsSpecialUrl,
                externalUrl,
                dateRaw,
                author,
                adId,
                ressort,
                topRankingId,
                isTopNews
        );
    }

    /**
     * Holds no state apart from its delegate adapters, so one instance can serve any number of
     * read and write calls for the Gson it was built from.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<NewsInfo> {
        /**
         * These delegates are fetched once, in the constructor. The Integer and Boolean adapters
         * also serve the primitive int and boolean properties through auto-boxing and unboxing.
         */
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Date> dateAdapter;
        private final TypeAdapter<List<InstrumentGroup>> listInstrumentGroupAdapter;
        private final TypeAdapter<Boolean> booleanAdapter;

        /**
         * Each delegate comes from the given Gson, so any adapter registered there for a type,
         * such as a custom Date format, applies to the matching properties here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.intAdapter = gson.getAdapter(Integer.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.dateAdapter = gson.getAdapter(Date.class);
            // The list type is generic, so its adapter is looked up with a parameterized
            // TypeToken; getAdapter then returns a wildcard-typed adapter, which is why the cast
            // is needed.
            this.listInstrumentGroupAdapter = (TypeAdapter<List<InstrumentGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, InstrumentGroup.class));
            this.booleanAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Returns null for a JSON null and otherwise consumes exactly one JSON object. Keys that
         * are absent, null or unknown leave the property at its default, so
         * {"ID":7,"Rank":null,"Foo":[1]} yields id 7, rank 0, and null, 0 or false for every other
         * property.
         */
        @Override
        @SuppressWarnings("unchecked")
        public NewsInfo read(JsonReader reader) throws IOException {
            // A top-level null must be consumed with nextNull so the reader has moved past it
            // before returning.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Initialize fields to default values
            int id = 0;
            String date = null;
            String category = null;
            String headline = null;
            String subHeadline = null;
            String imageUrl = null;
            String teaser = null;
            String text = null;
            int rank = 0;
            Date publishFrom = null;
            List<InstrumentGroup> list = null;
            String deepLink = null;
            String specialUrl = null;
            String trackingSpecialUrl = null;
            String analyticsSpecialUrl = null;
            String externalUrl = null;
            Date dateRaw = null;
            String author = null;
            String adId = null;
            int ressort = 0;
            int topRankingId = 0;
            boolean isTopNews = false;
            // Key order in the JSON does not matter, and if a key appears twice the later value
            // overwrites the earlier one.
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // JSON nulls are skipped before dispatch. Without this step, intAdapter or
                // booleanAdapter would return null, and unboxing that into id, rank, ressort,
                // topRankingId or isTopNews would throw a NullPointerException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, so a key such as "id" or "headline" falls
                // through to the default branch and is ignored.
                switch (_name) {
                    case "ID": {
                        id = intAdapter.read(reader);
                        break;
                    }
                    case "Date": {
                        date = stringAdapter.read(reader);
                        break;
                    }
                    case "Category": {
                        category = stringAdapter.read(reader);
                        break;
                    }
                    case "Headline": {
                        headline = stringAdapter.read(reader);
                        break;
                    }
                    case "SubHeadline": {
                        subHeadline = stringAdapter.read(reader);
                        break;
                    }
                    case "ImageUrl": {
                        imageUrl = stringAdapter.read(reader);
                        break;
                    }
                    case "Teaser": {
                        teaser = stringAdapter.read(reader);
                        break;
                    }
                    case "Text": {
                        text = stringAdapter.read(reader);
                        break;
                    }
                    case "Rank": {
                        rank = intAdapter.read(reader);
                        break;
                    }
                    case "PublishFrom": {
                        publishFrom = dateAdapter.read(reader);
                        break;
                    }
                    case "List": {
                        list = listInstrumentGroupAdapter.read(reader);
                        break;
                    }
                    case "DeepLink": {
                        deepLink = stringAdapter.read(reader);
                        break;
                    }
                    case "SpecialUrl": {
                        specialUrl = stringAdapter.read(reader);
                        break;
                    }
                    case "TrackingSpecialUrl": {
                        trackingSpecialUrl = stringAdapter.read(reader);
                        break;
                    }
                    case "AnalyticsSpecialUrl": {
                        analyticsSpecialUrl = stringAdapter.read(reader);
                        break;
                    }
                    case "ExternalUrl": {
                        externalUrl = stringAdapter.read(reader);
                        break;
                    }
                    case "DateRaw": {
                        dateRaw = dateAdapter.read(reader);
                        break;
                    }
                    case "Author": {
                        author = stringAdapter.read(reader);
                        break;
                    }
                    case "AdId": {
                        adId = stringAdapter.read(reader);
                        break;
                    }
                    case "Ressort": {
                        ressort = intAdapter.read(reader);
                        break;
                    }
                    // The JSON key here differs from the property name. Write uses the same key,
                    // so the two must change together.
                    case "TopRankingGruppeNr": {
                        topRankingId = intAdapter.read(reader);
                        break;
                    }
                    // Unlike the other keys, this one starts in lower case, and it must be matched
                    // exactly.
                    case "isTopNews": {
                        isTopNews = booleanAdapter.read(reader);
                        break;
                    }
                    // Unknown keys are consumed whole with skipValue, including nested objects or
                    // arrays, so the reader stays positioned at the next name.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; this is reached only after hasNext reports no more
            // entries.
            reader.endObject();
            return new AutoValue_NewsInfo(
                    id,
                    date,
                    category,
                    headline,
                    subHeadline,
                    imageUrl,
                    teaser,
                    text,
                    rank,
                    publishFrom,
                    list,
                    deepLink,
                    specialUrl,
                    trackingSpecialUrl,
                    analyticsSpecialUrl,
                    externalUrl,
                    dateRaw,
                    author,
                    adId,
                    ressort,
                    topRankingId,
                    isTopNews);

        }

        /**
         * Writes a JSON null for a null NewsInfo, otherwise one object with all twenty-two keys in
         * a fixed order. A null property is handed to its adapter as null, and whether that key
         * then appears in the output depends on the writer's null-serialization setting.
         */
        @Override
        public void write(JsonWriter writer, NewsInfo object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("ID");
            intAdapter.write(writer, object.id());
            writer.name("Date");
            stringAdapter.write(writer, object.date());
            writer.name("Category");
            stringAdapter.write(writer, object.category());
            writer.name("Headline");
            stringAdapter.write(writer, object.headline());
            writer.name("SubHeadline");
            stringAdapter.write(writer, object.subHeadline());
            writer.name("ImageUrl");
            stringAdapter.write(writer, object.imageUrl());
            writer.name("Teaser");
            stringAdapter.write(writer, object.teaser());
            writer.name("Text");
            stringAdapter.write(writer, object.text());
            writer.name("Rank");
            intAdapter.write(writer, object.rank());
            writer.name("PublishFrom");
            dateAdapter.write(writer, object.publishFrom());
            writer.name("List");
            listInstrumentGroupAdapter.write(writer, object.list());
            writer.name("DeepLink");
            stringAdapter.write(writer, object.deepLink());
            writer.name("SpecialUrl");
            stringAdapter.write(writer, object.specialUrl());
            writer.name("TrackingSpecialUrl");
            stringAdapter.write(writer, object.trackingSpecialUrl());
            writer.name("AnalyticsSpecialUrl");
            stringAdapter.write(writer, object.analyticsSpecialUrl());
            writer.name("ExternalUrl");
            stringAdapter.write(writer, object.externalUrl());
            writer.name("DateRaw");
            dateAdapter.write(writer, object.dateRaw());
            writer.name("Author");
            stringAdapter.write(writer, object.author());
            writer.name("AdId");
            stringAdapter.write(writer, object.adId());
            writer.name("Ressort");
            intAdapter.write(writer, object.ressort());
            // Written under the same key that read maps to topRankingId.
            writer.name("TopRankingGruppeNr");
            intAdapter.write(writer, object.topRankingId());
            writer.name("isTopNews");
            booleanAdapter.write(writer, object.isTopNews());
            writer.endObject();
        }
    }

}
