/*
 * Stores one instrument's chart record: an identifier, a previous-day close flag and value, an
 * OHLC flag, and rows of raw data values. The constructor keeps the arguments as given and the
 * accessors return them. equals, hashCode and toString are derived from all five fields. The
 * nested Builder keeps its values in boxed fields so it can tell which were never set. Its
 * builder() method rejects a build that lacks any of the three primitive properties.
 */
package de.oblefen.net.common.data.model.chart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ChartInstrument extends ChartInstrument {

    private final String identifier;
    private final boolean hasPreviousDayClose;
    private final double previousDayClose;
    private final boolean hasOhlc;
    /**
     * Each inner list is one data row of untyped values; neither the field nor the constructor
     * checks the shape of the rows.
     */
    private final List<List<Object>> data;

    $AutoValue_ChartInstrument(
            String identifier,
            boolean hasPreviousDayClose,
            double previousDayClose,
            boolean hasOhlc,
            List<List<Object>> data) {
        this.identifier = identifier;
        this.hasPreviousDayClose = hasPreviousDayClose;
        this.previousDayClose = previousDayClose;
        this.hasOhlc = hasOhlc;
        this.data = data;
    }

    @Override
    public String identifier() {
        return identifier;
    }

    @Override
    public boolean hasPreviousDayClose() {
        return hasPreviousDayClose;
    }

    @Override
    public double previousDayClose() {
        return previousDayClose;
    }

    /**
     * The annotation ties this accessor to the JSON name hasOHLC rather than hasOhlc.
     */
    @SerializedName("hasOHLC")
    @Override
    public boolean hasOhlc() {
        return hasOhlc;
    }

    @Override
    public List<List<Object>> data() {
        return data;
    }

    @Override
    public String toString() {
        return "ChartInstrument{"
                + "identifier=" + identifier + ", "
                + "hasPreviousDayClose=" + hasPreviousDayClose + ", "
                + "previousDayClose=" + previousDayClose + ", "
                + "hasOhlc=" + hasOhlc + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChartInstrument) {
            ChartInstrument that = (ChartInstrument) o;
            return ((this.identifier == null) ? (that.identifier() == null) : this.identifier.equals(that.identifier()))
                    && this.hasPreviousDayClose == that.hasPreviousDayClose()
                    && Double.doubleToLongBits(this.previousDayClose) == Double.doubleToLongBits(that.previousDayClose())
                    && this.hasOhlc == that.hasOhlc()
                    && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (identifier == null) ? 0 : identifier.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
        h$ ^= hasPreviousDayClose ? 1231 : 1237;
        h$ *= 1000003;
        // The 64-bit pattern is folded by xoring its high and low halves, the same mix
        // Double.hashCode uses. The compound assignment's implicit int cast keeps only the low 32
        // bits.
        h$ ^= (Double.doubleToLongBits(previousDayClose) >>> 32) ^ Double.doubleToLongBits(previousDayClose);
        h$ *= 1000003;
        h$ ^= hasOhlc ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : data.hashCode();
        return h$;
    }

    static final class Builder extends ChartInstrument.Builder {
        private String identifier;
        /**
         * Boxed types let null stand for a property that was never set, and the check in builder()
         * relies on that.
         */
        private Boolean hasPreviousDayClose;
        private Double previousDayClose;
        private Boolean hasOhlc;
        private List<List<Object>> data;
        Builder() {
        }
        @Override
        public ChartInstrument.Builder identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }
        @Override
        public ChartInstrument.Builder hasPreviousDayClose(boolean hasPreviousDayClose) {
            this.hasPreviousDayClose = hasPreviousDayClose;
            return this;
        }
        @Override
        public ChartInstrument.Builder previousDayClose(double previousDayClose) {
            this.previousDayClose = previousDayClose;
            return this;
        }
        @Override
        public ChartInstrument.Builder hasOhlc(boolean hasOhlc) {
            this.hasOhlc = hasOhlc;
            return this;
        }
        @Override
        public ChartInstrument.Builder data(List<List<Object>> data) {
            this.data = data;
            return this;
        }
        @Override
        public ChartInstrument builder() {
            // Names of unset required properties are appended here; identifier and data are
            // optional and may stay null.
            String missing = "";
            if (this.hasPreviousDayClose == null) {
                missing += " hasPreviousDayClose";
            }
            if (this.previousDayClose == null) {
                missing += " previousDayClose";
            }
            if (this.hasOhlc == null) {
                missing += " hasOhlc";
            }
            if (!missing.isEmpty()) {
                // For example, a builder with only identifier set throws with the message "Missing
                // required properties: hasPreviousDayClose previousDayClose hasOhlc".
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ChartInstrument(
                    this.identifier,
                    this.hasPreviousDayClose,
                    this.previousDayClose,
                    this.hasOhlc,
                    this.data);
        }
    }

}
