/*
 * Immutable AutoValue value object for one tag block: four ad-unit and page strings, a section, an
 * IvwTag string, a content ad URL and three lists of BannerTag, SmartAdFormat and BannerSpecial
 * items. Instances come from builder() or from the Gson adapter returned by typeAdapter(), and are
 * changed only by copying through toBuilder(). clone() rebuilds an instance through a fresh
 * builder and clones each list element. compareTo() walks the fields in a fixed order until one
 * differs.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class Tag implements Parcelable, Cloneable, Comparable<Tag> {

    @SerializedName("AdUnitID1")
    public abstract String adUnitId1();

    @SerializedName("AdUnitID2")
    public abstract String adUnitId2();

    @SerializedName("BannerTags")
    public abstract List<BannerTag> bannerTags();

    @SerializedName("Section")
    public abstract String section();

    @SerializedName("IvwTag")
    public abstract String ivwTag();

    @SerializedName("Specials")
    public abstract List<BannerSpecial> specials();

    @SerializedName("SmartAdPageId")
    public abstract String smartAdPageId();

    @SerializedName("SmartAdFormats")
    public abstract List<SmartAdFormat> smartAdFormats();

    @SerializedName("ContentAdUrl")
    public abstract String contentAdUrl();

    /**
     * Returns a builder prefilled with this instance's values; since the object has no setters,
     * this is how a changed copy is made.
     */
    public abstract Builder toBuilder();

    /**
     * Every setter returns the builder for chaining, and build() produces the immutable Tag.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder adUnitId1(String smartAdUnit1);

        public abstract Builder adUnitId2(String smartAdUnit2);

        public abstract Builder bannerTags(List<BannerTag> bannerTags);

        public abstract Builder section(String section);

        public abstract Builder ivwTag(String ivwTag);

        public abstract Builder specials(List<BannerSpecial> specials);

        public abstract Builder smartAdPageId(String smartAdPageId);

        public abstract Builder smartAdFormats(List<SmartAdFormat> smartAdFormats);

        public abstract Builder contentAdUrl(String contentAdUrl);

        public abstract Tag build();

    }

    @Override
    public Tag clone() throws CloneNotSupportedException {
        // The plain string fields are passed straight across; strings are immutable, so sharing
        // them with the original needs no copy.
        Builder builder = builder()
                                .section(section())
                                .ivwTag(ivwTag())
                                .adUnitId1(adUnitId1())
                                .adUnitId2(adUnitId2())
                                .smartAdPageId(smartAdPageId())
                                .contentAdUrl(contentAdUrl());

        // Each list is handled only when present; a null list is skipped rather than iterated and
        // is never passed to the builder.
        if (bannerTags() != null) {
            final List<BannerTag> nonObservableTags = new ArrayList<>();
            for (BannerTag bannerTag : bannerTags()) {
                // The copy's list is a new ArrayList filled with the results of each element's own
                // clone(), not the original list object.
                nonObservableTags.add(bannerTag.clone());
            }
            builder = builder.bannerTags(nonObservableTags);
        }
        if (smartAdFormats() != null) {
            final List<SmartAdFormat> observableFormats = new ArrayList<>();
            for (SmartAdFormat smartAdFormat : smartAdFormats()) {
                observableFormats.add(smartAdFormat.clone());
            }
            builder = builder.smartAdFormats(observableFormats);
        }
        if (specials() != null) {
            final List<BannerSpecial> nonObservableSpecials = new ArrayList<>();
            for (BannerSpecial bannerSpecial : specials()) {
                nonObservableSpecials.add(bannerSpecial.clone());
            }
            builder = builder.specials(nonObservableSpecials);
        }

        return builder.build();
    }

    /**
     * A null argument makes this tag sort after it, because the method returns 1.
     */
    @Override
    public int compareTo(Tag another) {
        // null check
        if (another == null)
            return 1;

        // Plain values and each list type are compared with comparators obtained from
        // AnalysisDetailView; a separate list comparator is created for each element class.
        AnalysisDetailView.ValueComparator valueComparator = AnalysisDetailView.valueComparator();
        AnalysisDetailView.ListComparator listBannerTagsComparator = AnalysisDetailView.listComparator(BannerTag.class);
        AnalysisDetailView.ListComparator listSmartAdFormatComparator = AnalysisDetailView.listComparator(SmartAdFormat.class);
        AnalysisDetailView.ListComparator listBannerSpecialComparator = AnalysisDetailView.listComparator(BannerSpecial.class);

        // field comparison
        int result = valueComparator.compare(section(), another.section());
        // The first nonzero result decides the order. For example, two tags with the same section
        // whose ivwTag comparison gives -1 return -1 without looking at the ad unit ids or the
        // lists, so reordering these steps changes the sort order.
        if (result == 0)
            result = valueComparator.compare(ivwTag(), another.ivwTag());
        if (result == 0)
            result = valueComparator.compare(adUnitId1(), another.adUnitId1());
        if (result == 0)
            result = valueComparator.compare(adUnitId2(), another.adUnitId2());
        if (result == 0)
            result = listBannerTagsComparator.compare(bannerTags(), another.bannerTags());
        if (result == 0)
            result = valueComparator.compare(smartAdPageId(), another.smartAdPageId());
        if (result == 0)
            result = listSmartAdFormatComparator.compare(smartAdFormats(), another.smartAdFormats());
        if (result == 0)
            result = valueComparator.compare(contentAdUrl(), another.contentAdUrl());
        if (result == 0)
            result = listBannerSpecialComparator.compare(specials(), another.specials());

        // This is 0 only when all nine compared fields come out equal under their comparators.
        return result;
    }

    /**
     * Unlike the other models in this package, no property is preset here.
     */
    public static Builder builder() {
        return new $$AutoValue_Tag.Builder();
    }

    /**
     * nullSafe() makes a JSON null read as a null Tag and a null Tag write as JSON null, so the
     * wrapped adapter never handles null itself.
     */
    public static TypeAdapter<Tag> typeAdapter(Gson gson) {
        return new $AutoValue_Tag.GsonTypeAdapter(gson).nullSafe();
    }
}
