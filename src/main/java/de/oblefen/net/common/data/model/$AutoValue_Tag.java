/*
 * Reads and writes Tag values as one JSON object holding six string keys and three lists, of
 * BannerTag, SmartAdFormat and BannerSpecial. The nine values are forwarded unchanged to the
 * superclass constructor. GsonTypeAdapter resolves its adapters once from the Gson instance it
 * receives. write then emits all nine keys in a fixed order, and read collects them in any order
 * into locals before constructing an AutoValue_Tag.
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

@SuppressWarnings("all")
abstract class $AutoValue_Tag extends $$AutoValue_Tag {

  $AutoValue_Tag(
      String section,
      String adUnitId1,
      String adUnitId2,
      List<BannerTag> bannerTags,
      String contentAdUrl,
      String ivwTag,
      List<SmartAdFormat> smartAdFormats,
      String smartAdPageId,
      List<BannerSpecial> specials) {
    super(section, adUnitId1, adUnitId2, bannerTags, contentAdUrl, ivwTag, smartAdFormats, smartAdPageId, specials);
  }

  /**
   * Each list adapter hands every element to whatever adapter the given Gson holds for BannerTag,
   * SmartAdFormat or BannerSpecial, so the element format is decided outside this class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Tag> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<BannerTag>> bannerTagListAdapter;
    private final TypeAdapter<List<SmartAdFormat>> smartAdFormatListAdapter;
    private final TypeAdapter<List<BannerSpecial>> bannerSpecialListAdapter;

    /**
     * Each list type is built as a parameterized TypeToken so that Gson keeps the element type.
     * The result is then cast back; the cast is unchecked but matches the token built just before
     * it.
     */
    public GsonTypeAdapter(Gson gson) {
      stringAdapter = gson.getAdapter(String.class);
      TypeToken<?> bannerTagsTypeToken =
          TypeToken.getParameterized(List.class, BannerTag.class);
      bannerTagListAdapter = (TypeAdapter<List<BannerTag>>) gson.getAdapter(bannerTagsTypeToken);
      TypeToken<?> smartAdFormatsTypeToken =
          TypeToken.getParameterized(List.class, SmartAdFormat.class);
      smartAdFormatListAdapter = (TypeAdapter<List<SmartAdFormat>>) gson.getAdapter(smartAdFormatsTypeToken);
      TypeToken<?> specialsTypeToken =
          TypeToken.getParameterized(List.class, BannerSpecial.class);
      bannerSpecialListAdapter = (TypeAdapter<List<BannerSpecial>>) gson.getAdapter(specialsTypeToken);
    }

    @Override public void write(JsonWriter jsonWriter, Tag object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Section");
      stringAdapter.write(jsonWriter, object.section());
      // read matches key names exactly and case-sensitively. The key "AdUnitID1" here must
      // therefore stay identical to its case label below, even though the accessor is spelled
      // adUnitId1.
      jsonWriter.name("AdUnitID1");
      stringAdapter.write(jsonWriter, object.adUnitId1());
      jsonWriter.name("AdUnitID2");
      stringAdapter.write(jsonWriter, object.adUnitId2());
      jsonWriter.name("BannerTags");
      bannerTagListAdapter.write(jsonWriter, object.bannerTags());
      jsonWriter.name("ContentAdUrl");
      stringAdapter.write(jsonWriter, object.contentAdUrl());
      jsonWriter.name("IvwTag");
      stringAdapter.write(jsonWriter, object.ivwTag());
      jsonWriter.name("SmartAdFormats");
      smartAdFormatListAdapter.write(jsonWriter, object.smartAdFormats());
      jsonWriter.name("SmartAdPageId");
      stringAdapter.write(jsonWriter, object.smartAdPageId());
      jsonWriter.name("Specials");
      bannerSpecialListAdapter.write(jsonWriter, object.specials());
      jsonWriter.endObject();
    }

    @Override public Tag read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All nine locals start as null, so any key that is absent or null in the JSON reaches the
      // constructor as null. A missing BannerTags, for example, gives a null list rather than an
      // empty one.
      String readSection0 = null;
      String readAdUnitId1 = null;
      String readAdUnitId2 = null;
      List<BannerTag> readBannerTags3 = null;
      String readContentAdUrl4 = null;
      String readIvwTag5 = null;
      List<SmartAdFormat> readSmartAdFormats6 = null;
      String readSmartAdPageId7 = null;
      List<BannerSpecial> readSpecials8 = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token must be consumed before continuing. Otherwise the reader would still sit
        // on that value when the loop asks for the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Section": {
            readSection0 = stringAdapter.read(jsonReader);
            break;
          }
          case "AdUnitID1": {
            readAdUnitId1 = stringAdapter.read(jsonReader);
            break;
          }
          case "AdUnitID2": {
            readAdUnitId2 = stringAdapter.read(jsonReader);
            break;
          }
          case "BannerTags": {
            readBannerTags3 = bannerTagListAdapter.read(jsonReader);
            break;
          }
          case "ContentAdUrl": {
            readContentAdUrl4 = stringAdapter.read(jsonReader);
            break;
          }
          case "IvwTag": {
            readIvwTag5 = stringAdapter.read(jsonReader);
            break;
          }
          case "SmartAdFormats": {
            readSmartAdFormats6 = smartAdFormatListAdapter.read(jsonReader);
            break;
          }
          case "SmartAdPageId": {
            readSmartAdPageId7 = stringAdapter.read(jsonReader);
            break;
          }
          case "Specials": {
            readSpecials8 = bannerSpecialListAdapter.read(jsonReader);
            break;
          }
          // Any other key, for example "Foo": [1, 2], is skipped together with its full value, so
          // the loop resumes at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The nine arguments follow the order of this class's constructor. Six of them are Strings,
      // so a reordering would still compile but would store values under the wrong accessors.
      return new AutoValue_Tag(
          readSection0,
          readAdUnitId1,
          readAdUnitId2,
          readBannerTags3,
          readContentAdUrl4,
          readIvwTag5,
          readSmartAdFormats6,
          readSmartAdPageId7,
          readSpecials8);
    }
  }

}
