/*
 * Lists the ad format types. Each constant's @SerializedName gives the exact JSON string Gson
 * reads and writes. The declaration order sets how SmartAdFormat.compareTo ranks the types.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

public enum SmartAdFormatType {
    @SerializedName("ContentAd")
    CONTENT_AD,
    @SerializedName("Footer")
    FOOTER,
    @SerializedName("FooterMediumRect")
    FOOTER_MEDIUM_RECT,
    @SerializedName("Interstitial")
    INTERSTITIAL,
    @SerializedName("PostRoll")
    POST_ROLL,
    @SerializedName("PreRoll")
    PRE_ROLL,
    @SerializedName("Prestitial")
    PRESTITIAL,
    @SerializedName("Rectangle")
    RECTANGLE,
    @SerializedName("Reminder")
    REMINDER,
    @SerializedName("Richmedia")
    RICHMEDIA,
    @SerializedName("SuperBanner")
    SUPER_BANNER;
}
