/*
 * Models a banner entry read from JSON. Each accessor is bound to a JSON key by @SerializedName,
 * and AutoValue supplies the immutable class through $$AutoValue_BannerTag. Tags come either from
 * Gson through typeAdapter or from builder(), which presets every primitive property, while
 * clone() and toBuilder() start from an existing tag. compareTo walks the fields in a fixed order
 * until one differs. It recurses into fallbackBanner, a nested tag of the same type, so a chain of
 * fallbacks is compared link by link.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class BannerTag implements Parcelable, Cloneable, Comparable<BannerTag> {

    /**
     * Holds another tag of this type. When all earlier fields tie, compareTo compares the two
     * fallbacks recursively, so the chain is followed until a link differs or ends.
     */
    @SerializedName("FallbackBanner")
    @Nullable
    public abstract BannerTag fallbackBanner();

    @SerializedName("Title")
    @Nullable
    public abstract String title();

    @SerializedName("SectionNumber")
    public abstract int sectionNumber();

    @SerializedName("DealerLinkPlatform")
    public abstract int dealerLinkPlatform();

    @SerializedName("DealerLinkType")
    public abstract int dealerLinkType();

    @SerializedName("Id")
    public abstract int id();

    @SerializedName("ImageUrl")
    @Nullable
    public abstract String imageUrl();

    @SerializedName("ImageUrl2")
    @Nullable
    public abstract String imageUrl2();

    @SerializedName("IsDefaultBanner")
    public abstract boolean isDefaultBanner();

    @SerializedName("OpenExternal")
    public abstract boolean openExternal();

    @SerializedName("TargetUrl")
    @Nullable
    public abstract String targetUrl();

    @SerializedName("DisplayForInstrumentIds")
    @Nullable
    public abstract String displayForInstrumentIds();

    @SerializedName("ArivalIdsForInstruments")
    @Nullable
    public abstract String arivalIdsForInstruments();

    @SerializedName("Titles")
    @Nullable
    public abstract List<String> titles();

    @SerializedName("WhiteListInstrumentIDs")
    @Nullable
    public abstract List<Integer> whiteListInstrumentIds();

    @SerializedName("IvwTag")
    @Nullable
    public abstract String ivwTag();

    @SerializedName("OpenXTag")
    @Nullable
    public abstract String openxTag();

    @SerializedName("RgbColor")
    @Nullable
    public abstract String rgbColor();

    @SerializedName("HexColor")
    @Nullable
    public abstract String hexColor();

    @SerializedName("ValidDate")
    @Nullable
    public abstract Date validDate();

    @SerializedName("CancelDate")
    @Nullable
    public abstract Date cancelDate();

    @SerializedName("AnalyticsTag")
    @Nullable
    public abstract String analyticsTag();

    @SerializedName("DismissCounter")
    public abstract int dismissCounter();

    @SerializedName("InfoText")
    @Nullable
    public abstract String infoText();

    public abstract Builder toBuilder();

    /**
     * Presets all seven primitive properties, so build() succeeds when a caller sets only nullable
     * fields; AutoValue's build() otherwise throws IllegalStateException for an unset primitive.
     * The ints start at Integer.MIN_VALUE and the booleans at false. For example, a tag built
     * without an id reads id() == Integer.MIN_VALUE, and in compareTo it sorts before a tag with
     * id 5 when all earlier fields tie.
     */
    public static Builder builder() {
        return new $$AutoValue_BannerTag.Builder()
                .dealerLinkPlatform(Integer.MIN_VALUE)
                .dealerLinkType(Integer.MIN_VALUE)
                .isDefaultBanner(false)
                .openExternal(false)
                .sectionNumber(Integer.MIN_VALUE)
                .dismissCounter(Integer.MIN_VALUE)
                .id(Integer.MIN_VALUE);
    }

    @Override
    public BannerTag clone() throws CloneNotSupportedException {
        // Rebuilds the tag through builder() and sets every one of its 24 properties, so each
        // preset is overwritten and the copy equals the original. fallbackBanner, the two lists
        // and the two Dates are passed on as the same references, so the copy shares them with the
        // original. No call here declares CloneNotSupportedException, so this body never raises
        // it.
        return builder()
                .title(title())
                .sectionNumber(sectionNumber())
                .targetUrl(targetUrl())
                .openExternal(openExternal())
                .isDefaultBanner(isDefaultBanner())
                .displayForInstrumentIds(displayForInstrumentIds())
                .arivalIdsForInstruments(arivalIdsForInstruments())
                .ivwTag(ivwTag())
                .fallbackBanner(fallbackBanner())
                .imageUrl(imageUrl())
                .imageUrl2(imageUrl2())
                .titles(titles())
                .whiteListInstrumentIds(whiteListInstrumentIds())
                .openxTag(openxTag())
                .dealerLinkPlatform(dealerLinkPlatform())
                .dealerLinkType(dealerLinkType())
                .analyticsTag(analyticsTag())
                .rgbColor(rgbColor())
                .hexColor(hexColor())
                .validDate(validDate())
                .cancelDate(cancelDate())
                .id(id())
                .dismissCounter(dismissCounter())
                .infoText(infoText())
                .build();
    }

    /**
     * Wraps the AutoValue Gson adapter in nullSafe(), so a JSON null reads as a null BannerTag and
     * a null tag is written as JSON null.
     */
    public static TypeAdapter<BannerTag> typeAdapter(Gson gson) {
        return new $AutoValue_BannerTag.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * Each step runs only while result is still 0, so the first field that differs decides the
     * sign. A null argument returns 1, which places null before any tag. titles,
     * whiteListInstrumentIds and infoText are never read, so tags that differ only in those return
     * 0 even though they are not equal.
     */
    @Override
    public int compareTo(BannerTag otherBannerTag) {
        if (otherBannerTag == null)
            return 1;

        int result;

        // String and boolean comparisons, including how nulls rank, are handed to
        // AnalysisDetailView's comparators; the int fields use Integer.compare directly.
        AnalysisDetailView.StringComparator strCmp = AnalysisDetailView.stringComparator();
        AnalysisDetailView.BooleanComparator boolCmp = AnalysisDetailView.booleanComparator();

        String title = title();
        result = strCmp.compare(title, otherBannerTag.title());
        // Only the sign of the int comparisons is used: sectionNumber 3 against 5 gives a
        // negative value, so this tag sorts first.
        if (result == 0)
            result = Integer.compare(sectionNumber(), otherBannerTag.sectionNumber());

        if (result == 0)
            result = strCmp.compare(imageUrl(), otherBannerTag.imageUrl());

        if (result == 0)
            result = strCmp.compare(imageUrl2(), otherBannerTag.imageUrl2());

        if (result == 0)
            result = strCmp.compare(targetUrl(), otherBannerTag.targetUrl());

        if (result == 0)
            result = boolCmp.compare(openExternal(), otherBannerTag.openExternal());

        if (result == 0)
            result = boolCmp.compare(isDefaultBanner(), otherBannerTag.isDefaultBanner());

        if (result == 0)
            result = strCmp.compare(displayForInstrumentIds(), otherBannerTag.displayForInstrumentIds());

        if (result == 0)
            result = strCmp.compare(arivalIdsForInstruments(), otherBannerTag.arivalIdsForInstruments());

        if (result == 0)
            result = strCmp.compare(ivwTag(), otherBannerTag.ivwTag());

        if (result == 0)
            result = strCmp.compare(openxTag(), otherBannerTag.openxTag());

        if (result == 0)
            result = Integer.compare(dealerLinkPlatform(), otherBannerTag.dealerLinkPlatform());

        if (result == 0)
            result = Integer.compare(dealerLinkType(), otherBannerTag.dealerLinkType());

        // A tag with a fallback recurses into it, and that nested call returns 1 when the other
        // tag has no fallback. A tag without one gets -1 when only the other tag has a fallback.
        // Example: if A has fallback F and B has none, with all else equal, F.compareTo(null)
        // returns 1, so A sorts after B. When neither tag has a fallback, result stays 0.
        BannerTag fallbackBanner = fallbackBanner();
        if (fallbackBanner != null && result == 0)
            result = fallbackBanner.compareTo(otherBannerTag.fallbackBanner());
        else if (otherBannerTag.fallbackBanner() != null && result == 0)
            result = -1;

        if (result == 0)
            result = strCmp.compare(analyticsTag(), otherBannerTag.analyticsTag());

        if (result == 0)
            result = strCmp.compare(rgbColor(), otherBannerTag.rgbColor());

        if (result == 0)
            result = strCmp.compare(hexColor(), otherBannerTag.hexColor());

        if (result == 0)
            result = Integer.compare(id(), otherBannerTag.id());

        if (result == 0)
            result = Integer.compare(dismissCounter(), otherBannerTag.dismissCounter());

        // Dates come last; a missing date sorts before a present one.
        Date validDate = validDate();
        Date otherValidDate = otherBannerTag.validDate();
        // When both dates are present, Date.compareTo decides the order, so an earlier valid date
        // gives a negative result.
        if (result == 0 && validDate != null)
            result = otherValidDate == null ? 1 : validDate.compareTo(otherValidDate);
        else if (result == 0 && otherValidDate != null)
            result = -1;

        // Runs only if validDate also tied, so cancelDate is the final tie-break; a 0 here means
        // every compared field matched.
        Date cancelDate = cancelDate();
        Date otherCancelDate = otherBannerTag.cancelDate();
        if (result == 0 && cancelDate != null)
            result = otherCancelDate == null ? 1 : cancelDate.compareTo(otherCancelDate);
        else if (result == 0 && otherCancelDate != null)
            result = -1;

        return result;
    }

    /**
     * Setters mirror the accessors one to one and return the builder for chaining. A later call
     * overwrites an earlier one, which clone() relies on to replace the presets from builder().
     */
    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder fallbackBanner(@Nullable BannerTag value);

        public abstract Builder title(@Nullable String value);

        public abstract Builder sectionNumber(int value);

        public abstract Builder dealerLinkPlatform(int value);

        public abstract Builder dealerLinkType(int value);

        public abstract Builder id(int value);

        public abstract Builder imageUrl(@Nullable String value);

        public abstract Builder imageUrl2(@Nullable String value);

        public abstract Builder isDefaultBanner(boolean value);

        public abstract Builder openExternal(boolean value);

        public abstract Builder targetUrl(@Nullable String value);

        public abstract Builder displayForInstrumentIds(@Nullable String value);

        public abstract Builder arivalIdsForInstruments(@Nullable String value);

        public abstract Builder titles(@Nullable List<String> value);

        public abstract Builder whiteListInstrumentIds(@Nullable List<Integer> value);

        public abstract Builder ivwTag(@Nullable String value);

        public abstract Builder openxTag(@Nullable String value);

        public abstract Builder rgbColor(@Nullable String value);

        public abstract Builder hexColor(@Nullable String value);

        public abstract Builder validDate(@Nullable Date value);

        public abstract Builder cancelDate(@Nullable Date value);

        public abstract Builder analyticsTag(@Nullable String value);

        public abstract Builder dismissCounter(int value);

        public abstract Builder infoText(@Nullable String value);

        public abstract BannerTag build();
    }
}
