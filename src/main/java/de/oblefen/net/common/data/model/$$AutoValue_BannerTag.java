/*
 * Holds one banner's settings as an immutable value. The constructor stores the twenty-four
 * values, and each accessor returns its stored value unchanged. equals and hashCode are built from
 * the same twenty-four values in the same order, so equal objects always hash alike. A mutable
 * Builder collects values through chained setters, or starts from an existing banner through
 * toBuilder, and build checks that each primitive property was set before it creates the concrete
 * AutoValue_BannerTag.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Abstract only because the concrete AutoValue_BannerTag subclass extends it; every accessor,
 * equals, hashCode and toString is fully implemented here, so the subclass adds nothing that these
 * methods depend on.
 */
abstract class $$AutoValue_BannerTag extends BannerTag {

    /**
     * Reference fields such as this one accept null. equals, hashCode and toString all treat null
     * as a value in its own right rather than failing on it.
     */
    private final String analyticsTag;
    private final String arivalIdsForInstruments;
    /**
     * The primitive fields can never be null; the Builder makes sure a value was given for each of
     * them before construction.
     */
    private final int dealerLinkPlatform;
    private final int dealerLinkType;
    private final String displayForInstrumentIds;
    /**
     * A nested banner of the same type, so equals, hashCode and toString recurse into it, and a
     * chain of fallbacks is walked to its end.
     */
    private final BannerTag fallbackBanner;
    private final String imageUrl;
    private final String imageUrl2;
    private final boolean isDefaultBanner;
    private final String ivwTag;
    private final boolean openExternal;
    private final String openxTag;
    private final int sectionNumber;
    private final String targetUrl;
    private final String title;
    /**
     * Lists and dates are kept as the very references passed in, so a later change made to them
     * through another reference shows up in this object and in its hash code.
     */
    private final List<String> titles;
    private final List<Integer> whiteListInstrumentIds;
    private final String rgbColor;
    private final String hexColor;
    private final Date validDate;
    private final Date cancelDate;
    private final int id;
    private final int dismissCounter;
    private final String infoText;

    /**
     * Assigns each argument to its field as passed, with no null checks and no copying. Argument
     * order must match the order the Builder's build call passes them in, since several
     * neighbouring parameters share the type String or int.
     */
    $$AutoValue_BannerTag(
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
        this.analyticsTag = analyticsTag;
        this.arivalIdsForInstruments = arivalIdsForInstruments;
        this.dealerLinkPlatform = dealerLinkPlatform;
        this.dealerLinkType = dealerLinkType;
        this.displayForInstrumentIds = displayForInstrumentIds;
        this.fallbackBanner = fallbackBanner;
        this.imageUrl = imageUrl;
        this.imageUrl2 = imageUrl2;
        this.isDefaultBanner = isDefaultBanner;
        this.ivwTag = ivwTag;
        this.openExternal = openExternal;
        this.openxTag = openxTag;
        this.sectionNumber = sectionNumber;
        this.targetUrl = targetUrl;
        this.title = title;
        this.titles = titles;
        this.whiteListInstrumentIds = whiteListInstrumentIds;
        this.rgbColor = rgbColor;
        this.hexColor = hexColor;
        this.validDate = validDate;
        this.cancelDate = cancelDate;
        this.id = id;
        this.dismissCounter = dismissCounter;
        this.infoText = infoText;
    }

    /**
     * The SerializedName annotation records the JSON property name for this value, here the
     * capitalized form AnalyticsTag; the other accessors follow the same pattern.
     */
    @SerializedName("AnalyticsTag")
    @Override public String analyticsTag() {
        return analyticsTag;
    }

    @SerializedName("ArivalIdsForInstruments")
    @Override public String arivalIdsForInstruments() {
        return arivalIdsForInstruments;
    }

    @SerializedName("DealerLinkPlatform")
    @Override public int dealerLinkPlatform() {
        return dealerLinkPlatform;
    }

    @SerializedName("DealerLinkType")
    @Override public int dealerLinkType() {
        return dealerLinkType;
    }

    @SerializedName("DisplayForInstrumentIds")
    @Override public String displayForInstrumentIds() {
        return displayForInstrumentIds;
    }

    /**
     * Returns the nested banner, which may be null when none was set.
     */
    @SerializedName("FallbackBanner")
    @Override public BannerTag fallbackBanner() {
        return fallbackBanner;
    }

    @SerializedName("ImageUrl")
    @Override public String imageUrl() {
        return imageUrl;
    }

    @SerializedName("ImageUrl2")
    @Override public String imageUrl2() {
        return imageUrl2;
    }

    @SerializedName("IsDefaultBanner")
    @Override public boolean isDefaultBanner() {
        return isDefaultBanner;
    }

    @SerializedName("IvwTag")
    @Override public String ivwTag() {
        return ivwTag;
    }

    @SerializedName("OpenExternal")
    @Override public boolean openExternal() {
        return openExternal;
    }

    @SerializedName("OpenXTag")
    @Override public String openxTag() {
        return openxTag;
    }

    @SerializedName("SectionNumber")
    @Override public int sectionNumber() {
        return sectionNumber;
    }

    @SerializedName("TargetUrl")
    @Override public String targetUrl() {
        return targetUrl;
    }

    @SerializedName("Title")
    @Override public String title() {
        return title;
    }

    @SerializedName("Titles")
    @Override public List<String> titles() {
        return titles;
    }

    /**
     * The JSON name here uses the upper-case spelling WhiteListInstrumentIDs, unlike the Java name
     * whiteListInstrumentIds.
     */
    @SerializedName("WhiteListInstrumentIDs")
    @Override public List<Integer> whiteListInstrumentIds() {
        return whiteListInstrumentIds;
    }

    @SerializedName("RgbColor")
    @Override public String rgbColor() {
        return rgbColor;
    }

    @SerializedName("HexColor")
    @Override public String hexColor() {
        return hexColor;
    }

    @SerializedName("ValidDate")
    @Override public Date validDate() {
        return validDate;
    }

    @SerializedName("CancelDate")
    @Override public Date cancelDate() {
        return cancelDate;
    }

    @SerializedName("Id")
    @Override public int id() {
        return id;
    }

    @SerializedName("DismissCounter")
    @Override public int dismissCounter() {
        return dismissCounter;
    }

    @SerializedName("InfoText")
    @Override public String infoText() {
        return infoText;
    }

    /**
     * Lists every property in declaration order as name=value. Null prints as null, lists and
     * dates use their own toString, and a fallback banner appears as its own nested BannerTag{...}
     * text.
     */
    @Override public String toString() {
        return "BannerTag{"
            + "analyticsTag=" + analyticsTag + ", "
            + "arivalIdsForInstruments=" + arivalIdsForInstruments + ", "
            + "dealerLinkPlatform=" + dealerLinkPlatform + ", "
            + "dealerLinkType=" + dealerLinkType + ", "
            + "displayForInstrumentIds=" + displayForInstrumentIds + ", "
            + "fallbackBanner=" + fallbackBanner + ", "
            + "imageUrl=" + imageUrl + ", "
            + "imageUrl2=" + imageUrl2 + ", "
            + "isDefaultBanner=" + isDefaultBanner + ", "
            + "ivwTag=" + ivwTag + ", "
            + "openExternal=" + openExternal + ", "
            + "openxTag=" + openxTag + ", "
            + "sectionNumber=" + sectionNumber + ", "
            + "targetUrl=" + targetUrl + ", "
            + "title=" + title + ", "
            + "titles=" + titles + ", "
            + "whiteListInstrumentIds=" + whiteListInstrumentIds + ", "
            + "rgbColor=" + rgbColor + ", "
            + "hexColor=" + hexColor + ", "
            + "validDate=" + validDate + ", "
            + "cancelDate=" + cancelDate + ", "
            + "id=" + id + ", "
            + "dismissCounter=" + dismissCounter + ", "
            + "infoText=" + infoText
            + "}";
    }

    /**
     * Two banners are equal when all twenty-four properties match. A reference to the same object
     * short-circuits to true before any field is compared.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BannerTag qualifies, not just this class. The other side is read through its
        // accessors, so a different BannerTag implementation with the same values compares equal.
        if (o instanceof BannerTag) {
            BannerTag that = (BannerTag) o;
            // Each reference field is compared null-safely: two nulls match, null against non-null
            // does not, and otherwise the field's own equals decides, which compares list contents
            // element by element and dates by their instant. Primitives use ==. The && chain stops
            // at the first mismatch.
            return ((this.analyticsTag == null) ? (that.analyticsTag() == null) : this.analyticsTag.equals(that.analyticsTag()))
                && ((this.arivalIdsForInstruments == null) ? (that.arivalIdsForInstruments() == null) : this.arivalIdsForInstruments.equals(that.arivalIdsForInstruments()))
                && (this.dealerLinkPlatform == that.dealerLinkPlatform())
                && (this.dealerLinkType == that.dealerLinkType())
                && ((this.displayForInstrumentIds == null) ? (that.displayForInstrumentIds() == null) : this.displayForInstrumentIds.equals(that.displayForInstrumentIds()))
                && ((this.fallbackBanner == null) ? (that.fallbackBanner() == null) : this.fallbackBanner.equals(that.fallbackBanner()))
                && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
                && ((this.imageUrl2 == null) ? (that.imageUrl2() == null) : this.imageUrl2.equals(that.imageUrl2()))
                && (this.isDefaultBanner == that.isDefaultBanner())
                && ((this.ivwTag == null) ? (that.ivwTag() == null) : this.ivwTag.equals(that.ivwTag()))
                && (this.openExternal == that.openExternal())
                && ((this.openxTag == null) ? (that.openxTag() == null) : this.openxTag.equals(that.openxTag()))
                && (this.sectionNumber == that.sectionNumber())
                && ((this.targetUrl == null) ? (that.targetUrl() == null) : this.targetUrl.equals(that.targetUrl()))
                && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                && ((this.titles == null) ? (that.titles() == null) : this.titles.equals(that.titles()))
                && ((this.whiteListInstrumentIds == null) ? (that.whiteListInstrumentIds() == null) : this.whiteListInstrumentIds.equals(that.whiteListInstrumentIds()))
                && ((this.rgbColor == null) ? (that.rgbColor() == null) : this.rgbColor.equals(that.rgbColor()))
                && ((this.hexColor == null) ? (that.hexColor() == null) : this.hexColor.equals(that.hexColor()))
                && ((this.validDate == null) ? (that.validDate() == null) : this.validDate.equals(that.validDate()))
                && ((this.cancelDate == null) ? (that.cancelDate() == null) : this.cancelDate.equals(that.cancelDate()))
                && (this.id == that.id())
                && (this.dismissCounter == that.dismissCounter())
                && ((this.infoText == null) ? (that.infoText() == null) : this.infoText.equals(that.infoText()));
        }
        // Reached for null or for any object that is not a BannerTag.
        return false;
    }

    /**
     * Folds each property into h$ by multiplying by 1000003 and then XOR-ing in the property's
     * hash, in the same order as equals. A null contributes 0 and an int contributes its own
     * value. Overflow wraps silently as usual for int arithmetic.
     */
    @Override public int hashCode() {
        int h$ = 1;
        // Because the multiply comes before each XOR, the same values in a different field order
        // give a different result, so swapping two String fields changes the hash.
        h$ *= 1000003;
        h$ ^= (analyticsTag == null) ? 0 : analyticsTag.hashCode();
        h$ *= 1000003;
        h$ ^= (arivalIdsForInstruments == null) ? 0 : arivalIdsForInstruments.hashCode();
        h$ *= 1000003;
        h$ ^= dealerLinkPlatform;
        h$ *= 1000003;
        h$ ^= dealerLinkType;
        h$ *= 1000003;
        h$ ^= (displayForInstrumentIds == null) ? 0 : displayForInstrumentIds.hashCode();
        h$ *= 1000003;
        h$ ^= (fallbackBanner == null) ? 0 : fallbackBanner.hashCode();
        h$ *= 1000003;
        h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (imageUrl2 == null) ? 0 : imageUrl2.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false are the values Boolean.hashCode uses, so a boolean
        // field adds the same hash as its boxed form would.
        h$ ^= (isDefaultBanner) ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (ivwTag == null) ? 0 : ivwTag.hashCode();
        h$ *= 1000003;
        h$ ^= (openExternal) ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (openxTag == null) ? 0 : openxTag.hashCode();
        h$ *= 1000003;
        h$ ^= sectionNumber;
        h$ *= 1000003;
        h$ ^= (targetUrl == null) ? 0 : targetUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        // List.hashCode depends on the elements, so changing a list held here after the object has
        // gone into a hash set or map key makes it hard to find again.
        h$ ^= (titles == null) ? 0 : titles.hashCode();
        h$ *= 1000003;
        h$ ^= (whiteListInstrumentIds == null) ? 0 : whiteListInstrumentIds.hashCode();
        h$ *= 1000003;
        h$ ^= (rgbColor == null) ? 0 : rgbColor.hashCode();
        h$ *= 1000003;
        h$ ^= (hexColor == null) ? 0 : hexColor.hashCode();
        h$ *= 1000003;
        h$ ^= (validDate == null) ? 0 : validDate.hashCode();
        h$ *= 1000003;
        h$ ^= (cancelDate == null) ? 0 : cancelDate.hashCode();
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= dismissCounter;
        h$ *= 1000003;
        h$ ^= (infoText == null) ? 0 : infoText.hashCode();
        return h$;
    }

    /**
     * Starts a new Builder holding all of this banner's current values, so one or two setters
     * followed by build give a modified copy while this object stays unchanged.
     */
    @Override public BannerTag.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable and not thread-safe; each setter overwrites one field and returns the same builder,
     * so calls can be chained and a later call for the same property wins.
     */
    static final class Builder extends BannerTag.Builder {
        private String analyticsTag;
        private String arivalIdsForInstruments;
        /**
         * Primitive properties are held as boxed wrappers so that null can mean "not set yet";
         * build relies on this to detect missing required values.
         */
        private Integer dealerLinkPlatform;
        private Integer dealerLinkType;
        private String displayForInstrumentIds;
        private BannerTag fallbackBanner;
        private String imageUrl;
        private String imageUrl2;
        private Boolean isDefaultBanner;
        private String ivwTag;
        private Boolean openExternal;
        private String openxTag;
        private Integer sectionNumber;
        private String targetUrl;
        private String title;
        private List<String> titles;
        private List<Integer> whiteListInstrumentIds;
        private String rgbColor;
        private String hexColor;
        private Date validDate;
        private Date cancelDate;
        private Integer id;
        private Integer dismissCounter;
        private String infoText;
        /**
         * A fresh builder starts with every field null, so all seven primitive properties must be
         * set before build succeeds.
         */
        Builder() {
        }
        /**
         * Copies every property from the source through its accessors. The primitives are
         * autoboxed to non-null wrappers, so a builder made this way can be built at once without
         * any setter.
         */
        private Builder(BannerTag source) {
            this.analyticsTag = source.analyticsTag();
            this.arivalIdsForInstruments = source.arivalIdsForInstruments();
            this.dealerLinkPlatform = source.dealerLinkPlatform();
            this.dealerLinkType = source.dealerLinkType();
            this.displayForInstrumentIds = source.displayForInstrumentIds();
            this.fallbackBanner = source.fallbackBanner();
            this.imageUrl = source.imageUrl();
            this.imageUrl2 = source.imageUrl2();
            this.isDefaultBanner = source.isDefaultBanner();
            this.ivwTag = source.ivwTag();
            this.openExternal = source.openExternal();
            this.openxTag = source.openxTag();
            this.sectionNumber = source.sectionNumber();
            this.targetUrl = source.targetUrl();
            this.title = source.title();
            this.titles = source.titles();
            this.whiteListInstrumentIds = source.whiteListInstrumentIds();
            this.rgbColor = source.rgbColor();
            this.hexColor = source.hexColor();
            this.validDate = source.validDate();
            this.cancelDate = source.cancelDate();
            this.id = source.id();
            this.dismissCounter = source.dismissCounter();
            this.infoText = source.infoText();
        }
        /**
         * Setters store their argument unchanged; passing null to a reference setter is allowed
         * and yields a null property.
         */
        @Override
        public BannerTag.Builder analyticsTag(String analyticsTag) {
            this.analyticsTag = analyticsTag;
            return this;
        }
        @Override
        public BannerTag.Builder arivalIdsForInstruments(String arivalIdsForInstruments) {
            this.arivalIdsForInstruments = arivalIdsForInstruments;
            return this;
        }
        @Override
        public BannerTag.Builder dealerLinkPlatform(int dealerLinkPlatform) {
            this.dealerLinkPlatform = dealerLinkPlatform;
            return this;
        }
        @Override
        public BannerTag.Builder dealerLinkType(int dealerLinkType) {
            this.dealerLinkType = dealerLinkType;
            return this;
        }
        @Override
        public BannerTag.Builder displayForInstrumentIds(String displayForInstrumentIds) {
            this.displayForInstrumentIds = displayForInstrumentIds;
            return this;
        }
        @Override
        public BannerTag.Builder fallbackBanner(BannerTag fallbackBanner) {
            this.fallbackBanner = fallbackBanner;
            return this;
        }
        @Override
        public BannerTag.Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        @Override
        public BannerTag.Builder imageUrl2(String imageUrl2) {
            this.imageUrl2 = imageUrl2;
            return this;
        }
        @Override
        public BannerTag.Builder isDefaultBanner(boolean isDefaultBanner) {
            this.isDefaultBanner = isDefaultBanner;
            return this;
        }
        @Override
        public BannerTag.Builder ivwTag(String ivwTag) {
            this.ivwTag = ivwTag;
            return this;
        }
        @Override
        public BannerTag.Builder openExternal(boolean openExternal) {
            this.openExternal = openExternal;
            return this;
        }
        @Override
        public BannerTag.Builder openxTag(String openxTag) {
            this.openxTag = openxTag;
            return this;
        }
        @Override
        public BannerTag.Builder sectionNumber(int sectionNumber) {
            this.sectionNumber = sectionNumber;
            return this;
        }
        @Override
        public BannerTag.Builder targetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }
        @Override
        public BannerTag.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public BannerTag.Builder titles(List<String> titles) {
            this.titles = titles;
            return this;
        }
        @Override
        public BannerTag.Builder whiteListInstrumentIds(List<Integer> whiteListInstrumentIds) {
            this.whiteListInstrumentIds = whiteListInstrumentIds;
            return this;
        }
        @Override
        public BannerTag.Builder rgbColor(String rgbColor) {
            this.rgbColor = rgbColor;
            return this;
        }
        @Override
        public BannerTag.Builder hexColor(String hexColor) {
            this.hexColor = hexColor;
            return this;
        }
        @Override
        public BannerTag.Builder validDate(Date validDate) {
            this.validDate = validDate;
            return this;
        }
        @Override
        public BannerTag.Builder cancelDate(Date cancelDate) {
            this.cancelDate = cancelDate;
            return this;
        }
        @Override
        public BannerTag.Builder id(int id) {
            this.id = id;
            return this;
        }
        @Override
        public BannerTag.Builder dismissCounter(int dismissCounter) {
            this.dismissCounter = dismissCounter;
            return this;
        }
        @Override
        public BannerTag.Builder infoText(String infoText) {
            this.infoText = infoText;
            return this;
        }
        /**
         * Can be called more than once; each call creates a new banner from the builder's current
         * fields, and later setter calls do not affect banners built earlier.
         */
        @Override
        public BannerTag build() {
            // Collects the names of unset required properties, each prefixed by a space. For
            // example, if only id and dismissCounter were never set, the message becomes "Missing
            // required properties: id dismissCounter".
            String missing = "";
            // Only the seven boxed primitives are checked; every String, list, date and fallback
            // field may stay null.
            if (dealerLinkPlatform == null) {
                missing += " dealerLinkPlatform";
            }
            if (dealerLinkType == null) {
                missing += " dealerLinkType";
            }
            if (isDefaultBanner == null) {
                missing += " isDefaultBanner";
            }
            if (openExternal == null) {
                missing += " openExternal";
            }
            if (sectionNumber == null) {
                missing += " sectionNumber";
            }
            if (id == null) {
                missing += " id";
            }
            if (dismissCounter == null) {
                missing += " dismissCounter";
            }
            // Fails before construction, so no half-filled banner is ever returned; nothing in the
            // builder changes, and setting the listed properties and calling build again works.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The wrappers are unboxed on the way into the int and boolean parameters, which is
            // safe here only because the checks above ruled out null.
            return new AutoValue_BannerTag(
                this.analyticsTag,
                this.arivalIdsForInstruments,
                this.dealerLinkPlatform,
                this.dealerLinkType,
                this.displayForInstrumentIds,
                this.fallbackBanner,
                this.imageUrl,
                this.imageUrl2,
                this.isDefaultBanner,
                this.ivwTag,
                this.openExternal,
                this.openxTag,
                this.sectionNumber,
                this.targetUrl,
                this.title,
                this.titles,
                this.whiteListInstrumentIds,
                this.rgbColor,
                this.hexColor,
                this.validDate,
                this.cancelDate,
                this.id,
                this.dismissCounter,
                this.infoText);
        }
    }

}
