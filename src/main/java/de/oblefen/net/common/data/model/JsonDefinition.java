/*
 * Immutable value mapped from a JSON definition response: service base URLs, feature switches,
 * menu, tag and type lists, limits and timeouts, plus the shared service header fields Signature,
 * Locale, IsNullValueForbidden, RequestKey and ResponseKey. Gson maps it through the generated
 * adapter from typeAdapter. Android passes it as a Parcelable that the generated subclass
 * implements, and builder or toBuilder produce new or modified copies. compareTo orders two
 * definitions by walking a fixed chain of field comparisons, using comparators obtained from
 * AnalysisDetailView.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class JsonDefinition implements IServiceObject, IDataObject, Parcelable, Comparable<JsonDefinition> {
    //region abstract properties from server definition response
    @SerializedName("AppCoreBaseUrl")
    public abstract String appCoreBaseUrl();

    @SerializedName("AppVersion")
    public abstract String appVersion();

    @SerializedName("AppStoreUrl")
    public abstract String appStoreUrl();

    @SerializedName("ChartServiceBaseUrl")
    public abstract String chartServiceBaseUrl();

    @SerializedName("ChartImageServiceBaseUrl")
    public abstract String chartImageServiceBaseUrl();

    @SerializedName("SmartAdBaseUrl")
    public abstract String smartAdBaseUrl();

    @SerializedName("LightstreamerBaseUrl")
    public abstract String lightstreamerBaseUrl();

    @SerializedName("InstrumentTimeout")
    public abstract int instrumentTimeout();

    @SerializedName("ChartListIndices")
    public abstract List<Integer> chartListIndices();

    @SerializedName("PreferredExchangesList")
    public abstract List<String> preferredExchangesList();

    @SerializedName("SmartAdSiteId")
    public abstract String smartAdSiteId();


    @SerializedName("MainMenu")
    public abstract List<MenuSection> mainMenu();

    @SerializedName("Tags")
    public abstract List<Tag> tags();

    @SerializedName("InstrumentTypes")
    public abstract List<KeyValue> instrumentTypes();

    @SerializedName("ListTypes")
    public abstract List<KeyValue> listTypes();

    /**
     * Compared in compareTo through the long comparator rather than by subtraction, because a
     * difference of two longs cannot be returned as the int result.
     */
    @SerializedName("CurrentDateTimeTicks")
    public abstract long currentDateTimeTicks();

    /**
     * The JSON key contains a space, so this property is only filled from a field spelled exactly
     * that way, and it is written back under the same key.
     */
    @SerializedName("Enable Specials")
    public abstract boolean enableSpecials();

    @SerializedName("EnableWebTracking")
    public abstract boolean enableWebTracking();

    @SerializedName("EnableAppUpdatePopup")
    public abstract boolean enableAppUpdatePopup();


    @SerializedName("ReviewAlertAppVersion")
    public abstract String reviewAlertAppVersion();

    @SerializedName("IntegrationTags")
    public abstract List<BannerTag> integrationTags();

    @SerializedName("PushChannels")
    public abstract List<PushChannel> pushChannels();

    @SerializedName("NativeHandledUrlPatterns")
    public abstract List<NativeHandledUrlPattern> nativeHandledUrlPatterns();

    @SerializedName("CobaNoProductsUrl")
    public abstract String cobaNoProductsUrl();

    @SerializedName("RelevantCMPVendorIDs")
    public abstract List<String> relevantCMPVendorIDs();

    @SerializedName("SpecialsUrl")
    public abstract String specialsUrl();

    @SerializedName("SpecialsBannerUrl")
    public abstract String specialsBannerUrl();

    @SerializedName("SpecialsOpenxUrl")
    public abstract String specialsOpenxUrl();

    @SerializedName("SpecialsAnalyticsTag")
    public abstract String specialsAnalyticsTag();

    @SerializedName("SmartAdMajorWebViewVersion")
    public abstract int smartAdMajorWebViewVersion();

    @SerializedName("RealDepotActive")
    public abstract boolean realDepotActive();

    @SerializedName("RealDepotLinkingActive")
    public abstract boolean realDepotLinkingActive();

    @SerializedName("BuxActive")
    public abstract boolean buxActive();

    @SerializedName("AmazonAdsActive")
    public abstract boolean amazonAdsActive();

    @SerializedName("WatchAppFeatureActive")
    public abstract boolean watchAppFeatureActive();

    @SerializedName("WebsiteLink")
    public abstract String websiteLink();

    @SerializedName("WebsiteNewsLink")
    public abstract String websiteNewsLink();

    @SerializedName("WebsiteSnapshotLink")
    public abstract String websiteSnapshotLink();

    @SerializedName("IsBrokerageLinkingMobileOptimized")
    public abstract boolean isBrokerageLinkingMobileOptimized();

    @SerializedName("LimitsMaxCount")
    public abstract int limitsMaxCount();

    @SerializedName("FooterMediumRectangleFormatId")
    public abstract String footerMediumRectangleFormatId();

    @SerializedName("LimitsActive")
    public abstract boolean limitsActive();

    @SerializedName("SearchTimeOutSecs")
    public abstract int searchTimeOutSecs();

    /**
     * The accessor name is only the Java side; reading and writing go by the SerializedName key,
     * so the key's capitalisation must match the JSON.
     */
    @SerializedName("MDSnGBaseUrl")
    public abstract String mdsngBaseUrl();

    @SerializedName("MDSnGPort")
    public abstract String mdsngPort();

    @SerializedName("MDSnGPortSsl")
    public abstract String mdsngPortSsl();

    @SerializedName("LimitsDefaultValidityDays")
    public abstract int limitsDefaultValidityDays();

    @SerializedName("SocGenIntegrationActive")
    public abstract boolean socGenIntegrationActive();

    @SerializedName("SocGenIntegrationDepotActive")
    public abstract boolean socGenIntegrationDepotActive();

    @SerializedName("SearchIntegrationActive")
    public abstract boolean searchIntegrationActive();

    @SerializedName("SuggestSearchIntegrationLinks")
    public abstract List<KeyValue> suggestSearchIntegrationLinks();

    @SerializedName("SearchIntegrationUrl")
    public abstract String searchIntegrationUrl();

    @SerializedName("FirebaseRemoteConfigCacheDuration")
    public abstract int firebaseRemoteConfigCacheDuration();

    /**
     * The accessor is called maintenanceMode, but the JSON field it maps to is
     * IsMaintenanceModeEnabled.
     */
    @SerializedName("IsMaintenanceModeEnabled")
    public abstract boolean maintenanceMode();
    //endregion


    //region service base properties
    @SerializedName("Signature")
    public abstract String signature();

    @SerializedName("Locale")
    public abstract String locale();

    /**
     * Declared by one of the implemented interfaces, so the generated class serves that
     * interface's callers through this accessor.
     */
    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    @SerializedName("RequestKey")
    public abstract String requestKey();

    @SerializedName("ResponseKey")
    public abstract String responseKey();

    //endregion

    public abstract Builder toBuilder();

    /**
     * Orders lexicographically over a fixed list of properties: each step runs only while every
     * earlier step returned 0, so the first differing property in the list decides the sign.
     * Properties that are left out, such as appCoreBaseUrl, pushChannels, integrationTags,
     * relevantCMPVendorIDs and the service header fields, never affect the result. Two definitions
     * that differ only in those compare as 0.
     */
    @Override
    public int compareTo(JsonDefinition o) {
        // A null argument makes this instance sort after it, and no comparator is consulted.
        if (o == null) {
            return 1;
        }
        // 0 means equal so far, and it is the value that lets the next comparison in the chain
        // run.
        int result = 0;
        // All comparators are obtained again on every call; the list comparators are parameterised
        // by the element class of the list they compare.
        AnalysisDetailView.StringComparator comparatorString = AnalysisDetailView.stringComparator();
        AnalysisDetailView.LongComparator comparatorLong = AnalysisDetailView.longComparator();
        AnalysisDetailView.BooleanComparator comparatorBoolean = AnalysisDetailView.booleanComparator();
        AnalysisDetailView.ListComparator comparatorIntegerList = AnalysisDetailView.listComparator(Integer.class);
        AnalysisDetailView.ListComparator comparatorStringList = AnalysisDetailView.listComparator(String.class);
        AnalysisDetailView.ListComparator comparatorKeyValueList = AnalysisDetailView.listComparator(KeyValue.class);
        AnalysisDetailView.ListComparator comparatorMenuSectionList = AnalysisDetailView.listComparator(MenuSection.class);
        AnalysisDetailView.ListComparator comparatorTagList = AnalysisDetailView.listComparator(Tag.class);
        // Built with the same element class as comparatorKeyValueList and used only for
        // suggestSearchIntegrationLinks.
        AnalysisDetailView.ListComparator comparatorKeyValuePair = AnalysisDetailView.listComparator(KeyValue.class);

        // instrumentTypes is the most significant key, so any difference there decides the order
        // before appVersion or anything later is looked at.
        result = comparatorKeyValueList.compare(instrumentTypes(), o.instrumentTypes());
        if (result == 0) result = comparatorString.compare(appVersion(), o.appVersion());
        if (result == 0) result = comparatorString.compare(appStoreUrl(), o.appStoreUrl());
        // Int properties are compared by subtraction: an instrumentTimeout of 30 against 20 gives
        // 10, a positive result, so this definition sorts after the other.
        if (result == 0) result = instrumentTimeout() - o.instrumentTimeout();
        if (result == 0) result = comparatorMenuSectionList.compare(mainMenu(), o.mainMenu());
        if (result == 0) result = comparatorKeyValueList.compare(listTypes(), o.listTypes());
        if (result == 0) result = comparatorTagList.compare(tags(), o.tags());
        // Reached only when instrument types, versions, store URL, timeout, menu, list types and
        // tags all compared as 0.
        if (result == 0) result = comparatorLong.compare(currentDateTimeTicks(), o.currentDateTimeTicks());
        if (result == 0) result = comparatorString.compare(chartServiceBaseUrl(), o.chartServiceBaseUrl());
        if (result == 0) result = comparatorIntegerList.compare(chartListIndices(), o.chartListIndices());
        if (result == 0) result = comparatorStringList.compare(preferredExchangesList(), o.preferredExchangesList());
        if (result == 0) result = comparatorString.compare(chartImageServiceBaseUrl(), o.chartImageServiceBaseUrl());
        // Whether true sorts before or after false is decided by the boolean comparator.
        if (result == 0) result = comparatorBoolean.compare(enableWebTracking(), o.enableWebTracking());
        if (result == 0) result = comparatorBoolean.compare(enableSpecials(), o.enableSpecials());
        if (result == 0) result = comparatorString.compare(specialsUrl(), o.specialsUrl());
        if (result == 0) result = comparatorString.compare(specialsBannerUrl(), o.specialsBannerUrl());
        if (result == 0) result = comparatorString.compare(specialsOpenxUrl(), o.specialsOpenxUrl());
        if (result == 0) result = comparatorString.compare(specialsAnalyticsTag(), o.specialsAnalyticsTag());
        // Same subtraction rule: a version of 2 against 3 gives -1, so this definition sorts
        // first.
        if (result == 0) result = smartAdMajorWebViewVersion() - o.smartAdMajorWebViewVersion();
        if (result == 0) result = comparatorBoolean.compare(realDepotActive(), o.realDepotActive());
        if (result == 0) result = comparatorBoolean.compare(realDepotLinkingActive(), o.realDepotLinkingActive());
        if (result == 0) result = comparatorBoolean.compare(buxActive(), o.buxActive());
        if (result == 0) result = comparatorBoolean.compare(amazonAdsActive(), o.amazonAdsActive());
        if (result == 0) result = comparatorString.compare(websiteLink(), o.websiteLink());
        if (result == 0) result = comparatorString.compare(websiteNewsLink(), o.websiteNewsLink());
        if (result == 0) result = comparatorString.compare(websiteSnapshotLink(), o.websiteSnapshotLink());

        // From here on, the chain continues with the limit, search and MDSnG properties, compared
        // in the order they are declared.
        if (result == 0)
            result = comparatorBoolean.compare(isBrokerageLinkingMobileOptimized(), o.isBrokerageLinkingMobileOptimized());
        if (result == 0) result = limitsMaxCount() - o.limitsMaxCount();
        if (result == 0)
            result = comparatorString.compare(footerMediumRectangleFormatId(), o.footerMediumRectangleFormatId());
        if (result == 0) result = comparatorBoolean.compare(limitsActive(), o.limitsActive());
        if (result == 0) result = searchTimeOutSecs() - o.searchTimeOutSecs();
        if (result == 0) result = comparatorString.compare(mdsngBaseUrl(), o.mdsngBaseUrl());
        if (result == 0) result = comparatorString.compare(mdsngPort(), o.mdsngPort());
        // The MDSnG ports are strings, so they are compared as text by the string comparator, not
        // as numbers.
        if (result == 0) result = comparatorString.compare(mdsngPortSsl(), o.mdsngPortSsl());

        if (result == 0)
            result = limitsDefaultValidityDays() - o.limitsDefaultValidityDays();
        if (result == 0)
            result = comparatorBoolean.compare(socGenIntegrationActive(), o.socGenIntegrationActive());
        if (result == 0)
            result = comparatorBoolean.compare(socGenIntegrationDepotActive(), o.socGenIntegrationDepotActive());
        if (result == 0)
            result = comparatorBoolean.compare(searchIntegrationActive(), o.searchIntegrationActive());
        // The key-value list comparator checks the suggestion links element by element, as it does
        // for instrumentTypes.
        if (result == 0)
            result = comparatorKeyValuePair.compare(suggestSearchIntegrationLinks(), o.suggestSearchIntegrationLinks());
        if (result == 0)
            result = comparatorString.compare(searchIntegrationUrl(), o.searchIntegrationUrl());
        if (result == 0)
            result = firebaseRemoteConfigCacheDuration() - o.firebaseRemoteConfigCacheDuration();
        // maintenanceMode is the least significant key and only decides the order when every
        // earlier comparison returned 0.
        if (result == 0)
            result = comparatorBoolean.compare(maintenanceMode(), o.maintenanceMode());
        // The result is whatever the first nonzero step produced, or 0 when every compared
        // property matched.
        return result;
    }

    /**
     * Only amazonAdsActive gets a preset, false. Every other property, including the int and
     * boolean ones, has to be set before build, or AutoValue's build throws.
     */
    public static Builder builder() {
        return new AutoValue_JsonDefinition.Builder()
                .amazonAdsActive(false);
    }

    /**
     * nullSafe lets the adapter write JSON null for a null instance and return null when it reads
     * JSON null.
     */
    public static TypeAdapter<JsonDefinition> typeAdapter(Gson gson) {
        return new AutoValue_JsonDefinition.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * AutoValue pairs each setter with the accessor of the same name, so parameter names such as v
     * do not matter, but a renamed setter would no longer match its property.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder appVersion(String v);

        public abstract Builder appStoreUrl(String v);

        public abstract Builder appCoreBaseUrl(String v);

        public abstract Builder instrumentTimeout(int v);

        public abstract Builder smartAdSiteId(String v);

        public abstract Builder enableAppUpdatePopup(boolean v);

        public abstract Builder currentDateTimeTicks(long v);

        public abstract Builder enableSpecials(boolean v);

        public abstract Builder enableWebTracking(boolean v);

        public abstract Builder chartServiceBaseUrl(String v);

        public abstract Builder specialsUrl(String v);

        public abstract Builder specialsBannerUrl(String v);

        public abstract Builder specialsOpenxUrl(String v);

        public abstract Builder specialsAnalyticsTag(String v);

        public abstract Builder realDepotActive(boolean v);

        public abstract Builder realDepotLinkingActive(boolean v);

        public abstract Builder buxActive(boolean v);

        public abstract Builder reviewAlertAppVersion(String v);

        public abstract Builder cobaNoProductsUrl(String v);

        public abstract Builder relevantCMPVendorIDs(List<String> v);

        public abstract Builder socGenIntegrationActive(boolean v);

        public abstract Builder socGenIntegrationDepotActive(boolean v);

        public abstract Builder suggestSearchIntegrationLinks(List<KeyValue> v);

        public abstract Builder searchIntegrationUrl(String v);

        public abstract Builder chartImageServiceBaseUrl(String v);

        public abstract Builder smartAdBaseUrl(String v);

        public abstract Builder lightstreamerBaseUrl(String v);

        public abstract Builder preferredExchangesList(List<String> v);

        public abstract Builder instrumentTypes(List<KeyValue> v);

        public abstract Builder listTypes(List<KeyValue> v);

        public abstract Builder smartAdMajorWebViewVersion(int v);

        public abstract Builder chartListIndices(List<Integer> v);

        public abstract Builder integrationTags(List<BannerTag> integrationTags);

        public abstract Builder pushChannels(List<PushChannel> pushChannels);

        public abstract Builder mainMenu(List<MenuSection> mainMenu);

        public abstract Builder tags(List<Tag> tags);

        /**
         * The setter name, not the parameter name, ties this to nativeHandledUrlPatterns.
         */
        public abstract Builder nativeHandledUrlPatterns(List<NativeHandledUrlPattern> nativeHandledUrls);

        public abstract Builder amazonAdsActive(boolean amazonAdsActive);

        public abstract Builder watchAppFeatureActive(boolean watchAppFeatureActive);

        public abstract Builder signature(String signature);

        public abstract Builder locale(String locale);

        public abstract Builder isNullValueForbidden(boolean isNullValueForbidden);

        public abstract Builder requestKey(String requestKey);

        public abstract Builder responseKey(String responseKey);

        public abstract Builder websiteLink(String v);

        public abstract Builder websiteNewsLink(String v);

        public abstract Builder websiteSnapshotLink(String v);

        public abstract Builder isBrokerageLinkingMobileOptimized(boolean isBrokerageLinkingMobileOptimized);

        public abstract Builder limitsMaxCount(int limitsMaxCount);

        public abstract Builder footerMediumRectangleFormatId(String footerMediumRectangleFormatId);

        public abstract Builder limitsActive(boolean limitsActive);

        public abstract Builder searchTimeOutSecs(int searchTimeOutSecs);

        public abstract Builder mdsngBaseUrl(String mdsngBaseUrl);

        public abstract Builder mdsngPort(String mdsngPort);

        public abstract Builder mdsngPortSsl(String mdsngPortSsl);

        public abstract Builder limitsDefaultValidityDays(int limitsDefaultValidityDays);

        public abstract Builder searchIntegrationActive(boolean searchIntegrationActive);

        public abstract Builder firebaseRemoteConfigCacheDuration(int firebaseRemoteConfigCacheDuration);

        public abstract Builder maintenanceMode(boolean maintenanceMode);

        public abstract JsonDefinition build();
    }

}
