/*
 * Holds a chart box, a title with a list of chart instruments, as an immutable value with
 * accessors, value-based equals and hashCode, and a Builder. toBuilder gives a Builder preloaded
 * with the current values, and build creates the concrete AutoValue_ChartBox from whatever the
 * builder holds.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_ChartBox extends ChartBox {

    private final String title;
    private final List<ChartInstrument> chartInstruments;

    $$AutoValue_ChartBox(
            String title,
            List<ChartInstrument> chartInstruments) {
        this.title = title;
        this.chartInstruments = chartInstruments;
    }

    @SerializedName("ChartInstruments")
    @Override public List<ChartInstrument> chartInstruments() {
        return chartInstruments;
    }

    @SerializedName("Title")
    @Override public String title() {
        return title;
    }

    @Override public String toString() {
        return "ChartBox{"
            + "title=" + title + ", "
            + "chartInstruments=" + chartInstruments
            + "}";
    }

    /**
     * Accepts any ChartBox and compares both fields null-safely through its accessors; the lists
     * match when they hold equal instruments in the same order.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChartBox) {
            ChartBox that = (ChartBox) o;
            return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                && ((this.chartInstruments == null) ? (that.chartInstruments() == null) : this.chartInstruments.equals(that.chartInstruments()));
        }
        return false;
    }

    /**
     * With both fields null the result is (1 × 1000003) × 1000003 in wrapping int arithmetic, the
     * same for every empty box.
     */
    @Override public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (chartInstruments == null) ? 0 : chartInstruments.hashCode();
        return h$;
    }

    @Override public ChartBox.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Unlike the BannerTag builder, none of its properties is required.
     */
    static final class Builder extends ChartBox.Builder {
        private String title;
        private List<ChartInstrument> chartInstruments;
        Builder() {
        }
        private Builder(ChartBox source) {
            this.title = source.title();
            this.chartInstruments = source.chartInstruments();
        }
        @Override
        public ChartBox.Builder chartInstruments(List<ChartInstrument> chartInstruments) {
            this.chartInstruments = chartInstruments;
            return this;
        }
        @Override
        public ChartBox.Builder title(String title) {
            this.title = title;
            return this;
        }
        /**
         * Performs no checks, so an unset title or list simply becomes null in the built box.
         */
        @Override
        public ChartBox build() {
            return new AutoValue_ChartBox(
                this.title,
                this.chartInstruments);
        }
    }

}
