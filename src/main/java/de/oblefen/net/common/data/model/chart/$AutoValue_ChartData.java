/*
 * Holds the list of chart instruments behind ChartData as a final field, with value-based equals,
 * hashCode and toString. It also has a mutable Builder that collects the list and passes it to the
 * concrete subclass constructor.
 */
package de.oblefen.net.common.data.model.chart;

import java.util.List;

abstract class $AutoValue_ChartData extends ChartData {

    private final List<ChartInstrument> instruments;

    $AutoValue_ChartData(
            List<ChartInstrument> instruments) {
        this.instruments = instruments;
    }

    @Override
    public List<ChartInstrument> instruments() {
        return instruments;
    }

    @Override
    public String toString() {
        return "ChartData{"
                + "instruments=" + instruments
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChartData) {
            ChartData that = (ChartData) o;
            // Equality accepts any ChartData and compares through its instruments() accessor, so
            // two null lists count as equal.
            return (this.instruments == null ? that.instruments() == null : this.instruments.equals(that.instruments()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With a null list the hash is 1 * 1000003 xor 0 = 1000003.
        h$ ^= (instruments == null) ? 0 : instruments.hashCode();
        return h$;
    }

    static final class Builder extends ChartData.Builder {
        private List<ChartInstrument> instruments;
        Builder() {
        }
        @Override
        public ChartData.Builder instruments(List<ChartInstrument> instruments) {
            this.instruments = instruments;
            return this;
        }
        @Override
        public ChartData builder() {
            return new AutoValue_ChartData(
                    this.instruments);
        }
    }

}
