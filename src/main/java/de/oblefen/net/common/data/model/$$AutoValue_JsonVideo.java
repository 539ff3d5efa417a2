/*
 * Holds one video record as an immutable value with fourteen properties, each returned by an
 * accessor that carries its JSON key name. Instances come from the nested Builder: callers chain
 * setters and then call build(), which checks that the two primitive properties were set and hands
 * every value to the AutoValue_JsonVideo constructor in declaration order. equals and hashCode
 * cover every property, so two records with matching values are interchangeable in sets and as map
 * keys.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_JsonVideo extends JsonVideo {

    private final Date date;
    private final String title;
    private final String topic;
    private final String isin;
    /**
     * Primitive int, so a record always has a video number; the Builder makes sure the caller
     * supplied one.
     */
    private final int videoNr;
    private final String videoUrl;
    private final String imageUrl;
    private final String fileName;
    private final String signature;
    private final String locale;
    /**
     * Primitive boolean, which the Builder also requires, since a missing value cannot be told
     * apart from false once stored.
     */
    private final boolean isNullValueForbidden;
    private final String requestKey;
    private final String responseKey;
    private final String adId;

    /**
     * Stores each argument as given, with no null checks and no copying, so the Date object passed
     * in is shared with the caller and later changes to it show up in date().
     */
    $$AutoValue_JsonVideo(
            Date date,
            String title,
            String topic,
            String isin,
            int videoNr,
            String videoUrl,
            String imageUrl,
            String fileName,
            String signature,
            String locale,
            boolean isNullValueForbidden,
            String requestKey,
            String responseKey,
            String adId) {
        this.date = date;
        this.title = title;
        this.topic = topic;
        this.isin = isin;
        this.videoNr = videoNr;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.signature = signature;
        this.locale = locale;
        this.isNullValueForbidden = isNullValueForbidden;
        this.requestKey = requestKey;
        this.responseKey = responseKey;
        this.adId = adId;
    }

    /**
     * Each accessor is tagged with the capitalized key used in the JSON text, for example "AdId"
     * or "ISIN", which differs from the lower-case Java names.
     */
    @SerializedName("AdId")
    @Override
    public String adId() {
        return adId;
    }

    @SerializedName("Date")
    @Override
    public Date date() {
        return date;
    }

    @SerializedName("FileName")
    @Override
    public String fileName() {
        return fileName;
    }

    @SerializedName("ImageURL")
    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @SerializedName("IsNullValueForbidden")
    @Override
    public boolean isNullValueForbidden() {
        return isNullValueForbidden;
    }

    @SerializedName("ISIN")
    @Override
    public String isin() {
        return isin;
    }

    @SerializedName("Locale")
    @Override
    public String locale() {
        return locale;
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

    @SerializedName("Signature")
    @Override
    public String signature() {
        return signature;
    }

    @SerializedName("Title")
    @Override
    public String title() {
        return title;
    }

    /**
     * Lists every property in declaration order, nulls printed as "null", so the output can be
     * long but shows the whole record.
     */
    @Override
    public String toString() {
        return "JsonVideo{"
                + "date=" + date + ", "
                + "title=" + title + ", "
                + "topic=" + topic + ", "
                + "isin=" + isin + ", "
                + "videoNr=" + videoNr + ", "
                + "videoUrl=" + videoUrl + ", "
                + "imageUrl=" + imageUrl + ", "
                + "fileName=" + fileName + ", "
                + "signature=" + signature + ", "
                + "locale=" + locale + ", "
                + "isNullValueForbidden=" + isNullValueForbidden + ", "
                + "requestKey=" + requestKey + ", "
                + "responseKey=" + responseKey + ", "
                + "adId=" + adId
                + "}";
    }

    @SerializedName("Topic")
    @Override
    public String topic() {
        return topic;
    }

    @SerializedName("VideoNr")
    @Override
    public int videoNr() {
        return videoNr;
    }

    @SerializedName("VideoURL")
    @Override
    public String videoUrl() {
        return videoUrl;
    }

    /**
     * Compares this record with any JsonVideo, reading the other side through its accessors rather
     * than its fields, so subclasses with the same values count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // Same-instance check returns early without comparing fields.
        if (o == this) {
            return true;
        }
        if (o instanceof JsonVideo) {
            JsonVideo that = (JsonVideo) o;
            // Each reference field is compared null-safely: two nulls match, a null on only one
            // side fails, otherwise equals decides; videoNr and isNullValueForbidden compare with
            // ==. The chain stops at the first mismatch.
            return ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.topic == null) ? (that.topic() == null) : this.topic.equals(that.topic()))
                    && ((this.isin == null) ? (that.isin() == null) : this.isin.equals(that.isin()))
                    && (this.videoNr == that.videoNr())
                    && ((this.videoUrl == null) ? (that.videoUrl() == null) : this.videoUrl.equals(that.videoUrl()))
                    && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
                    && ((this.fileName == null) ? (that.fileName() == null) : this.fileName.equals(that.fileName()))
                    && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
                    && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
                    && (this.isNullValueForbidden == that.isNullValueForbidden())
                    && ((this.requestKey == null) ? (that.requestKey() == null) : this.requestKey.equals(that.requestKey()))
                    && ((this.responseKey == null) ? (that.responseKey() == null) : this.responseKey.equals(that.responseKey()))
                    && ((this.adId == null) ? (that.adId() == null) : this.adId.equals(that.adId()));
        }
        // Anything that is not a JsonVideo, including null, is unequal.
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash.
     * Int overflow simply wraps, and because each step multiplies first, swapping values between
     * two fields changes the result.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null date adds 0, so after this step h$ is still 1000003 when date is null.
        h$ ^= (date == null) ? 0 : date.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (topic == null) ? 0 : topic.hashCode();
        h$ *= 1000003;
        h$ ^= (isin == null) ? 0 : isin.hashCode();
        h$ *= 1000003;
        // The int itself serves as its hash.
        h$ ^= videoNr;
        h$ *= 1000003;
        h$ ^= (videoUrl == null) ? 0 : videoUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (fileName == null) ? 0 : fileName.hashCode();
        h$ *= 1000003;
        h$ ^= (signature == null) ? 0 : signature.hashCode();
        h$ *= 1000003;
        h$ ^= (locale == null) ? 0 : locale.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false are the same values Boolean.hashCode uses, so the
        // result matches hashing a boxed Boolean.
        h$ ^= isNullValueForbidden ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (requestKey == null) ? 0 : requestKey.hashCode();
        h$ *= 1000003;
        h$ ^= (responseKey == null) ? 0 : responseKey.hashCode();
        h$ *= 1000003;
        h$ ^= (adId == null) ? 0 : adId.hashCode();
        return h$;
    }

    /**
     * Collects values through chained setters, each of which returns the builder itself. build()
     * does not reset anything, so calling it twice yields two equal records.
     */
    static final class Builder extends JsonVideo.Builder {
        private Date date;
        private String title;
        private String topic;
        private String isin;
        /**
         * Boxed so that null means the caller never set it, which build() checks.
         */
        private Integer videoNr;
        private String videoUrl;
        private String imageUrl;
        private String fileName;
        private String signature;
        private String locale;
        /**
         * Boxed for the same reason as videoNr.
         */
        private Boolean isNullValueForbidden;
        private String requestKey;
        private String responseKey;
        private String adId;
        Builder() {
        }
        @Override
        public JsonVideo.Builder date(Date date) {
            this.date = date;
            return this;
        }
        @Override
        public JsonVideo.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public JsonVideo.Builder topic(String topic) {
            this.topic = topic;
            return this;
        }
        @Override
        public JsonVideo.Builder isin(String isin) {
            this.isin = isin;
            return this;
        }
        @Override
        public JsonVideo.Builder videoNr(int videoNr) {
            this.videoNr = videoNr;
            return this;
        }
        @Override
        public JsonVideo.Builder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }
        @Override
        public JsonVideo.Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        @Override
        public JsonVideo.Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
        @Override
        public JsonVideo.Builder signature(String signature) {
            this.signature = signature;
            return this;
        }
        @Override
        public JsonVideo.Builder locale(String locale) {
            this.locale = locale;
            return this;
        }
        @Override
        public JsonVideo.Builder isNullValueForbidden(boolean isNullValueForbidden) {
            this.isNullValueForbidden = isNullValueForbidden;
            return this;
        }
        @Override
        public JsonVideo.Builder requestKey(String requestKey) {
            this.requestKey = requestKey;
            return this;
        }
        @Override
        public JsonVideo.Builder responseKey(String responseKey) {
            this.responseKey = responseKey;
            return this;
        }
        @Override
        public JsonVideo.Builder adId(String adId) {
            this.adId = adId;
            return this;
        }
        /**
         * Only videoNr and isNullValueForbidden are required; every reference property may stay
         * null.
         */
        @Override
        public JsonVideo build() {
            // Names of unset required properties collect here, each with a leading space; with
            // neither set the message becomes "Missing required properties: videoNr
            // isNullValueForbidden".
            String missing = "";
            if (this.videoNr == null) {
                missing += " videoNr";
            }
            if (this.isNullValueForbidden == null) {
                missing += " isNullValueForbidden";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing videoNr and isNullValueForbidden happens only after the null checks above,
            // so it cannot throw NullPointerException here.
            return new AutoValue_JsonVideo(
                    this.date,
                    this.title,
                    this.topic,
                    this.isin,
                    this.videoNr,
                    this.videoUrl,
                    this.imageUrl,
                    this.fileName,
                    this.signature,
                    this.locale,
                    this.isNullValueForbidden,
                    this.requestKey,
                    this.responseKey,
                    this.adId);
        }
    }

}
