/*
 * Holds an immutable record of six optional strings, each returned by an accessor tagged with its
 * JSON key name. Instances come from the nested Builder, either fresh or through toBuilder(),
 * which preloads the current values so one field can be changed without touching the original.
 * equals and hashCode use all six fields, so equal values mean equal records.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_KeyValue extends KeyValue {

    private final String extra;
    private final String extra2;
    private final String extraValue;
    private final String ident;
    private final String key;
    /**
     * All six properties are plain references that may be null; nothing here requires any of them.
     */
    private final String value;

    /**
     * Stores the arguments unchanged, with no null checks.
     */
    $$AutoValue_KeyValue(
            String extra,
            String extra2,
            String extraValue,
            String ident,
            String key,
            String value) {
        this.extra = extra;
        this.extra2 = extra2;
        this.extraValue = extraValue;
        this.ident = ident;
        this.key = key;
        this.value = value;
    }

    /**
     * The JSON keys are capitalized forms of the Java names, for example "ExtraValue" for
     * extraValue.
     */
    @SerializedName("Extra")
    @Override
    public String extra() {
        return extra;
    }

    @SerializedName("Extra2")
    @Override
    public String extra2() {
        return extra2;
    }

    @SerializedName("ExtraValue")
    @Override
    public String extraValue() {
        return extraValue;
    }

    @SerializedName("Ident")
    @Override
    public String ident() {
        return ident;
    }

    @SerializedName("Key")
    @Override
    public String key() {
        return key;
    }

    @SerializedName("Value")
    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "KeyValue{"
                + "extra=" + extra + ", "
                + "extra2=" + extra2 + ", "
                + "extraValue=" + extraValue + ", "
                + "ident=" + ident + ", "
                + "key=" + key + ", "
                + "value=" + value
                + "}";
    }

    /**
     * Accepts any KeyValue and reads its values through the accessors; each field compares
     * null-safely, two nulls counting as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KeyValue) {
            KeyValue that = (KeyValue) o;
            return ((this.extra == null) ? (that.extra() == null) : this.extra.equals(that.extra()))
                    && ((this.extra2 == null) ? (that.extra2() == null) : this.extra2.equals(that.extra2()))
                    && ((this.extraValue == null) ? (that.extraValue() == null) : this.extraValue.equals(that.extraValue()))
                    && ((this.ident == null) ? (that.ident() == null) : this.ident.equals(that.ident()))
                    && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
                    && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
     * field's hash, with 0 for null; overflow wraps silently, and field order affects the result.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (extra == null) ? 0 : extra.hashCode();
        h$ *= 1000003;
        h$ ^= (extra2 == null) ? 0 : extra2.hashCode();
        h$ *= 1000003;
        h$ ^= (extraValue == null) ? 0 : extraValue.hashCode();
        h$ *= 1000003;
        h$ ^= (ident == null) ? 0 : ident.hashCode();
        h$ *= 1000003;
        h$ ^= (key == null) ? 0 : key.hashCode();
        h$ *= 1000003;
        h$ ^= (value == null) ? 0 : value.hashCode();
        return h$;
    }

    /**
     * Returns a new Builder filled from this record; changes made through it produce a new
     * KeyValue and leave this one unchanged.
     */
    @Override
    public KeyValue.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends KeyValue.Builder {
        private String extra;
        private String extra2;
        private String extraValue;
        private String ident;
        private String key;
        private String value;
        Builder() {
        }
        /**
         * Copies each value from the source record through its accessor, so a builder made by
         * toBuilder() starts out equal to its source.
         */
        private Builder(KeyValue source) {
            this.extra = source.extra();
            this.extra2 = source.extra2();
            this.extraValue = source.extraValue();
            this.ident = source.ident();
            this.key = source.key();
            this.value = source.value();
        }
        @Override
        public KeyValue.Builder extra(String extra) {
            this.extra = extra;
            return this;
        }
        @Override
        public KeyValue.Builder extra2(String extra2) {
            this.extra2 = extra2;
            return this;
        }
        @Override
        public KeyValue.Builder extraValue(String extraValue) {
            this.extraValue = extraValue;
            return this;
        }
        @Override
        public KeyValue.Builder ident(String ident) {
            this.ident = ident;
            return this;
        }
        @Override
        public KeyValue.Builder key(String key) {
            this.key = key;
            return this;
        }
        @Override
        public KeyValue.Builder value(String value) {
            this.value = value;
            return this;
        }
        /**
         * Never throws, since no property is required; an untouched builder yields a record whose
         * six fields are all null.
         */
        @Override
        public KeyValue build() {
            return new AutoValue_KeyValue(
                    this.extra,
                    this.extra2,
                    this.extraValue,
                    this.ident,
                    this.key,
                    this.value);
        }
    }

}
