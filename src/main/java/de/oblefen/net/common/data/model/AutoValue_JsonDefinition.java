/*
 * Converts a large configuration object, made of flags, strings, numbers and lists of nested
 * values, to and from an Android Parcel. writeToParcel writes every accessor in constructor order.
 * CREATOR.createFromParcel reads the same sequence back and feeds it to the package-private
 * constructor, which forwards it to the superclass. Booleans become 1 or 0. Strings carry a
 * leading null flag. ints and the long are written bare. Lists use Parcel's writeList and
 * readArrayList with the element class's loader. Because the stream has no field names, position
 * alone matches each value, so any field change must be made identically in both methods.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_JsonDefinition extends $AutoValue_JsonDefinition {

  /**
   * Android reads this public static CREATOR by name when it rebuilds the object. newArray only
   * supplies an empty typed array.
   */
  public static final Parcelable.Creator<AutoValue_JsonDefinition> CREATOR = new Parcelable.Creator<AutoValue_JsonDefinition>() {
    @Override
    public AutoValue_JsonDefinition createFromParcel(Parcel in) {
      // Each argument consumes the next bytes, in left-to-right order. Example: the stream opens
      // with the amazonAdsActive int (1 gives true), then the null flag for appCoreBaseUrl. If
      // that flag is 0, a string follows; if it is 1, the next int is already the flag for
      // appStoreUrl.
      return new AutoValue_JsonDefinition(
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (List<Integer>) in.readArrayList(Integer.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          (List<KeyValue>) in.readArrayList(KeyValue.class.getClassLoader()),
          (List<BannerTag>) in.readArrayList(BannerTag.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt(),
          (List<KeyValue>) in.readArrayList(KeyValue.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          (List<MenuSection>) in.readArrayList(MenuSection.class.getClassLoader()),
          (List<NativeHandledUrlPattern>) in.readArrayList(NativeHandledUrlPattern.class.getClassLoader()),
          (List<String>) in.readArrayList(String.class.getClassLoader()),
          (List<PushChannel>) in.readArrayList(PushChannel.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (List<Tag>) in.readArrayList(Tag.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          (List<KeyValue>) in.readArrayList(KeyValue.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          (List<String>) in.readArrayList(String.class.getClassLoader()),
          in.readInt());
    }

    @Override
    public AutoValue_JsonDefinition[] newArray(int size) {
      return new AutoValue_JsonDefinition[size];
    }
  };

  AutoValue_JsonDefinition(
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
    // All values go on to the superclass in declared order. Its accessors are what writeToParcel
    // reads.
    super(amazonAdsActive, appCoreBaseUrl, appStoreUrl, appVersion, chartImageServiceBaseUrl, chartListIndices, chartServiceBaseUrl, cobaNoProductsUrl, currentDateTimeTicks, enableAppUpdatePopup, enableSpecials, enableWebTracking, footerMediumRectangleFormatId, instrumentTimeout, instrumentTypes, integrationTags, isBrokerageLinkingMobileOptimized, isNullValueForbidden, lightstreamerBaseUrl, limitsActive, limitsMaxCount, listTypes, locale, mainMenu, nativeHandledUrlPatterns, preferredExchangesList, pushChannels, realDepotActive, realDepotLinkingActive, buxActive, requestKey, responseKey, reviewAlertAppVersion, signature, smartAdBaseUrl, smartAdMajorWebViewVersion, smartAdSiteId, specialsAnalyticsTag, specialsBannerUrl, specialsOpenxUrl, specialsUrl, tags, watchAppFeatureActive, websiteLink, websiteNewsLink, websiteSnapshotLink, searchTimeOutSecs, mdsngBaseUrl, mdsngPort, mdsngPortSsl, limitsDefaultValidityDays, socGenIntegrationActive, socGenIntegrationDepotActive, searchIntegrationActive, suggestSearchIntegrationLinks, searchIntegrationUrl, maintenanceMode, relevantCMPVendorIDs, firebaseRemoteConfigCacheDuration);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // true is written as 1 and false as 0. The reader's test for 1 restores the boolean.
    dest.writeInt(amazonAdsActive() ? 1 : 0);
    // For a nullable string, 1 alone means null, and 0 is followed by the string. The reader takes
    // any value except 0 as null.
    if (appCoreBaseUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(appCoreBaseUrl());
    }
    if (appStoreUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(appStoreUrl());
    }
    if (appVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(appVersion());
    }
    if (chartImageServiceBaseUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(chartImageServiceBaseUrl());
    }
    // writeList stores the size and each element. A null list is written as -1 and read back as
    // null. On read, Integer's class loader rebuilds the elements, and the cast to List<Integer>
    // is unchecked.
    dest.writeList(chartListIndices());
    if (chartServiceBaseUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(chartServiceBaseUrl());
    }
    if (cobaNoProductsUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(cobaNoProductsUrl());
    }
    // This long is written with writeLong, so the reader must use readLong at the same position.
    // Reading an int there would misalign every later field.
    dest.writeLong(currentDateTimeTicks());
    dest.writeInt(enableAppUpdatePopup() ? 1 : 0);
    dest.writeInt(enableSpecials() ? 1 : 0);
    dest.writeInt(enableWebTracking() ? 1 : 0);
    if (footerMediumRectangleFormatId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(footerMediumRectangleFormatId());
    }
    dest.writeInt(instrumentTimeout());
    // Both lists hold custom element types. They are read back with the KeyValue and BannerTag
    // class loaders, so those element classes must be ones Parcel can write and rebuild.
    dest.writeList(instrumentTypes());
    dest.writeList(integrationTags());
    dest.writeInt(isBrokerageLinkingMobileOptimized() ? 1 : 0);
    dest.writeInt(isNullValueForbidden() ? 1 : 0);
    if (lightstreamerBaseUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lightstreamerBaseUrl());
    }
    dest.writeInt(limitsActive() ? 1 : 0);
    dest.writeInt(limitsMaxCount());
    dest.writeList(listTypes());
    if (locale() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(locale());
    }
    // These four lists are written back to back, and the reader has four readArrayList calls in
    // the same order. Their element loaders are MenuSection, NativeHandledUrlPattern, String and
    // PushChannel.
    dest.writeList(mainMenu());
    dest.writeList(nativeHandledUrlPatterns());
    dest.writeList(preferredExchangesList());
    dest.writeList(pushChannels());
    dest.writeInt(realDepotActive() ? 1 : 0);
    dest.writeInt(realDepotLinkingActive() ? 1 : 0);
    dest.writeInt(buxActive() ? 1 : 0);
    // requestKey, responseKey and signature are plain flagged strings, like the others. Nothing is
    // transformed before writing.
    if (requestKey() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requestKey());
    }
    if (responseKey() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(responseKey());
    }
    if (reviewAlertAppVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(reviewAlertAppVersion());
    }
    if (signature() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(signature());
    }
    if (smartAdBaseUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(smartAdBaseUrl());
    }
    // smartAdMajorWebViewVersion is a bare int between the flagged smartAdBaseUrl and
    // smartAdSiteId strings. Dropping it would make the reader take a string flag as this number.
    dest.writeInt(smartAdMajorWebViewVersion());
    if (smartAdSiteId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(smartAdSiteId());
    }
    if (specialsAnalyticsTag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsAnalyticsTag());
    }
    if (specialsBannerUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsBannerUrl());
    }
    if (specialsOpenxUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsOpenxUrl());
    }
    if (specialsUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(specialsUrl());
    }
    // The tags list is read back with Tag's class loader. A null list stays null.
    dest.writeList(tags());
    dest.writeInt(watchAppFeatureActive() ? 1 : 0);
    if (websiteLink() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(websiteLink());
    }
    if (websiteNewsLink() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(websiteNewsLink());
    }
    if (websiteSnapshotLink() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(websiteSnapshotLink());
    }
    // searchTimeOutSecs is written without a flag. A missing value can't be expressed here, so the
    // reader always gets an int.
    dest.writeInt(searchTimeOutSecs());
    if (mdsngBaseUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mdsngBaseUrl());
    }
    if (mdsngPort() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mdsngPort());
    }
    if (mdsngPortSsl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mdsngPortSsl());
    }
    // limitsDefaultValidityDays is a plain int, followed by three booleans written as 1 or 0.
    dest.writeInt(limitsDefaultValidityDays());
    dest.writeInt(socGenIntegrationActive() ? 1 : 0);
    dest.writeInt(socGenIntegrationDepotActive() ? 1 : 0);
    dest.writeInt(searchIntegrationActive() ? 1 : 0);
    dest.writeList(suggestSearchIntegrationLinks());
    if (searchIntegrationUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(searchIntegrationUrl());
    }
    // maintenanceMode is written as 1 or 0. relevantCMPVendorIDs follows as a String list.
    dest.writeInt(maintenanceMode() ? 1 : 0);
    dest.writeList(relevantCMPVendorIDs());
    // This is the final field. It matches the closing readInt in createFromParcel, so new fields
    // must be appended on both sides at the same position.
    dest.writeInt(firebaseRemoteConfigCacheDuration());
  }

  @Override
  public int describeContents() {
    // The stream carries no file descriptors, so this returns 0.
    return 0;
  }
}
