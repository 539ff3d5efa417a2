/*
 * Converts banner records of twenty-four values, including integers, flags, string lists, dates
 * and a nested fallback banner, to and from JSON objects through a Gson TypeAdapter, and passes
 * construction unchanged to the superclass. The adapter fetches one delegate adapter per value
 * type from the given Gson when it is constructed. write walks the accessors in a fixed order
 * under fixed keys. read fills locals by key and then hands them in order to the
 * AutoValue_BannerTag constructor, so the key strings in write and read must match exactly.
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

abstract class $AutoValue_BannerTag extends $$AutoValue_BannerTag {

  /**
   * Five int and two boolean parameters are primitives, so those values always exist; the
   * remaining reference values may be null.
   */
  $AutoValue_BannerTag(
      String analyticsTag,
      String arivalIdsForInstruments,
      int dealerLinkPlatform,
      int dealerLinkType,
      String displayForInstrumentIds,
      BannerTag fallbackBanner,
      String imageUrl,
      String imageUrl2,
      boolean isDefaultBanner,
      String ivwTag,
      boolean openExternal,
      String openxTag,
      int sectionNumber,
      String targetUrl,
      String title,
      List<String> titles,
      List<Integer> whiteListInstrumentIds,
      String rgbColor,
      String hexColor,
      Date validDate,
      Date cancelDate,
      int id,
      int dismissCounter,
      String infoText) {
    super(
        analyticsTag,
        arivalIdsForInstruments,
        dealerLinkPlatform,
        dealerLinkType,
        displayForInstrumentIds,
        fallbackBanner,
        imageUrl,
        imageUrl2,
        isDefaultBanner,
        ivwTag,
        openExternal,
        openxTag,
        sectionNumber,
        targetUrl,
        title,
        titles,
        whiteListInstrumentIds,
        rgbColor,
        hexColor,
        validDate,
        cancelDate,
        id,
        dismissCounter,
        infoText);
  }

  /**
   * Each delegate adapter is resolved once here, so Gson's own settings, such as the date format,
   * govern how those values are written and read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BannerTag> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<BannerTag> bannerTagAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<List<String>> listStringAdapter;
    private final TypeAdapter<List<Integer>> listIntegerAdapter;
    private final TypeAdapter<Date> dateAdapter;

    /**
     * The unchecked casts are needed because getAdapter with a parameterized TypeToken returns an
     * adapter of wildcard type; passing the element types explicitly makes list items come back as
     * String and Integer.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      // The fallback banner is itself a BannerTag, so it is handled by the adapter Gson supplies
      // for BannerTag, which lets fallbacks nest inside fallbacks.
      this.bannerTagAdapter = gson.getAdapter(BannerTag.class);
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.listIntegerAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
      this.dateAdapter = gson.getAdapter(Date.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, BannerTag object) throws IOException {
      // A null banner is written as JSON null and no object is opened.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("AnalyticsTag");
      stringAdapter.write(jsonWriter, object.analyticsTag());
      jsonWriter.name("ArivalIdsForInstruments");
      stringAdapter.write(jsonWriter, object.arivalIdsForInstruments());
      jsonWriter.name("DealerLinkPlatform");
      // The primitive int is boxed for the Integer adapter, so it is always written as a number, 0
      // included.
      intAdapter.write(jsonWriter, object.dealerLinkPlatform());
      jsonWriter.name("DealerLinkType");
      intAdapter.write(jsonWriter, object.dealerLinkType());
      jsonWriter.name("DisplayForInstrumentIds");
      stringAdapter.write(jsonWriter, object.displayForInstrumentIds());
      jsonWriter.name("FallbackBanner");
      bannerTagAdapter.write(jsonWriter, object.fallbackBanner());
      jsonWriter.name("ImageUrl");
      stringAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("ImageUrl2");
      stringAdapter.write(jsonWriter, object.imageUrl2());
      jsonWriter.name("IsDefaultBanner");
      booleanAdapter.write(jsonWriter, object.isDefaultBanner());
      jsonWriter.name("IvwTag");
      stringAdapter.write(jsonWriter, object.ivwTag());
      jsonWriter.name("OpenExternal");
      booleanAdapter.write(jsonWriter, object.openExternal());
      // Keys such as "OpenXTag" and "WhiteListInstrumentIDs" differ in capitalization from their
      // accessors and must be kept exactly as read expects them.
      jsonWriter.name("OpenXTag");
      stringAdapter.write(jsonWriter, object.openxTag());
      jsonWriter.name("SectionNumber");
      intAdapter.write(jsonWriter, object.sectionNumber());
      jsonWriter.name("TargetUrl");
      stringAdapter.write(jsonWriter, object.targetUrl());
      jsonWriter.name("Title");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("Titles");
      listStringAdapter.write(jsonWriter, object.titles());
      jsonWriter.name("WhiteListInstrumentIDs");
      listIntegerAdapter.write(jsonWriter, object.whiteListInstrumentIds());
      jsonWriter.name("RgbColor");
      stringAdapter.write(jsonWriter, object.rgbColor());
      jsonWriter.name("HexColor");
      stringAdapter.write(jsonWriter, object.hexColor());
      jsonWriter.name("ValidDate");
      dateAdapter.write(jsonWriter, object.validDate());
      jsonWriter.name("CancelDate");
      dateAdapter.write(jsonWriter, object.cancelDate());
      jsonWriter.name("Id");
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("DismissCounter");
      intAdapter.write(jsonWriter, object.dismissCounter());
      jsonWriter.name("InfoText");
      stringAdapter.write(jsonWriter, object.infoText());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BannerTag read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String analyticsTag = null;
      String arivalIdsForInstruments = null;
      // Primitive locals start at 0 or false, so a missing key yields those defaults rather than
      // null; for example {"Id":7} gives id 7, sectionNumber 0 and isDefaultBanner false.
      int dealerLinkPlatform = 0;
      int dealerLinkType = 0;
      String displayForInstrumentIds = null;
      BannerTag fallbackBanner = null;
      String imageUrl = null;
      String imageUrl2 = null;
      boolean isDefaultBanner = false;
      String ivwTag = null;
      boolean openExternal = false;
      String openxTag = null;
      int sectionNumber = 0;
      String targetUrl = null;
      String title = null;
      List<String> titles = null;
      List<Integer> whiteListInstrumentIds = null;
      String rgbColor = null;
      String hexColor = null;
      Date validDate = null;
      Date cancelDate = null;
      int id = 0;
      int dismissCounter = 0;
      String infoText = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here before any adapter sees it, which also keeps the int and
        // boolean reads below from unboxing null; {"Id":null} therefore leaves id at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive; a key repeated in the input overwrites the earlier
        // value.
        switch (_name) {
          case "AnalyticsTag": {
            analyticsTag = stringAdapter.read(jsonReader);
            break;
          }
          case "ArivalIdsForInstruments": {
            arivalIdsForInstruments = stringAdapter.read(jsonReader);
            break;
          }
          case "DealerLinkPlatform": {
            // The Integer result is unboxed into the int; a non-numeric value makes the adapter
            // throw instead of leaving 0.
            dealerLinkPlatform = intAdapter.read(jsonReader);
            break;
          }
          case "DealerLinkType": {
            dealerLinkType = intAdapter.read(jsonReader);
            break;
          }
          case "DisplayForInstrumentIds": {
            displayForInstrumentIds = stringAdapter.read(jsonReader);
            break;
          }
          case "FallbackBanner": {
            // Reads a complete nested banner, which may carry its own fallback, before continuing
            // with this object's remaining keys.
            fallbackBanner = bannerTagAdapter.read(jsonReader);
            break;
          }
          case "ImageUrl": {
            imageUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "ImageUrl2": {
            imageUrl2 = stringAdapter.read(jsonReader);
            break;
          }
          case "IsDefaultBanner": {
            isDefaultBanner = booleanAdapter.read(jsonReader);
            break;
          }
          case "IvwTag": {
            ivwTag = stringAdapter.read(jsonReader);
            break;
          }
          case "OpenExternal": {
            openExternal = booleanAdapter.read(jsonReader);
            break;
          }
          case "OpenXTag": {
            openxTag = stringAdapter.read(jsonReader);
            break;
          }
          case "SectionNumber": {
            sectionNumber = intAdapter.read(jsonReader);
            break;
          }
          case "TargetUrl": {
            targetUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "Title": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "Titles": {
            titles = listStringAdapter.read(jsonReader);
            break;
          }
          case "WhiteListInstrumentIDs": {
            whiteListInstrumentIds = listIntegerAdapter.read(jsonReader);
            break;
          }
          case "RgbColor": {
            rgbColor = stringAdapter.read(jsonReader);
            break;
          }
          case "HexColor": {
            hexColor = stringAdapter.read(jsonReader);
            break;
          }
          case "ValidDate": {
            // Dates are parsed by Gson's Date adapter, so the accepted text format depends on how
            // that Gson instance is configured.
            validDate = dateAdapter.read(jsonReader);
            break;
          }
          case "CancelDate": {
            cancelDate = dateAdapter.read(jsonReader);
            break;
          }
          case "Id": {
            id = intAdapter.read(jsonReader);
            break;
          }
          case "DismissCounter": {
            dismissCounter = intAdapter.read(jsonReader);
            break;
          }
          case "InfoText": {
            infoText = stringAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped together with any nested value they carry, so extra
          // input fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Expects the reader to be at the end of the object, which holds after the loop because
      // hasNext returned false.
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; several neighbouring parameters share
      // a type, so swapping two of them would compile but mix up values.
      return new AutoValue_BannerTag(
          analyticsTag,
          arivalIdsForInstruments,
          dealerLinkPlatform,
          dealerLinkType,
          displayForInstrumentIds,
          fallbackBanner,
          imageUrl,
          imageUrl2,
          isDefaultBanner,
          ivwTag,
          openExternal,
          openxTag,
          sectionNumber,
          targetUrl,
          title,
          titles,
          whiteListInstrumentIds,
          rgbColor,
          hexColor,
          validDate,
          cancelDate,
          id,
          dismissCounter,
          infoText);
    }
  }
}
