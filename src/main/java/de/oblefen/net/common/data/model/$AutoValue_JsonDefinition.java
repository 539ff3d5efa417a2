/*
 * Converts a configuration object between JSON and its immutable value form with Gson, using a
 * fixed table of capitalised JSON keys that map one to one onto the value's properties. The
 * constructor only forwards the full property list to the superclass. The nested adapter looks up
 * one Gson adapter per property type when it is built and reuses them on every call. Reading
 * collects each known key into a local variable, leaves absent or null keys at their defaults, and
 * finally builds one instance. Writing emits the same keys in a fixed order, so the JSON a write
 * produces can be read back.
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
 * Sits between the superclass that stores the properties and the concrete class that read
 * instantiates, adding only the nested Gson adapter.
 */
abstract class $AutoValue_JsonDefinition extends $$AutoValue_JsonDefinition {
  /**
   * Parameters are positional: the super call must keep exactly this order and count, or values
   * land in the wrong properties without any compile error wherever neighbouring parameters share
   * a type, such as the long runs of String and boolean.
   */
  $AutoValue_JsonDefinition(
      boolean amazonAdsActive,
      String appCoreBaseUrl,
      String appStoreUrl,
      String appVersion,
      String chartImageServiceBaseUrl,
      List<Integer> chartListIndices,
      String chartServiceBaseUrl,
      String cobaNoProductsUrl,
      long currentDateTimeTicks,
      boolean enableAppUpdatePopup,
      boolean enableSpecials,
      boolean enableWebTracking,
      String footerMediumRectangleFormatId,
      int instrumentTimeout,
      List<KeyValue> instrumentTypes,
      List<BannerTag> integrationTags,
      boolean isBrokerageLinkingMobileOptimized,
      boolean isNullValueForbidden,
      String lightstreamerBaseUrl,
      boolean limitsActive,
      int limitsMaxCount,
      List<KeyValue> listTypes,
      String locale,
      List<MenuSection> mainMenu,
      List<NativeHandledUrlPattern> nativeHandledUrlPatterns,
      List<String> preferredExchangesList,
      List<PushChannel> pushChannels,
      boolean realDepotActive,
      boolean realDepotLinkingActive,
      boolean buxActive,
      String requestKey,
      String responseKey,
      String reviewAlertAppVersion,
      String signature,
      String smartAdBaseUrl,
      int smartAdMajorWebViewVersion,
      String smartAdSiteId,
      String specialsAnalyticsTag,
      String specialsBannerUrl,
      String specialsOpenxUrl,
      String specialsUrl,
      List<Tag> tags,
      boolean watchAppFeatureActive,
      String websiteLink,
      String websiteNewsLink,
      String websiteSnapshotLink,
      int searchTimeOutSecs,
      String mdsngBaseUrl,
      String mdsngPort,
      String mdsngPortSsl,
      int limitsDefaultValidityDays,
      boolean socGenIntegrationActive,
      boolean socGenIntegrationDepotActive,
      boolean searchIntegrationActive,
      List<KeyValue> suggestSearchIntegrationLinks,
      String searchIntegrationUrl,
      boolean maintenanceMode,
      List<String> relevantCMPVendorIDs,
      int firebaseRemoteConfigCacheDuration) {
    super(amazonAdsActive, appCoreBaseUrl, appStoreUrl, appVersion, chartImageServiceBaseUrl, chartListIndices, chartServiceBaseUrl, cobaNoProductsUrl, currentDateTimeTicks, enableAppUpdatePopup, enableSpecials, enableWebTracking, footerMediumRectangleFormatId, instrumentTimeout, instrumentTypes, integrationTags, isBrokerageLinkingMobileOptimized, isNullValueForbidden, lightstreamerBaseUrl, limitsActive, limitsMaxCount, listTypes, locale, mainMenu, nativeHandledUrlPatterns, preferredExchangesList, pushChannels, realDepotActive, realDepotLinkingActive, buxActive, requestKey, responseKey, reviewAlertAppVersion, signature, smartAdBaseUrl, smartAdMajorWebViewVersion, smartAdSiteId, specialsAnalyticsTag, specialsBannerUrl, specialsOpenxUrl, specialsUrl, tags, watchAppFeatureActive, websiteLink, websiteNewsLink, websiteSnapshotLink, searchTimeOutSecs, mdsngBaseUrl, mdsngPort, mdsngPortSsl, limitsDefaultValidityDays, socGenIntegrationActive, socGenIntegrationDepotActive, searchIntegrationActive, suggestSearchIntegrationLinks, searchIntegrationUrl, maintenanceMode, relevantCMPVendorIDs, firebaseRemoteConfigCacheDuration);
  }

  /**
   * Gson adapter for the configuration object. Each instance is bound to the Gson passed to its
   * constructor, so element types such as KeyValue or MenuSection are converted by whatever
   * adapters that Gson has for them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<JsonDefinition> {
    /**
     * One delegate per distinct property type rather than per property, so every String property
     * shares stringAdapter and every boolean property shares booleanAdapter.
     */
    private final TypeAdapter<Boolean> booleanAdapter;

    private final TypeAdapter<String> stringAdapter;

    private final TypeAdapter<List<Integer>> listIntegerAdapter;

    private final TypeAdapter<Long> longAdapter;

    private final TypeAdapter<Integer> intAdapter;

    /**
     * One adapter is shared by all three KeyValue list properties: instrument types, list types
     * and the suggested search links.
     */
    private final TypeAdapter<List<KeyValue>> listKeyValueAdapter;

    private final TypeAdapter<List<BannerTag>> listBannerTagAdapter;

    private final TypeAdapter<List<MenuSection>> listMenuSectionAdapter;

    private final TypeAdapter<List<NativeHandledUrlPattern>> listNativeHandledUrlPatternAdapter;

    private final TypeAdapter<List<String>> listStringAdapter;

    private final TypeAdapter<List<PushChannel>> listPushChannelAdapter;

    private final TypeAdapter<List<Tag>> listTagAdapter;

    /**
     * All delegates are resolved here, once, from the supplied Gson. That work therefore happens
     * at construction time and not on each read or write. It also fixes which element adapters are
     * used for the lifetime of this adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.stringAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized returns a wildcard token, so the adapter it yields must be cast
      // to the concrete list type. The cast cannot be checked at run time because of erasure.
      this.listIntegerAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
      this.longAdapter = gson.getAdapter(Long.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.listKeyValueAdapter = (TypeAdapter<List<KeyValue>>) gson.getAdapter(TypeToken.getParameterized(List.class, KeyValue.class));
      this.listBannerTagAdapter = (TypeAdapter<List<BannerTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, BannerTag.class));
      this.listMenuSectionAdapter = (TypeAdapter<List<MenuSection>>) gson.getAdapter(TypeToken.getParameterized(List.class, MenuSection.class));
      this.listNativeHandledUrlPatternAdapter = (TypeAdapter<List<NativeHandledUrlPattern>>) gson.getAdapter(TypeToken.getParameterized(List.class, NativeHandledUrlPattern.class));
      this.listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.listPushChannelAdapter = (TypeAdapter<List<PushChannel>>) gson.getAdapter(TypeToken.getParameterized(List.class, PushChannel.class));
      this.listTagAdapter = (TypeAdapter<List<Tag>>) gson.getAdapter(TypeToken.getParameterized(List.class, Tag.class));
    }

    /**
     * Reads one JSON object into a new instance, or returns null for a JSON null. Keys may arrive
     * in any order. Unknown keys are skipped. A key that appears twice keeps its last value,
     * because each case simply overwrites its local. Any exception from a delegate, for example a
     * string where a number is expected, is not caught and reaches the caller.
     */
    @Override
    public JsonDefinition read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed and mapped to a null result, so a null configuration inside a
      // larger document does not fail the parse.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws if the next token is anything other than an object start, such as an array or a
      // bare string.
      jsonReader.beginObject();
      // These initial values are what the built object gets for any key that is missing or null.
      // They are false for flags, 0 for numbers, and null for strings and lists.
      boolean amazonAdsActive = false;
      String appCoreBaseUrl = null;
      String appStoreUrl = null;
      String appVersion = null;
      String chartImageServiceBaseUrl = null;
      List<Integer> chartListIndices = null;
      String chartServiceBaseUrl = null;
      String cobaNoProductsUrl = null;
      // A missing tick count stays 0, so callers cannot tell an absent value from an explicit
      // zero.
      long currentDateTimeTicks = 0;
      boolean enableAppUpdatePopup = false;
      boolean enableSpecials = false;
      boolean enableWebTracking = false;
      String footerMediumRectangleFormatId = null;
      int instrumentTimeout = 0;
      List<KeyValue> instrumentTypes = null;
      List<BannerTag> integrationTags = null;
      boolean isBrokerageLinkingMobileOptimized = false;
      boolean isNullValueForbidden = false;
      String lightstreamerBaseUrl = null;
      boolean limitsActive = false;
      int limitsMaxCount = 0;
      List<KeyValue> listTypes = null;
      String locale = null;
      List<MenuSection> mainMenu = null;
      List<NativeHandledUrlPattern> nativeHandledUrlPatterns = null;
      List<String> preferredExchangesList = null;
      List<PushChannel> pushChannels = null;
      boolean realDepotActive = false;
      boolean realDepotLinkingActive = false;
      boolean buxActive = false;
      String requestKey = null;
      String responseKey = null;
      String reviewAlertAppVersion = null;
      String signature = null;
      String smartAdBaseUrl = null;
      int smartAdMajorWebViewVersion = 0;
      String smartAdSiteId = null;
      String specialsAnalyticsTag = null;
      String specialsBannerUrl = null;
      String specialsOpenxUrl = null;
      String specialsUrl = null;
      List<Tag> tags = null;
      boolean watchAppFeatureActive = false;
      String websiteLink = null;
      String websiteNewsLink = null;
      String websiteSnapshotLink = null;
      int searchTimeOutSecs = 0;
      String mdsngBaseUrl = null;
      String mdsngPort = null;
      String mdsngPortSsl = null;
      int limitsDefaultValidityDays = 0;
      boolean socGenIntegrationActive = false;
      boolean socGenIntegrationDepotActive = false;
      boolean searchIntegrationActive = false;
      List<KeyValue> suggestSearchIntegrationLinks = null;
      String searchIntegrationUrl = null;
      boolean maintenanceMode = false;
      List<String> relevantCMPVendorIDs = null;
      int firebaseRemoteConfigCacheDuration = 0;
      // hasNext turns false at the closing brace of the current object, so nested objects and
      // arrays are consumed by the delegates or by skipValue and never seen here.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here and the property keeps its default. This is also why the
        // boolean, int and long locals below can take the delegates' boxed results directly, since
        // a JSON null never reaches them. Example: {"LimitsActive": true, "LimitsMaxCount": null}
        // gives limitsActive true and limitsMaxCount 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, so "appVersion" or "APPVERSION" falls through to
        // the default branch and is skipped silently.
        switch (_name) {
          case "AmazonAdsActive": {
            amazonAdsActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "AppCoreBaseUrl": {
            appCoreBaseUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "AppStoreUrl": {
            appStoreUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "AppVersion": {
            appVersion = stringAdapter.read(jsonReader);
            break;
          }
          case "ChartImageServiceBaseUrl": {
            chartImageServiceBaseUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "ChartListIndices": {
            // The list delegate decides the list implementation and how elements are parsed. An
            // empty JSON array gives an empty list, not null.
            chartListIndices = listIntegerAdapter.read(jsonReader);
            break;
          }
          case "ChartServiceBaseUrl": {
            chartServiceBaseUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "CobaNoProductsUrl": {
            cobaNoProductsUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "CurrentDateTimeTicks": {
            // The boxed Long from the delegate is unboxed here. The value cannot be null because
            // null tokens were already handled before the switch.
            currentDateTimeTicks = longAdapter.read(jsonReader);
            break;
          }
          case "EnableAppUpdatePopup": {
            enableAppUpdatePopup = booleanAdapter.read(jsonReader);
            break;
          }
          // This key contains a space, unlike every other key. Write uses the identical spelling,
          // and both places must change together or the flag stops round-tripping.
          case "Enable Specials": {
            enableSpecials = booleanAdapter.read(jsonReader);
            break;
          }
          case "EnableWebTracking": {
            enableWebTracking = booleanAdapter.read(jsonReader);
            break;
          }
          case "FooterMediumRectangleFormatId": {
            footerMediumRectangleFormatId = stringAdapter.read(jsonReader);
            break;
          }
          case "InstrumentTimeout": {
            // Integer delegate, unboxed into the int local. The same pattern holds for every other
            // int property below.
            instrumentTimeout = intAdapter.read(jsonReader);
            break;
          }
          case "InstrumentTypes": {
            instrumentTypes = listKeyValueAdapter.read(jsonReader);
            break;
          }
          case "IntegrationTags": {
            integrationTags = listBannerTagAdapter.read(jsonReader);
            break;
          }
          case "IsBrokerageLinkingMobileOptimized": {
            isBrokerageLinkingMobileOptimized = booleanAdapter.read(jsonReader);
            break;
          }
          case "IsNullValueForbidden": {
            isNullValueForbidden = booleanAdapter.read(jsonReader);
            break;
          }
          case "LightstreamerBaseUrl": {
            lightstreamerBaseUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "LimitsActive": {
            limitsActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "LimitsMaxCount": {
            limitsMaxCount = intAdapter.read(jsonReader);
            break;
          }
          case "ListTypes": {
            listTypes = listKeyValueAdapter.read(jsonReader);
            break;
          }
          case "Locale": {
            locale = stringAdapter.read(jsonReader);
            break;
          }
          case "MainMenu": {
            mainMenu = listMenuSectionAdapter.read(jsonReader);
            break;
          }
          case "NativeHandledUrlPatterns": {
            nativeHandledUrlPatterns = listNativeHandledUrlPatternAdapter.read(jsonReader);
            break;
          }
          case "PreferredExchangesList": {
            // The same String-list delegate also reads the CMP vendor IDs further down.
            preferredExchangesList = listStringAdapter.read(jsonReader);
            break;
          }
          case "PushChannels": {
            pushChannels = listPushChannelAdapter.read(jsonReader);
            break;
          }
          case "RealDepotActive": {
            realDepotActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "RealDepotLinkingActive": {
            realDepotLinkingActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "BuxActive": {
            buxActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "RequestKey": {
            requestKey = stringAdapter.read(jsonReader);
            break;
          }
          case "ResponseKey": {
            responseKey = stringAdapter.read(jsonReader);
            break;
          }
          case "ReviewAlertAppVersion": {
            reviewAlertAppVersion = stringAdapter.read(jsonReader);
            break;
          }
          case "Signature": {
            signature = stringAdapter.read(jsonReader);
            break;
          }
          case "SmartAdBaseUrl": {
            smartAdBaseUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "SmartAdMajorWebViewVersion": {
            smartAdMajorWebViewVersion = intAdapter.read(jsonReader);
            break;
          }
          case "SmartAdSiteId": {
            smartAdSiteId = stringAdapter.read(jsonReader);
            break;
          }
          case "SpecialsAnalyticsTag": {
            specialsAnalyticsTag = stringAdapter.read(jsonReader);
            break;
          }
          case "SpecialsBannerUrl": {
            specialsBannerUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "SpecialsOpenxUrl": {
            specialsOpenxUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "SpecialsUrl": {
            specialsUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "Tags": {
            tags = listTagAdapter.read(jsonReader);
            break;
          }
          case "WatchAppFeatureActive": {
            watchAppFeatureActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "WebsiteLink": {
            websiteLink = stringAdapter.read(jsonReader);
            break;
          }
          case "WebsiteNewsLink": {
            websiteNewsLink = stringAdapter.read(jsonReader);
            break;
          }
          case "WebsiteSnapshotLink": {
            websiteSnapshotLink = stringAdapter.read(jsonReader);
            break;
          }
          case "SearchTimeOutSecs": {
            searchTimeOutSecs = intAdapter.read(jsonReader);
            break;
          }
          // The key spells the prefix with mixed case while the property uses lower case. The same
          // holds for the two port keys below, which are read as strings, not numbers.
          case "MDSnGBaseUrl": {
            mdsngBaseUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "MDSnGPort": {
            mdsngPort = stringAdapter.read(jsonReader);
            break;
          }
          case "MDSnGPortSsl": {
            mdsngPortSsl = stringAdapter.read(jsonReader);
            break;
          }
          case "LimitsDefaultValidityDays": {
            limitsDefaultValidityDays = intAdapter.read(jsonReader);
            break;
          }
          case "SocGenIntegrationActive": {
            socGenIntegrationActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "SocGenIntegrationDepotActive": {
            socGenIntegrationDepotActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "SearchIntegrationActive": {
            searchIntegrationActive = booleanAdapter.read(jsonReader);
            break;
          }
          case "SuggestSearchIntegrationLinks": {
            suggestSearchIntegrationLinks = listKeyValueAdapter.read(jsonReader);
            break;
          }
          case "SearchIntegrationUrl": {
            searchIntegrationUrl = stringAdapter.read(jsonReader);
            break;
          }
          // The JSON key differs from the property name. Write emits this same key for
          // maintenanceMode, so renaming one side alone breaks the mapping.
          case "IsMaintenanceModeEnabled": {
            maintenanceMode = booleanAdapter.read(jsonReader);
            break;
          }
          case "RelevantCMPVendorIDs": {
            relevantCMPVendorIDs = listStringAdapter.read(jsonReader);
            break;
          }
          case "FirebaseRemoteConfigCacheDuration": {
            firebaseRemoteConfigCacheDuration = intAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped along with their whole value, including nested objects
          // and arrays. New server fields are therefore ignored instead of causing a failure.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace. It is reached only after hasNext reports the end of this
      // object.
      jsonReader.endObject();
      // Argument order must match the constructor's parameter list exactly, since several
      // neighbouring arguments share a type and a swap would still compile.
      return new AutoValue_JsonDefinition(
          amazonAdsActive,
          appCoreBaseUrl,
          appStoreUrl,
          appVersion,
          chartImageServiceBaseUrl,
          chartListIndices,
          chartServiceBaseUrl,
          cobaNoProductsUrl,
          currentDateTimeTicks,
          enableAppUpdatePopup,
          enableSpecials,
          enableWebTracking,
          footerMediumRectangleFormatId,
          instrumentTimeout,
          instrumentTypes,
          integrationTags,
          isBrokerageLinkingMobileOptimized,
          isNullValueForbidden,
          lightstreamerBaseUrl,
          limitsActive,
          limitsMaxCount,
          listTypes,
          locale,
          mainMenu,
          nativeHandledUrlPatterns,
          preferredExchangesList,
          pushChannels,
          realDepotActive,
          realDepotLinkingActive,
          buxActive,
          requestKey,
          responseKey,
          reviewAlertAppVersion,
          signature,
          smartAdBaseUrl,
          smartAdMajorWebViewVersion,
          smartAdSiteId,
          specialsAnalyticsTag,
          specialsBannerUrl,
          specialsOpenxUrl,
          specialsUrl,
          tags,
          watchAppFeatureActive,
          websiteLink,
          websiteNewsLink,
          websiteSnapshotLink,
          searchTimeOutSecs,
          mdsngBaseUrl,
          mdsngPort,
          mdsngPortSsl,
          limitsDefaultValidityDays,
          socGenIntegrationActive,
          socGenIntegrationDepotActive,
          searchIntegrationActive,
          suggestSearchIntegrationLinks,
          searchIntegrationUrl,
          maintenanceMode,
          relevantCMPVendorIDs,
          firebaseRemoteConfigCacheDuration);
    }

    /**
     * Writes every property under the same key that read accepts, in a fixed order. Null strings
     * and lists are handed to the delegates as null. Whether such a key then appears with a null
     * value or is dropped depends on the writer's null-serialisation setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, JsonDefinition object) throws IOException {
      // A null object is written as a JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Boolean, int and long properties are boxed for their delegates and so are always written
      // as concrete values, including defaults such as false or 0.
      jsonWriter.beginObject();
      // The emitted order is fixed and independent of the order read encountered. Since read
      // accepts any order, reordering these pairs does not affect round-tripping.
      jsonWriter.name("AmazonAdsActive");
      booleanAdapter.write(jsonWriter, object.amazonAdsActive());
      jsonWriter.name("AppCoreBaseUrl");
      stringAdapter.write(jsonWriter, object.appCoreBaseUrl());
      jsonWriter.name("AppStoreUrl");
      stringAdapter.write(jsonWriter, object.appStoreUrl());
      jsonWriter.name("AppVersion");
      stringAdapter.write(jsonWriter, object.appVersion());
      jsonWriter.name("ChartImageServiceBaseUrl");
      stringAdapter.write(jsonWriter, object.chartImageServiceBaseUrl());
      jsonWriter.name("ChartListIndices");
      listIntegerAdapter.write(jsonWriter, object.chartListIndices());
      jsonWriter.name("ChartServiceBaseUrl");
      stringAdapter.write(jsonWriter, object.chartServiceBaseUrl());
      jsonWriter.name("CobaNoProductsUrl");
      stringAdapter.write(jsonWriter, object.cobaNoProductsUrl());
      jsonWriter.name("CurrentDateTimeTicks");
      longAdapter.write(jsonWriter, object.currentDateTimeTicks());
      jsonWriter.name("EnableAppUpdatePopup");
      booleanAdapter.write(jsonWriter, object.enableAppUpdatePopup());
      // Must stay byte-for-byte equal to the key read matches, space included.
      jsonWriter.name("Enable Specials");
      booleanAdapter.write(jsonWriter, object.enableSpecials());
      jsonWriter.name("EnableWebTracking");
      booleanAdapter.write(jsonWriter, object.enableWebTracking());
      jsonWriter.name("FooterMediumRectangleFormatId");
      stringAdapter.write(jsonWriter, object.footerMediumRectangleFormatId());
      jsonWriter.name("InstrumentTimeout");
      intAdapter.write(jsonWriter, object.instrumentTimeout());
      jsonWriter.name("InstrumentTypes");
      listKeyValueAdapter.write(jsonWriter, object.instrumentTypes());
      jsonWriter.name("IntegrationTags");
      listBannerTagAdapter.write(jsonWriter, object.integrationTags());
      jsonWriter.name("IsBrokerageLinkingMobileOptimized");
      booleanAdapter.write(jsonWriter, object.isBrokerageLinkingMobileOptimized());
      jsonWriter.name("IsNullValueForbidden");
      booleanAdapter.write(jsonWriter, object.isNullValueForbidden());
      jsonWriter.name("LightstreamerBaseUrl");
      stringAdapter.write(jsonWriter, object.lightstreamerBaseUrl());
      jsonWriter.name("LimitsActive");
      booleanAdapter.write(jsonWriter, object.limitsActive());
      jsonWriter.name("LimitsMaxCount");
      intAdapter.write(jsonWriter, object.limitsMaxCount());
      jsonWriter.name("ListTypes");
      listKeyValueAdapter.write(jsonWriter, object.listTypes());
      jsonWriter.name("Locale");
      stringAdapter.write(jsonWriter, object.locale());
      jsonWriter.name("MainMenu");
      listMenuSectionAdapter.write(jsonWriter, object.mainMenu());
      jsonWriter.name("NativeHandledUrlPatterns");
      listNativeHandledUrlPatternAdapter.write(jsonWriter, object.nativeHandledUrlPatterns());
      jsonWriter.name("PreferredExchangesList");
      listStringAdapter.write(jsonWriter, object.preferredExchangesList());
      jsonWriter.name("PushChannels");
      listPushChannelAdapter.write(jsonWriter, object.pushChannels());
      jsonWriter.name("RealDepotActive");
      booleanAdapter.write(jsonWriter, object.realDepotActive());
      jsonWriter.name("RealDepotLinkingActive");
      booleanAdapter.write(jsonWriter, object.realDepotLinkingActive());
      jsonWriter.name("BuxActive");
      booleanAdapter.write(jsonWriter, object.buxActive());
      jsonWriter.name("RequestKey");
      stringAdapter.write(jsonWriter, object.requestKey());
      jsonWriter.name("ResponseKey");
      stringAdapter.write(jsonWriter, object.responseKey());
      jsonWriter.name("ReviewAlertAppVersion");
      stringAdapter.write(jsonWriter, object.reviewAlertAppVersion());
      jsonWriter.name("Signature");
      stringAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("SmartAdBaseUrl");
      stringAdapter.write(jsonWriter, object.smartAdBaseUrl());
      jsonWriter.name("SmartAdMajorWebViewVersion");
      intAdapter.write(jsonWriter, object.smartAdMajorWebViewVersion());
      jsonWriter.name("SmartAdSiteId");
      stringAdapter.write(jsonWriter, object.smartAdSiteId());
      jsonWriter.name("SpecialsAnalyticsTag");
      stringAdapter.write(jsonWriter, object.specialsAnalyticsTag());
      jsonWriter.name("SpecialsBannerUrl");
      stringAdapter.write(jsonWriter, object.specialsBannerUrl());
      jsonWriter.name("SpecialsOpenxUrl");
      stringAdapter.write(jsonWriter, object.specialsOpenxUrl());
      jsonWriter.name("SpecialsUrl");
      stringAdapter.write(jsonWriter, object.specialsUrl());
      jsonWriter.name("Tags");
      listTagAdapter.write(jsonWriter, object.tags());
      jsonWriter.name("WatchAppFeatureActive");
      booleanAdapter.write(jsonWriter, object.watchAppFeatureActive());
      jsonWriter.name("WebsiteLink");
      stringAdapter.write(jsonWriter, object.websiteLink());
      jsonWriter.name("WebsiteNewsLink");
      stringAdapter.write(jsonWriter, object.websiteNewsLink());
      jsonWriter.name("WebsiteSnapshotLink");
      stringAdapter.write(jsonWriter, object.websiteSnapshotLink());
      jsonWriter.name("SearchTimeOutSecs");
      intAdapter.write(jsonWriter, object.searchTimeOutSecs());
      jsonWriter.name("MDSnGBaseUrl");
      stringAdapter.write(jsonWriter, object.mdsngBaseUrl());
      jsonWriter.name("MDSnGPort");
      stringAdapter.write(jsonWriter, object.mdsngPort());
      jsonWriter.name("MDSnGPortSsl");
      stringAdapter.write(jsonWriter, object.mdsngPortSsl());
      jsonWriter.name("LimitsDefaultValidityDays");
      intAdapter.write(jsonWriter, object.limitsDefaultValidityDays());
      jsonWriter.name("SocGenIntegrationActive");
      booleanAdapter.write(jsonWriter, object.socGenIntegrationActive());
      jsonWriter.name("SocGenIntegrationDepotActive");
      booleanAdapter.write(jsonWriter, object.socGenIntegrationDepotActive());
      jsonWriter.name("SearchIntegrationActive");
      booleanAdapter.write(jsonWriter, object.searchIntegrationActive());
      jsonWriter.name("SuggestSearchIntegrationLinks");
      listKeyValueAdapter.write(jsonWriter, object.suggestSearchIntegrationLinks());
      jsonWriter.name("SearchIntegrationUrl");
      stringAdapter.write(jsonWriter, object.searchIntegrationUrl());
      // The key differs from the property name and has to match the case label in read.
      jsonWriter.name("IsMaintenanceModeEnabled");
      booleanAdapter.write(jsonWriter, object.maintenanceMode());
      jsonWriter.name("RelevantCMPVendorIDs");
      listStringAdapter.write(jsonWriter, object.relevantCMPVendorIDs());
      jsonWriter.name("FirebaseRemoteConfigCacheDuration");
      // The last property written. Adding a property means a new pair here, a new case in read, a
      // new local with its default, and a new argument in both constructor calls.
      intAdapter.write(jsonWriter, object.firebaseRemoteConfigCacheDuration());
      // Closes the object opened above. Without it the writer is left inside the object and
      // rejects further top-level output.
      jsonWriter.endObject();
    }
  }
}
