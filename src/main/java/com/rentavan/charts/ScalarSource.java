/*
 * Strategies that reduce a data point's values to one number. ZERO always gives 0, EVALUATED
 * evaluates value over low and high, HALF evaluates 0.5 over low and high, and RAW_END returns mid
 * unchanged.
 */
package com.rentavan.charts;

interface ScalarSource {
    ScalarSource ZERO = new ScalarSource() {
        @Override
        public double evaluate(DataPointValues data) {
            return 0;
        }
    };
    ScalarSource EVALUATED = new ScalarSource() {
        @Override
        public double evaluate(DataPointValues data) {
            // A new DoubleEvaluator is built on every call, from the point's own low and high.
            return new DoubleEvaluator(data.low, data.high).evaluate(data.value);
        }
    };
    ScalarSource HALF = new ScalarSource() {
        @Override
        public double evaluate(DataPointValues data) {
            return new DoubleEvaluator(data.low, data.high).evaluate(.5f);
        }
    };
    ScalarSource RAW_END = new ScalarSource() {
        @Override
        public double evaluate(DataPointValues data) {
            return data.mid;
        }
    };

    double evaluate(DataPointValues data);
}
