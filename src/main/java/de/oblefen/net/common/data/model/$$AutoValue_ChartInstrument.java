/*
 * Wraps a single BaseData as an immutable value with an accessor, equals, hashCode, toString and a
 * Builder. Two instruments are equal exactly when their base data are equal or both null.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ChartInstrument extends ChartInstrument {

    private final BaseData baseData;

    $$AutoValue_ChartInstrument(
            BaseData baseData) {
        this.baseData = baseData;
    }

    @SerializedName("BaseData")
    @Override public BaseData baseData() {
        return baseData;
    }

    @Override public String toString() {
        return "ChartInstrument{"
            + "baseData=" + baseData
            + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChartInstrument) {
            ChartInstrument that = (ChartInstrument) o;
            return ((this.baseData == null) ? (that.baseData() == null) : this.baseData.equals(that.baseData()));
        }
        return false;
    }

    /**
     * With baseData null the result is 1 × 1000003 XOR 0, which is 1000003.
     */
    @Override public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (baseData == null) ? 0 : baseData.hashCode();
        return h$;
    }

    @Override public ChartInstrument.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends ChartInstrument.Builder {
        private BaseData baseData;
        Builder() {
        }
        private Builder(ChartInstrument source) {
            this.baseData = source.baseData();
        }
        @Override
        public ChartInstrument.Builder baseData(BaseData baseData) {
            this.baseData = baseData;
            return this;
        }
        /**
         * Performs no checks, so a builder whose baseData was never set builds an instrument with
         * null base data.
         */
        @Override
        public ChartInstrument build() {
            return new AutoValue_ChartInstrument(
                this.baseData);
        }
    }

}
