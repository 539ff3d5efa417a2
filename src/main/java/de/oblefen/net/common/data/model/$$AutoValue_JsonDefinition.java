/*
 * Holds one configuration document as a set of final properties, each exposed through an accessor
 * annotated with the JSON key it maps to. Instances are compared and hashed property by property,
 * and equals reads the other object only through its JsonDefinition accessors. The nested Builder
 * gathers values through chained setters, either from nothing or seeded from an existing instance
 * by toBuilder. Its build method checks that every primitive-valued property was set, then passes
 * all values in declaration order to the AutoValue_JsonDefinition constructor. No string or list
 * is copied or validated on the way, so a built object shares references with whatever the builder
 * was given.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stores the property values and implements the accessors, toString, equals, hashCode and
 * toBuilder on top of JsonDefinition. It is abstract and its constructor is package-private, so
 * instances come from a subclass in this package, such as the AutoValue_JsonDefinition that
 * Builder.build creates. Every method here works only from the stored fields, so behaviour is
 * fixed once the constructor returns.
 */
abstract class $$AutoValue_JsonDefinition extends JsonDefinition {

    /**
     * Every field is final and assigned exactly once in the constructor. Reference fields may hold
     * null because nothing in this class rejects it. Primitive fields always carry a value, which
     * is why the builder insists they be set before it constructs an instance.
     */
    private final boolean amazonAdsActive;
    private final String appCoreBaseUrl;
    private final String appStoreUrl;
    private final String appVersion;
    private final String chartImageServiceBaseUrl;
    /**
     * List fields hold the very list object the builder received, not a copy. Element order,
     * duplicates and whether the list can be changed all follow from the caller's list.
     */
    private final List<Integer> chartListIndices;
    private final String chartServiceBaseUrl;
    private final String cobaNoProductsUrl;
    /**
     * This is the only long property. hashCode folds its upper and lower 32 bits together rather
     * than using the value directly as an int.
     */
    private final long currentDateTimeTicks;
    private final boolean enableAppUpdatePopup;
    private final boolean enableSpecials;
    private final boolean enableWebTracking;
    private final String footerMediumRectangleFormatId;
    /**
     * Plain int with no range check anywhere in this class. Zero or negative values are stored and
     * returned unchanged.
     */
    private final int instrumentTimeout;
    private final List<KeyValue> instrumentTypes;
    private final List<BannerTag> integrationTags;
    private final boolean isBrokerageLinkingMobileOptimized;
    private final boolean isNullValueForbidden;
    private final String lightstreamerBaseUrl;
    private final boolean limitsActive;
    private final int limitsMaxCount;
    private final List<KeyValue> listTypes;
    private final String locale;
    private final List<MenuSection> mainMenu;
    private final List<NativeHandledUrlPattern> nativeHandledUrlPatterns;
    private final List<String> preferredExchangesList;
    private final List<PushChannel> pushChannels;
    private final boolean realDepotActive;
    private final boolean realDepotLinkingActive;
    private final boolean buxActive;
    private final String requestKey;
    private final String responseKey;
    private final String reviewAlertAppVersion;
    private final String signature;
    private final String smartAdBaseUrl;
    private final int smartAdMajorWebViewVersion;
    private final String smartAdSiteId;
    private final String specialsAnalyticsTag;
    private final String specialsBannerUrl;
    private final String specialsOpenxUrl;
    private final String specialsUrl;
    private final List<Tag> tags;
    private final boolean watchAppFeatureActive;
    private final String websiteLink;
    private final String websiteNewsLink;
    private final String websiteSnapshotLink;
    private final int searchTimeOutSecs;
    private final String mdsngBaseUrl;
    /**
     * Both port values are kept as strings, not numbers. No numeric parsing or range check happens
     * here, so any text, including an empty string or null, is stored as given.
     */
    private final String mdsngPort;
    private final String mdsngPortSsl;
    private final int limitsDefaultValidityDays;
    private final boolean socGenIntegrationActive;
    private final boolean socGenIntegrationDepotActive;
    private final boolean searchIntegrationActive;
    private final List<KeyValue> suggestSearchIntegrationLinks;
    private final String searchIntegrationUrl;
    private final boolean maintenanceMode;
    private final List<String> relevantCMPVendorIDs;
    private final int firebaseRemoteConfigCacheDuration;

    /**
     * Copies each argument into the field of the same name, with no null checks, defaults or
     * copies. The parameter order must match the argument order used in Builder.build. Many
     * neighbouring parameters share a type (runs of String and boolean), so a swap would still
     * compile but would silently store values under the wrong properties.
     */
    $$AutoValue_JsonDefinition(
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
        this.amazonAdsActive = amazonAdsActive;
        this.appCoreBaseUrl = appCoreBaseUrl;
        this.appStoreUrl = appStoreUrl;
        this.appVersion = appVersion;
        this.chartImageServiceBaseUrl = chartImageServiceBaseUrl;
        this.chartListIndices = chartListIndices;
        this.chartServiceBaseUrl = chartServiceBaseUrl;
        this.cobaNoProductsUrl = cobaNoProductsUrl;
        this.currentDateTimeTicks = currentDateTimeTicks;
        this.enableAppUpdatePopup = enableAppUpdatePopup;
        this.enableSpecials = enableSpecials;
        this.enableWebTracking = enableWebTracking;
        this.footerMediumRectangleFormatId = footerMediumRectangleFormatId;
        this.instrumentTimeout = instrumentTimeout;
        this.instrumentTypes = instrumentTypes;
        this.integrationTags = integrationTags;
        this.isBrokerageLinkingMobileOptimized = isBrokerageLinkingMobileOptimized;
        this.isNullValueForbidden = isNullValueForbidden;
        this.lightstreamerBaseUrl = lightstreamerBaseUrl;
        this.limitsActive = limitsActive;
        this.limitsMaxCount = limitsMaxCount;
        this.listTypes = listTypes;
        this.locale = locale;
        this.mainMenu = mainMenu;
        this.nativeHandledUrlPatterns = nativeHandledUrlPatterns;
        this.preferredExchangesList = preferredExchangesList;
        this.pushChannels = pushChannels;
        this.realDepotActive = realDepotActive;
        this.realDepotLinkingActive = realDepotLinkingActive;
        this.buxActive = buxActive;
        this.requestKey = requestKey;
        this.responseKey = responseKey;
        this.reviewAlertAppVersion = reviewAlertAppVersion;
        this.signature = signature;
        this.smartAdBaseUrl = smartAdBaseUrl;
        this.smartAdMajorWebViewVersion = smartAdMajorWebViewVersion;
        this.smartAdSiteId = smartAdSiteId;
        this.specialsAnalyticsTag = specialsAnalyticsTag;
        this.specialsBannerUrl = specialsBannerUrl;
        this.specialsOpenxUrl = specialsOpenxUrl;
        this.specialsUrl = specialsUrl;
        this.tags = tags;
        this.watchAppFeatureActive = watchAppFeatureActive;
        this.websiteLink = websiteLink;
        this.websiteNewsLink = websiteNewsLink;
        this.websiteSnapshotLink = websiteSnapshotLink;
        this.searchTimeOutSecs = searchTimeOutSecs;
        this.mdsngBaseUrl = mdsngBaseUrl;
        this.mdsngPort = mdsngPort;
        this.mdsngPortSsl = mdsngPortSsl;
        this.limitsDefaultValidityDays = limitsDefaultValidityDays;
        this.socGenIntegrationActive = socGenIntegrationActive;
        this.socGenIntegrationDepotActive = socGenIntegrationDepotActive;
        this.searchIntegrationActive = searchIntegrationActive;
        this.suggestSearchIntegrationLinks = suggestSearchIntegrationLinks;
        this.searchIntegrationUrl = searchIntegrationUrl;
        this.maintenanceMode = maintenanceMode;
        this.relevantCMPVendorIDs = relevantCMPVendorIDs;
        this.firebaseRemoteConfigCacheDuration = firebaseRemoteConfigCacheDuration;
    }

    @SerializedName("AmazonAdsActive")
    @Override
    public boolean amazonAdsActive() {
        return amazonAdsActive;
    }

    @SerializedName("AppCoreBaseUrl")
    @Override
    public String appCoreBaseUrl() {
        return appCoreBaseUrl;
    }

    @SerializedName("AppStoreUrl")
    @Override
    public String appStoreUrl() {
        return appStoreUrl;
    }

    @SerializedName("AppVersion")
    @Override
    public String appVersion() {
        return appVersion;
    }

    @SerializedName("ChartImageServiceBaseUrl")
    @Override
    public String chartImageServiceBaseUrl() {
        return chartImageServiceBaseUrl;
    }

    /**
     * Returns the stored list reference itself. Any change made through it, where the list allows
     * changes, also alters what equals, hashCode and toString see for this object.
     */
    @SerializedName("ChartListIndices")
    @Override
    public List<Integer> chartListIndices() {
        return chartListIndices;
    }

    @SerializedName("ChartServiceBaseUrl")
    @Override
    public String chartServiceBaseUrl() {
        return chartServiceBaseUrl;
    }

    @SerializedName("CobaNoProductsUrl")
    @Override
    public String cobaNoProductsUrl() {
        return cobaNoProductsUrl;
    }

    /**
     * Returns the long exactly as stored. No unit or epoch conversion happens here, so callers
     * must interpret the number themselves.
     */
    @SerializedName("CurrentDateTimeTicks")
    @Override
    public long currentDateTimeTicks() {
        return currentDateTimeTicks;
    }

    @SerializedName("EnableAppUpdatePopup")
    @Override
    public boolean enableAppUpdatePopup() {
        return enableAppUpdatePopup;
    }

    /**
     * Unlike the neighbouring keys, the key named here contains a space: "Enable Specials". The
     * capitalised form without the space is not the name recorded for this property.
     */
    @SerializedName("Enable Specials")
    @Override
    public boolean enableSpecials() {
        return enableSpecials;
    }

    @SerializedName("EnableWebTracking")
    @Override
    public boolean enableWebTracking() {
        return enableWebTracking;
    }

    @SerializedName("FooterMediumRectangleFormatId")
    @Override
    public String footerMediumRectangleFormatId() {
        return footerMediumRectangleFormatId;
    }

    @SerializedName("InstrumentTimeout")
    @Override
    public int instrumentTimeout() {
        return instrumentTimeout;
    }

    @SerializedName("InstrumentTypes")
    @Override
    public List<KeyValue> instrumentTypes() {
        return instrumentTypes;
    }

    @SerializedName("IntegrationTags")
    @Override
    public List<BannerTag> integrationTags() {
        return integrationTags;
    }

    /**
     * The recorded key keeps the Is prefix, matching the accessor name in capitalised form.
     */
    @SerializedName("IsBrokerageLinkingMobileOptimized")
    @Override
    public boolean isBrokerageLinkingMobileOptimized() {
        return isBrokerageLinkingMobileOptimized;
    }

    /**
     * Like every other boolean accessor, this returns a primitive. A missing value cannot show up
     * as null here, because the builder refuses to build until it is set.
     */
    @SerializedName("IsNullValueForbidden")
    @Override
    public boolean isNullValueForbidden() {
        return isNullValueForbidden;
    }

    @SerializedName("LightstreamerBaseUrl")
    @Override
    public String lightstreamerBaseUrl() {
        return lightstreamerBaseUrl;
    }

    @SerializedName("LimitsActive")
    @Override
    public boolean limitsActive() {
        return limitsActive;
    }

    /**
     * The count is an int with no lower or upper bound enforced in this class. A value of zero or
     * below is returned exactly as supplied.
     */
    @SerializedName("LimitsMaxCount")
    @Override
    public int limitsMaxCount() {
        return limitsMaxCount;
    }

    @SerializedName("ListTypes")
    @Override
    public List<KeyValue> listTypes() {
        return listTypes;
    }

    @SerializedName("Locale")
    @Override
    public String locale() {
        return locale;
    }

    /**
     * Returns the stored list without copying or filtering. It may be null when the builder never
     * received a value for it, since build does not check list properties.
     */
    @SerializedName("MainMenu")
    @Override
    public List<MenuSection> mainMenu() {
        return mainMenu;
    }

    @SerializedName("NativeHandledUrlPatterns")
    @Override
    public List<NativeHandledUrlPattern> nativeHandledUrlPatterns() {
        return nativeHandledUrlPatterns;
    }

    @SerializedName("PreferredExchangesList")
    @Override
    public List<String> preferredExchangesList() {
        return preferredExchangesList;
    }

    @SerializedName("PushChannels")
    @Override
    public List<PushChannel> pushChannels() {
        return pushChannels;
    }

    @SerializedName("RealDepotActive")
    @Override
    public boolean realDepotActive() {
        return realDepotActive;
    }

    @SerializedName("RealDepotLinkingActive")
    @Override
    public boolean realDepotLinkingActive() {
        return realDepotLinkingActive;
    }

    /**
     * The recorded key is the capitalised accessor name, BuxActive.
     */
    @SerializedName("BuxActive")
    @Override
    public boolean buxActive() {
        return buxActive;
    }

    @SerializedName("RequestKey")
    @Override
    public String requestKey() {
        return requestKey;
    }

    @SerializedName("ResponseKey")
    @Override
    public String responseKey() {
        return responseKey;
    }

    @SerializedName("ReviewAlertAppVersion")
    @Override
    public String reviewAlertAppVersion() {
        return reviewAlertAppVersion;
    }

    /**
     * Returned exactly as stored. No check on format or length is made in this class.
     */
    @SerializedName("Signature")
    @Override
    public String signature() {
        return signature;
    }

    @SerializedName("SmartAdBaseUrl")
    @Override
    public String smartAdBaseUrl() {
        return smartAdBaseUrl;
    }

    /**
     * Plain int taken from the builder. It is not compared with any other value here.
     */
    @SerializedName("SmartAdMajorWebViewVersion")
    @Override
    public int smartAdMajorWebViewVersion() {
        return smartAdMajorWebViewVersion;
    }

    @SerializedName("SmartAdSiteId")
    @Override
    public String smartAdSiteId() {
        return smartAdSiteId;
    }

    @SerializedName("SpecialsAnalyticsTag")
    @Override
    public String specialsAnalyticsTag() {
        return specialsAnalyticsTag;
    }

    @SerializedName("SpecialsBannerUrl")
    @Override
    public String specialsBannerUrl() {
        return specialsBannerUrl;
    }

    @SerializedName("SpecialsOpenxUrl")
    @Override
    public String specialsOpenxUrl() {
        return specialsOpenxUrl;
    }

    @SerializedName("SpecialsUrl")
    @Override
    public String specialsUrl() {
        return specialsUrl;
    }

    /**
     * Returns the stored tag list reference. Like the other list accessors, it may be null or
     * empty depending only on what the builder was given.
     */
    @SerializedName("Tags")
    @Override
    public List<Tag> tags() {
        return tags;
    }

    @SerializedName("WatchAppFeatureActive")
    @Override
    public boolean watchAppFeatureActive() {
        return watchAppFeatureActive;
    }

    @SerializedName("WebsiteLink")
    @Override
    public String websiteLink() {
        return websiteLink;
    }

    @SerializedName("WebsiteNewsLink")
    @Override
    public String websiteNewsLink() {
        return websiteNewsLink;
    }

    @SerializedName("WebsiteSnapshotLink")
    @Override
    public String websiteSnapshotLink() {
        return websiteSnapshotLink;
    }

    /**
     * The recorded key spells TimeOut with a capital O, unlike InstrumentTimeout. Keys are matched
     * by their exact spelling, so this difference matters when producing or reading the JSON.
     */
    @SerializedName("SearchTimeOutSecs")
    @Override
    public int searchTimeOutSecs() {
        return searchTimeOutSecs;
    }

    /**
     * The recorded key uses the mixed-case spelling MDSnG while the accessor uses lower-case
     * mdsng. Renaming the method does not change the key; only the annotation does.
     */
    @SerializedName("MDSnGBaseUrl")
    @Override
    public String mdsngBaseUrl() {
        return mdsngBaseUrl;
    }

    /**
     * The port is a String, so a value such as "443" is stored as text. Callers that need a number
     * must parse it themselves.
     */
    @SerializedName("MDSnGPort")
    @Override
    public String mdsngPort() {
        return mdsngPort;
    }

    @SerializedName("MDSnGPortSsl")
    @Override
    public String mdsngPortSsl() {
        return mdsngPortSsl;
    }

    @SerializedName("LimitsDefaultValidityDays")
    @Override
    public int limitsDefaultValidityDays() {
        return limitsDefaultValidityDays;
    }

    @SerializedName("SocGenIntegrationActive")
    @Override
    public boolean socGenIntegrationActive() {
        return socGenIntegrationActive;
    }

    @SerializedName("SocGenIntegrationDepotActive")
    @Override
    public boolean socGenIntegrationDepotActive() {
        return socGenIntegrationDepotActive;
    }

    @SerializedName("SearchIntegrationActive")
    @Override
    public boolean searchIntegrationActive() {
        return searchIntegrationActive;
    }

    @SerializedName("SuggestSearchIntegrationLinks")
    @Override
    public List<KeyValue> suggestSearchIntegrationLinks() {
        return suggestSearchIntegrationLinks;
    }

    @SerializedName("SearchIntegrationUrl")
    @Override
    public String searchIntegrationUrl() {
        return searchIntegrationUrl;
    }

    /**
     * The recorded key, IsMaintenanceModeEnabled, differs from the accessor name maintenanceMode.
     * Keep this in mind when searching the JSON for this flag.
     */
    @SerializedName("IsMaintenanceModeEnabled")
    @Override
    public boolean maintenanceMode() {
        return maintenanceMode;
    }

    /**
     * Returns the stored list of string IDs. Neither the list nor its entries are checked or
     * deduplicated here.
     */
    @SerializedName("RelevantCMPVendorIDs")
    @Override
    public List<String> relevantCMPVendorIDs() {
        return relevantCMPVendorIDs;
    }

    /**
     * Last accessor in declaration order. It returns the int exactly as supplied, with no unit
     * conversion.
     */
    @SerializedName("FirebaseRemoteConfigCacheDuration")
    @Override
    public int firebaseRemoteConfigCacheDuration() {
        return firebaseRemoteConfigCacheDuration;
    }

    /**
     * Builds a one-line description listing every property in declaration order as name=value,
     * separated by ", ".
     */
    @Override
    public String toString() {
        // String concatenation prints null references as "null" and lists through their own
        // toString. For example, a null locale appears as "locale=null" and a list of 1 and 2
        // appears as "chartListIndices=[1, 2]". Every string property is written out in full,
        // whatever it contains.
        return "JsonDefinition{"
                + "amazonAdsActive=" + amazonAdsActive + ", "
                + "appCoreBaseUrl=" + appCoreBaseUrl + ", "
                + "appStoreUrl=" + appStoreUrl + ", "
                + "appVersion=" + appVersion + ", "
                + "chartImageServiceBaseUrl=" + chartImageServiceBaseUrl + ", "
                + "chartListIndices=" + chartListIndices + ", "
                + "chartServiceBaseUrl=" + chartServiceBaseUrl + ", "
                + "cobaNoProductsUrl=" + cobaNoProductsUrl + ", "
                + "currentDateTimeTicks=" + currentDateTimeTicks + ", "
                + "enableAppUpdatePopup=" + enableAppUpdatePopup + ", "
                + "enableSpecials=" + enableSpecials + ", "
                + "enableWebTracking=" + enableWebTracking + ", "
                + "footerMediumRectangleFormatId=" + footerMediumRectangleFormatId + ", "
                + "instrumentTimeout=" + instrumentTimeout + ", "
                + "instrumentTypes=" + instrumentTypes + ", "
                + "integrationTags=" + integrationTags + ", "
                + "isBrokerageLinkingMobileOptimized=" + isBrokerageLinkingMobileOptimized + ", "
                + "isNullValueForbidden=" + isNullValueForbidden + ", "
                + "lightstreamerBaseUrl=" + lightstreamerBaseUrl + ", "
                + "limitsActive=" + limitsActive + ", "
                + "limitsMaxCount=" + limitsMaxCount + ", "
                + "listTypes=" + listTypes + ", "
                + "locale=" + locale + ", "
                + "mainMenu=" + mainMenu + ", "
                + "nativeHandledUrlPatterns=" + nativeHandledUrlPatterns + ", "
                + "preferredExchangesList=" + preferredExchangesList + ", "
                + "pushChannels=" + pushChannels + ", "
                + "realDepotActive=" + realDepotActive + ", "
                + "realDepotLinkingActive=" + realDepotLinkingActive + ", "
                + "buxActive=" + buxActive + ", "
                + "requestKey=" + requestKey + ", "
                + "responseKey=" + responseKey + ", "
                + "reviewAlertAppVersion=" + reviewAlertAppVersion + ", "
                + "signature=" + signature + ", "
                + "smartAdBaseUrl=" + smartAdBaseUrl + ", "
                + "smartAdMajorWebViewVersion=" + smartAdMajorWebViewVersion + ", "
                + "smartAdSiteId=" + smartAdSiteId + ", "
                + "specialsAnalyticsTag=" + specialsAnalyticsTag + ", "
                + "specialsBannerUrl=" + specialsBannerUrl + ", "
                + "specialsOpenxUrl=" + specialsOpenxUrl + ", "
                + "specialsUrl=" + specialsUrl + ", "
                + "tags=" + tags + ", "
                + "watchAppFeatureActive=" + watchAppFeatureActive + ", "
                + "websiteLink=" + websiteLink + ", "
                + "websiteNewsLink=" + websiteNewsLink + ", "
                + "websiteSnapshotLink=" + websiteSnapshotLink + ", "
                + "searchTimeOutSecs=" + searchTimeOutSecs + ", "
                + "mdsngBaseUrl=" + mdsngBaseUrl + ", "
                + "mdsngPort=" + mdsngPort + ", "
                + "mdsngPortSsl=" + mdsngPortSsl + ", "
                + "limitsDefaultValidityDays=" + limitsDefaultValidityDays + ", "
                + "socGenIntegrationActive=" + socGenIntegrationActive + ", "
                + "socGenIntegrationDepotActive=" + socGenIntegrationDepotActive + ", "
                + "searchIntegrationActive=" + searchIntegrationActive + ", "
                + "suggestSearchIntegrationLinks=" + suggestSearchIntegrationLinks + ", "
                + "searchIntegrationUrl=" + searchIntegrationUrl + ", "
                + "maintenanceMode=" + maintenanceMode + ", "
                + "relevantCMPVendorIDs=" + relevantCMPVendorIDs + ", "
                + "firebaseRemoteConfigCacheDuration=" + firebaseRemoteConfigCacheDuration
                + "}";
    }

    /**
     * Two objects are equal when every property matches. Primitives are compared with ==, and
     * references with equals after a null check.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, so the long field-by-field chain is
        // skipped.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to return false without a
        // NullPointerException. The check is against JsonDefinition, not this class, so any
        // JsonDefinition implementation can compare equal.
        if (o instanceof JsonDefinition) {
            // The other side is read only through its accessors, never its fields. That lets the
            // comparison work with any JsonDefinition whose accessors return matching values.
            JsonDefinition that = (JsonDefinition) o;
            // The && chain stops at the first mismatch. For a nullable property, the ternary
            // treats two nulls as equal and null versus non-null as unequal. For example,
            // this.appStoreUrl == null with that.appStoreUrl() == "x" evaluates that.appStoreUrl()
            // == null, which is false, so the whole result is false. Lists are equal when they
            // hold equal elements in the same order.
            return this.amazonAdsActive == that.amazonAdsActive()
                    && (this.appCoreBaseUrl == null ? that.appCoreBaseUrl() == null : this.appCoreBaseUrl.equals(that.appCoreBaseUrl()))
                    && (this.appStoreUrl == null ? that.appStoreUrl() == null : this.appStoreUrl.equals(that.appStoreUrl()))
                    && (this.appVersion == null ? that.appVersion() == null : this.appVersion.equals(that.appVersion()))
                    && (this.chartImageServiceBaseUrl == null ? that.chartImageServiceBaseUrl() == null : this.chartImageServiceBaseUrl.equals(that.chartImageServiceBaseUrl()))
                    && (this.chartListIndices == null ? that.chartListIndices() == null : this.chartListIndices.equals(that.chartListIndices()))
                    && (this.chartServiceBaseUrl == null ? that.chartServiceBaseUrl() == null : this.chartServiceBaseUrl.equals(that.chartServiceBaseUrl()))
                    && (this.cobaNoProductsUrl == null ? that.cobaNoProductsUrl() == null : this.cobaNoProductsUrl.equals(that.cobaNoProductsUrl()))
                    && this.currentDateTimeTicks == that.currentDateTimeTicks()
                    && this.enableAppUpdatePopup == that.enableAppUpdatePopup()
                    && this.enableSpecials == that.enableSpecials()
                    && this.enableWebTracking == that.enableWebTracking()
                    && (this.footerMediumRectangleFormatId == null ? that.footerMediumRectangleFormatId() == null : this.footerMediumRectangleFormatId.equals(that.footerMediumRectangleFormatId()))
                    && this.instrumentTimeout == that.instrumentTimeout()
                    && (this.instrumentTypes == null ? that.instrumentTypes() == null : this.instrumentTypes.equals(that.instrumentTypes()))
                    && (this.integrationTags == null ? that.integrationTags() == null : this.integrationTags.equals(that.integrationTags()))
                    && this.isBrokerageLinkingMobileOptimized == that.isBrokerageLinkingMobileOptimized()
                    && this.isNullValueForbidden == that.isNullValueForbidden()
                    && (this.lightstreamerBaseUrl == null ? that.lightstreamerBaseUrl() == null : this.lightstreamerBaseUrl.equals(that.lightstreamerBaseUrl()))
                    && this.limitsActive == that.limitsActive()
                    && this.limitsMaxCount == that.limitsMaxCount()
                    && (this.listTypes == null ? that.listTypes() == null : this.listTypes.equals(that.listTypes()))
                    && (this.locale == null ? that.locale() == null : this.locale.equals(that.locale()))
                    && (this.mainMenu == null ? that.mainMenu() == null : this.mainMenu.equals(that.mainMenu()))
                    && (this.nativeHandledUrlPatterns == null ? that.nativeHandledUrlPatterns() == null : this.nativeHandledUrlPatterns.equals(that.nativeHandledUrlPatterns()))
                    && (this.preferredExchangesList == null ? that.preferredExchangesList() == null : this.preferredExchangesList.equals(that.preferredExchangesList()))
                    && (this.pushChannels == null ? that.pushChannels() == null : this.pushChannels.equals(that.pushChannels()))
                    && this.realDepotActive == that.realDepotActive()
                    && this.realDepotLinkingActive == that.realDepotLinkingActive()
                    && this.buxActive == that.buxActive()
                    && (this.requestKey == null ? that.requestKey() == null : this.requestKey.equals(that.requestKey()))
                    && (this.responseKey == null ? that.responseKey() == null : this.responseKey.equals(that.responseKey()))
                    && (this.reviewAlertAppVersion == null ? that.reviewAlertAppVersion() == null : this.reviewAlertAppVersion.equals(that.reviewAlertAppVersion()))
                    && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
                    && (this.smartAdBaseUrl == null ? that.smartAdBaseUrl() == null : this.smartAdBaseUrl.equals(that.smartAdBaseUrl()))
                    && this.smartAdMajorWebViewVersion == that.smartAdMajorWebViewVersion()
                    && (this.smartAdSiteId == null ? that.smartAdSiteId() == null : this.smartAdSiteId.equals(that.smartAdSiteId()))
                    && (this.specialsAnalyticsTag == null ? that.specialsAnalyticsTag() == null : this.specialsAnalyticsTag.equals(that.specialsAnalyticsTag()))
                    && (this.specialsBannerUrl == null ? that.specialsBannerUrl() == null : this.specialsBannerUrl.equals(that.specialsBannerUrl()))
                    && (this.specialsOpenxUrl == null ? that.specialsOpenxUrl() == null : this.specialsOpenxUrl.equals(that.specialsOpenxUrl()))
                    && (this.specialsUrl == null ? that.specialsUrl() == null : this.specialsUrl.equals(that.specialsUrl()))
                    && (this.tags == null ? that.tags() == null : this.tags.equals(that.tags()))
                    && this.watchAppFeatureActive == that.watchAppFeatureActive()
                    && (this.websiteLink == null ? that.websiteLink() == null : this.websiteLink.equals(that.websiteLink()))
                    && (this.websiteNewsLink == null ? that.websiteNewsLink() == null : this.websiteNewsLink.equals(that.websiteNewsLink()))
                    && (this.websiteSnapshotLink == null ? that.websiteSnapshotLink() == null : this.websiteSnapshotLink.equals(that.websiteSnapshotLink()))
                    && this.searchTimeOutSecs == that.searchTimeOutSecs()
                    && (this.mdsngBaseUrl == null ? that.mdsngBaseUrl() == null : this.mdsngBaseUrl.equals(that.mdsngBaseUrl()))
                    && (this.mdsngPort == null ? that.mdsngPort() == null : this.mdsngPort.equals(that.mdsngPort()))
                    && (this.mdsngPortSsl == null ? that.mdsngPortSsl() == null : this.mdsngPortSsl.equals(that.mdsngPortSsl()))
                    && this.limitsDefaultValidityDays == that.limitsDefaultValidityDays()
                    && this.socGenIntegrationActive == that.socGenIntegrationActive()
                    && this.socGenIntegrationDepotActive == that.socGenIntegrationDepotActive()
                    && this.searchIntegrationActive == that.searchIntegrationActive()
                    && (this.suggestSearchIntegrationLinks == null ? that.suggestSearchIntegrationLinks() == null : this.suggestSearchIntegrationLinks.equals(that.suggestSearchIntegrationLinks()))
                    && (this.searchIntegrationUrl == null ? that.searchIntegrationUrl() == null : this.searchIntegrationUrl.equals(that.searchIntegrationUrl()))
                    && this.maintenanceMode == that.maintenanceMode()
                    && (this.relevantCMPVendorIDs == null ? that.relevantCMPVendorIDs() == null : this.relevantCMPVendorIDs.equals(that.relevantCMPVendorIDs()))
                    && this.firebaseRemoteConfigCacheDuration == that.firebaseRemoteConfigCacheDuration();
        }
        // Reached for null or for any object that is not a JsonDefinition.
        return false;
    }

    /**
     * Combines every property that equals compares, so equal objects produce equal hashes. The
     * hash starts at 1; before each property it is multiplied by 1000003, then XORed with that
     * property's hash. Results wrap on int overflow, which is expected and harmless for a hash.
     */
    @Override
    public int hashCode() {
        // The seed of 1 means that even an object whose properties all hash to 0 does not end up
        // with a plain 0 after the first step.
        int hash = 1;
        // Multiplying before each XOR makes the result depend on property order. Two objects that
        // swap values between properties therefore usually hash differently.
        hash *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. For example, 1 * 1000003 = 1000003; XOR 1231 gives 1001100 when the flag is true,
        // and XOR 1237 gives 1001110 when it is false.
        hash ^= amazonAdsActive ? 1231 : 1237;
        hash *= 1000003;
        // A null reference contributes 0, matching equals, which treats two nulls as equal.
        // Non-null strings and lists use their own hashCode, so lists with equal elements in the
        // same order contribute the same value.
        hash ^= (appCoreBaseUrl == null) ? 0 : appCoreBaseUrl.hashCode();
        hash *= 1000003;
        hash ^= (appStoreUrl == null) ? 0 : appStoreUrl.hashCode();
        hash *= 1000003;
        hash ^= (appVersion == null) ? 0 : appVersion.hashCode();
        hash *= 1000003;
        hash ^= (chartImageServiceBaseUrl == null) ? 0 : chartImageServiceBaseUrl.hashCode();
        hash *= 1000003;
        hash ^= (chartListIndices == null) ? 0 : chartListIndices.hashCode();
        hash *= 1000003;
        hash ^= (chartServiceBaseUrl == null) ? 0 : chartServiceBaseUrl.hashCode();
        hash *= 1000003;
        hash ^= (cobaNoProductsUrl == null) ? 0 : cobaNoProductsUrl.hashCode();
        hash *= 1000003;
        // Folds the long into an int as Long.hashCode does, by XORing the high 32 bits into the
        // low 32 bits and keeping the low half. For example, 0x100000002 gives 1 XOR 0x100000002 =
        // 0x100000003, which casts to 3.
        hash ^= (int) ((currentDateTimeTicks >>> 32) ^ currentDateTimeTicks);
        hash *= 1000003;
        hash ^= enableAppUpdatePopup ? 1231 : 1237;
        hash *= 1000003;
        hash ^= enableSpecials ? 1231 : 1237;
        hash *= 1000003;
        hash ^= enableWebTracking ? 1231 : 1237;
        hash *= 1000003;
        hash ^= (footerMediumRectangleFormatId == null) ? 0 : footerMediumRectangleFormatId.hashCode();
        hash *= 1000003;
        // An int property is XORed in directly as its own hash.
        hash ^= instrumentTimeout;
        hash *= 1000003;
        hash ^= (instrumentTypes == null) ? 0 : instrumentTypes.hashCode();
        hash *= 1000003;
        hash ^= (integrationTags == null) ? 0 : integrationTags.hashCode();
        hash *= 1000003;
        hash ^= isBrokerageLinkingMobileOptimized ? 1231 : 1237;
        hash *= 1000003;
        hash ^= isNullValueForbidden ? 1231 : 1237;
        hash *= 1000003;
        hash ^= (lightstreamerBaseUrl == null) ? 0 : lightstreamerBaseUrl.hashCode();
        hash *= 1000003;
        hash ^= limitsActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= limitsMaxCount;
        hash *= 1000003;
        hash ^= (listTypes == null) ? 0 : listTypes.hashCode();
        hash *= 1000003;
        hash ^= (locale == null) ? 0 : locale.hashCode();
        hash *= 1000003;
        hash ^= (mainMenu == null) ? 0 : mainMenu.hashCode();
        hash *= 1000003;
        hash ^= (nativeHandledUrlPatterns == null) ? 0 : nativeHandledUrlPatterns.hashCode();
        hash *= 1000003;
        hash ^= (preferredExchangesList == null) ? 0 : preferredExchangesList.hashCode();
        hash *= 1000003;
        hash ^= (pushChannels == null) ? 0 : pushChannels.hashCode();
        hash *= 1000003;
        hash ^= realDepotActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= realDepotLinkingActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= buxActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= (requestKey == null) ? 0 : requestKey.hashCode();
        hash *= 1000003;
        hash ^= (responseKey == null) ? 0 : responseKey.hashCode();
        hash *= 1000003;
        hash ^= (reviewAlertAppVersion == null) ? 0 : reviewAlertAppVersion.hashCode();
        hash *= 1000003;
        hash ^= (signature == null) ? 0 : signature.hashCode();
        hash *= 1000003;
        hash ^= (smartAdBaseUrl == null) ? 0 : smartAdBaseUrl.hashCode();
        hash *= 1000003;
        hash ^= smartAdMajorWebViewVersion;
        hash *= 1000003;
        hash ^= (smartAdSiteId == null) ? 0 : smartAdSiteId.hashCode();
        hash *= 1000003;
        hash ^= (specialsAnalyticsTag == null) ? 0 : specialsAnalyticsTag.hashCode();
        hash *= 1000003;
        hash ^= (specialsBannerUrl == null) ? 0 : specialsBannerUrl.hashCode();
        hash *= 1000003;
        hash ^= (specialsOpenxUrl == null) ? 0 : specialsOpenxUrl.hashCode();
        hash *= 1000003;
        hash ^= (specialsUrl == null) ? 0 : specialsUrl.hashCode();
        hash *= 1000003;
        hash ^= (tags == null) ? 0 : tags.hashCode();
        hash *= 1000003;
        hash ^= watchAppFeatureActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= (websiteLink == null) ? 0 : websiteLink.hashCode();
        hash *= 1000003;
        hash ^= (websiteNewsLink == null) ? 0 : websiteNewsLink.hashCode();
        hash *= 1000003;
        hash ^= (websiteSnapshotLink == null) ? 0 : websiteSnapshotLink.hashCode();
        hash *= 1000003;
        hash ^= searchTimeOutSecs;
        hash *= 1000003;
        hash ^= (mdsngBaseUrl == null) ? 0 : mdsngBaseUrl.hashCode();
        hash *= 1000003;
        hash ^= (mdsngPort == null) ? 0 : mdsngPort.hashCode();
        hash *= 1000003;
        hash ^= (mdsngPortSsl == null) ? 0 : mdsngPortSsl.hashCode();
        hash *= 1000003;
        hash ^= limitsDefaultValidityDays;
        hash *= 1000003;
        hash ^= socGenIntegrationActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= socGenIntegrationDepotActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= searchIntegrationActive ? 1231 : 1237;
        hash *= 1000003;
        hash ^= (suggestSearchIntegrationLinks == null) ? 0 : suggestSearchIntegrationLinks.hashCode();
        hash *= 1000003;
        hash ^= (searchIntegrationUrl == null) ? 0 : searchIntegrationUrl.hashCode();
        hash *= 1000003;
        hash ^= maintenanceMode ? 1231 : 1237;
        hash *= 1000003;
        hash ^= (relevantCMPVendorIDs == null) ? 0 : relevantCMPVendorIDs.hashCode();
        hash *= 1000003;
        // Last property in declaration order. Adding a property to equals without also adding it
        // here would keep hashes consistent but weaker, whereas adding it here without adding it
        // to equals would break the equal-objects-equal-hashes rule.
        hash ^= firebaseRemoteConfigCacheDuration;
        return hash;
    }

    /**
     * Starts a Builder pre-filled with this object's values, so a caller can change a few
     * properties and build a new instance. This object is left untouched.
     */
    @Override
    public JsonDefinition.Builder toBuilder() {
        // The copy constructor fills every primitive-backed slot, so a build straight after
        // toBuilder passes the missing-property check.
        return new Builder(this);
    }

    /**
     * Mutable collector for JsonDefinition values. Setters store values and return this, so calls
     * can be chained, and build validates the values and creates the immutable object. The builder
     * is not reset by build, so it can be reused or called again to produce further instances
     * sharing the same references.
     */
    static final class Builder extends JsonDefinition.Builder {
        /**
         * Primitive properties are held in wrapper types so that null can mean "never set". build
         * relies on this to list the missing required properties.
         */
        private Boolean amazonAdsActive;
        /**
         * Reference-typed slots also start as null, but build never checks them, so any of them
         * may reach the built object as null.
         */
        private String appCoreBaseUrl;
        private String appStoreUrl;
        private String appVersion;
        private String chartImageServiceBaseUrl;
        private List<Integer> chartListIndices;
        private String chartServiceBaseUrl;
        private String cobaNoProductsUrl;
        /**
         * Boxed Long for the same reason as the Boolean slots: null marks it as unset until
         * currentDateTimeTicks is called.
         */
        private Long currentDateTimeTicks;
        private Boolean enableAppUpdatePopup;
        private Boolean enableSpecials;
        private Boolean enableWebTracking;
        private String footerMediumRectangleFormatId;
        /**
         * Integer slots start as null. The int setter autoboxes its argument, so once set they can
         * never return to null.
         */
        private Integer instrumentTimeout;
        private List<KeyValue> instrumentTypes;
        private List<BannerTag> integrationTags;
        private Boolean isBrokerageLinkingMobileOptimized;
        private Boolean isNullValueForbidden;
        private String lightstreamerBaseUrl;
        private Boolean limitsActive;
        private Integer limitsMaxCount;
        private List<KeyValue> listTypes;
        private String locale;
        private List<MenuSection> mainMenu;
        private List<NativeHandledUrlPattern> nativeHandledUrlPatterns;
        private List<String> preferredExchangesList;
        private List<PushChannel> pushChannels;
        private Boolean realDepotActive;
        private Boolean realDepotLinkingActive;
        private Boolean buxActive;
        private String requestKey;
        private String responseKey;
        private String reviewAlertAppVersion;
        private String signature;
        private String smartAdBaseUrl;
        private Integer smartAdMajorWebViewVersion;
        private String smartAdSiteId;
        private String specialsAnalyticsTag;
        private String specialsBannerUrl;
        private String specialsOpenxUrl;
        private String specialsUrl;
        private List<Tag> tags;
        private Boolean watchAppFeatureActive;
        private String websiteLink;
        private String websiteNewsLink;
        private String websiteSnapshotLink;
        private Integer searchTimeOutSecs;
        private String mdsngBaseUrl;
        private String mdsngPort;
        private String mdsngPortSsl;
        private Integer limitsDefaultValidityDays;
        private Boolean socGenIntegrationActive;
        private Boolean socGenIntegrationDepotActive;
        private Boolean searchIntegrationActive;
        private List<KeyValue> suggestSearchIntegrationLinks;
        private String searchIntegrationUrl;
        private Boolean maintenanceMode;
        private List<String> relevantCMPVendorIDs;
        private Integer firebaseRemoteConfigCacheDuration;

        /**
         * Leaves every slot null. A build call then fails unless each primitive-backed property
         * has been set through its setter first.
         */
        Builder() {
        }

        /**
         * Seeds the builder from an existing instance by reading each accessor. Primitive results
         * are autoboxed into the wrapper slots, and lists and strings are taken as the same
         * references, not copies.
         */
        private Builder(JsonDefinition source) {
            // From here on every primitive slot becomes non-null. That is why a builder made by
            // toBuilder can build without further setter calls.
            this.amazonAdsActive = source.amazonAdsActive();
            this.appCoreBaseUrl = source.appCoreBaseUrl();
            this.appStoreUrl = source.appStoreUrl();
            this.appVersion = source.appVersion();
            this.chartImageServiceBaseUrl = source.chartImageServiceBaseUrl();
            // Takes the source list reference directly. The new builder and the source object
            // therefore share that list until a setter replaces it.
            this.chartListIndices = source.chartListIndices();
            this.chartServiceBaseUrl = source.chartServiceBaseUrl();
            this.cobaNoProductsUrl = source.cobaNoProductsUrl();
            // The long returned by the accessor is boxed into the Long slot, marking the property
            // as set.
            this.currentDateTimeTicks = source.currentDateTimeTicks();
            this.enableAppUpdatePopup = source.enableAppUpdatePopup();
            this.enableSpecials = source.enableSpecials();
            this.enableWebTracking = source.enableWebTracking();
            this.footerMediumRectangleFormatId = source.footerMediumRectangleFormatId();
            this.instrumentTimeout = source.instrumentTimeout();
            this.instrumentTypes = source.instrumentTypes();
            this.integrationTags = source.integrationTags();
            this.isBrokerageLinkingMobileOptimized = source.isBrokerageLinkingMobileOptimized();
            this.isNullValueForbidden = source.isNullValueForbidden();
            this.lightstreamerBaseUrl = source.lightstreamerBaseUrl();
            this.limitsActive = source.limitsActive();
            this.limitsMaxCount = source.limitsMaxCount();
            this.listTypes = source.listTypes();
            this.locale = source.locale();
            this.mainMenu = source.mainMenu();
            this.nativeHandledUrlPatterns = source.nativeHandledUrlPatterns();
            this.preferredExchangesList = source.preferredExchangesList();
            this.pushChannels = source.pushChannels();
            this.realDepotActive = source.realDepotActive();
            this.realDepotLinkingActive = source.realDepotLinkingActive();
            this.buxActive = source.buxActive();
            this.requestKey = source.requestKey();
            this.responseKey = source.responseKey();
            this.reviewAlertAppVersion = source.reviewAlertAppVersion();
            this.signature = source.signature();
            this.smartAdBaseUrl = source.smartAdBaseUrl();
            this.smartAdMajorWebViewVersion = source.smartAdMajorWebViewVersion();
            this.smartAdSiteId = source.smartAdSiteId();
            this.specialsAnalyticsTag = source.specialsAnalyticsTag();
            this.specialsBannerUrl = source.specialsBannerUrl();
            this.specialsOpenxUrl = source.specialsOpenxUrl();
            this.specialsUrl = source.specialsUrl();
            this.tags = source.tags();
            this.watchAppFeatureActive = source.watchAppFeatureActive();
            this.websiteLink = source.websiteLink();
            this.websiteNewsLink = source.websiteNewsLink();
            this.websiteSnapshotLink = source.websiteSnapshotLink();
            this.searchTimeOutSecs = source.searchTimeOutSecs();
            this.mdsngBaseUrl = source.mdsngBaseUrl();
            this.mdsngPort = source.mdsngPort();
            this.mdsngPortSsl = source.mdsngPortSsl();
            this.limitsDefaultValidityDays = source.limitsDefaultValidityDays();
            this.socGenIntegrationActive = source.socGenIntegrationActive();
            this.socGenIntegrationDepotActive = source.socGenIntegrationDepotActive();
            this.searchIntegrationActive = source.searchIntegrationActive();
            this.suggestSearchIntegrationLinks = source.suggestSearchIntegrationLinks();
            this.searchIntegrationUrl = source.searchIntegrationUrl();
            this.maintenanceMode = source.maintenanceMode();
            this.relevantCMPVendorIDs = source.relevantCMPVendorIDs();
            // Last slot copied. Every slot is filled from the source, including the nullable ones,
            // which keep whatever null or value the source held.
            this.firebaseRemoteConfigCacheDuration = source.firebaseRemoteConfigCacheDuration();
        }

        /**
         * Each setter stores its argument and returns this for chaining. Because the parameter is
         * a primitive, the slot is autoboxed and becomes non-null, so this property will pass
         * build's check. Calling the same setter twice keeps only the later value.
         */
        @Override
        public JsonDefinition.Builder amazonAdsActive(boolean amazonAdsActive) {
            this.amazonAdsActive = amazonAdsActive;
            return this;
        }

        /**
         * String setters accept null and store it as given. build does not treat a null string as
         * missing.
         */
        @Override
        public JsonDefinition.Builder appCoreBaseUrl(String appCoreBaseUrl) {
            this.appCoreBaseUrl = appCoreBaseUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder appStoreUrl(String appStoreUrl) {
            this.appStoreUrl = appStoreUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public JsonDefinition.Builder chartImageServiceBaseUrl(String chartImageServiceBaseUrl) {
            this.chartImageServiceBaseUrl = chartImageServiceBaseUrl;
            return this;
        }

        /**
         * Stores the caller's list reference without copying. Later changes the caller makes to
         * that list, where allowed, show up in any object built from this builder.
         */
        @Override
        public JsonDefinition.Builder chartListIndices(List<Integer> chartListIndices) {
            this.chartListIndices = chartListIndices;
            return this;
        }

        @Override
        public JsonDefinition.Builder chartServiceBaseUrl(String chartServiceBaseUrl) {
            this.chartServiceBaseUrl = chartServiceBaseUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder cobaNoProductsUrl(String cobaNoProductsUrl) {
            this.cobaNoProductsUrl = cobaNoProductsUrl;
            return this;
        }

        /**
         * Autoboxes the long into the Long slot. There is no range or sign check, so zero and
         * negative values are accepted.
         */
        @Override
        public JsonDefinition.Builder currentDateTimeTicks(long currentDateTimeTicks) {
            this.currentDateTimeTicks = currentDateTimeTicks;
            return this;
        }

        @Override
        public JsonDefinition.Builder enableAppUpdatePopup(boolean enableAppUpdatePopup) {
            this.enableAppUpdatePopup = enableAppUpdatePopup;
            return this;
        }

        @Override
        public JsonDefinition.Builder enableSpecials(boolean enableSpecials) {
            this.enableSpecials = enableSpecials;
            return this;
        }

        @Override
        public JsonDefinition.Builder enableWebTracking(boolean enableWebTracking) {
            this.enableWebTracking = enableWebTracking;
            return this;
        }

        @Override
        public JsonDefinition.Builder footerMediumRectangleFormatId(String footerMediumRectangleFormatId) {
            this.footerMediumRectangleFormatId = footerMediumRectangleFormatId;
            return this;
        }

        /**
         * The int is boxed and stored unchecked. A timeout of zero or a negative value is accepted
         * as is.
         */
        @Override
        public JsonDefinition.Builder instrumentTimeout(int instrumentTimeout) {
            this.instrumentTimeout = instrumentTimeout;
            return this;
        }

        @Override
        public JsonDefinition.Builder instrumentTypes(List<KeyValue> instrumentTypes) {
            this.instrumentTypes = instrumentTypes;
            return this;
        }

        @Override
        public JsonDefinition.Builder integrationTags(List<BannerTag> integrationTags) {
            this.integrationTags = integrationTags;
            return this;
        }

        @Override
        public JsonDefinition.Builder isBrokerageLinkingMobileOptimized(boolean isBrokerageLinkingMobileOptimized) {
            this.isBrokerageLinkingMobileOptimized = isBrokerageLinkingMobileOptimized;
            return this;
        }

        @Override
        public JsonDefinition.Builder isNullValueForbidden(boolean isNullValueForbidden) {
            this.isNullValueForbidden = isNullValueForbidden;
            return this;
        }

        @Override
        public JsonDefinition.Builder lightstreamerBaseUrl(String lightstreamerBaseUrl) {
            this.lightstreamerBaseUrl = lightstreamerBaseUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder limitsActive(boolean limitsActive) {
            this.limitsActive = limitsActive;
            return this;
        }

        /**
         * Stores the count as given. No bound is applied, matching the accessor, which returns it
         * unchanged.
         */
        @Override
        public JsonDefinition.Builder limitsMaxCount(int limitsMaxCount) {
            this.limitsMaxCount = limitsMaxCount;
            return this;
        }

        @Override
        public JsonDefinition.Builder listTypes(List<KeyValue> listTypes) {
            this.listTypes = listTypes;
            return this;
        }

        @Override
        public JsonDefinition.Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public JsonDefinition.Builder mainMenu(List<MenuSection> mainMenu) {
            this.mainMenu = mainMenu;
            return this;
        }

        @Override
        public JsonDefinition.Builder nativeHandledUrlPatterns(List<NativeHandledUrlPattern> nativeHandledUrlPatterns) {
            this.nativeHandledUrlPatterns = nativeHandledUrlPatterns;
            return this;
        }

        @Override
        public JsonDefinition.Builder preferredExchangesList(List<String> preferredExchangesList) {
            this.preferredExchangesList = preferredExchangesList;
            return this;
        }

        /**
         * Like the other list setters, this accepts null or an empty list. build passes either on
         * unchanged.
         */
        @Override
        public JsonDefinition.Builder pushChannels(List<PushChannel> pushChannels) {
            this.pushChannels = pushChannels;
            return this;
        }

        @Override
        public JsonDefinition.Builder realDepotActive(boolean realDepotActive) {
            this.realDepotActive = realDepotActive;
            return this;
        }

        @Override
        public JsonDefinition.Builder realDepotLinkingActive(boolean realDepotLinkingActive) {
            this.realDepotLinkingActive = realDepotLinkingActive;
            return this;
        }

        /**
         * Setting the flag to false still counts as set: the check in build tests only for null,
         * not for the value.
         */
        @Override
        public JsonDefinition.Builder buxActive(boolean buxActive) {
            this.buxActive = buxActive;
            return this;
        }

        @Override
        public JsonDefinition.Builder requestKey(String requestKey) {
            this.requestKey = requestKey;
            return this;
        }

        @Override
        public JsonDefinition.Builder responseKey(String responseKey) {
            this.responseKey = responseKey;
            return this;
        }

        @Override
        public JsonDefinition.Builder reviewAlertAppVersion(String reviewAlertAppVersion) {
            this.reviewAlertAppVersion = reviewAlertAppVersion;
            return this;
        }

        /**
         * Stored as given. Neither the setter nor build checks this value against the key
         * properties or anything else.
         */
        @Override
        public JsonDefinition.Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        @Override
        public JsonDefinition.Builder smartAdBaseUrl(String smartAdBaseUrl) {
            this.smartAdBaseUrl = smartAdBaseUrl;
            return this;
        }

        /**
         * The int is boxed and stored. build checks only that it was set, not its value.
         */
        @Override
        public JsonDefinition.Builder smartAdMajorWebViewVersion(int smartAdMajorWebViewVersion) {
            this.smartAdMajorWebViewVersion = smartAdMajorWebViewVersion;
            return this;
        }

        @Override
        public JsonDefinition.Builder smartAdSiteId(String smartAdSiteId) {
            this.smartAdSiteId = smartAdSiteId;
            return this;
        }

        @Override
        public JsonDefinition.Builder specialsAnalyticsTag(String specialsAnalyticsTag) {
            this.specialsAnalyticsTag = specialsAnalyticsTag;
            return this;
        }

        @Override
        public JsonDefinition.Builder specialsBannerUrl(String specialsBannerUrl) {
            this.specialsBannerUrl = specialsBannerUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder specialsOpenxUrl(String specialsOpenxUrl) {
            this.specialsOpenxUrl = specialsOpenxUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder specialsUrl(String specialsUrl) {
            this.specialsUrl = specialsUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder tags(List<Tag> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public JsonDefinition.Builder watchAppFeatureActive(boolean watchAppFeatureActive) {
            this.watchAppFeatureActive = watchAppFeatureActive;
            return this;
        }

        @Override
        public JsonDefinition.Builder websiteLink(String websiteLink) {
            this.websiteLink = websiteLink;
            return this;
        }

        @Override
        public JsonDefinition.Builder websiteNewsLink(String websiteNewsLink) {
            this.websiteNewsLink = websiteNewsLink;
            return this;
        }

        @Override
        public JsonDefinition.Builder websiteSnapshotLink(String websiteSnapshotLink) {
            this.websiteSnapshotLink = websiteSnapshotLink;
            return this;
        }

        /**
         * The value is kept as a whole number. No conversion between units happens here, whatever
         * the property name suggests.
         */
        @Override
        public JsonDefinition.Builder searchTimeOutSecs(int searchTimeOutSecs) {
            this.searchTimeOutSecs = searchTimeOutSecs;
            return this;
        }

        @Override
        public JsonDefinition.Builder mdsngBaseUrl(String mdsngBaseUrl) {
            this.mdsngBaseUrl = mdsngBaseUrl;
            return this;
        }

        @Override
        public JsonDefinition.Builder mdsngPort(String mdsngPort) {
            this.mdsngPort = mdsngPort;
            return this;
        }

        /**
         * Stores the port text unchanged. Because it is a String, an empty string or null is also
         * accepted and passed through build.
         */
        @Override
        public JsonDefinition.Builder mdsngPortSsl(String mdsngPortSsl) {
            this.mdsngPortSsl = mdsngPortSsl;
            return this;
        }

        /**
         * Any int is accepted and boxed, including zero or negative counts of days.
         */
        @Override
        public JsonDefinition.Builder limitsDefaultValidityDays(int limitsDefaultValidityDays) {
            this.limitsDefaultValidityDays = limitsDefaultValidityDays;
            return this;
        }

        @Override
        public JsonDefinition.Builder socGenIntegrationActive(boolean socGenIntegrationActive) {
            this.socGenIntegrationActive = socGenIntegrationActive;
            return this;
        }

        @Override
        public JsonDefinition.Builder socGenIntegrationDepotActive(boolean socGenIntegrationDepotActive) {
            this.socGenIntegrationDepotActive = socGenIntegrationDepotActive;
            return this;
        }

        @Override
        public JsonDefinition.Builder searchIntegrationActive(boolean searchIntegrationActive) {
            this.searchIntegrationActive = searchIntegrationActive;
            return this;
        }

        @Override
        public JsonDefinition.Builder suggestSearchIntegrationLinks(List<KeyValue> suggestSearchIntegrationLinks) {
            this.suggestSearchIntegrationLinks = suggestSearchIntegrationLinks;
            return this;
        }

        @Override
        public JsonDefinition.Builder searchIntegrationUrl(String searchIntegrationUrl) {
            this.searchIntegrationUrl = searchIntegrationUrl;
            return this;
        }

        /**
         * Sets the property whose JSON key is IsMaintenanceModeEnabled on the accessor side. The
         * builder uses the accessor name maintenanceMode.
         */
        @Override
        public JsonDefinition.Builder maintenanceMode(boolean maintenanceMode) {
            this.maintenanceMode = maintenanceMode;
            return this;
        }

        @Override
        public JsonDefinition.Builder relevantCMPVendorIDs(List<String> relevantCMPVendorIDs) {
            this.relevantCMPVendorIDs = relevantCMPVendorIDs;
            return this;
        }

        /**
         * Last setter in declaration order. It boxes the int, so this final required property
         * passes build's check once called.
         */
        @Override
        public JsonDefinition.Builder firebaseRemoteConfigCacheDuration(int firebaseRemoteConfigCacheDuration) {
            this.firebaseRemoteConfigCacheDuration = firebaseRemoteConfigCacheDuration;
            return this;
        }

        /**
         * Validates that every primitive-backed property was set, then constructs the object.
         * Reference properties are never checked, so they may be null in the result.
         */
        @Override
        public JsonDefinition build() {
            // Names of unset properties are appended here, each with a leading space. An empty
            // string at the end therefore means nothing is missing.
            String missing = "";
            // Each check tests the wrapper slot for null, meaning its setter was never called and
            // the builder was not seeded by toBuilder. Checking every such property before
            // throwing lets one error report all gaps at once, instead of failing on the first.
            if (this.amazonAdsActive == null) {
                missing += " amazonAdsActive";
            }
            if (this.currentDateTimeTicks == null) {
                missing += " currentDateTimeTicks";
            }
            if (this.enableAppUpdatePopup == null) {
                missing += " enableAppUpdatePopup";
            }
            if (this.enableSpecials == null) {
                missing += " enableSpecials";
            }
            if (this.enableWebTracking == null) {
                missing += " enableWebTracking";
            }
            if (this.instrumentTimeout == null) {
                missing += " instrumentTimeout";
            }
            if (this.isBrokerageLinkingMobileOptimized == null) {
                missing += " isBrokerageLinkingMobileOptimized";
            }
            if (this.isNullValueForbidden == null) {
                missing += " isNullValueForbidden";
            }
            if (this.limitsActive == null) {
                missing += " limitsActive";
            }
            if (this.limitsMaxCount == null) {
                missing += " limitsMaxCount";
            }
            if (this.realDepotActive == null) {
                missing += " realDepotActive";
            }
            if (this.realDepotLinkingActive == null) {
                missing += " realDepotLinkingActive";
            }
            if (this.buxActive == null) {
                missing += " buxActive";
            }
            if (this.smartAdMajorWebViewVersion == null) {
                missing += " smartAdMajorWebViewVersion";
            }
            if (this.watchAppFeatureActive == null) {
                missing += " watchAppFeatureActive";
            }
            if (this.searchTimeOutSecs == null) {
                missing += " searchTimeOutSecs";
            }
            if (this.limitsDefaultValidityDays == null) {
                missing += " limitsDefaultValidityDays";
            }
            if (this.socGenIntegrationActive == null) {
                missing += " socGenIntegrationActive";
            }
            if (this.socGenIntegrationDepotActive == null) {
                missing += " socGenIntegrationDepotActive";
            }
            if (this.searchIntegrationActive == null) {
                missing += " searchIntegrationActive";
            }
            if (this.maintenanceMode == null) {
                missing += " maintenanceMode";
            }
            if (this.firebaseRemoteConfigCacheDuration == null) {
                missing += " firebaseRemoteConfigCacheDuration";
            }
            // Only primitive-backed properties can put text into missing. Nulls in string or list
            // slots never stop the build.
            if (!missing.isEmpty()) {
                // Example: if only limitsMaxCount and maintenanceMode were never set, the message
                // reads "Missing required properties: limitsMaxCount maintenanceMode". The leading
                // space on each appended name supplies the separator after the colon.
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes all slots in the constructor's parameter order. Boolean, Long and Integer
            // slots are unboxed here, which would throw a NullPointerException for an unset slot;
            // the checks above prevent that. List and string references are handed over as is, so
            // the new object shares them with this builder.
            return new AutoValue_JsonDefinition(
                    this.amazonAdsActive,
                    this.appCoreBaseUrl,
                    this.appStoreUrl,
                    this.appVersion,
                    this.chartImageServiceBaseUrl,
                    this.chartListIndices,
                    this.chartServiceBaseUrl,
                    this.cobaNoProductsUrl,
                    this.currentDateTimeTicks,
                    this.enableAppUpdatePopup,
                    this.enableSpecials,
                    this.enableWebTracking,
                    this.footerMediumRectangleFormatId,
                    this.instrumentTimeout,
                    this.instrumentTypes,
                    this.integrationTags,
                    this.isBrokerageLinkingMobileOptimized,
                    this.isNullValueForbidden,
                    this.lightstreamerBaseUrl,
                    this.limitsActive,
                    this.limitsMaxCount,
                    this.listTypes,
                    this.locale,
                    this.mainMenu,
                    this.nativeHandledUrlPatterns,
                    this.preferredExchangesList,
                    this.pushChannels,
                    this.realDepotActive,
                    this.realDepotLinkingActive,
                    this.buxActive,
                    this.requestKey,
                    this.responseKey,
                    this.reviewAlertAppVersion,
                    this.signature,
                    this.smartAdBaseUrl,
                    this.smartAdMajorWebViewVersion,
                    this.smartAdSiteId,
                    this.specialsAnalyticsTag,
                    this.specialsBannerUrl,
                    this.specialsOpenxUrl,
                    this.specialsUrl,
                    this.tags,
                    this.watchAppFeatureActive,
                    this.websiteLink,
                    this.websiteNewsLink,
                    this.websiteSnapshotLink,
                    this.searchTimeOutSecs,
                    this.mdsngBaseUrl,
                    this.mdsngPort,
                    this.mdsngPortSsl,
                    this.limitsDefaultValidityDays,
                    this.socGenIntegrationActive,
                    this.socGenIntegrationDepotActive,
                    this.searchIntegrationActive,
                    this.suggestSearchIntegrationLinks,
                    this.searchIntegrationUrl,
                    this.maintenanceMode,
                    this.relevantCMPVendorIDs,
                    this.firebaseRemoteConfigCacheDuration);
        }
    }

}
